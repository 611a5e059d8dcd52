/*
 * Reply tab of the user message list. It loads replies to the logged-in user from
 * getMyOrToMeReplyList with type 1 and converts each server reply into a UserMessageEntity with a
 * view type. The first load and load-more both go through loadReplyList. Its isRefresh flag
 * decides whether last_id is sent, whether the list is replaced or appended to, and which loading
 * indicator is started and stopped. lastId holds the server's paging cursor between calls. Replies
 * of unsupported kinds are dropped during conversion, so a page can show fewer items than the
 * server returned.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.CommentIssueEntity;
import cn.pelnevik.www.covermedia.data.entity.CommentIssueListEntity;
import cn.pelnevik.www.covermedia.data.entity.UserMessageEntity;
import cn.pelnevik.www.covermedia.helper.UserMessageHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的评论的碎片
 */

public class ReplyMessageFragment extends UserMessageFragment {
    @Override
    protected int getEmptyImageRes() {
        return R.mipmap.rmt_ic_user_msg_no_comment;
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.user_empty_comment);
    }

    /**
     * Returns the smallest replyme_id in the list, or -1 for a null or empty list. For ids 30, 12
     * and 25 the loop ends at 12.
     */
    @Override
    protected long parseLastId(List<UserMessageEntity> data) {
        // 这里是最小ID, 要再遍历一次.
        if (EmptyUtils.isListEmpty(data)) {
            return -1;
        } else {
            long id = data.get(0).getReplyme_id();
            for (UserMessageEntity item : data) {
                if (id > item.getReplyme_id()) {
                    id = item.getReplyme_id();
                }
            }
            return id;
        }
    }

    @Override
    protected int getPageSize() {
        // Uses the stored unread comment count as the page size.
        return UserMessageHelper.getCommentUnreadCount(getActivity());
    }

    @Override
    protected void initSource() {
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.COMMENT_PAGE_IN_MY_MESSAGE;
    }

    @Override
    protected void resetPaging() {
        switchHostTab(0);
    }

    @Override
    protected void onRefreshComplete() {
        // Load-more path: keeps the current list and appends the next page.
        loadReplyList(false);
    }

    @Override
    protected void loadData() {
        // Initial or pull-down load, which replaces the list.
        loadReplyList(true);
    }

    private void loadReplyList(final boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginManager.getInstance().getLoginResult().getUser_id());
        map.put("page_size", getEffectivePageSize());
        // A refresh leaves out last_id so the first page is fetched. Load-more continues from the
        // cursor of the last successful call.
        if (!isRefresh) {
            map.put("last_id", lastId);
        }
        map.put("type", 1);

        // Without a list view, no request is sent and nothing changes.
        if (mSuperRecyclerView == null) {
            return;
        }

        mSuperRecyclerView.hideEmptyView();

        if (isRefresh) {
            mSuperRecyclerView.setRefreshing(true);
        } else {
            // 底部loading
            mSuperRecyclerView.showLoadMore();
        }

        HttpUtil.getInstance().postData("getMyOrToMeReplyList", map, CommentIssueListEntity.class, new HttpResultObserver<HttpResultEntity<CommentIssueListEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<CommentIssueListEntity> entity) {
                super.onSuccess(entity);
                if (isViewDestroyed()) {
                    return;
                }
                // 总是要将加载完成通知给容器
                if (isRefresh) {
                    mSuperRecyclerView.setRefreshing(false);
                } else {
                    mSuperRecyclerView.finishLoadMore();
                }
                if (entity != null && entity.getObject() != null) {
                    CommentIssueListEntity list = entity.getObject();
                    if (isRefresh) {
                        // 下拉刷新
                        if (EmptyUtils.isListEmpty(list.getReply_list())) {
                            // An empty refresh still clears the list through showItems, and it
                            // returns before lastId is touched.
                            showItems(new ArrayList<UserMessageEntity>());
                            return;
                        } else {
                            showItems(convertReplies(list.getReply_list()));
                        }
                    } else {
                        // 底部加载
                        if (EmptyUtils.isListEmpty(list.getReply_list())) {
                            // An empty next page appends nothing and leaves lastId as it is, so
                            // the next scroll repeats the same request.
                            return;
                        } else {
                            adapter.appendItems(convertReplies(list.getReply_list()));
                        }
                    }

                    // 设置ID
                    lastId = list.getLast_id();
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (isViewDestroyed()) {
                    return;
                }
                // 总是要将加载完成通知给容器
                if (isRefresh) {
                    mSuperRecyclerView.setRefreshing(false);
                } else {
                    mSuperRecyclerView.finishLoadMore();
                }

                // Only an empty adapter switches to the empty view. A failed load-more over
                // existing items leaves them visible.
                if (EmptyUtils.isListEmpty(adapter.getItems())) {
                    // 判断如果返回空, 则使用空显示
                    // 空显示
                    mSuperRecyclerView.showEmpty(getEmptyText(), getEmptyImageRes());
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    private List<UserMessageEntity> convertReplies(List<CommentIssueEntity> replyList) {
        List<UserMessageEntity> data = new ArrayList<>();
        // Every branch that keeps the reply assigns type before it is used. Unsupported kinds hit
        // continue and produce no entity.
        int type;

        for (CommentIssueEntity reply : replyList) {
            UserMessageEntity messageEntity = new UserMessageEntity();

            messageEntity.setKind(reply.getKind());

            messageEntity.setFlag(reply.getFlag());
            // Kind 1 maps to view type 107 and kind 4 to 115. Kind 5 maps to 114 for a first reply
            // and 113 otherwise, so kind 5 with isFirst_reply false becomes 113.
            if (reply.getKind() == 1) {
                type = 107;
            } else if (reply.getKind() == 5) {
                if (reply.isFirst_reply()) {
                    type = 114;
                } else {
                    type = 113;
                }
            } else if (reply.getKind() == 4) {
                type = 115;
            } else {
                // 其他类型不显示
                continue;
            }

            messageEntity.setType(type);

            // 第一条评论, 是别人的评论
            messageEntity.setReplyMeAvatarUrl(reply.getFirst_user_avatr());
            messageEntity.setReplyNickName(reply.getFirst_user_nickname());
            messageEntity.setReplyMeContent(reply.getFirst_reply_content());
            messageEntity.setReplyme_deleted(reply.isFirst_reply_deleted());
            messageEntity.setReplyme_id(reply.getFirst_reply_id());
            messageEntity.setReplyMeTime(reply.getFirst_reply_time());
            messageEntity.setReplyme_userid(reply.getFirst_user_id());

            // 第二条评论, 是我的评论
            messageEntity.setMyComment(reply.getSecond_reply_content());
            messageEntity.setMyCommentDelete(reply.isParent_discuss_deleted());

            // 新闻图片
            messageEntity.setNewsImageUrl(reply.getImg_url());

            // 新闻标题
            messageEntity.setNewsTitle(reply.getNews_title());

            // 新闻是删除的
            messageEntity.setNews_id(reply.getNews_id());
            messageEntity.setNews_deleted(reply.isNews_deleted());

            messageEntity.setFirst_id(reply.getFirst_id());
            // Adding the entity before the remaining setters does no harm. The list holds the same
            // object, so the topic, dynamic, audio and video fields set below still appear in it.
            data.add(messageEntity);

            // 话题
            messageEntity.setTopic_id(reply.getTopic_id());
            messageEntity.setTopic_title(reply.getTopic_title());

            // 动态
            messageEntity.setDynamic_id(reply.getDynamic_id());
            messageEntity.setDynamic_title(reply.getDynamic_title());
            messageEntity.setDynamic_deleted(reply.isDynamic_deleted());
            messageEntity.setTopic_img_url(reply.getTopic_img_url());

            // 音频 id 名称 是否已删除
            messageEntity.setAudio_id(reply.getAudio_id());
            messageEntity.setAudio_title(reply.getAudio_title());
            messageEntity.setAudio_deleted(reply.isAudio_deleted());
            messageEntity.setIs_video(reply.getIs_video());

            // Video detail and label kind are copied over unchanged for the item views.
            messageEntity.setVideo_detail(reply.getVideo_detail());
            messageEntity.setLabelKind(reply.getLabel_kind());
        }
        return data;
    }
}
