package app.social.utils;

import android.app.Activity;
import android.content.Intent;

import cn.pelnevik.lib.third.data.SocialShareEntity;

/**
 * Opens the screenshot share screen (the app's ScreenShotActivity, found by name) for the current
 * screenshot, with the shared title, link and entity as its extras "title", "url" and "share_info".
 */
public class ShareDialogHelper {

    public static final String SCREEN_SHOT_ACTIVITY = "cn.pelnevik.www.covermedia.ui.activity.ScreenShotActivity";

    private static ShareDialogHelper sInstance;

    public interface ShareDialogListener {
    }

    public static ShareDialogHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ShareDialogHelper();
        }
        return sInstance;
    }

    public void show(Activity activity, String title, String url, SocialShareEntity shareEntity, ShareDialogListener listener) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, SCREEN_SHOT_ACTIVITY);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("share_info", shareEntity);
        activity.startActivity(intent);
    }
}
