/*
 * Presents comments in night colours by reusing the comment adapter and overriding its holders.
 * The constructor switches the inherited item decoration to night mode. onCreateViewHolder picks a
 * sub-comment or top-level holder by view type. Each holder recolours its views after the parent's
 * bindComment, so the night values are the ones left on screen.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class DarkCommentRecyclerViewAdapter  extends CommentRecyclerViewAdapter  {
    public DarkCommentRecyclerViewAdapter(SuperRecyclerView mRecyclerView, int sourceType, long articleId) {
        super(mRecyclerView, sourceType, articleId);
        itemDecoration.setNightMode(true);
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ButterKnifeHolder holder = null;
        // -1001: sub comment row
        if (viewType == -1001){
            holder = new DarkCommentSubHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_sub_item_news_comment,null));
        } else{
            holder =  new DarkCommentHolder(LayoutInflater.from(getContext()).inflate(R.layout. vw_item_news_comment,null));
        }
        return holder;
    }

    class DarkCommentHolder extends CommentHolder {
        @BindView(R.id.divider)
         View divider;

        DarkCommentHolder(View itemView) {
            super(itemView);
        }

        /**
         * Puts the praise icon on the right side of the count text. Only the icon changes with
         * isPraised; the text colour is the same night grey in both states.
         */
        @Override
        protected void updatePraiseStyle(boolean isPraised, Context context) {
            int drawableRes;
            if (isPraised) {
                drawableRes = R.mipmap.comment_thumbed;

            } else {
                drawableRes = R.mipmap.comment_thumb_night;
            }
            thumbComent.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
            thumbComent.setTextColor(context.getResources().getColor(R.color.b4_night));
        }

        @Override
        public void bindComment(Comment comment) {
            // Runs the parent bind first, so these colour calls come last and override any colours
            // it sets.
            super.bindComment(comment);
            mContent.setTextColor(itemView.getContext().getResources().getColor(R.color.b2_night));
            mNickname.setTextColor(itemView.getContext().getResources().getColor(R.color.b3_night));
            mTime.setTextColor(itemView.getContext().getResources().getColor(R.color.b4_night));

            divider.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.g2_night));

        }
    }

    /**
     * Sub comments reuse the top-level night styling and add a filled background behind mLayout.
     */
    class DarkCommentSubHolder extends DarkCommentHolder {
        DarkCommentSubHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindComment(Comment comment) {
            super.bindComment(comment);
            mLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.comment_fill_night));
        }
    }
}
