/*
 * Lists a CommentList through an Android BaseAdapter. Comments where isFirstComment() is true use
 * vw_item_event_comment rows with ViewHolder; the others use vw_sub_item_event_comment rows with
 * SubViewHolder. getView reuses or inflates a row and hands it to bindView. bindView fills the
 * holder, attaches a new CommentActionHandler for the praise and delete buttons, sets the divider
 * from the next comment, and reports row taps to the CommentItemListener. sendPraise and
 * readComment pass praise and delete actions on to NewsActionHelper. The constructor's mode is
 * stored in a static field shared by every instance and decides whether delete buttons appear.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.social.core.LoginManager;
import app.common.base.util.theme.NightModeUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.widget.floating.FloatingText;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;

import com.aheading.news.langzhong.R;

public class CommentAdapter extends BaseAdapter {
    protected Context context;
    /**
     * While this is null, item-click and deletion reports are skipped. bindView and
     * DeleteConfirmListener check it before each call.
     */
    protected CommentItemListener listener;
    /**
     * Null until setComments. getCount treats null as empty, but getItemViewType and getView index
     * it directly, so it must be set before the list asks for rows.
     */
    protected CommentList comments;
    /**
     * One floating text shared by all rows of this adapter. CommentActionHandler sets its text and
     * shows it over the tapped count.
     */
    FloatingText praiseAnimator;
    /**
     * Static, so constructing any CommentAdapter changes the mode seen by every ViewHolder of
     * every instance. Mode 2 hides all delete buttons.
     */
    protected static int commentMode;

    public CommentAdapter(Context context, int mode) {
        this.context = context;
        // The context is cast to Activity, so the adapter must be created with an Activity context
        // or the cast throws ClassCastException.
        FloatingText.FloatingTextBuilder actionBuilder = new FloatingText
                .FloatingTextBuilder((Activity) context);
        actionBuilder.setTextColor(Color.RED);
        actionBuilder.setTextSize(context.getResources().getDimensionPixelSize(R
                .dimen.trans_font_size));
        actionBuilder.setOffsetY(0 - context.getResources().getDimensionPixelSize(R
                .dimen.trans_y_offset));
        actionBuilder.setText("+1");
        praiseAnimator = actionBuilder.build();
        commentMode = mode;
    }

    /**
     * Asks NewsActionHelper to delete the reply with this reply_id; null is ignored.
     * DeleteConfirmListener calls this before removing the row from the list.
     */
    public void readComment(Comment reply) {
        if (reply != null) {
            NewsActionHelper.getInstance().deleteReply(reply.reply_id);
        }
    }

    /**
     * Row holder for non-first comments. It adds divider2, which takes the place of the normal
     * divider.
     */
    static class SubViewHolder extends ViewHolder {

        @BindView(R.id.divider2)
        View divider2;

        SubViewHolder(View source) {
            super(source);
        }

        /**
         * When a divider is wanted, mDivider becomes INVISIBLE (keeping its space) and divider2
         * shows. Otherwise mDivider shows and divider2 is GONE.
         */
        @Override
        public void setDividerVisible(boolean visible) {
            if (visible) {
                mDivider.setVisibility(View.INVISIBLE);
                divider2.setVisibility(View.VISIBLE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
                divider2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds one comment row's views. The constructor binds them from the row, so every annotated
     * id must exist in the layout.
     */
    static class ViewHolder {
        @BindView(R.id.avatar)
        ImageView mAvatar;
        @BindView(R.id.nickname)
        TextView mNickname;
        @BindView(R.id.time)
        TextView mTime;

        @BindView(R.id.content)
        TextView mContent;

        @BindView(R.id.divider)
        View mDivider;
        @BindView(R.id.layout)
        RelativeLayout mLayout;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.thumb_comment)
        TextView thumbComent;

        ViewHolder(View source) {
            ButterKnife.bind(this, source);
        }

        public void bind(Comment comment, Context context, CommentActionListener listener) {
            // When first_id equals reply_id, the avatar is shown and the content is used as is.
            // Any other comment hides the avatar and gets the prefix 回复@, the reply_nickname and a
            // colon: reply_nickname A and content hi give 回复@A:hi.
            if (comment.first_id == comment.reply_id) {
                mAvatar.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadNoTransition(context, comment.avatar, mAvatar, R
                        .mipmap.rmt_ic_avatar_default_in_profile, R.mipmap
                        .rmt_ic_avatar_default_in_profile);
                mContent.setText(comment.content);
            } else {
                mAvatar.setVisibility(View.GONE);
                mContent.setText("回复@" + comment.reply_nickname + ":" + comment.content);
            }
            mNickname.setText(comment.nickname);
            mTime.setText(DateUtils2.formatRelativeTime(comment.happen_time));
            setPraisedState(comment.is_praise, context);
            // A formatted count that trims to "0" is replaced by an empty string, so zero praises
            // show no number.
            String count = NumberFormatUtils2.formatCount(comment.praise_count, "");
            if (count != null && count.trim().equals("0")) {
                count = "";
            }
            thumbComent.setText(count);
            // The delete button shows only when isSameUser(comment.user_id) is true and the shared
            // commentMode is not 2.
            if (LoginManager.getInstance().isSameUser(comment.user_id) && commentMode != 2) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
            if (listener != null) {
                thumbComent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPraiseClick();
                        // Clearing first stops a scale animation still running from an earlier
                        // tap, so each tap restarts it from the beginning.
                        thumbComent.clearAnimation();
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim
                                .scale_collect);
                        thumbComent.startAnimation(animation);
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick();
                    }
                });
            }
        }

        /**
         * Switches the count's right-hand drawable between comment_thumbed and comment_thumb. It
         * also picks the r3 or b4 color, in its day or night variant per NightModeUtils.
         */
        public void setPraisedState(boolean isPraised, Context context) {
            if (isPraised) {
                thumbComent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap
                        .comment_thumbed, 0);
                if (NightModeUtils.isNightMode(context)) {
                    thumbComent.setTextColor(context.getResources().getColor(R.color
                            .r3_night));
                } else {
                    thumbComent.setTextColor(context.getResources().getColor(R
                            .color.r3_day));
                }
            } else {
                thumbComent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R
                        .mipmap.comment_thumb, 0);
                if (NightModeUtils.isNightMode(context)) {
                    thumbComent.setTextColor(context.getResources().getColor(R.color
                            .b4_night));
                } else {
                    thumbComent.setTextColor(context.getResources().getColor(R
                            .color.b4_day));
                }
            }
        }

        /**
         * Hides with INVISIBLE, so the divider keeps its space in the row either way.
         */
        public void setDividerVisible(boolean visible) {
            if (visible) {
                mDivider.setVisibility(View.VISIBLE);
            } else {
                mDivider.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void bindView(final int position, View target) {
        // getView sets the tag before calling this, so the cast holds for rows built there.
        ViewHolder holder = (ViewHolder) target.getTag();
        final Comment comment = comments.get(position);
        // Each bind creates a new CommentActionHandler that captures this position. bind then sets
        // fresh click listeners, replacing those from a recycled row's earlier bind.
        holder.bind(comment, context, new CommentActionHandler(this, comment, holder, position));
        target.setPadding(context.getResources().getDimensionPixelSize(R.dimen
                .relatenews_padding_left_right), 0, context.getResources()
                .getDimensionPixelSize(R.dimen.relatenews_padding_left_right), 0);
        // The divider shows only when the next comment is a first comment. The last row, and rows
        // followed by a null or non-first comment, get none. For [first, reply, first]: row 0 has
        // none, row 1 has a divider, row 2 has none.
        if (position < getCount() - 1) {
            Comment nextComment = comments.get(position + 1);
            if (nextComment != null && nextComment.isFirstComment()) {
                holder.setDividerVisible(true);
            } else {
                holder.setDividerVisible(false);
            }
        } else {
            holder.setDividerVisible(false);
        }
        // position is captured final here, so a tap reports the position from this row's latest
        // bind.
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Replaces the list by reference and refreshes. Later changes made to the same CommentList, as
     * DeleteConfirmListener does, need their own notifyDataSetChanged.
     */
    public void setComments(CommentList items) {
        comments = items;
        notifyDataSetChanged();
    }

    public void sendPraise(Comment comment) {
        if (comment != null) {
            NewsActionHelper.getInstance().praiseReplyAndNotify(comment.reply_id, !comment
                    .is_praise, comment.relate_type);
        }
    }

    @Override
    public int getCount() {
        if (comments == null || comments.size() == 0) {
            return 0;
        }
        return comments.size();
    }

    /**
     * Always null, like getItemId's 0 below, so comments must be read from the list by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the 0 and 1 from getItemViewType, so first-comment rows and other rows are
        // recycled separately.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Comment comment = comments.get(position);
        // A null comment counts as type 1, the reply layout.
        if (comment == null) {
            return 1;
        }
        if (comment.isFirstComment()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if its tag is a ViewHolder. The layout choice uses
        // isFirstComment, the same test as getItemViewType, so a recycled view of the right type
        // already has the matching holder.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            ViewHolder holder;
            if (comments.get(position).isFirstComment()) {
                // Inflating with a null parent means layout params on the XML root are not applied
                // to the row.
                convertView = LayoutInflater.from(context).inflate(R
                        .layout.vw_item_event_comment, null);
                holder = new ViewHolder(convertView);
            } else {
                convertView = LayoutInflater.from(context).inflate(R
                        .layout.vw_sub_item_event_comment, null);
                holder = new SubViewHolder(convertView);
            }

            convertView.setTag(holder);
        }

        bindView(position, convertView);
        return convertView;
    }

    public interface CommentActionListener {
        void onDeleteClick();

        void onPraiseClick();
    }

    public interface CommentItemListener {
        void onItemClick(int position);

        void onItemDeleted(int position);
    }
}
