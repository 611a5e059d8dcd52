/*
 * Holds integer IDs for string resources as compile-time constants, one field per name, with no
 * logic or state. Every value shares the high half 0x7f11. The values rise strictly in the same
 * order as the names sort, and no two are equal, so each name maps to one distinct ID. The fields
 * are static final ints set from literals, so Java copies their values into every class that reads
 * them. A changed value only reaches callers that are recompiled.
 */
package app.res2;

/**
 * Final, so no subclass can add or hide fields. No constructor is declared, so Java supplies a
 * public no-argument one, though reading the static fields never needs an instance.
 */
public final class StringResources {
    /**
     * These 27 abc_ names take the consecutive values 0x7f110001 through 0x7f11001b. 0x7f110001 is
     * 2131820545 in decimal, and because the top byte 0x7f is below 0x80, every constant in the
     * class is a positive int.
     */
    public static final int abc_action_bar_home_description=0x7f110001;
    public static final int abc_action_bar_up_description=0x7f110002;
    public static final int abc_action_menu_overflow_description=0x7f110003;
    public static final int abc_action_mode_done=0x7f110004;
    public static final int abc_activity_chooser_view_see_all=0x7f110005;
    public static final int abc_activitychooserview_choose_application=0x7f110006;
    public static final int abc_capital_off=0x7f110007;
    public static final int abc_capital_on=0x7f110008;
    public static final int abc_menu_alt_shortcut_label=0x7f110009;
    public static final int abc_menu_ctrl_shortcut_label=0x7f11000a;
    public static final int abc_menu_delete_shortcut_label=0x7f11000b;
    public static final int abc_menu_enter_shortcut_label=0x7f11000c;
    public static final int abc_menu_function_shortcut_label=0x7f11000d;
    public static final int abc_menu_meta_shortcut_label=0x7f11000e;
    public static final int abc_menu_shift_shortcut_label=0x7f11000f;
    public static final int abc_menu_space_shortcut_label=0x7f110010;
    public static final int abc_menu_sym_shortcut_label=0x7f110011;
    public static final int abc_prepend_shortcut_label=0x7f110012;
    public static final int abc_search_hint=0x7f110013;
    public static final int abc_searchview_description_clear=0x7f110014;
    public static final int abc_searchview_description_query=0x7f110015;
    public static final int abc_searchview_description_search=0x7f110016;
    public static final int abc_searchview_description_submit=0x7f110017;
    public static final int abc_searchview_description_voice=0x7f110018;
    public static final int abc_shareactionprovider_share_with=0x7f110019;
    public static final int abc_shareactionprovider_share_with_application=0x7f11001a;
    public static final int abc_toolbar_collapse_description=0x7f11001b;
    /**
     * The values skip ahead from here. app_name is 0x7f11004e, which is 51 past the previous
     * 0x7f11001b, and more gaps follow, so the numbers are not contiguous even where the names sit
     * side by side.
     */
    public static final int app_name=0x7f11004e;
    public static final int appbar_scrolling_view_behavior=0x7f11005a;
    /**
     * The twelve month names are not grouped together but spread through the list by alphabetical
     * position. For example, april at 0x7f11005b directly follows appbar_scrolling_view_behavior
     * at 0x7f11005a.
     */
    public static final int april=0x7f11005b;
    public static final int august=0x7f110081;
    public static final int bottom_sheet_behavior=0x7f110085;
    public static final int cancel=0x7f11008c;
    /**
     * The three character_counter_ values run consecutively from 0x7f1100c0 to 0x7f1100c2, then
     * chip_text jumps to 0x7f1100c6.
     */
    public static final int character_counter_content_description=0x7f1100c0;
    public static final int character_counter_overflowed_content_description=0x7f1100c1;
    public static final int character_counter_pattern=0x7f1100c2;
    public static final int chip_text=0x7f1100c6;
    public static final int clear_text_end_icon_content_description=0x7f1100cb;
    public static final int click_load_more=0x7f1100cc;
    /**
     * From com_cancel_with_space down to com_txt_back, the com_ names form one unbroken run of 22
     * values, 0x7f1100d7 through 0x7f1100ec.
     */
    public static final int com_cancel_with_space=0x7f1100d7;
    public static final int com_choose_location_dialog_cancel=0x7f1100d8;
    public static final int com_choose_location_dialog_message=0x7f1100d9;
    public static final int com_choose_location_dialog_ok=0x7f1100da;
    public static final int com_choose_location_dialog_title=0x7f1100db;
    public static final int com_choose_location_empty=0x7f1100dc;
    public static final int com_delete_image_confirm=0x7f1100dd;
    public static final int com_delete_video_confirm=0x7f1100de;
    public static final int com_download_page_number=0x7f1100df;
    public static final int com_not_show_location=0x7f1100e0;
    public static final int com_nvs_permission_never_tips=0x7f1100e1;
    public static final int com_preference_city=0x7f1100e2;
    public static final int com_preference_country=0x7f1100e3;
    public static final int com_preference_district=0x7f1100e4;
    public static final int com_preference_latitude=0x7f1100e5;
    public static final int com_preference_longitude=0x7f1100e6;
    public static final int com_preference_province=0x7f1100e7;
    public static final int com_search_near_position=0x7f1100e8;
    public static final int com_text_delete=0x7f1100e9;
    public static final int com_text_video_detail_default_time=0x7f1100ea;
    public static final int com_toast_no_camera=0x7f1100eb;
    public static final int com_txt_back=0x7f1100ec;
    /**
     * comment_pop_syn sorts after com_txt_back because '_' (0x5f) comes before 'm' (0x6d) in
     * character order, which matches its higher value of 0x7f1100f0.
     */
    public static final int comment_pop_syn=0x7f1100f0;
    public static final int commit=0x7f1100f2;
    public static final int confirm=0x7f11010c;
    public static final int december=0x7f110142;
    /**
     * The two default_filedownloader_ names and default_progressbar make a run of three,
     * 0x7f110144 to 0x7f110146.
     */
    public static final int default_filedownloader_notification_content=0x7f110144;
    public static final int default_filedownloader_notification_title=0x7f110145;
    public static final int default_progressbar=0x7f110146;
    public static final int empty_view_server_error=0x7f110168;
    public static final int error_icon_content_description=0x7f110169;
    public static final int exposed_dropdown_menu_content_description=0x7f11018c;
    public static final int fab_transformation_scrim_behavior=0x7f11018d;
    public static final int fab_transformation_sheet_behavior=0x7f11018e;
    public static final int february=0x7f110190;
    public static final int finish=0x7f110194;
    public static final int hide_bottom_view_on_scroll_behavior=0x7f1101c0;
    public static final int html_style_day=0x7f1101e2;
    public static final int html_style_night=0x7f1101e3;
    /**
     * The four http_ values run 0x7f1101e4 to 0x7f1101e7, and icon_content_description continues
     * the run at 0x7f1101e8.
     */
    public static final int http_connect_fail=0x7f1101e4;
    public static final int http_no_connect=0x7f1101e5;
    public static final int http_server_die=0x7f1101e6;
    public static final int http_server_fail=0x7f1101e7;
    public static final int icon_content_description=0x7f1101e8;
    public static final int january=0x7f1101ef;
    public static final int july=0x7f1101f1;
    public static final int june=0x7f1101f2;
    /**
     * The six lib_ names are consecutive from 0x7f1101ff to 0x7f110204, with the low bytes
     * carrying over from 0x1ff to 0x200.
     */
    public static final int lib_click_to_load_more=0x7f1101ff;
    public static final int lib_http_connect_fail=0x7f110200;
    public static final int lib_http_no_connect=0x7f110201;
    public static final int lib_http_server_fail=0x7f110202;
    public static final int lib_load_tips=0x7f110203;
    public static final int lib_preference_theme_is_night=0x7f110204;
    public static final int loading=0x7f110218;
    public static final int march=0x7f11021c;
    public static final int may=0x7f11021e;
    /**
     * The media_ names form two runs. media_album to media_audio covers 0x7f11021f to 0x7f110228,
     * ten values. After 0x7f110229 is skipped, media_check_size_audio to media_video covers
     * 0x7f11022a to 0x7f110239, sixteen values.
     */
    public static final int media_album=0x7f11021f;
    public static final int media_all_audio=0x7f110220;
    public static final int media_all_audio_size=0x7f110221;
    public static final int media_all_image=0x7f110222;
    public static final int media_all_image_size=0x7f110223;
    public static final int media_all_media_size=0x7f110224;
    public static final int media_all_type=0x7f110225;
    public static final int media_all_video=0x7f110226;
    public static final int media_all_video_size=0x7f110227;
    public static final int media_audio=0x7f110228;
    public static final int media_check_size_audio=0x7f11022a;
    public static final int media_check_size_default=0x7f11022b;
    public static final int media_check_size_image=0x7f11022c;
    public static final int media_check_size_video=0x7f11022d;
    public static final int media_choose_single_max_tip=0x7f11022e;
    public static final int media_choose_single_tip=0x7f11022f;
    public static final int media_confirm=0x7f110230;
    public static final int media_folder=0x7f110231;
    public static final int media_image=0x7f110232;
    public static final int media_max_duration=0x7f110233;
    public static final int media_max_size=0x7f110234;
    public static final int media_not_support=0x7f110235;
    public static final int media_upload_completion=0x7f110236;
    public static final int media_upload_error=0x7f110237;
    public static final int media_upload_progress=0x7f110238;
    public static final int media_video=0x7f110239;
    /**
     * msg_max_num takes 0x7f110260, and the 34 mtrl_ names after it are consecutive from
     * 0x7f110261 to 0x7f110282.
     */
    public static final int msg_max_num=0x7f110260;
    public static final int mtrl_badge_numberless_content_description=0x7f110261;
    public static final int mtrl_chip_close_icon_content_description=0x7f110262;
    public static final int mtrl_exceed_max_badge_number_suffix=0x7f110263;
    public static final int mtrl_picker_a11y_next_month=0x7f110264;
    public static final int mtrl_picker_a11y_prev_month=0x7f110265;
    public static final int mtrl_picker_announce_current_selection=0x7f110266;
    public static final int mtrl_picker_cancel=0x7f110267;
    public static final int mtrl_picker_confirm=0x7f110268;
    public static final int mtrl_picker_date_header_selected=0x7f110269;
    public static final int mtrl_picker_date_header_title=0x7f11026a;
    public static final int mtrl_picker_date_header_unselected=0x7f11026b;
    public static final int mtrl_picker_day_of_week_column_header=0x7f11026c;
    public static final int mtrl_picker_invalid_format=0x7f11026d;
    public static final int mtrl_picker_invalid_format_example=0x7f11026e;
    public static final int mtrl_picker_invalid_format_use=0x7f11026f;
    public static final int mtrl_picker_invalid_range=0x7f110270;
    public static final int mtrl_picker_navigate_to_year_description=0x7f110271;
    public static final int mtrl_picker_out_of_range=0x7f110272;
    public static final int mtrl_picker_range_header_only_end_selected=0x7f110273;
    public static final int mtrl_picker_range_header_only_start_selected=0x7f110274;
    public static final int mtrl_picker_range_header_selected=0x7f110275;
    public static final int mtrl_picker_range_header_title=0x7f110276;
    public static final int mtrl_picker_range_header_unselected=0x7f110277;
    public static final int mtrl_picker_save=0x7f110278;
    public static final int mtrl_picker_text_input_date_hint=0x7f110279;
    public static final int mtrl_picker_text_input_date_range_end_hint=0x7f11027a;
    public static final int mtrl_picker_text_input_date_range_start_hint=0x7f11027b;
    public static final int mtrl_picker_text_input_day_abbr=0x7f11027c;
    public static final int mtrl_picker_text_input_month_abbr=0x7f11027d;
    public static final int mtrl_picker_text_input_year_abbr=0x7f11027e;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f11027f;
    public static final int mtrl_picker_toggle_to_day_selection=0x7f110280;
    public static final int mtrl_picker_toggle_to_text_input_mode=0x7f110281;
    public static final int mtrl_picker_toggle_to_year_selection=0x7f110282;
    public static final int network_retry=0x7f11028a;
    public static final int no_network=0x7f1102ae;
    public static final int november=0x7f1102b5;
    public static final int october=0x7f1102c4;
    /**
     * password_toggle_content_description and the four path_password_ names run 0x7f1102cc to
     * 0x7f1102d0. The five permission_ names run 0x7f1102d4 to 0x7f1102d8.
     */
    public static final int password_toggle_content_description=0x7f1102cc;
    public static final int path_password_eye=0x7f1102cd;
    public static final int path_password_eye_mask_strike_through=0x7f1102ce;
    public static final int path_password_eye_mask_visible=0x7f1102cf;
    public static final int path_password_strike_through=0x7f1102d0;
    public static final int permission_note_content=0x7f1102d4;
    public static final int permission_note_title=0x7f1102d5;
    public static final int permission_read_phone_state=0x7f1102d6;
    public static final int permission_record_audio=0x7f1102d7;
    public static final int permission_write_external_storage=0x7f1102d8;
    public static final int player_init=0x7f1102e0;
    /**
     * Unlike most prefixed groups, the preference_ values are scattered: 0x7f1102ed, 0x7f1102ee,
     * 0x7f1102f9, 0x7f1102ff, 0x7f11030f, 0x7f110311, then 0x7f110314 to 0x7f110316.
     */
    public static final int preference_activity_stack_size=0x7f1102ed;
    public static final int preference_activity_stack_size_name=0x7f1102ee;
    public static final int preference_device_id=0x7f1102f9;
    public static final int preference_hint_in_main=0x7f1102ff;
    public static final int preference_short_cut_created=0x7f11030f;
    public static final int preference_show_privacy=0x7f110311;
    public static final int preference_text_size=0x7f110314;
    public static final int preference_theme_is_gray=0x7f110315;
    public static final int preference_theme_is_night=0x7f110316;
    public static final int privacy_text=0x7f110326;
    public static final int privacy_title=0x7f110327;
    public static final int public_topic_network_error=0x7f110330;
    public static final int search_menu_title=0x7f1103ae;
    public static final int september=0x7f1103af;
    public static final int skip_ad_time=0x7f1103cb;
    public static final int status_bar_notification_info_overflow=0x7f1103ce;
    public static final int super_edit_text_hint=0x7f1103d6;
    public static final int super_edit_text_send=0x7f1103d7;
    /**
     * The two text_live_ values are adjacent at 0x7f110439 and 0x7f11043a.
     */
    public static final int text_live_connection_broken=0x7f110439;
    public static final int text_live_error=0x7f11043a;
    /**
     * The text_player_error_ values run from 0x7f110465 to 0x7f110468, then skip 0x7f110469 and
     * resume at 0x7f11046a for text_player_error_url.
     */
    public static final int text_player_error_format=0x7f110465;
    public static final int text_player_error_no_such_url=0x7f110466;
    public static final int text_player_error_not_support=0x7f110467;
    public static final int text_player_error_time_out=0x7f110468;
    public static final int text_player_error_url=0x7f11046a;
    /**
     * The three text_progress_ values are consecutive, 0x7f11047a to 0x7f11047c, and text_retry
     * follows at 0x7f110480.
     */
    public static final int text_progress_description=0x7f11047a;
    public static final int text_progress_feedback_des=0x7f11047b;
    public static final int text_progress_news_detail_des=0x7f11047c;
    public static final int text_retry=0x7f110480;
    /**
     * tips_not_wifi and tips_not_wifi_confirm are not adjacent: 0x7f1104bc lies between them.
     * title_choose_age then takes 0x7f1104bf.
     */
    public static final int tips_not_wifi=0x7f1104bb;
    public static final int tips_not_wifi_confirm=0x7f1104bd;
    public static final int title_choose_age=0x7f1104bf;
    public static final int today=0x7f1104ec;
    /**
     * This is the largest value in the class, 0x7f110525, which is 2131821861 in decimal. The 205
     * constants span 1317 possible low values from 0x001 to 0x525, so most numbers in that range
     * are unused here. To keep the ascending pattern, a new name needs a value between those of
     * its alphabetical neighbours that no other field already uses.
     */
    public static final int update_news_size=0x7f110525;
}
