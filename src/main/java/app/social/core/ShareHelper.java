package app.social.core;

import android.app.Activity;
import android.graphics.Bitmap;

import app.lib.module.social.util.ShareImageUtil;
import app.social.callback.ShareDataProvider;
import app.social.utils.ShareDialogHelper;
import cn.pelnevik.lib.third.data.SocialShareEntity;

/**
 * The share channel the app's share sheets use (a ShareController), and, through getInstance, the
 * screenshot share: share keeps the screenshot ShareImageUtil.prepare took and opens the screenshot
 * share screen, which reads it back through getScreenshot.
 */
public class ShareHelper extends ShareController {

    private static ShareHelper sInstance;
    private Bitmap bitmap;

    private ShareHelper() {
        super(null);
    }

    public ShareHelper(Activity activity) {
        super(activity);
    }

    public ShareHelper(Activity activity, SocialShareEntity shareEntity) {
        super(activity, shareEntity);
    }

    public ShareHelper(Activity activity, SocialShareEntity shareEntity, ShareDataProvider callback) {
        super(activity, shareEntity, callback);
    }

    /**
     * Created on first use, with no locking.
     */
    public static ShareHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ShareHelper();
        }
        return sInstance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getScreenshot() {
        return bitmap;
    }

    public void share(final Activity activity, String title, String brief, final SocialShareEntity shareEntity,
                      int shareWay, final int clickType) {
        // Held by the singleton, so this activity stays referenced until the next share call.
        this.activity = activity;
        this.bitmap = ShareImageUtil.getScreenshot();
        ShareDialogHelper.getInstance().show(this.activity, title, brief, shareEntity, new ShareDialogHelper.ShareDialogListener() {
        });
    }
}
