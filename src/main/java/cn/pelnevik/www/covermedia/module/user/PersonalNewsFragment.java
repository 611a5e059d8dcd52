/*
 * Shows a paged, grid-laid list of a user's news items fetched from the getPersonalNews endpoint.
 * The factory methods pack the query settings into the arguments bundle, readArguments unpacks
 * them into fields, and onViewCreated builds the adapter and listeners before it may start the
 * first refresh. Pull-to-refresh, the retry button and load-more all lead to loadData. Its
 * callback either replaces or appends the page, and advances the shared lastId cursor that the
 * next request sends.
 */
package cn.pelnevik.www.covermedia.module.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.event.IssueRefreshEvent;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：个人主页--动态
 */
public class PersonalNewsFragment extends BaseIssueFragment {

    /**
     * Assigned in onViewCreated; both network callbacks read its data list without a null check.
     */
    NewsListRecyclerAdapter adapter;

    private int type = 0;
    private int sourceId = 0;
    private int sourceType = 0;
    /**
     * Defaults to true, but readArguments overwrites it from the bundle, where a missing key reads
     * as false.
     */
    private boolean isLoadDataInit = true;

    public static BaseIssueFragment newInstance(String title, int sourceType, int sourceId, int type, long accountId) {
        return newInstanceWithLoadFlag(title, sourceType, sourceId, type, accountId, true);
    }

    /**
     * Every setting goes into the arguments bundle under the keys readArguments reads, so the
     * values come back when Android recreates the fragment.
     */
    public static BaseIssueFragment newInstanceWithLoadFlag(String title, int sourceType, int sourceId, int type, long accountId, boolean isLoadDataInit) {
        BaseIssueFragment fragment = new PersonalNewsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", title);
        args.putLong("EXTRA_ACCOUNT_ID", accountId);
        args.putInt("EXTRA_SOURCE_TYPE", sourceType);
        args.putInt("EXTRA_SOURCE_ID", sourceId);
        args.putInt("EXTRA_TYPE", type);
        args.putBoolean("EXTRA_IS_LOAD_DATA_INIT", isLoadDataInit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view) {
        // Kinds 39 and 40 take one span; every other item, including a null one, gets the value
        // from getSpanCount(). This lookup is installed before the adapter is assigned below, so it answers
        // 1 until the adapter exists.
        mRecylerView.setGridLayoutManager(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mRecylerView == null || adapter == null) {
                    return 1;
                }
                GridLayoutManager layoutManager = (GridLayoutManager) mRecylerView.getRecyclerView().getLayoutManager();
                // Assumes position is a valid index into the adapter's list. With a span count of
                // 3, a kind-39 item fills one of the three cells while any other item fills the
                // whole row.
                NewsListItemEntity entity = adapter.getDataList().get(position);
                if (entity != null) {
                    int kind = entity.getKind();
                    if (kind == 39 || kind == 40) {
                        return 1;
                    }
                } else {
                    return layoutManager.getSpanCount();
                }
                return layoutManager.getSpanCount();
            }
        });
        // Display options are set before setAdapter so the first bind already uses them.
        adapter = new NewsListRecyclerAdapter(mRecylerView, null);
        adapter.setShowPraiseCount(true);
        adapter.setShowInfoAtBottom(false);
        adapter.setDetailFrom(new DetailFromWhereEntity(5));
        mRecylerView.setAdapter(adapter);
        mRecylerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                PersonalNewsFragment.this.onLoadMore();
            }

            @Override
            public void onRefresh() {
                // Besides reloading this list, a pull-to-refresh posts IssueRefreshEvent so other
                // EventBus subscribers can refresh too; the retry button below reloads only this
                // list.
                refreshData();
                EventBus.getDefault().post(new IssueRefreshEvent());
            }
        });
        mRecylerView.setRetryButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        // When created with the flag false, no request is made here and the list stays empty until
        // a later refresh.
        if (isLoadDataInit) {
            refreshData();
        }
    }

    @Override
    protected void loadData(final boolean refresh) {
        // The base call runs before the view check, so it still happens when the request below is
        // skipped.
        super.loadData(refresh);
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", accountId);
        params.put("type", type);
        // lastId is the cursor kept from earlier responses; onSuccess moves it only when the
        // server returns a positive id.
        params.put("last_data_id", lastId);
        params.put("source_type", sourceType);
        params.put("source_id", sourceId);
        params.put("page_size", 20);
        // Without a list view there is no spinner to show and nothing to fill, so no request is
        // sent.
        if (mRecylerView == null) {
            return;
        }
        if (refresh) {
            mRecylerView.setRefreshing(true);
        } else {
            mRecylerView.showLoadingMore();
        }
        HttpUtil.getInstance().postData("getPersonalNews", params, NewsListItemEntity.class, new HttpResultObserver<HttpResultEntity<NewsListItemEntity>>() {
            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                // Each guard stops UI work once the fragment or its activity is gone, because the
                // response can arrive after the screen has closed.
                if (isFragmentDestroyed()) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mRecylerView == null) {
                    return;
                }
                finishLoading(refresh);
                // The error view replaces the list only when nothing is loaded, so a failed
                // load-more keeps the items already shown.
                if (EmptyUtils.isListEmpty(adapter.getDataList())) {
                    mRecylerView.showErrorView(getContext().getString(R.string.text_empty_of_issue));
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();

            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsListItemEntity> result) {
                super.onSuccess(result);
                if (isFragmentDestroyed()) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mRecylerView == null) {
                    return;
                }
                finishLoading(refresh);
                // A null result or payload leaves the list unchanged, but the loading state has
                // already ended and the empty check below still runs.
                if (result != null && result.getObject() != null) {
                    if (refresh) {
                        // Refresh replaces the whole list; load-more adds the new page after the
                        // existing items.
                        adapter.setDataList(result.getObject().getList());
                    } else {
                        adapter.appendData(result.getObject().getList());
                    }
                    // A zero or negative id keeps the previous cursor, so a page that returns 0
                    // makes the next load-more send the same last_data_id again.
                    if (result.getObject().getLast_data_id() > 0) {
                        lastId = result.getObject().getLast_data_id();
                    }
                }
                // Checked after every success, so an empty first page shows the empty view with
                // the topic icon, and any loaded items show the content.
                if (EmptyUtils.isListEmpty(adapter.getDataList())) {
                    mRecylerView.showEmptyView(getString(R.string.text_empty_of_issue), R.mipmap.rmt_ic_topic_empty);
                } else {
                    mRecylerView.showContent();
                }
            }
        });

    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // With no bundle, every field keeps its default value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("EXTRA_TITLE");
            accountId = bundle.getLong("EXTRA_ACCOUNT_ID");
            sourceType = bundle.getInt("EXTRA_SOURCE_TYPE");
            sourceId = bundle.getInt("EXTRA_SOURCE_ID");
            type = bundle.getInt("EXTRA_TYPE");
            isLoadDataInit = bundle.getBoolean("EXTRA_IS_LOAD_DATA_INIT");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(DynamicDeleteEvent event) {
    }
}
