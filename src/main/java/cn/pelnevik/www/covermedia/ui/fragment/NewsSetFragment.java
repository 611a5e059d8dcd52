/*
 * Shows the set of news for a single push. newInstance stores the push id in the arguments,
 * readArguments copies it into pushId, and onViewCreated sets up the adapter before fetching
 * "getPushList" with that id; pull-to-refresh repeats the fetch, and load-more does nothing. From
 * onCreate until onDestroy the fragment is registered on EventBus. A TopicEvent updates the
 * subscription flags of matching rows, their guess lists and the database, and a
 * NewsSetAudioPlayEvent opens AudioProxyActivity.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.NewsSetAudioPlayEvent;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.AudioProxyActivity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NewsListUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsSetFragment extends TimedBaseFragment {


    @BindView(R.id.my_toolbar)
    CoverToolBarLayout mMyToolBarLayout;
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView superRecyclerView;
    /**
     * Sent to the server as "push_id". It stays -1 when no arguments were set, and becomes 0 when
     * arguments exist without EXTRA_PUSH_ID, since Bundle.getLong defaults to 0.
     */
    private long pushId = -1;
    private NewsListRecyclerAdapter adapter;


    /**
     * Stores the push id under EXTRA_PUSH_ID, where readArguments reads it back.
     */
    public static NewsSetFragment newInstance(long pushId) {
        NewsSetFragment newsSetFragment = new NewsSetFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("EXTRA_PUSH_ID", pushId);

        newsSetFragment.setArguments(bundle);
        return newsSetFragment;
    }

    @Override
    public void onViewCreated(View view) {
        // The cast throws ClassCastException unless getActivity() returns a ShareCallback.
        adapter = new NewsListRecyclerAdapter(superRecyclerView, (ShareCallback) getActivity());
        adapter.setRoute(RecordManager.NewsDetailRoute.PUSH_SET);
        adapter.setDetailFrom(new DetailFromWhereEntity(22));
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            // Load-more is left empty, so this list shows only what one getPushList call returns.
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                loadPushList();
            }
        });
        // getPageTitle calls getActivity(), so the fragment must be attached at this point.
        mMyToolBarLayout.setMyTitle(getPageTitle());
        loadData();
    }


    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (null != superRecyclerView) {
            superRecyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));
            if (superRecyclerView.getAdapter() != null) {
                superRecyclerView.getAdapter().notifyDataSetChanged();
            }
            if (NightModeUtils.isNightMode(getContext())) {
                superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            } else {
                superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
        }
        if (null != mMyToolBarLayout) {
            mMyToolBarLayout.applyNightTheme();
        }
    }

    protected void loadData() {

        loadPushList();
    }

    /**
     * Sends push_id and shows the refresh spinner, which onFinish hides. A successful response
     * with a list replaces the adapter data. A failure, or a response without a list, leaves the
     * current rows as they are.
     */
    protected void loadPushList() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("push_id", pushId);

        if (superRecyclerView != null) {
            superRecyclerView.setRefreshing(true);//显示下拉刷新
        }
        HttpUtil.getInstance().postData("getPushList", params,
                NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (superRecyclerView != null) {
                            superRecyclerView.setRefreshing(false);//隐藏下拉刷新动画
                        }
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListEntity> o) {
                        super.onSuccess(o);
                        if (isFragmentDestroyed()) return;
                        if (o != null && o.getObject() != null
                                && o.getObject().getList() != null) {
                            NewsListEntity data = o.getObject();
                            NewsListUtils.setAllSourceType(data.getList(), 1);
                            if (superRecyclerView != null) {
                                // Fetches the adapter back from the view with a typed getAdapter
                                // call; it is the adapter created in onViewCreated.
                                superRecyclerView.<NewsListRecyclerAdapter>getAdapter().setData(data.getList());
                            }
                        }
                    }
                });
    }

    /**
     * Finds rows whose subject_id equals the event's. Event type 1002 marks a match subscribed,
     * and any other type marks it unsubscribed. A top-level match is redrawn and also written to
     * the database on a pool thread. Matches inside a row's guess_list are only changed in memory
     * and redrawn. Returns at once if the event has no data or the adapter is null.
     */
    protected void updateSubscription(TopicEvent event, final NewsListRecyclerAdapter adapter) {
        if (null == event.getData() || null == adapter) {
            return;
        }
        for (final NewsListItemEntity item : adapter.getData()) {
            if (null != item && item.getSubject_id() == event.getData().getSubject_id()) {
                if (event.getEvent_type() == 1002) {
                    item.setSubscribed(true);
                } else {
                    item.setSubscribed(false);
                }
                // Called once per match, so several matching rows cause several full redraws.
                adapter.notifyDataSetChanged();
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the event type again on the pool thread, which gives the same
                        // subscribed value that was set above.
                        if (event.getEvent_type() == 1002) {
                            DbManager.getInstance().updateNewsSubscribed(item.getSubject_id(), true);
                        } else {
                            DbManager.getInstance().updateNewsSubscribed(item.getSubject_id(), false);
                        }
                    }
                });
            }

            if (null != item && !EmptyUtils.isListEmpty(item.getGuess_list())) {
                List<NewsListItemEntity> guess_list = item.getGuess_list();
                for (NewsListItemEntity tmpEntity : guess_list) {
                    if (tmpEntity.getSubject_id() == event.getData().getSubject_id()) {
                        if (event.getEvent_type() == 1002) {
                            tmpEntity.setSubscribed(true);
                        } else {
                            tmpEntity.setSubscribed(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so both event handlers receive events until
        // onDestroy runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsSetAudioPlayEvent event) {
        Intent intent = new Intent(getActivity(), AudioProxyActivity.class);
        intent.putExtra("data", event.audioId);//当前播放id
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_set;
    }

    /**
     * Fragment标题
     */
    @Override
    public String getPageTitle() {
        return getActivity().getString(R.string.cover_set_news_title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(TopicEvent event) {
        updateSubscription(event, adapter);
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle arguments = getArguments();
        if (arguments != null) {
            pushId = arguments.getLong("EXTRA_PUSH_ID");
        }
    }
}
