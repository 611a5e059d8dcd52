package app.common.base.res;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class ResBackgrounds {
    public static final int emotion_edit_bg_day = R.drawable.emotion_edit_bg_day;
    public static final int emotion_edit_bg_night = R.drawable.emotion_edit_bg_night;
}
