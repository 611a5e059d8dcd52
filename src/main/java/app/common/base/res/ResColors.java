package app.common.base.res;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class ResColors {
    public static final int b2_day = R.color.b2_day;
    public static final int b2_night = R.color.b2_night;
    public static final int b4_day = R.color.b4_day;
    public static final int b4_night = R.color.b4_night;
    public static final int emotion_bg_day = R.color.emotion_bg_day;
    public static final int g4_night = R.color.g4_night;
}
