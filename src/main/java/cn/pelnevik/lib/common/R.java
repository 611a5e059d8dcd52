package cn.pelnevik.lib.common;

/**
 * This module's resources; they live in the app's R.
 */
public final class R {

    public static final class dimen {
        public static final int XL = com.aheading.news.langzhong.R.dimen.XL;
        public static final int dialog_content_margin_edge = com.aheading.news.langzhong.R.dimen.dialog_content_margin_edge;
        public static final int dialog_width = com.aheading.news.langzhong.R.dimen.dialog_width;
    }

    public static final class drawable {
        public static final int lib_dialog_bg_day = com.aheading.news.langzhong.R.drawable.lib_dialog_bg_day;
        public static final int lib_dialog_bg_night = com.aheading.news.langzhong.R.drawable.lib_dialog_bg_night;
        public static final int lib_dialog_button_bg_day = com.aheading.news.langzhong.R.drawable.lib_dialog_button_bg_day;
        public static final int lib_dialog_button_bg_night = com.aheading.news.langzhong.R.drawable.lib_dialog_button_bg_night;
        public static final int lib_dialog_divider_day = com.aheading.news.langzhong.R.drawable.lib_dialog_divider_day;
        public static final int lib_dialog_divider_night = com.aheading.news.langzhong.R.drawable.lib_dialog_divider_night;
    }

    public static final class id {
        public static final int lib_button_cancel = com.aheading.news.langzhong.R.id.lib_button_cancel;
        public static final int lib_button_confirm = com.aheading.news.langzhong.R.id.lib_button_confirm;
        public static final int lib_content_no_title = com.aheading.news.langzhong.R.id.lib_content_no_title;
        public static final int lib_content_stub = com.aheading.news.langzhong.R.id.lib_content_stub;
        public static final int lib_content_stub_holder = com.aheading.news.langzhong.R.id.lib_content_stub_holder;
        public static final int lib_content_title = com.aheading.news.langzhong.R.id.lib_content_title;
        public static final int lib_content_value = com.aheading.news.langzhong.R.id.lib_content_value;
        public static final int lib_dialog_button = com.aheading.news.langzhong.R.id.lib_dialog_button;
        public static final int lib_dialog_title = com.aheading.news.langzhong.R.id.lib_dialog_title;
        public static final int lib_imageView_yes = com.aheading.news.langzhong.R.id.lib_imageView_yes;
        public static final int lib_item_text = com.aheading.news.langzhong.R.id.lib_item_text;
        public static final int lib_layout_all = com.aheading.news.langzhong.R.id.lib_layout_all;
        public static final int lib_layout_background = com.aheading.news.langzhong.R.id.lib_layout_background;
        public static final int lib_layout_no_title = com.aheading.news.langzhong.R.id.lib_layout_no_title;
        public static final int lib_layout_user = com.aheading.news.langzhong.R.id.lib_layout_user;
        public static final int lib_layout_with_title = com.aheading.news.langzhong.R.id.lib_layout_with_title;
        public static final int lib_list_items = com.aheading.news.langzhong.R.id.lib_list_items;
        public static final int lib_textView_description = com.aheading.news.langzhong.R.id.lib_textView_description;
        public static final int progress_dsc = com.aheading.news.langzhong.R.id.progress_dsc;
    }

    public static final class layout {
        public static final int lib_dialog_common = com.aheading.news.langzhong.R.layout.lib_dialog_common;
        public static final int lib_dialog_custom_progress_layout = com.aheading.news.langzhong.R.layout.lib_dialog_custom_progress_layout;
        public static final int lib_dialog_list = com.aheading.news.langzhong.R.layout.lib_dialog_list;
        public static final int lib_dialog_list_item = com.aheading.news.langzhong.R.layout.lib_dialog_list_item;
        public static final int lib_toast_yes_layout = com.aheading.news.langzhong.R.layout.lib_toast_yes_layout;
    }

    public static final class string {
        public static final int preference_theme_is_night = com.aheading.news.langzhong.R.string.preference_theme_is_night;
    }

    public static final class style {
        public static final int MyTheme_CustomDialog = com.aheading.news.langzhong.R.style.MyTheme_CustomDialog;
        public static final int lib_dialoglocal = com.aheading.news.langzhong.R.style.lib_dialoglocal;
    }
}
