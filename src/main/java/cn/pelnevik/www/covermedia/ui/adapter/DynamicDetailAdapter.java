/*
 * Drives the dynamic detail RecyclerView from one list of Comment entries. Marker entries,
 * identified by own type, stand for the dynamic header, the comment title bar and the empty hint.
 * Real comments are split into first-level comments and replies by comparing first_id with
 * reply_id. getViewType decides each row's type, onCreateItemViewHolder builds the matching
 * holder, and onBindItemViewHolder fills it; setDynamicItem must come before the header row binds.
 * Taps on a comment post a CommentOthersEvent, delete buttons go through DeleteClickListener, and
 * the insert and remove methods keep the list and the change notifications in step.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.event.BaseEvent;
import cn.pelnevik.www.covermedia.event.CommentOthersEvent;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.fragment.DynamicDetailFragment;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.DynamicItemHolder;
import cn.pelnevik.www.covermedia.ui.holder.PlaceholderHolder2;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.floating.FloatingText;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemPresenter;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemView;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.OnItemDeleteListener;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

import app.common.base.util.theme.NightModeUtils;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

// View types: -1003 dynamic item, -1004 comment title, -1005 empty hint,
// -1002 first-level comment, -1001 reply to a comment, 0 normal comment.
@Deprecated
public class DynamicDetailAdapter extends BaseSuperRecyclerViewAdapter<Comment>
        implements OnItemDeleteListener {
    /**
     * May be null; every use below checks it first.
     */
    private DynamicDetailFragment fragment;
    private DynamicItemHolder dynamicItemHolder;
    /**
     * Package-visible so ConfirmDeleteListener can read the dynamic's id and comment count through
     * a holder. It is dereferenced without a check when binding the header and in
     * updateFollowStatus.
     */
    DynamicItemEntity dynamicItem;
    public DynamicDetailAdapter(SuperRecyclerView recyclerView, DynamicDetailFragment fragment) {
        super(recyclerView);
        this.fragment = fragment;
    }

    /**
     * Relies on replies sitting directly after their first-level comment. For [header, title,
     * first, reply], position 2 checks position 3, which is inside the list and of type -1001, so
     * the result is true. For the last entry the bounds test returns false before any lookup.
     */
    final boolean hasSubCommentAt(int position) {
        return position + 1 < getDataList().size() && getViewType(position + 1) == -1001;
    }

    @Override
    public int getViewType(int position) {
        // Marker types pass straight through. Any other entry, including own type 0, becomes -1002
        // when first_id equals reply_id (e.g. 7 and 7) and -1001 otherwise (e.g. 7 and 9).
        Comment comment = getDataList().get(position);
        if (comment.getOwnType() == -1003) {
            return -1003;
        } else if (comment.getOwnType() == -1004) {
            return -1004;
        } else if (comment.getOwnType() == -1005) {
            return -1005;
        }
        if (comment.getFirst_id() == comment.getReply_id()) {
            return -1002;
        } else {
            return -1001;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Rows 0 and 1 hold the header and title entries, so only later rows can start a reply. A
        // tombstoned comment, a logged-out user or the user's own comment also stops here, the
        // last with a toast.
        if (position < 0 || position >= getDataList().size()) return;
        if (position < 2) return;
        Comment comment = getDataList().get(position);
        if (comment == null) return;
        if (comment.reply_deleted) return;
        if (!LoginManager.getInstance().checkLoginResult(getContext())) return;
        if (LoginManager.getInstance().isSameUser(comment.user_id)) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.can_not_reply_self));
            return;
        }
        if (comment != null) {
            BaseEvent e = new CommentOthersEvent();
            e.data = comment;
            EventBus.getDefault().post(e);
        }
    }

    @Override
    public void onItemDeleted(int position) {
        if (null != fragment && null != fragment.getActivity()) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
        if (getItemViewType(position) == -1003) {
            dynamicItem.setFrom(4);
            DynamicItemData dynamicItemData = DynamicItemData.create(dynamicItem, true, false, position);
            dynamicItemData.setShowInDetail(true);
            // On the detail page openDetail does nothing. openComment opens the fragment's comment
            // dialog straight away only for phone-verified users. Otherwise it starts login
            // verification and, once that task runs, marks a comment as pending on the fragment
            // instead.
            DynamicItemPresenter presenter = new DynamicItemPresenter(getContext(), dynamicItemData, this) {
                @Override
                public void openDetail() {}
                @Override
                public void openComment() {
                    if (LoginManager.getInstance().isPhoneVerified()) {
                        if (fragment != null) {
                            fragment.showCommentDialog();
                        }
                    } else {
                        LoginManager.getInstance().verifyLogin(DynamicDetailAdapter.this.getContext(), new CancelableTask() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void run() {
                                if (fragment != null) {
                                    fragment.setCommentPending(true);
                                }
                            }
                        });
                    }
                }
            };
            DynamicItemHolder dynamicItemHolder = (DynamicItemHolder) holder;
            dynamicItemHolder.bindDynamicItem(getContext(), dynamicItemData, presenter);
        } else if (getItemViewType(position) == -1004) {
            SkeletonHolder2 skeletonHolder2 = (SkeletonHolder2) holder;
            skeletonHolder2.bindTitle(position);
        } else if (getItemViewType(position) == -1005){
            EmptyMessageHolder emptyMessageHolder = (EmptyMessageHolder) holder;
            emptyMessageHolder.bindEmpty();
        } else {
            // Covers both comment types. SubCommentHolder extends CommentHolder, so the cast holds
            // for reply rows too.
            Comment item = getDataList().get(position);
            CommentHolder itemHolder = (CommentHolder) holder;
            itemHolder.bindComment(item, position);
        }
    }

    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ButterKnifeHolder holder = null;
        switch (viewType) {
            case -1005:
                return new EmptyMessageHolder(new EmptyMessageView(getContext()));
            case -1004:
                // The layout is inflated with no parent, so the root's XML layout params are lost.
                // Full width and a fixed 42dp height are set by hand.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dynamic_detail_comment_title, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) DisplayUtils.dpToPxByApp(42.0F));
                view.setLayoutParams(layoutParams);
                SkeletonHolder2 skeletonHolder2 = new SkeletonHolder2(view);
                holder = skeletonHolder2;
                break;
            case -1003:
                // The header holder is also kept in a field; it is built over a DynamicItemView
                // that uses the detail layout.
                dynamicItemHolder = new DynamicItemHolder(new DynamicItemView(getContext(), R.layout.topic_detail_item_view), this);
                return dynamicItemHolder;
            case -1001:
                // Reply rows use the sub-item layout. The default branch gives -1002 and any other
                // type the normal comment layout.
                view = LayoutInflater.from(getContext()).inflate(R.layout.vw_sub_item_news_comment, null);
                holder = new SubCommentHolder(view);
                break;
            default:
                view = LayoutInflater.from(getContext()).inflate(R.layout.vw_item_news_comment, null);
                holder = new CommentHolder(view);
                break;
        }
        return holder;
    }

    /**
     * The index must lie between 0 and the list size, as List.add requires. The insert is
     * announced at the same index so the RecyclerView stays in step with the data.
     */
    public void insertComment(int index, Comment comment) {
        getDataList().add(index, comment);
        notifyItemInserted(index);
    }

    public void removeCommentAt(int index) {
        getDataList().remove(index);
        notifyItemRemoved(index);
    }

    /**
     * The entry at itemPosition is only checked for null and passed on as the position. The header
     * view is always looked up at adapter position 0. If that row is not attached, the lookup
     * gives null and the resulting exception is caught and printed, leaving only the entity
     * updated.
     */
    public void updateFollowStatus(int itemPosition, byte followStatus) {
        Comment comment = getDataList().get(itemPosition);
        if (comment != null) {
            dynamicItem.setFollow_status(followStatus);
            try {
                RecyclerView.ViewHolder viewHolder = ((SuperRecyclerView) getRecyclerViewRef().get())
                        .getRecyclerView().findViewHolderForAdapterPosition(0);
                DynamicItemView itemView = (DynamicItemView) viewHolder.itemView;
                itemView.updateFocusButton(DynamicItemData.create(dynamicItem, false, true, itemPosition));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts the run of reply rows right after position. With a first-level comment at 2, replies
     * at 3 and 4 and another first-level comment at 5, the result is 2.
     */
    public int countSubComments(int position) {
        int count = 0;
        position++;
        while (position < getItemCount() && getViewType(position) == -1001) {
            count++;
            position++;
        }
        return count;
    }

    /**
     * Returns the index of the first title entry. When the list is empty or has no title entry it
     * returns 0, the same value as the header's position.
     */
    public int findCommentTitleIndex() {
        if (!EmptyUtils.isListEmpty(getDataList())) {
            for (Comment comment : getDataList()) {
                if (comment != null && comment.getOwnType() == -1004) {
                    return getDataList().indexOf(comment);
                }
            }
        }
        return  0;
    }

    /**
     * True as soon as any entry has own type 0, the normal-comment type.
     */
    public boolean hasMyComment() {
        if (!EmptyUtils.isListEmpty(getDataList())) {
            for (Comment comment : getDataList()) {
                if (comment.getOwnType() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the first entry with the same reply_id and removes it. If that entry is a first-level
     * comment, the replies that follow it with the same first_id are removed too. After each
     * removal the next entry shifts down to pos, so pos never advances. For [H, T, A(1,1), B(1,2),
     * C(1,3), D(4,4)], removing A deletes A, B and C and reports one range of 3 starting at index
     * 2. The scan stops at the first entry with another first_id or a null entry.
     */
    public void removeComment(Comment comment) {
        for (int i = 0; i < getDataList().size(); i++) {
            Comment removeComment = getDataList().get(i);
            if (removeComment.getReply_id() == comment.getReply_id()) {
                long firstId = removeComment.getFirst_id();
                getDataList().remove(i);
                if (removeComment.isFirstComment()) {
                    int pos = i;
                    int count = 1; // first comment
                    while (pos < getDataList().size()) { // sub comments following it
                        if (getDataList().get(pos) != null) {
                            Comment subComment = getDataList().get(pos);
                            if (subComment.getFirst_id() == firstId) {
                                getDataList().remove(pos);
                                count++;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    notifyItemRangeRemoved(i, count);
                } else {
                    notifyItemRemoved(i);
                }
                break;
            }
        }

    }

    /**
     * Holder for reply rows. Binding is identical to CommentHolder; the only difference is the
     * sub-item layout it is created with.
     */
    class SubCommentHolder extends CommentHolder {
        SubCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindComment(Comment item, int position) {
            super.bindComment(item, position);
        }
    }

    class SkeletonHolder2 extends PlaceholderHolder2 {
        @BindView(R.id.ll_comment_title) LinearLayout mCommentTitleLL;
        @BindView(R.id.tv_comment_title) TextView mCommentTitleTv;

        public SkeletonHolder2(View view) {
            super(view);
        }

        /**
         * Sets the bar's background from the g3 theme attribute on every bind.
         */
        public void bindTitle(int position) {
            mCommentTitleLL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
        }
    }

    public class CommentHolder extends ButterKnifeHolder {
        @BindView(R.id.ll_root)
        LinearLayout mRootLL;
        @BindView(R.id.avatar)
        ImageView mAvatar;
        @BindView(R.id.nickname)
        TextView mNickname;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.layout)
        RelativeLayout mLayout;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.thumb_comment)
        TextView thumbComent;
        @BindView(R.id.divider)
        View mDivider;
        FloatingText floatHint;
        /**
         * Exposes the outer adapter so DeleteClickListener and ConfirmDeleteListener can reach
         * dynamicItem and hasSubCommentAt through the holder.
         */
        final DynamicDetailAdapter adapter = DynamicDetailAdapter.this;
        CommentHolder(View view) {
            super(view);
            // The row view's context is cast to Activity, so holders must be created with views
            // inflated from an Activity context. The floating "+1" hint is built once per holder
            // and reused for every thumb-up.
            FloatingText.FloatingTextBuilder b = new FloatingText.FloatingTextBuilder((Activity) view.getContext());
            b.setTextColor(Color.RED);
            b.setTextSize(view.getContext().getResources().getDimensionPixelSize(R.dimen.trans_font_size));
            b.setOffsetY(0 - view.getContext().getResources().getDimensionPixelSize(R.dimen.trans_y_offset));
            b.setText("+1");
            floatHint = b.build();
        }

        @OnClick({R.id.avatar, R.id.nickname, R.id.time})
        public void goUserCenter() {
            final Comment comment = getDataList().get(getAdapterPosition());
        }

        /**
         * Picks the thumbed or unthumbed icon, and a matching day or night text color based on the
         * current night mode.
         */
        void updateThumbState(boolean isThumbed, Context context) {
            if (isThumbed) {
                thumbComent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.comment_thumbed, 0);
                if (NightModeUtils.isNightMode(context)) {
                    thumbComent.setTextColor(context.getResources().getColor(R.color.r3_night));
                } else {
                    thumbComent.setTextColor(context.getResources().getColor((R.color.r3_day)));
                }
            } else {
                thumbComent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.comment_thumb, 0);
                if (NightModeUtils.isNightMode(context)) {
                    thumbComent.setTextColor(context.getResources().getColor(R.color.b4_night));
                } else {
                    thumbComent.setTextColor(context.getResources().getColor(R.color.b4_day));
                }
            }
        }

        /**
         * The view type comes from the same first_id and reply_id test, so a CommentHolder row
         * always takes the first branch and a SubCommentHolder row the second. The margins and
         * padding one branch sets are therefore never left over from the other when holders are
         * recycled.
         */
        public void bindComment(final Comment comment, int position) {
            long firstId = comment.getFirst_id();
            long replyId = comment.getReply_id();
            if (firstId == replyId) {
                mAvatar.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadNoTransition(getContext(), comment.getAvatar(), mAvatar,
                        R.mipmap.rmt_ic_avatar_default_in_profile,
                        R.mipmap.rmt_ic_avatar_default_in_profile);
                // A tombstoned first-level comment gets the g1 text color; a live one gets b2.
                if (comment.reply_deleted) {
                    mContent.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g1));
                } else {
                    mContent.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b2));
                }
                mContent.setText(comment.getContent());
                mLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
                ((RelativeLayout.LayoutParams) mNickname.getLayoutParams()).topMargin = (int) DisplayUtils.dpToPxByApp(8.0F);
                ((RelativeLayout.LayoutParams) mContent.getLayoutParams()).bottomMargin = (int) DisplayUtils.dpToPxByApp(8.0F);
                mLayout.setPadding((int) DisplayUtils.dpToPxByApp(17.0F), 0, (int) DisplayUtils.dpToPxByApp(17.0F), 0);
            } else {
                mAvatar.setVisibility(View.GONE);
                // Reply rows have no avatar; their text is prefixed with the replied-to user's
                // nickname before the content.
                mContent.setText("回复@" + comment.getReply_nickname() + ":" + comment.getContent());
                // mRootLL comes from an optional binding and can be null for layouts without
                // ll_root.
                if (mRootLL != null) {
                    mRootLL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
                    mRootLL.setPadding((int) DisplayUtils.dpToPxByApp(17.0F), 0,
                            (int) DisplayUtils.dpToPxByApp(17.0F), 0);
                }
                mLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g8));
                mContent.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b2));
            }

            mNickname.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b3));
            mTime.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4));

            mNickname.setText(comment.getNickname());
            mTime.setText(DateUtils2.formatRelativeTime(comment.getHappen_time()));
            updateThumbState(comment.is_praise, itemView.getContext());
            // A formatted count of "0" is shown as empty text, so a comment with no thumbs shows
            // only the icon.
            String num = NumberFormatUtils2.formatNumber(comment.praise_count);
            if (num != null && num.trim().equals("0")) {
                num = "";
            }
            thumbComent.setText(num);
            if (LoginManager.getInstance().isSameUser(comment.getUser_id())
                    && !comment.reply_deleted) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
            // Taps are ignored for tombstones, for comments already thumbed and for local
            // comments. A live tap flips is_praise to true, raises the count (e.g. 0 to 1, shown
            // in compact form), plays the floating "+1" and notifies NewsActionHelper.
            thumbComent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (comment.reply_deleted) return;

                    if (comment.is_praise) return;
                    if (comment.local) return;

                    comment.is_praise = !comment.is_praise;
                    if (comment.is_praise) {
                        comment.praise_count++;
                        floatHint.setText(" +1");
                        floatHint.startFloating(thumbComent);
                    } else {
                        comment.praise_count--;
                    }
                    if (comment.praise_count > 0) {
                        thumbComent.setText(NumberFormatUtils2.formatCompact(comment.praise_count));
                    } else {
                        thumbComent.setText("");
                    }
                    updateThumbState(comment.is_praise, itemView.getContext());

                    NewsActionHelper.getInstance().praiseReplyAndNotify(comment.reply_id, !comment.is_praise, comment.relate_type);
                    // The old animation is cleared before the scale animation starts again, so
                    // quick repeated taps restart it.
                    thumbComent.clearAnimation();
                    thumbComent.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_collect));
                }
            });
            // A new delete listener is set on each bind, so it always carries this bind's comment
            // and position.
            delete.setOnClickListener(new DeleteClickListener(this, comment, position));

        }
    }

    private class EmptyMessageHolder extends ButterKnifeHolder {
        EmptyMessageHolder(View view) {
            super(view);
        }
        /**
         * Forces full width on existing layout params, or installs full-width, wrap-height
         * RecyclerView params when the view has none. It then shows the empty-comment hint and
         * icon with no retry button and an empty title.
         */
        public void bindEmpty() {
            final EmptyMessageView errorHintView = (EmptyMessageView) itemView;
            if (errorHintView.getLayoutParams() != null) {
                errorHintView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                errorHintView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            errorHintView.setEmptyHint(itemView.getContext().getString(R.string.empty_comment));
            errorHintView.setEmptyImageIcon(R.mipmap.rmt_ic_comment_empty);
            errorHintView.setEmptyViewHasRetryBtn(false);
            errorHintView.setEmptyViewTitle("");
        }
    }

    /**
     * Must be called before the header row binds and before updateFollowStatus or a delete
     * confirmation runs, since each of these uses dynamicItem without a null check.
     */
    public void setDynamicItem(DynamicItemEntity dynamicItem) {
        this.dynamicItem = dynamicItem;
    }
}
