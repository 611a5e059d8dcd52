/*
 * Paged list of published dynamics for one account, loaded from /topic/getDynamicList 20 items at
 * a time. fetchData asks for the first page with cursor 0 and replaces the adapter contents;
 * loadData sends the lastDataId cursor from the previous response and appends the result. Both
 * store any positive cursor the server returns, so paging continues from the latest response. The
 * account id comes from the arguments or saved state through restoreState, or from setAccountId,
 * and a zero id is left out of the request.
 */
package cn.pelnevik.www.covermedia.module.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.PublishedDynamicEntity;
import cn.pelnevik.www.covermedia.callback.Refreshable;
import cn.pelnevik.www.covermedia.module.dynamic.BaseDynamicListFragment;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;

public class AccountDynamicFragment extends BaseDynamicListFragment implements AccountIdSetter, Refreshable {

    /**
     * Zero means no account filter: the account_id parameter is then left out of both requests.
     */
    private long accountId;
    /**
     * Paging cursor sent by loadData. It changes only when a response carries a positive id, so a
     * response without one keeps the previous position.
     */
    private long lastDataId = 0;

    /**
     * The id goes under "args_account_id", the same key that onSaveInstanceState writes and
     * restoreState reads, so either source restores it.
     */
    public static AccountDynamicFragment newInstance(long accountId, int marginTop, boolean needTopRefresh) {
        AccountDynamicFragment fragment = new AccountDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("args_account_id", accountId);
        putListArgs(bundle, marginTop, needTopRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setAccountId(long id) {
        accountId = id;
    }

    @Override
    public void onRefresh() {
        // The call is silently dropped when the view is gone or the list and adapter are not
        // ready.
        if (isViewDestroyed() || adapter == null || superRecyclerView == null || superRecyclerView.getRecyclerView() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = superRecyclerView.getRecyclerView().getLayoutManager();
        // Jumps to the top first, but only for a LinearLayoutManager; other layout managers keep
        // their scroll position.
        if (layoutManager instanceof LinearLayoutManager) {
            layoutManager.scrollToPosition(0);
        }
        refreshData();
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        if (accountId != 0L) {
            params.put("account_id", accountId);
        }
        params.put("page_size", 20);
        params.put("last_data_id", lastDataId);

        HttpUtil.getInstance().postData(
                "/topic/getDynamicList",
                params,
                PublishedDynamicEntity.class,
                new HttpResultObserver<HttpResultEntity<PublishedDynamicEntity>>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        finishLoading(false);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<PublishedDynamicEntity> rets) {
                        super.onSuccess(rets);

                        // finishLoading runs before the view check, so it is called even when the
                        // view has already gone.
                        finishLoading(true);

                        if (isViewDestroyed() || superRecyclerView == null || adapter == null) {
                            return;
                        }

                        // The cursor is read from getObject while the items come from getData; a
                        // null body ends the callback before either is used.
                        if (rets == null || rets.getObject() == null) return;
                        PublishedDynamicEntity data = rets.getObject();
                        if (data.getLast_data_id() > 0) {
                            lastDataId = data.getLast_data_id();
                        }

                        // An empty page appends nothing and leaves the list as it was.
                        if (EmptyUtils.isListEmpty(rets.getData().getList())) {
                            return;
                        }
                        adapter.addData(rets.getData().getList());
                    }
                });

    }

    @Override
    protected void fetchData() {
        HashMap<String, Object> params = new HashMap<>();
        if (accountId != 0L) {
            params.put("account_id", accountId);
        }
        params.put("page_size", 20);
        params.put("last_data_id", 0);

        HttpUtil.getInstance().postData(
                "/topic/getDynamicList",
                params,
                PublishedDynamicEntity.class,
                new HttpResultObserver<HttpResultEntity<PublishedDynamicEntity>>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        finishLoading(false);
                        refreshEmptyState();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<PublishedDynamicEntity> rets) {
                        super.onSuccess(rets);

                        finishLoading(true);

                        if (isViewDestroyed() || superRecyclerView == null || adapter == null) {
                            return;
                        }

                        if (rets == null || rets.getObject() == null) return;
                        // 列表数据
                        PublishedDynamicEntity data = rets.getObject();
                        // Storing the first page's cursor lets the next loadData continue right
                        // after it.
                        if (data.getLast_data_id() > 0) {
                            lastDataId = data.getLast_data_id();
                        }

                        // An empty first page only shows the empty view; this branch does not
                        // clear items the adapter already holds.
                        if (EmptyUtils.isListEmpty(rets.getData().getList())) {
                            // 空页面
                            updateEmptyView(true);
                        } else {
                            // 正常显示
                            adapter.setData(rets.getData().getList());
                        }
                    }
                });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Adapter options are set after the base initAdapter, so these values take effect over
        // whatever the base set up.
        adapter.setUserMode(0);
        adapter.setListType(0);
        adapter.setFollowEnabled(true);
        adapter.setShowTopic(true);
    }

    @Override
    protected String getEmptyText() {
        // Without a context the string resource cannot be resolved, so an empty text is returned.
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(R.string.text_empty_of_trend);
    }

    @Override
    protected int getEmptyIconRes() {
        return R.mipmap.rmt_ic_topic_empty;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the argument key, so restoreState can read it from either bundle.
        outState.putLong("args_account_id", accountId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Saved state takes priority, then the arguments. With neither, accountId keeps its
        // current value, and a missing key reads as 0.
        if (savedInstanceState == null) {
            if (getArguments() == null) {
                return;
            }
            savedInstanceState = getArguments();
        }
        accountId = savedInstanceState.getLong("args_account_id");
    }

}
