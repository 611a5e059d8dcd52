/*
 * Loads and shows one person's published content as a paged grid for a personal homepage. The
 * factory stores title, account id, source type and id, content type and a load-on-start flag in
 * the arguments, and readArguments copies them into fields. initViews installs the span lookup,
 * builds the adapter and wires pull-to-refresh, load-more and retry. loadData posts
 * getPersonalNews with the current cursor, then replaces or appends the items and advances the
 * cursor. resetParams and the setters only change the query and clear the list, so a reload needs
 * a separate refresh2 call.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.event.IssueRefreshEvent;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页-内容Fragment
 */

public class PersonalNewsFragment extends BaseIssueFragment {

    /**
     * Stays null until initViews, which is why the span lookup and clearData check it first.
     */
    NewsListRecyclerAdapter newsAdapter;

    /**
     * Each of these three fields is sent with every request; changing one does not reload the
     * list.
     */
    private int type = 0;//内容类型，根据EXTRA_TYPE
    private int sourceId = 0;//内容发布作者ID
    private int sourceType = 0;//内容发布者类型
    /**
     * 是否在初始化的时候加载数据
     */
    private boolean loadOnInit = true;

    /**
     * 个人主页系列适合使用的
     *
     * @param title      title
     * @param sourceType 内容发布者类型
     * @param sourceId   内容发布作者ID
     * @param type       内容类型
     * @param accountId  账号ID
     */
    public static BaseIssueFragment newInstance(String title, int sourceType, int sourceId, int type, long accountId) {
        // This path always loads on start.
        return newInstanceWithLoad(title, sourceType, sourceId, type, accountId, true);
    }

    /**
     * The argument keys here must match the ones readArguments reads back.
     */
    public static BaseIssueFragment newInstanceWithLoad(String title, int sourceType, int sourceId, int type, long accountId, boolean loadOnInit) {
        PersonalNewsFragment fragment = new PersonalNewsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", title);
        args.putLong("EXTRA_ACCOUNT_ID", accountId);
        args.putInt("EXTRA_SOURCE_TYPE", sourceType);
        args.putInt("EXTRA_SOURCE_ID", sourceId);
        args.putInt("EXTRA_TYPE", type);
        args.putBoolean("EXTRA_IS_LOAD_DATA_INIT", loadOnInit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View rootView) {
        // The lookup is installed before the adapter exists, so its guard gives every cell a span
        // of 1 until then.
        mRecylerView.setGridLayoutManager(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mRecylerView == null || newsAdapter == null) {
                    return 1;
                }
                GridLayoutManager manger = ((GridLayoutManager) mRecylerView.getRecyclerView().getLayoutManager());
                // For example, with a span count of 3, three kind-39 items share one row, while a
                // null item or any other kind fills a whole row.
                NewsListItemEntity entity = (NewsListItemEntity) newsAdapter.getItems().get(position);
                // kind 为 39、40 的条目只占一格，其余占满整行
                if (entity == null || (entity.getKind() != 39 && entity.getKind() != 40)) {
                    return manger.getSpanCount();
                }
                return 1;
            }
        });
        newsAdapter = new NewsListRecyclerAdapter(mRecylerView, null);
        newsAdapter.setShowPraiseCount(true);
        newsAdapter.setShowInfoAtBottom(false);
        newsAdapter.setDetailFrom(new DetailFromWhereEntity(5));
        mRecylerView.setAdapter(newsAdapter);
        mRecylerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                refresh();
                // Only a pull-to-refresh posts IssueRefreshEvent; the retry button and load-more
                // do not.
                EventBus.getDefault().post(new IssueRefreshEvent());
            }
        });

        mRecylerView.setRetryButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
        // When loadOnInit is false, the list stays empty until refresh2 or a pull-to-refresh.
        if (loadOnInit) {
            refresh();
        }
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        super.loadData(isRefresh);
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", issueId);
        params.put("type", type);
        // page is sent as last_data_id, a cursor taken from the previous response rather than a
        // page number.
        params.put("last_data_id", page);
        params.put("source_type", sourceType);
        params.put("source_id", sourceId);
        params.put("page_size", 20);

        // Without a view, no request is made and no indicator is shown, even though the params are
        // already built.
        if (mRecylerView == null) {
            return;
        }
        if (isRefresh) {
            mRecylerView.setRefreshing(true);
        } else {
            mRecylerView.showLoadMore();
        }
        HttpUtil.getInstance().postData("getPersonalNews", params, NewsListItemEntity.class, new HttpResultObserver<HttpResultEntity<NewsListItemEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<NewsListItemEntity> entity) {
                super.onSuccess(entity);
                // These checks drop a response that arrives after the fragment or activity has
                // gone, because stopLoading and getString need a live view and context.
                if (isFragmentDestroyed()) return;
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mRecylerView == null) {
                    return;
                }

                stopLoading(isRefresh);

                // A null result skips the list update, but loading still stops and the
                // empty-or-content state is still chosen.
                if (entity != null && entity.getObject() != null) {
                    if (isRefresh) {
                        newsAdapter.refreshData(entity.getObject().getList());
                    } else {
                        newsAdapter.appendItems(entity.getObject().getList());
                    }

                    // A cursor of zero or less keeps the old one. If page holds 512 and the
                    // response gives 0, the next load-more sends 512 again.
                    if (entity.getObject().getLast_data_id() > 0) {
                        page = entity.getObject().getLast_data_id();
                    }
                }

                // The empty check looks at everything in the adapter, not just this page, so an
                // empty later page keeps the existing content shown.
                if (EmptyUtils.isListEmpty(newsAdapter.getItems())) {
                    mRecylerView.showEmpty(getString(R.string.text_empty_of_issue), R.mipmap.rmt_ic_topic_empty);
                } else {
                    mRecylerView.showContent();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onFailure(int errorType, String reason) {
                super.onFailure(errorType, reason);
                if (isFragmentDestroyed()) return;
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mRecylerView == null) {
                    return;
                }
                stopLoading(isRefresh);
                // The error view appears only when nothing is loaded; otherwise earlier items stay
                // and only the loading indicator stops.
                if (EmptyUtils.isListEmpty(newsAdapter.getItems())) {
                    mRecylerView.showError(getContext().getString(R.string.text_empty_of_issue));
                }
            }
        });
    }

    public void clearData() {
        if (newsAdapter == null) {
            return;
        }
        // The items are cleared in place and page is left as it is.
        newsAdapter.getItems().clear();
        newsAdapter.notifyDataSetChanged();
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * No request is sent from here, so the caller follows with refresh2 to load the new content.
     */
    public void resetParams(String title, int sourceType, int sourceId, int type, long creatorId) {
        setSourceType(sourceType);
        setSourceId(sourceId);
        setType(type);
        clearData();
    }

    public void refresh2() {
        // This gives outside callers a public way to reach the protected refresh.
        refresh();
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle args = getArguments();
        // With no arguments, the fields keep their defaults: 0 for the ids and type, and true for
        // loadOnInit.
        if (args != null) {
            issueName = args.getString("EXTRA_TITLE");
            issueId = args.getLong("EXTRA_ACCOUNT_ID");

            sourceType = args.getInt("EXTRA_SOURCE_TYPE");
            sourceId = args.getInt("EXTRA_SOURCE_ID");
            type = args.getInt("EXTRA_TYPE");
            // Bundle.getBoolean returns false for a missing key, so arguments without this key
            // turn off loading on start.
            loadOnInit = args.getBoolean("EXTRA_IS_LOAD_DATA_INIT");

        }
    }

    /**
     * The empty override means a DynamicDeleteEvent changes nothing in this list.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent event) {
    }
}
