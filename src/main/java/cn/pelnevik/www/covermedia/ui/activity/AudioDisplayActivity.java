/*
 * Shows a list of audio entries: live channels when the AUDIO_TYPE extra is 1, look-back columns
 * otherwise. The list has pull-to-refresh and a share button on each row. initViews reads the
 * type, sets the title, builds the adapter and starts the first load. loadAudioList picks its
 * endpoint from the same type and on success fills the adapter from the matching list, or shows
 * the empty state. Each request's Disposable is collected in disposables, which onDestroy clears.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.TvBroadcastSingleEntity;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.ui.adapter.AudioDisplayAdapter;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;

public class AudioDisplayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mAudioRecyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private AudioDisplayAdapter adapter;
    private EmptyMessageView emptyView;


    /**
     * Defaults to 2, the look-back mode. Only the value 1 selects live in the title, the URL and
     * the list chosen from the response.
     */
    private int audioType = 2;

    private ShareMenuDialog shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_display;
    }

    @Override
    protected void initViews() {
        super.initViews();
        if(getIntent() != null && getIntent().getExtras() != null){
            audioType = getIntent().getExtras().getInt("AUDIO_TYPE", 2);
        }
        updateTitle();
        setupRecyclerView();
        loadAudioList();
    }

    @SuppressWarnings("unchecked")
    private void setupRecyclerView() {

        swipeLayout.setColorSchemeColors(Color.RED);
        /**
         * 设置刷新数据的时候执行的刷新事件
         * */
        swipeLayout.setOnRefreshListener(this::loadAudioList);

        adapter = new AudioDisplayAdapter();
        adapter.addChildClickViewIds(R.id.img_share);
        emptyView = new EmptyMessageView(this);
        // Only R.id.img_share was registered as a child click id, so this fires only for the share
        // button. The row's data is cast to TvBroadcastSingleEntity. The item click listener below
        // does nothing.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> showShareMenu((TvBroadcastSingleEntity) adapter1.getData().get(position)));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
        });
        // Load-more is turned off, so each request shows one full list.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        mAudioRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAudioRecyclerView.setAdapter(adapter);

    }

    private void updateTitle() {
        tvTitle.setText(getString(audioType == 1 ? R.string.audio_display_title_live : R.string.audio_display_title_look_back));
    }

    /**
     * 请求数据的实现方法
     */
    @SuppressWarnings("unchecked")
    private void loadAudioList() {

        final HashMap paramMap = new HashMap<>();
        // channelType "2" is sent to both endpoints.
        paramMap.put("channelType", "2");

        String url = audioType == 1 ? "/live/getTVLiveList" : "/live/getColumnList";
        HttpUtil.getInstance().postData(url, paramMap, TvBroadcastSingleEntity.class, new HttpResultObserver<HttpResultEntity<TvBroadcastSingleEntity>>() {

            /**
             * 报错的话，显示错误的网络状态
             * @param errorCode
             * @param message
             */
            @Override
            protected void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                swipeLayout.setRefreshing(false);
                showEmptyState();
            }

            /**
             * 处理dispose
             * @param d
             */
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // The composite is created on the first subscription and later subscriptions are
                // added to it. super is still called so the base observer's subscribe handling
                // runs.
                if (disposables == null) {
                    disposables = new io.reactivex.disposables.CompositeDisposable(d);
                } else {
                    disposables.add(d);
                }
                super.onSubscribe(d);
            }

            @Override
            protected void onSuccess(HttpResultEntity<TvBroadcastSingleEntity> entity) {
                super.onSuccess(entity);
                // The spinner is stopped in every branch. Example: with audioType 1 and an empty
                // liveList, setNewData is skipped and the empty state is shown.
                if (entity != null && entity.getData() != null) {
                    swipeLayout.setRefreshing(false);
                    if (audioType == 1) {
                        if (!entity.getData().getLiveList().isEmpty()) {
                            adapter.setNewData(entity.getData().getLiveList());
                        } else {
                            showEmptyState();
                        }
                    } else {
                        if (!entity.getData().getColumnList().isEmpty()) {
                            adapter.setNewData(entity.getData().getColumnList());
                        } else {
                            showEmptyState();
                        }
                    }
                    // loadMoreEnd marks that no further pages exist.
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    swipeLayout.setRefreshing(false);
                    showEmptyState();
                }
            }
        });
    }

    private void showShareMenu(TvBroadcastSingleEntity entity) {
        // One dialog is created lazily and reused, but its listener is replaced on every call with
        // a ShareHelper built for the tapped entity.
        if (shareDialog == null) {
            shareDialog = new ShareMenuDialog(this);
        }
        shareDialog.setPostShareEnabled(true);
        shareDialog.setScreenShotEnabled(false);

        SocialShareEntity socialShareEntity = new SocialShareEntity(entity.getShareUrl(),
                entity.getShareImg(),
                entity.getShareTitle(), entity.getShareBrief());

        // The poster image and title come from the entity's own image and title, separately from
        // the share URL, image, title and brief.
        socialShareEntity.mPicUrlPoster = entity.getImgUrl();
        socialShareEntity.mTitlePoster = entity.getTitle();
        shareDialog.setShareListener(new ShareHelper(this, socialShareEntity));
        shareDialog.show();
    }


    private void showEmptyState() {
        // The same EmptyMessageView instance is set on every call and then reconfigured for the
        // current network state.
        adapter.setEmptyView(emptyView);

        // With no network, it shows a retry button that reruns loadAudioList. Otherwise it shows a
        // "no audio yet" hint and hides the button.
        if (!NetworkUtils.isNetworkConnected(FMApplication.getInstance())) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setRetryButtonText(getString(R.string.network_retry));
            // 0 is the value of View.VISIBLE.
            emptyView.setRetryButtonVisible(0);
            emptyView.setRetryButtonListener(v -> loadAudioList());
            emptyView.setEmptyHint(getString(R.string.public_topic_network_error));
            emptyView.setRefreshImage(R.mipmap.rmt_ic_load_fail_no_network);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyHint(getString(R.string.no_audio_list_yet));
            emptyView.setRefreshImage(R.mipmap.rmt_ic_empty_content);
            emptyView.setRetryButtonVisible(View.GONE);
        }
    }

    private io.reactivex.disposables.CompositeDisposable disposables;

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // clear disposes pending requests so their callbacks do not touch this activity's views.
        // Errors are only logged, so super.onDestroy always runs.
        try {
            if (disposables != null) {
                disposables.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
