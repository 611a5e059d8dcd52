/*
 * Paged list of reply items for an account, fetched from getMyOrToMeReplyList with type 0 and 20
 * items per page. The base class starts the first loadData(true) from onViewCreated; a refresh
 * replaces the adapter contents, and a load-more sends lastId and appends the results. After each
 * success the empty view is shown or hidden from the adapter's size, and a failure shows the error
 * view only when nothing is listed. Any DynamicDeleteEvent reloads the list from the first page.
 */
package cn.pelnevik.www.covermedia.module.user;

import android.os.Bundle;
import android.view.View;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.CommentIssueListEntity;
import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.ui.adapter.MyCommentIssumeAdapter;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回复列表
 */

public class CommentIssueFragment extends BaseIssueFragment {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID";

    MyCommentIssumeAdapter adapter;

    /**
     * The account id is stored under EXTRA_ACCOUNT_ID, the key readArguments reads back.
     */
    public static BaseIssueFragment newInstance(String title, long accountId) {
        CommentIssueFragment fragment = new CommentIssueFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putLong(EXTRA_ACCOUNT_ID, accountId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view) {
        // The adapter must exist before super.onViewCreated, because the base immediately calls
        // refreshData and the response callbacks read adapter.
        adapter = new MyCommentIssumeAdapter(mRecylerView, getFragmentManager());
        mRecylerView.setAdapter(adapter);
        super.onViewCreated(view);
    }


    @Override
    protected void loadData(boolean isRefresh) {
        super.loadData(isRefresh);
        HashMap<String, Object> params = new HashMap<>();
        if (accountId != 0L) {
            params.put("account_id", accountId);
        }
        params.put("page_size", 20);
        // A refresh sends no last_id, so the server returns the first page; a load-more sends the
        // current cursor.
        if (!isRefresh) {
            params.put("last_id", lastId);
        }
        params.put("type", 0);
        // Without a list view no request is made, even though the parameters are already built.
        if (mRecylerView == null) {
            return;
        }
        // The empty view is hidden and the spinner or footer that matches isRefresh is shown until
        // finishLoading stops it.
        mRecylerView.hideEmptyView();
        if (isRefresh) {
            mRecylerView.setRefreshing(true);
        } else {
            mRecylerView.showLoadMore();
        }
        HttpUtil.getInstance().postData("getMyOrToMeReplyList", params,
                CommentIssueListEntity.class, new HttpResultObserver<HttpResultEntity<CommentIssueListEntity>>() {

                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Responses can arrive after the view or activity is gone, and then the
                        // callback touches nothing.
                        if (isViewDestroyed()) {
                            return;
                        }
                        if (getActivity() == null || getActivity().isFinishing() || mRecylerView == null) {
                            return;
                        }
                        finishLoading(isRefresh);
                        // Items already shown stay in place after a failed page; the error view
                        // appears only when the list is empty.
                        if (EmptyUtils.isListEmpty(adapter.getData())) {
                            mRecylerView.showErrorView(getContext().getString(R.string.text_empty_of_issue));
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<CommentIssueListEntity> entity) {
                        super.onSuccess(entity);
                        if (isViewDestroyed()) {
                            return;
                        }
                        if (getActivity() == null || getActivity().isFinishing() || mRecylerView == null) {
                            return;
                        }
                        finishLoading(isRefresh);
                        if (entity != null && entity.getObject() != null) {
                            CommentIssueListEntity data = entity.getObject();
                            // A refresh replaces the list and a load-more appends to it; either
                            // way the new cursor is taken only if it is positive.
                            if (isRefresh) {
                                adapter.setData(data.getReply_list());
                            } else {
                                adapter.addData(data.getReply_list());
                            }
                            if (data.getLast_id() > 0) {
                                lastId = data.getLast_id();
                            }
                        }
                        // The empty view follows the adapter's total contents, so a load-more that
                        // returns nothing still keeps earlier items on screen.
                        if (EmptyUtils.isListEmpty(adapter.getData())) {
                            mRecylerView.showEmptyView(getContext().getString(R.string.text_empty_of_comment), R.mipmap.rmt_ic_comment_empty);
                        } else {
                            mRecylerView.hideEmptyView();
                        }
                    }
                });
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent event) {
        refreshData();
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString(EXTRA_TITLE);
            accountId = bundle.getLong(EXTRA_ACCOUNT_ID);
        }
    }
}
