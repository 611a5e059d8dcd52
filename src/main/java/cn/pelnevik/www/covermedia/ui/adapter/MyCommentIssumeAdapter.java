/*
 * Shows comment cards and picks a holder from each item's kind: 5 gives a trend card, 4 an audio
 * card, 100 a read-only news card, and any other value a news card. Every holder derives from
 * BaseMyCommentIssueViewHolder. Its bind fills the shared avatar, nickname, time, content, praise,
 * delete and reply views, and its tap handlers call hooks (openDetail, createCommentListener,
 * isContentDeleted, goDetail) that the subclasses override. All holders share the adapter's single
 * CommentDialog, and each reply request installs its own send listener before showing the dialog.
 * Praise taps go through PraiseClickListener, and its result comes back to updatePraise and
 * showPraiseHint.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.common.manager.EmotionManager;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.www.covermedia.data.entity.CommentIssueEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;
import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;
import cn.pelnevik.www.covermedia.ui.widget.RobotEmotionTextView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.floating.FloatingText;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import app.social.core.LoginManager;
import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

/**
 * 普通用户自己发布的评论
 */
public class MyCommentIssumeAdapter extends BaseSuperRecyclerViewAdapter<CommentIssueEntity> {

    /**
     * One dialog serves the whole adapter, so whichever holder opened it last owns its send
     * listener.
     */
    private CommentDialog inputPanel;


    /**
     * The fragment manager is used only to build the shared CommentDialog.
     */
    public MyCommentIssumeAdapter(SuperRecyclerView view, FragmentManager fragmentManager) {
        super(view);
        inputPanel = new CommentDialog(fragmentManager);
    }

    @Override
    public int getViewType(int position) {
        // The item's kind doubles as the view type, so onCreateHolder's switch must list every
        // kind that needs its own holder. Unknown kinds fall back to the news card.
        return getDataList().get(position).getKind();
    }

    /**
     * The cast holds because onCreateHolder returns only subclasses of
     * BaseMyCommentIssueViewHolder.
     */
    @Override
    public void onBindHolder(ButterKnifeHolder holder, int position) {
        ((BaseMyCommentIssueViewHolder) holder).bind(getDataList().get(position));
    }

    @Override
    public ButterKnifeHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Three of the four cases inflate the same news layout, so the audio and read-only holders
        // differ from the news card in behaviour, not in views. For example, kind 4 inflates
        // item_news_comment_issue but binds an AudioCommentHolder.
        switch (viewType) {
            case 5:
                return new TrendCommentHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.item_trend_comment_issue,parent,false));
            case 100:
                return new ReadOnlyCommentHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.item_news_comment_issue,parent,false));
            case 4:
                return new AudioCommentHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.item_news_comment_issue,parent,false));
            default:
                return new NewsCommentHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.item_news_comment_issue,parent,false));
        }
    }

    /**
     * Shared card logic. The annotated fields are filled by the matching _ViewBinding class, and
     * subclasses override the hooks and tap handlers.
     */
    class BaseMyCommentIssueViewHolder extends ButterKnifeHolder {

        @BindView(R.id.avatar_im) ImageView mAvatarIV;
        @BindView(R.id.nickname) TextView mNicknameTV;
        @BindView(R.id.time) TextView mTimeTV;
        @BindView(R.id.praise) TextView mPraiseTV;
        @BindView(R.id.content) RobotEmotionTextView mContentIV;
        @BindView(R.id.origin_content) TextView mOriginContent;
        @BindView(R.id.delete) TextView mDeleteBtn;
        @BindView(R.id.reply) TextView mReplyBtn;
        @BindView(R.id.origin_container) ViewGroup mOriginContainer;
        @BindView(R.id.iv_user_label_icon)
        ImageView mUserLabelIcon;

        BaseMyCommentIssueViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick({R.id.avatar_im, R.id.nickname, R.id.time})
        public void goUserCenter() {

        }

        @OnClick(R.id.content)
        public void clickContent() {
            // Reads the entity at the current adapter position, so the row must still be in the
            // list. The user's own comment opens its detail page, and anyone else's comment opens
            // the reply dialog.
            CommentIssueEntity entity = getDataList().get(getAdapterPosition());
            if (LoginManager.getInstance().isSameUser(entity.getFirst_user_id())) {
                openDetail(entity);
            } else {
                showCommentInput(entity);
            }
        }

        /**
         * Hook for a tap on the user's own comment content. The base does nothing, and each
         * subclass opens its own detail page.
         */
        protected void openDetail(CommentIssueEntity entity) {

        }

        /**
         * Base cards never treat the content as deleted. Only the trend card overrides this, using
         * the topic's deleted flag. A true result greys the praise icon, removes its tap and hides
         * reply.
         */
        protected boolean isContentDeleted(CommentIssueEntity entity) {
            return false;
        }

        @OnClick(R.id.delete)
        public void delete() {
            // The position and entity are captured now and reused when confirm is tapped, so the
            // removal uses the index the row had when the dialog opened.
            final int position = getAdapterPosition();
            final CommentIssueEntity entity = getDataList().get(position);
            final CommonDialog dialog = new CommonDialog(itemView.getContext(), true);
            dialog.setTitleText(itemView.getContext().getString(R.string.delete_comment));
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is removed right after the delete request is started, with no
                    // callback passed. notifyItemRangeRemoved with a count of 1 removes just that
                    // row from the list.
                    NewsActionHelper.getInstance()
                            .deleteReply(entity.getFirst_reply_id());
                    getDataList().remove(position);
                    MyCommentIssumeAdapter.this.notifyItemRangeRemoved(position, 1);
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.hideConfirmButton();
                }
            });
            dialog.show();
            // The delete tap is recorded as soon as the dialog opens, with the reply id as
            // commentId, whether or not the user confirms.
            HashMap<String,Object> mapData = new HashMap<>();
            mapData.put("commentId",entity.getFirst_reply_id());
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(),RecordManager.Action
                    .DELETE_COMMENT_IN_MY_PUBLISH_COMMENT_PAGE_CARD,mapData);
        }

        @OnClick(R.id.reply)
        public void reply() {

            // Opens the reply dialog for this row. It does nothing for holders whose
            // createCommentListener returns null.
            showCommentInput(getDataList().get(getAdapterPosition()));
        }

        /**
         * Hook that returns the send handler for the reply dialog. Null, as here and in
         * ReadOnlyCommentHolder, means the card cannot be replied to, and showCommentInput stops.
         */
        protected OnSendListener createCommentListener(CommentIssueEntity entity) {
            return null;
        }

        private void showCommentInput(final CommentIssueEntity entity) {
            OnSendListener listener = createCommentListener(entity);
            if (listener == null) {
                return;
            }
            // The listener is installed before the login check, so the shared dialog holds this
            // card's handler even when the check fails and the method returns early.
            MyCommentIssumeAdapter.this.inputPanel.setOnSendListener(listener);
            if(!LoginManager.getInstance().checkLoginResult(itemView.getContext())){
                return;
            }
            MyCommentIssumeAdapter.this.inputPanel.setHint(null);

            MyCommentIssumeAdapter.this.inputPanel.showDialog();
        }

        @OnClick(R.id.origin_container)
        public void goDetail() {

        }

        /**
         * Shows the count formatted by NumberFormatUtils2, or an empty label when the count is 0
         * or negative, then puts a 12dp square praise icon on the right. For example, count 0 with
         * praised false gives an empty label with the normal thumb. Visibility is set back to
         * visible on every call, because rows are reused and a holder may have hidden the view.
         */
        void updatePraise(boolean contentDeleted,boolean praised, int count) {
            if (count > 0) {
                mPraiseTV.setText(NumberFormatUtils2.formatCount(count));
            } else {
                mPraiseTV.setText("");
            }

            Drawable pressedDrawable = getPraiseDrawable(praised, contentDeleted);

            if (pressedDrawable != null) {
                int size = DisplayUtils.dpToPx(getContext(), 12f);
                // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must
                // be set first or the icon gets no size.
                pressedDrawable.setBounds(0, 0, size, size);
                mPraiseTV.setCompoundDrawables(null, null, pressedDrawable, null);
            }
            mPraiseTV.setVisibility(View.VISIBLE);
        }

        /**
         * Picks the disabled thumb for deleted content, otherwise the highlighted or normal thumb
         * by praised state. Context.getDrawable exists only from API 21, so older devices go
         * through Resources.getDrawable.
         */
        private Drawable getPraiseDrawable(boolean isPraised, boolean contentDeleted) {

            Drawable drawable;
            // Besides choosing the icon, the deleted branch removes the praise tap listener. bind
            // sets that listener just before it calls updatePraise, so this branch can undo it.
            if (contentDeleted) {
                drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? getContext().getDrawable(R.mipmap.thumb_disable) :
                        getContext().getResources().getDrawable(R.mipmap.thumb_disable);
                //删除视图的点赞操作
                mPraiseTV.setOnClickListener(null);
            } else {
                drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? getContext().getDrawable(isPraised ?
                        R.mipmap.thumb_highlighted :
                        R.mipmap.thumb_normal) :
                        getContext().getResources().getDrawable(isPraised ?
                                R.mipmap.thumb_highlighted :
                                R.mipmap.thumb_normal);
            }

            return drawable;
        }

          /**
           * Floats a red "+1" over the praise count. The item view's context is cast to Activity,
           * so with any other kind of context this throws ClassCastException.
           */
          void showPraiseHint() {
            FloatingText.FloatingTextBuilder builder =
                    new FloatingText.FloatingTextBuilder((Activity) itemView.getContext());

            builder.setTextColor(Color.RED);
            builder.setTextSize(itemView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.trans_font_size));

            builder.setOffsetY(0 - itemView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.trans_y_offset));

            builder.setText("+1");

            FloatingText floatingText = builder.build();

            floatingText.showText(" +1");

            floatingText.attachTo(mPraiseTV);
        }

        /**
         * Fills the shared views for one entity. Subclasses call it first and then restyle or
         * refill views, so whatever they set after super.bind wins.
         */
        public void bind(CommentIssueEntity data) {

            if(mUserLabelIcon!=null) {
                // A positive label_kind shows the label icon. A value of 0 or below hides it,
                // which also resets reused rows.
                if (data.getLabel_kind() > 0) {
                    mUserLabelIcon.setVisibility(View.VISIBLE);
                } else {
                    mUserLabelIcon.setVisibility(View.GONE);
                }
            }
            ImageLoader.getInstance().loadNoTransition(this.itemView.getContext(),
                    data.getFirst_user_avatr(), mAvatarIV,
                    R.mipmap.rmt_ic_avatar_default_in_profile,
                    R.mipmap.rmt_ic_avatar_default_in_profile);

            // Colours are applied on every bind, from theme attributes or fixed colour resources,
            // so a reused row never keeps colours from an earlier bind.
            itemView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(),
                    R.attr.g3));
            mNicknameTV.setTextColor(itemView.getContext().getResources()
                    .getColor(R.color.cor_19));
            mTimeTV.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(),
                    R.attr.b4));
            mContentIV.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(),
                    R.attr.b1));
            mOriginContent.setTextColor(itemView.getContext().getResources().getColor(R.color
                    .cor_99));
            mOriginContainer.setBackgroundColor(Color.WHITE);

            mDeleteBtn.setTextColor(itemView.getContext().getResources()
                    .getColor(R.color.rmt_default_cor));

            mPraiseTV.setTextColor(ThemeAttrUtils
                    .resolveThemeColor(itemView.getContext(), R.attr.b2));

            mNicknameTV.setText(data.getFirst_user_nickname());
            mContentIV.setText(data.getFirst_reply_content());

            mTimeTV.setText(DateUtils2.formatRelativeTime(data.getFirst_reply_time()));

            // A new listener on every bind ties praise taps to this row's entity. It must be set
            // before updatePraise, which clears it again for deleted content.
            mPraiseTV.setOnClickListener(new PraiseClickListener(this, data));

            // isContentDeleted is the hook, so the trend card greys its praise for a deleted topic
            // while the other cards never do.
            updatePraise(isContentDeleted(data),data.is_praised(), data.getPraise_count());

            // The user's own comments show delete and hide reply. Other users' comments hide
            // delete and show reply unless the content is deleted. For example, another user's
            // comment on a deleted topic in a trend card hides both buttons.
            if (LoginManager.getInstance().isSameUser(data.getFirst_user_id())) {
                mDeleteBtn.setVisibility(View.VISIBLE);
                mReplyBtn.setVisibility(View.GONE);
            } else {
                mDeleteBtn.setVisibility(View.GONE);

                mReplyBtn.setVisibility(isContentDeleted(data)  ? View.GONE : View.VISIBLE);
            }
            // The reply background follows night mode on every bind.
            if(NightModeUtils.isNightMode(itemView.getContext())){
                mReplyBtn.setBackgroundResource(R.mipmap.comment_reply_night);
            }else{
                mReplyBtn.setBackgroundResource(R.mipmap.comment_reply_day);
            }


        }
    }

    /**
     * Card for news comments. It is also the base of the audio and read-only cards, which reuse
     * its layout and bind.
     */
    class NewsCommentHolder extends BaseMyCommentIssueViewHolder {

        @BindView(R.id.news_image) ImageView mNewsImgIV;
        @BindView(R.id.dynamic_play) AppCompatImageView mDynamicPlay;
        @BindView(R.id.news_title) TextView mTitleTV;
        @BindView(R.id.news_container) ViewGroup mNewsContainer;
        @BindView(R.id.layout_dynamic_image) RelativeLayout mLayoutDynamicImage;

        NewsCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void goDetail() {
            // Builds a minimal news item from the comment's news id and flag, adds its video
            // detail, then opens the news detail page.
            CommentIssueEntity commentIssueEntity = getDataList().get(getAdapterPosition());
            NewsListItemEntity entity = new NewsListItemEntity(commentIssueEntity.getNews_id(),
                    commentIssueEntity.getFlag());
            entity.setVideo_detail(commentIssueEntity.getVideo_detail());
            NewsActionHelper.openDetail(itemView.getContext(), entity,
                    new DetailFromWhereEntity(41));
        }

        @Override
        protected OnSendListener createCommentListener(final CommentIssueEntity entity) {
            // onSend returns false only when the login check fails. Otherwise it returns true,
            // even when it only shows a toast. Valid text is posted under the news id with the
            // comment's reply, user and first ids and type 1. The CommentPostCallback is keyed by
            // the first id.
            return new OnSendListener() {

                @Override
                public boolean onSend(String content, boolean isForward) {
                    if(!LoginManager.getInstance().checkLogin(getContext())){
                        return false;
                    }
                    // Rejects both empty text and text made only of spaces: for example "  " trims
                    // to empty and gets the toast.
                    if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
                        NewsActionHelper.CommentPostCallback callback = new NewsActionHelper.CommentPostCallback(entity.getFirst_id());
                        NewsActionHelper.getInstance()
                                .sendReply(entity.getNews_id(), content,
                                        entity.getFirst_reply_id(),
                                        entity.getFirst_user_id(), entity.getFirst_id(),callback,1);
                    } else {
                        ToastUtils.showToast(getContext(),
                                getContext().getString(R.string.comment_not_empty));
                    }
                    return true;
                }
            };
        }

        @Override
        protected void openDetail(CommentIssueEntity data) {
            // For the user's own comment, opens the news detail with index 1, rather than the
            // plain detail that goDetail opens.
            NewsActionHelper.openDetailWithIndex(itemView.getContext(),
                    new NewsListItemEntity(data.getNews_id(),
                    data.getFlag()), 1,
                    new DetailFromWhereEntity(41));
        }
        @Override
        public void bind(CommentIssueEntity data) {
            super.bind(data);
            // Runs after super.bind, so these colours and texts override the ones the base set.
            mNewsContainer.setBackgroundColor(getContext().getResources().getColor(R.color.my_comment_news_bg));
            mTitleTV.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(),R.attr.b2));

            mContentIV.setText(data.getFirst_reply_content());

            ImageLoader.getInstance().loadSized(itemView.getContext(), data.getImg_url(),
                    mNewsImgIV , R.mipmap.rmt_default_image_cover_in_list,
                    R.mipmap.rmt_default_image_cover_in_list);

            mTitleTV.setText(data.getNews_title());

            // The origin line is built from the replied-to user's nickname and reply content with
            // a string template. It then passes through EmotionManager with the view's line
            // height.
            mOriginContent.setText(EmotionManager.buildEmotionText(getContext(),
                    itemView.getContext().getString(
                            R.string.text_topic_comment_issue_origin_comment,
                            data.getSecond_user_nickname(),
                            data.getSecond_reply_content()),
                    mOriginContent.getLineHeight()));


             // A deleted news item hides its whole cover block. Otherwise the cover shows, and the
             // play icon appears only for videos. Both branches set every view, so reused rows do
             // not keep an earlier state.
             if(data.isNews_deleted()){
                mNewsImgIV.setVisibility(View.GONE);
                mDynamicPlay.setVisibility(View.GONE);
                 mLayoutDynamicImage.setVisibility(View.GONE);
            }else{
                mNewsImgIV.setVisibility(View.VISIBLE);
                 mLayoutDynamicImage.setVisibility(View.VISIBLE);
                mDynamicPlay.setVisibility(data.getIs_video()?View.VISIBLE:View.GONE);
            }
             //如果被父回复被删除，或者不是一级回复则显示文案，否则不显示文案
            if (data.isParent_discuss_deleted() || !data.isFirst_reply()) {
                mOriginContent.setVisibility(View.VISIBLE);
            } else {
                mOriginContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Audio comment card. It reuses the news layout and bind but routes detail, reply and title
     * through the audio id and audio title.
     */
    class AudioCommentHolder extends NewsCommentHolder {

        AudioCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void goDetail() {
            CommentIssueEntity entity= getDataList().get(getAdapterPosition());
            // Opens the audio detail page by the comment's audio id, not by its news id.
            NewsActionHelper.openAudioDetail(itemView.getContext(), entity.getAudio_id());
        }

        @Override
        protected OnSendListener createCommentListener(final CommentIssueEntity entity) {
            // Makes the same login and empty-text checks as the news card's handler, but posts
            // under the audio id with type 4, the same number as this card's kind.
            return new OnSendListener() {

                @Override
                public boolean onSend(String content, boolean isForward) {
                    if(!LoginManager.getInstance().checkLogin(getContext())){
                        return false;
                    }
                    if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
                        NewsActionHelper.CommentPostCallback callback=new NewsActionHelper.CommentPostCallback(entity.getFirst_id());
                        NewsActionHelper.getInstance()
                                .sendReply(entity.getAudio_id(), content,
                                        entity.getFirst_reply_id(),
                                        entity.getFirst_user_id(),
                                        entity.getFirst_id(),
                                        callback,4);
                    } else {
                        ToastUtils.showToast(getContext(),
                                getContext().getString(R.string.comment_not_empty));
                    }
                    return true;
                }
            };
        }

        @Override
        protected void openDetail(CommentIssueEntity data) {
            NewsActionHelper.openDetailWithIndex(itemView.getContext(),
                    new NewsListItemEntity(data.getAudio_id(),
                            10001), 1,
                    new DetailFromWhereEntity(41));
        }

        @Override
        public void bind(CommentIssueEntity data) {
            super.bind(data);
            // Runs after super.bind and replaces the news title it set with the audio title.
            mTitleTV.setText(data.getAudio_title());
        }



    }

    /**
     * Card for kind 100. It uses the news layout, but content, reply and delete taps do nothing,
     * and the praise, delete and reply views are hidden. The origin block still opens the news
     * detail.
     */
    class ReadOnlyCommentHolder extends NewsCommentHolder {

        ReadOnlyCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void clickContent() {

        }

        @Override
        protected OnSendListener createCommentListener(CommentIssueEntity entity) {
            // Null makes showCommentInput stop at once, which backs up the empty reply and
            // clickContent overrides.
            return null;
        }

        @Override
        protected void openDetail(CommentIssueEntity data) {
            NewsActionHelper.openDetail(itemView.getContext(),
                    new NewsListItemEntity(data.getNews_id(), data.getFlag()),
                    new DetailFromWhereEntity(41));
        }

        @Override
        public void goDetail() {
            CommentIssueEntity entity= getDataList().get(getAdapterPosition());
            NewsActionHelper.openDetail(itemView.getContext(), new NewsListItemEntity(entity.getNews_id(),entity.getFlag()),
                    new DetailFromWhereEntity(41));
        }

        @Override
        public void delete() {

        }

        @Override
        public void reply() {

        }

        @Override
        public void bind(CommentIssueEntity data) {
            // The hiding comes after super.bind, which had made praise visible and set delete or
            // reply by ownership.
            super.bind(data);
            mPraiseTV.setVisibility(View.GONE);
            mDeleteBtn.setVisibility(View.GONE);
            mReplyBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Card for kind 5, with its own layout that holds a topic label and a single cover image.
     */
    class TrendCommentHolder extends BaseMyCommentIssueViewHolder {

        @BindView(R.id.topic_tv) TextView mTopicTV;
        @BindView(R.id.dynamic_image) AppCompatImageView mImageIV;
        @BindView(R.id.dynamic_play) AppCompatImageView mDynamicPlay;
        @BindView(R.id.dynamic_title) TextView mTitleTv;
        @BindView(R.id.dynamic_img_container) ViewGroup mDynamicContainer;
        @BindView(R.id.layout_dynamic_image) RelativeLayout mLayoutDynamicImage;


        TrendCommentHolder(View itemView) {
            super(itemView);
        }

        /**
         * A deleted topic keeps its name shown but loses the tap. A live topic opens the topic
         * home on tap and is hidden when its name is empty.
         */
        private void bindTopic(final long topicId, String topicName, boolean hasDeleted) {
            mTopicTV.setVisibility(View.VISIBLE);
            if (hasDeleted) {
                mTopicTV.setText(topicName);
                mTopicTV.setOnClickListener(null);
            } else {
                mTopicTV.setText(topicName);
                mTopicTV.setVisibility(TextUtils.isEmpty(topicName) ? View.GONE :
                        View.VISIBLE);
                mTopicTV.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        FollowActions.openTopicHome(getContext(), topicId);
                    }
                });
            }
        }
        @Override
        public void goDetail() {
            CommentIssueEntity entity= getDataList().get(getAdapterPosition());
            // Opens the dynamic detail page by the comment's dynamic id.
            FollowActions.openDynamicDetailDefault(itemView.getContext(), entity.getDynamic_id());
        }

        @Override
        protected OnSendListener createCommentListener(final CommentIssueEntity entity) {
            // Makes the same login and empty-text checks as the news handler, posting under the
            // dynamic id with type 5.
            return new OnSendListener() {

                @Override
                public boolean onSend(String content, boolean forward) {
                    if(!LoginManager.getInstance().checkLogin(getContext())){
                        return false;

                    }
                    if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
                        NewsActionHelper.CommentPostCallback callback=new NewsActionHelper.CommentPostCallback(entity.getFirst_id());
                        NewsActionHelper.getInstance()
                                .sendReply(entity.getDynamic_id(), content,
                                        entity.getFirst_reply_id(),
                                        entity.getFirst_user_id(),
                                        entity.getFirst_id(),
                                        callback,5);
                    } else {
                        ToastUtils.showToast(getContext(),
                                getContext().getString(R.string.comment_not_empty));
                    }
                    return true;
                }
            };
        }

        @Override
        protected void openDetail(CommentIssueEntity data) {
            // The user's own comment opens the auto-focus variant of the dynamic detail, where
            // goDetail opens the default one.
            FollowActions.openDynamicDetailAutoFocus(itemView.getContext(),
                    data.getDynamic_id());
        }

        @Override
        protected boolean isContentDeleted(CommentIssueEntity data) {
            // Uses the topic's deleted flag, which greys praise on this card and hides reply on
            // other users' comments.
            return data.isTopic_deleted();
        }

        /**
         * Chooses one of two string templates by reply level. Both templates take only the
         * nickname.
         */
        private String buildOriginText(boolean firstReply, String nickname) {
            if (firstReply) {
                //评论动态
                return itemView.getContext().getString(
                        R.string.text_topic_comment_trend_issue_origin_comment_no_content,
                        nickname);
            } else {
                //评论回复
                return itemView.getContext().getString(
                        R.string.text_topic_comment_issue_origin_comment_no_content, nickname);
            }
        }

        @Override
        public void bind(CommentIssueEntity data) {
            // The origin text is always visible on trend cards, whereas news cards show it only
            // for deeper replies or a deleted parent.
            super.bind(data);
            mDynamicContainer.setBackgroundColor(getContext().getResources().getColor(R.color.my_comment_news_bg));
            bindTopic(data.getTopic_id(), data.getTopic_title(), data.isTopic_deleted());
            mContentIV.setText(data.getFirst_reply_content());

            mOriginContent.setVisibility(View.VISIBLE);

            // A first-level reply names the dynamic's author and shows the dynamic title. A deeper
            // reply names the replied-to user and shows that reply's content.
            String originText = data.isFirst_reply() ?
                    buildOriginText(true, data.getDynamic_nickname()) :
                    buildOriginText(false, data.getSecond_user_nickname());
            mTitleTv.setTextColor(ThemeAttrUtils
                    .resolveThemeColor(itemView.getContext(), R.attr.b2));
            mTitleTv.setText(EmotionManager.buildEmotionText(itemView.getContext(),
                    data.isFirst_reply() ? data.getDynamic_title() : data.getSecond_reply_content(),
                    mTitleTv.getLineHeight()));

            mOriginContent.setText(EmotionManager.buildEmotionText(itemView.getContext(),
                    originText, mOriginContent.getLineHeight()));
            // The title is centred when the item it shows is deleted: the dynamic for a first
            // reply, the parent comment otherwise. For example, a second-level reply whose parent
            // was deleted is centred, while a first reply on a live dynamic stays CENTER_VERTICAL.
            mTitleTv.setGravity(((data.isFirst_reply() && data.isDynamic_deleted()) ||
                    !data.isFirst_reply() && data.isParent_discuss_deleted()) ? Gravity.CENTER :
                    Gravity.CENTER_VERTICAL);
            //如果是二级评论就不显示封面了
            if (data.isDynamic_deleted() || !data.isFirst_reply() ||
                    EmptyUtils.isListEmpty(data.getTopic_img_url())) {
                // The cover is also hidden for a deleted dynamic or an empty topic image list.
                mImageIV.setVisibility(View.GONE);
                mLayoutDynamicImage.setVisibility(View.GONE);
                mDynamicPlay.setVisibility(View.GONE);
            } else {
                mImageIV.setVisibility(View.VISIBLE);
                mLayoutDynamicImage.setVisibility(View.VISIBLE);
                // Only the first topic image is used. The list is non-empty here, because an empty
                // list takes the other branch.
                TopicImage topicImage = data.getTopic_img_url().get(0);
                ImageLoader.getInstance().loadBitmap(itemView.getContext(), topicImage.getPic_url(),
                        mImageIV);
                mDynamicPlay.setVisibility(data.getIs_video() ? View.VISIBLE:View.GONE);
            }

        }

    }
}
