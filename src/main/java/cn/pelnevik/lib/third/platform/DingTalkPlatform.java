/*
 * Shares images and web pages to the DingTalk app through its share SDK, and turns the SDK's
 * response into share success, cancel or failure notifications on the base class. Each share
 * method builds a fresh IDDShareApi from the platform id, wraps the content in a DDMediaMessage
 * inside a SendMessageToDD.Req, and returns whether sendReq accepted it. Image shares go through
 * one temporary file, DD_IMAGE.png in the image directory, which onResponse deletes once a result
 * arrives. Login, bind, save and release do nothing here, and logout only adds clearing
 * LoginCache.
 */
package cn.pelnevik.lib.third.platform;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

import app.social.core.PlatformRegistry;
import app.core.lib.social.util.LoginCache;
import app.core.lib.social.util.ShortUrlGenerator;

import cn.pelnevik.lib.common.utils.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;

public class DingTalkPlatform extends ThirdPlatform {
    DingTalkPlatform(Context context) {
        // Uses the platform entity registered under 4; its platform id is later passed as the app
        // id to every IDDShareApi built here.
        super(context, PlatformRegistry.findPlatformEntity(4));
    }

    @Override
    protected void loadLoginInfo() {

    }

    @Override
    public void bind(Activity activity) {

    }

    @Override
    public void login(Activity activity, String... args) {

    }

    @Override
    public void savePlatform() {

    }

    @Override
    public void logout() {
        super.logout();
        // The cached login is cleared after the base logout, even though login here does nothing.
        LoginCache.clear();
    }

    @Override
    public void release() {

    }

    /**
     * Removes the temporary image written by shareImage, so the path built here must match the one
     * built there. A null context skips the work, and any exception is only printed, so cleanup
     * cannot stop onResponse from reporting the result.
     */
    private void deleteCachedImage() {
        try {
            if (context == null)
                return;

            String shareImagePath = FileUtils2.getImageDir(context).getAbsolutePath() + "/DD_IMAGE.png";
            File tmpFile = new File(shareImagePath);
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResponse(BaseResp baseRes) {
        // Deletion runs first, for every response including a null one, because the file is needed
        // only until DingTalk has read it.
        deleteCachedImage();

        if (baseRes != null) {
            // Only these three error codes are handled; any other code, or a null response, sends
            // no share notification at all.
            switch (baseRes.mErrCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // State is reset before the success notification, in the same order as
                    // QQPlatform's share listener.
                    resetState();
                    notifyShareSuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    notifyShareCancel();
                    Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    notifyShareFailed();
                    break;
            }
        }
    }

    public boolean isDDAppInstalled(Activity activity) {
        // Each check builds its own API object from the platform id, so neither check depends on a
        // share having run first.
        IDDShareApi api = DDShareApiFactory.createDDShareApi(activity, this.platform.getPlatform_id(), false);

        return api.isDDAppInstalled();
    }

    public boolean isDDSupportAPI(Activity activity) {
        IDDShareApi api = DDShareApiFactory.createDDShareApi(activity, this.platform.getPlatform_id(), false);

        return api.isDDSupportAPI();
    }

    public boolean shareImage(Activity activity, Bitmap bitmap) {
        if (bitmap == null)
            return false;
        try {
            // Type 0 marks an image share, as in the other platforms' image shares; context is set
            // here so that onResponse can later find and delete the file.
            this.shareType = 0;
            this.context = activity;
            IDDShareApi api = DDShareApiFactory.createDDShareApi(activity, this.platform.getPlatform_id(), false);

            String shareImagePath = FileUtils2.getImageDir(activity).getAbsolutePath() + "/DD_IMAGE.png";
            File tmpFile = new File(shareImagePath);
            // Parent directories are created only when the file is missing; an existing file is
            // simply overwritten by the stream below.
            if (!tmpFile.exists()) {
                tmpFile.getParentFile().mkdirs();
                tmpFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(tmpFile);
            // The bitmap is written as JPEG at quality 100, even though the file name ends in
            // .png.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            DDImageMessage dyMessage = new DDImageMessage();
            // The message carries only the file path, so DingTalk reads the image from disk, and
            // the file has to stay until onResponse deletes it.
            dyMessage.mImagePath = shareImagePath;

            // The caller's bitmap is recycled once it is on disk and cannot be drawn again; if an
            // exception is thrown before this step, it is left unrecycled.
            bitmap.recycle();

            DDMediaMessage ddMessage = new DDMediaMessage();
            ddMessage.mMediaObject = dyMessage;

            SendMessageToDD.Req request = new SendMessageToDD.Req();
            request.mMediaMessage = ddMessage;

            return api.sendReq(request);

        } catch (Exception e) {
            e.printStackTrace();
            // Any I/O or SDK failure yields false instead of an exception.
            return false;
        }
    }

    public boolean shareWebpage(Activity activity, String url, String title,
                                String description, String defaultIcon, Bitmap bitmap, int type) {
        IDDShareApi api = DDShareApiFactory.createDDShareApi(activity, this.platform.getPlatform_id(), false);

        this.shareType = type;
        this.context = activity;

        // shortUrl is reset and the generator's result is appended, so a null result becomes the
        // text "null" rather than a null field.
        shortUrl = "";
        shortUrl += ShortUrlGenerator.getInstance().generate(url);

        //建立多媒体消息对象
        DDWebpageMessage dyMessage = new DDWebpageMessage();
        dyMessage.mUrl = url;

        DDMediaMessage ddMessage = new DDMediaMessage();
        ddMessage.mMediaObject = dyMessage;

        ddMessage.mTitle = title;

        if (!TextUtils.isEmpty(description)) {
            ddMessage.mContent = description;
        } else {
            // An empty or null description becomes two spaces, so mContent is never empty.
            ddMessage.mContent = "  ";
        }

        // Thumbnail choice: a non-empty defaultIcon URL wins; otherwise a live bitmap is scaled to
        // 150x150; otherwise the defaultShareImageResId resource is decoded. Example: defaultIcon
        // "" with a null bitmap gives the resource thumbnail.
        if (TextUtils.isEmpty(defaultIcon)) {
            if (bitmap == null || bitmap.isRecycled()) {
                try {
                    // If decoding fails, the error is only printed and the message is sent without
                    // a thumbnail.
                    Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), this.defaultShareImageResId);
                    ddMessage.setThumbImage(thumb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Bitmap destImageBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);

                ddMessage.setThumbImage(destImageBitmap);

                // The source bitmap is recycled after scaling, so the caller must not reuse it.
                bitmap.recycle();
            }
        } else {
            ddMessage.mThumbUrl = defaultIcon;
        }

        SendMessageToDD.Req request = new SendMessageToDD.Req();
        request.mMediaMessage = ddMessage;

        return api.sendReq(request);
    }

}
