/*
 * Changes an activity's window status bar: its colour, transparency with content drawn beneath it,
 * icon shade, and inset fitting. The colour and transparency setters return early below Lollipop,
 * and the icon shade returns early below Marshmallow. Many methods are aliases that forward to one
 * of these. setTransparentStatusBar with a dark argument chains the transparency step and the icon
 * step.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.common.manager.ActivityStack;

/**
 * Status bar colour, translucency and icon colour. Every boolean "dark" argument asks for dark
 * status bar icons (a light status bar); the setters that return a boolean report whether the icon
 * colour could be applied.
 */
public class StatusBarUtils {

    public static boolean isSupported() {
        // Lollipop (API 21) is the first level with Window.setStatusBarColor, so this check gates
        // the colour and transparency setters.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAvailable() {
        return isSupported();
    }

    public static boolean canChangeStatusBar() {
        return isSupported();
    }

    /**
     * Whether content can draw under a translucent status bar on this system.
     */
    public static boolean isStatusBarTranslucent() {
        // Only an API-level check (KitKat, 19); it does not read the window's current flags.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own status_bar_height dimension by name. When the platform has
        // no such resource, the identifier is 0 and the method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Toggles only the older translucent flag. setTranslucentStatus and setStatusBarColor clear
     * this flag, so calling either of them afterwards undoes it.
     */
    public static void setTranslucent(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setLayoutFullscreen(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // ORs into the current visibility so that other flags, such as the light status bar bit,
        // are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        if (!isSupported()) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be off and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on,
        // otherwise the colour set below is not drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The layout flags move the content to the top of the screen, under the now transparent
        // bar.
        setLayoutFullscreen(activity);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTransparent(Activity activity) {
        setTranslucentStatus(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTranslucentStatus(activity);
    }

    public static void setTransparentStatusBar(Activity activity, boolean dark) {
        setTranslucentStatus(activity);
        // The returned flag is dropped. Below Marshmallow the bar still turns transparent, but the
        // icons keep their shade.
        setLightStatusBar(activity, dark);
    }

    /**
     * Undoes the full-screen layout so that the content starts below the status bar again.
     */
    public static void resetStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Clears only the two layout bits that setLayoutFullscreen sets. The bar colour and the
        // window flags are left as they were, so a transparent bar stays transparent.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (!isSupported()) {
            return;
        }
        Window window = activity.getWindow();
        // Prepares the window flags the same way as setTranslucentStatus but leaves the layout
        // flags alone, so content that was below the bar stays below it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static void setBackgroundColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * Tints the status bar white with the given opacity (0..1), e.g. while a white toolbar fades in.
     */
    public static void setStatusBarAlpha(Activity activity, float alpha) {
        // Clamps the alpha to 0..1 before scaling. For example, 0.5 gives (int) 127.5 = 127, and
        // 1.7 clamps to 255. No window flags are changed here, so the colour only shows if an
        // earlier setter has prepared them.
        int a = (int) (Math.max(0f, Math.min(1f, alpha)) * 255);
        activity.getWindow().setStatusBarColor(Color.argb(a, 255, 255, 255));
    }

    public static void clearStatusBarAlpha(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark (true) or light (false) status bar icons; false where the system cannot change them.
     */
    public static boolean setLightStatusBar(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from Marshmallow (API 23). On earlier systems
        // nothing changes and the method reports false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reads and then rewrites the whole visibility word, so the layout flags from
        // setLayoutFullscreen survive.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }

    public static boolean setLightMode(Activity activity, boolean dark) {
        return setLightStatusBar(activity, dark);
    }

    public static boolean isLightMode(Activity activity, boolean dark) {
        // Changes the icon shade exactly as setLightStatusBar does and returns its result; nothing
        // is read back from the system.
        return setLightStatusBar(activity, dark);
    }

    public static boolean isHandledByRom(Activity activity, boolean dark) {
        // Also forwards to setLightStatusBar, so calling it changes the flags rather than querying
        // them.
        return setLightStatusBar(activity, dark);
    }

    public static boolean setDarkMode(Activity activity, boolean dark) {
        // Here too, true asks for dark icons, the same meaning as in setLightStatusBar.
        return setLightStatusBar(activity, dark);
    }

    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        return setLightStatusBar(activity, dark);
    }

    public static boolean setStatusBarLightMode(Activity activity, boolean dark) {
        return setLightStatusBar(activity, dark);
    }

    public static void setFitsSystemWindows(Activity activity, boolean fits) {
        setRootViewFitsSystemWindows(activity, fits);
    }

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fits) {
        // Acts on the first child of the content frame, which is the root of the layout given to
        // setContentView. It does nothing before content has been set.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    /**
     * Asks the top activity to lay out its window insets again.
     */
    public static void refreshStatusBar() {
        // Takes the newest activity registered in ActivityStack and does nothing when none is
        // registered.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.getWindow().getDecorView().requestApplyInsets();
        }
    }
}
