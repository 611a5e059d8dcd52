package app.res2;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class ColorRes {
    public static final int b2_day = R.color.b2_day;
    public static final int com_choose_location_item_normal = R.color.com_choose_location_item_normal;
    public static final int com_choose_location_item_normal2 = R.color.com_choose_location_item_normal2;
    public static final int com_location_divider = R.color.com_location_divider;
}
