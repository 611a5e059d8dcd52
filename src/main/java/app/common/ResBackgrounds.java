/*
 * Gives this module's code the app's emotion circle and tab drawable ids, each field equal to the
 * R.drawable field of the same name.
 */
package app.common;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class ResBackgrounds {
    /**
     * Each drawable comes as a day and a night variant. Nothing here reads the theme, so choosing
     * between the two is left to the caller.
     */
    public static final int emotion_circle_select_day = R.drawable.emotion_circle_select_day;
    public static final int emotion_circle_select_night = R.drawable.emotion_circle_select_night;
    public static final int emotion_circle_unselect_day = R.drawable.emotion_circle_unselect_day;
    public static final int emotion_circle_unselect_night = R.drawable.emotion_circle_unselect_night;
    public static final int emotion_tab_normal_bg_day = R.drawable.emotion_tab_normal_bg_day;
    public static final int emotion_tab_normal_bg_night = R.drawable.emotion_tab_normal_bg_night;
    public static final int emotion_tab_selected_bg_day = R.drawable.emotion_tab_selected_bg_day;
    public static final int emotion_tab_selected_bg_night = R.drawable.emotion_tab_selected_bg_night;
}
