/*
 * Shows a vertical tab list of channels fetched from the getMoreSubject endpoint, beside one
 * shared list fragment that reloads for whichever tab is selected. initViews starts
 * loadMoreSubjects. Its success handler stores the response in newsEntity and calls
 * updateChannelList, which either shows the empty view or turns channel_list2 into ChannelEntity
 * objects for setChannels. setChannels refills the channels field, rebuilds the tab adapter and
 * selects tab 0, and the tab listeners pass the chosen channel id to showChannelFragment. The
 * empty view also serves as the error screen, and its retry button runs the request again.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.ui.fragment.MyFansFollowFragment;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class CoverSetActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CoverToolBarLayout myToolbar;
    @BindView(R.id.tab_layout)
    VerticalTabLayout mTabLayout;
    @BindView(R.id.empty_view)
    EmptyMessageView mParentEmptyView;

    /**
     * Holds the last non-null response object. When a later response carries no object this stays
     * unchanged, so updateChannelList then works from the earlier data.
     */
    private NewsListItemEntity newsEntity;
    /**
     * Backing list of the tab adapter. setChannels replaces its contents in place, so the
     * adapter's getCount and getTitle always read the latest entries.
     */
    private List<ChannelEntity> channels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cover_set;
    }

    /**
     * Reuses the fragment already in frame_layout when there is one: it is cleared, pointed at the
     * new channel id and told to load again, instead of a second fragment being added to the same
     * container. Only the first call creates it, with 6, the channel id and 0 as arguments.
     */
    private void showChannelFragment(long channelId) {
        MyFansFollowFragment fragment =
                (MyFansFollowFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (fragment == null) {
            fragment = MyFansFollowFragment.newInstance(6, channelId, 0);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frame_layout, fragment);
            ft.commit();
        } else {
            fragment.clearData();
            fragment.setChannelId(channelId);
            fragment.onLoadData();
        }

    }

    /**
     * True when no response has been stored yet, or when the stored response's channel_list2 is
     * empty; updateChannelList uses this to choose the empty screen.
     */
    private boolean hasNoChannels() {
        if (newsEntity == null) {
            return true;
        }
        return EmptyUtils.isListEmpty(newsEntity.getChannel_list2());

    }

    /**
     * Posts channel_type 10 to getMoreSubject and shows a progress overlay while the request runs,
     * which onFinish removes. Both result handlers return early once the activity is finishing, so
     * no views are touched after that.
     */
    private void loadMoreSubjects() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel_type", 10);
        AuxViewManager.getInstance().showProgress(this);
        HttpUtil.getInstance().postData("getMoreSubject", map, NewsListItemEntity.class, new HttpResultObserver<HttpResultEntity<NewsListItemEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<NewsListItemEntity> obj) {
                super.onSuccess(obj);
                if (isFinishing()) {
                    return;
                }

                if (obj != null && obj.getObject() != null) {
                    newsEntity = obj.getObject();
                }

                updateChannelList();//通道不为空的才出更多封面频道
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (isFinishing()) {
                    return;
                }
                showNetworkError();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeProgressView(CoverSetActivity.this);
            }
        });
    }

    /**
     * Installs a tab adapter backed by the channels field. Titles come from each entry's channel,
     * a position outside the list gets a null title, and badges and icons are null while the
     * background is 0.
     */
    private void setupTabLayout() {
        mTabLayout.setTabAdapter(new q.rorbin.verticaltablayout.adapter.TabAdapter() {
            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                return null;
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                if (position >= 0 && position < channels.size()) {
                    ITabView.TabTitle.Builder ab = new ITabView.TabTitle.Builder();
                    ab.setContent(channels.get(position).channel);
                    return ab.build();
                }
                return null;
            }

            @Override
            public int getBackground(int position) {
                return 0;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                return null;
            }
        });
        mTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabView tab, int position) {

                // Selecting a tab that is already selected also reloads its channel, since
                // showChannelFragment clears and refills the shared fragment.
                tab.getTitleView().setTextColor(getResources().getColor(R.color.black));

                if (position >= 0 && position < channels.size()) {
                    showChannelFragment(channels.get(position).getChannel_id());
                }
            }

            @Override
            public void onTabSelected(TabView tab, int position) {
                tab.getTitleView().setTextColor(getResources().getColor(R.color.black));
                if (position >= 0 && position < channels.size()) {
                    showChannelFragment(channels.get(position).getChannel_id());
                }
            }
        });
    }

    /**
     * Turns the empty view into an error screen with the retry button visible, so the user can run
     * loadMoreSubjects again.
     */
    private void showNetworkError() {
        mParentEmptyView.setVisibility(View.VISIBLE);
        mParentEmptyView.setEmptyHint(getString(R.string.public_topic_network_error));
        mParentEmptyView.setRetryButtonVisible(View.VISIBLE);
        mParentEmptyView.setRefreshImage(R.mipmap.rmt_ic_load_fail_no_network);

    }

    /**
     * Only reached with a non-empty list, so selecting position 0 afterwards is within range.
     */
    private void setChannels(List<ChannelEntity> list) {
        channels.clear();
        channels.addAll(list);
        setupTabLayout();
        // The first tab is selected 100 ms later on the main thread rather than at once; through
        // the selection listener this loads the first channel into the fragment.
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mTabLayout.setTabSelected(0);
            }
        }, 100);
    }

    /**
     * Either shows the empty screen with retry hidden, or hides it and builds the tabs. Example: a
     * response with two channel_list2 entries yields two ChannelEntity objects, each keeping its
     * channel and channel_id and given type -10010, in the same order as the tabs.
     */
    private void updateChannelList() {
        if (hasNoChannels()) {
            //没有频道用空view处理
            mParentEmptyView.setVisibility(View.VISIBLE);
            mParentEmptyView.setEmptyViewTitleColor(getResources().getColor(R.color.rmt_default_cor));
            mParentEmptyView.setEmptyHint(getString(R.string.rmt_text_empty_title_more_cover_expected));
            mParentEmptyView.setRetryButtonVisible(View.GONE);
            mParentEmptyView.setRefreshImage(R.mipmap.rmt_ic_empty_content);
            return;
        }

        if (newsEntity != null && !EmptyUtils.isListEmpty(newsEntity.getChannel_list2())) {
            mParentEmptyView.setVisibility(View.GONE);
            List<NewsListItemEntity> newsListEntities = newsEntity.getChannel_list2();
            // This local list shadows the field of the same name; setChannels copies it into the
            // field.
            List<ChannelEntity> channels = new ArrayList<>();
            for (NewsListItemEntity entity : newsListEntities) {
                ChannelEntity channelEntity = new ChannelEntity();
                channelEntity.setChannel(entity.getChannel());
                channelEntity.setChannel_id(entity.getChannel_id());
                channelEntity.setType(-10010);
                channels.add(channelEntity);
            }
            setChannels(channels);
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        myToolbar.setMyTitle(getString(R.string.rmt_text_follow_head_title_fmh));
        // The server-failure hint stays until a result handler sets a different hint, and the
        // retry button reruns the same request.
        mParentEmptyView.setEmptyHint(getString(R.string.http_server_fail));
        mParentEmptyView.setRetryButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoreSubjects();
            }
        });
        loadMoreSubjects();
    }
}
