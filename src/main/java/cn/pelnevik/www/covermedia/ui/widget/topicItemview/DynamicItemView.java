/*
 * Renders one dynamic post as a card: a header with avatar, name, relative time and focus and
 * delete buttons, a text body, one media area (video player, single image or image grid), and
 * like, comment and share buttons. Construction inflates the layout, binds views and click
 * handlers with ButterKnife, then decodes the footer icons. setData must run before anything that
 * reads data; it fills every part and picks the media area, and the update methods later refresh
 * single parts without a full rebind. Taps go through onclick, or the span view and grid
 * callbacks, to the DynamicItemActions set by setPrenter.
 */
package cn.pelnevik.www.covermedia.ui.widget.topicItemview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.fuction.player.ctrl.base.PlayerControlView;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.ListVideoDataEntity;
import cn.pelnevik.www.covermedia.helper.ActivityTypeTracker;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.ui.adapter.TopicImageGridAdapter;
import cn.pelnevik.www.covermedia.ui.view.LongImageView;
import cn.pelnevik.www.covermedia.ui.widget.ImageGridView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.DynamicVideoView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;

import com.aheading.news.langzhong.R;
import com.bigman.wmzx.customcardview.library.CardView;

public class DynamicItemView extends LinearLayout {

    /**
     * Assigned in inflateLayout from getContext(); initDrawables, the image loaders and string
     * lookups all read this field, so it must be set before any of them run.
     */
    private Context context;
    /**
     * Seven icons are decoded once per view in initDrawables, so each DynamicItemView holds its
     * own bitmaps rather than sharing them across items.
     */
    private Drawable unlikedDrawable;
    private Drawable likedDrawable;
    private Drawable likeDisabledDrawable;
    private Drawable commentDrawable;
    private Drawable commentDisabledDrawable;
    private Drawable shareDrawable;
    private Drawable shareDisabledDrawable;
    /**
     * Default layout; field initializers run before the constructor bodies, so the one-argument
     * and AttributeSet constructors inflate this unless the layoutId constructor overwrites it
     * first.
     */
    private int layoutId = R.layout.topic_item_view;

    /**
     * The item last passed to setData; hasVideo, getDetailFrom, onclick and the grid bind all read
     * it, so calling them before setData dereferences null.
     */
    private DynamicItemData data;
    /**
     * Local like state read by the like tap; setData and updateLikeView set it from the item only
     * while bottom actions are enabled, and a like tap sets it to true.
     */
    private boolean liked;

    /**
     * Receives every user action; assigned through setPrenter and read at tap time, so it may be
     * set before or after setData.
     */
    private DynamicItemActions listener;

    @BindView(R.id.cardView_root)
    CardView rootCardView;
    @BindView(R.id.ll_root)
    LinearLayout mRootLL;
    @BindView(R.id.iv_avatar)
    ImageView mAvatarIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.tv_status)
    TextView mStatusTv;
    @BindView(R.id.tv_focus)
    TextView mFocusTv;
    @BindView(R.id.span_view)
    DynamicItemSpanView mSpanView;
    @BindView(R.id.grid_image)
    ImageGridView mGridView;
    @BindView(R.id.iv_video)
    ImageView mVideoIv;
    @BindView(R.id.rl_video)
    RelativeLayout mVideoRL;
    @BindView(R.id.root_video_view)
    RelativeLayout videoViewRootRL;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.iv_single_image)
    LongImageView mSingleImageIv;
    @BindView(R.id.rl_single_image)
    RelativeLayout mSingleImageRl;
    @BindView(R.id.iv_tag)
    ImageView mSingleImageTagIv;
    @BindView(R.id.tv_like)
    TextView mLikeTv;
    @BindView(R.id.tv_comment)
    TextView mCommentTv;
    @BindView(R.id.tv_share)
    TextView mShareTv;
    @BindView(R.id.tv_delete)
    TextView mDelteTv;
    @BindView(R.id.video_time_tv)
    TextView videoTimeTv;

    @BindView(R.id.dynamic_video_view)
    PlayerControlView dynamicVideoView;
    @BindView(R.id.view_devider)
    View mDeviderView;

    /**
     * Auto play needs a connection that is not a mobile network; with no network or only mobile
     * data, setVideoPlaying releases the player even when playing is requested.
     */
    private boolean isAutoPlayAllowed() {
        return NetworkUtils.isNetworkAvailable(getContext()) && !NetworkUtils.isMobileNetwork(getContext());
    }

    public DynamicItemView(Context context) {
        super(context);
        setUp();
    }

    /**
     * layoutId is assigned before setUp so the inflated view uses the caller's layout, which must
     * still contain every id bound below.
     */
    public DynamicItemView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        setUp();
    }


    public DynamicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }


    /**
     * inflateLayout must come first: it sets the context field that initDrawables uses to reach
     * resources.
     */
    private void setUp() {
        inflateLayout();
        initDrawables();
    }


    /**
     * 初始化顶赞，评论，分享等預設Icon
     */
    private void initDrawables() {
        unlikedDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.topic_item_view_like));
        likedDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.topic_item_view_like2));
        likeDisabledDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.topic_item_view_like_disable));
        commentDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.topic_item_view_comment));
        commentDisabledDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.topic_item_view_comment_diable));
        shareDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.topic_item_view_share));
        shareDisabledDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.topic_item_view_share_disable));
        // setCompoundDrawables draws each icon at its current bounds, so all seven get bounds
        // equal to their intrinsic size before any button uses them.
        unlikedDrawable.setBounds(0, 0, unlikedDrawable.getIntrinsicWidth(), unlikedDrawable.getIntrinsicHeight());//必须要加这句才能显示图片
        likedDrawable.setBounds(0, 0, likedDrawable.getIntrinsicWidth(), likedDrawable.getIntrinsicHeight());
        likeDisabledDrawable.setBounds(0, 0, likeDisabledDrawable.getIntrinsicWidth(), likeDisabledDrawable.getIntrinsicHeight());
        commentDrawable.setBounds(0, 0, commentDrawable.getIntrinsicWidth(), commentDrawable.getIntrinsicHeight());
        commentDisabledDrawable.setBounds(0, 0, commentDisabledDrawable.getIntrinsicWidth(), commentDisabledDrawable.getIntrinsicHeight());
        shareDrawable.setBounds(0, 0, shareDrawable.getIntrinsicWidth(), shareDrawable.getIntrinsicHeight());
        shareDisabledDrawable.setBounds(0, 0, shareDisabledDrawable.getIntrinsicWidth(), shareDisabledDrawable.getIntrinsicHeight());
    }

    private void inflateLayout() {
        // Requests full width and content height for this view itself; a parent that adds it with
        // its own params replaces these.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        context = getContext();
        // Inflated without a parent and then added as the only child with full width and wrap
        // height, so the layout root's own params are not applied.
        View v = LayoutInflater.from(context).inflate(layoutId, null, false);
        addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Binds the @BindView fields and the @OnClick handler against the inflated child, so every
        // bound id must exist in the layout chosen by layoutId.
        ButterKnife.bind(this, v);
    }

    /**
     * 綁定九宮格圖片
     */
    private void bindImageGrid() {
        // A new adapter is built on each bind from the item's image list; the tapped grid position
        // is passed unchanged to openImage, using the same index base as the single-image tap,
        // which opens 0.
        TopicImageGridAdapter topicImageGridAdapter = new TopicImageGridAdapter(context, data.getImageUrls());
        topicImageGridAdapter.setListener(new TopicImageGridAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                if (listener != null) {
                    listener.openImage(position);
                }
            }
        });
        mGridView.setAdapter(topicImageGridAdapter);
        // The listener returns false for every position.
        mGridView.setOnTouchInvalidPositionListener(new ImageGridView.TouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int position) {
                return false;
            }
        });
    }

    private void bindVideo() {
        // Packs the dynamic id, video url, cover image url and list position into the player
        // entity, then adds the duration; setData calls this only when getVideoDetail is non-null.
        ListVideoDataEntity dataEntity = new ListVideoDataEntity(data.getDynamicId(), data.getVideoDetail().getVideoUrl(), data.getVideoDetail().getImg_url(), data.getPosition());
        dataEntity.setVideoTime(data.getVideoDetail().getVideo_time());
        dynamicVideoView.setVideo(dataEntity);
    }

    /**
     * 綁定單圖
     */
    private void setSingleImage(DynamicItemData data) {
        // Reads the first image only; setData calls this only when the list has exactly one entry.
        // The view is sized from the image before the bitmap loads, so the card keeps its height
        // while loading.
        TopicImage mImage = data.getImageUrls().get(0);
        mSingleImageIv.setWidthAndHeight(mImage);
        ImageLoader.getInstance().loadBitmapPlaceholder(context, data.getImageUrls().get(0).getPic_url(), mSingleImageIv);
    }


    /**
     * True when the bound item carries video details; requires setData to have run.
     */
    public boolean hasVideo() {
        return data.getVideoDetail() == null ? false : true;
    }

    public void setAutoPlay(boolean autoPlay) {

    }


    /**
     * A true request with auto play allowed calls togglePlay, so the outcome depends on the
     * player's current state; every other case calls release(true).
     */
    public void setVideoPlaying(boolean playing) {
        if (playing && isAutoPlayAllowed()) {
            dynamicVideoView.togglePlay();
        } else {
            dynamicVideoView.release(true);
        }
    }

    /**
     * Maps the item's from value to a detail-source entity: from 1 gives code 11 with the current
     * channel, 3 gives 14 and 2 gives 13 with the topic id, 4 gives 17 with the dynamic id, and 6
     * or 7 give 15 with -1L.
     */
    public DetailFromWhereEntity getDetailFrom() {
        DetailFromWhereEntity detailFromWhereEntity = null;
        // 按动态来源生成详情页来源信息
        if (data.getFrom() == 1) {
            detailFromWhereEntity = new DetailFromWhereEntity(11, ChannelSession.getInstance().getCurrentChannel());
        } else if (data.getFrom() == 3) {
            detailFromWhereEntity = new DetailFromWhereEntity(14, data.getTopicId());
        } else if (data.getFrom() == 2) {
            detailFromWhereEntity = new DetailFromWhereEntity(13, data.getTopicId());
        } else if (data.getFrom() == 4) {
            detailFromWhereEntity = new DetailFromWhereEntity(17, data.getDynamicId());
        } else if (data.getFrom() == 6 || data.getFrom() == 7) {
            detailFromWhereEntity = new DetailFromWhereEntity(15, -1L);
        }
        // When the session holds a channel, its id and type are added to the entity built above.
        ChannelEntity channelEntity = ChannelSession.getInstance().getChannel();
        if (channelEntity != null)
            detailFromWhereEntity.setChannel(channelEntity.getChannel_id(), channelEntity.getType());
        return detailFromWhereEntity;
    }

    public DynamicVideoView getDynamicVideoView() {
        return null;
    }

    /**
     * Refreshes only the comment count and icon, with the same rules setData uses, so a count
     * change does not rebind media or text.
     */
    public void updateCommentView(DynamicItemData data) {
        // Zero or negative counts show the plain label instead of a number; for example 0 shows
        // the comment label while 12 shows formatCount(12).
        if (data.getCommentCount() <= 0) {
            mCommentTv.setText(R.string.topic_item_view_comment);
        } else {
            mCommentTv.setText(NumberFormatUtils2.formatCount(data.getCommentCount()));
        }
        if (data.isEnableBottomOperate()) {
            mCommentTv.setCompoundDrawables(commentDrawable, null, null, null);
        } else {
            mCommentTv.setCompoundDrawables(commentDisabledDrawable, null, null, null);
        }
    }

    /**
     * Chooses background and width together from the focus status: 1 gives 35dp, 3 gives 48dp, any
     * other value 37dp.
     */
    public void updateFocusButton(DynamicItemData data) {
        if (data.getFocusStatus() == 1) {
            mFocusTv.setBackgroundResource(R.mipmap.topic_channel_focus_topic2);
            mFocusTv.getLayoutParams().width = (int) DisplayUtils.dpToPxByApp(35);
        } else if (data.getFocusStatus() == 3) {
            mFocusTv.setBackgroundResource(R.mipmap.topic_channel_focus_topic3);
            mFocusTv.getLayoutParams().width = (int) DisplayUtils.dpToPxByApp(48);
        } else {
            mFocusTv.setBackgroundResource(R.mipmap.topic_channel_focus_topic);
            mFocusTv.getLayoutParams().width = (int) DisplayUtils.dpToPxByApp(37);
        }
        // The width was changed in place on the existing params; passing them back through
        // setLayoutParams makes the view lay out again at the new width.
        mFocusTv.setLayoutParams(mFocusTv.getLayoutParams());
    }

    /**
     * Same count and icon rules as setData; it also resets liked from isHasLike, so a later tap is
     * judged against the refreshed state. When bottom actions are disabled, liked keeps its
     * previous value.
     */
    public void updateLikeView(DynamicItemData data) {
        if (data.getLikeCount() <= 0) {
            mLikeTv.setText(R.string.topic_item_view_like);
        } else {
            mLikeTv.setText(NumberFormatUtils2.formatCount(data.getLikeCount()));
        }
        if (data.isEnableBottomOperate()) {
            if (data.isHasLike()) {
                mLikeTv.setCompoundDrawables(likedDrawable, null, null, null);
                liked = true;
            } else {
                mLikeTv.setCompoundDrawables(unlikedDrawable, null, null, null);
                liked = false;
            }
        } else {
            mLikeTv.setCompoundDrawables(likeDisabledDrawable, null, null, null);
        }
    }

    /**
     * tv_focus is bound here but no case below handles it, so tapping it does nothing in this
     * method.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_name, R.id.tv_focus, R.id.tv_delete, R.id.iv_single_image, R.id.ll_like, R.id.ll_comment, R.id.ll_share,
            R.id.ll_root, R.id.tv_time})
    public void onclick(View view) {
        // With no listener every tap is dropped, including delete and detail opening.
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            // Avatar, card root, name and time all open the detail page; setAvatarClickListener
            // replaces the avatar's handler, after which avatar taps no longer reach this method.
            case R.id.iv_avatar:
            case R.id.ll_root:
            case R.id.tv_name:
            case R.id.tv_time:
                listener.openDetail();
                break;
            case R.id.iv_single_image://点击单张图片
                listener.openImage(0);
                break;
            case R.id.ll_like://点赞
                // A like tap only sends praise(true) while the item is unliked, then marks it
                // liked locally, so repeated taps send nothing until setData or updateLikeView
                // clears liked.
                if (data.isEnableBottomOperate()) {
                    if (!liked) {
                        listener.praise(!liked);
                        liked = !liked;
                    }
                }
                break;
            case R.id.ll_comment:
                // Comment and share respect the enable flag, but delete does not; its visibility
                // is controlled in setData instead.
                if (data.isEnableBottomOperate()) {
                    listener.openComment();
                }
                break;
            case R.id.ll_share:
                if (data.isEnableBottomOperate()) {
                    listener.share();
                }
                break;
            case R.id.tv_delete:
                listener.showDeleteDialog();
                break;
        }
    }

    /**
     * Replaces the click handler ButterKnife attached to the avatar.
     */
    public void setAvatarClickListener(OnClickListener clickListener) {
        mAvatarIv.setOnClickListener(clickListener);
    }

    public void setData(DynamicItemData data) {
        Logger.logInfo("zhubo", "setData");
        this.data = data;
        // For from values 2, 3, 4, 6 and 7 the card content gets negative side padding, plus a
        // negative top padding only for the item at position 0; other from values leave the
        // padding as it was.
        if (this.data.getFrom() == 3 || this.data.getFrom() == 2 || this.data.getFrom() == 6 || this.data.getFrom() == 7 || this.data.getFrom() == 4) {
            if (data.getPosition() == 0) {
                rootCardView.setContentPadding((int) DisplayUtils.dpToPxByApp(-3)
                        , (int) DisplayUtils.dpToPxByApp(-5), (int) DisplayUtils.dpToPxByApp(-3)
                        , 0);
            } else {
                rootCardView.setContentPadding((int) DisplayUtils.dpToPxByApp(-3)
                        , 0, (int) DisplayUtils.dpToPxByApp(-3)
                        , 0);
            }
        }
        //初始化头像
        if (!TextUtils.isEmpty(data.getAvatarUrl())) {
            // The default avatar serves as both placeholder and error image, and is set directly
            // when the url is empty.
            ImageLoader.getInstance().loadNoTransition(context, data.getAvatarUrl(), mAvatarIv
                    , R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
        } else {
            mAvatarIv.setImageResource(R.mipmap.rmt_ic_avatar_default_in_profile);
        }
        //初始化姓名
        if (!TextUtils.isEmpty(data.getUserName())) {
            mNameTv.setText(data.getUserName());
        } else {
            mNameTv.setText("");
        }
        //初始化时间
        mTimeTv.setText(DateUtils2.formatRelativeTime(data.getPublishTime()));
        //初始化审核状态
        if (data.getStatus() != 3) {
            data.getStatus();
        }
        mStatusTv.setText("");
        // Delete shows only for the user's own item that is not disabled.
        if (data.isMine() && data.getIsDisable() != 1) {
            mDelteTv.setVisibility(VISIBLE);
        } else {
            mDelteTv.setVisibility(GONE);
        }
        //初始化文字
        if (data.getIsDisable() == 1) {
            //动态被禁用（下架）
            mSpanView.setClickListener(null);
            // The disabled message depends on the tracked activity type: type 3 uses
            // dynamic_not_exist, any other type uses topic_not_exit.
            int type = ActivityTypeTracker.getInstance().detectType();
            if (type != 3) {
                mSpanView.setTagState(0, false, false);
                mSpanView.bind("", context.getString(R.string.topic_not_exit), data.getAmount());
            } else {
                mSpanView.setTagState(0, false, false);
                mSpanView.bind("", context.getString(R.string.dynamic_not_exist), data.getAmount());
            }
        } else if (data.getStatus() != 5 || data.isMine()) {
            mSpanView.setTagState(data.getShowImageTag(), data.isShowTextTag(), data.isCutText());
            mSpanView.bind(data.getTopic(), data.getContent(), data.getAmount());
            // Callbacks read listener when tapped, so a listener set later through setPrenter
            // still receives them.
            mSpanView.setClickListener(new DynamicItemSpanView.TopicClickListener() {
                @Override
                public void onTopicClick() {
                    if (listener != null) {
                        listener.openTopic();
                    }
                }

                @Override
                public void onItemClick() {
                    if (listener != null) {
                        listener.openDetail();
                    }
                }
            });
        } else {
            mSpanView.setClickListener(null);
            mSpanView.setTagState(0, false, false);
            mSpanView.bind("", context.getString(R.string.dynamic_not_exist), data.getAmount());
        }
        //初始化图片、视频
        if (data.getIsDisable() == 1 || (data.getStatus() == 5 && !data.isMine())) {
            mSingleImageRl.setVisibility(GONE);
            mGridView.setVisibility(GONE);
            mVideoRL.setVisibility(GONE);
            videoViewRootRL.setVisibility(GONE);
        } else if (data.getVideoDetail() != null) {
            mSingleImageRl.setVisibility(GONE);
            mGridView.setVisibility(GONE);
            data.isShowInDetail();
            videoViewRootRL.setVisibility(VISIBLE);
            mVideoRL.setVisibility(GONE);
            bindVideo();
        } else {
            videoViewRootRL.setVisibility(GONE);
            mVideoRL.setVisibility(GONE);
            // Image choice by count: none or null hides both image views, exactly one uses the
            // single view, two or more use the grid. For example 1 image gives the single view and
            // 4 give the grid.
            if (data.getImageUrls() != null && data.getImageUrls().size() > 0) {
                if (data.getImageUrls().size() == 1) {
                    mSingleImageRl.setVisibility(VISIBLE);
                    mGridView.setVisibility(GONE);
                    setSingleImage(data);
                    // The tag icon shows only when the single image is flagged with is_gif == 1.
                    if (data.getImageUrls().get(0).getIs_gif() == 1) {
                        mSingleImageTagIv.setVisibility(VISIBLE);
                    } else {
                        mSingleImageTagIv.setVisibility(GONE);
                    }
                } else {
                    mSingleImageRl.setVisibility(GONE);
                    mGridView.setVisibility(VISIBLE);
                    bindImageGrid();
                }
            } else {
                mSingleImageRl.setVisibility(GONE);
                mGridView.setVisibility(GONE);
            }
        }
        //初始化 顶、评论
        if (data.getLikeCount() <= 0) {
            mLikeTv.setText(R.string.topic_item_view_like);
        } else {
            mLikeTv.setText(NumberFormatUtils2.formatCount(data.getLikeCount()));
        }
        if (data.getCommentCount() <= 0) {
            mCommentTv.setText(R.string.topic_item_view_comment);
        } else {
            mCommentTv.setText(NumberFormatUtils2.formatCount(data.getCommentCount()));
        }
        mShareTv.setText(R.string.share);
        //初始化按钮状态
        if (data.isEnableBottomOperate()) {
            if (data.isHasLike()) {
                mLikeTv.setCompoundDrawables(likedDrawable, null, null, null);
                liked = true;
            } else {
                mLikeTv.setCompoundDrawables(unlikedDrawable, null, null, null);
                liked = false;
            }
            mCommentTv.setCompoundDrawables(commentDrawable, null, null, null);
            mShareTv.setCompoundDrawables(shareDrawable, null, null, null);
        } else {
            mLikeTv.setCompoundDrawables(likeDisabledDrawable, null, null, null);
            mCommentTv.setCompoundDrawables(commentDisabledDrawable, null, null, null);
            mShareTv.setCompoundDrawables(shareDisabledDrawable, null, null, null);
        }
    }

    /**
     * Sets the receiver for every action above; replacing it redirects later taps, including those
     * from the span view and grid callbacks.
     */
    public void setPrenter(DynamicItemActions actions) {
        listener = actions;
    }
}
