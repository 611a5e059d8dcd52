package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.CommentIssueEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;

import java.util.HashMap;

/**
 * Captures the holder and the entity present at bind time. The request sends the current praised
 * state, and the callback flips it only on success.
 */
class PraiseClickListener implements View.OnClickListener{

    final MyCommentIssumeAdapter.BaseMyCommentIssueViewHolder holder;
    final CommentIssueEntity entity;

    PraiseClickListener(MyCommentIssumeAdapter.BaseMyCommentIssueViewHolder holder, CommentIssueEntity entity){
        this.holder=holder;
        this.entity=entity;
    }

    @Override
    public void onClick(View v) {
        // The click is recorded before the request goes out, whatever its result.
        HashMap<String,Object> mapData = new HashMap<>();
        mapData.put("commentId",entity.getFirst_reply_id());
        RecordManager.recordWithOps(RecordManager.getCurrentWhere(),RecordManager.Action
                .CLICK_PRAISE_IN_MY_PUBLISH_COMMENT_PAGE_CARD,mapData);
        //entity.getKind()代表评论的类型，请求服务器需要传递数据
        NewsActionHelper.getInstance().sendPraiseReply(entity.getFirst_reply_id(),
                entity.is_praised(), new PraiseResultCallback(this),entity.getKind());
    }
}
