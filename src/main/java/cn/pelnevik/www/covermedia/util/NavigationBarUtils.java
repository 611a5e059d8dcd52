/*
 * Answers whether the system navigation bar is shown and how tall it is, and finds which
 * RecyclerView child covers the list's center. The bar counts as visible only when the window
 * manager service, reached by reflection, reports one and the brand-specific Settings.Global value
 * is 0. The height is then read from the platform navigation_bar_height dimen. The center tests
 * compare the screen coordinates of the child and the list.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

public class NavigationBarUtils {

    /**
     * Reflectively calls hasNavigationBar on the window manager service; any exception is printed
     * and leaves the result false.
     */
    public static boolean hasNavigationBar() {
        boolean result = false;
        try {
            Class serviceManagerClazz = Class.forName("android.view.WindowManagerGlobal");
            Method method = serviceManagerClazz.getDeclaredMethod("getWindowManagerService");
            method.setAccessible(true);
            Object windowManager = method.invoke(null);
            Class windowManagerClazz = windowManager.getClass();
            Method hasNavigationBar = windowManagerClazz.getDeclaredMethod("hasNavigationBar");
            hasNavigationBar.setAccessible(true);
            result = (boolean) hasNavigationBar.invoke(windowManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the adapter position of the first laid-out child that spans the horizontal center.
     * If none does, it returns the child count, which is 0 when nothing is laid out.
     */
    public static int findHorizontallyVisibleItem(RecyclerView rv) {
        int count = rv.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View view = rv.getChildAt(i);
                if (isViewHorizontallyCentered(rv, view)) {
                    return rv.getChildAdapterPosition(view);
                }
            }
        }

        return count;
    }

    /**
     * Same search as the horizontal one, along the y axis.
     */
    public static int findVerticallyVisibleItem(RecyclerView rv) {
        int count = rv.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View view = rv.getChildAt(i);
                if (isViewVerticallyCentered(rv, view)) {
                    return rv.getChildAdapterPosition(view);
                }
            }
        }

        return count;
    }

    /**
     * Chooses which Settings.Global key to read from Build.BRAND, matched case-insensitively
     * except for one exact-case comparison. Empty or unlisted brands fall back to
     * navigationbar_is_min.
     */
    private static String getNavigationBarKey() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        } else {
            if (brand.equalsIgnoreCase("HUAWEI") || "HONOR".equals(brand)) {
                return "navigationbar_is_min";
            } else if (brand.equalsIgnoreCase("XIAOMI")) {
                return "force_fsg_nav_bar";
            } else if (brand.equalsIgnoreCase("VIVO")) {
                return "navigation_gesture_on";
            } else if (brand.equalsIgnoreCase("OPPO")) {
                return "navigation_gesture_on";
            } else if (brand.equalsIgnoreCase("samsung")) {
                return "navigationbar_hide_bar_enabled";
            } else {
                return "navigationbar_is_min";
            }
        }
    }

    public static int getNavigationBarHeight(Context context) {

        if (!isNavigationBarVisible(context)) {
            return 0;
        }

        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        // Looks the dimen up by name. If the name is unknown, the id is 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    public static boolean isNavigationBarVisible(Context context) {
        boolean show = false;
        if (hasNavigationBar()) {
            show = !isNavBarHiddenInSettings(context);
        }

        return show;
    }

    public static boolean isViewHorizontallyCentered(RecyclerView rv, View view) {
        int count = rv.getChildCount();
        int[] recLoc = new int[2];
        int[] viewLoc = new int[2];

        rv.getLocationOnScreen(recLoc);
        int recCenter = recLoc[0] + rv.getWidth() / 2;

        if (count > 0) {
            view.getLocationOnScreen(viewLoc);

            // The bounds are inclusive: a child from x=100 to x=300 in a list centered at x=300
            // counts as centered. Two touching children can therefore both match, and the caller
            // takes the first in child order.
            return viewLoc[0] <= recCenter && (viewLoc[0] + view.getWidth()) >= recCenter;
        }

        return false;
    }

    public static boolean isViewVerticallyCentered(RecyclerView rv, View view) {
        int count = rv.getChildCount();
        int[] recLoc = new int[2];
        int[] viewLoc = new int[2];

        rv.getLocationOnScreen(recLoc);
        int recCenter = recLoc[1] + rv.getHeight() / 2;

        if (count > 0) {
            view.getLocationOnScreen(viewLoc);

            return viewLoc[1] <= recCenter && (viewLoc[1] + view.getHeight()) >= recCenter;
        }

        return false;
    }

    private static boolean isNavBarHiddenInSettings(Context context) {
        // A missing setting reads as 0, which counts as shown; any nonzero value counts as hidden.
        return Settings.Global
                .getInt(context.getContentResolver(),
                        getNavigationBarKey(),
                        0) != 0;
    }
}
