package app.core.business.common;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class AnimRes {
    public static final int com_fadein = R.anim.com_fadein;
    public static final int com_fadeout = R.anim.com_fadeout;
}
