/*
 * Shows a full-screen popup sheet of share and article actions over a host window and passes each
 * tapped entry to a ShareActions callback. The constructor inflates the layout, binds views and
 * click handlers through ButterKnife, configures the PopupWindow and hides platform rows whose
 * PlatformRegistry lookup returns null. Callers configure the sheet with the setters, give it an
 * anchor view and call show, which dims the host window. Every dismissal goes through the
 * OnDismissListener, which restores full alpha. A tap on an entry dismisses the sheet before
 * dispatching, so the sheet closes even when no listener is set.
 */
package cn.pelnevik.lib.third.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.lib.common.utils.DensityUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;

import com.aheading.news.langzhong.R;
import app.common.base.util.theme.NightModeUtils;
import app.social.callback.ShareActions;
import app.social.core.PlatformRegistry;

public class NewsDetailMorePop {

    /**
     * Used for inflation, resource colors and the ImageLoader call; the window dimming and the
     * night switch act only when it is an Activity.
     */
    private Context context;
    /**
     * Created once in initView and never replaced, so it is non-null for the life of this object.
     */
    private PopupWindow popupWindow;
    /**
     * showAtLocation takes its window token from this view, so it must be set, and attached to a
     * window, before show is called.
     */
    private View anchorView;
    private String imageUrl = "";
    /**
     * The story the sheet is open for (setDuration), reported by the report entry.
     */
    private long newsId;
    /**
     * Defaults to false, but initView never applies it, so the screenshot entry keeps its
     * layout-declared visibility until setScreenShotEnabled is called.
     */
    private boolean screenShotEnabled;

    /**
     * ButterKnife.bind in initView fills these fields. The row containers are also click targets
     * routed to shareContent, while the icon and label pairs further down are only restyled by
     * setNightMode.
     */
    @BindView(R.id.share_qq)
    LinearLayout mShareQq;
    @BindView(R.id.share_wechat)
    LinearLayout mShareWechat;
    @BindView(R.id.share_circle)
    LinearLayout mShareCircle;
    @BindView(R.id.share_weibo)
    LinearLayout mShareWeibo;
    @BindView(R.id.share_qzone)
    LinearLayout mShareQzone;
    @BindView(R.id.share_dingding)
    LinearLayout mShareDD;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.arc_layout)
    RelativeLayout arcLayout;

    @BindView(R.id.share_screen_shot)
    LinearLayout mShareScreenShotLL;
    @BindView(R.id.iv_night_switch)
    ImageView mNightSwitchIv;
    @BindView(R.id.tv_night_switch)
    TextView mNightSwitchTv;
    @BindView(R.id.share_post_share)
    LinearLayout mSharePostLL;
    @BindView(R.id.text_font)
    LinearLayout mTextFontLL;
    @BindView(R.id.article_report)
    LinearLayout mArticleReport;
    @BindView(R.id.iv_disclose)
    ImageView discloseIv;
    @BindView(R.id.tv_disclose)
    TextView discloseTv;
    @BindView(R.id.iv_blur)
    ImageView blurIv;

    @BindView(R.id.iv_share_post_share)
    ImageView postShareIv;
    @BindView(R.id.tv_share_post_share)
    TextView postShareTv;
    @BindView(R.id.iv_share_wechat)
    ImageView wechatIv;
    @BindView(R.id.tv_share_wechat)
    TextView wechatTv;
    @BindView(R.id.iv_share_circle)
    ImageView circleIv;
    @BindView(R.id.tv_share_circle)
    TextView circleTv;
    @BindView(R.id.iv_share_qq)
    ImageView qqIv;
    @BindView(R.id.tv_share_qq)
    TextView qqTv;
    @BindView(R.id.iv_share_qzone)
    ImageView qzonIv;
    @BindView(R.id.tv_share_qzone)
    TextView qzonTv;
    @BindView(R.id.iv_share_weibo)
    ImageView weiboIv;
    @BindView(R.id.tv_share_weibo)
    TextView weiboTv;
    @BindView(R.id.iv_share_dingding)
    ImageView dingDingIv;
    @BindView(R.id.tv_share_dingding)
    TextView dingDingTv;
    @BindView(R.id.iv_share_screen_shot)
    ImageView screenShotIv;
    @BindView(R.id.tv_share_screen_shot)
    TextView screenShotTv;
    @BindView(R.id.iv_share_copy_link)
    ImageView copyLinkIv;
    @BindView(R.id.tv_share_copy_link)
    TextView copyLinkTv;
    @BindView(R.id.iv_article_report)
    ImageView articleReportIv;
    @BindView(R.id.tv_article_report)
    TextView articleReporTv;


    /**
     * Checked for null before each use; it is notified before dismissal by both the cancel button
     * and the root touch handler.
     */
    private CancelListener cancelListener;

    /**
     * Callback for leaving the sheet without picking an entry: a tap on the cancel button or a
     * touch that no child view consumes.
     */
    public interface CancelListener {
        void cancel();
    }

    /**
     * Receives the action for each tapped entry; while it is null, taps only dismiss the sheet.
     */
    private ShareActions shareListener;

    /**
     * All of the setup happens here, so the platform rows reflect the PlatformRegistry state at
     * construction time, not at show time.
     */
    public NewsDetailMorePop(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Does nothing unless context is an Activity. show passes 0.4 and the dismiss listener passes
     * 1, and FLAG_DIM_BEHIND is added on every call without being cleared.
     */
    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = alpha;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(layoutParams);
        }
    }

    @SuppressLint("InflateParams")
    private void initView() {
        // The view is inflated without a parent, so the root's XML layout params are dropped; the
        // PopupWindow size below takes their place.
        View view = LayoutInflater.from(context).inflate(R.layout.new_share_list_menu, null);
        // This must run before any bound field is touched, because the visibility checks below
        // dereference the row fields.
        ButterKnife.bind(this, view);

        // The sheet fills the whole window, so touches anywhere on screen reach its root view and
        // never reach the window underneath.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // A non-null background lets PopupWindow handle outside touches and the back key on older
        // platform releases, together with the two flags below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.share_dialog_anim);
        // Runs for every dismissal path (dismiss, back key, outside touch), so the host window is
        // undimmed however the sheet closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        // Clickable entries consume their own touches. Any touch left over, for example on empty
        // parts of the full-screen root, notifies the cancel listener, closes the sheet and
        // returns true so the event stops here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (cancelListener != null) {
                    cancelListener.cancel();
                }

                dismiss();
                return true;
            }
        });

        // hide the entries of platforms that are not registered
        if (PlatformRegistry.findPlatformEntity(3) == null) {
            mShareWechat.setVisibility(View.GONE);
            mShareCircle.setVisibility(View.GONE);
        } else {
            mShareWechat.setVisibility(View.VISIBLE);
            mShareCircle.setVisibility(View.VISIBLE);
        }
        // QQ and Qzone are toggled together from one lookup, as the two WeChat rows are above. The
        // explicit VISIBLE branches override whatever the layout declares.
        if (PlatformRegistry.findPlatformEntity(1) == null) {
            mShareQq.setVisibility(View.GONE);
            mShareQzone.setVisibility(View.GONE);
        } else {
            mShareQq.setVisibility(View.VISIBLE);
            mShareQzone.setVisibility(View.VISIBLE);

        }
        if (PlatformRegistry.findPlatformEntity(2) == null) {
            mShareWeibo.setVisibility(View.GONE);
        } else {
            mShareWeibo.setVisibility(View.VISIBLE);

        }

        if (PlatformRegistry.findPlatformEntity(4) == null) {
            mShareDD.setVisibility(View.GONE);
        } else {
            mShareDD.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visibility is derived only from screenShotEnabled: true shows the entry and false removes it
     * from layout (GONE), not just hiding it.
     */
    private void updateScreenShotVisibility() {
        mShareScreenShotLL.setVisibility(screenShotEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * The parent must be a LinearLayout or the cast throws ClassCastException. The dpToPx result
     * is truncated to int, so 37.9 becomes 37.
     */
    private void setLeftMarginDp(View view, int left) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin =
                (int) DensityUtils.dpToPx(left, view.getContext());
        view.setLayoutParams(layoutParams);
    }


    /**
     * Bound to the cancel button through the binding class. It does the same as the root touch
     * handler: notify, then dismiss.
     */
    @OnClick(R.id.cancel)
    void cancel() {
        if (cancelListener != null)
            cancelListener.cancel();
        dismiss();
    }

    /**
     * Safe to call repeatedly or before show; a real dismissal triggers the OnDismissListener,
     * which resets the window alpha.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }


    /**
     * Only true restyles anything; false returns without touching any view. blurIv is shown and
     * loaded only when imageUrl is non-empty, while the background, cancel button, icons and
     * labels change regardless.
     */
    public void setNightMode(boolean isNightMode) {
        if (isNightMode) {
            if (!TextUtils.isEmpty(imageUrl)) {
                blurIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithTransform(context, imageUrl, 60, blurIv);
            }
            arcLayout.setBackgroundColor(context.getResources().getColor(R.color.detail_share_bg_color));
            mCancel.setBackgroundColor(context.getResources().getColor(R.color.detail_share_cancel_color));
            mCancel.setTextColor(Color.WHITE);

            postShareIv.setImageResource(R.drawable.icon_post_share2);
            wechatIv.setImageResource(R.drawable.icon_wechat2);
            circleIv.setImageResource(R.drawable.icon_frend2);
            qqIv.setImageResource(R.drawable.icon_qq2);
            qzonIv.setImageResource(R.drawable.icon_zone2);
            weiboIv.setImageResource(R.drawable.icon_weibo2);
            dingDingIv.setImageResource(R.drawable.icon_dingding2);
            screenShotIv.setImageResource(R.drawable.icon_screen_shot2);
            copyLinkIv.setImageResource(R.drawable.icon_copy_link2);
            articleReportIv.setImageResource(R.drawable.new_share_article_report2);
            discloseIv.setImageResource(R.drawable.new_share_disclose2);

            postShareTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            wechatTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            circleTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            qqTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            qzonTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            weiboTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            dingDingTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            screenShotTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            copyLinkTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            articleReporTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
            discloseTv.setTextColor(context.getResources().getColor(R.color.share_text_color_blackmode));
        }
    }

    public void setShareListener(ShareActions shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Overwrites any earlier value; the report entry reads newsId at tap time, so setting it after
     * show still takes effect.
     */
    public void setDuration(long duration) {
        this.newsId = duration;
    }

    /**
     * When the post entry is visible it takes a 25 dp left margin and the WeChat entry moves to 33
     * dp. When it is hidden, the WeChat entry takes the 25 dp instead.
     */
    public void setPostShareVisible(boolean visible) {
        if (visible) {
            mSharePostLL.setVisibility(View.VISIBLE);
            setLeftMarginDp(mSharePostLL, 25);
            setLeftMarginDp(mShareWechat, 33);
        } else {
            mSharePostLL.setVisibility(View.GONE);

            setLeftMarginDp(mShareWechat, 25);
        }

    }

    public void setScreenShotEnabled(boolean enabled) {
        this.screenShotEnabled = enabled;
        updateScreenShotVisibility();
    }

    /**
     * The report entry's margin follows the text-font entry: 33 dp while the text-font entry is
     * visible, 25 dp once it is GONE.
     */
    public void setTextFontVisible(boolean visible) {
        if (visible) {
            mTextFontLL.setVisibility(View.VISIBLE);
            setLeftMarginDp(mArticleReport, 33);
        } else {
            mTextFontLL.setVisibility(View.GONE);
            setLeftMarginDp(mArticleReport, 25);
        }
    }


    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * The isShowing guard stops a second call from re-showing or re-dimming. The sheet is full
     * size, so Gravity.BOTTOM with zero offsets only matters for its enter animation frame.
     */
    @SuppressLint("NewApi")
    public void show() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.4f);
        }
    }


    /**
     * Single handler for every entry except cancel; the binding class forwards each click here
     * with the tapped container view.
     */
    @OnClick({R.id.share_qq, R.id.share_wechat, R.id.share_weibo, R.id.share_qzone, R.id.text_font,
            R.id.article_report, R.id.share_dingding, R.id.share_post_share, R.id.share_screen_shot,
            R.id.share_circle, R.id.share_copy_link, R.id.ll_disclose, R.id.ll_night_switch})
    void shareContent(View view) {
        // The sheet is dismissed before the null check, so it always closes, even when no
        // shareListener is set.
        dismiss();
        if (shareListener == null) {
            return;
        }
        if (view.getId() == R.id.share_circle) {
            shareListener.shareToWeChatMoments();
        } else if (view.getId() == R.id.share_wechat) {
            shareListener.shareToWeChat();
        } else if (view.getId() == R.id.share_qq) {
            // QQ and Qzone share one ShareActions method, with false for the QQ entry and true for
            // the Qzone entry.
            shareListener.shareToQq(false);
        } else if (view.getId() == R.id.share_weibo) {
            shareListener.shareToWeibo();
        } else if (view.getId() == R.id.share_qzone) {
            shareListener.shareToQq(true);
        } else if (view.getId() == R.id.text_font) {
            // The non-share entries map to ShareActions as written here: text_font calls
            // hideShareDialog, article_report calls dismissShareDialog with newsId, and
            // ll_disclose calls showShareDialog.
            shareListener.hideShareDialog();
        } else if (view.getId() == R.id.article_report) {
            shareListener.dismissShareDialog(newsId);
        } else if (view.getId() == R.id.ll_disclose) {
            shareListener.showShareDialog();
        } else if (view.getId() == R.id.share_dingding) {
            shareListener.shareToDingTalk();
        } else if (view.getId() == R.id.share_screen_shot) {
            shareListener.shareScreenShot();
        } else if (view.getId() == R.id.share_copy_link) {
            shareListener.copyLink();
        } else if (view.getId() == R.id.share_post_share) {
            shareListener.sharePoster();
        } else if (view.getId() == R.id.ll_night_switch && context instanceof Activity) {
            NightModeUtils.toggleNightMode((Activity) context);
        }
    }

}
