/*
 * A compound LinearLayout that shows a video card's action row: praise and comment counts, WeChat
 * friend and moments share buttons, a more button, a tag image and a source label. The constructor
 * reads the night-mode attribute, inflates and binds the row and, only for an Activity context,
 * builds the more-popup and the floating "+1" text. Callers fill it through bindData, which hides
 * the share buttons; setShareButtonsVisible(true) later slides them in. Clicks log a record,
 * mostly keyed on sourceType, then share, open the detail page after a login check, or send a
 * praise request whose reply toggles the praise state.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.NewsDetailMorePop;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.CurrentVideoEvent;
import cn.pelnevik.www.covermedia.helper.ArticleShareHelper;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;
import cn.pelnevik.www.covermedia.ui.widget.floating.FloatingText;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.callback.ShareDataProvider;
import app.social.core.LoginManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoBtnsViews extends LinearLayout {

    @BindView(R.id.video_praise_btn)
    TextView mPraiseBtn;

    @BindView(R.id.video_comment_btn)
    TextView mCommentBtn;

    @BindView(R.id.video_share_to_wechat_friend_btn)
    ImageView mShareWechatFriendBtn;

    @BindView(R.id.video_share_to_wechat_circle_btn)
    ImageView mShareWechatCircleBtn;

    @BindView(R.id.video_more_btn)
    ImageView mMoreBtn;

    @BindView(R.id.video_tag_img)
    TagImageView mTagImg;

    @BindView(R.id.video_source_tv)
    TextView mSourceTv;

    /**
     * Built only when the context is an Activity, so every use checks it for null.
     */
    private FloatingText praiseFloatView;
    long videoId;
    // 0: video list, 1: quick video list
    private int sourceType;

    ArticleShareHelper shareHelper;
    SocialShareEntity shareEntity;

    boolean nightMode;
    int position;
    boolean praised;
    /**
     * Set just before the praise request is posted and cleared in its failure and finish
     * callbacks, so taps during a pending request are ignored.
     */
    private boolean praiseRequesting;
    /**
     * Written only by setComment; bindData shows its count through setCommentCount, which leaves
     * this field untouched.
     */
    int commentCount;
    /**
     * Stays null unless the context is an Activity; setShareInfo relies on it being present under
     * that same check.
     */
    NewsDetailMorePop morePop;


    public VideoBtnsViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    /**
     * Order matters: nightMode must be read before updateTextColors picks a palette, and
     * ButterKnife must bind before any bound view is touched.
     */
    private void initViews(AttributeSet attrs) {
        readAttributes(attrs);
        View.inflate(getContext(), R.layout.vw_video_card_btn, this);
        ButterKnife.bind(this);
        if (getContext() instanceof Activity) {
            morePop = new NewsDetailMorePop(getContext());
            morePop.setScreenShotEnabled(false);
            morePop.setPostShareVisible(true);
            // The popup anchors to the Activity window's decor view, so it places itself against
            // the whole screen rather than this row.
            morePop.setAnchorView(((Activity) getContext()).getWindow().getDecorView());
        }
        updateTextColors();
        if (getContext() instanceof Activity) {
            FloatingText.FloatingTextBuilder builder = new FloatingText.FloatingTextBuilder((Activity) getContext());
            builder.setTextColor(Color.RED);
            builder.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.trans_font_size));
            // The offset is negated so the floating text starts above the anchor it is shown on.
            builder.setOffsetY(0 - getContext().getResources().getDimensionPixelSize(R.dimen.trans_y_offset));
            builder.setTextContent("+1");
            praiseFloatView = builder.build();
        }
    }

    private void readAttributes(AttributeSet attrs) {
        try {
            // Only the night-mode flag is read. Any failure leaves nightMode false.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, com.aheading.news.langzhong.R.styleable.VideoBtnsViews);
            nightMode = ta.getBoolean(R.styleable.VideoBtnsViews_vbv_night_mode, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the praise, comment and both share buttons in from the right by one share-button
     * width over 300 ms. If the moments button has never been laid out, measure(0, 0) asks for its
     * natural size so the distance is not zero; a button 96 px wide gives a slide from x = 96 to x
     * = 0. One animation object drives all four views.
     */
    private void startShareAnimation() {
        if (mShareWechatCircleBtn.getMeasuredWidth() <= 0) {
            mShareWechatCircleBtn.measure(0, 0);
        }
        int distance = mShareWechatCircleBtn.getMeasuredWidth();
        TranslateAnimation animation = new TranslateAnimation(distance, 0, 0, 0);
        animation.setDuration(300);
        mPraiseBtn.setAnimation(animation);
        mPraiseBtn.startAnimation(animation);
        mCommentBtn.setAnimation(animation);
        mCommentBtn.startAnimation(animation);
        mShareWechatCircleBtn.setAnimation(animation);
        mShareWechatCircleBtn.startAnimation(animation);
        mShareWechatFriendBtn.setAnimation(animation);
        mShareWechatFriendBtn.startAnimation(animation);
    }

    /**
     * Always makes the button visible and shows the formatted count, even for zero, unlike
     * setComment, which blanks counts of zero or less.
     */
    private void setCommentCount(int count) {
        mCommentBtn.setVisibility(VISIBLE);
        mCommentBtn.setText(NumberFormatUtils2.formatCount(count));
    }

    /**
     * A count of zero or below shows an empty label, so 0 gives "" and 5 gives formatCount(5); the
     * icon follows the new praised flag.
     */
    private void setPraiseState(boolean praise, int count) {
        praised = praise;
        mPraiseBtn.setText(count <= 0 ? "" : NumberFormatUtils2.formatCount(count));
        mPraiseBtn.setCompoundDrawablesWithIntrinsicBounds(praised ? R.mipmap.ic_video_praised : R.mipmap.ic_video_praise, 0, 0, 0);
    }

    /**
     * Night mode uses the fixed b3_night colour, read through Context.getColor on API 23 and later
     * and through Resources.getColor before that; day mode resolves the theme attribute b3 so it
     * follows the current theme.
     */
    public void updateTextColors() {
        if (nightMode) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                mPraiseBtn.setTextColor(getContext().getColor(R.color.b3_night));
                mCommentBtn.setTextColor(getContext().getColor(R.color.b3_night));
                mSourceTv.setTextColor(getContext().getColor(R.color.b3_night));
            } else {
                mPraiseBtn.setTextColor(getContext().getResources().getColor(R.color.b3_night));
                mCommentBtn.setTextColor(getContext().getResources().getColor(R.color.b3_night));
                mSourceTv.setTextColor(getContext().getResources().getColor(R.color.b3_night));
            }
        } else {
            mPraiseBtn.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b3));
            mCommentBtn.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b3));
            mSourceTv.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b3));
        }
    }

    /**
     * In night mode the tag image is hidden instead of given a type. Each call hides the share
     * buttons without animation, so a rebound row starts collapsed until
     * setShareButtonsVisible(true).
     */
    public void bindData(long videoId, int position, int tagType, String sourceName,
                         boolean isPraised, int praiseCount, int commentCount, SocialShareEntity shareEntity, int sourceType) {
        this.videoId = videoId;
        this.position = position;
        if (!nightMode) {
            mTagImg.setTagType(tagType);
        } else {
            mTagImg.setVisibility(GONE);
        }
        mSourceTv.setText(sourceName);

        setShareInfo(shareEntity);
        setCommentCount(commentCount);
        setPraiseState(isPraised, praiseCount);
        setShareButtonsVisible(false);
        this.sourceType = sourceType;
    }


    public void setPraise(int count, boolean praised) {
        setPraiseState(praised, count);
    }

    /**
     * Reports the moments button only; setShareButtonsVisible always changes both share buttons
     * together, so it stands for both.
     */
    public boolean getWeChatShown() {
        return mShareWechatCircleBtn.getVisibility() == VISIBLE;
    }

    @OnClick(R.id.video_comment_btn)
    public void goComment() {
        // Only sourceType 0 logs a comment click; other values skip the record but still open the
        // detail page.
        if (sourceType == 0) {
            HashMap<String, Object> map = new HashMap();
            map.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            map.put("videoId", videoId);
            RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                    RecordManager.Action.CLICK_COMMEN_IN_VIDEO_LIST, map);
        }
        // The detail page opens only after the login check runs the task; cancelling does nothing.
        LoginManager.getInstance().verifyLogin(getContext(), new CancelableTask() {
            @Override
            public void run() {
                NewsActionHelper.openDetailWithIndex(getContext(),
                        new NewsListItemEntity(videoId, position), 1, new DetailFromWhereEntity(101));
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Showing when the moments button is already visible returns early so the slide is not
     * replayed. Hiding sets both to GONE with no animation.
     */
    public void setShareButtonsVisible(boolean shown) {
        int visibility = shown ? VISIBLE : GONE;
        if (shown) {
            if (mShareWechatCircleBtn.getVisibility() == VISIBLE) {
                return;
            }
            startShareAnimation();
        }
        mShareWechatCircleBtn.setVisibility(visibility);
        mShareWechatFriendBtn.setVisibility(visibility);
    }

    @OnClick(R.id.video_praise_btn)
    public void praise() {
        // An already-praised video or a pending request makes the tap do nothing, so each row
        // sends at most one praise request at a time.
        if (praised || praiseRequesting) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        RecordManager.recordWithOps(RecordManager.Where.PAGE_VIDIO, RecordManager.Action.LIKE_VIDIO_CLICK, params);

        if (sourceType == 0) {
            HashMap<String, Object> map = new HashMap();
            map.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            map.put("videoId", videoId);
            RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                    RecordManager.Action.CLICK_LIKE_IN_VIDEO_LIST, map);
        }
        HashMap<String, Object> httpParams = new HashMap<>();
        httpParams.put("news_id", videoId);
        // Because praised video returns early above, this value is false whenever the request is
        // sent.
        httpParams.put("undo", praised);
        praiseRequesting = true;
        HttpUtil.getInstance().postData("praise", httpParams, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                praiseRequesting = false;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                praiseRequesting = false;
            }

            @Override
            protected void onSuccess(final HttpResultEntity<Object> objectHttpResultEntity) {
                // The result object is serialised with Gson and re-read as JSON to get
                // praise_count. If that throws, praised is not flipped and the branch below
                // follows the old state.
                super.onSuccess(objectHttpResultEntity);
                try {
                    JSONObject jsonObject = new JSONObject(GsonProvider.getGson().toJson(objectHttpResultEntity.getObject()));
                    setPraiseState(!praised, jsonObject.getInt("praise_count"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // prepare() runs before show() on each success, and the "+1" text only shows when
                // the video is now praised.
                if (praiseFloatView != null) {
                    praiseFloatView.prepare();
                }
                if (praised) {
                    if (praiseFloatView != null) {
                        praiseFloatView.setTextContent(" +1");
                        praiseFloatView.show(mPraiseBtn);
                    }
                    EventBus.getDefault().post(new CurrentVideoEvent(8, videoId, -1002));
                } else {
                    EventBus.getDefault().post(new CurrentVideoEvent(9, videoId, -1002));
                }
            }
        });
    }

    public void setCallback(Callback callback) {
    }

    public void setComment(int commentCount) {
        this.commentCount = commentCount;
        mCommentBtn.setText(commentCount <= 0 ? "" : NumberFormatUtils2.formatCount(commentCount));

    }

    /**
     * The provider returns the field rather than the argument, so a later setShareInfo is seen by
     * the helper that reads it. The helper and popup listener are only set for an Activity
     * context, where morePop was built.
     */
    public void setShareInfo(SocialShareEntity entity) {
        shareEntity = entity;
        if (getContext() instanceof Activity) {
            shareHelper = new ArticleShareHelper((Activity) getContext(), entity, new ShareDataProvider() {
                @Override
                public void onShareStart() {

                }

                @Override
                public SocialShareEntity getShareEntity() {
                    return shareEntity;
                }
            });
            morePop.setShareListener(shareHelper);
        }
    }

    /**
     * Logs with the quick-video action for sourceType 1 and the list action for 0; any other value
     * logs nothing. shareHelper is null without an Activity context, so the share is skipped.
     */
    @OnClick(R.id.video_share_to_wechat_circle_btn)
    public void shareCirdle() {
        {
            HashMap<String, Object> map = new HashMap();
            map.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            map.put("videoId", videoId);
            if (sourceType == 0) {
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                        RecordManager.Action.CLICK_CIRCLE_IN_VIDEO_LIST, map);
            } else if (sourceType == 1) {
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                        RecordManager.Action.CLICK_CIRCLE_IN_QUICK_VIDEO_LIST, map);
            }
        }
        if (shareHelper != null) {
            shareHelper.shareToWeChatMoments();
        }
    }

    /**
     * Same record rules as shareCirdle, but with the WeChat friend actions before sharing to a
     * WeChat chat.
     */
    @OnClick(R.id.video_share_to_wechat_friend_btn)
    public void shareFriend() {
        {
            HashMap<String, Object> map = new HashMap();
            map.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            map.put("videoId", videoId);
            if (sourceType == 0) {
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                        RecordManager.Action.CLICK_WEIXIN_IN_VIDEO_LIST, map);
            } else if (sourceType == 1) {
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                        RecordManager.Action.CLICK_WEIXIN_IN_QUICK_VIDEO_LIST, map);
            }
        }
        if (shareHelper != null) {
            shareHelper.shareToWeChat();
        }

    }

    /**
     * Same record rules as the share buttons; the popup shows only when the context was an
     * Activity.
     */
    @OnClick(R.id.video_more_btn)
    public void showShare() {
        {
            HashMap<String, Object> map = new HashMap();
            map.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            map.put("videoId", videoId);
            if (sourceType == 0) {
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                        RecordManager.Action.CLICK_MORE_IN_VIDEO_LIST, map);
            } else if (sourceType == 1) {
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                        RecordManager.Action.CLICK_MORE_IN_QUICK_VIDEO_LIST, map);
            }
        }
        if (morePop != null) {
            morePop.show();
        }

    }

    public interface Callback {

    }
}
