/*
 * System notice tab of the user message list. It loads notices from getSysnotice using page
 * numbers, 15 per page. loadData always requests page 1, replaces the list and resets the page
 * counter. onRefreshComplete advances the counter, requests that page and appends the result, and
 * steps the counter back on failure. assignItemTypes gives every notice a view type before it
 * reaches the adapter. Neither request sends a user id.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.text.TextUtils;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.UserMessageEntity;
import cn.pelnevik.www.covermedia.helper.UserMessageHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 用户消息界面 -> 消息列表 -> Tab: 系统消息
 */

public class SysNoticeFragment extends UserMessageFragment {

    // 根据内容分配 item type
    private void assignItemTypes(List<UserMessageEntity> data) {
        if (EmptyUtils.isListEmpty(data)) {
            return;
        }

        for (UserMessageEntity item : data) {

            // Type id 1 always maps to 111. Other notices map to 110 when both sys_content and a
            // news image are present, and to 109 otherwise. For example, type id 2 with content
            // but no image gets 109, and so does a notice with no content at all.
            if (item.getTypeId() != 1) {
                if (!TextUtils.isEmpty(item.getSys_content())) {
                    if (TextUtils.isEmpty(item.getNewsImageUrl())) {
                        item.setType(109);
                        continue;
                    }

                }
                if (!TextUtils.isEmpty(item.getSys_content())) {
                    if (!TextUtils.isEmpty(item.getNewsImageUrl())) {
                        item.setType(110);
                        continue;
                    }
                }
                item.setType(109);
                continue;

            }
            item.setType(111);
        }
    }

    @Override
    protected void resetPaging() {
        switchHostTab(2);
    }

    @Override
    protected int getEmptyImageRes() {
        return R.mipmap.rmt_ic_user_msg_no_notify;
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.user_empty_notify);
    }

    @Override
    protected long parseLastId(List<UserMessageEntity> data) {
        // 这里是最小ID, 要再遍历一次.
        if (EmptyUtils.isListEmpty(data)) {
            // Returns the smallest sys_id, skipping null items in the loop, or -1 for a null or
            // empty list. Ids 8, 3 and 5 give 3.
            return -1;
        } else {
            long id = data.get(0).getSys_id();
            for (UserMessageEntity item : data) {
                if (item != null && id > item.getSys_id()) {
                    id = item.getSys_id();
                }
            }
            return id;
        }
    }

    @Override
    protected int getPageSize() {
        // Uses the stored unread notification count as the page size, though both requests here
        // send a fixed 15.
        return UserMessageHelper.getNotifyUnreadCount(getActivity());
    }

    @Override
    protected void initSource() {
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.NOTIFICATION_PAGE_IN_MY_MESSAGE;
    }

    /**
     * Number of the last page requested. It starts at 1 to match loadData, so the first load-more
     * asks for page 2.
     */
    private int page = 1;
    @Override
    protected void onRefreshComplete() {
        // The counter moves before the request, so the request carries the new page number.
        page++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_size", 15);
        map.put("page", page);

        if (mSuperRecyclerView != null) {
            // 底部loading
            mSuperRecyclerView.showLoadMore();
        }

        HttpUtil.getInstance().postData("getSysnotice", map, UserMessageEntity.class, new HttpResultObserver<HttpResultEntity<UserMessageEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<UserMessageEntity> e) {
                super.onSuccess(e);

                if (isViewDestroyed()) {
                    return;
                }

                if (mSuperRecyclerView != null) {
                    mSuperRecyclerView.finishLoadMore();
                }

                if (e != null && e.getObject() != null && e.getObject().getSys_list() != null) {

                    List<UserMessageEntity> data = e.getObject().getSys_list();
                    assignItemTypes(data);

                    adapter.appendItems(data);

                    // An empty page keeps the advanced counter and shows a "no more" toast through
                    // the application context.
                    if (EmptyUtils.isListEmpty(data)) {
                        ToastUtils.showToast(getContext().getApplicationContext(), R.string.no_more, true);
                    }
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);

                if (isViewDestroyed()) {
                    return;
                }

                // Steps back so the next attempt asks for the same page. From page 2, a failure
                // returns the counter to 1 and the retry requests 2 again.
                page--;

                if (mSuperRecyclerView != null) {
                    mSuperRecyclerView.showLoadFailed();
                    mSuperRecyclerView.finishLoadMore();
                }

            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_size", 15);
        map.put("page", 1);

        if (mSuperRecyclerView != null) {
            mSuperRecyclerView.setRefreshing(true);
        }

        HttpUtil.getInstance().postData("getSysnotice", map, UserMessageEntity.class, new HttpResultObserver<HttpResultEntity<UserMessageEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<UserMessageEntity> e) {
                super.onSuccess(e);

                if (isViewDestroyed()) {
                    return;
                }

                List<UserMessageEntity> tempData = null;
                if (e != null && e.getObject() != null) {
                    tempData = e.getObject().getSys_list();
                    assignItemTypes(tempData);

                    // The counter is reset only when the response carries an object. A null object
                    // leaves it where load-more left it.
                    page = 1;
                }

                // Also called with null when the response is empty, which leaves the display to
                // the base class.
                showItems(tempData);
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);

                if (isViewDestroyed()) {
                    return;
                }

                // The failure footer is shown even if earlier items are listed, and a failed
                // first-page load does not change the counter.
                if (mSuperRecyclerView != null) {
                    mSuperRecyclerView.showLoadFailed();
                }

            }

            @Override
            protected void onFinish() {
                super.onFinish();

                if (mSuperRecyclerView != null) {
                    mSuperRecyclerView.setRefreshing(false);
                }

                // The refresh state and the progress view are cleared here so success and failure
                // end the same way.
                AuxViewManager.getInstance().removeProgressView(getContext());
            }
        });

    }

}
