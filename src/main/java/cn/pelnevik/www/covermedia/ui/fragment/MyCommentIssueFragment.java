/*
 * Lists comment replies from "getMyOrToMeReplyList", 20 per page, in the list view provided by
 * BaseIssueFragment. readArguments reads the title and account id that newInstance stores.
 * loadData either replaces the list (refresh) or appends to it, using page as the cursor. page
 * moves only when the server returns a positive last_id. A DynamicDeleteEvent reloads the list.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.CommentIssueListEntity;
import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.ui.adapter.MyCommentIssumeAdapter;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCommentIssueFragment extends BaseIssueFragment {
    /**
     * Created in initViews. Both request callbacks read it, so it has to exist before any load
     * finishes.
     */
    MyCommentIssumeAdapter commentAdapter;

    public static BaseIssueFragment newInstance(String name, long issueId) {
        Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", name);
        args.putLong("EXTRA_ACCOUNT_ID", issueId);
        MyCommentIssueFragment fragment = new MyCommentIssueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View rootView) {
        // The adapter is created and attached before super.initViews, so commentAdapter is not
        // null by the time the base setup runs.
        commentAdapter = new MyCommentIssumeAdapter(mRecylerView, getFragmentManager());
        mRecylerView.setAdapter(commentAdapter);
        super.initViews(rootView);
    }

    @Override
    protected void loadData(final boolean refresh) {
        super.loadData(refresh);
        HashMap<String, Object> parameters = new HashMap<>();
        // An issueId of 0 sends no account_id filter at all.
        if (issueId != 0)
            parameters.put("account_id", issueId);
        parameters.put("page_size", 20);
        // A refresh leaves out last_id. Later pages send the stored page value as the cursor.
        if (!refresh)
            parameters.put("last_id", page);
        parameters.put("type", 0);
        // The parameters are already built, but with no list view the method returns before any
        // request is sent.
        if (mRecylerView==null){
            return;
        }
        mRecylerView.hideEmptyView();
        if (refresh) {
            mRecylerView.setRefreshing(true);
        } else
            mRecylerView.startLoadMore();
        HttpUtil.getInstance().postData("getMyOrToMeReplyList", parameters, CommentIssueListEntity.class, new HttpResultObserver<HttpResultEntity<CommentIssueListEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (isViewDestroyed()){
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()||mRecylerView==null)
                    return;
                stopLoading(refresh);
                // On failure, items that are already loaded stay visible. The empty text appears
                // only when the adapter holds nothing.
                if (EmptyUtils.isListEmpty(commentAdapter.getData())) {
                    mRecylerView.showEmptyText(getContext().getString(R.string.text_empty_of_issue));
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<CommentIssueListEntity> object) {
                super.onSuccess(object);
                if (isViewDestroyed()){
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()||mRecylerView==null)
                    return;
                stopLoading(refresh);
                if (object != null && object.getObject() != null) {
                    CommentIssueListEntity entity = object.getObject();//获取列表
                    if (refresh)
                        commentAdapter.setData(entity.getReply_list());
                    else
                        commentAdapter.addData(entity.getReply_list());
                    // Example: if page is 57 and the response has last_id 0, page stays 57, so the
                    // next load-more sends the same cursor again.
                    if (entity.getLast_id() > 0)
                        page = entity.getLast_id();
                }
                // The empty image is chosen after every successful response, so a refresh that
                // returns nothing also shows it.
                if (EmptyUtils.isListEmpty(commentAdapter.getData())) {
                    mRecylerView.showEmptyImage(getContext().getString(R.string.text_empty_of_issue), R.mipmap.rmt_ic_comment_empty);
                } else {
                    mRecylerView.hideEmptyView();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent event){
        // Any deletion event reloads the list through refresh().
        refresh();
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle data = getArguments();
        if (data != null) {
            issueName = data.getString("EXTRA_TITLE");
            // getLong returns 0 when the key is missing, and loadData treats 0 as no account
            // filter.
            issueId = data.getLong("EXTRA_ACCOUNT_ID");
        }
    }
}
