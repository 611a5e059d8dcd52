/*
 * Lists subscribable covers grouped under parent channels and lets the user subscribe to or
 * unsubscribe from each one. initViews sets up the toolbar and adapter, then loadSubjects fetches
 * getMoreSubject with channel_type 10. The response is kept in channelInfo, and updateListView
 * either shows the empty screen or has the adapter flatten that response. Item clicks go through
 * toggleSubscription to SubscriptionManager and are recorded with RecordManager. TopicEvent
 * messages on the main thread copy the new subscription state into each matching item of
 * channelInfo before the list is redrawn, and onReload reapplies day or night colours.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.listener.NewsItemListener;
import cn.pelnevik.www.covermedia.navigation.SubscriptionManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.CoverSubscribeAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoverSubscribeActivity extends BaseActivity implements NewsItemListener {

    @BindView(R.id.myToolBar)
    CoverToolBarLayout mMyToolBarLayout;
    @BindView(R.id.empty_view)
    EmptyMessageView mParentEmptyView;
    @BindView(R.id.recycler_cover)
    SuperRecyclerView mRecyclerView;
    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;

    /**
     * Last non-null response. updateListView and the TopicEvent handler both read its
     * channel_list1 and each parent's sub_list from here.
     */
    private NewsListItemEntity channelInfo;
    /**
     * Created in initViews before the first request starts, so the success handler can always hand
     * data to it.
     */
    private CoverSubscribeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.cover_subscribe_activity;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_public_topic, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public String getTitleText() {
        return getString(R.string.rmt_order_public_topic);
    }

    /**
     * Opens WebViewActivity with the extra from set to 10001; the toolbar's right menu item calls
     * this.
     */
    private void openWebPage() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("from", 10001);
        startActivity(intent);
    }

    /**
     * True when nothing is loaded, when channel_list1 is empty, or when every parent has an empty
     * sub_list. Example: parent A with no sub_list entries and parent B with two give false,
     * because the loop stops at B.
     */
    private boolean allSubListsEmpty() {
        if (channelInfo == null) {
            return true;
        }

        List<NewsListItemEntity> parents = channelInfo.getChannel_list1();
        if (EmptyUtils.isListEmpty(parents)) {
            return true;
        }

        boolean allSubListsEmpty = true;
        for (NewsListItemEntity item : parents) {
            if (!EmptyUtils.isListEmpty(item.getSub_list())) {
                allSubListsEmpty = false;
                break;
            }
        }
        return allSubListsEmpty;
    }

    /**
     * Same request as the channel screen: posts channel_type 10 with a progress overlay that
     * onFinish removes, and both handlers stop early if the activity is finishing.
     */
    private void loadSubjects() {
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
                    channelInfo = obj.getObject();
                }

                updateListView();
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
                AuxViewManager.getInstance().removeProgressView(CoverSubscribeActivity.this);
            }
        });
    }

    /**
     * Error screen with the retry button shown, so loadSubjects can be run again.
     */
    private void showNetworkError() {
        mParentEmptyView.setVisibility(View.VISIBLE);
        mParentEmptyView.setEmptyHint(getString(R.string.public_topic_network_error));
        mParentEmptyView.setRetryButtonVisible(View.VISIBLE);
        mParentEmptyView.setRefreshImage(R.mipmap.rmt_ic_load_fail_no_network);
    }

    /**
     * Shows the empty screen, with a title and with retry hidden, when allSubListsEmpty holds.
     * Otherwise it hides the empty screen and has the adapter rebuild its rows from channelInfo
     * before a full refresh.
     */
    private void updateListView() {
        if (allSubListsEmpty()) {
            //没有频道用空view处理
            mParentEmptyView.setVisibility(View.VISIBLE);
            mParentEmptyView.setEmptyViewTitle(getString(R.string.rmt_empty_cover));
            mParentEmptyView.setEmptyHint(getString(R.string.rmt_text_empty_title_more_cover_expected));
            mParentEmptyView.setEmptyViewTitleColor(getResources().getColor(R.color.page_main_bottom_select_txt_color));
            mParentEmptyView.setRetryButtonVisible(View.GONE);
            mParentEmptyView.setRefreshImage(R.mipmap.rmt_ic_empty_content);
        } else {
            mParentEmptyView.setVisibility(View.INVISIBLE);
            adapter.flattenEntity(channelInfo);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.COVER_GROUP_PAGE;
    }

    /**
     * 订阅
     */
    @Override
    public void onNewsItemClick(NewsListItemEntity item) {
        // The recorded on value is the negation of isSubscribed() as read after toggleSubscription
        // returns. It is sent together with the subject id and the cover-manage route.
        toggleSubscription(item);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", item.getSubject_id());
        map.put("on", !item.isSubscribed());
        map.put("from", RecordManager.NewsDetailRoute.COVER_MANAGE_PAGE);
        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SUBSCRIBE_COVER, map);
    }

    /**
     * Chooses the request from the item's current flag. A subscribed item is unsubscribed with a
     * CancelFollowCallback, and any other item is subscribed with a FollowCallback; each callback
     * gets this activity and the item.
     */
    private void toggleSubscription(NewsListItemEntity cover) {

        if (cover.isSubscribed()) {
            SubscriptionManager.getInstance().unsubscribeChannel(this, cover.getSubject_id(), cover.getSubject_name(), cover.getSubject_type(), new SubscriptionManager.CancelFollowCallback(this, cover));
        } else {
            SubscriptionManager.getInstance().subscribeChannel(this, cover.getSubject_id(), cover.getSubject_name(), cover.getSubject_type(), new SubscriptionManager.FollowCallback(this, cover));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 关注或取消关注封面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicEvent event) {
        // Ignores events without a cover, and events that arrive before any data has been loaded.
        if (event == null || event.getData() == null) {
            return;
        }

        if (channelInfo == null) {
            return;
        }

        NewsListItemEntity cover = event.getData();

        List<NewsListItemEntity> coverList = channelInfo.getChannel_list1();
        if (EmptyUtils.isListEmpty(coverList)) {
            return;
        }

        // The loop does not stop at the first match, so a subject id that appears under several
        // parents is updated in each of them; parents with an empty sub_list are skipped.
        for (NewsListItemEntity coverEntity : coverList) {
            if (EmptyUtils.isListEmpty(coverEntity.getSub_list())) {
                continue;
            }
            List<NewsListItemEntity> subList = coverEntity.getSub_list();
            for (NewsListItemEntity item : subList) {
                if (item.getSubject_id() == cover.getSubject_id()) {
                    item.setSubscribed(cover.isSubscribed());
                }
            }
        }

        // Redraws from channelInfo so the changed subscription state becomes visible.
        updateListView();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mMyToolBarLayout.setMyTitle(getTitleText());
        // The right toolbar icon follows the current day or night mode; onReload sets it again
        // after a theme change.
        mMyToolBarLayout.setMenuItemRightImage(NightModeUtils.isNightMode(this) ? R.mipmap.ic_toolbar_join_fm : R.mipmap.ic_toolbar_join_fm_day);
        mMyToolBarLayout.setMenuItemRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage();
            }
        });

        mMyToolBarLayout.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter receives this activity, which implements NewsItemListener.
        adapter = new CoverSubscribeAdapter(mRecyclerView, this);
        mRecyclerView.setAdapter(adapter);
        mParentEmptyView.setEmptyHint(getString(R.string.http_server_fail));
        // The retry button reruns loadSubjects. Until a result handler changes it, the hint stays
        // the server-failure text.
        mParentEmptyView.setRetryButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSubjects();
            }
        });
        loadSubjects();
    }


    @Override
    public void onReload() {
        super.onReload();
        if (mMyToolBarLayout != null) {
            mMyToolBarLayout.applyNightTheme();
            mMyToolBarLayout.setMenuItemRightImage(NightModeUtils.isNightMode(this) ? R.mipmap.ic_toolbar_join_fm : R.mipmap.ic_toolbar_join_fm_day);
        }

        if (mLayoutBg != null) {
            mLayoutBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g4));
        }

        if (mRecyclerView != null) {
            mRecyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g5));
            if (NightModeUtils.isNightMode(this)) {
                mRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            } else {
                mRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
        }

        if (mParentEmptyView != null) {
            mParentEmptyView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g2));
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }
}
