/*
 * Binds one entry of a tip's replies into three text views. Call setAdviseInfo before
 * bindPosition: bindPosition reads the reply at the given index from the stored tip.
 */
package cn.pelnevik.business.advise.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.core.base.view.holder.BaseViewHolder;
import app.pipe.PipeRegistry;
import app.resources.drawable.AdviseService;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;

import com.aheading.news.langzhong.R;

/**
 * One reply under a tip: who answered, when, and what.
 */
public class AdviseDetailReplyViewHolder extends BaseViewHolder {
    private final TextView tvName;
    private final TextView tvDate;
    private final TextView tvContent;
    private NewsAdviseInfoEntity info;

    public AdviseDetailReplyViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_reply_name);
        tvDate = itemView.findViewById(R.id.tv_clue_reply_date);
        tvContent = itemView.findViewById(R.id.tv_clue_reply_content);
    }

    public void setAdviseInfo(NewsAdviseInfoEntity info) {
        this.info = info;
    }

    public void bindPosition(int position) {
        // Returns early when no tip is set, the tip has no replies, or the index is past the end,
        // leaving the views showing whatever they held before.
        if (info == null || info.getReplies() == null || position >= info.getReplies().size()) {
            return;
        }
        NewsAdviseInfoEntity.ReplyInfo reply = info.getReplies().get(position);
        tvName.setText(TextUtils.isEmpty(reply.getReply_org()) ? "" : reply.getReply_org());
        // The reply time is formatted by the AdviseService that PipeRegistry returns, looked up
        // again on every bind.
        tvDate.setText(PipeRegistry.getPipe(AdviseService.class).formatTime(reply.getReply_time()));
        tvContent.setText(reply.getReply_content());
    }
}
