package cn.pelnevik.www.covermedia;

/**
 * Each field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Code compiled against this class copies the number in rather than reading the field.
 * If the numbers change, every class that uses them must be recompiled, or it will keep resolving
 * the old entries. Being constants, the fields can also serve as switch case labels.
 */
public final class R$string {
  /**
   * Entry 0 (low bits 0x0000). The name starts with an uppercase letter, and uppercase character
   * codes sort below lowercase ones, so it comes before every name beginning with "a".
   */
  public static final int VideoView_error_text_invalid_progressive_playback = 0x7f110000;

  /**
   * Worked number: 0x7f110001 is the shared prefix 0x7f11 plus position 1, one past the entry
   * above.
   */
  public static final int abc_action_bar_home_description = 0x7f110001;

  public static final int abc_action_bar_up_description = 0x7f110002;

  public static final int abc_action_menu_overflow_description = 0x7f110003;

  public static final int abc_action_mode_done = 0x7f110004;

  public static final int abc_activity_chooser_view_see_all = 0x7f110005;

  public static final int abc_activitychooserview_choose_application = 0x7f110006;

  public static final int abc_capital_off = 0x7f110007;

  public static final int abc_capital_on = 0x7f110008;

  public static final int abc_menu_alt_shortcut_label = 0x7f110009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000c;

  public static final int abc_menu_function_shortcut_label = 0x7f11000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000f;

  public static final int abc_menu_space_shortcut_label = 0x7f110010;

  public static final int abc_menu_sym_shortcut_label = 0x7f110011;

  public static final int abc_prepend_shortcut_label = 0x7f110012;

  public static final int abc_search_hint = 0x7f110013;

  public static final int abc_searchview_description_clear = 0x7f110014;

  public static final int abc_searchview_description_query = 0x7f110015;

  public static final int abc_searchview_description_search = 0x7f110016;

  public static final int abc_searchview_description_submit = 0x7f110017;

  public static final int abc_searchview_description_voice = 0x7f110018;

  public static final int abc_shareactionprovider_share_with = 0x7f110019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;

  public static final int abc_toolbar_collapse_description = 0x7f11001b;

  /**
   * The "abc_" names fill positions 1 through 0x1b (27). "about_us_share_brief" follows at 0x1c,
   * because "abc" sorts before "abo". Names with different prefixes share one numbering run; no
   * prefix gets a block of its own.
   */
  public static final int about_us_share_brief = 0x7f11001c;

  public static final int about_us_share_weibo_title = 0x7f11001d;

  public static final int active_device_created_time = 0x7f11001e;

  public static final int add_topic_hint_msg = 0x7f11001f;

  public static final int add_topic_location_hint_msg = 0x7f110020;

  public static final int add_topic_select_hint_msg = 0x7f110021;

  public static final int add_video_topic_hint_msg = 0x7f110022;

  public static final int advise_add_news_clue_hint_msg = 0x7f110023;

  public static final int advise_add_phone_hint_msg = 0x7f110024;

  public static final int advise_advise_channel_no_data = 0x7f110025;

  public static final int advise_anonymous_publish = 0x7f110026;

  public static final int advise_article_txt = 0x7f110027;

  public static final int advise_cancel_clue = 0x7f110028;

  public static final int advise_cancel_failed = 0x7f110029;

  public static final int advise_cancel_innovate = 0x7f11002a;

  public static final int advise_cancel_politics = 0x7f11002b;

  public static final int advise_channel_no_data = 0x7f11002c;

  public static final int advise_clue_channel_no_data = 0x7f11002d;

  public static final int advise_clue_reply_title = 0x7f11002e;

  public static final int advise_digits_phone_number = 0x7f11002f;

  public static final int advise_in_comment_list = 0x7f110030;

  public static final int advise_innovate_channel_no_data = 0x7f110031;

  public static final int advise_location = 0x7f110032;

  public static final int advise_media_remain = 0x7f110033;

  public static final int advise_my = 0x7f110034;

  public static final int advise_news_clue = 0x7f110035;

  public static final int advise_news_clue_content_size = 0x7f110036;

  public static final int advise_news_clue_default_size = 0x7f110037;

  public static final int advise_news_clue_exit_tips = 0x7f110038;

  public static final int advise_news_clue_not_valid = 0x7f110039;

  public static final int advise_news_clue_success = 0x7f11003a;

  public static final int advise_news_innovate = 0x7f11003b;

  public static final int advise_news_politics = 0x7f11003c;

  public static final int advise_news_politics_success = 0x7f11003d;

  public static final int advise_no_data = 0x7f11003e;

  public static final int advise_no_name = 0x7f11003f;

  public static final int advise_phone_not_valid = 0x7f110040;

  public static final int advise_private = 0x7f110041;

  public static final int advise_public = 0x7f110042;

  public static final int advise_publish_article = 0x7f110043;

  public static final int advise_rank_name = 0x7f110044;

  public static final int advise_rank_reply_times = 0x7f110045;

  public static final int advise_rank_respondent = 0x7f110046;

  public static final int advise_rank_text = 0x7f110047;

  public static final int advise_reply_txt = 0x7f110048;

  public static final int advise_text_detail = 0x7f110049;

  public static final int advise_text_send_news_clue = 0x7f11004a;

  public static final int advise_toast_file_not_exist = 0x7f11004b;

  public static final int advise_wait_upload = 0x7f11004c;

  public static final int all_topic = 0x7f11004d;

  public static final int app_name = 0x7f11004e;

  public static final int app_upgrade_alert_later = 0x7f11004f;

  public static final int app_upgrade_down_percent = 0x7f110050;

  public static final int app_upgrade_down_speed_b = 0x7f110051;

  public static final int app_upgrade_down_speed_kb = 0x7f110052;

  public static final int app_upgrade_down_speed_mb = 0x7f110053;

  public static final int app_upgrade_now = 0x7f110054;

  public static final int app_upgrade_refuse = 0x7f110055;

  public static final int app_upgrade_title_down_fail = 0x7f110056;

  public static final int app_upgrade_title_downing = 0x7f110057;

  public static final int app_upgrade_title_install = 0x7f110058;

  public static final int app_upgrade_version_info = 0x7f110059;

  public static final int appbar_scrolling_view_behavior = 0x7f11005a;

  public static final int april = 0x7f11005b;

  public static final int ar_begin_purchase = 0x7f11005c;

  public static final int ar_begin_scan_text = 0x7f11005d;

  public static final int ar_begin_tips = 0x7f11005e;

  public static final int ar_download_tips = 0x7f11005f;

  public static final int ar_go_on = 0x7f110060;

  public static final int ar_guide_title = 0x7f110061;

  public static final int ar_guide_title_beta_extra = 0x7f110062;

  public static final int ar_name = 0x7f110063;

  public static final int ar_no_result = 0x7f110064;

  public static final int ar_permission_inactive = 0x7f110065;

  public static final int ar_scan_tips = 0x7f110066;

  public static final int ar_sdk_version = 0x7f110067;

  public static final int ar_storage_full = 0x7f110068;

  public static final int ar_teaching_media = 0x7f110069;

  public static final int ar_toast_no_network = 0x7f11006a;

  public static final int ar_toast_no_tts = 0x7f11006b;

  public static final int ar_toast_not_support = 0x7f11006c;

  public static final int ar_toast_not_wifi = 0x7f11006d;

  public static final int ar_too_far = 0x7f11006e;

  public static final int ar_too_near = 0x7f11006f;

  public static final int article_label_hot = 0x7f110070;

  public static final int article_label_normal = 0x7f110071;

  public static final int article_news_report_empty = 0x7f110072;

  public static final int article_news_report_success = 0x7f110073;

  public static final int article_nums = 0x7f110074;

  public static final int audio_detail_list_listener_text = 0x7f110075;

  public static final int audio_detail_source_xima = 0x7f110076;

  public static final int audio_display_title_live = 0x7f110077;

  public static final int audio_display_title_look_back = 0x7f110078;

  public static final int audio_duration = 0x7f110079;

  public static final int audio_list_title = 0x7f11007a;

  public static final int audio_play_error_notice = 0x7f11007b;

  public static final int audio_refresh_empty_hint = 0x7f11007c;

  public static final int audio_share_error_notice = 0x7f11007d;

  public static final int audio_size = 0x7f11007e;

  public static final int audio_source_xima = 0x7f11007f;

  public static final int audio_switch = 0x7f110080;

  public static final int august = 0x7f110081;

  public static final int before_push_count = 0x7f110082;

  public static final int book_failed = 0x7f110083;

  public static final int book_success = 0x7f110084;

  public static final int bottom_sheet_behavior = 0x7f110085;

  public static final int box_item_num = 0x7f110086;

  public static final int brvah_load_complete = 0x7f110087;

  public static final int brvah_load_end = 0x7f110088;

  public static final int brvah_load_failed = 0x7f110089;

  public static final int brvah_loading = 0x7f11008a;

  public static final int can_not_reply_self = 0x7f11008b;

  /**
   * "cancel" is a prefix of the names after it, so it sorts first (0x8c). The longer names
   * "cancel_follow_fail" and the rest follow at 0x8d onward.
   */
  public static final int cancel = 0x7f11008c;

  public static final int cancel_follow_fail = 0x7f11008d;

  public static final int cancel_follow_success = 0x7f11008e;

  public static final int cancel_letter = 0x7f11008f;

  public static final int cancel_with_space = 0x7f110090;

  public static final int cannot_comment = 0x7f110091;

  public static final int cast_ad_label = 0x7f110092;

  public static final int cast_casting_to_device = 0x7f110093;

  public static final int cast_closed_captions = 0x7f110094;

  public static final int cast_closed_captions_unavailable = 0x7f110095;

  public static final int cast_connecting_to_device = 0x7f110096;

  public static final int cast_disconnect = 0x7f110097;

  public static final int cast_expanded_controller_ad_image_description = 0x7f110098;

  public static final int cast_expanded_controller_ad_in_progress = 0x7f110099;

  public static final int cast_expanded_controller_background_image = 0x7f11009a;

  public static final int cast_expanded_controller_live_stream_indicator = 0x7f11009b;

  public static final int cast_expanded_controller_loading = 0x7f11009c;

  public static final int cast_expanded_controller_skip_ad_label = 0x7f11009d;

  public static final int cast_forward = 0x7f11009e;

  /**
   * Names ending in digits compare character by character, not by numeric value. "cast_forward"
   * (0x9e) precedes "cast_forward_10" (0x9f), which precedes "cast_forward_30" (0xa0).
   */
  public static final int cast_forward_10 = 0x7f11009f;

  public static final int cast_forward_30 = 0x7f1100a0;

  public static final int cast_intro_overlay_button_text = 0x7f1100a1;

  public static final int cast_invalid_stream_duration_text = 0x7f1100a2;

  public static final int cast_invalid_stream_position_text = 0x7f1100a3;

  public static final int cast_mute = 0x7f1100a4;

  public static final int cast_notification_connected_message = 0x7f1100a5;

  public static final int cast_notification_connecting_message = 0x7f1100a6;

  public static final int cast_notification_default_channel_name = 0x7f1100a7;

  public static final int cast_notification_disconnect = 0x7f1100a8;

  public static final int cast_pause = 0x7f1100a9;

  public static final int cast_play = 0x7f1100aa;

  public static final int cast_rewind = 0x7f1100ab;

  public static final int cast_rewind_10 = 0x7f1100ac;

  public static final int cast_rewind_30 = 0x7f1100ad;

  public static final int cast_seek_bar = 0x7f1100ae;

  public static final int cast_skip_next = 0x7f1100af;

  public static final int cast_skip_prev = 0x7f1100b0;

  public static final int cast_stop = 0x7f1100b1;

  public static final int cast_stop_live_stream = 0x7f1100b2;

  public static final int cast_tracks_chooser_dialog_audio = 0x7f1100b3;

  public static final int cast_tracks_chooser_dialog_cancel = 0x7f1100b4;

  public static final int cast_tracks_chooser_dialog_closed_captions = 0x7f1100b5;

  public static final int cast_tracks_chooser_dialog_default_track_name = 0x7f1100b6;

  public static final int cast_tracks_chooser_dialog_none = 0x7f1100b7;

  public static final int cast_tracks_chooser_dialog_ok = 0x7f1100b8;

  public static final int cast_tracks_chooser_dialog_subtitles = 0x7f1100b9;

  public static final int cast_unmute = 0x7f1100ba;

  public static final int cctv_finance = 0x7f1100bb;

  public static final int channel = 0x7f1100bc;

  public static final int channel_set_group_expand = 0x7f1100bd;

  public static final int channel_set_group_no_expand = 0x7f1100be;

  public static final int channel_set_success = 0x7f1100bf;

  public static final int character_counter_content_description = 0x7f1100c0;

  public static final int character_counter_overflowed_content_description = 0x7f1100c1;

  public static final int character_counter_pattern = 0x7f1100c2;

  public static final int chat_edit_text_hint = 0x7f1100c3;

  public static final int check_order_content = 0x7f1100c4;

  public static final int checking_version = 0x7f1100c5;

  public static final int chip_text = 0x7f1100c6;

  public static final int clear = 0x7f1100c7;

  public static final int clear_coach = 0x7f1100c8;

  public static final int clear_coach_success = 0x7f1100c9;

  public static final int clear_confirm = 0x7f1100ca;

  public static final int clear_text_end_icon_content_description = 0x7f1100cb;

  public static final int click_load_more = 0x7f1100cc;

  public static final int click_login = 0x7f1100cd;

  public static final int click_to_load_more = 0x7f1100ce;

  public static final int clip_success = 0x7f1100cf;

  public static final int close_string = 0x7f1100d0;

  public static final int clue_channel_no_data = 0x7f1100d1;

  public static final int clue_reply_title = 0x7f1100d2;

  public static final int collapse_event_item_text = 0x7f1100d3;

  public static final int collapse_options_item_text = 0x7f1100d4;

  public static final int collect_success = 0x7f1100d5;

  public static final int column_video_title = 0x7f1100d6;

  public static final int com_cancel_with_space = 0x7f1100d7;

  public static final int com_choose_location_dialog_cancel = 0x7f1100d8;

  public static final int com_choose_location_dialog_message = 0x7f1100d9;

  public static final int com_choose_location_dialog_ok = 0x7f1100da;

  public static final int com_choose_location_dialog_title = 0x7f1100db;

  public static final int com_choose_location_empty = 0x7f1100dc;

  public static final int com_delete_image_confirm = 0x7f1100dd;

  public static final int com_delete_video_confirm = 0x7f1100de;

  public static final int com_download_page_number = 0x7f1100df;

  public static final int com_not_show_location = 0x7f1100e0;

  public static final int com_nvs_permission_never_tips = 0x7f1100e1;

  public static final int com_preference_city = 0x7f1100e2;

  public static final int com_preference_country = 0x7f1100e3;

  public static final int com_preference_district = 0x7f1100e4;

  public static final int com_preference_latitude = 0x7f1100e5;

  public static final int com_preference_longitude = 0x7f1100e6;

  public static final int com_preference_province = 0x7f1100e7;

  public static final int com_search_near_position = 0x7f1100e8;

  public static final int com_text_delete = 0x7f1100e9;

  public static final int com_text_video_detail_default_time = 0x7f1100ea;

  public static final int com_toast_no_camera = 0x7f1100eb;

  public static final int com_txt_back = 0x7f1100ec;

  /**
   * Underscore (0x5f) sorts below every lowercase letter. So "com_txt_back" (0xec) comes before
   * "comment_delete_no_reply" (0xed), since "com_" is below "comm".
   */
  public static final int comment_delete_no_reply = 0x7f1100ed;

  public static final int comment_has_delete = 0x7f1100ee;

  public static final int comment_not_empty = 0x7f1100ef;

  public static final int comment_pop_syn = 0x7f1100f0;

  public static final int comment_success_tips = 0x7f1100f1;

  public static final int commit = 0x7f1100f2;

  public static final int common_google_play_services_enable_button = 0x7f1100f3;

  public static final int common_google_play_services_enable_text = 0x7f1100f4;

  public static final int common_google_play_services_enable_title = 0x7f1100f5;

  public static final int common_google_play_services_install_button = 0x7f1100f6;

  public static final int common_google_play_services_install_text = 0x7f1100f7;

  public static final int common_google_play_services_install_title = 0x7f1100f8;

  public static final int common_google_play_services_notification_channel_name = 0x7f1100f9;

  public static final int common_google_play_services_notification_ticker = 0x7f1100fa;

  public static final int common_google_play_services_unknown_issue = 0x7f1100fb;

  public static final int common_google_play_services_unsupported_text = 0x7f1100fc;

  public static final int common_google_play_services_update_button = 0x7f1100fd;

  public static final int common_google_play_services_update_text = 0x7f1100fe;

  public static final int common_google_play_services_update_title = 0x7f1100ff;

  /**
   * The low byte goes from 0xff to 0x100 here without a gap. 0x7f1100ff is position 255 and
   * 0x7f110100 is position 256, so the count carries into the next hex digit and the sequence
   * stays consecutive.
   */
  public static final int common_google_play_services_updating_text = 0x7f110100;

  public static final int common_google_play_services_wear_update_text = 0x7f110101;

  public static final int common_open_on_phone = 0x7f110102;

  public static final int common_signin_button_text = 0x7f110103;

  public static final int common_signin_button_text_long = 0x7f110104;

  public static final int community_category_hot = 0x7f110105;

  public static final int community_category_new = 0x7f110106;

  public static final int community_category_subscribe = 0x7f110107;

  public static final int community_home_header_more = 0x7f110108;

  public static final int community_home_header_title = 0x7f110109;

  public static final int community_home_title = 0x7f11010a;

  public static final int community_title = 0x7f11010b;

  public static final int confirm = 0x7f11010c;

  public static final int confirm_invite_code = 0x7f11010d;

  public static final int copy_link_fail = 0x7f11010e;

  public static final int copy_link_success = 0x7f11010f;

  public static final int copy_text = 0x7f110110;

  public static final int count_down_set_tip1 = 0x7f110111;

  public static final int count_down_set_tip2 = 0x7f110112;

  public static final int count_down_set_tip3 = 0x7f110113;

  public static final int cover_assistant_title = 0x7f110114;

  public static final int cover_daily_cancel_custom_fail = 0x7f110115;

  public static final int cover_daily_cancel_custom_success = 0x7f110116;

  public static final int cover_daily_clip_tips = 0x7f110117;

  public static final int cover_daily_confirm_diy = 0x7f110118;

  public static final int cover_daily_div_your_daily = 0x7f110119;

  public static final int cover_daily_diy_fail = 0x7f11011a;

  public static final int cover_daily_diy_preview_fail = 0x7f11011b;

  public static final int cover_daily_diy_success = 0x7f11011c;

  public static final int cover_daily_diy_success_dialog_cancel = 0x7f11011d;

  public static final int cover_daily_diy_success_dialog_msg = 0x7f11011e;

  public static final int cover_daily_diy_success_dialog_ok = 0x7f11011f;

  public static final int cover_daily_generate_preview = 0x7f110120;

  public static final int cover_daily_head_image_error_tips = 0x7f110121;

  public static final int cover_daily_illegal_name = 0x7f110122;

  public static final int cover_daily_illegal_name_alert = 0x7f110123;

  public static final int cover_daily_image_chooser_tips = 0x7f110124;

  public static final int cover_daily_image_upload = 0x7f110125;

  public static final int cover_daily_image_upload_fail = 0x7f110126;

  public static final int cover_daily_input_name_hint = 0x7f110127;

  public static final int cover_daily_max_name_alert = 0x7f110128;

  public static final int cover_daily_next_step = 0x7f110129;

  public static final int cover_daily_recreate_daily = 0x7f11012a;

  public static final int cover_daily_reset = 0x7f11012b;

  public static final int cover_daily_start_diy = 0x7f11012c;

  public static final int cover_hot_type = 0x7f11012d;

  public static final int cover_new_content = 0x7f11012e;

  public static final int cover_set_news_title = 0x7f11012f;

  public static final int cover_type_more = 0x7f110130;

  public static final int creating_personal_recommend_list = 0x7f110131;

  public static final int crop_cancel = 0x7f110132;

  public static final int crop_done = 0x7f110133;

  public static final int crop_pick_error = 0x7f110134;

  public static final int crop_saving = 0x7f110135;

  public static final int crop_wait = 0x7f110136;

  public static final int ctrl_load_tips = 0x7f110137;

  public static final int ctrl_preference_ad_video_mute_status = 0x7f110138;

  public static final int curent_score_tips_txt = 0x7f110139;

  public static final int current_version = 0x7f11013a;

  public static final int daily_author = 0x7f11013b;

  public static final int daily_click_show_more = 0x7f11013c;

  public static final int daily_date = 0x7f11013d;

  public static final int daily_share_date = 0x7f11013e;

  public static final int daily_suggest_criticism = 0x7f11013f;

  public static final int daily_suggest_encourage = 0x7f110140;

  public static final int daily_user_advices = 0x7f110141;

  public static final int december = 0x7f110142;

  public static final int default_city = 0x7f110143;

  public static final int default_filedownloader_notification_content = 0x7f110144;

  public static final int default_filedownloader_notification_title = 0x7f110145;

  public static final int default_progressbar = 0x7f110146;

  public static final int delete_comment = 0x7f110147;

  public static final int delete_dynamic_dialog_title = 0x7f110148;

  public static final int department_empty_txt = 0x7f110149;

  public static final int detail_rule = 0x7f11014a;

  public static final int digits_password = 0x7f11014b;

  public static final int digits_phone_number = 0x7f11014c;

  public static final int dingtalk_unsupport = 0x7f11014d;

  public static final int download_page_number = 0x7f11014e;

  public static final int dynamic_action_comment = 0x7f11014f;

  public static final int dynamic_action_like = 0x7f110150;

  public static final int dynamic_action_share = 0x7f110151;

  public static final int dynamic_detail_comment_error = 0x7f110152;

  public static final int dynamic_detail_share_error = 0x7f110153;

  public static final int dynamic_detail_topic = 0x7f110154;

  public static final int dynamic_item_delete_fail = 0x7f110155;

  public static final int dynamic_item_delete_success = 0x7f110156;

  public static final int dynamic_not_exist = 0x7f110157;

  public static final int empty_audio = 0x7f110158;

  public static final int empty_comment = 0x7f110159;

  public static final int empty_follow_broadcaster = 0x7f11015a;

  public static final int empty_follow_column = 0x7f11015b;

  public static final int empty_follow_content = 0x7f11015c;

  public static final int empty_follow_hao_ti = 0x7f11015d;

  public static final int empty_follow_topic = 0x7f11015e;

  public static final int empty_follow_user = 0x7f11015f;

  public static final int empty_my_fans = 0x7f110160;

  public static final int empty_subscribed_topic = 0x7f110161;

  public static final int empty_topic = 0x7f110162;

  public static final int empty_topic_set = 0x7f110163;

  public static final int empty_user_fans = 0x7f110164;

  public static final int empty_user_follow_column = 0x7f110165;

  public static final int empty_user_follow_hao_ti = 0x7f110166;

  public static final int empty_user_follow_user = 0x7f110167;

  public static final int empty_view_server_error = 0x7f110168;

  public static final int error_icon_content_description = 0x7f110169;

  public static final int event_lastest_progress = 0x7f11016a;

  public static final int event_mulit_options = 0x7f11016b;

  public static final int exo_controls_fastforward_description = 0x7f11016c;

  public static final int exo_controls_fullscreen_description = 0x7f11016d;

  public static final int exo_controls_next_description = 0x7f11016e;

  public static final int exo_controls_pause_description = 0x7f11016f;

  public static final int exo_controls_play_description = 0x7f110170;

  public static final int exo_controls_previous_description = 0x7f110171;

  public static final int exo_controls_repeat_all_description = 0x7f110172;

  public static final int exo_controls_repeat_off_description = 0x7f110173;

  public static final int exo_controls_repeat_one_description = 0x7f110174;

  public static final int exo_controls_rewind_description = 0x7f110175;

  public static final int exo_controls_shuffle_description = 0x7f110176;

  public static final int exo_controls_stop_description = 0x7f110177;

  public static final int exo_download_completed = 0x7f110178;

  public static final int exo_download_description = 0x7f110179;

  public static final int exo_download_downloading = 0x7f11017a;

  public static final int exo_download_failed = 0x7f11017b;

  public static final int exo_download_notification_channel_name = 0x7f11017c;

  public static final int exo_download_removing = 0x7f11017d;

  public static final int exo_item_list = 0x7f11017e;

  public static final int exo_track_bitrate = 0x7f11017f;

  public static final int exo_track_mono = 0x7f110180;

  public static final int exo_track_resolution = 0x7f110181;

  public static final int exo_track_selection_auto = 0x7f110182;

  public static final int exo_track_selection_none = 0x7f110183;

  public static final int exo_track_selection_title_audio = 0x7f110184;

  public static final int exo_track_selection_title_text = 0x7f110185;

  public static final int exo_track_selection_title_video = 0x7f110186;

  public static final int exo_track_stereo = 0x7f110187;

  public static final int exo_track_surround = 0x7f110188;

  public static final int exo_track_surround_5_point_1 = 0x7f110189;

  public static final int exo_track_surround_7_point_1 = 0x7f11018a;

  public static final int exo_track_unknown = 0x7f11018b;

  public static final int exposed_dropdown_menu_content_description = 0x7f11018c;

  public static final int fab_transformation_scrim_behavior = 0x7f11018d;

  public static final int fab_transformation_sheet_behavior = 0x7f11018e;

  public static final int fans_nums = 0x7f11018f;

  public static final int february = 0x7f110190;

  public static final int feedback_hotline = 0x7f110191;

  public static final int find_more_content = 0x7f110192;

  public static final int find_pwd_success = 0x7f110193;

  public static final int finish = 0x7f110194;

  public static final int flash_remain_time = 0x7f110195;

  public static final int follow_fail = 0x7f110196;

  public static final int follow_fans_tab_title = 0x7f110197;

  public static final int follow_no_fans_tab_title = 0x7f110198;

  public static final int follow_no_topic_tab_title = 0x7f110199;

  public static final int follow_success = 0x7f11019a;

  public static final int follow_tab_haoti = 0x7f11019b;

  public static final int follow_tab_reporter = 0x7f11019c;

  public static final int follow_tab_topic = 0x7f11019d;

  public static final int follow_tab_user = 0x7f11019e;

  public static final int follow_topic_tab_title = 0x7f11019f;

  public static final int followed = 0x7f1101a0;

  public static final int font_middle = 0x7f1101a1;

  public static final int font_size = 0x7f1101a2;

  public static final int font_small = 0x7f1101a3;

  public static final int forget_pwd = 0x7f1101a4;

  public static final int forget_pwd_title = 0x7f1101a5;

  public static final int get_code_tick = 0x7f1101a6;

  public static final int get_notice = 0x7f1101a7;

  public static final int get_notice_hint = 0x7f1101a8;

  public static final int get_others_keyword = 0x7f1101a9;

  public static final int getcode = 0x7f1101aa;

  public static final int go_to_main_page = 0x7f1101ab;

  public static final int guide_step_done_entry_item_name = 0x7f1101ac;

  public static final int guide_step_done_start = 0x7f1101ad;

  public static final int guide_step_done_tips = 0x7f1101ae;

  public static final int guide_step_nav_cancel = 0x7f1101af;

  public static final int guide_step_next_step = 0x7f1101b0;

  public static final int guide_step_one_tips = 0x7f1101b1;

  public static final int haoti_account_description = 0x7f1101b2;

  public static final int haoti_category_city = 0x7f1101b3;

  public static final int haoti_category_county = 0x7f1101b4;

  public static final int haoti_category_media = 0x7f1101b5;

  public static final int haoti_category_province = 0x7f1101b6;

  public static final int haoti_fans_count = 0x7f1101b7;

  public static final int haoti_home_count = 0x7f1101b8;

  public static final int haoti_more = 0x7f1101b9;

  public static final int haoti_news_summary = 0x7f1101ba;

  public static final int haoti_recommend_anchor = 0x7f1101bb;

  public static final int haoti_recommend_subscribe = 0x7f1101bc;

  public static final int haoti_subscribe = 0x7f1101bd;

  public static final int haoti_subscribed = 0x7f1101be;

  public static final int hello_blank_fragment = 0x7f1101bf;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1101c0;

  public static final int hint_confirm_password = 0x7f1101c1;

  public static final int hint_new_password = 0x7f1101c2;

  public static final int hint_old_password = 0x7f1101c3;

  public static final int history_keyword = 0x7f1101c4;

  public static final int hms_abort = 0x7f1101c5;

  public static final int hms_abort_message = 0x7f1101c6;

  public static final int hms_bindfaildlg_message = 0x7f1101c7;

  public static final int hms_bindfaildlg_title = 0x7f1101c8;

  public static final int hms_cancel = 0x7f1101c9;

  public static final int hms_check_failure = 0x7f1101ca;

  public static final int hms_check_no_update = 0x7f1101cb;

  public static final int hms_checking = 0x7f1101cc;

  public static final int hms_confirm = 0x7f1101cd;

  public static final int hms_download_failure = 0x7f1101ce;

  public static final int hms_download_no_space = 0x7f1101cf;

  public static final int hms_download_retry = 0x7f1101d0;

  public static final int hms_downloading = 0x7f1101d1;

  public static final int hms_downloading_loading = 0x7f1101d2;

  public static final int hms_downloading_new = 0x7f1101d3;

  public static final int hms_gamebox_name = 0x7f1101d4;

  public static final int hms_install = 0x7f1101d5;

  public static final int hms_install_message = 0x7f1101d6;

  public static final int hms_push_channel = 0x7f1101d7;

  public static final int hms_retry = 0x7f1101d8;

  public static final int hms_update = 0x7f1101d9;

  public static final int hms_update_message = 0x7f1101da;

  public static final int hms_update_message_new = 0x7f1101db;

  public static final int hms_update_title = 0x7f1101dc;

  public static final int home_channel_no_data = 0x7f1101dd;

  public static final int hot_event = 0x7f1101de;

  public static final int hot_keyword = 0x7f1101df;

  public static final int hot_point = 0x7f1101e0;

  public static final int hot_topic = 0x7f1101e1;

  public static final int html_style_day = 0x7f1101e2;

  public static final int html_style_night = 0x7f1101e3;

  public static final int http_connect_fail = 0x7f1101e4;

  public static final int http_no_connect = 0x7f1101e5;

  public static final int http_server_die = 0x7f1101e6;

  public static final int http_server_fail = 0x7f1101e7;

  public static final int icon_content_description = 0x7f1101e8;

  public static final int ijkplayer_dummy = 0x7f1101e9;

  public static final int innovate_channel_no_data = 0x7f1101ea;

  public static final int input_frends_code = 0x7f1101eb;

  public static final int input_keywords = 0x7f1101ec;

  public static final int involid_format = 0x7f1101ed;

  public static final int is_lastest_version = 0x7f1101ee;

  public static final int january = 0x7f1101ef;

  public static final int join_public_topic = 0x7f1101f0;

  public static final int july = 0x7f1101f1;

  public static final int june = 0x7f1101f2;

  public static final int label_add_channel = 0x7f1101f3;

  public static final int label_add_subject = 0x7f1101f4;

  public static final int label_deleted_channel = 0x7f1101f5;

  public static final int label_delicate_channel = 0x7f1101f6;

  public static final int label_my_channel = 0x7f1101f7;

  public static final int label_subscribe_center = 0x7f1101f8;

  public static final int label_unsubscribed_channel = 0x7f1101f9;

  public static final int large = 0x7f1101fa;

  public static final int lastest_comment = 0x7f1101fb;

  public static final int letter_cancel_failed = 0x7f1101fc;

  public static final int letter_empty = 0x7f1101fd;

  public static final int letter_title = 0x7f1101fe;

  public static final int lib_click_to_load_more = 0x7f1101ff;

  public static final int lib_http_connect_fail = 0x7f110200;

  public static final int lib_http_no_connect = 0x7f110201;

  public static final int lib_http_server_fail = 0x7f110202;

  public static final int lib_load_tips = 0x7f110203;

  public static final int lib_preference_theme_is_night = 0x7f110204;

  public static final int live_notice_count = 0x7f110205;

  public static final int live_notice_time_format_other = 0x7f110206;

  public static final int live_notice_time_format_today = 0x7f110207;

  public static final int live_notice_time_format_tomorrow = 0x7f110208;

  public static final int live_title_list = 0x7f110209;

  public static final int live_title_living = 0x7f11020a;

  public static final int live_title_moment = 0x7f11020b;

  public static final int live_title_radio = 0x7f11020c;

  public static final int live_title_radio_list_review = 0x7f11020d;

  public static final int live_title_radio_list_sync = 0x7f11020e;

  public static final int live_title_review = 0x7f11020f;

  public static final int live_title_tv = 0x7f110210;

  public static final int live_title_tv_list_review = 0x7f110211;

  public static final int live_title_tv_list_sync = 0x7f110212;

  public static final int live_watch_count = 0x7f110213;

  public static final int live_watch_living = 0x7f110214;

  public static final int live_watch_review = 0x7f110215;

  public static final int load_failed = 0x7f110216;

  public static final int load_tips = 0x7f110217;

  public static final int loading = 0x7f110218;

  public static final int login = 0x7f110219;

  public static final int login_success = 0x7f11021a;

  public static final int login_to_go_on = 0x7f11021b;

  public static final int march = 0x7f11021c;

  public static final int max_red_point_text = 0x7f11021d;

  public static final int may = 0x7f11021e;

  public static final int media_album = 0x7f11021f;

  public static final int media_all_audio = 0x7f110220;

  public static final int media_all_audio_size = 0x7f110221;

  public static final int media_all_image = 0x7f110222;

  public static final int media_all_image_size = 0x7f110223;

  public static final int media_all_media_size = 0x7f110224;

  public static final int media_all_type = 0x7f110225;

  public static final int media_all_video = 0x7f110226;

  public static final int media_all_video_size = 0x7f110227;

  public static final int media_audio = 0x7f110228;

  public static final int media_check_size = 0x7f110229;

  public static final int media_check_size_audio = 0x7f11022a;

  public static final int media_check_size_default = 0x7f11022b;

  public static final int media_check_size_image = 0x7f11022c;

  public static final int media_check_size_video = 0x7f11022d;

  public static final int media_choose_single_max_tip = 0x7f11022e;

  public static final int media_choose_single_tip = 0x7f11022f;

  public static final int media_confirm = 0x7f110230;

  public static final int media_folder = 0x7f110231;

  public static final int media_image = 0x7f110232;

  public static final int media_max_duration = 0x7f110233;

  public static final int media_max_size = 0x7f110234;

  public static final int media_not_support = 0x7f110235;

  public static final int media_upload_completion = 0x7f110236;

  public static final int media_upload_error = 0x7f110237;

  public static final int media_upload_progress = 0x7f110238;

  public static final int media_video = 0x7f110239;

  public static final int menu_search = 0x7f11023a;

  public static final int message_reply_tips = 0x7f11023b;

  public static final int message_thumb_tips = 0x7f11023c;

  public static final int more_audio = 0x7f11023d;

  public static final int more_comment = 0x7f11023e;

  public static final int more_event_in_search_result_text = 0x7f11023f;

  public static final int more_event_item_text = 0x7f110240;

  public static final int more_event_options_text = 0x7f110241;

  public static final int more_event_text = 0x7f110242;

  public static final int more_follow_title = 0x7f110243;

  public static final int more_related_channel = 0x7f110244;

  public static final int more_service = 0x7f110245;

  public static final int more_topic = 0x7f110246;

  public static final int more_topic_text = 0x7f110247;

  public static final int mr_button_content_description = 0x7f110248;

  public static final int mr_cast_button_connected = 0x7f110249;

  public static final int mr_cast_button_connecting = 0x7f11024a;

  public static final int mr_cast_button_disconnected = 0x7f11024b;

  public static final int mr_cast_dialog_title_view_placeholder = 0x7f11024c;

  public static final int mr_chooser_searching = 0x7f11024d;

  public static final int mr_chooser_title = 0x7f11024e;

  public static final int mr_controller_album_art = 0x7f11024f;

  public static final int mr_controller_casting_screen = 0x7f110250;

  public static final int mr_controller_close_description = 0x7f110251;

  public static final int mr_controller_collapse_group = 0x7f110252;

  public static final int mr_controller_disconnect = 0x7f110253;

  public static final int mr_controller_expand_group = 0x7f110254;

  public static final int mr_controller_no_info_available = 0x7f110255;

  public static final int mr_controller_no_media_selected = 0x7f110256;

  public static final int mr_controller_pause = 0x7f110257;

  public static final int mr_controller_play = 0x7f110258;

  public static final int mr_controller_stop = 0x7f110259;

  public static final int mr_controller_stop_casting = 0x7f11025a;

  public static final int mr_controller_volume_slider = 0x7f11025b;

  public static final int mr_dialog_groupable_header = 0x7f11025c;

  public static final int mr_dialog_transferable_header = 0x7f11025d;

  public static final int mr_system_route_name = 0x7f11025e;

  public static final int mr_user_route_category_name = 0x7f11025f;

  public static final int msg_max_num = 0x7f110260;

  public static final int mtrl_badge_numberless_content_description = 0x7f110261;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110262;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110263;

  public static final int mtrl_picker_a11y_next_month = 0x7f110264;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110265;

  public static final int mtrl_picker_announce_current_selection = 0x7f110266;

  public static final int mtrl_picker_cancel = 0x7f110267;

  public static final int mtrl_picker_confirm = 0x7f110268;

  public static final int mtrl_picker_date_header_selected = 0x7f110269;

  public static final int mtrl_picker_date_header_title = 0x7f11026a;

  public static final int mtrl_picker_date_header_unselected = 0x7f11026b;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11026c;

  public static final int mtrl_picker_invalid_format = 0x7f11026d;

  public static final int mtrl_picker_invalid_format_example = 0x7f11026e;

  public static final int mtrl_picker_invalid_format_use = 0x7f11026f;

  public static final int mtrl_picker_invalid_range = 0x7f110270;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110271;

  public static final int mtrl_picker_out_of_range = 0x7f110272;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110273;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110274;

  public static final int mtrl_picker_range_header_selected = 0x7f110275;

  public static final int mtrl_picker_range_header_title = 0x7f110276;

  public static final int mtrl_picker_range_header_unselected = 0x7f110277;

  public static final int mtrl_picker_save = 0x7f110278;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110279;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11027a;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11027b;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11027c;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11027d;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f11027e;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11027f;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110280;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110281;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110282;

  public static final int my_advise = 0x7f110283;

  public static final int my_fans = 0x7f110284;

  public static final int my_follow = 0x7f110285;

  public static final int my_income_cash = 0x7f110286;

  public static final int my_income_network_error = 0x7f110287;

  public static final int my_politics = 0x7f110288;

  public static final int my_topic = 0x7f110289;

  public static final int network_retry = 0x7f11028a;

  public static final int new_version_for_download_desc = 0x7f11028b;

  public static final int new_video_item_playing = 0x7f11028c;

  public static final int new_video_look_back = 0x7f11028d;

  public static final int news = 0x7f11028e;

  public static final int news_audio_hint = 0x7f11028f;

  public static final int news_audio_no_support = 0x7f110290;

  public static final int news_audio_play_label = 0x7f110291;

  public static final int news_audio_play_label2 = 0x7f110292;

  public static final int news_audio_play_label3 = 0x7f110293;

  public static final int news_audio_play_label4 = 0x7f110294;

  public static final int news_audio_play_label5 = 0x7f110295;

  public static final int news_burst = 0x7f110296;

  public static final int news_clue = 0x7f110297;

  public static final int news_delete_alert = 0x7f110298;

  public static final int news_delete_desc = 0x7f110299;

  public static final int news_hot = 0x7f11029a;

  public static final int news_image_count = 0x7f11029b;

  public static final int news_innovate = 0x7f11029c;

  public static final int news_local = 0x7f11029d;

  public static final int news_next_audio = 0x7f11029e;

  public static final int news_politics = 0x7f11029f;

  public static final int news_significant = 0x7f1102a0;

  public static final int news_tab_politics = 0x7f1102a1;

  public static final int news_tab_service = 0x7f1102a2;

  public static final int next_step = 0x7f1102a3;

  public static final int night_mod = 0x7f1102a4;

  public static final int night_switch = 0x7f1102a5;

  public static final int night_switch_day = 0x7f1102a6;

  public static final int no_article_yet = 0x7f1102a7;

  public static final int no_audio_list_yet = 0x7f1102a8;

  public static final int no_content = 0x7f1102a9;

  public static final int no_favourite = 0x7f1102aa;

  public static final int no_follow_self = 0x7f1102ab;

  public static final int no_history = 0x7f1102ac;

  public static final int no_more = 0x7f1102ad;

  public static final int no_network = 0x7f1102ae;

  public static final int no_recommend_topic = 0x7f1102af;

  public static final int no_recommended_video_yet = 0x7f1102b0;

  public static final int no_search_result_on_key = 0x7f1102b1;

  public static final int no_small_video_yet = 0x7f1102b2;

  public static final int no_url = 0x7f1102b3;

  public static final int not_support_in_your_sys_version = 0x7f1102b4;

  public static final int november = 0x7f1102b5;

  public static final int nvs_local_img = 0x7f1102b6;

  public static final int nvs_local_video = 0x7f1102b7;

  public static final int nvs_permission_never_tips = 0x7f1102b8;

  public static final int nvs_permission_tips = 0x7f1102b9;

  public static final int nvs_toast_file_error = 0x7f1102ba;

  public static final int nvs_toast_file_path_error = 0x7f1102bb;

  public static final int nvs_txt_clip = 0x7f1102bc;

  public static final int nvs_txt_confirm = 0x7f1102bd;

  public static final int nvs_txt_filter = 0x7f1102be;

  public static final int nvs_txt_save = 0x7f1102bf;

  public static final int nvs_txt_title_cover = 0x7f1102c0;

  public static final int nvs_txt_title_edit = 0x7f1102c1;

  public static final int nvs_txt_title_filter = 0x7f1102c2;

  public static final int nvs_txt_title_trim = 0x7f1102c3;

  public static final int october = 0x7f1102c4;

  public static final int only_offline_text = 0x7f1102c5;

  public static final int open_string = 0x7f1102c6;

  public static final int order_public_topic_standby = 0x7f1102c7;

  public static final int password_encrypt_fail = 0x7f1102c8;

  public static final int password_less_6 = 0x7f1102c9;

  public static final int password_more_16 = 0x7f1102ca;

  public static final int password_not_empty = 0x7f1102cb;

  public static final int password_toggle_content_description = 0x7f1102cc;

  public static final int path_password_eye = 0x7f1102cd;

  public static final int path_password_eye_mask_strike_through = 0x7f1102ce;

  public static final int path_password_eye_mask_visible = 0x7f1102cf;

  public static final int path_password_strike_through = 0x7f1102d0;

  public static final int permission_location = 0x7f1102d1;

  public static final int permission_no_camera = 0x7f1102d2;

  public static final int permission_no_read_image = 0x7f1102d3;

  public static final int permission_note_content = 0x7f1102d4;

  public static final int permission_note_title = 0x7f1102d5;

  public static final int permission_read_phone_state = 0x7f1102d6;

  public static final int permission_record_audio = 0x7f1102d7;

  public static final int permission_write_external_storage = 0x7f1102d8;

  public static final int phone_bind_tips = 0x7f1102d9;

  public static final int phone_not_valid = 0x7f1102da;

  public static final int phone_register = 0x7f1102db;

  public static final int pick_up_ur_flag = 0x7f1102dc;

  public static final int pick_up_ur_gender = 0x7f1102dd;

  public static final int pick_up_ur_group = 0x7f1102de;

  public static final int play_bar_audio_duration = 0x7f1102df;

  public static final int player_init = 0x7f1102e0;

  public static final int plista_support = 0x7f1102e1;

  public static final int post_share_qrcode_tip = 0x7f1102e2;

  public static final int praise_count = 0x7f1102e3;

  public static final int praise_count_2dot_k = 0x7f1102e4;

  public static final int praise_count_2dot_w = 0x7f1102e5;

  public static final int praise_count_2dot_yi = 0x7f1102e6;

  public static final int praise_count_alert = 0x7f1102e7;

  public static final int praise_count_one_after_point = 0x7f1102e8;

  public static final int praise_count_yi = 0x7f1102e9;

  public static final int praise_count_yi_one_after_point = 0x7f1102ea;

  public static final int pref_robot_init = 0x7f1102eb;

  public static final int pref_robot_speak_hint = 0x7f1102ec;

  public static final int preference_activity_stack_size = 0x7f1102ed;

  public static final int preference_activity_stack_size_name = 0x7f1102ee;

  public static final int preference_ad_video_mute_status = 0x7f1102ef;

  public static final int preference_audio_allowed = 0x7f1102f0;

  public static final int preference_choosed_role = 0x7f1102f1;

  public static final int preference_city_channel_auto = 0x7f1102f2;

  public static final int preference_club_click_id = 0x7f1102f3;

  public static final int preference_club_news_id = 0x7f1102f4;

  public static final int preference_club_news_title = 0x7f1102f5;

  public static final int preference_cover_market_id = 0x7f1102f6;

  public static final int preference_cover_market_red = 0x7f1102f7;

  public static final int preference_current_daily_date = 0x7f1102f8;

  public static final int preference_device_id = 0x7f1102f9;

  public static final int preference_download_id = 0x7f1102fa;

  public static final int preference_download_path = 0x7f1102fb;

  public static final int preference_download_url = 0x7f1102fc;

  public static final int preference_guided = 0x7f1102fd;

  public static final int preference_help_unread_msg = 0x7f1102fe;

  public static final int preference_hint_in_main = 0x7f1102ff;

  public static final int preference_hotline_phone = 0x7f110300;

  public static final int preference_last_abort_upgrade_time = 0x7f110301;

  public static final int preference_last_upgrade_version_code = 0x7f110302;

  public static final int preference_last_version_force_upgrade = 0x7f110303;

  public static final int preference_last_version_md5 = 0x7f110304;

  public static final int preference_medical_auth_confirm = 0x7f110305;

  public static final int preference_mission_ids = 0x7f110306;

  public static final int preference_my_clue = 0x7f110307;

  public static final int preference_my_income = 0x7f110308;

  public static final int preference_my_question = 0x7f110309;

  public static final int preference_new_channel = 0x7f11030a;

  public static final int preference_notification_allowed = 0x7f11030b;

  public static final int preference_open_notify_dialog = 0x7f11030c;

  public static final int preference_restart = 0x7f11030d;

  public static final int preference_score_task_list = 0x7f11030e;

  public static final int preference_short_cut_created = 0x7f11030f;

  public static final int preference_show_daily_date = 0x7f110310;

  public static final int preference_show_privacy = 0x7f110311;

  public static final int preference_show_robot_guide = 0x7f110312;

  public static final int preference_task_bubble_data = 0x7f110313;

  public static final int preference_text_size = 0x7f110314;

  public static final int preference_theme_is_gray = 0x7f110315;

  public static final int preference_theme_is_night = 0x7f110316;

  public static final int preference_theme_json = 0x7f110317;

  public static final int preference_tips_view_in_local = 0x7f110318;

  public static final int preference_unread_mission = 0x7f110319;

  public static final int preference_user_dynamic_info = 0x7f11031a;

  public static final int preference_user_msg_unread_comment = 0x7f11031b;

  public static final int preference_user_msg_unread_fans = 0x7f11031c;

  public static final int preference_user_msg_unread_notify = 0x7f11031d;

  public static final int preference_user_msg_unread_thumb = 0x7f11031e;

  public static final int preference_version = 0x7f11031f;

  public static final int prefrence_live_type = 0x7f110320;

  public static final int prefrence_report_tips = 0x7f110321;

  public static final int prefrence_video_type = 0x7f110322;

  public static final int prefrence_xiaobing = 0x7f110323;

  public static final int privacy_key = 0x7f110324;

  public static final int privacy_policy = 0x7f110325;

  public static final int privacy_text = 0x7f110326;

  public static final int privacy_title = 0x7f110327;

  public static final int profile_title = 0x7f110328;

  public static final int profile_user_age = 0x7f110329;

  public static final int profit_withdraw_confirm = 0x7f11032a;

  public static final int profit_withdraw_continue_tips = 0x7f11032b;

  public static final int profit_withdraw_counts_title = 0x7f11032c;

  public static final int profit_withdraw_limit_tips = 0x7f11032d;

  public static final int profit_withdraw_problem = 0x7f11032e;

  public static final int profit_withdraw_title = 0x7f11032f;

  public static final int public_topic_network_error = 0x7f110330;

  public static final int qq_friend = 0x7f110331;

  public static final int qq_num = 0x7f110332;

  public static final int qq_uninstall = 0x7f110333;

  public static final int question_not_receive_push = 0x7f110334;

  public static final int read_and_agreed = 0x7f110335;

  public static final int read_count = 0x7f110336;

  public static final int read_count_big = 0x7f110337;

  public static final int read_count_million = 0x7f110338;

  public static final int recommand_event = 0x7f110339;

  public static final int recommand_topic = 0x7f11033a;

  public static final int record_related_article = 0x7f11033b;

  public static final int refresh_click = 0x7f11033c;

  public static final int refresh_for_other_data = 0x7f11033d;

  public static final int refresh_label = 0x7f11033e;

  public static final int register = 0x7f11033f;

  public static final int register_failed = 0x7f110340;

  public static final int register_send_failed = 0x7f110341;

  public static final int register_success = 0x7f110342;

  public static final int related_article = 0x7f110343;

  public static final int related_event = 0x7f110344;

  public static final int related_news = 0x7f110345;

  public static final int reply_count_k = 0x7f110346;

  public static final int report_dialog_title = 0x7f110347;

  public static final int reporter_articles_num = 0x7f110348;

  public static final int reporter_cancel_clue = 0x7f110349;

  public static final int reporter_empty_follow_reporters = 0x7f11034a;

  public static final int reporter_follow = 0x7f11034b;

  public static final int reporter_h5_fact_title = 0x7f11034c;

  public static final int reporter_not_follow = 0x7f11034d;

  public static final int reporter_not_publish_articles = 0x7f11034e;

  public static final int reporter_text_set_item_my_question = 0x7f11034f;

  public static final int reporter_text_set_item_my_question_detail = 0x7f110350;

  public static final int reporter_user_person_hint = 0x7f110351;

  public static final int retry_get_code = 0x7f110352;

  public static final int rmt_about_us = 0x7f110353;

  public static final int rmt_about_us_share_title = 0x7f110354;

  public static final int rmt_all_public_topic = 0x7f110355;

  public static final int rmt_app_name = 0x7f110356;

  public static final int rmt_audio_source_cover = 0x7f110357;

  public static final int rmt_cover_daily_diy_success_dialog_title = 0x7f110358;

  public static final int rmt_cover_tingfeng = 0x7f110359;

  public static final int rmt_empty_cover = 0x7f11035a;

  public static final int rmt_empty_cover_sub_type = 0x7f11035b;

  public static final int rmt_empty_follow_haoti = 0x7f11035c;

  public static final int rmt_exit_toast = 0x7f11035d;

  public static final int rmt_feedback_footer = 0x7f11035e;

  public static final int rmt_haoti_footer_title = 0x7f11035f;

  public static final int rmt_haoti_see_all = 0x7f110360;

  public static final int rmt_hot_event_in_home = 0x7f110361;

  public static final int rmt_label_subscribe_more = 0x7f110362;

  public static final int rmt_more_cover = 0x7f110363;

  public static final int rmt_more_cover_text = 0x7f110364;

  public static final int rmt_more_cover_topic = 0x7f110365;

  public static final int rmt_my_public_topic = 0x7f110366;

  public static final int rmt_no_recommend_public_topic = 0x7f110367;

  public static final int rmt_order_public_topic = 0x7f110368;

  public static final int rmt_permission_record_audio = 0x7f110369;

  public static final int rmt_please_agree_iterms = 0x7f11036a;

  public static final int rmt_public_topic = 0x7f11036b;

  public static final int rmt_public_topic_no_account_type = 0x7f11036c;

  public static final int rmt_recommand_cover = 0x7f11036d;

  public static final int rmt_related_public_author = 0x7f11036e;

  public static final int rmt_subscribe_more_cover = 0x7f11036f;

  public static final int rmt_text_about = 0x7f110370;

  public static final int rmt_text_activity = 0x7f110371;

  public static final int rmt_text_advise = 0x7f110372;

  public static final int rmt_text_area_default = 0x7f110373;

  public static final int rmt_text_audio = 0x7f110374;

  public static final int rmt_text_channel = 0x7f110375;

  public static final int rmt_text_download_completed = 0x7f110376;

  public static final int rmt_text_empty_title_more_cover_expected = 0x7f110377;

  public static final int rmt_text_empty_title_more_sub_cover_expected = 0x7f110378;

  public static final int rmt_text_empty_title_no_subscribed_cover = 0x7f110379;

  public static final int rmt_text_follow_head_title_fmh = 0x7f11037a;

  public static final int rmt_text_follow_head_title_subject = 0x7f11037b;

  public static final int rmt_text_home = 0x7f11037c;

  public static final int rmt_text_live = 0x7f11037d;

  public static final int rmt_text_mine = 0x7f11037e;

  public static final int rmt_text_newspaper = 0x7f11037f;

  public static final int rmt_text_service = 0x7f110380;

  public static final int rmt_text_set_item_cover_market = 0x7f110381;

  public static final int rmt_text_travel = 0x7f110382;

  public static final int rmt_title_guess_favourite_cover = 0x7f110383;

  public static final int rmt_user_iterms = 0x7f110384;

  public static final int robot_audio_permission_hint = 0x7f110385;

  public static final int robot_empty_hint = 0x7f110386;

  public static final int robot_hint_5m = 0x7f110387;

  public static final int robot_label_air = 0x7f110388;

  public static final int robot_label_health = 0x7f110389;

  public static final int robot_label_luck = 0x7f11038a;

  public static final int robot_label_lucky_color = 0x7f11038b;

  public static final int robot_label_rank = 0x7f11038c;

  public static final int robot_label_temperature = 0x7f11038d;

  public static final int robot_label_wealth = 0x7f11038e;

  public static final int robot_label_weather = 0x7f11038f;

  public static final int robot_label_wind = 0x7f110390;

  public static final int robot_label_xf = 0x7f110391;

  public static final int robot_no_audio_permission_hint = 0x7f110392;

  public static final int robot_no_net_hint = 0x7f110393;

  public static final int robot_speak_hint = 0x7f110394;

  public static final int role_indeed = 0x7f110395;

  public static final int score_sign_record_title = 0x7f110396;

  public static final int score_task_day_num = 0x7f110397;

  public static final int score_task_done = 0x7f110398;

  public static final int score_task_explain = 0x7f110399;

  public static final int score_task_invite = 0x7f11039a;

  public static final int score_task_news_collect = 0x7f11039b;

  public static final int score_task_news_comment = 0x7f11039c;

  public static final int score_task_news_detail = 0x7f11039d;

  public static final int score_task_news_share = 0x7f11039e;

  public static final int score_task_news_video = 0x7f11039f;

  public static final int score_task_phone = 0x7f1103a0;

  public static final int score_task_rule_of_op = 0x7f1103a1;

  public static final int score_task_sign = 0x7f1103a2;

  public static final int score_task_sign_desc = 0x7f1103a3;

  public static final int score_task_title = 0x7f1103a4;

  public static final int score_task_to_do = 0x7f1103a5;

  public static final int score_task_today_num = 0x7f1103a6;

  public static final int score_task_total_num = 0x7f1103a7;

  public static final int screen_shot_error1 = 0x7f1103a8;

  public static final int screen_shot_error2 = 0x7f1103a9;

  public static final int screen_shot_error3 = 0x7f1103aa;

  public static final int screen_shot_error4 = 0x7f1103ab;

  public static final int screen_shot_not_support = 0x7f1103ac;

  public static final int screen_shot_share_error = 0x7f1103ad;

  public static final int search_menu_title = 0x7f1103ae;

  public static final int september = 0x7f1103af;

  public static final int server_tv_live = 0x7f1103b0;

  public static final int service_empty_txt = 0x7f1103b1;

  public static final int service_policy = 0x7f1103b2;

  public static final int set_default_version = 0x7f1103b3;

  public static final int set_version_text = 0x7f1103b4;

  public static final int sex_indeed = 0x7f1103b5;

  public static final int share = 0x7f1103b6;

  public static final int share_info_exception = 0x7f1103b7;

  public static final int share_info_exception2 = 0x7f1103b8;

  public static final int share_info_not_exist = 0x7f1103b9;

  public static final int share_name_article_report = 0x7f1103ba;

  public static final int share_name_copy_link = 0x7f1103bb;

  public static final int share_name_dingding = 0x7f1103bc;

  public static final int share_name_disclose = 0x7f1103bd;

  public static final int share_name_friend = 0x7f1103be;

  public static final int share_name_post_share = 0x7f1103bf;

  public static final int share_name_qq = 0x7f1103c0;

  public static final int share_name_qzone = 0x7f1103c1;

  public static final int share_name_screen_shot = 0x7f1103c2;

  public static final int share_name_text_font = 0x7f1103c3;

  public static final int share_name_weibo = 0x7f1103c4;

  public static final int share_name_weixin = 0x7f1103c5;

  public static final int share_poster_qr_code = 0x7f1103c6;

  public static final int share_success_tips = 0x7f1103c7;

  public static final int share_to_invite_friends = 0x7f1103c8;

  public static final int show_all_contents = 0x7f1103c9;

  public static final int sina_weibo = 0x7f1103ca;

  public static final int skip_ad_time = 0x7f1103cb;

  public static final int sms_send_fail = 0x7f1103cc;

  public static final int sms_send_success = 0x7f1103cd;

  public static final int status_bar_notification_info_overflow = 0x7f1103ce;

  public static final int stay = 0x7f1103cf;

  public static final int sub_pick_up_ur_gender = 0x7f1103d0;

  public static final int subject_audio_play_all = 0x7f1103d1;

  public static final int subject_audio_sort = 0x7f1103d2;

  public static final int subject_channel_no_data = 0x7f1103d3;

  public static final int submit = 0x7f1103d4;

  public static final int submitted = 0x7f1103d5;

  public static final int super_edit_text_hint = 0x7f1103d6;

  public static final int super_edit_text_send = 0x7f1103d7;

  public static final int tag_activity = 0x7f1103d8;

  public static final int tag_ad = 0x7f1103d9;

  public static final int tag_hot = 0x7f1103da;

  public static final int tag_images = 0x7f1103db;

  public static final int tag_live = 0x7f1103dc;

  public static final int tag_live_over = 0x7f1103dd;

  public static final int tag_subject = 0x7f1103de;

  public static final int tag_video = 0x7f1103df;

  public static final int tag_vr = 0x7f1103e0;

  public static final int test_skip_ad = 0x7f1103e1;

  public static final int test_skip_choose_role_part1 = 0x7f1103e2;

  public static final int test_skip_choose_role_part2 = 0x7f1103e3;

  public static final int text_activities = 0x7f1103e4;

  public static final int text_activity = 0x7f1103e5;

  public static final int text_administer = 0x7f1103e6;

  public static final int text_advance_live = 0x7f1103e7;

  public static final int text_advise = 0x7f1103e8;

  public static final int text_all_channels = 0x7f1103e9;

  public static final int text_all_loaded = 0x7f1103ea;

  public static final int text_allow_protocol = 0x7f1103eb;

  public static final int text_area_default = 0x7f1103ec;

  public static final int text_article_issue_title = 0x7f1103ed;

  public static final int text_audio = 0x7f1103ee;

  public static final int text_audio_more = 0x7f1103ef;

  public static final int text_auth_protocol = 0x7f1103f0;

  public static final int text_auth_tips = 0x7f1103f1;

  public static final int text_auth_title = 0x7f1103f2;

  public static final int text_blank_live = 0x7f1103f3;

  public static final int text_call = 0x7f1103f4;

  public static final int text_channel = 0x7f1103f5;

  public static final int text_channel_hot_title = 0x7f1103f6;

  public static final int text_channel_manage = 0x7f1103f7;

  public static final int text_close_notify = 0x7f1103f8;

  public static final int text_comment_empty = 0x7f1103f9;

  public static final int text_comment_issue_title = 0x7f1103fa;

  public static final int text_comment_me = 0x7f1103fb;

  public static final int text_complete = 0x7f1103fc;

  public static final int text_confirm_password_error = 0x7f1103fd;

  public static final int text_default_video_time = 0x7f1103fe;

  public static final int text_delete = 0x7f1103ff;

  public static final int text_detail_nosource_and_time = 0x7f110400;

  public static final int text_detail_source_and_time = 0x7f110401;

  public static final int text_download_completed = 0x7f110402;

  public static final int text_download_error = 0x7f110403;

  public static final int text_downloaded_install_or_not = 0x7f110404;

  public static final int text_drag = 0x7f110405;

  public static final int text_drag_hint = 0x7f110406;

  public static final int text_edit = 0x7f110407;

  public static final int text_empty = 0x7f110408;

  public static final int text_empty_haoti_content = 0x7f110409;

  public static final int text_empty_of_comment = 0x7f11040a;

  public static final int text_empty_of_issue = 0x7f11040b;

  public static final int text_empty_of_trend = 0x7f11040c;

  public static final int text_empty_title_more_topic_expected = 0x7f11040d;

  public static final int text_empty_title_no_subscribed_topic = 0x7f11040e;

  public static final int text_event = 0x7f11040f;

  public static final int text_event_num_in_list = 0x7f110410;

  public static final int text_fans_count = 0x7f110411;

  public static final int text_fans_follow = 0x7f110412;

  public static final int text_favourite_history = 0x7f110413;

  public static final int text_feedback = 0x7f110414;

  public static final int text_feedback_hint = 0x7f110415;

  public static final int text_feedback_more = 0x7f110416;

  public static final int text_feedback_msg_tips = 0x7f110417;

  public static final int text_feedback_qq_or_phnoe = 0x7f110418;

  public static final int text_feedback_tips = 0x7f110419;

  public static final int text_feedback_title = 0x7f11041a;

  public static final int text_female = 0x7f11041b;

  public static final int text_finish = 0x7f11041c;

  public static final int text_follow_head_title_fmh = 0x7f11041d;

  public static final int text_follow_head_title_subject = 0x7f11041e;

  public static final int text_follow_head_title_vlogger = 0x7f11041f;

  public static final int text_follow_head_title_zbb = 0x7f110420;

  public static final int text_follow_topic_recommend = 0x7f110421;

  public static final int text_fusion = 0x7f110422;

  public static final int text_give_up = 0x7f110423;

  public static final int text_go_main = 0x7f110424;

  public static final int text_has_deal = 0x7f110425;

  public static final int text_home = 0x7f110426;

  public static final int text_hotline = 0x7f110427;

  public static final int text_hours_to_start = 0x7f110428;

  public static final int text_hui = 0x7f110429;

  public static final int text_in_hour_to_start = 0x7f11042a;

  public static final int text_input_new_pwd = 0x7f11042b;

  public static final int text_input_password = 0x7f11042c;

  public static final int text_input_phone_num = 0x7f11042d;

  public static final int text_install = 0x7f11042e;

  public static final int text_invite = 0x7f11042f;

  public static final int text_invite_failed = 0x7f110430;

  public static final int text_invite_input_hint = 0x7f110431;

  public static final int text_invite_new = 0x7f110432;

  public static final int text_invite_success = 0x7f110433;

  public static final int text_invited_num = 0x7f110434;

  public static final int text_iterms = 0x7f110435;

  public static final int text_iterms_join_us = 0x7f110436;

  public static final int text_live = 0x7f110437;

  public static final int text_live_comming_soon = 0x7f110438;

  public static final int text_live_connection_broken = 0x7f110439;

  public static final int text_live_error = 0x7f11043a;

  public static final int text_live_info = 0x7f11043b;

  public static final int text_live_over = 0x7f11043c;

  public static final int text_load_all = 0x7f11043d;

  public static final int text_local_checkbox = 0x7f11043e;

  public static final int text_local_got_it = 0x7f11043f;

  public static final int text_local_not_update = 0x7f110440;

  public static final int text_local_update = 0x7f110441;

  public static final int text_logger_label = 0x7f110442;

  public static final int text_login_first = 0x7f110443;

  public static final int text_login_now = 0x7f110444;

  public static final int text_logout = 0x7f110445;

  public static final int text_long_press_drag = 0x7f110446;

  public static final int text_male = 0x7f110447;

  public static final int text_mine = 0x7f110448;

  public static final int text_moment = 0x7f110449;

  public static final int text_more_live = 0x7f11044a;

  public static final int text_more_sub_channel_news_in_detail = 0x7f11044b;

  public static final int text_msg = 0x7f11044c;

  /**
   * This name ends in an underscore and is a prefix of the next one. It sorts first (0x44d) and
   * "text_my_column" follows at 0x44e.
   */
  public static final int text_my_ = 0x7f11044d;

  public static final int text_my_column = 0x7f11044e;

  public static final int text_my_favourite = 0x7f11044f;

  public static final int text_my_invite = 0x7f110450;

  public static final int text_my_issue = 0x7f110451;

  public static final int text_my_message = 0x7f110452;

  public static final int text_news = 0x7f110453;

  public static final int text_news_box = 0x7f110454;

  public static final int text_news_history = 0x7f110455;

  public static final int text_nickname_default = 0x7f110456;

  public static final int text_nickname_format = 0x7f110457;

  public static final int text_nickname_hint = 0x7f110458;

  public static final int text_nickname_modify = 0x7f110459;

  public static final int text_night = 0x7f11045a;

  public static final int text_no_video = 0x7f11045b;

  public static final int text_no_video_home_videolist = 0x7f11045c;

  public static final int text_not_unregister = 0x7f11045d;

  public static final int text_now_is_muted = 0x7f11045e;

  public static final int text_offline_download = 0x7f11045f;

  public static final int text_open_notify = 0x7f110460;

  public static final int text_options_title = 0x7f110461;

  public static final int text_origin_news = 0x7f110462;

  public static final int text_password_format = 0x7f110463;

  public static final int text_phone_bind = 0x7f110464;

  public static final int text_player_error_format = 0x7f110465;

  public static final int text_player_error_no_such_url = 0x7f110466;

  public static final int text_player_error_not_support = 0x7f110467;

  public static final int text_player_error_time_out = 0x7f110468;

  public static final int text_player_error_unknown = 0x7f110469;

  public static final int text_player_error_url = 0x7f11046a;

  public static final int text_point = 0x7f11046b;

  public static final int text_point_all = 0x7f11046c;

  public static final int text_point_back = 0x7f11046d;

  public static final int text_politics = 0x7f11046e;

  public static final int text_praise_count = 0x7f11046f;

  public static final int text_praise_to_you = 0x7f110470;

  public static final int text_praise_to_you_count = 0x7f110471;

  public static final int text_profile_age = 0x7f110472;

  public static final int text_profile_avatar = 0x7f110473;

  public static final int text_profile_gender = 0x7f110474;

  public static final int text_profile_nickname = 0x7f110475;

  public static final int text_profile_password_modify = 0x7f110476;

  public static final int text_profile_phone = 0x7f110477;

  public static final int text_profile_phone_bind = 0x7f110478;

  public static final int text_profile_unregister = 0x7f110479;

  public static final int text_progress_description = 0x7f11047a;

  public static final int text_progress_feedback_des = 0x7f11047b;

  public static final int text_progress_news_detail_des = 0x7f11047c;

  public static final int text_qingjiao = 0x7f11047d;

  public static final int text_recommend_subscribe = 0x7f11047e;

  public static final int text_reply = 0x7f11047f;

  public static final int text_retry = 0x7f110480;

  public static final int text_same_old_and_new_pwd = 0x7f110481;

  public static final int text_score_default = 0x7f110482;

  public static final int text_search_all = 0x7f110483;

  public static final int text_select = 0x7f110484;

  public static final int text_service = 0x7f110485;

  public static final int text_set = 0x7f110486;

  public static final int text_set_item_my_advise = 0x7f110487;

  public static final int text_set_item_my_income = 0x7f110488;

  public static final int text_set_item_my_subscribe = 0x7f110489;

  public static final int text_set_item_score_market = 0x7f11048a;

  public static final int text_set_item_score_task = 0x7f11048b;

  public static final int text_set_item_score_task_hint = 0x7f11048c;

  public static final int text_set_item_set = 0x7f11048d;

  public static final int text_set_item_xiao_bing = 0x7f11048e;

  public static final int text_size = 0x7f11048f;

  public static final int text_subcribe = 0x7f110490;

  public static final int text_subcribed = 0x7f110491;

  public static final int text_subject_belong = 0x7f110492;

  public static final int text_submit_choice_of_role = 0x7f110493;

  public static final int text_subscribe = 0x7f110494;

  public static final int text_subscribe_event_num = 0x7f110495;

  public static final int text_subscribe_event_num_in_list = 0x7f110496;

  public static final int text_subscribe_now = 0x7f110497;

  public static final int text_tab_video = 0x7f110498;

  public static final int text_the_comment_is_deleted = 0x7f110499;

  public static final int text_the_dynamic_is_deleted = 0x7f11049a;

  public static final int text_the_news_is_deleted = 0x7f11049b;

  public static final int text_tips_first_video_of_list = 0x7f11049c;

  public static final int text_tips_help = 0x7f11049d;

  public static final int text_tips_title = 0x7f11049e;

  public static final int text_to_comment = 0x7f11049f;

  public static final int text_topic_comment_issue = 0x7f1104a0;

  public static final int text_topic_comment_issue_origin_comment = 0x7f1104a1;

  public static final int text_topic_comment_issue_origin_comment_no_content = 0x7f1104a2;

  public static final int text_topic_comment_trend_issue_origin_comment = 0x7f1104a3;

  public static final int text_topic_comment_trend_issue_origin_comment_no_content = 0x7f1104a4;

  public static final int text_topic_tag = 0x7f1104a5;

  public static final int text_travel = 0x7f1104a6;

  public static final int text_trend_issue_title = 0x7f1104a7;

  public static final int text_user_center_favourite = 0x7f1104a8;

  public static final int text_user_center_help = 0x7f1104a9;

  public static final int text_user_center_msg = 0x7f1104aa;

  public static final int text_user_center_push = 0x7f1104ab;

  public static final int text_user_dynamic_fans = 0x7f1104ac;

  public static final int text_user_dynamic_follow = 0x7f1104ad;

  public static final int text_user_dynamic_public = 0x7f1104ae;

  public static final int text_user_dynamic_thumb = 0x7f1104af;

  public static final int text_user_tab_show_no_task = 0x7f1104b0;

  public static final int text_vcode_input_please = 0x7f1104b1;

  public static final int text_video = 0x7f1104b2;

  public static final int text_video_current_time = 0x7f1104b3;

  public static final int text_video_detail_collect = 0x7f1104b4;

  public static final int text_video_detail_default_time = 0x7f1104b5;

  public static final int text_video_detail_from_source = 0x7f1104b6;

  public static final int text_video_detail_share = 0x7f1104b7;

  public static final int text_video_issue_title = 0x7f1104b8;

  public static final int thumb_max_num = 0x7f1104b9;

  public static final int thumb_success = 0x7f1104ba;

  public static final int tips_not_wifi = 0x7f1104bb;

  public static final int tips_not_wifi_cancel = 0x7f1104bc;

  public static final int tips_not_wifi_confirm = 0x7f1104bd;

  public static final int title_channel_set = 0x7f1104be;

  public static final int title_choose_age = 0x7f1104bf;

  public static final int title_choose_avatar = 0x7f1104c0;

  public static final int title_choose_gender = 0x7f1104c1;

  public static final int title_choose_image = 0x7f1104c2;

  public static final int title_guess_favourite = 0x7f1104c3;

  public static final int title_guess_favourite_topic = 0x7f1104c4;

  public static final int title_market = 0x7f1104c5;

  public static final int title_more_topic = 0x7f1104c6;

  public static final int title_my_subscription = 0x7f1104c7;

  public static final int title_news_clue = 0x7f1104c8;

  public static final int title_password_modify = 0x7f1104c9;

  public static final int title_text_feedback_msg = 0x7f1104ca;

  public static final int title_top_hot = 0x7f1104cb;

  public static final int toast_age_fail = 0x7f1104cc;

  public static final int toast_age_success = 0x7f1104cd;

  public static final int toast_age_unAvailable = 0x7f1104ce;

  public static final int toast_avatar_upload_fail = 0x7f1104cf;

  public static final int toast_avatar_upload_success = 0x7f1104d0;

  public static final int toast_feed_back = 0x7f1104d1;

  public static final int toast_feed_thank = 0x7f1104d2;

  public static final int toast_file_not_exist = 0x7f1104d3;

  public static final int toast_file_unavailable = 0x7f1104d4;

  public static final int toast_gender_fail = 0x7f1104d5;

  public static final int toast_gender_success = 0x7f1104d6;

  public static final int toast_nickname_success = 0x7f1104d7;

  public static final int toast_no_camera = 0x7f1104d8;

  public static final int toast_no_image_pick = 0x7f1104d9;

  public static final int toast_password_success = 0x7f1104da;

  public static final int toast_subscribe_event_fail = 0x7f1104db;

  public static final int toast_subscribe_event_success = 0x7f1104dc;

  public static final int toast_subscribe_fail = 0x7f1104dd;

  public static final int toast_subscribe_haoti_fail = 0x7f1104de;

  public static final int toast_subscribe_haoti_success = 0x7f1104df;

  public static final int toast_subscribe_success = 0x7f1104e0;

  public static final int toast_topic_null = 0x7f1104e1;

  public static final int toast_unsubscribe_event_fail = 0x7f1104e2;

  public static final int toast_unsubscribe_event_success = 0x7f1104e3;

  public static final int toast_unsubscribe_fail = 0x7f1104e4;

  public static final int toast_unsubscribe_haoti_fail = 0x7f1104e5;

  public static final int toast_unsubscribe_haoti_success = 0x7f1104e6;

  public static final int toast_unsubscribe_success = 0x7f1104e7;

  public static final int toast_video_detail_no_more_after = 0x7f1104e8;

  public static final int toast_video_detail_no_more_before = 0x7f1104e9;

  public static final int toast_video_next_will_play = 0x7f1104ea;

  public static final int toast_wx_null = 0x7f1104eb;

  public static final int today = 0x7f1104ec;

  public static final int today_push_count = 0x7f1104ed;

  public static final int top_hot_empty_content_tips = 0x7f1104ee;

  public static final int topic = 0x7f1104ef;

  public static final int topic_activity_title = 0x7f1104f0;

  public static final int topic_channel_good_selection = 0x7f1104f1;

  public static final int topic_channel_good_selection_empty = 0x7f1104f2;

  public static final int topic_channel_good_selection_tag = 0x7f1104f3;

  public static final int topic_channel_hot_topic = 0x7f1104f4;

  public static final int topic_channel_hot_topic_item = 0x7f1104f5;

  public static final int topic_channel_more = 0x7f1104f6;

  public static final int topic_channel_no_data = 0x7f1104f7;

  public static final int topic_channel_paiker = 0x7f1104f8;

  public static final int topic_channel_paiker_rule = 0x7f1104f9;

  public static final int topic_collection_no_topic = 0x7f1104fa;

  public static final int topic_collection_title = 0x7f1104fb;

  public static final int topic_dynamic_count_in_dynamic_detail = 0x7f1104fc;

  public static final int topic_exit_tips = 0x7f1104fd;

  public static final int topic_homepage_activity_tip = 0x7f1104fe;

  public static final int topic_homepage_focus_cancel_success = 0x7f1104ff;

  public static final int topic_homepage_focus_success = 0x7f110500;

  public static final int topic_homepage_verify_not_pass = 0x7f110501;

  public static final int topic_homepage_verify_wait = 0x7f110502;

  public static final int topic_homepage_vote_fail = 0x7f110503;

  public static final int topic_homepage_vote_success = 0x7f110504;

  public static final int topic_introduction_title = 0x7f110505;

  public static final int topic_item_view_comment = 0x7f110506;

  public static final int topic_item_view_like = 0x7f110507;

  public static final int topic_like_empty = 0x7f110508;

  public static final int topic_list = 0x7f110509;

  public static final int topic_more = 0x7f11050a;

  public static final int topic_name_formatted = 0x7f11050b;

  public static final int topic_no_title = 0x7f11050c;

  public static final int topic_not_exist = 0x7f11050d;

  /**
   * "exist" and "exit" differ at their fourth letter, and "s" sorts below "t". So
   * "topic_not_exist" (0x50d) comes just before "topic_not_exit" (0x50e). These are two separate
   * entries with separate numbers.
   */
  public static final int topic_not_exit = 0x7f11050e;

  public static final int topic_read_count_in_dynamic_detail = 0x7f11050f;

  public static final int topic_tab_new = 0x7f110510;

  public static final int topic_tab_recommend = 0x7f110511;

  public static final int topic_vote_percent_formatted = 0x7f110512;

  public static final int transition_shared_view = 0x7f110513;

  public static final int tv_column_no_data = 0x7f110514;

  public static final int tv_list_title_live = 0x7f110515;

  public static final int tv_list_title_subject = 0x7f110516;

  public static final int tv_live_no_data = 0x7f110517;

  public static final int tv_time_default = 0x7f110518;

  public static final int txt_back = 0x7f110519;

  public static final int txt_location_auto_change = 0x7f11051a;

  public static final int txt_location_change = 0x7f11051b;

  public static final int txt_location_dialog_tips = 0x7f11051c;

  public static final int txt_logout = 0x7f11051d;

  public static final int txt_news_detail_channel = 0x7f11051e;

  public static final int un_followed = 0x7f11051f;

  public static final int unbook_success = 0x7f110520;

  public static final int uncollect_success = 0x7f110521;

  public static final int unknown_error = 0x7f110522;

  public static final int unregister_confirm_tips = 0x7f110523;

  public static final int unthumb_success = 0x7f110524;

  public static final int update_news_size = 0x7f110525;

  public static final int update_news_size_zero = 0x7f110526;

  public static final int upsdk_app_dl_installing = 0x7f110527;

  public static final int upsdk_app_download_info_new = 0x7f110528;

  public static final int upsdk_app_size = 0x7f110529;

  public static final int upsdk_app_version = 0x7f11052a;

  public static final int upsdk_cancel = 0x7f11052b;

  public static final int upsdk_checking_update_prompt = 0x7f11052c;

  public static final int upsdk_choice_update = 0x7f11052d;

  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f11052e;

  public static final int upsdk_detail = 0x7f11052f;

  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f110530;

  public static final int upsdk_install = 0x7f110531;

  public static final int upsdk_no_available_network_prompt_toast = 0x7f110532;

  public static final int upsdk_ota_app_name = 0x7f110533;

  public static final int upsdk_ota_cancel = 0x7f110534;

  public static final int upsdk_ota_force_cancel_new = 0x7f110535;

  public static final int upsdk_ota_notify_updatebtn = 0x7f110536;

  public static final int upsdk_ota_title = 0x7f110537;

  public static final int upsdk_storage_utils = 0x7f110538;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f110539;

  public static final int upsdk_third_app_dl_install_failed = 0x7f11053a;

  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f11053b;

  public static final int upsdk_update_check_no_new_version = 0x7f11053c;

  public static final int upsdk_updating = 0x7f11053d;

  public static final int user_comment_alt = 0x7f11053e;

  public static final int user_comment_my_first_alt = 0x7f11053f;

  public static final int user_comment_my_second_alt = 0x7f110540;

  public static final int user_empty_comment = 0x7f110541;

  public static final int user_empty_fans = 0x7f110542;

  public static final int user_empty_notify = 0x7f110543;

  public static final int user_empty_thumb = 0x7f110544;

  public static final int user_fans = 0x7f110545;

  public static final int user_follow = 0x7f110546;

  public static final int user_msg_comment = 0x7f110547;

  public static final int user_msg_fans = 0x7f110548;

  public static final int user_msg_notification = 0x7f110549;

  public static final int user_msg_reply = 0x7f11054a;

  public static final int user_msg_thumb = 0x7f11054b;

  public static final int valid_code = 0x7f11054c;

  public static final int vcode_input_please = 0x7f11054d;

  public static final int video_fragment_tab_recommended = 0x7f11054e;

  public static final int video_fragment_tab_small_video = 0x7f11054f;

  public static final int video_full_title_name = 0x7f110550;

  public static final int video_time_place = 0x7f110551;

  public static final int video_time_place_2 = 0x7f110552;

  public static final int wechat_uninstall = 0x7f110553;

  public static final int weibo_uninstall = 0x7f110554;

  public static final int weixin_friend = 0x7f110555;

  public static final int weixin_friend_group = 0x7f110556;

  public static final int withdraw_confirm_text1 = 0x7f110557;

  public static final int withdraw_confirm_text2 = 0x7f110558;

  public static final int withdraw_error_text = 0x7f110559;

  public static final int withdraw_failed = 0x7f11055a;

  public static final int withdraw_recodrs = 0x7f11055b;

  public static final int withdraw_success = 0x7f11055c;

  public static final int withdraw_waitting = 0x7f11055d;

  public static final int withdraw_yuan = 0x7f11055e;

  /**
   * Last entry. Its low bits are 0x055f = 5*256 + 5*16 + 15 = 1375, so the class holds positions 0
   * through 1375, which is 1376 entries.
   */
  public static final int yesterday_push_count = 0x7f11055f;

  /**
   * The only constructor is private and the class is final, so it can be neither instantiated nor
   * subclassed. The fields are reached only as static constants.
   */
  private R$string() {}
}
