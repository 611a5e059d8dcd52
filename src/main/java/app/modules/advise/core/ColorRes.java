package app.modules.advise.core;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class ColorRes {
    public static final int advise_rmt_default_cor = R.color.advise_rmt_default_cor;
    public static final int advise_main_channel_tab_selected_color = R.color.advise_main_channel_tab_selected_color;
    public static final int advise_main_channel_tab_unselected_color = R.color.advise_main_channel_tab_unselected_color;
}
