/*
 * Declares a second set of named int constants for drawables. It spans 2131623937 to 2131624990,
 * entirely above the first set's highest value, so no number appears in both sets. With the
 * static-block values placed at their declarations, the numbers rise strictly and never repeat.
 * Most fields are compile-time constants that javac inlines into callers. Thirteen fields are
 * blank finals that the static block assigns, and reading one of them initializes this class at
 * run time.
 */
package app.resources.drawable;

/**
 * Like the first set, this class holds only static constants and has no methods. Changing a
 * literal here therefore requires recompiling everything that uses it.
 */
public final class DrawableIdsExtra {
  /**
   * This blank final holds the lowest value in the class, 2131623937, which is assigned in the
   * static block. It is not a constant expression, so it cannot serve as a switch case label.
   */
  public static final int advise_default_image_in_list;
  public static final int advise_ic_clue_cancel_dialog_bg = 2131623938;
  public static final int advise_ic_clue_divider = 2131623939;
  /**
   * The value 2131623940 is skipped between advise_ic_clue_divider (2131623939) and this field
   * (2131623941). The next value, 2131623942, goes to the blank final below.
   */
  public static final int advise_ic_clue_red_point = 2131623941;
  public static final int advise_ic_multi_floating;
  public static final int advise_ic_status_cancel = 2131623943;
  public static final int advise_ic_status_wait = 2131623944;
  public static final int advise_icon_addr = 2131623945;
  public static final int advise_icon_anonymous_selected = 2131623946;
  public static final int advise_icon_anonymous_unselect = 2131623947;
  public static final int advise_icon_drop;
  public static final int advise_icon_location = 2131623949;
  public static final int advise_icon_location_grey = 2131623950;
  public static final int advise_icon_phone_start = 2131623951;
  /**
   * The three rank fields are blank finals set to 2131623952, 2131623953 and 2131623954. They fill
   * the gap between advise_icon_phone_start (2131623951) and advise_icon_rank_enter (2131623955).
   */
  public static final int advise_icon_rank1;
  public static final int advise_icon_rank2;
  public static final int advise_icon_rank3;
  public static final int advise_icon_rank_enter = 2131623955;
  public static final int advise_icon_rule_btn = 2131623956;
  /**
   * These five blank finals receive 2131623957 through 2131623961 in the static block, one apart.
   * That joins advise_icon_rule_btn (2131623956) with advise_shadow_in_mainpage (2131623962) into
   * one consecutive run.
   */
  public static final int advise_news_clue_bottom_day;
  public static final int advise_rmt_ic_avatar_default;
  public static final int advise_rmt_ic_clue_publish;
  public static final int advise_rmt_ic_status_adopted;
  public static final int advise_rmt_ic_status_not_adopt;
  public static final int advise_shadow_in_mainpage = 2131623962;
  public static final int advise_video_play_icon = 2131623963;
  /**
   * The values jump here from 2131623963 to 2131624016, and the 18 fields that follow then run by
   * one up to 2131624033.
   */
  public static final int com_choose_location_check = 2131624016;
  public static final int com_choose_location_delete = 2131624017;
  public static final int com_choose_location_search = 2131624018;
  public static final int com_download = 2131624019;
  public static final int com_ic_back_white = 2131624020;
  public static final int com_ic_image_add_icon = 2131624021;
  public static final int com_ic_video_detail_controller_mask = 2131624022;
  public static final int com_ic_video_detail_go_fullscreen_btn = 2131624023;
  public static final int com_ic_video_detail_mute_status_off = 2131624024;
  public static final int com_ic_video_detail_mute_status_on = 2131624025;
  public static final int com_ic_video_detail_pause_btn = 2131624026;
  public static final int com_ic_video_detail_play_btn = 2131624027;
  public static final int com_ic_video_detail_quit_fullscreen_btn = 2131624028;
  public static final int com_icon_default_img_16_9 = 2131624029;
  public static final int com_loading_image = 2131624030;
  public static final int com_news_clue_add_image = 2131624031;
  public static final int com_news_clue_add_video = 2131624032;
  public static final int com_video_play_view_play = 2131624033;
  public static final int default_image_16_9 = 2131624061;
  public static final int default_image_19_5 = 2131624062;
  public static final int default_image_2_1 = 2131624063;
  public static final int default_image_4_3 = 2131624064;
  public static final int default_image_5_2 = 2131624065;
  public static final int detail_back = 2131624067;
  public static final int emotion_delete_day = 2131624081;
  public static final int emotion_delete_night = 2131624082;
  public static final int face_choose = 2131624085;
  public static final int face_text_back = 2131624086;
  public static final int ic_aux_error = 2131624148;
  /**
   * These two blank finals get 2131624151 and 2131624153, so 2131624152 is unused between them.
   * They are not consecutive the way the other _day and _night pairs in this class are.
   */
  public static final int ic_back_day;
  public static final int ic_back_night;
  public static final int ic_dialog_account_alert_close = 2131624236;
  public static final int ic_dialog_account_alert_icon = 2131624237;
  public static final int ic_emotion_day = 2131624257;
  public static final int ic_emotion_night = 2131624258;
  public static final int ic_empty_refresh = 2131624260;
  public static final int ic_keyboard_day = 2131624278;
  public static final int ic_keyboard_night = 2131624279;
  public static final int ic_mask_close = 2131624309;
  public static final int ic_mask_next = 2131624310;
  public static final int ic_media_audio_icon = 2131624311;
  public static final int ic_media_backward = 2131624312;
  public static final int ic_media_confirm_gray = 2131624313;
  public static final int ic_media_confirm_red = 2131624314;
  public static final int ic_media_delete = 2131624316;
  public static final int ic_media_error_normal = 2131624317;
  public static final int ic_media_folder_arrow = 2131624318;
  public static final int ic_media_forward = 2131624319;
  public static final int ic_media_pause = 2131624320;
  public static final int ic_media_play = 2131624321;
  public static final int ic_media_play_in_list = 2131624322;
  public static final int ic_media_play_small = 2131624323;
  public static final int ic_no_network = 2131624362;
  public static final int ic_player_pause = 2131624383;
  public static final int ic_player_play = 2131624384;
  public static final int ic_refresh_large = 2131624409;
  public static final int ic_type_gif = 2131624494;
  public static final int icon_copy_link = 2131624569;
  public static final int icon_copy_link2 = 2131624570;
  public static final int icon_dingding = 2131624572;
  public static final int icon_dingding2 = 2131624573;
  /**
   * The ten face fields run by one, so the field ending in digit n holds 2131624589 plus n. For
   * example, icon_face7 is 2131624589 + 7 = 2131624596.
   */
  public static final int icon_face0 = 2131624589;
  public static final int icon_face1 = 2131624590;
  public static final int icon_face2 = 2131624591;
  public static final int icon_face3 = 2131624592;
  public static final int icon_face4 = 2131624593;
  public static final int icon_face5 = 2131624594;
  public static final int icon_face6 = 2131624595;
  public static final int icon_face7 = 2131624596;
  public static final int icon_face8 = 2131624597;
  public static final int icon_face9 = 2131624598;
  public static final int icon_frend = 2131624604;
  public static final int icon_frend2 = 2131624605;
  public static final int icon_post_share = 2131624622;
  public static final int icon_post_share2 = 2131624623;
  public static final int icon_qq = 2131624627;
  public static final int icon_qq2 = 2131624628;
  public static final int icon_screen_shot = 2131624637;
  public static final int icon_screen_shot2 = 2131624638;
  public static final int icon_wechat = 2131624662;
  public static final int icon_wechat2 = 2131624663;
  public static final int icon_weibo = 2131624664;
  public static final int icon_weibo2 = 2131624665;
  public static final int icon_zone = 2131624666;
  public static final int icon_zone2 = 2131624667;
  public static final int lib_action_bar_bg = 2131624681;
  public static final int lib_ic_back_night = 2131624682;
  public static final int lib_ic_close = 2131624683;
  public static final int lib_ic_empty_refresh = 2131624684;
  public static final int lib_ic_no_network = 2131624685;
  public static final int lib_ic_refresh_large = 2131624686;
  public static final int lib_ic_yes = 2131624687;
  public static final int lib_tab_cover_day_normal = 2131624688;
  public static final int lib_tab_msg_number_more_bg = 2131624689;
  public static final int lib_tab_msg_number_normal_bg = 2131624690;
  public static final int loading = 2131624692;
  public static final int new_share_article_report = 2131624740;
  public static final int new_share_article_report2 = 2131624741;
  public static final int new_share_circle = 2131624742;
  public static final int new_share_close = 2131624743;
  public static final int new_share_day_mode = 2131624744;
  public static final int new_share_disclose = 2131624745;
  public static final int new_share_disclose2 = 2131624746;
  public static final int new_share_more = 2131624747;
  public static final int new_share_night_mode = 2131624748;
  public static final int new_share_qq = 2131624749;
  public static final int new_share_qzone = 2131624750;
  public static final int new_share_text_font = 2131624751;
  public static final int new_share_wechat = 2131624752;
  public static final int new_share_weibo = 2131624753;
  public static final int news_loading = 2131624755;
  public static final int no_subscribed_topic = 2131624757;
  public static final int poster_image_left_logo = 2131624762;
  public static final int poster_image_logo = 2131624763;
  public static final int poster_image_news_default = 2131624764;
  public static final int poster_image_qrcode_tip = 2131624765;
  public static final int poster_image_slogon = 2131624766;
  public static final int poster_share_image_back = 2131624768;
  public static final int rmt_ic_empty_content = 2131624826;
  public static final int screen_shot_bottom_back = 2131624894;
  public static final int screen_shot_share = 2131624895;
  public static final int share_bitmap_facebar_back = 2131624903;
  public static final int share_bitmap_facetext_back = 2131624904;
  public static final int share_bitmap_logo = 2131624905;
  public static final int share_bitmap_qrcode = 2131624906;
  public static final int thumb_cursor = 2131624924;
  public static final int video_play_close = 2131624989;
  /**
   * This is the highest value in the class, 2131624990, which leaves 15858657 before
   * Integer.MAX_VALUE.
   */
  public static final int video_play_view_seekbar_thumb = 2131624990;

  static {
    // The thirteen assignments here are the only writes to this class's blank finals. Each one
    // must happen exactly once or the class does not compile, and they run once, when the class is
    // initialized.
    advise_default_image_in_list = 2131623937;
    advise_ic_multi_floating = 2131623942;
    advise_icon_drop = 2131623948;
    advise_icon_rank1 = 2131623952;
    advise_icon_rank2 = 2131623953;
    advise_icon_rank3 = 2131623954;
    advise_news_clue_bottom_day = 2131623957;
    advise_rmt_ic_avatar_default = 2131623958;
    advise_rmt_ic_clue_publish = 2131623959;
    advise_rmt_ic_status_adopted = 2131623960;
    advise_rmt_ic_status_not_adopt = 2131623961;
    ic_back_day = 2131624151;
    ic_back_night = 2131624153;
  }
}
