package app.res.ids;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class LayoutIds {
    public static final int reporter_dialog_cancel = R.layout.reporter_dialog_cancel;
    public static final int news_detail_reporter = R.layout.vw_news_detail_reporter;
}
