/*
 * Shows a user's message list in a recycler view and picks a row layout for each message. A
 * message's type code becomes its view type. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder hands the context and the message to that holder's bindData.
 * bindData fills the views, stores the context and entity, and applies theme colors. The click
 * methods use the stored pair to open user pages, news, audio or dynamic details, to follow or
 * unfollow a fan, or to open a reply dialog. Comment holders take the FragmentManager from
 * setFragment when they are created, so it must be set before rows are built.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.common.data.entity.EmotionPosition;
import cn.pelnevik.lib.common.manager.EmotionManager;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.UserMessageEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.MoreTextView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import app.social.core.LoginManager;
import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UserMessageItemAdapter extends BaseSuperRecyclerViewAdapter<UserMessageEntity> {


    /**
     * Handed to each comment holder when the holder is created. It stays null until setFragment is
     * called, and a holder built while it is null ignores reply taps.
     */
    private FragmentManager mFragment;

    public UserMessageItemAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView);
    }


    /**
     * Passes straight to the base class and adds nothing.
     */
    @Override
    public void setData(List<UserMessageEntity> data) {
        super.setData(data);
    }


    /**
     * The entity's type code is used directly as the view type, so codes must match the cases in
     * onCreateViewHolder; for example, a message with type 108 is drawn by a thumb holder.
     */
    @Override
    public int getItemViewType(int position) {
        UserMessageEntity message = getData().get(position);
        return message.getType();
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        UserMessageEntity message = getData().get(position);
        // Every holder that onCreateViewHolder returns extends UserMessageBaseHolder, so this cast
        // holds for rows made by this adapter.
        UserMessageBaseHolder userMessageBaseHolder = (UserMessageBaseHolder) holder;
        userMessageBaseHolder.bindData(getContext(), message);
    }


    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any code outside 107 to 115 falls to the default and gets a plain comment holder, so an
        // unexpected type such as 0 still renders as a comment-reply row.
        switch (viewType) {
            case 107:
                // attachToRoot is false so RecyclerView attaches the row itself, while the parent
                // still supplies the layout params.
                return new UserMessageCommentHolder(LayoutInflater.from(getContext()).inflate(R.layout.user_message_comment_reply, parent, false), mFragment);

            case 108:
                return new UserMessageThumbHolder(LayoutInflater.from(getContext()).inflate(R.layout.user_message_comment_thumb, parent, false));

            case 109:
                return new UserMessageTextNotificationHolder(LayoutInflater.from(getContext()).inflate(R.layout.user_message_notify_text, parent, false));

            case 110:
                return new UserMessageImageNotificationHolder(LayoutInflater.from(getContext()).inflate(R.layout.user_message_notify_image, parent, false));

            // Uses the same layout as 109, but a tap on the notification text does nothing.
            case 111:
                return new NoOpTextNotificationHolder(LayoutInflater.from(getContext()).inflate(R.layout.user_message_notify_text, parent, false));

            case 112:
                return new UserMessageFansHolder(LayoutInflater.from(getContext()).inflate(R.layout.user_message_fans_item, parent, false));
            case 113:
                return new UserMessageCommentReplyCommentHolder(LayoutInflater.from(getContext()).inflate(R.layout.user_message_comment_reply_dynamic_comment, parent, false), mFragment);
            case 114:
                return new UserMessageCommentReplyDynamicHolder(LayoutInflater.from(getContext()).inflate(R.layout.user_message_comment_reply_dynamic, parent, false), mFragment);
            case 115:
                // Reuses the comment-reply layout of 107; only the title source, the click targets
                // and the reply type differ.
                return new UserMessageCommentAudioReplyHolder(LayoutInflater.from(getContext()).inflate(R.layout.user_message_comment_reply, parent, false), mFragment);

            default:
                return new UserMessageCommentHolder(LayoutInflater.from(getContext()).inflate(R.layout.user_message_comment_reply, parent, false), mFragment);
        }
    }

    /**
     * Only holders created after this call receive the new value; holders that already exist keep
     * the one they were given.
     */
    public void setFragment(FragmentManager fragment) {
        this.mFragment = fragment;
    }

    /**
     * Not static, unlike the other holders, so each instance keeps a reference to the enclosing
     * adapter.
     */
    protected class UserMessageFansHolder extends UserMessageBaseHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.imgLabel)
        ImageView imgLabel;
        @BindView(R.id.txt_fans_count)
        TextView mTxtFans;
        @BindView(R.id.textView_title)
        TextView txtTitle;
        @BindView(R.id.textView_subtitle)
        TextView txtSubTitle;
        @BindView(R.id.img_follow)
        ImageView imgFollow;

        @BindView(R.id.hLine)
        View lines;
        @BindView(R.id.layout_bg)
        FrameLayout mLayoutBg;

        @BindView(R.id.item_bg)
        RelativeLayout mItemBg;

        /**
         * Both stay null until the first bindData, and the click methods do nothing while either
         * one is null.
         */
        Context mContext;
        UserMessageEntity mEntity;

        public UserMessageFansHolder(View itemView) {
            super(itemView);
        }


        @OnClick(R.id.item_bg)
        public void goUserCenter() {
            // Passes 0 as the first id and the fan's id as the second.
            if (mContext != null && mEntity != null) {
                FollowActions.openUserCenter(mContext, 0L, mEntity.getFans_id());
            }

        }

        @OnClick(R.id.img_follow)
        public void onFollowUserClick() {
            // Ignores taps that arrive before the row has been bound.
            if (mContext == null || mEntity == null) return;
            final long userId = mEntity.getFans_id();
            // The current follow state decides the request: types 1 and 3 send an unfollow, and
            // any other type sends a follow.
            if (isFollowed()) {
                FollowActions.unfollowUser(mContext, userId, new FollowActions.FollowUserCallback() {
                    @Override
                    public void onSuccess(FollowFansEntity followUserResult) {
                        // The status returned by the server sets both the icon and the stored
                        // type, so the next tap reads the new state.
                        updateFollowIcon(followUserResult.getFollowStatus());
                        mEntity.setFans_type(followUserResult.getFollowStatus());
                        // The count is decremented only while it is positive, so it never goes
                        // below zero: 1 becomes 0, and 0 stays 0.
                        if (mEntity.getFansCount() > 0){
                            mEntity.setFansCount(mEntity.getFansCount() - 1);
                        }
                        // The label text is refreshed even though bindData sets this label to
                        // GONE.
                        mTxtFans.setText(mContext.getString(R.string.text_fans_count,
                                NumberFormatUtils2.format(mEntity.getFansCount())));
                    }

                    // On failure the icon, type and count are left unchanged.
                    @Override
                    public void onFailure() {
                    }
                });
            } else {
                FollowActions.followUser(mContext, userId, new FollowActions.FollowUserCallback() {
                    @Override
                    public void onSuccess(FollowFansEntity followUserResult) {
                        updateFollowIcon(followUserResult.getFollowStatus());
                        mEntity.setFans_type(followUserResult.getFollowStatus());
                        // The increment has no upper bound.
                        mEntity.setFansCount(mEntity.getFansCount() + 1);
                        mTxtFans.setText(mContext.getString(R.string.text_fans_count,
                                NumberFormatUtils2.format(mEntity.getFansCount())));
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        }

        // Fans types 1 and 3 mean the user is already followed
        private boolean isFollowed() {
            if (mEntity == null) return false;
            return mEntity.getFans_type() == 1 ||
                    mEntity.getFans_type() == 3;
        }

        /**
         * Types 3 and 1 each have their own followed icon, and 0 and 2 share the unfollowed icon.
         * Any other value keeps whatever image the recycled view already shows.
         */
        private void updateFollowIcon(int type) {
            switch (type) {
                case 3:
                    imgFollow.setImageResource(R.mipmap.rmt_ic_followed_side_by_side);
                    break;
                case 1:
                    imgFollow.setImageResource(R.mipmap.rmt_ic_followed);
                    break;
                case 2:
                    imgFollow.setImageResource(R.mipmap.rmt_ic_unfollowed);
                    break;
                case 0:
                    imgFollow.setImageResource(R.mipmap.rmt_ic_unfollowed);
                    break;
            }
        }

        /**
         * Kinds 1 to 3 show the same badge. Other kinds use INVISIBLE rather than GONE, so the
         * badge still takes up its space and neighbouring views keep their positions.
         */
        private void updateLabel(int kind) {
            switch (kind) {
                case 1:
                case 2:
                case 3:
                    imgLabel.setVisibility(View.VISIBLE);
                    imgLabel.setImageResource(R.mipmap.ic_user_vlogger);
                    break;
                default:
                    imgLabel.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        @Override
        protected void applyTheme() {
            super.applyTheme();
            // Colors are resolved from mContext, so this must run after bindData has stored the
            // context.
            mLayoutBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g3));
            mItemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g3));
            txtTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b1));
            txtSubTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b4));
            lines.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g2));
        }

        @Override
        public void bindData(Context context, UserMessageEntity item) {
            super.bindData(context, item);
            // Stored before the applyTheme call at the end of this method, which reads it.
            mContext = context;
            mEntity = item;
            ImageLoader.getInstance().loadNoTransition(context, item.getFans_avatar(),
                    imageView, R.mipmap.rmt_ic_avatar_default_in_profile,
                    R.mipmap.rmt_ic_avatar_default_in_profile);
            txtTitle.setText(item.getFans_nickname());
            // The fans count is always hidden here, and the subtitle shows the relative follow
            // time instead.
            mTxtFans.setVisibility(View.GONE);
            txtSubTitle.setText(fansTimeText(item));
            updateLabel(item.getLabelKind());
            updateFollowIcon(item.getFans_type());
            applyTheme();
        }

        /**
         * A protected hook, so a subclass can change the subtitle text.
         */
        protected String fansTimeText(UserMessageEntity item) {
            return DateUtils2.formatRelativeTime(item.getFans_time());
        }
    }

    protected static class UserMessageImageNotificationHolder extends UserMessageBaseHolder {

        @BindView(R.id.img_user_avatar)
        ImageView mImageAvatar;

        @BindView(R.id.nickname)
        TextView mTextNickName;

        @BindView(R.id.time)
        TextView mTextTime;

        @BindView(R.id.img_notify_content)
        ImageView mImageNotifyContent;

        @BindView(R.id.textView_notify_content)
        TextView mTextNotifyContent;

        /**
         * Both are set together in bindData, so a non-null mEntity means mContext is set as well.
         */
        private Context mContext;
        private UserMessageEntity mEntity;

        public UserMessageImageNotificationHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.layout_notify_content)
        public void onNotifyContentClick(){
            // Rows without a hyperlink ignore taps, and bindData gives only linked rows the link
            // color.
            if (mEntity != null && !TextUtils.isEmpty(mEntity.getHyperlink())) {
                Intent intent = new Intent(mContext, NewActiveContainerActivity.class);
                intent.putExtra("URL", mEntity.getHyperlink());
                // Needed because the stored context need not be an Activity, and Android requires
                // a new task to start an activity from a context that is not one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                // Recorded only after the activity has started, and only for rows that have a
                // link.
                RecordManager.record(RecordManager.Where.NOTIFICATION_PAGE_IN_MY_MESSAGE, RecordManager.Action.CLICK_GO_TO_URL_REGION);
            }
        }

        @Override
        public void bindData(Context context, UserMessageEntity item) {
            super.bindData(context, item);
            mContext = context;
            mEntity = item;
            ImageLoader.getInstance().loadNoTransition(context, item.getSys_avatar(),
                    mImageAvatar, R.mipmap.rmt_ic_avatar_default_in_profile,
                    R.mipmap.rmt_ic_avatar_default_in_profile);
            mTextNickName.setText(item.getSys_name());
            String timeString = DateUtils2.formatRelativeTime(item.getNotice_time());
            mTextTime.setText(timeString);
            ImageLoader.getInstance().loadBlurredSized(context, item.getNewsImageUrl(), mImageNotifyContent, R.mipmap.default_image_2_1, R.mipmap.default_image_2_1);
            mTextNotifyContent.setText(item.getSys_content());
            // This holder does not override applyTheme, so this choice is the only color set on
            // the text: the link color when a hyperlink exists, theme color b2 otherwise.
            if(!TextUtils.isEmpty(item.getHyperlink())){
                mTextNotifyContent.setTextColor(mContext.getResources().getColor(R.color.text_url_color));
            }else {
                mTextNotifyContent.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b2));
            }
        }
    }

    /**
     * Base for the comment-reply rows. bindData fills the views through protected hooks for the
     * avatar, nickname, time, reply text, my comment and news title. Subclasses change where those
     * values come from, and which screens the taps open, by overriding the hooks and click
     * methods.
     */
    protected static class UserMessageCommentHolder extends UserMessageBaseHolder {
        @BindView(R.id.img_user_avatar)
        ImageView mImageAvatar;

        @BindView(R.id.imgLabel)
        ImageView imgLabel;

        @BindView(R.id.nickname)
        TextView mTextNickName;

        @BindView(R.id.textView_reply)
        TextView mTextReply;

        @BindView(R.id.item_bg)
        RelativeLayout mItemBg;

        @BindView(R.id.reply_tips)
        TextView mReplyTips;

        @BindView(R.id.time)
        TextView mTextTime;

        @BindView(R.id.layout_reply_content)
        LinearLayout mLayoutReplyContent;

        @BindView(R.id.textView_other_reply)
        MoreTextView mTextOtherReply;

        @BindView(R.id.textView_my_comment)
        TextView mTextMyContent;

        @BindView(R.id.layout_news_content)
        LinearLayout mLayoutNewsContent;

        @BindView(R.id.img_news_image)
        ImageView mImageNews;

        @BindView(R.id.img_video_play)
        ImageView mVideoPlay;

        @BindView(R.id.layout_news_image)
        RelativeLayout mLayoutNewsImage;

        @BindView(R.id.textView_news_title)
        TextView mTextNewsTitle;

        @BindView(R.id.layout_news_title)
        LinearLayout mLayoutNewsTitle;

        @BindView(R.id.hLine)
        View line;

        /**
         * Null when setFragment was not called before this holder was created, and onReplyClick
         * then returns early.
         */
        protected FragmentManager mFragment;

        /**
         * Not changed in this class. When it is false the reply button becomes INVISIBLE, so it
         * keeps its space.
         */
        protected boolean mShowReply = true;

        protected Context mContext;
        protected UserMessageEntity mEntity;

        public UserMessageCommentHolder(View itemView, FragmentManager fragment) {
            super(itemView);
            mFragment = fragment;
        }

        /**
         * Called at the end of bindData. Subclasses call super first and then repaint some of the
         * same views, so their colors win.
         */
        @Override
        protected void applyTheme() {
            super.applyTheme();
            mItemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g3));
            mTextNickName.setTextColor(mContext.getResources().getColor(R.color.cor_19));
            mReplyTips.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b3));
            mTextTime.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b4));

            mLayoutReplyContent.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g3));
            mTextOtherReply.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b1));


            mLayoutNewsContent.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g8));
            mTextMyContent.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b3));

            mLayoutNewsTitle.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g3));
            mTextNewsTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b2));

            line.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g2));
        }

        /**
         * Replaced with a new callback on every bind, so a reply sent after a rebind uses the
         * callback of the current item.
         */
        protected NewsActionHelper.CommentPostCallback mReplyRequest;

        @Override
        public void bindData(Context context, UserMessageEntity item) {
            super.bindData(context, item);
            mContext = context;
            mReplyRequest = new NewsActionHelper.CommentPostCallback();
            mEntity = item;

            // The avatar and the text below come from protected hooks that subclasses may
            // override; the label is drawn from the kind.
            ImageLoader.getInstance().loadNoTransition(context, replyAvatarUrl(item),
                    mImageAvatar, R.mipmap.rmt_ic_avatar_default_in_profile,
                    R.mipmap.rmt_ic_avatar_default_in_profile);
            updateLabel(item.getLabelKind());
            mTextNickName.setText(replyNickname(item));
            mTextTime.setText(replyTimeText(item));

            mTextOtherReply.setText(replyContentText(item));

            // My comment is limited to two lines with a trailing ellipsis, and EmotionManager
            // receives the view's line height when it builds the text.
            mTextMyContent.setMaxLines(2);
            mTextMyContent.setEllipsize(TextUtils.TruncateAt.END);
            mTextMyContent.setText(EmotionManager.buildEmotionText(context, myCommentText(item), mTextMyContent.getLineHeight()));

            // Without a URL the placeholder is set directly, which also replaces any image left
            // from a recycled row.
            if (!TextUtils.isEmpty(item.getNewsImageUrl())) {
                ImageLoader.getInstance().loadBlurredSized(context, item.getNewsImageUrl(), mImageNews, R.mipmap.rmt_icon_default_img_1_1, R.mipmap.rmt_icon_default_img_1_1);
            } else {
                mImageNews.setImageResource(R.mipmap.rmt_icon_default_img_1_1);
            }

            // Video is checked first, so a video item with flag 10001 still gets the video icon.
            // The audio branch sets a transparent background, replacing the black_30 background
            // the video branch may have left on a recycled view.
            if (item.isIs_video()) {
                mVideoPlay.setVisibility(View.VISIBLE);
                mVideoPlay.setImageResource(R.mipmap.ic_news_video_play);
                mVideoPlay.setBackgroundColor(mVideoPlay.getResources().getColor(R.color.black_30));
            } else if (item.getFlag() == 10001) {
                mVideoPlay.setVisibility(View.VISIBLE);
                mVideoPlay.setImageResource(R.mipmap.ic_audio_play_two);
                mVideoPlay.setBackgroundColor(mVideoPlay.getResources().getColor(R.color.transparent));
            } else {
                mVideoPlay.setVisibility(View.GONE);
            }

            // The image frame is shown only when neither the news nor the audio has been deleted.
            if (!item.isNews_deleted() && !item.isAudio_deleted()) {
                mLayoutNewsImage.setVisibility(View.VISIBLE);
            } else {
                mLayoutNewsImage.setVisibility(View.GONE);
            }
            // A hook, so the audio subclass can show the audio title instead.
            bindNewsTitle();

            mTextReply.setVisibility(mShowReply ? View.VISIBLE : View.INVISIBLE);
            // The background drawable is chosen by night mode, and applyTheme does not change it.
            mTextReply.setBackgroundResource(NightModeUtils.isNightMode(context) ?
                    R.mipmap.comment_reply_night : R.mipmap.comment_reply_day);

            applyTheme();
        }

        /**
         * Reads mEntity, so it must run after bindData has stored the entity.
         */
        protected void bindNewsTitle() {
            mTextNewsTitle.setText(mEntity.getNewsTitle());
        }


        protected String replyAvatarUrl(UserMessageEntity item) {
            return item.getReplyMeAvatarUrl();
        }

        protected String replyNickname(UserMessageEntity item) {
            return item.getReplyMeNickName();
        }

        protected String replyTimeText(UserMessageEntity item) {
            return DateUtils2.formatRelativeTime(item.getReplyMeTime());
        }

        protected String replyContentText(UserMessageEntity item) {
            return item.getReplyMeContent();
        }

        protected String myCommentText(UserMessageEntity item) {
            if (TextUtils.isEmpty(item.getChild_nickname())) {
                return item.getMyComment();
            } else {
                return item.getMyComment();
            }
        }

        /**
         * Same mapping as in the fans holder: kinds 1 to 3 show the badge, and other kinds leave
         * it INVISIBLE.
         */
        private void updateLabel(int kind) {
            switch (kind) {
                case 1:
                case 2:
                case 3:
                    imgLabel.setVisibility(View.VISIBLE);
                    imgLabel.setImageResource(R.mipmap.ic_user_vlogger);
                    break;
                default:
                    imgLabel.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        /**
         * A new dialog is created on each reply tap, and this field keeps the most recent one.
         */
        CommentDialog mReplyDialog;

        @OnClick({R.id.textView_reply, R.id.layout_other_reply})
        public void onReplyClick() {
            // An analytics failure is swallowed so it never stops the dialog from opening.
            try {
                RecordManager.record(RecordManager.Where.MY_MESSAGE, RecordManager.Action.CLICK_REPLY_IN_MY_MESSAGE);
            } catch (Exception ignore) {
            }
            // Without a FragmentManager the dialog cannot be shown, so the tap is ignored.
            if (mFragment == null || mEntity == null)
                return;
            // A deleted reply cannot be answered, so the user gets a toast instead of the dialog.
            if(mEntity.isReplyme_deleted()) {
                ToastUtils.showRes(mContext, R.string.comment_delete_no_reply);
            } else {
                // The dialog is not opened while checkLoginResult returns false.
                if (!LoginManager.getInstance().checkLoginResult(mContext))
                    return;

                mReplyDialog = new CommentDialog(mFragment);
                mReplyDialog.setOnSendListener(new OnSendListener() {
                    @Override
                    public boolean onSend(String text, boolean picIsSelected) {
                        // The dialog receives the boolean that submitReply returns.
                        return submitReply(text);
                    }
                });
                // The comment passed to the dialog carries only the replier's nickname.
                Comment comment = new Comment();
                comment.nickname = mEntity.getReplyMeNickName();
                mReplyDialog.setComment(comment);
                mReplyDialog.show();
            }
        }

        /**
         * Returns false only when checkLogin fails; blank text and self-replies show a toast and
         * still return true.
         */
        protected boolean submitReply(String text) {
            if (!LoginManager.getInstance().checkLogin(mContext))
                return false;

            // Blank or all-whitespace text, such as "   ", is rejected before any request is sent.
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                ToastUtils.show(mContext, mContext.getString(R.string.comment_not_empty));
                return true;
            }

            // A reply to one's own comment is blocked with a toast and sends nothing.
            if(LoginManager.getInstance().isSameUser(mEntity.getReplyme_userid())){
                ToastUtils.show(mContext, mContext.getString(R.string.can_not_reply_self));
            }else{
                // Sends the news id, the text, the reply's id and author, the first id and type 1.
                // The audio holder sends 4 here, and the dynamic holders call sendTopicReply
                // instead.
                NewsActionHelper.getInstance().sendReply(mEntity.getNews_id(), text, mEntity.getReplyme_id(),
                        mEntity.getReplyme_userid(), mEntity.getFirst_id(), mReplyRequest, 1);
            }
            return true;
        }


        @OnClick({R.id.img_user_avatar, R.id.nickname})
        public void goUserCenter() {
            // Passes the reply author's id as the first id and 0 as the second, the reverse of the
            // fans and thumb holders.
            if (mContext != null && mEntity != null)
                FollowActions.openUserCenter(mContext, mEntity.getReplyme_userid(), 0L);
        }


        @OnClick({R.id.textView_my_comment})
        public void goNewsComment() {
            if (mContext != null && mEntity != null) {
                // Builds a minimal news entity from the id, flag and video detail, then opens it
                // with index 1.
                NewsListItemEntity newsListItemEntity = new NewsListItemEntity();
                newsListItemEntity.setNews_id(mEntity.getNews_id());
                newsListItemEntity.setFlag(mEntity.getFlag());
                newsListItemEntity.setVideo_detail(mEntity.getVideo_detail());
                NewsActionHelper.openDetailWithIndex(mContext, newsListItemEntity, 1, new DetailFromWhereEntity(31));
            }
        }

        @OnClick(R.id.layout_news_title)
        public void goNewsDetail() {
            if (mContext != null && mEntity != null) {
                // Both records share one try block, so if the first one fails the second is
                // skipped, but the detail still opens.
                try {
                    RecordManager.record(RecordManager.Where.MY_MESSAGE, RecordManager.Action.CLICK_GO_TO_NEWS_DETAIL_REGION);
                    RecordManager.record(RecordManager.Where.COMMENT_PAGE_IN_MY_MESSAGE, RecordManager.Action.CLICK_GO_TO_NEWS_DETAIL_REGION);
                } catch (Exception ignore) {
                }
                NewsListItemEntity newsListItemEntity = new NewsListItemEntity();
                newsListItemEntity.setNews_id(mEntity.getNews_id());
                newsListItemEntity.setFlag(mEntity.getFlag());
                newsListItemEntity.setVideo_detail(mEntity.getVideo_detail());
                // Opens through openEventDetail, whereas goNewsComment uses openDetailWithIndex.
                NewsActionHelper.openEventDetail(mContext, newsListItemEntity, RecordManager.NewsDetailRoute.MY_MESSAGE, new DetailFromWhereEntity(31));
            }
        }
    }

    /**
     * Handles replies on a dynamic post. It reuses the comment-row flow, then replaces the image,
     * title, click targets and reply request with ones based on the dynamic's fields.
     */
    protected static class UserMessageCommentReplyDynamicHolder extends UserMessageCommentHolder {

        /**
         * Hides the parent field of the same name, and both fields hold the same view. The
         * parent's bindNewsTitle writes the news title into it first, and this bindData then
         * overwrites the text.
         */
        @BindView(R.id.textView_news_title)
        TextView mTextNewsTitle;

        public UserMessageCommentReplyDynamicHolder(View itemView, FragmentManager fragment) {
            super(itemView, fragment);
        }

        @Override
        public void bindData(Context context, UserMessageEntity item) {
            super.bindData(context, item);
            // Runs after super.bindData, so it overrides the parent's image and visibility
            // choices. A deleted dynamic hides the image even when URLs exist.
            if (EmptyUtils.isListEmpty(item.getTopic_img_url()) || item.isDynamic_deleted()) {
                mImageNews.setVisibility(View.GONE);
                mLayoutNewsImage.setVisibility(View.GONE);
            } else {
                // Only the first topic image is loaded.
                ImageLoader.getInstance().loadBitmap(context, item.getTopic_img_url().get(0).getPic_url(), mImageNews);
                mImageNews.setVisibility(View.VISIBLE);
                mLayoutNewsImage.setVisibility(View.VISIBLE);
                // Only the visibility changes here; the icon and background the parent chose stay
                // as they are.
                mVideoPlay.setVisibility(item.isIs_video() ? View.VISIBLE : View.GONE);
            }

            if (!TextUtils.isEmpty(item.getDynamic_title())) {
                mTextNewsTitle.setText(EmotionManager.buildEmotionText(context, item.getDynamic_title(), mTextNewsTitle.getLineHeight()));
                mTextNewsTitle.setVisibility(View.VISIBLE);
            } else {
                mTextNewsTitle.setText("");
                mTextNewsTitle.setVisibility(View.GONE);
            }
            // The title is centered when the dynamic is deleted and left-aligned otherwise.
            mTextNewsTitle.setGravity(item.isDynamic_deleted() ? Gravity.CENTER : Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // My comment text is always hidden in this row type.
            mTextMyContent.setVisibility(View.GONE);

        }


        @Override
        @OnClick({R.id.layout_news_content})
        public void goNewsDetail() {
            if (mContext != null && mEntity != null) {
                FollowActions.openDynamicDetail(mContext, mEntity.getDynamic_id());
            }
        }


        @Override
        @OnClick({R.id.textView_my_comment})
        public void goNewsComment() {
            // The my-comment tap opens the same dynamic detail as the content block.
            goNewsDetail();
        }

        @Override
        protected boolean submitReply(String text) {
            if (!LoginManager.getInstance().checkLogin(mContext))
                return false;

            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                ToastUtils.show(mContext, mContext.getString(R.string.comment_not_empty));
                return true;
            }
            if(LoginManager.getInstance().isSameUser(mEntity.getReplyme_userid())){
                ToastUtils.show(mContext, mContext.getString(R.string.can_not_reply_self));
            }else {

                // The topic reply is keyed by the dynamic id and takes no type argument.
                NewsActionHelper.getInstance().sendTopicReply(mEntity.getDynamic_id(), text, mEntity.getReplyme_id(),
                        mEntity.getReplyme_userid(), mEntity.getFirst_id(), mReplyRequest);
            }
            return true;
        }

        /**
         * Runs after super, so the title row becomes g8 instead of the parent's g3; the
         * reply-content and news-content backgrounds repeat the parent's colors.
         */
        @Override
        protected void applyTheme() {
            super.applyTheme();

            mTextNewsTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b2));
            mLayoutReplyContent.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g3));

            mLayoutNewsContent.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g8));
            mLayoutNewsTitle.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g8));
        }
    }

    protected static class UserMessageCommentReplyCommentHolder extends UserMessageCommentHolder {
        /**
         * The same view as the parent's mLayoutNewsTitle. bindData sets it to GONE, so its
         * goNewsDetail listener cannot be tapped.
         */
        @BindView(R.id.layout_news_title)
        LinearLayout layoutNewContent;

        public UserMessageCommentReplyCommentHolder(View itemView, FragmentManager fragment) {
            super(itemView, fragment);
        }

        @Override
        public void bindData(Context context, UserMessageEntity item) {
            super.bindData(context, item);
            // Always hidden, after the parent's bind has filled the row.
            layoutNewContent.setVisibility(View.GONE);
            // My comment is centered when it has been deleted and left-aligned otherwise.
            mTextMyContent.setGravity(item.isMyCommentDelete() ? Gravity.CENTER : Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }


        @Override
        @OnClick({R.id.layout_news_content})
        public void goNewsDetail() {
            if (mContext != null && mEntity != null) {
                // Opens with auto focus, unlike the dynamic holder's plain openDynamicDetail.
                FollowActions.openDynamicDetailAutoFocus(mContext, mEntity.getDynamic_id());
            }
        }


        @Override
        @OnClick({R.id.textView_my_comment})
        public void goNewsComment() {
            goNewsDetail();
        }

        @Override
        protected boolean submitReply(String text) {
            if (!LoginManager.getInstance().checkLogin(mContext))
                return false;

            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                ToastUtils.show(mContext, mContext.getString(R.string.comment_not_empty));
                return true;
            }
            if(LoginManager.getInstance().isSameUser(mEntity.getReplyme_userid())){
                ToastUtils.show(mContext, mContext.getString(R.string.can_not_reply_self));
            }else {
                // Sends the same topic reply as the dynamic holder, keyed by the dynamic id.
                NewsActionHelper.getInstance().sendTopicReply(mEntity.getDynamic_id(), text, mEntity.getReplyme_id(),
                        mEntity.getReplyme_userid(), mEntity.getFirst_id(), mReplyRequest);
            }
            return true;
        }

        @Override
        protected void applyTheme() {
            super.applyTheme();
            // Repaints the hidden title row with g3, the color the parent's applyTheme already set
            // on this view.
            layoutNewContent.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g3));
        }
    }

    protected static class UserMessageCommentAudioReplyHolder extends UserMessageCommentHolder {

        public UserMessageCommentAudioReplyHolder(View itemView, FragmentManager fragment) {
            super(itemView, fragment);
        }

        /**
         * Shows the audio title where the base row shows the news title.
         */
        @Override
        protected void bindNewsTitle() {
            mTextNewsTitle.setText(mEntity.getAudio_title());
        }


        @Override
        @OnClick(R.id.layout_news_title)
        public void goNewsDetail() {
            if (mContext != null && mEntity != null) {
                try {
                    RecordManager.record(RecordManager.Where.MY_MESSAGE, RecordManager.Action.CLICK_GO_TO_NEWS_DETAIL_REGION);
                    RecordManager.record(RecordManager.Where.COMMENT_PAGE_IN_MY_MESSAGE, RecordManager.Action.CLICK_GO_TO_NEWS_DETAIL_REGION);
                } catch (Exception ignore) {
                }
               // Opens audio detail directly by audio id, with no NewsListItemEntity.
               NewsActionHelper.openAudioDetail(mContext, mEntity.getAudio_id());
            }
        }

        @Override
        @OnClick(R.id.textView_my_comment)
        public void goNewsComment() {
            if (mContext != null && mEntity != null) {
                NewsListItemEntity entity = new NewsListItemEntity();
                entity.setNews_id(mEntity.getAudio_id());
                // Flag 10001 is the same value that bindData checks to show the audio icon.
                entity.setFlag(10001);
                NewsActionHelper.openDetailWithIndex(mContext, entity, 1, new DetailFromWhereEntity(31));
            }
        }

        @Override
        protected boolean submitReply(String text) {
            if (!LoginManager.getInstance().checkLogin(mContext))
                return false;

            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                ToastUtils.show(mContext, mContext.getString(R.string.comment_not_empty));
                return true;
            }
            if(LoginManager.getInstance().isSameUser(mEntity.getReplyme_userid())){
                ToastUtils.show(mContext, mContext.getString(R.string.can_not_reply_self));
            }else {
                // Keyed by the audio id with type 4; the base comment holder sends the news id
                // with type 1.
                NewsActionHelper.getInstance().sendReply(mEntity.getAudio_id(), text, mEntity.getReplyme_id(),
                        mEntity.getReplyme_userid(), mEntity.getFirst_id(), mReplyRequest, 4);
            }
            return true;
        }
    }




    protected static class UserMessageTextNotificationHolder extends UserMessageBaseHolder {
        @BindView(R.id.img_user_avatar)
        ImageView mImageAvatar;

        @BindView(R.id.nickname)
        TextView mTextNickName;

        @BindView(R.id.time)
        TextView mTextTime;

        @BindView(R.id.item_bg)
        LinearLayout mItemBg;

        @BindView(R.id.textView_notify_content)
        TextView mTextNotifyContent;

        @BindView(R.id.hLine)
        View lines;

        private Context mContext;
        private UserMessageEntity mEntity;

        public UserMessageTextNotificationHolder(View itemView) {
            super(itemView);
        }

        /**
         * The notification text color set here is replaced in bindData right after this method is
         * called.
         */
        @Override
        protected void applyTheme() {
            super.applyTheme();
            mItemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g3));
            lines.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g2));
            mTextNickName.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b3));
            mTextTime.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b4));
            mTextNotifyContent.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b1));
        }

        @Override
        public void bindData(Context context, UserMessageEntity item) {
            super.bindData(context, item);
            mContext = context;
            mEntity = item;
            ImageLoader.getInstance().loadNoTransition(context, item.getSys_avatar(),
                    mImageAvatar, R.mipmap.rmt_ic_avatar_default_in_profile,
                    R.mipmap.rmt_ic_avatar_default_in_profile);
            mTextNickName.setText(item.getSys_name());
            String timeString = DateUtils2.formatRelativeTime(item.getNotice_time());
            mTextTime.setText(timeString);
            mTextNotifyContent.setText(item.getSys_content());
            // Must run before the color choice below, or its b1 text color would replace the link
            // color.
            applyTheme();
            if(!TextUtils.isEmpty(item.getHyperlink())){
                mTextNotifyContent.setTextColor(mContext.getResources().getColor(R.color.text_url_color));
            }else {
                mTextNotifyContent.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b2));
            }
        }

        @OnClick(R.id.textView_notify_content)
        public void onNotifyContentClick(){
            // Rows without a hyperlink ignore taps.
            if (mEntity != null && !TextUtils.isEmpty(mEntity.getHyperlink())) {
                Intent intent = new Intent(mContext, NewActiveContainerActivity.class);
                intent.putExtra("URL", mEntity.getHyperlink());
                // The stored context need not be an Activity, so the intent is started in a new
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                RecordManager.record(RecordManager.Where.NOTIFICATION_PAGE_IN_MY_MESSAGE, RecordManager.Action.CLICK_GO_TO_URL_REGION);
            }
        }
    }

    // Text notification whose content is not clickable
    static class NoOpTextNotificationHolder extends UserMessageTextNotificationHolder {
        public NoOpTextNotificationHolder(View itemView) {
            super(itemView);
        }

        /**
         * Empty, so a tap on the notification text still reaches this method but does nothing.
         */
        @Override
        public void onNotifyContentClick() {

        }
    }



    /**
     * Shows that someone praised the user's content. bindData fills the count, header, optional
     * image and a title trimmed to fit. goNewsDetail chooses the target screen by the entity's
     * kind.
     */
    protected static class UserMessageThumbHolder extends UserMessageBaseHolder {

        @BindView(R.id.img_user_avatar)
        ImageView mImageAvatar;

        @BindView(R.id.thumb_number)
        TextView mThumbNumber;

        @BindView(R.id.nickname)
        TextView mTextNickName;

        @BindView(R.id.thumb_tips)
        TextView mThumbTips;

        @BindView(R.id.time)
        TextView mTextTime;

        @BindView(R.id.img_news_image)
        ImageView mImageNews;

        @BindView(R.id.layout_news_image)
        RelativeLayout mLayoutNewsImage;

        @BindView(R.id.img_video_play)
        ImageView mVideoPlay;

        @BindView(R.id.textView_news_title)
        TextView mTextNewsTitle;

        @BindView(R.id.item_bg)
        RelativeLayout mItemBg;

        @BindView(R.id.layout_news_content)
        LinearLayout mLayoutNewsContent;

        @BindView(R.id.hLine)
        View lines;

        /**
         * Set in bindData, and both click methods check them before acting.
         */
        protected Context mContext;
        protected UserMessageEntity mEntity;

        public UserMessageThumbHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void applyTheme() {
            super.applyTheme();
            mItemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g3));
            mTextNickName.setTextColor(mContext.getResources().getColor(R.color.cor_19));
            mThumbTips.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b3));
            mTextTime.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b4));

            mThumbNumber.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b4));
            mLayoutNewsContent.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g4));
            mTextNewsTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.b2));

            lines.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(mContext, R.attr.g2));
        }

        @Override
        public void bindData(Context context, UserMessageEntity item) {
            super.bindData(context, item);
            mContext = context;
            mEntity = item;
            ImageLoader.getInstance().loadNoTransition(context, praiseAvatarUrl(item),
                    mImageAvatar, R.mipmap.rmt_ic_avatar_default_in_profile,
                    R.mipmap.rmt_ic_avatar_default_in_profile);

            // The praise count is formatted with NumberFormatUtils2 and placed into the string
            // resource.
            mThumbNumber.setText(context.getString(R.string.text_praise_to_you_count,
                    formatPraiseCount(item.getPraise_count())));
            mTextNickName.setText(praiseNickname(item));
            mThumbTips.setText(context.getString(R.string.text_praise_to_you));

            mTextTime.setText(praiseTimeText(item));

            // img_urls holds a JSON array that is parsed into entities, and only the first pic_url
            // is used. An empty string skips the parse. Malformed JSON makes Gson throw, and
            // nothing here catches it.
            if (!TextUtils.isEmpty(item.getImg_urls())) {
                List<UserMessageEntity> imgUrl = GsonProvider.getGson().
                        fromJson(item.getImg_urls(), new TypeToken<List<UserMessageEntity>>() {
                        }.getType());
                // A parse that yields null or an empty list hides the image frame.
                if (EmptyUtils.isListEmpty(imgUrl)) {
                    mImageNews.setVisibility(View.GONE);
                    mLayoutNewsImage.setVisibility(View.GONE);
                } else {
                    String url = imgUrl.get(0).getPic_url();
                    ImageLoader.getInstance().loadBitmap(context, url, mImageNews);
                    mImageNews.setVisibility(View.VISIBLE);
                    mLayoutNewsImage.setVisibility(View.VISIBLE);
                    // Same overlay rules as in the comment holder: video first, then flag 10001
                    // for audio, otherwise hidden.
                    if (item.isIs_video()) {
                        mVideoPlay.setVisibility(View.VISIBLE);
                        mVideoPlay.setImageResource(R.mipmap.ic_news_video_play);
                        mVideoPlay.setBackgroundColor(mVideoPlay.getResources().getColor(R.color.black_30));
                    } else if (item.getFlag() == 10001) {
                        mVideoPlay.setVisibility(View.VISIBLE);
                        mVideoPlay.setImageResource(R.mipmap.ic_audio_play_two);
                        mVideoPlay.setBackgroundColor(mVideoPlay.getResources().getColor(R.color.transparent));
                    } else {
                        mVideoPlay.setVisibility(View.GONE);
                    }
                }
            } else {
                mImageNews.setVisibility(View.GONE);
                mLayoutNewsImage.setVisibility(View.GONE);
            }

            // The text is trimmed before emoticon spans are built, so the trim works on the raw
            // text; 55 is used as the line width in dp.
            mTextNewsTitle.setText(EmotionManager.buildEmotionText(mContext,
                    ellipsizeNewsTitle(mTextNewsTitle, item.getMy_content(), 55),
                    mTextNewsTitle.getLineHeight()));
            // Hidden when there is no content; in that case ellipsizeNewsTitle has already
            // returned "".
            mTextNewsTitle.setVisibility(TextUtils.isEmpty(item.getMy_content()) ? View.GONE : View.VISIBLE);
            applyTheme();
        }

        /**
         * Unlike the comment holder's protected hooks, these helpers are private and cannot be
         * overridden.
         */
        private String formatPraiseCount(int count) {
            return NumberFormatUtils2.format(count);
        }

        private String praiseAvatarUrl(UserMessageEntity item) {
            return item.getPraiseme_avatar();
        }

        private String praiseNickname(UserMessageEntity item) {
            return item.getPraiseme_nickname();
        }

        private String praiseTimeText(UserMessageEntity item) {
            return DateUtils2.formatRelativeTime(item.getPraiseme_time());
        }

        // Cuts the text to the view's max lines and appends "...", never splitting an emoticon
        private CharSequence ellipsizeNewsTitle(TextView titleView, CharSequence text,
                                                float paddingDp) {
            // Empty or null text returns "" at once. A one-character text skips the loop and comes
            // back unchanged.
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            boolean flag = false;
            // maxLines is read from titleView, but widths are measured with mTextNewsTitle's
            // paint; the only caller passes that same view.
            int maxLines = titleView.getMaxLines();
            int start = 0;
            int targetIndex = 1;
            // The dp argument becomes the width limit, in pixels, for each counted line.
            float maxWidth = DisplayUtils.dpToPxByApp(paddingDp);
            int selectLines = 0;
            for (int i = 1; i < text.length(); i++) {
                float measureTop = mTextNewsTitle.getPaint()
                        .measureText(text, start, i);
                // Example: limit 100 px, maxLines 2, 30 px per character. i=1..3 measure 30..90,
                // so targetIndex becomes 3. At i=4 the width is 120, so the line count becomes 1
                // and start becomes 3. [3,6) measures 90; at i=7 the width is 120, so the count
                // becomes 2, targetIndex becomes 6, and the loop breaks.
                if (measureTop > maxWidth) {
                    selectLines++;
                    start = i - 1;
                    // Setting i to start means the loop's i++ restarts the measure at [start,
                    // start+1).
                    i = start;
                    targetIndex = start;
                } else {
                    targetIndex = i;
                }
                // The loop stops as soon as the counted lines reach maxLines, and that marks the
                // text for cutting.
                if (selectLines >= maxLines) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                int end = targetIndex;
                List<EmotionPosition> emotionPositions = EmotionManager.findEmotions(text);
                for (EmotionPosition position : emotionPositions) {
                    // When the cut point falls inside an emoticon, the cut moves to the emoticon's
                    // start, so the emoticon is dropped whole.
                    if (targetIndex >= position.getStart()
                            && targetIndex <= position.getEnd()) {
                        end = position.getStart();
                        break;
                    }
                }
                // For the example above, the result is the first six characters plus "...".
                // Concatenating with a String yields a plain String.
                return text.subSequence(0, end) + "...";
            } else {
                // Text that fits within maxLines is returned unchanged.
                return text;
            }
        }

        @OnClick({R.id.nickname, R.id.thumb_tips, R.id.time, R.id.img_user_avatar})
        public void goUserCenter() {
            if (mContext != null && mEntity != null) {
                // Like the fans holder, passes 0 as the first id and the praiser's id as the
                // second.
                FollowActions.openUserCenter(mContext, 0L, mEntity.getPraiseme_userid());
            }
        }

        @OnClick(R.id.layout_news_content)
        public void goNewsDetail() {
            if (mContext != null && mEntity != null) {

                // Kind 3 opens news detail, 1 opens dynamic detail, 2 opens dynamic detail with
                // auto focus and 4 opens audio with flag 10001. Any other kind does nothing.
                if (mEntity.getKind() == 3) {
                    try {
                        // Only kind 3 records analytics, inside a try block so that a failure does
                        // not stop navigation.
                        RecordManager.record(RecordManager.Where.MY_MESSAGE, RecordManager.Action.CLICK_GO_TO_NEWS_DETAIL_REGION);
                        RecordManager.record(RecordManager.Where.PRAISE_PAGE_IN_MY_MESSAGE, RecordManager.Action.CLICK_GO_TO_NEWS_DETAIL_REGION);
                    } catch (Exception ignore) {
                    }
                    NewsListItemEntity newsListItemEntity = new NewsListItemEntity();
                    newsListItemEntity.setNews_id(mEntity.getNews_id());
                    newsListItemEntity.setFlag(mEntity.getFlag());
                    newsListItemEntity.setVideo_detail(mEntity.getVideo_detail());
                    NewsActionHelper.openDetailWithIndex(mContext, newsListItemEntity, 1, new DetailFromWhereEntity(31));
                } else if (mEntity.getKind() == 1) {
                    FollowActions.openDynamicDetail(mContext, mEntity.getDynamic_id());
                } else if (mEntity.getKind() == 2) {
                    FollowActions.openDynamicDetailAutoFocus(mContext, mEntity.getDynamic_id());
                } else if (mEntity.getKind() == 4) {
                    NewsListItemEntity newsListItemEntity = new NewsListItemEntity();
                    newsListItemEntity.setNews_id(mEntity.getAudio_id());
                    newsListItemEntity.setFlag(10001);
                    NewsActionHelper.openDetailWithIndex(mContext, newsListItemEntity, 1, new DetailFromWhereEntity(31));
                }

            }
        }
    }

    /**
     * Gives every row a no-op bindData and applyTheme, so onBindViewHolder can call bindData on
     * any holder. Each subclass calls super first.
     */
    private static class UserMessageBaseHolder extends ButterKnifeHolder {
        public UserMessageBaseHolder(View itemView) {
            super(itemView);
        }

        public void bindData(Context mContext, UserMessageEntity userMessageEntity) {

        }

        protected void applyTheme() {
        }
    }
}
