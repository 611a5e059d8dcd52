package app.lib.module.social.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Screen helpers for the share sheets: the screen width, and the screenshot that the screenshot
 * share starts from.
 */
public class ShareImageUtil {

    private static Bitmap screenshot;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Draws the activity's window into a bitmap and keeps it for getScreenshot. Nothing is kept
     * when the window has no size yet.
     */
    public static void prepare(Activity activity) {
        screenshot = null;
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        screenshot = bitmap;
    }

    public static Bitmap getScreenshot() {
        return screenshot;
    }
}
