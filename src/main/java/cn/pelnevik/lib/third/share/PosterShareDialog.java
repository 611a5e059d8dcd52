/*
 * Shows a bottom-anchored share sheet with a poster image above a row of platform buttons, and
 * forwards each button tap to a ShareChannel. The constructor inflates the layout, binds views
 * through ButterKnife, sizes the window to the screen width and hides buttons whose platform has
 * no registry entry. Callers must set the listener before show(), which otherwise only shows a
 * toast. setPosterBitmap fills the image and makes onShow narrow the scroll view to a fixed ratio.
 * A platform tap dispatches and dismisses, while a background or cancel tap runs onCancel, which
 * dismisses and then notifies any cancel callback.
 */
package cn.pelnevik.lib.third.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;

import com.aheading.news.langzhong.R;
import app.social.callback.ShareChannel;
import app.social.core.PlatformRegistry;
import app.social.core.ShareDispatcher;
import app.lib.module.social.util.ShareImageUtil;

/**
 * 类    名 ：PosterShareDialog <br>
 * <p>
 * 功能描述 ：分享的封装dialog<br>
 * <p>
 */
public class PosterShareDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnShowListener {

    @BindView(R.id.iv_wechat)
    ImageView wechatIv;
    @BindView(R.id.iv_circle)
    ImageView circleIv;
    @BindView(R.id.iv_qq)
    ImageView qqIv;
    @BindView(R.id.iv_qzone)
    ImageView qzoneIv;
    @BindView(R.id.iv_weibo)
    ImageView weiboIv;
    @BindView(R.id.iv_dingding)
    ImageView dingdingIv;

    @BindView(R.id.tv_wechat)
    TextView wechatTv;
    @BindView(R.id.tv_circle)
    TextView circleTv;
    @BindView(R.id.tv_qq)
    TextView qqTv;
    @BindView(R.id.tv_qzone)
    TextView qzoneTv;
    @BindView(R.id.tv_weibo)
    TextView weiboTv;
    @BindView(R.id.tv_dingding)
    TextView dingdingTv;

    @BindView(R.id.iv_poster_image)
    ImageView mPosterImageIv;
    @BindView(R.id.rl_root)
    RelativeLayout mRootRL;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.iv_blur)
    ImageView blurIv;
    @BindView(R.id.cancel)
    TextView cancelTv;

    @BindView(R.id.rl_share)
    RelativeLayout contentRL;

    private Context context;
    private ShareChannel shareListener;
    private Bitmap posterBitmap;

    /**
     * Top margin in pixels for the poster image, 0 here. It is read from initWindow during the
     * superclass constructor, so a subclass override runs before that subclass's own fields are
     * initialised.
     */
    protected int getPosterTopMargin() {
        return 0;
    }

    private CancelCallback cancelCallback;

    /**
     * Applies the dark palette to the background, the cancel button, the alternate icon set and
     * the label colours; passing false changes nothing, so a later false cannot undo an earlier
     * true. The listener is cast to ShareDispatcher, so setShareListener must already have been
     * given one. When its share entity has a non-empty mini-program picture URL, that image is
     * loaded into the blur view with the argument 60 and the view is shown.
     */
    public void applyDarkTheme(boolean isDarkTheme) {
        if (isDarkTheme) {
            
            ShareDispatcher dispatcher = (ShareDispatcher) shareListener;
            if (dispatcher.getShareEntity() != null && !TextUtils.isEmpty(dispatcher.getShareEntity().mPicUrlMiniProgram)) {
                blurIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithTransform(context, dispatcher.getShareEntity().mPicUrlMiniProgram, 60, blurIv);
            }

            contentRL.setBackgroundColor(context.getResources().getColor(R.color.detail_share_bg_color));
            cancelTv.setBackgroundColor(context.getResources().getColor(R.color.detail_share_cancel_color));
            cancelTv.setTextColor(Color.WHITE);

            wechatIv.setImageResource(R.drawable.icon_wechat2);
            circleIv.setImageResource(R.drawable.icon_frend2);
            qqIv.setImageResource(R.drawable.icon_qq2);
            qzoneIv.setImageResource(R.drawable.icon_zone2);
            weiboIv.setImageResource(R.drawable.icon_weibo2);
            dingdingIv.setImageResource(R.drawable.icon_dingding2);

            wechatTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            circleTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            qqTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            qzoneTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            weiboTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            dingdingTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            
        }
    }

    private boolean ready = false;

    /**
     * Layout and binding must come before initWindow because it touches bound views, and context
     * is stored first because the width lookup needs it.
     */
    public PosterShareDialog(Context context) {
        super(context, R.style.MyTheme_CustomDialog);
        setContentView(R.layout.dialog_poster_share);
        ButterKnife.bind(this);
        this.context = context;
        initWindow();
    }

    /**
     * Visibility is decided once, here, from registry lookups; items that share a lookup are shown
     * or hidden together, and a platform registered after construction stays hidden for this
     * instance.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ShareImageUtil.getScreenWidth(context);
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.share_dialog_anim);
        }
        // Back presses and outside touches go through onCancel; onShow does the poster sizing once
        // the views have a height.
        setCancelable(true);
        setOnCancelListener(this);
        setOnShowListener(this);
        //微信分享是否可用
        if (PlatformRegistry.findPlatformEntity(3) == null) {
            wechatIv.setVisibility(View.GONE);
            wechatTv.setVisibility(View.GONE);
            circleIv.setVisibility(View.GONE);
            circleTv.setVisibility(View.GONE);
        } else {
            wechatIv.setVisibility(View.VISIBLE);
            wechatTv.setVisibility(View.VISIBLE);
            circleIv.setVisibility(View.VISIBLE);
            circleTv.setVisibility(View.VISIBLE);
        }
        //QQ分享是否可用
        if (PlatformRegistry.findPlatformEntity(1) == null) {
            qqIv.setVisibility(View.GONE);
            qqTv.setVisibility(View.GONE);
            qzoneIv.setVisibility(View.GONE);
            qzoneTv.setVisibility(View.GONE);
        } else {
            qqIv.setVisibility(View.VISIBLE);
            qqTv.setVisibility(View.VISIBLE);
            qzoneIv.setVisibility(View.VISIBLE);
            qzoneTv.setVisibility(View.VISIBLE);
        }
        //微博分享是否可用
        if (PlatformRegistry.findPlatformEntity(2) == null) {
            weiboIv.setVisibility(View.GONE);
            weiboTv.setVisibility(View.GONE);
        } else {
            weiboIv.setVisibility(View.VISIBLE);
            weiboTv.setVisibility(View.VISIBLE);
        }
        //钉钉分享是否可用
        if (PlatformRegistry.findPlatformEntity(4) == null) {
            dingdingIv.setVisibility(View.GONE);
            dingdingTv.setVisibility(View.GONE);
        } else {
            dingdingIv.setVisibility(View.VISIBLE);
            dingdingTv.setVisibility(View.VISIBLE);
        }

        // The cast requires the poster image's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPosterImageIv.getLayoutParams();
        layoutParams.topMargin = getPosterTopMargin();
        mPosterImageIv.setLayoutParams(layoutParams);
    }

    public void setShareListener(ShareChannel shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * A null bitmap is stored but leaves the current image in place, and onShow then skips its
     * resize.
     */
    public void setPosterBitmap(Bitmap posterBitmap) {
        this.posterBitmap = posterBitmap;
        if (posterBitmap != null) {
            mPosterImageIv.setImageBitmap(posterBitmap);
        }
    }


    public interface CancelCallback {
        void cancel();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The callback runs even when the dialog had already closed, and is skipped when none is
        // held.
        if (isShowing()) {
            dismiss();
        }
        if (cancelCallback != null) {
            cancelCallback.cancel();
        }
    }

    /**
     * Platform ids call their channel method, and share_qzone passes true to shareToQq where
     * share_qq passes false. They then reach dismiss; a null listener skips only the call. The
     * background and cancel ids go through onCancel and return. The poster image also falls into
     * the else branch but matches neither id, so tapping the poster neither cancels nor closes the
     * sheet.
     */
    @OnClick({R.id.cancel, R.id.share_wechat, R.id.share_circle, R.id.share_qq, R.id.share_qzone, R.id.share_weibo, R.id.rl_root, R.id.iv_poster_image, R.id.share_dingding})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_wechat) {
            if (shareListener != null) {
                shareListener.shareToWeChat();
            }
        } else if (id == R.id.share_circle) {
            if (shareListener != null) {
                shareListener.shareToWeChatMoments();
            }
        } else if (id == R.id.share_qq) {
            if (shareListener != null) {
                shareListener.shareToQq(false);
            }
        } else if (id == R.id.share_weibo) {
            if (shareListener != null) {
                shareListener.shareToWeibo();
            }
        } else if (id == R.id.share_qzone) {
            if (shareListener != null) {
                shareListener.shareToQq(true);
            }
        } else if (id == R.id.share_dingding) {
            if (shareListener != null) {
                shareListener.shareToDingTalk();
            }
        } else {
            if (id == R.id.rl_root || id == R.id.cancel) {
                onCancel(this);
            }
            return;
        }
        dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs after the window is shown, when the scroll view has a height. That height is scaled
        // by 1080/1859 into a width, multiplying first so integer division truncates once. For
        // example, a height of 930 gives 930*1080/1859 = 540.
        if (posterBitmap != null) {
            int screenHeight = mScrollView.getHeight();
            ViewGroup.LayoutParams layoutParams = mScrollView.getLayoutParams();
            layoutParams.width = screenHeight * 1080 / 1859;
            mScrollView.setLayoutParams(mScrollView.getLayoutParams());
        }
    }

    @Override
    public void show() {
        // With no listener there is nothing to dispatch to, so the sheet is not shown and a toast
        // is raised. The isShowing check makes repeated calls harmless.
        if (shareListener == null) {
            DialogUtils.showToastResource(context, R.string.share_info_exception);
            return;
        }
        if (!isShowing()) {
            super.show();
        }
    }

}
