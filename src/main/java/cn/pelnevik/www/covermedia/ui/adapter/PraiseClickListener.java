/*
 * The constructor used fixes the mode: either the card pair or the share pair is set, and the
 * other pair is left null. onClick branches on shareHolder. Both result callbacks receive this
 * listener and read its fields back, so the fields are final and visible within the package.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.CommentIssueEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsDetailEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;

import java.util.HashMap;

/**
 * Praise taps of two lists. On a comment card of "my comments" (holder/entity), the request sends
 * the current praised state and PraiseResultCallback flips it only on success. On the share row of
 * a news detail (shareHolder/newsDetail), PraiseCallback applies the result.
 */
class PraiseClickListener implements View.OnClickListener{

    /**
     * Set only by the card constructor. PraiseResultCallback reads it without a null check, so
     * that callback must only be created on the card path.
     */
    final MyCommentIssumeAdapter.BaseMyCommentIssueViewHolder holder;
    final CommentIssueEntity entity;
    final NewsDetailRecyclerViewAdapter.ShareHolder shareHolder;
    final NewsDetailEntity newsDetail;

    PraiseClickListener(MyCommentIssumeAdapter.BaseMyCommentIssueViewHolder holder, CommentIssueEntity entity){
        this.holder=holder;
        this.entity=entity;
        this.shareHolder = null;
        this.newsDetail = null;
    }

    PraiseClickListener(NewsDetailRecyclerViewAdapter.ShareHolder shareHolder, NewsDetailEntity newsDetail) {
        this.holder = null;
        this.entity = null;
        this.shareHolder = shareHolder;
        this.newsDetail = newsDetail;
    }

    @Override
    public void onClick(View v) {
        // A non-null shareHolder marks the news-detail mode. Otherwise holder and entity are set.
        if (shareHolder != null) {
            praiseNews();
            return;
        }
        // The tap is recorded before the request is sent, with the reply id as commentId.
        HashMap<String,Object> mapData = new HashMap<>();
        mapData.put("commentId",entity.getFirst_reply_id());
        RecordManager.recordWithOps(RecordManager.getCurrentWhere(),RecordManager.Action
                .CLICK_PRAISE_IN_MY_PUBLISH_COMMENT_PAGE_CARD,mapData);
        //entity.getKind()代表评论的类型，请求服务器需要传递数据
        NewsActionHelper.getInstance().sendPraiseReply(entity.getFirst_reply_id(),
                entity.is_praised(), new PraiseResultCallback(this),entity.getKind());
    }

    private void praiseNews() {
        // Already-praised news is ignored, so this path can only add a praise. The is_praise value
        // passed below is therefore always false.
        if(newsDetail.dynamicInfo.is_praise) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("newsId", newsDetail.news_id);
        RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_PRAISE_IN_NORMAL_NEWS_DETAIL, map);
        shareHolder.praise(newsDetail.news_id, newsDetail.dynamicInfo.is_praise, new PraiseCallback(PraiseClickListener.this));
    }
}
