/*
 * Runs one share action per call for a single piece of content, sending it to a platform that
 * PlatformRegistry finds by type number. setShareEntity should come first: it stores the content
 * and starts background downloads of its pictures, whose file paths the channel methods read later
 * if they are ready. Each channel method records its channel name and checks that the platform is
 * registered and available. It then registers this object as the score listener, so launchShare
 * posts a ShareSuccessEvent, and reports a true or false outcome through ShareResultListener.
 * Posters are built by a PosterCreator and shown on the UI thread by ShowPosterRunnable.
 */
package app.social.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import app.social.R;
import app.social.callback.PlatformLauncher;
import app.social.callback.ShareChannel;
import app.social.callback.ShareDataProvider;
import app.social.callback.ShareMessageListener;
import app.social.poster.PosterCreator;
import app.social.poster.PosterGenerator;
import app.lib.module.social.util.ShareImageUtil;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.common.manager.ThreadManager;
import cn.pelnevik.lib.common.utils.FileUtils2;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.platform.DingTalkPlatform;
import cn.pelnevik.lib.third.platform.PlatformWX;
import cn.pelnevik.lib.third.platform.QQPlatform;
import cn.pelnevik.lib.third.platform.WeiboPlatform;
import cn.pelnevik.lib.third.share.PosterShareDialog;
import cn.pelnevik.www.covermedia.event.ShareSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class ShareController implements ShareChannel, PlatformLauncher {

    /**
     * Created by ShowPosterRunnable on the first poster and reused for later ones.
     */
    protected PosterShareDialog posterDialog;
    /**
     * Built on the first sharePoster call from the entity current then. A later setShareEntity
     * does not replace it; only setPosterCreator, which returns this for chaining, does.
     */
    protected PosterCreator posterCreator;
    protected SocialShareEntity shareEntity;
    protected ShareDataProvider callback;
    protected ShareMessageListener shareListener;
    protected ShareResultListener resultListener;
    protected Activity activity;

    /**
     * Name of the last channel tried. Each channel method sets it before any check, so it reflects
     * the attempt even when the share failed.
     */
    protected String shareChannel = "NONE";
    /**
     * Compared literally with "image", "video" and "music". Any other value, including this
     * default, takes the webpage path.
     */
    protected String shareType = "link";
    /**
     * Filled asynchronously by the download started in setShareEntity. Until then it stays empty,
     * and shares go out without a thumbnail bitmap.
     */
    protected String imagePath = "";
    protected String miniProgramImagePath;

    protected boolean miniProgramEnabled = false;
    /**
     * Passed to the poster dialog's applyDarkTheme each time a poster is shown.
     */
    protected boolean saveAfterShow = false;
    /**
     * Zero until setImageResId is called; getImageResId returns it for every URL.
     */
    protected int imageResId;

    public ShareController(Activity activity) {
        this.activity = activity;
    }

    public ShareController(Activity activity, SocialShareEntity shareEntity) {
        this.activity = activity;
        setShareEntity(shareEntity);
    }

    public ShareController(Activity activity, SocialShareEntity shareEntity, ShareDataProvider callback) {
        this.activity = activity;
        setShareEntity(shareEntity);
        this.callback = callback;
    }

    /**
     * 分享链接卡片
     */
    private void shareLinkCard() {
        ShareImageUtil.prepare(activity);
        // Needs both a title and a share URL; if either is missing, only a toast is shown and
        // nothing is shared.
        if (shareEntity != null && !TextUtils.isEmpty(shareEntity.mTitle) && !TextUtils.isEmpty(shareEntity.mShareUrl)) {
            ShareHelper.getInstance().share(activity, shareEntity.mTitle, shareEntity.mShareUrl, shareEntity, 0, 0);
        } else {
            DialogUtils.showToastResource(activity, R.string.screen_shot_not_support);
        }
    }


    public boolean isImageType() {
        return shareType.equals("image");
    }

    public boolean isVideoType() {
        return shareType.equals("video");
    }

    /**
     * Returns the platform's send result. It stays false when there is no entity, WeChat is
     * missing, or the type is music or video, and the listener hears that same value once.
     */
    @Override
    public boolean shareToWeChat() {
        boolean result = false;
        shareChannel = "Weixin";
        if (shareEntity != null) {
            //取出id为3的Platform-第三方平台 （QQEntity，WeiBoEntity，WeiXinEntity）
            PlatformWX platform = (PlatformWX) PlatformRegistry.getPlatformAs(3);
            if (platform != null && platform.checkWeiXinInstalled()) {
                //分享的监听
                platform.setShareResultListener(shareListener);
                platform.setShareWay("we_chat");
                //赏评分数的回调的一个监听
                platform.setScoreListener(this);
                //分享图片
                if (isImageType()) {
                    // Image-type content carries its picture as Base64 text in data rather than as
                    // a file or URL.
                    byte[] decode = Base64.decode(shareEntity.data, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    result = platform.sendBitmap2Weixin(activity, bitmap, false);
                } else if (isMusicType() || isVideoType()) {
                    // 音乐和视频不做分享
                    //分享网页
                } else {
                    // Stays null when the pre-download has not finished or failed; getImageResId
                    // then supplies the fallback resource.
                    Bitmap bitmap = null;
                    if (!TextUtils.isEmpty(imagePath)) {
                        bitmap = BitmapFactory.decodeFile(imagePath);
                    }
                    String title = shareEntity.mTitle;
                    // A non-empty WeChat-specific title wins over mTitle; the moments share uses
                    // the same rule.
                    if (!TextUtils.isEmpty(shareEntity.mWeixinFriendTitle)) {
                        title = shareEntity.mWeixinFriendTitle;
                    }
                    // Mini-program sharing needs the flag plus both a path and an id. If any one
                    // is missing, it falls back to a plain webpage share.
                    if (miniProgramEnabled && !TextUtils.isEmpty(shareEntity.mMiniProgramPath)
                            && !TextUtils.isEmpty(shareEntity.mMiniProgramId)) {
                        // The mini-program picture replaces the ordinary thumbnail only once its
                        // own download has produced a path.
                        if (!TextUtils.isEmpty(miniProgramImagePath)) {
                            bitmap = BitmapFactory.decodeFile(miniProgramImagePath);
                        }
                        result = platform.sendMiniProgram2Weixin(activity, shareEntity.mMiniProgramId, shareEntity.mMiniProgramPath, shareEntity.mShareUrl, title, shareEntity.mBrief, bitmap, shareEntity.mMiniProgramType);
                    } else {//如果小程序信息是空,发送普通的分享
                        result = platform.sendWebpage2Weixin(activity, shareEntity.mShareUrl, title, shareEntity.mBrief, bitmap, false, getImageResId(shareEntity.mShareUrl));
                    }
                }
                // Fires whenever WeChat is available, including the music and video branch where
                // nothing is sent.
                if (callback != null) {
                    callback.onShareStart();
                }
            } else {//微信沒有安装
                DialogUtils.showSystemToastText(activity,activity.getString(R.string.wechat_uninstall));
            }
        } else {
            notifyResult(result);
            return false;
        }
        notifyResult(result);
        return result;
    }

    @Override
    public void cancelShare() {
    }

    //分享到微信朋友圈
    @Override
    public boolean shareToWeChatMoments() {
        boolean result = false;
        shareChannel = "Timeline";
        if (shareEntity != null) {
            //取出id为3的Platform-第三方平台 （QQEntity，WeiBoEntity，WeiXinEntity）
            PlatformWX platform = (PlatformWX) PlatformRegistry.getPlatformAs(3);
            if (platform != null && platform.checkWeiXinInstalled()) {
                platform.setShareResultListener(shareListener);
                // Same flow as shareToWeChat but with the moments flag set true. There is no
                // mini-program or music/video branch, so those types go out as webpages.
                platform.setShareWay("we_chat_circle");
                platform.setScoreListener(this);
                if (isImageType()) {
                    byte[] decode = Base64.decode(shareEntity.data, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    result = platform.sendBitmap2Weixin(activity, bitmap, true);
                } else {
                    Bitmap bitmap = null;
                    if (!TextUtils.isEmpty(imagePath)) {
                        bitmap = BitmapFactory.decodeFile(imagePath);
                    }
                    String title = shareEntity.mTitle;
                    if (!TextUtils.isEmpty(shareEntity.mWeixinFriendTitle)) {
                        title = shareEntity.mWeixinFriendTitle;
                    }
                    result = platform.sendWebpage2Weixin(activity, shareEntity.mShareUrl, title, shareEntity.mBrief, bitmap, true, getImageResId(shareEntity.mShareUrl));
                }
            } else {//微信沒有安裝
                DialogUtils.showSystemToastText(activity,activity.getString(R.string.wechat_uninstall));
            }
        } else {
            notifyResult(result);
            return false;
        }
        notifyResult(result);
        return result;
    }


    /**
     * 分享到QQ或QQ空间
     *
     * @param toZone 是否分享到QQ空间
     */
    @Override
    public boolean shareToQq(boolean toZone) {
        boolean result = false;
        shareChannel = "QQ";
        // The QZone name overrides QQ so that getShareChannel tells the two apart.
        if (toZone) {
            shareChannel = "QZone";
        }
        if (shareEntity != null) {
            QQPlatform platform = (QQPlatform) PlatformRegistry.getPlatform(1);
            // isSsoLoginSupported serves as the availability check; false leads to the QQ-missing
            // toast.
            if (platform != null && platform.isSsoLoginSupported(
                    activity)) {
                //分享结果的监听
                platform.setShareResultListener(shareListener);
                //分享到的目标是qq还是qq空间
                platform.setShareWay(toZone ? "qq_zone" : "qq");
                //设置分享之后如果成功就会进行积分的处理
                platform.setScoreListener(this);
                String imageUrl = shareEntity.mPicUrl;
                String title = shareEntity.mTitle;
                if (!TextUtils.isEmpty(shareEntity.mQQTitle)) {
                    title = shareEntity.mQQTitle;
                }
                if (toZone) {
                    result = platform.shareToQzone(activity, title, shareEntity.mBrief, shareEntity.mShareUrl, imageUrl, getImageResId(shareEntity.mShareUrl));
                } else {
                    // shareToQQ gives no result, so any started QQ share counts as success. Only
                    // the QZone call yields the platform's own result.
                    platform.shareToQQ(activity, title, shareEntity.mBrief, shareEntity.mShareUrl, imageUrl, getImageResId(shareEntity.mShareUrl));
                    result = true;
                }
            } else {//qq沒有安裝
                DialogUtils.showSystemToastText(activity,activity.getString(R.string.qq_uninstall));
            }
        } else {
            notifyResult(result);
            return false;
        }
        notifyResult(result);
        return result;
    }

    /**
     * 分享到钉钉
     */
    @Override
    public void shareToDingTalk() {
        shareChannel = "DingTalk";
        if (shareEntity == null) {
            notifyResult(false);
            return;
        }
        DingTalkPlatform platform = (DingTalkPlatform) PlatformRegistry.getPlatform(4);
        // DingTalk must be both installed and supporting the API; either failing shows the
        // unsupported toast.
        if (platform != null && platform.isDDAppInstalled(activity) && platform.isDDSupportAPI(activity)) {
            //分享结果的回调
            platform.setShareResultListener(shareListener);
            //分享目标
            platform.setShareWay("ding_ding");
            //分享成功之后的积分
            platform.setScoreListener(this);
            String imageUrl = shareEntity.mPicUrl;
            String title = shareEntity.mTitle;
            if (!TextUtils.isEmpty(shareEntity.mDDTitle)) {
                title = shareEntity.mDDTitle;
            }
            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(imagePath)) {
                //decode从指定的路径解析、创建位图
                bitmap = BitmapFactory.decodeFile(imagePath);
            }
            // Both the remote image URL and the downloaded bitmap, which may be null, are handed
            // over.
            platform.shareWebpage(activity, shareEntity.mShareUrl, title, shareEntity.mBrief, imageUrl, bitmap, getImageResId(shareEntity.mShareUrl));
        } else {
            DialogUtils.showSystemToastText(activity,activity.getString(R.string.dingtalk_unsupport));
        }
        // The listener hears false on every path here, including after shareWebpage, and the
        // method returns nothing.
        notifyResult(false);
    }

    @Override
    public void releaseShare() {
    }



    /**
     * 生成链接卡片并分享
     */
    @Override
    public boolean shareScreenShot() {
        // Only the entity's presence is checked here. shareLinkCard checks the title and URL and
        // shows its own toast, yet this still returns true.
        if (shareEntity == null) {
            DialogUtils.showToastResource(activity, R.string.screen_shot_share_error);
            return false;
        }
        shareLinkCard();
        return true;
    }

    /**
     * 生成海报
     */
    @Override
    public boolean sharePoster() {
        if (shareEntity == null) {
            DialogUtils.showToastResource(activity, R.string.share_info_exception);
            return false;
        }
        if (posterCreator == null) {
            posterCreator = new PosterGenerator(activity, shareEntity);
        }
        // The creator's callback may arrive off the main thread, so showing the dialog is posted
        // to the UI thread. A null bitmap is handled by ShowPosterRunnable.
        posterCreator.createPoster(posterBitmap ->
                ThreadManager.getInstance().runOnUiThread(new ShowPosterRunnable(ShareController.this, posterBitmap)));
        return true;
    }

    /**
     * Every platform calls this after a successful share (setScoreListener); the pages waiting for
     * the outcome hear it as a ShareSuccessEvent.
     */
    @Override
    public void launchShare(Context context, int shareId, String daLink) {
        EventBus.getDefault().post(new ShareSuccessEvent());
    }

    /**
     * 复制链接
     */
    @Override
    public boolean copyLink() {
        // Returns true only when a non-empty URL reached the clipboard. A missing entity and an
        // empty URL each show their own toast and return false.
        if (shareEntity == null) {
            DialogUtils.showToastResource(activity, R.string.screen_shot_share_error);
        } else if (!TextUtils.isEmpty(shareEntity.mShareUrl)) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("url", shareEntity.mShareUrl);
            cm.setPrimaryClip(clipData);
            DialogUtils.showToastResource(activity, R.string.copy_link_success);
            return true;
        } else {
            DialogUtils.showToastResource(activity, R.string.copy_link_fail);
        }
        return false;
    }

    /**
     * 分享到微博
     */
    @Override
    public boolean shareToWeibo() {
        shareChannel = "Weibo";
        if (shareEntity == null) {
            notifyResult(false);
            return false;
        }
        boolean result = false;
        WeiboPlatform platform = (WeiboPlatform) PlatformRegistry.getPlatform(
                2);
        if (platform != null && platform.isWbInstalled(activity)) {
            platform.setShareResultListener(shareListener);
            platform.setShareWay("wei_bo");
            platform.setScoreListener(this);
            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(imagePath)) {
                bitmap = BitmapFactory.decodeFile(imagePath);
            }
            // The default title is mTitle followed by the Weibo app name from platform.platform,
            // or by nothing when either is null; "News" and "@App" give "News@App". A non-empty
            // mWeiboTitle replaces all of it.
            String title = shareEntity.mTitle + (platform.platform != null ? (platform.platform.getWeiboShareAppName() != null ? platform.platform.getWeiboShareAppName() : "") : "");
            if (!TextUtils.isEmpty(shareEntity.mWeiboTitle)) {
                title = shareEntity.mWeiboTitle;
            }
            // The same title fills two argument positions.
            result = platform.shareWebpage(activity, title, shareEntity.mBrief, bitmap, shareEntity.mShareUrl, title, getImageResId(shareEntity.mShareUrl));
        } else {
            DialogUtils.showSystemToastText(activity,activity.getString(R.string.weibo_uninstall));
        }
        notifyResult(result);
        return result;
    }


    /**
     * Does nothing without a listener, so set it with setResultListener before sharing to receive
     * outcomes.
     */
    public void notifyResult(boolean result) {
        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }

    public String getShareChannel() {
        return shareChannel;
    }

    /**
     * Overridable factory for the poster dialog; ShowPosterRunnable calls it once and reuses the
     * dialog afterwards.
     */
    protected PosterShareDialog createPosterDialog() {
        return new PosterShareDialog(activity);
    }

    public ShareController setPosterCreator(PosterCreator posterCreator) {
        this.posterCreator = posterCreator;
        return this;
    }

    public void setResultListener(ShareResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 设置分享内容
     *
     * @param shareEntity 分享内容
     */
    public void setShareEntity(SocialShareEntity shareEntity) {
        this.shareEntity = shareEntity;
        // Nothing is downloaded for a null entity or an empty mPicUrl. The mini-program picture is
        // fetched only when mPicUrl is also set.
        if (shareEntity != null && !TextUtils.isEmpty(shareEntity.mPicUrl)) {
            // 提前下载好图片,分享的时候取这个提前下载好的图片路径
            ImageLoader.getInstance().download(activity, shareEntity.mPicUrl, new ImageLoader.LoadCallback() {
                @Override
                public void onSuccess(File file) {
                    // Set from the loader's callback, so a share started before it runs still sees
                    // the old value. A failed download leaves the path unchanged.
                    imagePath = file.getAbsolutePath();
                }

                @Override
                public void onFailure() {
                }
            });
            // 小程序分享的图片
            if (!TextUtils.isEmpty(shareEntity.mPicUrlMiniProgram)) {
                ImageLoader.getInstance().download(activity, shareEntity.mPicUrlMiniProgram, new ImageLoader.LoadCallback() {
                    @Override
                    public void onSuccess(File file) {
                        miniProgramImagePath = file.getAbsolutePath();
                        // 在后台压缩图片
                        ThreadManager.getInstance().runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                // Runs in the background after miniProgramImagePath is already
                                // set, so that path is readable before compression ends.
                                FileUtils2.compressImage(miniProgramImagePath, 128, 500, 500);
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        }
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setShareType(String shareType) {
        // Null or empty input keeps the current type instead of resetting it to link.
        if (!TextUtils.isEmpty(shareType)) {
            this.shareType = shareType;
        }
    }

    public void setCallback(ShareDataProvider callback) {
        this.callback = callback;
    }

    /**
     * The url argument is not used; every URL gets the same resource id.
     */
    public int getImageResId(String url) {
        return imageResId;
    }

    public boolean isMusicType() {
        return shareType.equals("music");
    }

    /**
     * Receives the single true or false outcome each channel method reports through notifyResult.
     */
    public interface ShareResultListener {
        void onResult(boolean result);
    }
}
