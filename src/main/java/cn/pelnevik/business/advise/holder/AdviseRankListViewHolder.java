/*
 * Fills a ranking row from its zero-based position and entity. Positions 0 to 2 show a medal
 * background with no text; later positions show a one-based number. The avatar loads through the
 * shared ImageLoader, with the default avatar both as placeholder and on error.
 */
package cn.pelnevik.business.advise.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.base.view.holder.BaseViewHolder;
import cn.pelnevik.business.advise.data.NewsAdviseRankInfoEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;

import com.aheading.news.langzhong.R;

/**
 * A row of the politics ranking: place (the first three as medals), respondent and reply count.
 */
public class AdviseRankListViewHolder extends BaseViewHolder {
    private final TextView tvRankNo;
    private final ImageView ivRankHead;
    private final TextView tvName;
    private final TextView tvReplyTimes;

    public AdviseRankListViewHolder(View itemView) {
        super(itemView);
        tvRankNo = itemView.findViewById(R.id.tv_rank_no);
        ivRankHead = itemView.findViewById(R.id.iv_rank_head);
        tvName = itemView.findViewById(R.id.tv_advise_rank_name);
        tvReplyTimes = itemView.findViewById(R.id.tv_advise_reply_times);
    }

    public void bindRank(int position, NewsAdviseRankInfoEntity entity, int count) {
        int[] medals = {R.mipmap.advise_icon_rank1, R.mipmap.advise_icon_rank2, R.mipmap.advise_icon_rank3};
        if (position < medals.length) {
            // Rows are reused, so each branch resets what the other one set: the medal branch
            // clears any number, and the number branch removes any medal. For example, position 3
            // shows "4" with no background, and position 0 shows the first medal with empty text.
            tvRankNo.setText("");
            tvRankNo.setBackgroundResource(medals[position]);
        } else {
            tvRankNo.setText(String.valueOf(position + 1));
            tvRankNo.setBackground(null);
        }
        ImageLoader.getInstance().loadNoTransition(itemView.getContext(), entity.getAvatar(), ivRankHead,
                R.mipmap.advise_rmt_ic_avatar_default, R.mipmap.advise_rmt_ic_avatar_default);
        tvName.setText(entity.getName());
        tvReplyTimes.setText(String.valueOf(entity.getReply_count()));
    }
}
