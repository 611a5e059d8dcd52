/*
 * Shows a news item's comments and replies in a SuperRecyclerView, picking a top-level or reply
 * row for each item from isFirstComment. Each bound row wires three actions. Tapping the row posts
 * a CommentOthersEvent with that comment. Tapping the praise count logs analytics and updates the
 * count in place before calling the server. The delete control goes through
 * CommentDeleteClickListener and CommentDeleteConfirmListener, which read this adapter's newsId
 * and newsMode. removeComment updates the list afterward, keeping a placeholder row when the
 * comment has replies. sourceType, videoId and newsItem only steer which praise analytics are
 * sent.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.CommentOthersEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.decoration.SectionDividerDecoration;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.floating.FloatingText;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import app.common.base.util.theme.NightModeUtils;
import app.social.core.LoginManager;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class CommentRecyclerViewAdapter extends BaseSuperRecyclerViewAdapter<Comment> {

    /**
     * Selects the praise analytics branch: 1 reads newsItem, and 0 reads videoId when newsMode is
     * 0; any other value sends only the generic praise records.
     */
    private int sourceType;//来源

    /**
     * Sent as videoId in the praise record for sourceType 0.
     */
    private long videoId;//视频id


    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    // first-level comments use -1002, replies use -1001
    @Override
    public int getItemViewType(int position) {
        // The row type follows the comment at this position, and onCreateViewHolder maps it back
        // to a holder class.
        boolean firstComment = getDataList().get(position).isFirstComment();
        return firstComment ? - 1002 : - 1001;
    }

    /**
     * Field initializers run right after super(...) returns, so getContext() here sees what the
     * base constructor set up.
     */
    SectionDividerDecoration itemDecoration = new SectionDividerDecoration(getContext());

    /**
     * Leaves newsItem null; the praise handler reads newsItem when sourceType is 1, so that source
     * type goes with the other constructor.
     */
    public CommentRecyclerViewAdapter(SuperRecyclerView superRecyclerView, int newsMode,long newsId) {
        super(superRecyclerView);
        superRecyclerView.setItemDecoration(itemDecoration);
        this.newsId = newsId;
        this.newsMode = newsMode;
    }

    private NewsListItemEntity newsItem;


    public CommentRecyclerViewAdapter(SuperRecyclerView superRecyclerView, NewsListItemEntity item) {
        super(superRecyclerView);
        this.newsItem = item;
        superRecyclerView.setItemDecoration(itemDecoration);
        this.newsId = item.getNews_id();
        // Adapters built from a news item always get newsMode 1, so the video praise record
        // (newsMode 0) is never sent for them.
        this.newsMode = 1;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Out-of-range positions and null entries are ignored.
        if (position < 0 || position >= getDataList().size())
            return;
        Comment reply = getDataList().get(position);
        if (reply == null) {
            return;
        }

        // The tap is logged before any checks, so taps on deleted replies, by logged-out users or
        // on one's own comment are recorded too; recorder errors are dropped.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 2);
            map.put("newsId", newsId);
            map.put("replyId", reply.reply_id);
            RecordManager.recordWithOps(getWhere(), RecordManager.Action.COMMENT,map);
        }catch (Exception e){

        }

        if (reply.reply_deleted) {
            return;
        }

        // A false result from checkLoginResult ends the tap here.
        if (!LoginManager.getInstance().checkLoginResult(getContext())) {
            return;
        }
        // Replying to one's own comment only shows a toast.
        if (LoginManager.getInstance().isSameUser(reply.user_id)){
            ToastUtils.show(getContext(),getContext().getString(R.string.can_not_reply_self));
            return;
        }

        if(reply != null){
            CommentOthersEvent event = new CommentOthersEvent();
            event.data = reply;
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }
    }
    /**
     * The news the comments belong to; the delete confirm listener reads it for its
     * CommentModifyEvent, and the praise analytics read it too.
     */
    long newsId;

    /**
     * Passed on in CommentModifyEvent; the value 0 enables the video praise record when sourceType
     * is 0.
     */
    int newsMode;


    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        Comment comment = getDataList().get(position);
        ((CommentHolder) holder).bindComment(comment);
    }

    public RecordManager.Where getWhere() {
        return RecordManager.Where.COMMENT;
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only -1001 gets the reply holder; every other type, including -1002, gets CommentHolder.
        if (viewType == -1001){
            // With a null root, the inflated layout root's layout_ attributes are not applied.
            return new SecondCommentHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_sub_item_news_comment, null));
        }
        return new CommentHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_item_news_comment, null));
    }

    public void insertComment(int position, Comment comment) {
        // position must lie in 0..size of the list; the notify call keeps RecyclerView's animation
        // in step with the list.
        getDataList().add(position, comment);
        notifyItemInserted(position);
    }

    /**
     * Only the first entry whose reply id matches is handled, and nothing happens if none match.
     */
    public void removeComment(Comment comment) {
        for (int i = 0; i < getDataList().size(); i++) {
            Comment reply = getDataList().get(i);
            if(reply.getReply_id() != comment.getReply_id()){
                continue;
            }
            // A comment with replies stays as a placeholder row: for [A, B, C] with B.has_second,
            // removing B keeps three rows, with B showing comment_has_delete and its delete
            // control hidden on the next bind; removing C leaves [A, B].
            if (reply.has_second) {
                getDataList().get(i).content = getContext().getString(R.string.comment_has_delete);
                getDataList().get(i).reply_deleted = true;
                notifyItemChanged(i);
            } else {
                getDataList().remove(i);
                notifyItemRangeRemoved(i, 1);
            }
            break;
        }
    }

    /**
     * Binds one comment row: the binding class fills its views, and its praise bubble is built
     * once per holder.
     */
    class CommentHolder extends ButterKnifeHolder{

        @BindView(R.id.layout)
        RelativeLayout mLayout;

        @BindView(R.id.avatar)
        ImageView mAvatar;

        @BindView(R.id.nickname)
        TextView mNickname;

        @BindView(R.id.time)
        TextView mTime;

        @BindView(R.id.content)
        TextView mContent;

        @BindView(R.id.delete)
        TextView delete;

        @BindView(R.id.thumb_comment)
        TextView thumbComent;

        @BindView(R.id.label_iv)
        ImageView lableIv;


        /**
         * Floating text shown over the praise count when a praise is added; there is one per
         * holder, reused across binds.
         */
        FloatingText praiseBubble;

        CommentHolder(View itemView) {
            super(itemView);
            // Casts the item view's Context to Activity, so rows must be inflated from an Activity
            // context.
            FloatingText.FloatingTextBuilder builder = new FloatingText.FloatingTextBuilder((Activity) itemView.getContext());
            final int color = 0xFFFF0000;
            builder.setTextColor(color);
            float fontSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.trans_font_size);
            builder.setTextSize((int) fontSize);
            // The negative offset moves the bubble up by trans_y_offset pixels.
            builder.setOffsetY(0 - itemView.getContext().getResources().getDimensionPixelSize(R.dimen.trans_y_offset));
            final String trans = "+1";
            builder.setText(trans);
            praiseBubble = builder.build();
        }

        @OnClick({R.id.avatar, R.id.nickname, R.id.time})
        public void goUserCenter() {
            Comment comment = CommentRecyclerViewAdapter.this.getDataList().get(getAdapterPosition());
        }

        /**
         * Picks the icon and color from the praise state and night mode; for example, praised in
         * night mode gives comment_thumbed with r3_night.
         */
        protected void updatePraiseStyle(boolean praise, Context context) {
            if (praise) {
                thumbComent.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.comment_thumbed,0);
                if (NightModeUtils.isNightMode(context)) {
                    thumbComent.setTextColor(context.getResources().getColor(R.color.r3_night));
                } else {
                    thumbComent.setTextColor(context.getResources().getColor(R.color.r3_day));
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
         * Every piece of view state is set on each call because holders are reused for other
         * comments.
         */
        public void bindComment(Comment item) {

            mContent.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b2));
            mNickname.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b3));
            mTime.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b4));

            // Any positive label_kind shows the label icon; zero or a negative value hides it.
            if(item.getLabel_kind() > 0){
                lableIv.setVisibility(View.VISIBLE);
            }else {
                lableIv.setVisibility(View.GONE);
            }

            mAvatar.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadNoTransition(CommentRecyclerViewAdapter.this.getContext(), item.avatar, mAvatar,
                    R.mipmap.rmt_ic_avatar_default_in_profile,
                    R.mipmap.rmt_ic_avatar_default_in_profile);
            mContent.setText(item.content);
            // Replaces the debounced goUserCenter listener set by the binding, so an avatar tap
            // opens the user center for this comment's user.
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowActions.openUserCenter(itemView.getContext(), item.getUser_id(), 0L);
                }
            });
            mNickname.setText(item.nickname);
            mTime.setText(DateUtils2.formatRelativeTime(item.happen_time));
            updatePraiseStyle(item.is_praise, itemView.getContext());
            // A zero count shows as empty text: if praise_count formats to "0", the text becomes
            // "".
            String text = NumberFormatUtils2.formatCount(item.praise_count, "");
            if (text != null && text.trim().equals("0")) {
                text = "";
            }
            thumbComent.setText(text);
            // Delete shows only for the signed-in user's own comment that is not already deleted.
            if (LoginManager.getInstance().isSameUser(item.user_id) && !item.reply_deleted) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
            // Analytics go out first on every tap; the state checks further down decide whether
            // the praise itself happens.
            thumbComent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> map = new HashMap<>();
                    if(sourceType==1){
                        // Flags 10001 and 10002 log an audio praise, live items or flag 4 log
                        // nothing here, and any other flag logs a normal-news praise.
                        if (newsItem.getFlag() == 10001 || newsItem.getFlag() == 10002) {
                            map.put("audioId",newsItem != null ? newsItem.getNews_id() : 0L);
                            map.put("commentId",item != null ? item.reply_id : 0L);
                            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_PRAISE_IN_AUDIO, map);
                        } else if (newsItem.isLive() || newsItem.getFlag() == 4) {

                        }else {
                            map.put("newsId",newsItem != null ? newsItem.getNews_id() : 0L);
                            map.put("commentId",item != null ? item.reply_id : 0L);
                            map.put("type",2);
                            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_PRAISE_IN_NORMAL_NEWS__DETAIL, map);
                        }
                    }else if(sourceType==0){
                        // For sourceType 0, only newsMode 0 logs a video praise with videoId.
                        if(newsMode==0) {
                            map.put("videoId", videoId);
                            map.put("commentId", item != null ? item.reply_id : 0L);
                            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_PRAISE_IN_VIDEO, map);
                        }
                    }

                    try {
                        RecordManager.record(RecordManager.Where.APP, RecordManager.Action.CLICK_COMMENT_PRAISE);
                    } catch (Exception e) {
                    }

                    // A channel id of 0 adds a home-page praise record carrying the current
                    // channel.
                    if (ChannelSession.getInstance().getChannelId() == 0) {
                        HashMap<String, Object> args = new HashMap<>();
                        args.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                        args.put("newsId", newsId);
                        args.put("commentId", item.reply_id);
                        RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.DEATIL_COMMENT_DIANZAN, args);
                    }

                    // Deleted, local and already praised comments stop here, so this button cannot
                    // take a praise back.
                    if (item.reply_deleted) {
                        return;
                    }

                    if (item.local) {
                        return;
                    }
                    if (item.is_praise) {
                        return;
                    }

                    // Assigns the flipped flag and tests it; after the checks above it goes from
                    // false to true, so praise_count 4 becomes 5 and the " +1" bubble shows.
                    if (item.is_praise = !item.is_praise) {
                        item.praise_count ++ ;
                        praiseBubble.setText(" +1");
                        praiseBubble.showOn(thumbComent);
                    } else {
                        item.praise_count -- ;
                    }

                    // Counts of zero or less show blank; otherwise the short count format is used.
                    if (item.praise_count > 0) {
                        thumbComent.setText(NumberFormatUtils2.formatShortCount(item.praise_count));
                    } else {
                        thumbComent.setText("");
                    }

                    updatePraiseStyle(item.is_praise, itemView.getContext());
                    // The local count and style change before the server call, which gets the
                    // negated new flag and the comment's relate_type.
                    NewsActionHelper.getInstance().praiseReplyAndNotify(item.reply_id, !item.is_praise, item.relate_type);

                    // Clearing first lets the scale animation start from its beginning.
                    thumbComent.clearAnimation();
                    thumbComent.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_collect));
                }
            });
            // A new delete listener on each bind ties the delete control to the comment now shown.
            delete.setOnClickListener(new CommentDeleteClickListener(this, CommentRecyclerViewAdapter.this, item));
        }

    }

    /**
     * Reply row: it has the same views and handlers as CommentHolder, plus its own layout binding,
     * a tinted background, no avatar and prefixed text.
     */
    class SecondCommentHolder extends CommentHolder{

        /**
         * Same layout id as the parent's mLayout, held here as a ViewGroup; this field hides the
         * parent's, so code in this class uses it.
         */
        @BindView(R.id.layout)
        ViewGroup mLayout;

        SecondCommentHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bindComment(Comment c) {
            // super runs first so that the text and avatar set here replace its values; for a
            // deleted reply, the placeholder text also gets the prefix.
            super.bindComment(c);
            mLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g8));
            mAvatar.setVisibility(View.GONE);
            // Builds "回复@nickname:content"; for example, reply_nickname "nick" with content "hi"
            // gives "回复@nick:hi".
            StringBuilder sb = new StringBuilder();
            sb.append("回复");
            sb.append("@");
            sb.append(c.reply_nickname);
            sb.append(":");
            sb.append(c.content);
            mContent.setText(sb.toString());
        }
    }



}
