package app.social.core;

import android.app.Activity;
import android.graphics.Bitmap;

import app.social.utils.ShareDialogHelper;
import cn.pelnevik.lib.third.data.SocialShareEntity;

public class ShareHelper {

    private static ShareHelper sInstance;
    private Bitmap bitmap;
    private Activity activity;

    private ShareHelper() {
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

    public void share(final Activity activity, String title, String brief, final SocialShareEntity shareEntity,
                      int shareWay, final int clickType) {
        // Held by the singleton, so this activity stays referenced until the next share call.
        this.activity = activity;
        ShareDialogHelper.getInstance().show(this.activity, new ShareDialogHelper.ShareDialogListener() {
        });
    }
}
