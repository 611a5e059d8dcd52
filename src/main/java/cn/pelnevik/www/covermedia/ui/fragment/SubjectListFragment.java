/*
 * Shows a paged list of subject items for one channel inside a pull-to-refresh recycler widget.
 * initView builds the adapter, then shows subjects cached in the database and starts a network
 * refresh. Refresh and load-more post to the same endpoint and share lastSubjectId as the paging
 * cursor: refresh resets it to 0, and each successful response advances it. Each successful page
 * is written to the database on a worker thread. After loads, updateEmptyState chooses between
 * showing the list, an empty message or a network error.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import app.common.base.util.theme.NightModeUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.EmptyEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectListFragment extends ChannelBaseFragment {


    /**
     * Stores the channel as a serializable argument, so it is kept when the system re-creates the
     * fragment.
     */
    public static SubjectListFragment newInstance(ChannelEntity channel) {
        SubjectListFragment myFragment = new SubjectListFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CHANNEL_DATA", channel);
        myFragment.setArguments(args);
        return myFragment;
    }

    @BindView(R.id.superRecyclerView)
    SuperRecyclerView mRecyclerView;
    /**
     * Paging cursor sent as subject_id. A value of 0 asks for the first page, and each successful
     * response replaces it with last_subject_id so the next loadMore continues from there.
     */
    private long lastSubjectId=0;
    private NewsListRecyclerAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void initView(View rootView) {
        // Only list style 0 gets the custom span lookup. The lookup reads adapter only when the
        // layout asks for span sizes, which happens after the adapter created below is attached.
        if (getChannel().getList_style() == 0) {
            mRecyclerView.setGridLayoutManager(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getRecyclerView().getLayoutManager();
                    NewsListItemEntity item = (NewsListItemEntity) adapter.getDataList().get(position);
                    // A null entry gets a full row, the same as default kinds. For example, with a
                    // span count of 2, two consecutive kind-39 items share a row, while any other
                    // kind fills the row alone.
                    if (item != null) {
                        int channelRootKind = item.getKind();
                        // kinds 39 and 40 take a single span, all others the full row
                        switch (channelRootKind) {
                            case 39:
                            case 40:
                                return 1;
                            default:
                                return manager.getSpanCount();
                        }
                    }
                    return manager.getSpanCount();
                }
            });
        }
        // The adapter must exist before loadInitialData runs, because both the cache callback and
        // the network callbacks write into it.
        adapter = new NewsListRecyclerAdapter(mRecyclerView, null);
        adapter.setShowInfoAtBottom(false);
        adapter.setUseLoadUrl(true);
        adapter.bindChannel(getChannel());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                refreshList();
            }

        });

        loadInitialData();
    }

    /**
     * Puts database-cached subjects on screen while the first network page is fetched.
     */
    private void loadInitialData() {
        loadCachedData();
        refreshList();
    }

    /**
     * 封装的主题颜色
     */
    @Override
    public void onPageHidden() {
        // Re-applies theme colours: the background from attribute g5, the swipe progress colour
        // chosen by night mode, and a full adapter redraw. refreshList calls this before every
        // request.
        super.onPageHidden();
        // Returns early when the view is not bound, for example before initView or after
        // unbinding.
        if (null == mRecyclerView) {
            return;
        }
        mRecyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

        if (NightModeUtils.isNightMode(getContext())) {
            mRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
        } else {
            mRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
        }
    }

    @Override
    public void onLoadData() {
        // Skips while a refresh is already running, so repeated calls don't stack requests.
        // Otherwise it jumps to the top and reloads the first page.
        if (mRecyclerView != null && !mRecyclerView.isRefreshing()) {
            mRecyclerView.scrollToPosition(0);
            refreshList();
        }
    }

    /**
     * 获取 专题数据
     */
    private void loadCachedData() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Reads the database on a pool thread to keep it off the main thread. Entities are
                // flagged as subject-channel items before the adapter sees them, just like network
                // results.
                final List<NewsListItemEntity> subjects = DbManager.getInstance().getSubjects();
                for (NewsListItemEntity entity : subjects) {
                    entity.setSubjectChannel(true);
                }
                ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty cache leaves the adapter unchanged but still updates the empty
                        // state, so an offline start shows the network error at once.
                        if (adapter != null) {
                            if (!EmptyUtils.isListEmpty(subjects)) {
                                adapter.setData(subjects, true);
                            }
                            updateEmptyState();
                        }
                    }
                });
            }
        });

    }

    /**
     * 分页获取列表
     */

    private void loadMore() {
        // Uses the same parameters as refreshList except that subject_id carries the current
        // cursor instead of 0. The page size is 16.
        HashMap map = new HashMap();
        map.put("page_size", 16);
        map.put("subject_id", lastSubjectId);
        map.put("kind", 1);
        map.put("list_style", getChannel().getList_style());
        if (mRecyclerView != null) {
            mRecyclerView.showLoadMore();
        }
        HttpUtil.getInstance().postData("/subject/getList", map, NewsListItemEntity.class, new HttpResultObserver<HttpResultEntity<NewsListItemEntity>>() {

            @Override
            protected void onSuccess(HttpResultEntity<NewsListItemEntity> response) {
                super.onSuccess(response);
                // Drops the result if the page was destroyed while the request was in flight, so
                // no views are touched after teardown.
                if (isPageDestroyed())
                    return;
                if (mRecyclerView != null) {
                    mRecyclerView.finishLoadMore();
                }
                // A missing or empty list is treated as the end of the feed. The cursor stays
                // unchanged and a "no more" toast is shown.
                if (response != null && response.getObject() != null && !EmptyUtils.isListEmpty(response.getObject().getList())) {

                    final List<NewsListItemEntity> subjects = response.getObject().getList();
                    for (NewsListItemEntity entity: subjects) {
                        entity.setSubjectChannel(true);
                    }
                    lastSubjectId = response.getObject().getLast_subject_id();
                    adapter.appendData(subjects);

                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Passes the whole accumulated adapter list, not just this page, to
                            // the database.
                            DbManager.getInstance().replaceSubjects(adapter.getDataList());
                        }
                    });
                } else {
                    if (mRecyclerView != null) {
                        mRecyclerView.finishLoadMore();
                    }
                    ToastUtils.show(getContext(), R.string.no_more,
                            true);
                }
            }

            @Override
            protected void onFailure(int failureErrorCode, String errorString) {
                super.onFailure(failureErrorCode, errorString);
                if (isPageDestroyed())
                    return;
                if (mRecyclerView != null) {
                    mRecyclerView.finishLoadMore();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    private void refreshList() {
        // Re-applies theme colours before each refresh.
        onPageHidden();
        // Resets the cursor so this request asks for the first page.
        lastSubjectId = 0;
        HashMap map = new HashMap();
        map.put("page_size", 16);
        map.put("subject_id", lastSubjectId);
        map.put("kind", 1);
        map.put("list_style", getChannel().getList_style());
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(true);
        }
        HttpUtil.getInstance().postData("/subject/getList", map, NewsListItemEntity.class, new HttpResultObserver<HttpResultEntity<NewsListItemEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<NewsListItemEntity> response) {
                super.onSuccess(response);
                if (isPageDestroyed())
                    return;
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(false);
                }
                if (response != null) {
                    if (response.getObject() != null) {
                        // Only status 0 updates the list. Any other status, or a null object,
                        // keeps the current data and falls through to updateEmptyState.
                        if (response.getStatus() == 0) {
                            final List<NewsListItemEntity> subjects = response.getObject().getList();
                            for(NewsListItemEntity entity :subjects) {
                                entity.setSubjectChannel(true);
                            }
                            // the grid style loads up to two animated previews, other styles only one
                            if (getChannel().getList_style() == 0) {
                                int loadIconCount = 0;
                                for (int i = 0; i < subjects.size(); i++) {
                                    NewsListItemEntity subjectItem = subjects.get(i);
                                    // An item qualifies when its flag is 4 or it has video, and
                                    // its gif_url is non-empty. Its load_url is then set to the
                                    // gif address, which the adapter is configured to use via
                                    // setUseLoadUrl(true). For example, if items 1, 3 and 5
                                    // qualify, the grid style sets items 1 and 3 and then stops.
                                    if ((subjectItem.getFlag() == 4 || subjectItem.isHas_video()) && subjectItem.getGif_url() != null && !subjectItem.getGif_url().isEmpty() && !subjectItem.getGif_url().equals("")) {
                                        subjectItem.setLoad_url(subjectItem.getGif_url());
                                        loadIconCount++;
                                        if (loadIconCount >= 2)
                                            break;
                                    }
                                }
                            } else {
                                // In non-grid styles only the first qualifying item gets its
                                // load_url set.
                                for (int i = 0; i < subjects.size(); i++) {
                                    NewsListItemEntity subjectItem = subjects.get(i);
                                    if ((subjectItem.getFlag() == 4 || subjectItem.isHas_video()) && subjectItem.getGif_url() != null && !subjectItem.getGif_url().isEmpty() && !subjectItem.getGif_url().equals("")) {
                                        subjectItem.setLoad_url(subjectItem.getGif_url());
                                        break;
                                    }
                                }
                            }

                            lastSubjectId = response.getObject().getLast_subject_id();
                            if (mRecyclerView != null && adapter != null) {
                                // The update hint compares the new page with the adapter's current
                                // list, so it must run before setData replaces that list.
                                mRecyclerView.showUpdateHint(response.getObject().getList(), adapter.getDataList());
                                adapter.setData(subjects, true);
                                ThreadPoolManager.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Stores only this first page, whereas loadMore stores the
                                        // full adapter list.
                                        DbManager.getInstance().replaceSubjects(subjects);
                                    }
                                });
                            }
                        }
                    }
                }
                // Runs even for a null response or a non-zero status, so the empty or error view
                // still reflects the current list.
                updateEmptyState();
            }

            @Override
            protected void onFailure(int failureErrorCode, String errorString) {
                super.onFailure(failureErrorCode, errorString);
                if (isPageDestroyed())
                    return;
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(false);
                    // If nothing is displayed, chooses the network error when offline and the
                    // no-data message otherwise.
                    updateEmptyState();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });

    }

    private void updateEmptyState() {
        if (mRecyclerView == null) return;
        // adapter is used without a null check, so this relies on initView having created it.
        if (adapter.getDataList().size() > 0) {
            mRecyclerView.hideEmptyView();
        } else {
            if(!NetworkUtils.isNetworkConnected(getContext())){
                mRecyclerView.showNetworkError();
            }else{
                mRecyclerView.showEmptyView(getContext().getString(R.string.subject_channel_no_data));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy covers the fragment's whole
        // lifetime. The EmptyEvent handler gives EventBus a subscriber method, since register
        // throws for a class that has none.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmptyEvent event)
    {
        //空事件接受
    }

    @Override
    public String getChannelName() {
        return getChannel().getChannel();
    }

}
