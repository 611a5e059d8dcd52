/*
 * Holds a table of named int constants that other code reads by name; the class has no methods and
 * no instance state, and no code in it runs. Every field is public, static, final and set from an
 * int literal, so each is a compile-time constant. The compiler copies the value into any class
 * that reads it, and the value can serve as a case label in a switch. A changed value reaches
 * other classes only when they are recompiled. Callers should treat the numbers as opaque keys and
 * not do arithmetic across them, except within the runs of consecutive values noted below.
 */
package app.resources.drawable;

/**
 * Declared final and holding only static fields, so callers write ViewIds.NAME and never need an
 * instance; making an instance would carry no state of its own.
 */
public final class ViewIds {

  /**
   * Names sort by character code, which puts capitals before lowercase, and the values rise in
   * that same order. That is why the upper-case names come first and BOTTOM_END, at 2131296257,
   * holds the smallest value in the class.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  /**
   * The step from BOTTOM_START (2131296258) to this field (2131296265) skips six values, so
   * consecutive declarations are not consecutive numbers. Code must not reach a neighbouring
   * field's value by adding one.
   */
  public static final int FloatingText_wrapper = 2131296265;

  public static final int TOP_END = 2131296269;

  public static final int TOP_START = 2131296270;

  /**
   * Sorts ahead of the accessibility_custom_action_ fields because "action" comes before "custom"
   * ('a' is less than 'c'), so its value 2131296275 sits just below theirs.
   */
  public static final int accessibility_action_clickable_span = 2131296275;

  /**
   * The thirty-two fields from _0 through _31 take the consecutive values 2131296276 to
   * 2131296307, but they are numbered in text order of their names, not numeric order of their
   * suffixes. So _1 is 2131296277, _10 is 2131296278 and _2 is 2131296288. Code that needs the
   * n-th of these must pick it from an explicit array or switch rather than compute
   * accessibility_custom_action_0 + n.
   */
  public static final int accessibility_custom_action_0 = 2131296276;

  public static final int accessibility_custom_action_1 = 2131296277;

  public static final int accessibility_custom_action_10 = 2131296278;

  public static final int accessibility_custom_action_11 = 2131296279;

  public static final int accessibility_custom_action_12 = 2131296280;

  public static final int accessibility_custom_action_13 = 2131296281;

  public static final int accessibility_custom_action_14 = 2131296282;

  public static final int accessibility_custom_action_15 = 2131296283;

  public static final int accessibility_custom_action_16 = 2131296284;

  public static final int accessibility_custom_action_17 = 2131296285;

  public static final int accessibility_custom_action_18 = 2131296286;

  public static final int accessibility_custom_action_19 = 2131296287;

  /**
   * Worked case of the text ordering: _19 is 2131296287, this field is 2131296288 and _20 is
   * 2131296289. The suffix 2 therefore lands between 19 and 20, and adding 2 to _0 (2131296278)
   * actually yields the value of _10.
   */
  public static final int accessibility_custom_action_2 = 2131296288;

  public static final int accessibility_custom_action_20 = 2131296289;

  public static final int accessibility_custom_action_21 = 2131296290;

  public static final int accessibility_custom_action_22 = 2131296291;

  public static final int accessibility_custom_action_23 = 2131296292;

  public static final int accessibility_custom_action_24 = 2131296293;

  public static final int accessibility_custom_action_25 = 2131296294;

  public static final int accessibility_custom_action_26 = 2131296295;

  public static final int accessibility_custom_action_27 = 2131296296;

  public static final int accessibility_custom_action_28 = 2131296297;

  public static final int accessibility_custom_action_29 = 2131296298;

  /**
   * As with _2, this field falls after _29 and before _30. Its value 2131296299 is 23 above _0,
   * not 3.
   */
  public static final int accessibility_custom_action_3 = 2131296299;

  public static final int accessibility_custom_action_30 = 2131296300;

  public static final int accessibility_custom_action_31 = 2131296301;

  public static final int accessibility_custom_action_4 = 2131296302;

  public static final int accessibility_custom_action_5 = 2131296303;

  public static final int accessibility_custom_action_6 = 2131296304;

  public static final int accessibility_custom_action_7 = 2131296305;

  public static final int accessibility_custom_action_8 = 2131296306;

  public static final int accessibility_custom_action_9 = 2131296307;

  /**
   * Comes before action_bar because '0' (48) sorts below '_' (95). The jump from 2131296307 to
   * 2131296320 means this run does not continue the accessibility run.
   */
  public static final int action0 = 2131296320;

  public static final int action_bar = 2131296321;

  public static final int action_bar_activity_content = 2131296322;

  public static final int action_bar_container = 2131296323;

  public static final int action_bar_root = 2131296324;

  public static final int action_bar_spinner = 2131296325;

  public static final int action_bar_subtitle = 2131296326;

  public static final int action_bar_title = 2131296327;

  public static final int action_container = 2131296328;

  public static final int action_context_bar = 2131296329;

  public static final int action_divider = 2131296330;

  public static final int action_image = 2131296331;

  public static final int action_menu_divider = 2131296332;

  public static final int action_menu_presenter = 2131296333;

  public static final int action_mode_bar = 2131296334;

  public static final int action_mode_bar_stub = 2131296335;

  public static final int action_mode_close_button = 2131296336;

  public static final int action_text = 2131296337;

  /**
   * Follows action_text because '_' (95) sorts below 's' (115). It is a separate value
   * (2131296338) from every action_ field, not a parent or mask of them.
   */
  public static final int actions = 2131296338;

  public static final int activity_chooser_view_content = 2131296339;

  /**
   * Its value 2131296351 is twelve above actions, another gap that rules out stepping through the
   * file by increments of one.
   */
  public static final int add = 2131296351;

  public static final int advise_container = 2131296357;

  public static final int advise_post_iv = 2131296359;

  public static final int advise_rank_list_view = 2131296360;

  public static final int advise_root_rl = 2131296361;

  public static final int advise_tabLayout = 2131296362;

  public static final int advise_tab_bar_rl = 2131296363;

  public static final int advise_viewPager = 2131296364;

  public static final int alertTitle = 2131296365;

  public static final int arc_layout = 2131296379;

  public static final int article_report = 2131296382;

  public static final int async = 2131296383;

  public static final int auto = 2131296394;

  public static final int aux_empty_view = 2131296395;

  public static final int banner_indicator_container = 2131296412;

  public static final int blocking = 2131296422;

  public static final int bottom = 2131296425;

  public static final int bottom_view = 2131296430;

  public static final int box_edit = 2131296436;

  /**
   * box_hint (2131296440) and lib_box_hint (2131297316) have similar names but distinct values.
   * Using one where the other is expected gives a different key, not the same one.
   */
  public static final int box_hint = 2131296440;

  public static final int btn_back = 2131296458;

  public static final int btn_confirm = 2131296464;

  public static final int btn_folder = 2131296469;

  public static final int btn_one = 2131296472;

  public static final int btn_submit = 2131296477;

  public static final int btn_two = 2131296479;

  public static final int buttonPanel = 2131296484;

  public static final int button_retry = 2131296495;

  public static final int cancel = 2131296501;

  public static final int cancel_action = 2131296502;

  public static final int cancel_button = 2131296504;

  public static final int cb_anonymous = 2131296525;

  public static final int center = 2131296527;

  public static final int check = 2131296538;

  public static final int checkView = 2131296539;

  /**
   * checkbox, checked and check are separate constants (2131296542, 2131296544, 2131296538).
   * Shared name prefixes carry no numeric relation beyond sort order.
   */
  public static final int checkbox = 2131296542;

  public static final int checked = 2131296544;

  public static final int chip = 2131296545;

  public static final int chip_group = 2131296546;

  public static final int chronometer = 2131296553;

  public static final int clear_text = 2131296559;

  public static final int clue_detail_list_view = 2131296563;

  public static final int clue_item_layout = 2131296564;

  public static final int clues_layout = 2131296565;

  public static final int confirm_button = 2131296578;

  public static final int container = 2131296580;

  public static final int content = 2131296585;

  public static final int contentPanel = 2131296586;

  public static final int coordinator = 2131296599;

  public static final int custom = 2131296606;

  public static final int customPanel = 2131296607;

  public static final int cut = 2131296608;

  public static final int date_picker_actions = 2131296611;

  public static final int decor_content_parent = 2131296613;

  public static final int default_activity_button = 2131296614;

  public static final int design_bottom_sheet = 2131296619;

  public static final int design_menu_item_action_area = 2131296620;

  public static final int design_menu_item_action_area_stub = 2131296621;

  public static final int design_menu_item_text = 2131296622;

  public static final int design_navigation_view = 2131296623;

  public static final int dgv_wobble_tag = 2131296635;

  public static final int dialog_account_alert_close = 2131296636;

  public static final int dialog_account_alert_icon = 2131296637;

  public static final int dialog_account_alert_ll = 2131296638;

  public static final int dialog_button = 2131296639;

  public static final int divider = 2131296647;

  public static final int divider_view = 2131296651;

  public static final int download = 2131296656;

  public static final int dropdown_menu = 2131296660;

  public static final int edit_clue = 2131296679;

  public static final int edit_keyword = 2131296680;

  public static final int edit_phone = 2131296681;

  public static final int edit_query = 2131296682;

  public static final int emotionLayout = 2131296686;

  public static final int emotion_editText = 2131296688;

  public static final int emotion_gridView = 2131296689;

  public static final int emotion_root = 2131296690;

  public static final int emotion_tabLayout = 2131296691;

  public static final int emotion_viewPager = 2131296693;

  /**
   * empty_view (2131296698) and lib_empty_view (2131297336) differ, so the two names cannot be
   * swapped for one another.
   */
  public static final int empty_view = 2131296698;

  public static final int end = 2131296700;

  public static final int end_padder = 2131296701;

  public static final int expand_activities_button = 2131296741;

  public static final int expanded_menu = 2131296743;

  public static final int fab_back_view = 2131296745;

  public static final int fab_expand_menu_button = 2131296746;

  public static final int face_view = 2131296747;

  public static final int fade = 2131296748;

  public static final int fill = 2131296762;

  public static final int filled = 2131296765;

  public static final int filter_chip = 2131296766;

  public static final int fixed = 2131296770;

  public static final int fl_clue_reply_head_layout = 2131296773;

  public static final int forever = 2131296783;

  public static final int gallary_bottom_layout = 2131296797;

  public static final int ghost_view = 2131296800;

  public static final int ghost_view_holder = 2131296801;

  public static final int glide_custom_view_target_tag = 2131296816;

  public static final int gone = 2131296821;

  public static final int grid_clue_media = 2131296823;

  public static final int group_divider = 2131296827;

  public static final int hint = 2131296854;

  public static final int home = 2131296859;

  public static final int horizontal = 2131296863;

  public static final int hv_function = 2131296867;

  public static final int icon = 2131296870;

  public static final int icon_group = 2131296874;

  public static final int image = 2131296883;

  public static final int imagePickView = 2131296889;

  public static final int imageView_emotion = 2131296905;

  public static final int imageView_gif = 2131296906;

  public static final int imageView_hint = 2131296907;

  public static final int imageView_hint_btn = 2131296908;

  public static final int imageView_icon = 2131296909;

  public static final int imageView_switch = 2131296920;

  public static final int image_audio_icon = 2131296928;

  /**
   * The six image_ratio_ fields hold the consecutive values 2131296931 to 2131296936, ordered by
   * name: five_two, large, none, normal, one_one, two_one. Comparing these values orders them by
   * name only. No ratio can be computed from them.
   */
  public static final int image_ratio_five_two = 2131296931;

  public static final int image_ratio_large = 2131296932;

  public static final int image_ratio_none = 2131296933;

  public static final int image_ratio_normal = 2131296934;

  public static final int image_ratio_one_one = 2131296935;

  public static final int image_ratio_two_one = 2131296936;

  public static final int img_back = 2131296949;

  public static final int img_loading = 2131296971;

  public static final int img_msg = 2131296980;

  public static final int img_title_back = 2131297012;

  public static final int info = 2131297023;

  /**
   * invisible (2131297029), gone (2131296821) and visible (2131298595) lie far apart because they
   * sort far apart by name. Their relative sizes say nothing beyond that.
   */
  public static final int invisible = 2131297029;

  public static final int italic = 2131297039;

  public static final int item_bg = 2131297043;

  public static final int item_click_support = 2131297046;

  public static final int item_media_del = 2131297068;

  public static final int item_media_img = 2131297069;

  public static final int item_media_state = 2131297070;

  public static final int item_touch_helper_previous_elevation = 2131297087;

  public static final int iv_advise_rank_red = 2131297093;

  public static final int iv_advise_rule = 2131297094;

  public static final int iv_article_report = 2131297096;

  public static final int iv_back = 2131297098;

  public static final int iv_blur = 2131297099;

  public static final int iv_check = 2131297101;

  public static final int iv_choose = 2131297102;

  public static final int iv_circle = 2131297103;

  public static final int iv_clue_action = 2131297106;

  public static final int iv_clue_head = 2131297107;

  public static final int iv_clue_new_reply = 2131297108;

  /**
   * Declared after iv_clue_new_reply, yet its value 2131297105 lies between iv_circle (2131297103)
   * and iv_clue_action (2131297106). That matches name order, since "close" sorts before "clue".
   * Each value comes from its own literal, so where a line sits in the file does not change it.
   */
  public static final int iv_close = 2131297105;

  public static final int iv_delete = 2131297112;

  public static final int iv_dingding = 2131297114;

  public static final int iv_disclose = 2131297115;

  public static final int iv_emotion = 2131297122;

  public static final int iv_face = 2131297123;

  public static final int iv_floating = 2131297125;

  public static final int iv_icon = 2131297141;

  public static final int iv_image = 2131297142;

  public static final int iv_location_icon = 2131297151;

  public static final int iv_night_switch = 2131297154;

  public static final int iv_play = 2131297160;

  public static final int iv_poster_image = 2131297161;

  /**
   * iv_qq (2131297163) and iv_share_qq (2131297177) are different constants. Matching the shorter
   * names does not match the share_ variants.
   */
  public static final int iv_qq = 2131297163;

  public static final int iv_qzone = 2131297164;

  public static final int iv_rank_enter = 2131297165;

  public static final int iv_rank_head = 2131297166;

  /**
   * The nine iv_share_ fields take the consecutive values 2131297173 to 2131297181 in name order.
   * The nine tv_share_ fields follow the same names at 2131298379 to 2131298387, so each tv_share_
   * value is exactly 1206 above its iv_share_ partner. For example, 2131298383 - 2131297177 = 1206
   * for the qq pair.
   */
  public static final int iv_share_circle = 2131297173;

  public static final int iv_share_copy_link = 2131297174;

  public static final int iv_share_dingding = 2131297175;

  public static final int iv_share_post_share = 2131297176;

  public static final int iv_share_qq = 2131297177;

  public static final int iv_share_qzone = 2131297178;

  public static final int iv_share_screen_shot = 2131297179;

  public static final int iv_share_wechat = 2131297180;

  public static final int iv_share_weibo = 2131297181;

  public static final int iv_wechat = 2131297207;

  public static final int iv_weibo = 2131297208;

  public static final int labeled = 2131297238;

  public static final int largeLabel = 2131297239;

  public static final int layout_background = 2131297247;

  public static final int layout_bottom = 2131297250;

  public static final int layout_content = 2131297257;

  public static final int layout_control = 2131297258;

  public static final int layout_image_video = 2131297265;

  public static final int layout_name_icon = 2131297272;

  public static final int layout_title = 2131297296;

  public static final int left = 2131297308;

  /**
   * From this field through lib_video_speed_btn, the lib_ names hold one unbroken run of values,
   * 2131297311 to 2131297407, each one greater than the last. Inserting a new lib_ name in sort
   * order would shift this run if the values were regenerated, and callers compiled against the
   * old numbers would keep the old ones.
   */
  public static final int lib_about_web_view = 2131297311;

  public static final int lib_ad_remain_time = 2131297312;

  public static final int lib_ad_view = 2131297313;

  public static final int lib_aux_empty_view = 2131297314;

  public static final int lib_bottom_img = 2131297315;

  public static final int lib_box_hint = 2131297316;

  public static final int lib_btn_alert_later = 2131297317;

  public static final int lib_btn_cancel = 2131297318;

  public static final int lib_btn_container = 2131297319;

  public static final int lib_btn_upgrade = 2131297320;

  public static final int lib_button_cancel = 2131297321;

  public static final int lib_button_confirm = 2131297322;

  public static final int lib_button_layout = 2131297323;

  public static final int lib_content_img = 2131297324;

  public static final int lib_content_no_title = 2131297325;

  public static final int lib_content_stub = 2131297326;

  public static final int lib_content_stub_holder = 2131297327;

  public static final int lib_content_title = 2131297328;

  public static final int lib_content_value = 2131297329;

  public static final int lib_date_time_layout = 2131297330;

  public static final int lib_dialog_button = 2131297331;

  public static final int lib_dialog_close_icon = 2131297332;

  public static final int lib_dialog_content = 2131297333;

  public static final int lib_dialog_title = 2131297334;

  public static final int lib_down_progress_bar = 2131297335;

  public static final int lib_empty_view = 2131297336;

  /**
   * Although named controller, this field (2131297337) sits directly before the
   * lib_exo_video_player_ run. That run continues one step at a time to
   * lib_exo_video_player_video_title at 2131297356, because "controller" sorts before "player".
   */
  public static final int lib_exo_video_controller_container = 2131297337;

  public static final int lib_exo_video_player_confirm_ok_btn = 2131297338;

  public static final int lib_exo_video_player_container = 2131297339;

  public static final int lib_exo_video_player_controller_mask = 2131297340;

  public static final int lib_exo_video_player_current = 2131297341;

  public static final int lib_exo_video_player_error_desc = 2131297342;

  public static final int lib_exo_video_player_fullscreen = 2131297343;

  public static final int lib_exo_video_player_layout_bottom = 2131297344;

  public static final int lib_exo_video_player_layout_middle = 2131297345;

  public static final int lib_exo_video_player_layout_top = 2131297346;

  public static final int lib_exo_video_player_loading = 2131297347;

  public static final int lib_exo_video_player_mask = 2131297348;

  public static final int lib_exo_video_player_mute_btn = 2131297349;

  public static final int lib_exo_video_player_progress = 2131297350;

  public static final int lib_exo_video_player_start = 2131297351;

  public static final int lib_exo_video_player_surface_container = 2131297352;

  public static final int lib_exo_video_player_surface_container_bg = 2131297353;

  public static final int lib_exo_video_player_total = 2131297354;

  public static final int lib_exo_video_player_video_back = 2131297355;

  public static final int lib_exo_video_player_video_title = 2131297356;

  public static final int lib_go_main_btn = 2131297357;

  public static final int lib_go_robot_btn = 2131297358;

  public static final int lib_guide_vpager = 2131297359;

  public static final int lib_guider = 2131297360;

  public static final int lib_imageView_yes = 2131297361;

  public static final int lib_img_back = 2131297362;

  public static final int lib_img_item_left = 2131297363;

  public static final int lib_img_item_right = 2131297364;

  public static final int lib_item_layout = 2131297365;

  public static final int lib_item_text = 2131297366;

  public static final int lib_layout_all = 2131297367;

  public static final int lib_layout_background = 2131297368;

  public static final int lib_layout_no_title = 2131297369;

  public static final int lib_layout_user = 2131297370;

  public static final int lib_layout_with_title = 2131297371;

  public static final int lib_list_items = 2131297372;

  /**
   * lib_my_toolbar (2131297373) and my_toolbar (2131297666) are unrelated values despite the
   * shared suffix, as are lib_my_toolbar_in_empty and my_toolbar_in_empty.
   */
  public static final int lib_my_toolbar = 2131297373;

  public static final int lib_my_toolbar_in_empty = 2131297374;

  public static final int lib_no_network_view = 2131297375;

  public static final int lib_np_numberpicker_input = 2131297376;

  public static final int lib_num_picker_day = 2131297377;

  public static final int lib_num_picker_month = 2131297378;

  public static final int lib_num_picker_year = 2131297379;

  public static final int lib_progress = 2131297380;

  public static final int lib_progressWheel = 2131297381;

  public static final int lib_progress_dsc = 2131297382;

  public static final int lib_recycler_view = 2131297383;

  public static final int lib_skip_ad = 2131297384;

  public static final int lib_speed_layout = 2131297385;

  public static final int lib_splash_layout = 2131297386;

  public static final int lib_swipe_layout = 2131297387;

  public static final int lib_tab_icon = 2131297388;

  public static final int lib_tab_name = 2131297389;

  public static final int lib_tab_num_image = 2131297390;

  public static final int lib_tab_num_text = 2131297391;

  public static final int lib_textView_click_load_more = 2131297392;

  public static final int lib_textView_description = 2131297393;

  public static final int lib_textView_hint = 2131297394;

  public static final int lib_textView_myTitle = 2131297395;

  public static final int lib_title_bg = 2131297396;

  public static final int lib_txt_percent = 2131297397;

  public static final int lib_txt_speed = 2131297398;

  public static final int lib_video_controller_bottom_container = 2131297399;

  public static final int lib_video_controller_left_container = 2131297400;

  public static final int lib_video_controller_mid_container = 2131297401;

  public static final int lib_video_controller_right_container = 2131297402;

  public static final int lib_video_controller_top_container = 2131297403;

  public static final int lib_video_lock_btn = 2131297404;

  public static final int lib_video_mute_btn = 2131297405;

  public static final int lib_video_player_mini_progress = 2131297406;

  public static final int lib_video_speed_btn = 2131297407;

  public static final int line = 2131297409;

  /**
   * line1 and line3 hold adjacent values, 2131297410 and 2131297411. The digits in the names do
   * not predict the values, so line1 + 2 gives the value of list_item's neighbour region, not
   * line3.
   */
  public static final int line1 = 2131297410;

  public static final int line3 = 2131297411;

  public static final int list = 2131297422;

  public static final int listMode = 2131297423;

  public static final int list_item = 2131297425;

  public static final int ll_bottom = 2131297471;

  public static final int ll_bottom_layout = 2131297472;

  public static final int ll_clue_reply_layout = 2131297474;

  public static final int ll_disclose = 2131297479;

  public static final int ll_indicator = 2131297494;

  public static final int ll_night_switch = 2131297508;

  public static final int ll_root = 2131297512;

  public static final int ll_syn = 2131297518;

  public static final int masked = 2131297546;

  public static final int media_actions = 2131297549;

  public static final int media_folder_arrow = 2131297550;

  public static final int media_folder_count = 2131297551;

  public static final int media_folder_img = 2131297552;

  public static final int media_folder_name = 2131297553;

  public static final int media_item_duration = 2131297555;

  public static final int media_item_duration_layout = 2131297556;

  public static final int media_item_gif = 2131297557;

  public static final int media_item_img = 2131297558;

  public static final int media_item_size = 2131297559;

  public static final int message = 2131297563;

  public static final int mini = 2131297565;

  public static final int month_grid = 2131297567;

  public static final int month_navigation_bar = 2131297568;

  public static final int month_navigation_fragment_toggle = 2131297569;

  public static final int month_navigation_next = 2131297570;

  public static final int month_navigation_previous = 2131297571;

  public static final int month_title = 2131297572;

  /**
   * The eight mtrl_calendar_ fields hold 2131297633 to 2131297640 in name order. The mtrl_picker_
   * fields further down hold 2131297644 to 2131297652, with mtrl_card and mtrl_child values in the
   * gap between them.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131297633;

  public static final int mtrl_calendar_days_of_week = 2131297634;

  public static final int mtrl_calendar_frame = 2131297635;

  public static final int mtrl_calendar_main_pane = 2131297636;

  public static final int mtrl_calendar_months = 2131297637;

  public static final int mtrl_calendar_selection_frame = 2131297638;

  public static final int mtrl_calendar_text_input_frame = 2131297639;

  public static final int mtrl_calendar_year_selector_frame = 2131297640;

  public static final int mtrl_card_checked_layer_id = 2131297641;

  public static final int mtrl_child_content_container = 2131297642;

  public static final int mtrl_internal_children_alpha_tag = 2131297643;

  public static final int mtrl_picker_fullscreen = 2131297644;

  public static final int mtrl_picker_header = 2131297645;

  public static final int mtrl_picker_header_selection_text = 2131297646;

  public static final int mtrl_picker_header_title_and_selection = 2131297647;

  public static final int mtrl_picker_header_toggle = 2131297648;

  public static final int mtrl_picker_text_input_date = 2131297649;

  public static final int mtrl_picker_text_input_range_end = 2131297650;

  public static final int mtrl_picker_text_input_range_start = 2131297651;

  public static final int mtrl_picker_title_text = 2131297652;

  public static final int multiply = 2131297654;

  public static final int my_toolbar = 2131297666;

  public static final int my_toolbar_in_empty = 2131297667;

  public static final int mzbanner_vp = 2131297669;

  public static final int navigation_header_container = 2131297672;

  public static final int news_item_root = 2131297686;

  public static final int no_network_view = 2131297697;

  public static final int none = 2131297698;

  public static final int normal = 2131297699;

  public static final int notification_background = 2131297703;

  public static final int notification_main_column = 2131297704;

  public static final int notification_main_column_container = 2131297705;

  public static final int np_decrement = 2131297706;

  public static final int np_increment = 2131297707;

  /**
   * off (2131297716) and on (2131297722) are six apart only because of the names sorted between
   * them. Neither value encodes a flag or a bit.
   */
  public static final int off = 2131297716;

  public static final int on = 2131297722;

  public static final int outline = 2131297728;

  public static final int packed = 2131297729;

  public static final int pageNumber = 2131297730;

  public static final int pager = 2131297732;

  public static final int parallax = 2131297733;

  public static final int parent = 2131297734;

  public static final int parentPanel = 2131297735;

  public static final int parent_matrix = 2131297739;

  public static final int password_toggle = 2131297741;

  public static final int percent = 2131297743;

  public static final int pin = 2131297747;

  public static final int preCheckView = 2131297761;

  public static final int prePhotoView = 2131297762;

  public static final int preViewpager = 2131297763;

  public static final int pre_txt_index = 2131297764;

  public static final int pre_video_play = 2131297765;

  public static final int progress = 2131297769;

  public static final int progressBar = 2131297770;

  public static final int progressWheel = 2131297772;

  public static final int progress_circular = 2131297773;

  public static final int progress_dsc = 2131297774;

  public static final int progress_horizontal = 2131297775;

  public static final int radio = 2131297795;

  public static final int rectangle = 2131297797;

  /**
   * recyclerView (2131297801) and recycler_view (2131297810) are two separate constants whose
   * names differ only in style. Each is its own key, so code must use the exact name it was
   * written against.
   */
  public static final int recyclerView = 2131297801;

  public static final int recycler_view = 2131297810;

  public static final int relativeLayout_emotionTab = 2131297820;

  public static final int right = 2131297835;

  public static final int right_icon = 2131297838;

  public static final int right_side = 2131297839;

  public static final int rl_advise_location = 2131297842;

  public static final int rl_clue_top_layout = 2131297845;

  public static final int rl_item = 2131297850;

  public static final int rl_rank_header = 2131297854;

  public static final int rl_rank_layout = 2131297855;

  public static final int rl_rank_no_layout = 2131297856;

  public static final int rl_root = 2131297857;

  public static final int rl_share = 2131297858;

  public static final int rl_share_wraper = 2131297859;

  public static final int rootLayout = 2131297876;

  public static final int rounded = 2131297883;

  public static final int rv_rank_title = 2131297887;

  public static final int save_non_transition_alpha = 2131297891;

  public static final int save_overlay_view = 2131297892;

  public static final int scale = 2131297897;

  public static final int screen = 2131297899;

  public static final int scrollIndicatorDown = 2131297901;

  public static final int scrollIndicatorUp = 2131297902;

  /**
   * The same split holds for scrollView (2131297903) and scroll_view (2131297906): two keys, not
   * aliases.
   */
  public static final int scrollView = 2131297903;

  public static final int scroll_view = 2131297906;

  public static final int scrollable = 2131297907;

  public static final int scrollview_share = 2131297908;

  public static final int search_badge = 2131297910;

  public static final int search_bar = 2131297911;

  public static final int search_button = 2131297913;

  public static final int search_close_btn = 2131297914;

  public static final int search_edit_frame = 2131297915;

  public static final int search_go_btn = 2131297916;

  public static final int search_mag_icon = 2131297917;

  public static final int search_plate = 2131297918;

  public static final int search_src_text = 2131297919;

  public static final int search_voice_btn = 2131297920;

  public static final int seekbar_progress = 2131297924;

  public static final int select_dialog_listview = 2131297925;

  public static final int selected = 2131297926;

  /**
   * The share_ run covers 2131297935 to 2131297945, eleven values, because share_layout and
   * share_layout_scroll sort inside it. Offsets therefore differ from the iv_share_ run: share_qq
   * minus share_circle is 6, while iv_share_qq minus iv_share_circle is 4. Mapping between the
   * families needs an explicit table.
   */
  public static final int share_circle = 2131297935;

  public static final int share_copy_link = 2131297936;

  public static final int share_dingding = 2131297937;

  public static final int share_layout = 2131297938;

  public static final int share_layout_scroll = 2131297939;

  public static final int share_post_share = 2131297940;

  public static final int share_qq = 2131297941;

  public static final int share_qzone = 2131297942;

  public static final int share_screen_shot = 2131297943;

  public static final int share_wechat = 2131297944;

  public static final int share_weibo = 2131297945;

  public static final int shortcut = 2131297946;

  public static final int slide = 2131297960;

  public static final int smallLabel = 2131297962;

  public static final int snackbar_action = 2131297965;

  public static final int snackbar_text = 2131297966;

  public static final int spacer = 2131297973;

  public static final int split_action_bar = 2131297977;

  public static final int spread = 2131297978;

  public static final int spread_inside = 2131297979;

  public static final int src_atop = 2131297980;

  public static final int src_in = 2131297981;

  public static final int src_over = 2131297982;

  public static final int start = 2131297993;

  public static final int status_bar_latest_event_content = 2131297995;

  public static final int status_bar_view = 2131297996;

  public static final int stretch = 2131297998;

  public static final int strip = 2131297999;

  public static final int submenuarrow = 2131298010;

  public static final int submit_area = 2131298012;

  public static final int superRecyclerView = 2131298025;

  public static final int swipe_layout = 2131298030;

  public static final int tabLayout_emotionGroup = 2131298034;

  public static final int tabMode = 2131298036;

  /**
   * The nine tag_ fields hold the consecutive values 2131298056 to 2131298064 in name order. Each
   * is a distinct int, so using two of them as keys never collides.
   */
  public static final int tag_accessibility_actions = 2131298056;

  public static final int tag_accessibility_clickable_spans = 2131298057;

  public static final int tag_accessibility_heading = 2131298058;

  public static final int tag_accessibility_pane_title = 2131298059;

  public static final int tag_mediaitem_state_cache = 2131298060;

  public static final int tag_screen_reader_focusable = 2131298061;

  public static final int tag_transition_group = 2131298062;

  public static final int tag_unhandled_key_event_manager = 2131298063;

  public static final int tag_unhandled_key_listeners = 2131298064;

  public static final int test_checkbox_android_button_tint = 2131298066;

  public static final int test_checkbox_app_button_tint = 2131298067;

  /**
   * text (2131298068) and text2 (2131298069) are adjacent because "text" is a prefix of "text2".
   * The textView_ and text_ fields that follow sort after them by the characters 'V' and '_'.
   */
  public static final int text = 2131298068;

  public static final int text2 = 2131298069;

  public static final int textSpacerNoButtons = 2131298073;

  public static final int textSpacerNoTitle = 2131298074;

  public static final int textView_click_load_more = 2131298083;

  public static final int textView_emotion = 2131298091;

  public static final int textView_emotionTab = 2131298092;

  public static final int textView_hint = 2131298099;

  public static final int textView_name = 2131298108;

  public static final int textView_send = 2131298122;

  public static final int text_font = 2131298137;

  public static final int text_input_end_icon = 2131298138;

  public static final int text_input_start_icon = 2131298139;

  public static final int textinput_counter = 2131298145;

  public static final int textinput_error = 2131298146;

  public static final int textinput_helper_text = 2131298147;

  public static final int thumb_image_view = 2131298160;

  public static final int time = 2131298165;

  public static final int title = 2131298174;

  public static final int titleDividerNoCustom = 2131298175;

  public static final int title_template = 2131298184;

  public static final int toolbar = 2131298193;

  public static final int top = 2131298200;

  public static final int topPanel = 2131298201;

  public static final int touch_outside = 2131298216;

  /**
   * The five transition_ fields run consecutively from 2131298217 to 2131298221 in name order.
   */
  public static final int transition_current_scene = 2131298217;

  public static final int transition_layout_save = 2131298218;

  public static final int transition_position = 2131298219;

  public static final int transition_scene_layoutid_cache = 2131298220;

  public static final int transition_transform = 2131298221;

  public static final int tv_address = 2131298228;

  public static final int tv_advise_location = 2131298229;

  public static final int tv_advise_rank_name = 2131298230;

  public static final int tv_advise_reply_times = 2131298231;

  public static final int tv_article_report = 2131298234;

  public static final int tv_back = 2131298238;

  public static final int tv_cancel = 2131298239;

  public static final int tv_circle = 2131298241;

  public static final int tv_clue_associated_article = 2131298243;

  public static final int tv_clue_content = 2131298244;

  public static final int tv_clue_date = 2131298245;

  public static final int tv_clue_location = 2131298246;

  public static final int tv_clue_location_visible = 2131298247;

  public static final int tv_clue_name = 2131298248;

  public static final int tv_clue_name_visible = 2131298249;

  public static final int tv_clue_processing = 2131298250;

  public static final int tv_clue_reply_content = 2131298251;

  public static final int tv_clue_reply_date = 2131298252;

  public static final int tv_confirm = 2131298260;

  public static final int tv_content = 2131298261;

  public static final int tv_count = 2131298262;

  public static final int tv_dingding = 2131298266;

  public static final int tv_disclose = 2131298267;

  public static final int tv_emotion = 2131298280;

  public static final int tv_name = 2131298332;

  public static final int tv_night_switch = 2131298337;

  public static final int tv_ok = 2131298341;

  public static final int tv_private = 2131298345;

  public static final int tv_public = 2131298347;

  public static final int tv_qq = 2131298349;

  public static final int tv_qzone = 2131298350;

  public static final int tv_rank_no = 2131298351;

  public static final int tv_reply_name = 2131298356;

  public static final int tv_reply_title = 2131298357;

  /**
   * Pairs with the iv_share_ run above. It keeps the same nine names in the same order, so for any
   * name the difference from iv_share_ stays 1206. For example, tv_share_weibo 2131298387 minus
   * iv_share_weibo 2131297181 gives 1206.
   */
  public static final int tv_share_circle = 2131298379;

  public static final int tv_share_copy_link = 2131298380;

  public static final int tv_share_dingding = 2131298381;

  public static final int tv_share_post_share = 2131298382;

  public static final int tv_share_qq = 2131298383;

  public static final int tv_share_qzone = 2131298384;

  public static final int tv_share_screen_shot = 2131298385;

  public static final int tv_share_wechat = 2131298386;

  public static final int tv_share_weibo = 2131298387;

  public static final int tv_time_left = 2131298401;

  public static final int tv_time_right = 2131298402;

  public static final int tv_title = 2131298403;

  public static final int tv_wechat = 2131298417;

  public static final int tv_weibo = 2131298418;

  public static final int txt_content_size = 2131298432;

  public static final int txt_privacy_content = 2131298454;

  public static final int txt_privacy_title = 2131298455;

  public static final int txt_title = 2131298474;

  /**
   * unchecked (2131298483) is far from checked (2131296544) because of where the names sort.
   * Neither value can be derived from the other.
   */
  public static final int unchecked = 2131298483;

  public static final int uniform = 2131298484;

  public static final int unlabeled = 2131298485;

  public static final int up = 2131298486;

  public static final int use_height = 2131298488;

  public static final int use_padding_top = 2131298489;

  public static final int v_clue_divider = 2131298497;

  public static final int vertical = 2131298501;

  public static final int videoPickView = 2131298503;

  public static final int video_play_view = 2131298530;

  public static final int video_preview = 2131298533;

  public static final int video_view = 2131298546;

  public static final int viewPager = 2131298548;

  public static final int viewPager_emotionGroup = 2131298549;

  public static final int view_divider = 2131298561;

  public static final int view_index = 2131298576;

  public static final int view_offset_helper = 2131298581;

  /**
   * As with gone and invisible, this value (2131298595) reflects only the name's sort position.
   */
  public static final int visible = 2131298595;

  public static final int wrap = 2131298653;

  /**
   * Holds the largest value in the class, 2131298654. Every value here lies between 2131296257 and
   * this one, well below Integer.MAX_VALUE (2147483647), so all are positive and compare without
   * sign problems. Two fields given the same value would be rejected as duplicate case labels in a
   * switch that uses both.
   */
  public static final int wrap_content = 2131298654;
}
