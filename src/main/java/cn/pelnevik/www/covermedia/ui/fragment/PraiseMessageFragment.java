/*
 * Praise tab of the user message list. It fetches praises given to the logged-in user from
 * getAllPraiseToMe and pages through them with a cursor kept in lastId. loadData fetches the first
 * page, replaces the list through showItems and resets the cursor. onRefreshComplete fetches the
 * page after that cursor and appends it. Every item is tagged with view type 108 before it reaches
 * the adapter, and the overrides supply the empty-state resources, the tracking location and host
 * tab 1.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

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
import app.social.core.LoginManager;

import java.util.HashMap;
import java.util.List;

/**
 * 点赞消息界面 -> 消息列表 -> 点赞
 */

public class PraiseMessageFragment extends UserMessageFragment {
    @Override
    protected int getEmptyImageRes() {
        return R.mipmap.rmt_ic_user_msg_empty_praise;
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.user_empty_thumb);
    }

    /**
     * Returns the cursor kept by the request callbacks and does not look at the passed list.
     */
    @Override
    protected long parseLastId(List<UserMessageEntity> data) {
        return lastId;
    }

    @Override
    protected int getPageSize() {
        // Uses the stored unread praise count as the page size instead of a fixed number.
        return UserMessageHelper.getThumbUnreadCount(getActivity());
    }

    @Override
    protected void initSource() {
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.PRAISE_PAGE_IN_MY_MESSAGE;
    }

    @Override
    protected void resetPaging() {
        switchHostTab(1);
    }

    /**
     * 设置item的type
     *
     * @param data     数据
     * @param itemType type类型
     */
    private void setItemType(List<UserMessageEntity> data, int itemType) {
        // A null or empty list is left alone, so callers can pass the raw server list.
        if (EmptyUtils.isListEmpty(data)) {
            return;
        }

        for (UserMessageEntity item : data) {
            item.setType(itemType);
        }
    }

    @Override
    protected void onRefreshComplete() {
        // Despite its name, this method loads the next page. It sends the cursor as praise_id, a
        // fixed page size of 15 and the logged-in user's id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_size", 15);
        map.put("praise_id", lastId);
        map.put("user_id", LoginManager.getInstance().getLoginResult().getUser_id());

        if (mSuperRecyclerView != null) {
            // 底部loading
            mSuperRecyclerView.showLoadMore();
        }

        HttpUtil.getInstance().postData("getAllPraiseToMe", map, UserMessageEntity.class, new HttpResultObserver<HttpResultEntity<UserMessageEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<UserMessageEntity> e) {
                super.onSuccess(e);

                if (isViewDestroyed()) {
                    return;
                }

                mSuperRecyclerView.finishLoadMore();

                // The list is appended only when it is present. An empty page shows a "no more"
                // toast and keeps lastId, so the next scroll asks for the same cursor again. A
                // non-empty page moves lastId to the server's last_praise_id.
                if (e != null && e.getObject() != null && e.getObject().getPraise_list() != null) {
                    List<UserMessageEntity> list = e.getObject().getPraise_list();

                    setItemType(list, 108);
                    adapter.appendItems(list);

                    if (EmptyUtils.isListEmpty(list)) {
                        ToastUtils.showToast(getContext(), R.string.no_more, true);
                    } else {
                        lastId = e.getObject().getLast_praise_id();
                    }
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (mSuperRecyclerView != null) {
                    // Shows the failure footer and ends the load-more state. The cursor is
                    // untouched, so a retry asks for the same page.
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
        // The first page sends no praise_id, so the request carries no cursor.
        map.put("page_size", getEffectivePageSize());
        map.put("user_id", LoginManager.getInstance().getLoginResult().getUser_id());

        if (mSuperRecyclerView != null) {
            mSuperRecyclerView.setRefreshing(true);
        }

        HttpUtil.getInstance().postData("getAllPraiseToMe", map, UserMessageEntity.class, new HttpResultObserver<HttpResultEntity<UserMessageEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<UserMessageEntity> e) {
                super.onSuccess(e);

                if (isViewDestroyed()) {
                    return;
                }

                List<UserMessageEntity> tempData = null;
                // The first page replaces the list, so the cursor is reset with it.
                lastId = 0;
                if (e != null && e.getObject() != null) {
                    UserMessageEntity list = e.getObject();
                    tempData = list.getPraise_list();
                    setItemType(tempData, 108);

                    // lastId moves only when the page has items. An empty first page leaves the
                    // cursor reset.
                    if (!EmptyUtils.isListEmpty(tempData)) {
                        lastId = list.getLast_praise_id();
                    }
                }

                // Runs even when the response or its list is null, and then passes null so the
                // base class decides what to show.
                showItems(tempData);
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);

                if (isViewDestroyed()) {
                    return;
                }

                // The empty view appears only when nothing is listed yet, so a failed reload keeps
                // earlier items on screen.
                if (EmptyUtils.isListEmpty(adapter.getItems())) {
                    // 空显示
                    mSuperRecyclerView.showEmpty(getEmptyText(), getEmptyImageRes());
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                if (mSuperRecyclerView != null) {
                    mSuperRecyclerView.setRefreshing(false);
                }

                // Clearing the refresh state and the progress view in onFinish covers both the
                // success path and the failure path.
                AuxViewManager.getInstance().removeProgressView(getContext());
            }
        });
    }
}
