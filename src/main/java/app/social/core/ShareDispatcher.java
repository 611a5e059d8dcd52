/*
 * Shares one prepared bitmap to WeChat, WeChat Moments, QQ or Qzone, DingTalk and Weibo, using
 * platform objects fetched from PlatformRegistry by numeric id. Every share method first fires the
 * optional OnShareListener. It then shows a toast and stops if the bitmap or share entity is
 * missing, or if the target app cannot be used. Link copy, poster and screenshot entries return
 * false, and cancel and release do nothing, so only the app targets act. The activity given at
 * construction supplies toast strings and is passed to each platform call.
 */
package app.social.core;

import android.app.Activity;
import android.graphics.Bitmap;

import app.social.StringRes;
import app.social.callback.ShareChannel;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.platform.DingTalkPlatform;
import cn.pelnevik.lib.third.platform.PlatformWX;
import cn.pelnevik.lib.third.platform.QQPlatform;
import cn.pelnevik.lib.third.platform.WeiboPlatform;

public class ShareDispatcher implements ShareChannel {

    /**
     * Used for every toast and platform call, so it must be non-null for any share method to work.
     */
    private Activity activity;
    private Bitmap bitmap;
    private SocialShareEntity shareEntity;

    public ShareDispatcher(Activity activity, Bitmap bitmap, SocialShareEntity shareEntity) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.shareEntity = shareEntity;
    }

    @Override
    public boolean copyLink() {
        // Not handled here: returns false with no side effect.
        return false;
    }

    @Override
    public boolean sharePoster() {
        return false;
    }

    @Override
    public boolean shareScreenShot() {
        return false;
    }

    @Override
    public boolean shareToWeChat() {
        // The listener fires before any check, so it is told even when the share then fails.
        if (listener != null) {
            listener.share();
        }
        if (bitmap == null || shareEntity == null) {
            DialogUtils.showSystemToastText(activity, activity.getString(StringRes.screen_shot_share_error));
        } else {
            // 3: 微信平台
            PlatformWX platformWX = (PlatformWX) PlatformRegistry.getPlatform(3);
            // The cast result is used without a null check, so registry id 3 must map to a
            // PlatformWX.
            if (platformWX.checkWeiXinInstalled()) {
                // Returns the send call's result; the last argument is false here and true in
                // shareToWeChatMoments.
                return platformWX.sendBitmap2Weixin(activity, bitmap, false);
            } else {
                DialogUtils.showSystemToastText(activity, activity.getString(StringRes.wechat_uninstall));
            }
        }
        return false;
    }

    @Override
    public boolean shareToWeChatMoments() {
        if (listener != null) {
            listener.share();
        }
        if (bitmap == null || shareEntity == null) {
            DialogUtils.showSystemToastText(activity, activity.getString(StringRes.screen_shot_share_error));
        } else {
            // 3: 微信平台
            PlatformWX platformWX = (PlatformWX) PlatformRegistry.getPlatform(3);
            if (platformWX.checkWeiXinInstalled()) {
                // Identical to shareToWeChat except that the last argument is true.
                return platformWX.sendBitmap2Weixin(activity, bitmap, true);
            } else {
                DialogUtils.showSystemToastText(activity, activity.getString(StringRes.wechat_uninstall));
            }
        }
        return false;
    }

    @Override
    public boolean shareToQq(boolean inQzone) {
        if (listener != null) {
            listener.share();
        }
        if (bitmap == null || shareEntity == null) {
            DialogUtils.showSystemToastText(activity, activity.getString(StringRes.screen_shot_share_error));
        } else {
            // 1: QQ平台
            QQPlatform qqPlatform = (QQPlatform) PlatformRegistry.getPlatform(1);
            // A null registry entry, or no QQ single sign-on support, gets the same toast as a
            // missing app.
            if (qqPlatform == null || !qqPlatform.isSsoLoginSupported(activity)) {
                DialogUtils.showSystemToastText(activity, activity.getString(StringRes.qq_uninstall));
            } else {
                if (!inQzone) {
                    // Chat shares send the bitmap itself; Qzone shares send the entity's title,
                    // brief, link and picture url instead.
                    qqPlatform.shareImageToQQ(activity, bitmap);
                } else {
                    qqPlatform.shareToQzone(activity, shareEntity.mTitle, shareEntity.mBrief, shareEntity.mShareUrl, shareEntity.mPicUrl, getTypeId(shareEntity.mShareUrl));
                }
            }
            // Returns true whenever bitmap and entity exist, including when only the uninstall
            // toast was shown.
            return true;
        }
        return false;
    }

    private int getTypeId(String shareUrl) {
        return 0;
    }

    @Override
    public void shareToDingTalk() {
        if (listener != null) {
            listener.share();
        }
        if (bitmap == null || shareEntity == null) {
            DialogUtils.showSystemToastText(activity, activity.getString(StringRes.screen_shot_share_error));
        } else {
            // 4: 钉钉平台
            DingTalkPlatform dtp = (DingTalkPlatform) PlatformRegistry.getPlatform(4);
            // Both the installed check and the API support check must pass. The method returns
            // nothing, so a failure shows only as the toast.
            if(dtp.isDDAppInstalled(activity) && dtp.isDDSupportAPI(activity)) {
                dtp.shareImage(activity, bitmap);
            } else {
                DialogUtils.showSystemToastText(activity, activity.getString(StringRes.dingtalk_unsupport));
            }
        }
    }

    @Override
    public boolean shareToWeibo() {
        if(listener != null){
            listener.share();
        }
        if(bitmap == null || shareEntity == null){
            DialogUtils.showSystemToastText(activity, activity.getString(StringRes.screen_shot_share_error));
        } else {
            // 2: 微博平台
            WeiboPlatform wbPlatform = (WeiboPlatform) PlatformRegistry.getPlatform(2);
            // Follows the QQ pattern: a null entry or an app that is not installed gets a toast,
            // and the method returns true once bitmap and entity exist.
            if(wbPlatform == null || !wbPlatform.isWbInstalled(activity)){
                DialogUtils.showSystemToastText(activity, activity.getString(StringRes.weibo_uninstall));
            } else {
                wbPlatform.shareImage(activity, null, bitmap);
            }
            return true;
        }
        return false;
    }

    @Override
    public void releaseShare() {

    }

    @Override
    public void cancelShare() {

    }

    /**
     * Returns the entity given at construction; nothing in this class replaces it.
     */
    public SocialShareEntity getShareEntity() {
        return shareEntity;
    }

    /**
     * Optional; when null, the share methods skip the notification.
     */
    private OnShareListener listener;

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    public interface OnShareListener {

        void share();
    }
}
