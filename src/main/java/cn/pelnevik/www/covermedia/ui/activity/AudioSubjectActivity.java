/*
 * Shows one audio subject as a list and plays its tracks through the shared audio presenter. For
 * subject type 1 it posts to "getCoverAudioSubSubject": the first page replaces the list with a
 * header row, a sort row and the audio rows, and later pages are appended. Event-bus events for
 * sort toggles, "play all" and row play requests only act while the activity is resumed (the
 * status event is the exception). A row play request becomes a MusicPlayEntity playlist that is
 * handed to the presenter. The presenter's IAudioView callbacks drive the bottom play bar and the
 * playState, currentPlayEntity and playList fields.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.www.covermedia.decoration.VerticalSpaceDecoration;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.data.entity.AudioListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.AudioSubjectEntity;
import cn.pelnevik.www.covermedia.data.entity.CurrentAudioSubjectEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.MusicExtraEntity;
import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.AudioPlayAllEvent;
import cn.pelnevik.www.covermedia.event.AudioSortEvent;
import cn.pelnevik.www.covermedia.event.AudioStatusEvent;
import cn.pelnevik.www.covermedia.event.AudioSubjectPlayEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.helper.audio.AudioSortManager;
import cn.pelnevik.www.covermedia.helper.audio.CurrentAudioSubjectManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.service.CountDownService;
import cn.pelnevik.www.covermedia.ui.adapter.AudioSubjectListAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.audio.CoverAudioPlayBar;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioPlayStatusManager;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioWrapperFactory;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioPresenter;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.ShareDataProvider;
import app.common.base.util.theme.NightModeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioSubjectActivity extends BaseActivity implements IAudioView {

    @BindView(R.id.recyclerView)
    SuperRecyclerView mAudioRecyclerView;

    @BindView(R.id.title_bar)
    CoverToolBarLayout mToolBarLayout;

    @BindView(R.id.audio_bar)
    CoverAudioPlayBar mAudioPlayBar;

    /**
     * Created in initRecyclerView; its data list holds the header row at index 0, the sort row at
     * index 1 and audio rows after them once the first page has loaded.
     */
    private AudioSubjectListAdapter listAdapter;
    /**
     * Shared instance from AudioWrapperFactory, attached in onResume and detached in onDestroy;
     * the play-bar click handlers call it directly, so createPresenter has to run before any click
     * can happen.
     */
    private IAudioPresenter audioPresenter;
    /**
     * Set only by a successful first-page load; buildShareEntity reads it, so sharing has no data
     * until that load succeeds.
     */
    private AudioSubjectEntity subjectEntity;
    /**
     * Number of the last page requested; requestFirstPage resets it to 1 and requestNextPage
     * increments it before sending.
     */
    private int page = 1;
    /**
     * Sent as "order" (1 ascending, 0 otherwise) and stored per subject through AudioSortManager
     * so the choice survives reopening the screen.
     */
    private boolean mAscending = false;
    /**
     * True between onResume and onPause; most event handlers and presenter callbacks return early
     * while it is false.
     */
    private boolean resumed = false;
    /**
     * Keeps the same list object for the activity's life; showPlaylist replaces its contents, and
     * playMusic hands this object to isSamePlaylist and setPlaylist.
     */
    private List<MusicPlayEntity> playList = new ArrayList<>();
    /**
     * Track the play bar currently shows; null until showNowPlaying or onPlaybackResumed, and
     * cleared again on stop or on a playlist switch.
     */
    private MusicPlayEntity currentPlayEntity = null;

    /**
     * Read from the "subject_id" extra in initViews; it is stamped onto every audio row and sent
     * with each page request.
     */
    private long subjectId = 0;
    /**
     * Loading, sharing and opening the detail page all happen only when this is 1; initViews reads
     * it from the intent with 1 as the default.
     */
    private int subjectType = 0;
    /**
     * Cursor sent as "audio_id" on next-page requests; the first page sends 0 and resets it, and
     * each successful response overwrites it.
     */
    private long lastAudioId = 0;

    // 1 新音频, 2 播放中, 3 暂停, 4 停止
    private int playState = 1;
    ShareMenuDialog shareMenuDialog;
    /**
     * True only for the list loaded when the screen opens; refresh, load-more and sort clear it,
     * so only that first result scrolls to the playing track.
     */
    private boolean scrollPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_list;
    }

    /**
     * Load-more entry point; only subject type 1 is paged from the network.
     */
    private void loadMoreIfNeeded() {
        if (subjectType != 1) {
            return;
        }
        requestNextPage();
    }

    private void requestNextPage() {
        // The page is incremented before the request, so a failure has to roll it back for the
        // next load-more to ask for the same page again.
        page++;
        // Captured so the failure handler can tell whether another request changed page meanwhile;
        // after a refresh resets page to 1, a late failure for page 2 leaves it alone.
        final int requestedPage = page;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("subject_id", subjectId);
        paramsMap.put("audio_id", lastAudioId);
        paramsMap.put("page_size", 200);
        paramsMap.put("page", page);
        // The current sort order goes with every page so appended rows follow the same order as
        // the rows already shown.
        paramsMap.put("order", mAscending ? 1 : 0);
        if (mAudioRecyclerView != null) {
            mAudioRecyclerView.startLoadMore();
        }
        // The response callbacks may arrive after the activity is finishing, so each handler
        // checks isFinishing before touching views.
        HttpUtil.getInstance().postData("getCoverAudioSubSubject", paramsMap, AudioSubjectEntity.class, new HttpResultObserver<HttpResultEntity<AudioSubjectEntity>>(){
            @Override
            protected void onFailure(int type, String message) {
                super.onFailure(type, message);
                // Example: page goes from 1 to 2 and the request fails; page returns to 1, so the
                // next load-more requests page 2 again.
                if (page == requestedPage) {
                    page--;
                }
                if (isFinishing()) {
                    return;
                }
                if (mAudioRecyclerView != null) {
                    mAudioRecyclerView.finishLoadMore();
                    mAudioRecyclerView.showErrorView();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<AudioSubjectEntity> result) {
                super.onSuccess(result);
                if (isFinishing()) {
                    return;
                }
                if (mAudioRecyclerView == null) {
                    return;
                }
                mAudioRecyclerView.finishLoadMore();
                // Rows are appended only when status is 0 and the list is non-empty; a non-zero
                // status with rows leaves the list unchanged and shows nothing.
                if (result != null && result.getStatus() == 0 && !EmptyUtils.isListEmpty(result.getObject().getList())) {
                    lastAudioId = result.getObject().getLast_audio_id();

                    //处理List,处理专题状态。
                    List<AudioListItemEntity> appendList = new ArrayList<>();
                    for (AudioListItemEntity listItemEntity:result.getObject().getList()){
                        listItemEntity.setSubject_type(subjectType);
                        listItemEntity.setSubject_id(subjectId);
                        // Duration is multiplied by 1000 before it reaches the adapter, so 90
                        // becomes 90000; requestFirstPage does the same for the first page.
                        listItemEntity.setAudio_time(listItemEntity.getAudio_time()*1000);
                        appendList.add(listItemEntity);
                    }
                    appendAudioItems(appendList);
                    mAudioRecyclerView.showContentView();
                } else if (result != null && result.getObject() != null && EmptyUtils.isListEmpty(result.getObject().getList())) {
                    ToastUtils.showToast(AudioSubjectActivity.this, R.string.no_more, true);
                }
            }
        });

    }

    /**
     * Refresh entry point, also used on first display and after a sort change; other subject types
     * load nothing here.
     */
    private void refreshIfNeeded() {
        if (subjectType != 1) {
            return;
        }
        requestFirstPage();
    }

    private void requestFirstPage() {
        // Resetting the cursor and page first makes the next load-more request page 2 after the
        // rows of this fresh first page.
        lastAudioId = 0;
        page = 1;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("subject_id", subjectId);
        paramsMap.put("audio_id", 0);
        paramsMap.put("page_size", 200);
        paramsMap.put("page", page);
        paramsMap.put("order", mAscending ? 1 : 0);
        if (mAudioRecyclerView != null) {
            // onFinish turns the refresh indicator off again, whether the request succeeded or
            // failed.
            mAudioRecyclerView.setRefreshing(true);
        }
        HttpUtil.getInstance().postData("getCoverAudioSubSubject", paramsMap, AudioSubjectEntity.class, new HttpResultObserver<HttpResultEntity<AudioSubjectEntity>>(){
            @Override
            protected void onFailure(int type, String message) {
                super.onFailure(type, message);
                if (isFinishing()) {
                    return;
                }

                if (mAudioRecyclerView != null) {
                    mAudioRecyclerView.showErrorView();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (mAudioRecyclerView != null) {
                    mAudioRecyclerView.setRefreshing(false);
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<AudioSubjectEntity> result) {
                super.onSuccess(result);
                if (isFinishing()) {
                    return;
                }
                if (mAudioRecyclerView == null) {
                    return;
                }
                // On success the whole list is rebuilt; any other outcome, including a non-zero
                // status, shows the empty view instead.
                if (result != null && result.getStatus() == 0 && !EmptyUtils.isListEmpty(result.getObject().getList())) {
                    lastAudioId = result.getObject().getLast_audio_id();
                    // Kept only from first-page responses; it provides the header fields and the
                    // share data.
                    subjectEntity = result.getObject();
                    for (AudioListItemEntity listItemEntity:result.getObject().getList()){
                        listItemEntity.setAudio_time(listItemEntity.getAudio_time() * 1000);
                    }
                    showAudioItems(buildListItems(result.getObject()));
                    mAudioRecyclerView.showContentView();
                } else {
                    mAudioRecyclerView.showEmptyView(getResources().getString(R.string.empty_audio));
                }
            }
        });
    }

    /**
     * Builds the first-page rows in order: a kind-10000 header row with the subject fields, a
     * kind-10001 sort row holding the sort flag, then the audio rows. A null subject gives an
     * empty list and leaves the title unchanged.
     */
    private List<AudioListItemEntity> buildListItems(AudioSubjectEntity subjectEntity) {
        if (subjectEntity == null) {
            return new ArrayList<>();
        }
        List<AudioListItemEntity> listItemEntities = new ArrayList<>();
        //专题item
        AudioListItemEntity itemEntity = new AudioListItemEntity();
        itemEntity.setSubject_id(subjectEntity.getSubject_id());
        itemEntity.setSubject_name(subjectEntity.getSubject_name());
        itemEntity.setBig_img(subjectEntity.getBig_img());
        itemEntity.setSubject_desc(subjectEntity.getSubject_desc());
        itemEntity.setSource(subjectEntity.getSource());
        itemEntity.setKind(10000);
        itemEntity.setSubject_type(subjectType);
        listItemEntities.add(itemEntity);
        //排序item
        AudioListItemEntity sortItemEntity = new AudioListItemEntity();
        sortItemEntity.setKind(10001);
        sortItemEntity.setAudioAsc(mAscending);
        sortItemEntity.setSubject_id(subjectEntity.getSubject_id());
        listItemEntities.add(sortItemEntity);
        //更新标题
        mToolBarLayout.setMyTitle(subjectEntity.getSubject_name());
        // The audio rows are stamped with this screen's subject type and id, which
        // onEventMainThread(AudioStatusEvent) later compares with the event.
        for (AudioListItemEntity listItemEntity:subjectEntity.getList()){
            listItemEntity.setSubject_type(subjectType);
            listItemEntity.setSubject_id(subjectId);
            listItemEntity.setAudio_time(listItemEntity.getAudio_time());
        }
        if (!EmptyUtils.isListEmpty(subjectEntity.getList())) {
            listItemEntities.addAll(subjectEntity.getList());
        }
        return listItemEntities;
    }

    /**
     * The intent extras are read first because initShareMenu and the first refresh started from
     * initRecyclerView both check subjectType and subjectId.
     */
    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        subjectId = intent.getLongExtra("subject_id", 0);
        subjectType = intent.getIntExtra("subject_type", 1);
        //读取已保存的排序方式。
        mAscending = AudioSortManager.getInstance().isAscending(subjectType, subjectId);
        initShareMenu();
        createPresenter();
        initRecyclerView();
        bindPlayBarListeners();
    }

    /**
     * Wires the four play-bar click targets; all but stop return early when no track is current.
     */
    private void bindPlayBarListeners() {
        mAudioPlayBar.setStopOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearAndStop is called before the bar is hidden and the countdown is stopped. The
                // record below uses audio id 0 when no entity is current.
                audioPresenter.clearAndStop();
                mAudioPlayBar.setVisibility(View.GONE);
                CountDownService.stopCountDown(AudioSubjectActivity.this);
                RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                HashMap<String, Object> params = new HashMap<>();
                params.put("audioId", currentPlayEntity != null ? currentPlayEntity.getNewsId() : 0L);
                RecordManager.recordWithOps(where, RecordManager.Action.CLICK_TING_FENG_BOTTOM_PLAYER_STOP, params);
            }
        });
        // The presenter decides between play and pause based on the current entity.
        mAudioPlayBar.setPlayOrPauseOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (currentPlayEntity == null) {
                    return;
                }
                audioPresenter.togglePlayPause(currentPlayEntity);
            }
        });
        // The title opens the detail page only for subject type 1 but always records a click with
        // the current audio id; the whole-bar listener below opens the page without recording.
        mAudioPlayBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPlayEntity == null) {
                    return;
                }
                if (subjectType == 1) {
                    NewsActionHelper.openDetail(AudioSubjectActivity.this,
                            new NewsListItemEntity(currentPlayEntity.getNewsId(), 10001),
                            new DetailFromWhereEntity(27));
                }
                RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                HashMap<String, Object> params = new HashMap<>();
                params.put("audioId", currentPlayEntity != null ? currentPlayEntity.getNewsId() : 0L);
                RecordManager.recordWithOps(where, RecordManager.Action.CLICK_TING_FENG_BOTTOM_PLAYER_TITLE, params);
            }
        });
        mAudioPlayBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPlayEntity == null) {
                    return;
                }
                if (subjectType == 1) {
                    NewsActionHelper.openDetail(AudioSubjectActivity.this,
                            new NewsListItemEntity(currentPlayEntity.getNewsId(), 10001),
                            new DetailFromWhereEntity(27));
                }
            }
        });
    }

    private void createPresenter() {
        audioPresenter = AudioWrapperFactory.getInstance();
    }

    /**
     * Handed to ShareHelper by the share menu; each share start is recorded with the WeiXin
     * platform ordinal and type 8, and the share entity is rebuilt on each request.
     */
    public ShareDataProvider shareListener = new ShareDataProvider() {

        @Override
        public void onShareStart() {
            HashMap<String, Object> params = new HashMap<>();
            params.put("platform", RecordManager.Platform.WeiXin.ordinal());
            params.put("type", 8);
            RecordManager.recordWithOps(null, RecordManager.Action.SHARE, params);
        }

        @Override
        public SocialShareEntity getShareEntity() {
            return buildShareEntity();
        }
    };

    /**
     * Sets up the adapter, the pull and load-more callbacks and the toolbar fade, then starts the
     * first load with scrollPending set so that load scrolls to the playing track.
     */
    private void initRecyclerView() {
        listAdapter = new AudioSubjectListAdapter(mAudioRecyclerView, this);
        mAudioRecyclerView.setAdapter(listAdapter);
        mAudioRecyclerView.setItemDecoration(new VerticalSpaceDecoration(this));

        mAudioRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                // A user-triggered load clears the pending scroll so later results don't jump the
                // list.
                scrollPending = false;
                loadMoreIfNeeded();
            }

            @Override
            public void onRefresh() {
                scrollPending = false;
                refreshIfNeeded();
            }
        });

        // Fades the toolbar background in as the list scrolls, based on distance scrolled against
        // the height of the first visible child.
        mAudioRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            private float scrolledDistance = 0;
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                super.onScrollStateChanged(rv, state);
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) rv.getLayoutManager());
                    int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                    // Back at the top, the toolbar is reset to transparent and the distance to
                    // zero, which clears any drift the summed dy values built up.
                    if (firstPosition == 0) {
                        mToolBarLayout.setNavigationIcon(R.mipmap.icon_back_circle);
                        mToolBarLayout.setTitleBarBackgroundAlpha(0);
                        mToolBarLayout.getTextViewTitle().setTextColor(
                                getResources().getColor(R.color.b1_night)
                        );
                        scrolledDistance = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Distance is the running sum of dy, up positive and down negative, since the last
                // reset at the top.
                scrolledDistance += dy;
                View view = recyclerView.getChildAt(0);
                float h = view.getHeight();
                // Example: 150 px scrolled over a 300 px first child gives alpha 0.5, which still
                // keeps the circle back icon and the night title color; 151 px switches to the
                // themed icon and color.
                float alpha = scrolledDistance / h;
                mToolBarLayout.setTitleBarBackgroundAlpha(alpha);

                if (alpha > .5) {
                    mToolBarLayout.setNavigationIcon(NightModeUtils.isNightMode(AudioSubjectActivity.this) ? R.mipmap.ic_back_night : R.mipmap.ic_back_day);
                    mToolBarLayout.getTextViewTitle().setTextColor(
                            ThemeAttrUtils.resolveThemeColor(AudioSubjectActivity.this, R.attr.b1)
                    );
                } else {
                    mToolBarLayout.setNavigationIcon(R.mipmap.icon_back_circle);
                    mToolBarLayout.getTextViewTitle().setTextColor(
                            getResources().getColor(R.color.b1_night)
                    );
                }
            }
        });

        // Set before refreshIfNeeded so the result of this first load scrolls to the track that is
        // already playing.
        scrollPending = true;
        refreshIfNeeded();
    }

    /**
     * The share button is only added for subject type 1; other types get no share menu.
     */
    private void initShareMenu() {
        if(subjectType!=1)
            return;
        shareMenuDialog = new ShareMenuDialog(this);
        mToolBarLayout.setMenuItemRightImage(R.mipmap.icon_share_circle);
        mToolBarLayout.setMenuItemRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialShareEntity entity = buildShareEntity();

                // A null entity means no subject with a share URL has loaded yet, so a toast is
                // shown and the dialog is not opened.
                if (entity != null) {
                    shareMenuDialog.setShareListener(new ShareHelper(AudioSubjectActivity.this, entity, shareListener));
                } else {
                    ToastUtils.showShort(AudioSubjectActivity.this, R.string.share_info_not_exist);
                    return;
                }
                shareMenuDialog.setPostShareEnabled(true);
                shareMenuDialog.show();
            }
        });
    }

    /**
     * Scrolls so the row of the current subject's audio is near the top, keeping three rows above
     * it. Example: a match at position 10 scrolls to 7; matches at positions 0 to 3 don't scroll.
     */
    private void scrollToPlayingItem() {
        if (!scrollPending) {
            return;
        }
        // The playing audio id comes from CurrentAudioSubjectManager, not from currentPlayEntity;
        // an id of 0 or less means nothing to find.
        CurrentAudioSubjectEntity currentAudioSubjectEntity = CurrentAudioSubjectManager.getInstance().getCurrentSubject();
        long audioId = currentAudioSubjectEntity.getAudio_id();
        if(audioId <= 0) {
            return;
        }
        if(EmptyUtils.isListEmpty(listAdapter.getDataList())) {
            return;
        }
        int position = -1;
        // The loop doesn't stop at the first match, so the last row with that id is used.
        for(int i = 0 ; i < listAdapter.getDataList().size();i++){
            if (listAdapter.getDataList().get(i).getAudio_id() == audioId) {
                position = i;
            }
        }
        if(position<0) {
            return;
        }
        if(position>3) {
            mAudioRecyclerView.scrollToItem(position-3);
        }
    }

    private void appendAudioItems(List<AudioListItemEntity> items) {
        listAdapter.appendData(items);
    }

    /**
     * Only a full replacement tries the scroll; appended pages never move the list.
     */
    private void showAudioItems(List<AudioListItemEntity> items) {
        listAdapter.setData(items);
        scrollToPlayingItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioPresenter.detachView(this);
    }

    /**
     * Plays the first audio row, index 2 after the header and sort rows. It stops any current
     * playback, then posts an AudioSubjectPlayEvent, which this activity handles itself while
     * resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioPlayAllEvent event) {
        if (!resumed) {
            return;
        }
        // Two rows or fewer means only the header and sort rows exist, with no audio row to play.
        if (EmptyUtils.isListEmpty(listAdapter.getDataList()) || listAdapter.getDataList().size() <= 2) {
            return;
        }
        if (!AudioPlayStatusManager.isPlayAllowed()) {
            return;
        }
        if (audioPresenter != null) {
            audioPresenter.clearAndStop();
        }
        AudioSubjectPlayEvent playEvent = new AudioSubjectPlayEvent();
        playEvent.audioId = listAdapter.getDataList().get(2).getAudio_id();
        EventBus.getDefault().post(playEvent);
    }

    /**
     * Flips the sort order, saves it for this subject, and reloads page 1 in the new order without
     * scrolling to the playing track.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioSortEvent event) {
        if (!resumed) {
            return;
        }
        // sort event.
        mAscending = !mAscending;
        scrollPending = false;
        AudioSortManager.getInstance().setAscending(subjectType, subjectId, mAscending);
        refreshIfNeeded();
    }

    /**
     * Updates each row's playing flag from a status event and redraws only rows whose flag is set.
     * This handler runs even when the activity is not resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioStatusEvent event) {
        if (event.subject_id <= 0) {
            return;
        }

        List<AudioListItemEntity> items = listAdapter.getDataList();
        if (EmptyUtils.isListEmpty(items)) {
            return;
        }
        // Header and sort rows carry no audio and are skipped.
        for (int i = 0; i < items.size(); i++) {
            AudioListItemEntity item = items.get(i);
            if (item == null || item.getKind() == 10000) {
                continue;
            }
            if (item.getKind() == 10001) {
                continue;
            }
            //类型不一致时不做处理
            if (event.type != item.getSubject_type()) {
                // A type mismatch ends the whole pass, so the rows after it are left unchanged.
                return;
            }
            // A row other than the event's audio is turned off only if it was marked playing; the
            // matching row is turned on only when both its subject and audio ids match. Anything
            // else is skipped without a redraw.
            if (event.audio_id != item.getAudio_id() && item.isAudioPlay()) {
                item.setAudioPlay(false);
            } else if (event.subject_id == item.getSubject_id() && event.audio_id == item.getAudio_id()) {
                item.setAudioPlay(true);
            } else {
                continue;
            }
            listAdapter.notifyItemChanged(i);
        }
    }

    /**
     * Builds a playlist from every row with a positive audio id and plays the requested one. The
     * header and sort rows never get an audio id set, so they are left out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioSubjectPlayEvent event) {
        if (!resumed) {
            return;
        }
        int count = 0;
        int selected = 0;
        List<MusicPlayEntity> entities = new ArrayList<>();
        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
            AudioListItemEntity itemEntity = listAdapter.getDataList().get(i);
            if (itemEntity != null && itemEntity.getAudio_id() > 0) {
                if (itemEntity.getAudio_id() == event.audioId) {
                    // Selected is an index into the filtered playlist, not the adapter. Example:
                    // rows [header, sort, id 5, id 7] with event id 7 give selected 1; with no
                    // match it stays 0, the first track.
                    selected = count;
                }

                MusicExtraEntity musicExtraEntity = new MusicExtraEntity(itemEntity.getAudio_url(),
                        itemEntity.getTitle(), itemEntity.getTitle(), String.valueOf(itemEntity.getHappen_time()),
                        String.valueOf(itemEntity.getAudio_size()), itemEntity.getSubject_name(), itemEntity.getSubject_id(),
                        itemEntity.getImg_url(), itemEntity.getAudio_time(), itemEntity.getSubject_type());

                MusicPlayEntity musicPlayEntity = new MusicPlayEntity();
                musicPlayEntity.setNewsId(itemEntity.getAudio_id());
                musicPlayEntity.setDuration((int) itemEntity.getAudio_time());
                musicPlayEntity.setTitle(String.valueOf(itemEntity.getTitle()));
                // The artist field carries the MusicExtraEntity as a Gson JSON string, so the
                // row's extra details travel with the playlist entry.
                musicPlayEntity.setArtist(GsonProvider.getGson().toJson(musicExtraEntity));
                musicPlayEntity.setSource(itemEntity.getAudio_url());
                musicPlayEntity.setImage(itemEntity.getImg_url());
                musicPlayEntity.setAudioDate(itemEntity.getHappen_time());
                musicPlayEntity.setPlayCount(itemEntity.getPlayCount());
                musicPlayEntity.setFavoriteCount(itemEntity.getFavoriteCount());
                musicPlayEntity.setCreateAt(itemEntity.getCreateAt());
                musicPlayEntity.setSubjectType(itemEntity.getSubject_type());
                musicPlayEntity.setSubjectId(itemEntity.getSubject_id());

                entities.add(musicPlayEntity);

                count++;
            }
        }
        showPlaylist(entities);
        playMusic(selected);
    }

    /**
     * Replaces the field's contents instead of the reference, so the object that playMusic passes
     * to the presenter stays the same.
     */
    @Override
    public void showPlaylist(List<MusicPlayEntity> playList) {
        this.playList.clear();
        this.playList.addAll(playList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Progress goes straight to the play bar, whose maximum is set in setPlayMode.
     */
    @Override
    public void onProgress(int milliseconds) {
        mAudioPlayBar.setPlayProgress(milliseconds);
    }

    /**
     * Attaching on each resume and calling onStart lets the presenter report current playback back
     * to this view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.logInfo("AudioSubjectActivity", "onResume enter");
        resumed = true;
        audioPresenter.attachView(this);
        audioPresenter.onStart();
    }

    @Override
    public void setButtonsEnabled(boolean play, boolean next) {

    }

    /**
     * Despite its name, this sets the play bar's maximum progress to the track duration.
     */
    @Override
    public void setPlayMode(int milliseconds) {
        Logger.logInfo("AudioSubjectActivity", "onDuration enter");
        mAudioPlayBar.setMaxProgress(milliseconds);
    }

    /**
     * Stop hides the bar and clears the current track, so the bar's title and play clicks do
     * nothing until a track is set again.
     */
    @Override
    public void onPlaybackStopped(MusicPlayEntity entity) {
        Logger.logInfo("AudioSubjectActivity", "onStop enter, id:" + entity.getMediaId());
        try{
            mAudioPlayBar.setVisibility(View.GONE);
            currentPlayEntity = null;
            playState = 4;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list passed in only acts as a non-empty check; the presenter is asked to resync playback
     * state while resumed.
     */
    @Override
    public void updatePlaylist(List<MusicPlayEntity> playList) {
        if (EmptyUtils.isListEmpty(playList)) {
            return;
        }
        if (!resumed) {
            return;
        }
        Logger.logInfo("AudioSubjectActivity", "onChildrenLoaded enter");
        audioPresenter.syncPlaybackState();
    }

    /**
     * A new track shows in the paused look with state 1; the state only moves to 2 in
     * onPlaybackResumed.
     */
    @Override
    public void showNowPlaying(MusicPlayEntity entity) {
        Logger.logInfo("AudioSubjectActivity", "onNewMusic enter, id:" + entity.getMediaId());
        currentPlayEntity = entity;
        playState = 1;

        try {
            mAudioPlayBar.setAudioEntity(entity);
            mAudioPlayBar.showPaused();
            setPlayMode(entity.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once the service connects, a resumed activity asks for the music list, which returns through
     * updatePlaylist.
     */
    @Override
    public void onAudioServiceConnected() {
        if (!resumed) {
            return;
        }
        if (audioPresenter != null) {
            audioPresenter.queryMusicList();
        }
    }

    @Override
    public void onPlaybackPaused(MusicPlayEntity entity) {
        // A pause is ignored unless the state is 2, so a pause while a new track is still in state
        // 1 leaves the bar as it is.
        if (playState != 2) {
            return;
        }
        Logger.logInfo("AudioSubjectActivity", "onPause enter, id:" + entity.getMediaId());
        try {
            mAudioPlayBar.resetPlayIcon();
            playState = 3;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void highlightEntity(MusicPlayEntity entity) {
    }

    @Override
    public void onPlaybackResumed(MusicPlayEntity entity) {
        Logger.logInfo("AudioSubjectActivity", "onResume enter, id:" + entity.getMediaId());
        try {
            mAudioPlayBar.setAudioEntity(entity);
            mAudioPlayBar.showPlaying();
            currentPlayEntity = entity;
            // Marks state 2, which onPlaybackPaused needs before it will switch to paused.
            playState = 2;
            setPlayMode(entity.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the track at the given index in playList, switching the presenter's playlist first if
     * needed.
     */
    @Override
    public void playMusic(int selected) {
        Logger.logInfo("AudioSubjectActivity", "playMusic enter, index:" + selected);

        if (audioPresenter == null) {
            return;
        }
        // When not connected, this only starts the presenter; the track is not played on this
        // call.
        if (!audioPresenter.isConnected()) {
            audioPresenter.onStart();
        } else {
            // For a different playlist, playback is stopped and the new list set; the call then
            // retries itself after 500 ms on the main looper, when the same-playlist branch is
            // expected to play it.
            if (!audioPresenter.isSamePlaylist(playList)) {
                currentPlayEntity = null;
                audioPresenter.clearAndStop();
                audioPresenter.setPlaylist(playList);
                Logger.logInfo("AudioSubjectActivity", "playMusic enter, id:" + playList.get(0).getNewsId());
                Handler handler = new Handler(getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playMusic(selected);
                    }
                }, 500);
            } else {
                // 判断播放列表
                if (currentPlayEntity == null) {
                    Logger.logInfo("AudioSubjectActivity", "playMusic mCurrentPlayEntity is null");
                    audioPresenter.playEntity(playList.get(selected));
                    return;
                }
                // Choosing the track that is already current does nothing here, so it is not
                // restarted.
                if (playList.get(selected).getNewsId() != currentPlayEntity.getNewsId()) {
                    audioPresenter.playEntity(playList.get(selected));
                    Logger.logInfo("AudioSubjectActivity", "mCoverAudioView.mPlayStatus: play");
                }
            }
        }
    }

    @Override
    public void bindPresenter(IAudioPresenter callback) {

    }

    /**
     * Returns null until a subject with a non-empty share URL has loaded; the poster uses the big
     * image and the subject name, or the description if the name is empty.
     */
    public SocialShareEntity buildShareEntity() {
        SocialShareEntity entity = null;
        if (subjectEntity != null && !TextUtils.isEmpty(subjectEntity.getShare_url())) {
            entity = new SocialShareEntity(subjectEntity.getShare_url(),
                    subjectEntity.getShare_img(), subjectEntity.getShare_title(), subjectEntity.getShare_brief());
            entity.setNewsId(subjectEntity.getSubject_id());
            entity.mPicUrlPoster = subjectEntity.getBig_img();
            entity.mTitlePoster =
                    !TextUtils.isEmpty(subjectEntity.getSubject_name())
                            ? subjectEntity.getSubject_name() :
                            subjectEntity.getSubject_desc();
        }

        return entity;
    }

}
