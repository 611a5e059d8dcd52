/*
 * Holds named int ids as public static final fields of one final class, in the same form as
 * DrawableIds but in a separate, higher range of values (2131820545 to 2131821908). Fields are
 * listed in ASCII order of name and their values rise in that same order, so runs that share a
 * prefix usually hold consecutive numbers. Three fields (http_server_fail, reporter_follow and
 * reporter_not_follow) are blank finals set in the static block at the end rather than at their
 * declaration. Every other field is a compile-time constant.
 */
package app.res.ids;

/**
 * Declares only static int fields and no methods, so reading a constant field does no work at run
 * time. Reading one of the three blank finals instead makes Java initialize StringIds first, which
 * runs the static block.
 */
public final class StringIds {
    /**
     * The abc_ run has no gaps: its 27 fields hold 2131820545 through 2131820571 in listed order,
     * so abc_action_bar_home_description + k reaches the k-th entry of the run for k from 0 to 26.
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
     * Values jump from 2131820571 to 2131820622 here, so consecutive fields are not always one
     * apart. Code must not assume that a field's neighbour holds its value plus one.
     */
    public static final int app_name = 2131820622;
    public static final int appbar_scrolling_view_behavior = 2131820634;
    /**
     * Month names are ordered by spelling, not by calendar, and their values follow that spelling
     * order: april is 2131820635, august 2131820673, december 2131820866, and so on. The id for
     * month m cannot be computed as january plus an offset. A lookup must name each field, e.g. an
     * array built from january, february and so on through december in calendar order.
     */
    public static final int april = 2131820635;
    public static final int august = 2131820673;
    public static final int bottom_sheet_behavior = 2131820677;
    public static final int brvah_load_complete = 2131820679;
    public static final int brvah_load_end = 2131820680;
    public static final int brvah_load_failed = 2131820681;
    public static final int brvah_loading = 2131820682;
    public static final int cancel = 2131820684;
    public static final int character_counter_content_description = 2131820736;
    public static final int character_counter_overflowed_content_description = 2131820737;
    public static final int character_counter_pattern = 2131820738;
    public static final int chip_text = 2131820742;
    public static final int clear_text_end_icon_content_description = 2131820747;
    public static final int click_load_more = 2131820748;
    /**
     * The com_ run holds 22 consecutive values, 2131820759 to 2131820780. The com_preference_
     * fields inside it follow the ASCII order of their suffixes (city, country, district,
     * latitude, longitude, province), not any other grouping.
     */
    public static final int com_cancel_with_space = 2131820759;
    public static final int com_choose_location_dialog_cancel = 2131820760;
    public static final int com_choose_location_dialog_message = 2131820761;
    public static final int com_choose_location_dialog_ok = 2131820762;
    public static final int com_choose_location_dialog_title = 2131820763;
    public static final int com_choose_location_empty = 2131820764;
    public static final int com_delete_image_confirm = 2131820765;
    public static final int com_delete_video_confirm = 2131820766;
    public static final int com_download_page_number = 2131820767;
    public static final int com_not_show_location = 2131820768;
    public static final int com_nvs_permission_never_tips = 2131820769;
    public static final int com_preference_city = 2131820770;
    public static final int com_preference_country = 2131820771;
    public static final int com_preference_district = 2131820772;
    public static final int com_preference_latitude = 2131820773;
    public static final int com_preference_longitude = 2131820774;
    public static final int com_preference_province = 2131820775;
    public static final int com_search_near_position = 2131820776;
    public static final int com_text_delete = 2131820777;
    public static final int com_text_video_detail_default_time = 2131820778;
    public static final int com_toast_no_camera = 2131820779;
    public static final int com_txt_back = 2131820780;
    public static final int comment_pop_syn = 2131820784;
    public static final int commit = 2131820786;
    public static final int confirm = 2131820812;
    public static final int copy_link_fail = 2131820814;
    public static final int copy_link_success = 2131820815;
    public static final int december = 2131820866;
    public static final int default_filedownloader_notification_content = 2131820868;
    public static final int default_filedownloader_notification_title = 2131820869;
    public static final int default_progressbar = 2131820870;
    public static final int dingtalk_unsupport = 2131820877;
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
    public static final int http_connect_fail = 2131821028;
    public static final int http_no_connect = 2131821029;
    public static final int http_server_die = 2131821030;
    /**
     * Declared without a value and assigned 2131821031 in the static block, which fits between
     * http_server_die (2131821030) and icon_content_description (2131821032). Because it is not a
     * constant variable, it cannot serve as a switch case label, and each read from another class
     * fetches it from StringIds at run time.
     */
    public static final int http_server_fail;
    public static final int icon_content_description = 2131821032;
    /**
     * july (2131821041) sits before june (2131821042) because of spelling order, the opposite of
     * the calendar. Sorting these ids by value will not give calendar order.
     */
    public static final int january = 2131821039;
    public static final int july = 2131821041;
    public static final int june = 2131821042;
    public static final int lib_click_to_load_more = 2131821055;
    /**
     * lib_http_connect_fail, lib_http_no_connect and lib_http_server_fail (2131821056 to
     * 2131821058) are separate ids from http_connect_fail, http_no_connect and http_server_fail
     * (2131821028, 2131821029 and 2131821031). A caller must pick one set explicitly.
     */
    public static final int lib_http_connect_fail = 2131821056;
    public static final int lib_http_no_connect = 2131821057;
    public static final int lib_http_server_fail = 2131821058;
    public static final int lib_load_tips = 2131821059;
    public static final int lib_preference_theme_is_night = 2131821060;
    /**
     * Shares its simple name with DrawableIds.loading, whose value is 2131624692. Code that
     * statically imports both must qualify the name, and the two ids are not interchangeable.
     */
    public static final int loading = 2131821080;
    public static final int march = 2131821084;
    public static final int may = 2131821086;
    /**
     * The media_ run is nearly consecutive: media_album through media_audio hold 2131821087 to
     * 2131821096, then 2131821097 is skipped and media_check_size_audio starts at 2131821098. An
     * offset from media_album is therefore off by one past media_audio.
     */
    public static final int media_album = 2131821087;
    public static final int media_all_audio = 2131821088;
    public static final int media_all_audio_size = 2131821089;
    public static final int media_all_image = 2131821090;
    public static final int media_all_image_size = 2131821091;
    public static final int media_all_media_size = 2131821092;
    public static final int media_all_type = 2131821093;
    public static final int media_all_video = 2131821094;
    public static final int media_all_video_size = 2131821095;
    public static final int media_audio = 2131821096;
    public static final int media_check_size_audio = 2131821098;
    public static final int media_check_size_default = 2131821099;
    public static final int media_check_size_image = 2131821100;
    public static final int media_check_size_video = 2131821101;
    public static final int media_choose_single_max_tip = 2131821102;
    public static final int media_choose_single_tip = 2131821103;
    public static final int media_confirm = 2131821104;
    public static final int media_folder = 2131821105;
    public static final int media_image = 2131821106;
    public static final int media_max_duration = 2131821107;
    public static final int media_max_size = 2131821108;
    public static final int media_not_support = 2131821109;
    public static final int media_upload_completion = 2131821110;
    public static final int media_upload_error = 2131821111;
    public static final int media_upload_progress = 2131821112;
    public static final int media_video = 2131821113;
    public static final int msg_max_num = 2131821152;
    /**
     * The mtrl_ run holds 34 consecutive values, 2131821153 to 2131821186, with the mtrl_picker_
     * fields following directly after the three badge, chip and exceed entries.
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
    public static final int network_retry = 2131821194;
    public static final int night_switch = 2131821221;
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
    public static final int player_init = 2131821280;
    /**
     * preference_ fields are spread out. preference_activity_stack_size (2131821293) and its _name
     * twin (2131821294) are adjacent, but the rest jump (2131821305, 2131821311, 2131821327 and
     * on), so this group cannot be walked by offset.
     */
    public static final int preference_activity_stack_size = 2131821293;
    public static final int preference_activity_stack_size_name = 2131821294;
    public static final int preference_device_id = 2131821305;
    public static final int preference_hint_in_main = 2131821311;
    public static final int preference_short_cut_created = 2131821327;
    public static final int preference_show_privacy = 2131821329;
    public static final int preference_text_size = 2131821332;
    public static final int preference_theme_is_gray = 2131821333;
    public static final int preference_theme_is_night = 2131821334;
    public static final int privacy_text = 2131821350;
    public static final int privacy_title = 2131821351;
    public static final int public_topic_network_error = 2131821360;
    public static final int qq_uninstall = 2131821363;
    public static final int reporter_articles_num = 2131821384;
    public static final int reporter_cancel_clue = 2131821385;
    public static final int reporter_empty_follow_reporters = 2131821386;
    /**
     * reporter_follow and reporter_not_follow are the other two blank finals. They are set to
     * 2131821387 and 2131821389 in the static block, filling the gaps on either side of
     * reporter_h5_fact_title (2131821388). Removing either assignment there makes the class fail
     * to compile.
     */
    public static final int reporter_follow;
    public static final int reporter_h5_fact_title = 2131821388;
    public static final int reporter_not_follow;
    public static final int reporter_not_publish_articles = 2131821390;
    public static final int reporter_text_set_item_my_question = 2131821391;
    public static final int reporter_text_set_item_my_question_detail = 2131821392;
    public static final int reporter_user_person_hint = 2131821393;
    /**
     * screen_shot_error1 to screen_shot_error4 hold 2131821480 to 2131821483, so
     * screen_shot_error1 + (n - 1) gives the field for n from 1 to 4. n = 5 gives 2131821484,
     * which is screen_shot_not_support, not a fifth error.
     */
    public static final int screen_shot_error1 = 2131821480;
    public static final int screen_shot_error2 = 2131821481;
    public static final int screen_shot_error3 = 2131821482;
    public static final int screen_shot_error4 = 2131821483;
    public static final int screen_shot_not_support = 2131821484;
    public static final int screen_shot_share_error = 2131821485;
    public static final int search_menu_title = 2131821486;
    public static final int september = 2131821487;
    public static final int share_info_exception = 2131821495;
    public static final int share_info_exception2 = 2131821496;
    public static final int share_info_not_exist = 2131821497;
    /**
     * The share_name_ run holds 12 consecutive values, 2131821498 to 2131821509, in spelling order
     * of the suffix, from article_report to weixin.
     */
    public static final int share_name_article_report = 2131821498;
    public static final int share_name_copy_link = 2131821499;
    public static final int share_name_dingding = 2131821500;
    public static final int share_name_disclose = 2131821501;
    public static final int share_name_friend = 2131821502;
    public static final int share_name_post_share = 2131821503;
    public static final int share_name_qq = 2131821504;
    public static final int share_name_qzone = 2131821505;
    public static final int share_name_screen_shot = 2131821506;
    public static final int share_name_text_font = 2131821507;
    public static final int share_name_weibo = 2131821508;
    public static final int share_name_weixin = 2131821509;
    public static final int skip_ad_time = 2131821515;
    public static final int status_bar_notification_info_overflow = 2131821518;
    public static final int super_edit_text_hint = 2131821526;
    public static final int super_edit_text_send = 2131821527;
    public static final int text_live_connection_broken = 2131821625;
    public static final int text_live_error = 2131821626;
    /**
     * The text_player_error_ run skips 2131821673, between text_player_error_time_out (2131821672)
     * and text_player_error_url (2131821674), so these five ids are not a contiguous block.
     */
    public static final int text_player_error_format = 2131821669;
    public static final int text_player_error_no_such_url = 2131821670;
    public static final int text_player_error_not_support = 2131821671;
    public static final int text_player_error_time_out = 2131821672;
    public static final int text_player_error_url = 2131821674;
    public static final int text_progress_description = 2131821690;
    public static final int text_progress_feedback_des = 2131821691;
    public static final int text_progress_news_detail_des = 2131821692;
    public static final int text_retry = 2131821696;
    /**
     * tips_not_wifi (2131821755) and tips_not_wifi_confirm (2131821757) are two apart, not one, so
     * the confirm id cannot be derived by adding one to the first.
     */
    public static final int tips_not_wifi = 2131821755;
    public static final int tips_not_wifi_confirm = 2131821757;
    public static final int title_choose_age = 2131821759;
    public static final int today = 2131821804;
    public static final int update_news_size = 2131821861;
    public static final int wechat_uninstall = 2131821907;
    public static final int weibo_uninstall = 2131821908;

    static {
        // Runs once during StringIds initialization. The constant fields are already set before
        // this block, so only the three blank finals get values here, each placed to keep values
        // ascending by name.
        http_server_fail = 2131821031;
        reporter_follow = 2131821387;
        reporter_not_follow = 2131821389;
    }
}
