/*
 * Maps names to fixed int values, exposed as public static final fields for other code to read by
 * name. Most fields get their value in the declaration. A few are declared without one and are
 * filled in by the static initializer at the end of the class when the class is first initialized.
 * Across the whole list, values rise strictly in the same order as the alphabetical field names,
 * so no two fields share a value.
 */
package app.common;

/**
 * Holds only static fields and no methods, and is final, so every value is read directly as
 * StringRes.name.
 */
public final class StringRes {
    /**
     * The abc_ group runs from 2131820545 to 2131820571 in steps of one, with no gaps.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    /**
     * Values jump here: app_name is 2131820622, fifty-one above the last abc_ entry, so
     * neighbouring names need not have neighbouring values and code must not step between fields
     * by adding one.
     */
    public static final int app_name = 2131820622;
    public static final int appbar_scrolling_view_behavior = 2131820634;
    /**
     * Month names are placed alphabetically, not by calendar: april (2131820635) comes before
     * august (2131820673), and january (2131821039) lies far above december (2131820866), so
     * calendar order cannot be taken from these values or from declaration order.
     */
    public static final int april = 2131820635;
    public static final int august = 2131820673;
    public static final int bottom_sheet_behavior = 2131820677;
    public static final int cancel = 2131820684;
    public static final int character_counter_content_description = 2131820736;
    public static final int character_counter_overflowed_content_description = 2131820737;
    public static final int character_counter_pattern = 2131820738;
    public static final int chip_text = 2131820742;
    public static final int clear_text_end_icon_content_description = 2131820747;
    /**
     * Declared without a value, so this is not a compile-time constant. The static block below
     * assigns 2131820748 during class initialization, so other classes read the field at run time
     * instead of copying the number in, and it cannot be used as a switch case label or an
     * annotation argument.
     */
    public static final int click_load_more;
    public static final int comment_pop_syn = 2131820784;
    public static final int confirm = 2131820812;
    public static final int december = 2131820866;
    public static final int default_progressbar = 2131820870;
    public static final int empty_view_server_error = 2131820904;
    public static final int error_icon_content_description = 2131820905;
    public static final int exposed_dropdown_menu_content_description = 2131820940;
    public static final int fab_transformation_scrim_behavior = 2131820941;
    public static final int fab_transformation_sheet_behavior = 2131820942;
    public static final int february = 2131820944;
    public static final int finish = 2131820948;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820992;
    public static final int html_style_day = 2131821026;
    public static final int html_style_night = 2131821027;
    public static final int http_no_connect = 2131821029;
    /**
     * Same pattern as click_load_more: this field gets 2131821030 and http_server_fail gets
     * 2131821031 from the static block, between http_no_connect (2131821029) and
     * icon_content_description (2131821032).
     */
    public static final int http_server_die;
    public static final int http_server_fail;
    public static final int icon_content_description = 2131821032;
    public static final int january = 2131821039;
    public static final int july = 2131821041;
    public static final int june = 2131821042;
    public static final int lib_click_to_load_more = 2131821055;
    public static final int lib_http_connect_fail = 2131821056;
    /**
     * Set to 2131821057 in the static block; lib_http_ entries hold values different from the
     * unprefixed http_ ones (2131821057 here against 2131821029 for http_no_connect), so one
     * cannot stand in for the other.
     */
    public static final int lib_http_no_connect;
    public static final int lib_http_server_fail = 2131821058;
    public static final int lib_load_tips = 2131821059;
    public static final int lib_preference_theme_is_night = 2131821060;
    public static final int loading = 2131821080;
    public static final int march = 2131821084;
    public static final int may = 2131821086;
    public static final int msg_max_num = 2131821152;
    /**
     * The mtrl_ entries are consecutive, from 2131821153 through 2131821186.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821153;
    public static final int mtrl_chip_close_icon_content_description = 2131821154;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821155;
    public static final int mtrl_picker_a11y_next_month = 2131821156;
    public static final int mtrl_picker_a11y_prev_month = 2131821157;
    public static final int mtrl_picker_announce_current_selection = 2131821158;
    public static final int mtrl_picker_cancel = 2131821159;
    public static final int mtrl_picker_confirm = 2131821160;
    public static final int mtrl_picker_date_header_selected = 2131821161;
    public static final int mtrl_picker_date_header_title = 2131821162;
    public static final int mtrl_picker_date_header_unselected = 2131821163;
    public static final int mtrl_picker_day_of_week_column_header = 2131821164;
    public static final int mtrl_picker_invalid_format = 2131821165;
    public static final int mtrl_picker_invalid_format_example = 2131821166;
    public static final int mtrl_picker_invalid_format_use = 2131821167;
    public static final int mtrl_picker_invalid_range = 2131821168;
    public static final int mtrl_picker_navigate_to_year_description = 2131821169;
    public static final int mtrl_picker_out_of_range = 2131821170;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821171;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821172;
    public static final int mtrl_picker_range_header_selected = 2131821173;
    public static final int mtrl_picker_range_header_title = 2131821174;
    public static final int mtrl_picker_range_header_unselected = 2131821175;
    public static final int mtrl_picker_save = 2131821176;
    public static final int mtrl_picker_text_input_date_hint = 2131821177;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821178;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821179;
    public static final int mtrl_picker_text_input_day_abbr = 2131821180;
    public static final int mtrl_picker_text_input_month_abbr = 2131821181;
    public static final int mtrl_picker_text_input_year_abbr = 2131821182;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821183;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821184;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821185;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821186;
    /**
     * Assigned 2131821194 in the static block, which keeps it between
     * mtrl_picker_toggle_to_year_selection (2131821186) and no_network (2131821230) in value as
     * well as in name.
     */
    public static final int network_retry;
    public static final int no_network = 2131821230;
    public static final int november = 2131821237;
    public static final int october = 2131821252;
    public static final int password_toggle_content_description = 2131821260;
    public static final int path_password_eye = 2131821261;
    public static final int path_password_eye_mask_strike_through = 2131821262;
    public static final int path_password_eye_mask_visible = 2131821263;
    public static final int path_password_strike_through = 2131821264;
    public static final int permission_note_content = 2131821268;
    public static final int permission_note_title = 2131821269;
    public static final int permission_read_phone_state = 2131821270;
    public static final int permission_record_audio = 2131821271;
    public static final int permission_write_external_storage = 2131821272;
    /**
     * Filled in by the static block with 2131821293, one below preference_activity_stack_size_name
     * (2131821294) on the next line.
     */
    public static final int preference_activity_stack_size;
    public static final int preference_activity_stack_size_name = 2131821294;
    public static final int preference_device_id = 2131821305;
    public static final int preference_hint_in_main = 2131821311;
    public static final int preference_short_cut_created = 2131821327;
    public static final int preference_show_privacy = 2131821329;
    public static final int preference_text_size = 2131821332;
    /**
     * Both theme flags get their values in the static block, 2131821333 and 2131821334, right
     * after preference_text_size (2131821332); preference_theme_is_night differs from
     * lib_preference_theme_is_night (2131821060).
     */
    public static final int preference_theme_is_gray;
    public static final int preference_theme_is_night;
    public static final int privacy_text = 2131821350;
    public static final int privacy_title = 2131821351;
    public static final int public_topic_network_error = 2131821360;
    public static final int search_menu_title = 2131821486;
    public static final int september = 2131821487;
    public static final int skip_ad_time = 2131821515;
    public static final int status_bar_notification_info_overflow = 2131821518;
    public static final int super_edit_text_hint = 2131821526;
    public static final int super_edit_text_send = 2131821527;
    /**
     * Assigned 2131821690 in the static block, one below text_progress_feedback_des (2131821691).
     */
    public static final int text_progress_description;
    public static final int text_progress_feedback_des = 2131821691;
    public static final int text_progress_news_detail_des = 2131821692;
    public static final int text_retry = 2131821696;
    public static final int title_choose_age = 2131821759;
    public static final int today = 2131821804;
    public static final int update_news_size = 2131821861;

    static {
        // Each blank final declared above must be assigned exactly once here, or the compiler
        // rejects the class; because this runs during class initialization, the values are in
        // place before any other class can read them.
        click_load_more = 2131820748;
        http_server_die = 2131821030;
        http_server_fail = 2131821031;
        lib_http_no_connect = 2131821057;
        network_retry = 2131821194;
        preference_activity_stack_size = 2131821293;
        preference_theme_is_gray = 2131821333;
        preference_theme_is_night = 2131821334;
        text_progress_description = 2131821690;
    }
}
