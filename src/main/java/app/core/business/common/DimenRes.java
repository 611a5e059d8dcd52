package app.core.business.common;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class DimenRes {
    public static final int com_gallary_cur_page_font_size = R.dimen.com_gallary_cur_page_font_size;
    public static final int com_gallary_total_page_font_size = R.dimen.com_gallary_total_page_font_size;
}
