/*
 * Layout ids for the tips module's screens, dialogs, list rows and tabs. Each one is read from the
 * app's R.layout field of the same name, so a layout missing in the app breaks the build here.
 */
package app.resources.drawable;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class AdviseLayouts {
    public static final int advise_activity_my_layout = R.layout.advise_activity_my_layout;
    public static final int advise_activity_news_clue = R.layout.advise_activity_news_clue;
    public static final int advise_activity_news_detail = R.layout.advise_activity_news_detail;
    public static final int advise_activity_rank_layout = R.layout.advise_activity_rank_layout;
    public static final int advise_dialog_cancel = R.layout.advise_dialog_cancel;
    public static final int advise_fragment = R.layout.advise_fragment;
    public static final int advise_fragment_sub = R.layout.advise_fragment_sub;
    public static final int advise_item_baseinfo_layout = R.layout.advise_item_baseinfo_layout;
    public static final int advise_item_media_layout = R.layout.advise_item_media_layout;
    /**
     * Lacks the advise_ prefix but works the same way: it is the app's own id under its existing
     * name.
     */
    public static final int design_layout_tab_text = R.layout.design_layout_tab_text;
}
