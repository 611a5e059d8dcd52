package cn.pelnevik.www.covermedia;

/**
 * Each constant is an Android resource ID for a dimen entry, not a size. The ID packs three fields
 * as 0xPPTTEEEE: package byte 0x7f, type byte 0x07, and a 16-bit entry index. Every dimen here
 * shares the 0x07 type byte, and other resource types in the same package use other type bytes.
 * Each field is a static final int set to a constant expression, so javac copies the number into
 * every class that reads it. A changed value here only reaches code that is compiled again against
 * this class.
 */
public final class R$dimen {

  /**
   * The IDs run in name order with no gaps, starting at entry 0x0000. Names are ordered by
   * character code, so uppercase names such as L, M, S, XL, XS and XXS come before every lowercase
   * name. If a name is added or removed and the IDs are assigned the same way, every later ID
   * moves by one.
   */
  public static final int L = 0x7f070000;
  public static final int M = 0x7f070001;
  public static final int S = 0x7f070002;
  /**
   * Names compare character by character, so XL sorts before XS ('L' < 'S'), and XS sorts before
   * XXS ('S' < 'X'). The order does not follow size.
   */
  public static final int XL = 0x7f070003;
  public static final int XS = 0x7f070004;
  public static final int XXS = 0x7f070005;
  /**
   * Groups with the prefixes abc_, design_, mtrl_, cast_ and mr_ share the same 0x7f package and
   * 0x07 type as the other names here. They follow the same name order, so their IDs shift too
   * when any name sorts in ahead of them.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070006;
  public static final int abc_action_bar_content_inset_with_nav = 0x7f070007;
  public static final int abc_action_bar_default_height_material = 0x7f070008;
  public static final int abc_action_bar_default_padding_end_material = 0x7f070009;
  public static final int abc_action_bar_default_padding_start_material = 0x7f07000a;
  public static final int abc_action_bar_elevation_material = 0x7f07000b;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000c;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000d;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000e;
  public static final int abc_action_bar_stacked_max_height = 0x7f07000f;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f070010;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070011;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070012;
  public static final int abc_action_button_min_height_material = 0x7f070013;
  public static final int abc_action_button_min_width_material = 0x7f070014;
  public static final int abc_action_button_min_width_overflow_material = 0x7f070015;
  public static final int abc_alert_dialog_button_bar_height = 0x7f070016;
  public static final int abc_alert_dialog_button_dimen = 0x7f070017;
  public static final int abc_button_inset_horizontal_material = 0x7f070018;
  public static final int abc_button_inset_vertical_material = 0x7f070019;
  public static final int abc_button_padding_horizontal_material = 0x7f07001a;
  public static final int abc_button_padding_vertical_material = 0x7f07001b;
  public static final int abc_cascading_menus_min_smallest_width = 0x7f07001c;
  public static final int abc_config_prefDialogWidth = 0x7f07001d;
  public static final int abc_control_corner_material = 0x7f07001e;
  public static final int abc_control_inset_material = 0x7f07001f;
  public static final int abc_control_padding_material = 0x7f070020;
  public static final int abc_dialog_corner_radius_material = 0x7f070021;
  public static final int abc_dialog_fixed_height_major = 0x7f070022;
  public static final int abc_dialog_fixed_height_minor = 0x7f070023;
  public static final int abc_dialog_fixed_width_major = 0x7f070024;
  public static final int abc_dialog_fixed_width_minor = 0x7f070025;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070026;
  public static final int abc_dialog_list_padding_top_no_title = 0x7f070027;
  public static final int abc_dialog_min_width_major = 0x7f070028;
  public static final int abc_dialog_min_width_minor = 0x7f070029;
  public static final int abc_dialog_padding_material = 0x7f07002a;
  public static final int abc_dialog_padding_top_material = 0x7f07002b;
  public static final int abc_dialog_title_divider_material = 0x7f07002c;
  /**
   * This ID, 0x7f07002d, differs from disabled_alpha_material_dark below (0x7f0700d9). The two
   * names are separate entries and do not stand in for each other.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f07002d;
  public static final int abc_disabled_alpha_material_light = 0x7f07002e;
  public static final int abc_dropdownitem_icon_width = 0x7f07002f;
  public static final int abc_dropdownitem_text_padding_left = 0x7f070030;
  public static final int abc_dropdownitem_text_padding_right = 0x7f070031;
  public static final int abc_edit_text_inset_bottom_material = 0x7f070032;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f070033;
  public static final int abc_edit_text_inset_top_material = 0x7f070034;
  public static final int abc_floating_window_z = 0x7f070035;
  public static final int abc_list_item_height_large_material = 0x7f070036;
  public static final int abc_list_item_height_material = 0x7f070037;
  public static final int abc_list_item_height_small_material = 0x7f070038;
  public static final int abc_list_item_padding_horizontal_material = 0x7f070039;
  public static final int abc_panel_menu_list_width = 0x7f07003a;
  public static final int abc_progress_bar_height_material = 0x7f07003b;
  public static final int abc_search_view_preferred_height = 0x7f07003c;
  public static final int abc_search_view_preferred_width = 0x7f07003d;
  public static final int abc_seekbar_track_background_height_material = 0x7f07003e;
  public static final int abc_seekbar_track_progress_height_material = 0x7f07003f;
  public static final int abc_select_dialog_padding_start_material = 0x7f070040;
  public static final int abc_switch_padding = 0x7f070041;
  public static final int abc_text_size_body_1_material = 0x7f070042;
  public static final int abc_text_size_body_2_material = 0x7f070043;
  public static final int abc_text_size_button_material = 0x7f070044;
  public static final int abc_text_size_caption_material = 0x7f070045;
  public static final int abc_text_size_display_1_material = 0x7f070046;
  public static final int abc_text_size_display_2_material = 0x7f070047;
  public static final int abc_text_size_display_3_material = 0x7f070048;
  public static final int abc_text_size_display_4_material = 0x7f070049;
  public static final int abc_text_size_headline_material = 0x7f07004a;
  public static final int abc_text_size_large_material = 0x7f07004b;
  public static final int abc_text_size_medium_material = 0x7f07004c;
  public static final int abc_text_size_menu_header_material = 0x7f07004d;
  public static final int abc_text_size_menu_material = 0x7f07004e;
  public static final int abc_text_size_small_material = 0x7f07004f;
  public static final int abc_text_size_subhead_material = 0x7f070050;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070051;
  public static final int abc_text_size_title_material = 0x7f070052;
  public static final int abc_text_size_title_material_toolbar = 0x7f070053;
  /**
   * This entry and abc_action_bar_default_height_material (0x7f070008) are separate IDs, despite
   * the shared suffix. Changing one leaves the other as it is.
   */
  public static final int action_bar_default_height_material = 0x7f070054;
  public static final int action_bar_size = 0x7f070055;
  public static final int activity_horizontal_margin = 0x7f070056;
  public static final int activity_vertical_margin = 0x7f070057;
  public static final int advise_page_title_height = 0x7f070058;
  public static final int appcompat_dialog_background_inset = 0x7f070059;
  public static final int article_report_tip_divider = 0x7f07005a;
  public static final int bottom_height = 0x7f07005b;
  public static final int box_news_padding = 0x7f07005c;
  public static final int broadcast_divider_height = 0x7f07005d;
  public static final int cardview_compat_inset_shadow = 0x7f07005e;
  public static final int cardview_default_elevation = 0x7f07005f;
  public static final int cardview_default_radius = 0x7f070060;
  public static final int cast_expanded_controller_ad_background_layout_height = 0x7f070061;
  public static final int cast_expanded_controller_ad_background_layout_width = 0x7f070062;
  public static final int cast_expanded_controller_ad_layout_height = 0x7f070063;
  public static final int cast_expanded_controller_ad_layout_width = 0x7f070064;
  public static final int cast_expanded_controller_control_button_margin = 0x7f070065;
  public static final int cast_expanded_controller_control_toolbar_min_height = 0x7f070066;
  public static final int cast_expanded_controller_margin_between_seek_bar_and_control_buttons = 0x7f070067;
  public static final int cast_expanded_controller_margin_between_status_text_and_seek_bar = 0x7f070068;
  public static final int cast_expanded_controller_seekbar_disabled_alpha = 0x7f070069;
  public static final int cast_intro_overlay_button_margin_bottom = 0x7f07006a;
  public static final int cast_intro_overlay_focus_radius = 0x7f07006b;
  public static final int cast_intro_overlay_title_margin_top = 0x7f07006c;
  public static final int cast_libraries_material_featurehighlight_center_horizontal_offset = 0x7f07006d;
  public static final int cast_libraries_material_featurehighlight_center_threshold = 0x7f07006e;
  public static final int cast_libraries_material_featurehighlight_inner_margin = 0x7f07006f;
  public static final int cast_libraries_material_featurehighlight_inner_radius = 0x7f070070;
  public static final int cast_libraries_material_featurehighlight_outer_padding = 0x7f070071;
  public static final int cast_libraries_material_featurehighlight_text_body_size = 0x7f070072;
  public static final int cast_libraries_material_featurehighlight_text_header_size = 0x7f070073;
  public static final int cast_libraries_material_featurehighlight_text_horizontal_margin = 0x7f070074;
  public static final int cast_libraries_material_featurehighlight_text_horizontal_offset = 0x7f070075;
  public static final int cast_libraries_material_featurehighlight_text_max_width = 0x7f070076;
  public static final int cast_libraries_material_featurehighlight_text_vertical_space = 0x7f070077;
  public static final int cast_mini_controller_control_button_margin = 0x7f070078;
  public static final int cast_mini_controller_icon_height = 0x7f070079;
  public static final int cast_mini_controller_icon_width = 0x7f07007a;
  public static final int cast_notification_image_size = 0x7f07007b;
  public static final int cast_tracks_chooser_dialog_no_message_text_size = 0x7f07007c;
  public static final int cast_tracks_chooser_dialog_row_text_size = 0x7f07007d;
  public static final int choose_role_between_submit_skip = 0x7f07007e;
  public static final int clue_elevation_size = 0x7f07007f;
  public static final int com_gallary_cur_page_font_size = 0x7f070080;
  public static final int com_gallary_total_page_font_size = 0x7f070081;
  public static final int com_generic_shadow_pop_item_height = 0x7f070082;
  public static final int com_generic_shadow_pop_item_margin = 0x7f070083;
  public static final int comment_height = 0x7f070084;
  /**
   * The compat_ button and corner entries are separate IDs from their abc_ counterparts above. For
   * example, compat_control_corner_material is 0x7f070089 while abc_control_corner_material is
   * 0x7f07001e.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070085;
  public static final int compat_button_inset_vertical_material = 0x7f070086;
  public static final int compat_button_padding_horizontal_material = 0x7f070087;
  public static final int compat_button_padding_vertical_material = 0x7f070088;
  public static final int compat_control_corner_material = 0x7f070089;
  public static final int compat_notification_large_icon_max_height = 0x7f07008a;
  public static final int compat_notification_large_icon_max_width = 0x7f07008b;
  public static final int crop_bar_height = 0x7f07008c;
  public static final int ctrl_video_bottom_padding = 0x7f07008d;
  public static final int daily_clip_image_height = 0x7f07008e;
  public static final int daily_clip_image_width = 0x7f07008f;
  public static final int daily_font_size = 0x7f070090;
  public static final int daily_image_clip_left_height = 0x7f070091;
  public static final int daily_image_clip_left_width = 0x7f070092;
  public static final int daily_image_clip_right_height = 0x7f070093;
  public static final int def_height = 0x7f070094;
  public static final int default_collapsed_image_size = 0x7f070095;
  public static final int default_collapsed_padding = 0x7f070096;
  public static final int default_collapsed_text_size = 0x7f070097;
  public static final int default_dimension = 0x7f070098;
  public static final int default_expanded_image_size = 0x7f070099;
  public static final int default_expanded_padding = 0x7f07009a;
  public static final int default_expanded_text_size = 0x7f07009b;
  public static final int default_margin = 0x7f07009c;
  public static final int design_appbar_elevation = 0x7f07009d;
  public static final int design_bottom_navigation_active_item_max_width = 0x7f07009e;
  public static final int design_bottom_navigation_active_item_min_width = 0x7f07009f;
  public static final int design_bottom_navigation_active_text_size = 0x7f0700a0;
  public static final int design_bottom_navigation_elevation = 0x7f0700a1;
  public static final int design_bottom_navigation_height = 0x7f0700a2;
  public static final int design_bottom_navigation_icon_size = 0x7f0700a3;
  public static final int design_bottom_navigation_item_max_width = 0x7f0700a4;
  public static final int design_bottom_navigation_item_min_width = 0x7f0700a5;
  public static final int design_bottom_navigation_margin = 0x7f0700a6;
  public static final int design_bottom_navigation_shadow_height = 0x7f0700a7;
  public static final int design_bottom_navigation_text_size = 0x7f0700a8;
  public static final int design_bottom_sheet_elevation = 0x7f0700a9;
  public static final int design_bottom_sheet_modal_elevation = 0x7f0700aa;
  public static final int design_bottom_sheet_peek_height_min = 0x7f0700ab;
  public static final int design_fab_border_width = 0x7f0700ac;
  public static final int design_fab_elevation = 0x7f0700ad;
  public static final int design_fab_image_size = 0x7f0700ae;
  public static final int design_fab_size_mini = 0x7f0700af;
  public static final int design_fab_size_normal = 0x7f0700b0;
  public static final int design_fab_translation_z_hovered_focused = 0x7f0700b1;
  public static final int design_fab_translation_z_pressed = 0x7f0700b2;
  public static final int design_navigation_elevation = 0x7f0700b3;
  public static final int design_navigation_icon_padding = 0x7f0700b4;
  public static final int design_navigation_icon_size = 0x7f0700b5;
  public static final int design_navigation_item_horizontal_padding = 0x7f0700b6;
  public static final int design_navigation_item_icon_padding = 0x7f0700b7;
  public static final int design_navigation_max_width = 0x7f0700b8;
  public static final int design_navigation_padding_bottom = 0x7f0700b9;
  public static final int design_navigation_separator_vertical_padding = 0x7f0700ba;
  public static final int design_snackbar_action_inline_max_width = 0x7f0700bb;
  public static final int design_snackbar_action_text_color_alpha = 0x7f0700bc;
  public static final int design_snackbar_background_corner_radius = 0x7f0700bd;
  public static final int design_snackbar_elevation = 0x7f0700be;
  public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700bf;
  public static final int design_snackbar_max_width = 0x7f0700c0;
  public static final int design_snackbar_min_width = 0x7f0700c1;
  public static final int design_snackbar_padding_horizontal = 0x7f0700c2;
  public static final int design_snackbar_padding_vertical = 0x7f0700c3;
  public static final int design_snackbar_padding_vertical_2lines = 0x7f0700c4;
  public static final int design_snackbar_text_size = 0x7f0700c5;
  public static final int design_tab_max_width = 0x7f0700c6;
  public static final int design_tab_scrollable_min_width = 0x7f0700c7;
  public static final int design_tab_text_size = 0x7f0700c8;
  public static final int design_tab_text_size_2line = 0x7f0700c9;
  public static final int design_textinput_caption_translate_y = 0x7f0700ca;
  public static final int dgv_overlap_if_switch_straight_line = 0x7f0700cb;
  public static final int dialog_button_height = 0x7f0700cc;
  public static final int dialog_content_margin_bottom = 0x7f0700cd;
  public static final int dialog_content_margin_edge = 0x7f0700ce;
  public static final int dialog_content_margin_top = 0x7f0700cf;
  public static final int dialog_date_picker_button_height = 0x7f0700d0;
  public static final int dialog_date_picker_content_divider = 0x7f0700d1;
  public static final int dialog_date_picker_content_height = 0x7f0700d2;
  public static final int dialog_date_picker_content_margin_edge = 0x7f0700d3;
  public static final int dialog_date_picker_title_height = 0x7f0700d4;
  public static final int dialog_list_item_height = 0x7f0700d5;
  public static final int dialog_no_title_content_height = 0x7f0700d6;
  public static final int dialog_title_margin_top = 0x7f0700d7;
  public static final int dialog_width = 0x7f0700d8;
  /**
   * This is a separate entry from abc_disabled_alpha_material_dark (0x7f07002d). Code that reads
   * one does not pick up a change made to the other.
   */
  public static final int disabled_alpha_material_dark = 0x7f0700d9;
  public static final int disabled_alpha_material_light = 0x7f0700da;
  public static final int divider_height = 0x7f0700db;
  /**
   * The dp names are in character order, not numeric order. dp1 is followed by dp10 through dp19,
   * then dp2, dp20 and dp26, then dp3 through dp9. The digits in a name play no part in the ID
   * beyond this sort order.
   */
  public static final int dp1 = 0x7f0700dc;
  public static final int dp10 = 0x7f0700dd;
  public static final int dp11 = 0x7f0700de;
  public static final int dp12 = 0x7f0700df;
  public static final int dp13 = 0x7f0700e0;
  public static final int dp14 = 0x7f0700e1;
  public static final int dp15 = 0x7f0700e2;
  public static final int dp16 = 0x7f0700e3;
  public static final int dp18 = 0x7f0700e4;
  public static final int dp19 = 0x7f0700e5;
  /**
   * dp2 lands after dp19 (0x7f0700e5) because '2' > '1' at the third character. This gives dp2
   * entry index 0xe6, not one above dp1 (0xdc).
   */
  public static final int dp2 = 0x7f0700e6;
  public static final int dp20 = 0x7f0700e7;
  public static final int dp26 = 0x7f0700e8;
  public static final int dp3 = 0x7f0700e9;
  public static final int dp4 = 0x7f0700ea;
  public static final int dp5 = 0x7f0700eb;
  public static final int dp6 = 0x7f0700ec;
  public static final int dp7 = 0x7f0700ed;
  public static final int dp8 = 0x7f0700ee;
  public static final int dp9 = 0x7f0700ef;
  /**
   * dp_10 sorts after dp9 because '_' (0x5f) is above every digit (0x30 to 0x39). dp_10
   * (0x7f0700f0) and dp10 (0x7f0700dd) are distinct entries, as are dp_4 (0x7f0700f1) and dp4
   * (0x7f0700ea). Swapping one name for its look-alike changes which resource is read.
   */
  public static final int dp_10 = 0x7f0700f0;
  public static final int dp_4 = 0x7f0700f1;
  public static final int dp_40 = 0x7f0700f2;
  public static final int drag_size = 0x7f0700f3;
  public static final int drawer_menu_height = 0x7f0700f4;
  public static final int dynamic_video_width_margin = 0x7f0700f5;
  public static final int emotion_page_height = 0x7f0700f6;
  public static final int emui_master_body_2 = 0x7f0700f7;
  public static final int emui_master_subtitle = 0x7f0700f8;
  public static final int exo_media_button_height = 0x7f0700f9;
  public static final int exo_media_button_width = 0x7f0700fa;
  public static final int fastscroll_default_thickness = 0x7f0700fb;
  public static final int fastscroll_margin = 0x7f0700fc;
  public static final int fastscroll_minimum_range = 0x7f0700fd;
  public static final int first_zhubo_top = 0x7f0700fe;
  public static final int gallery_clip_height = 0x7f0700ff;
  public static final int h_divider = 0x7f070100;
  public static final int haoti_item_divider_height = 0x7f070101;
  public static final int highlight_alpha_material_colored = 0x7f070102;
  public static final int highlight_alpha_material_dark = 0x7f070103;
  public static final int highlight_alpha_material_light = 0x7f070104;
  public static final int hint_alpha_material_dark = 0x7f070105;
  public static final int hint_alpha_material_light = 0x7f070106;
  public static final int hint_pressed_alpha_material_dark = 0x7f070107;
  public static final int hint_pressed_alpha_material_light = 0x7f070108;
  public static final int home_bottom_height = 0x7f070109;
  public static final int home_tab_height = 0x7f07010a;
  public static final int hot_news_24h_diver_margin_start = 0x7f07010b;
  public static final int hot_news_24h_diver_width = 0x7f07010c;
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07010d;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07010e;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f07010f;
  public static final int item_video_icon_margin = 0x7f070110;
  public static final int jc_progress_dialog_margin_top = 0x7f070111;
  public static final int jc_volume_dialog_margin_left = 0x7f070112;
  public static final int live_video_width_margin = 0x7f070113;
  /**
   * margin_l, margin_m and margin_xs are separate entries from L, M and XS at the top of the class
   * (0x7f070000, 0x7f070001 and 0x7f070004).
   */
  public static final int margin_l = 0x7f070114;
  public static final int margin_m = 0x7f070115;
  public static final int margin_xs = 0x7f070116;
  public static final int material_emphasis_disabled = 0x7f070117;
  public static final int material_emphasis_high_type = 0x7f070118;
  public static final int material_emphasis_medium = 0x7f070119;
  public static final int material_text_view_test_line_height = 0x7f07011a;
  public static final int material_text_view_test_line_height_override = 0x7f07011b;
  public static final int menu_icon_margin = 0x7f07011c;
  public static final int menu_label_margin = 0x7f07011d;
  public static final int more_pading_top = 0x7f07011e;
  public static final int more_service_list_horizontal_margin = 0x7f07011f;
  public static final int more_service_list_vertical_margin = 0x7f070120;
  public static final int mr_cast_group_volume_seekbar_height = 0x7f070121;
  public static final int mr_cast_meta_art_size = 0x7f070122;
  public static final int mr_cast_meta_subtitle_text_size = 0x7f070123;
  public static final int mr_cast_route_volume_seekbar_height = 0x7f070124;
  public static final int mr_cast_seekbar_thumb_size = 0x7f070125;
  public static final int mr_controller_volume_group_list_item_height = 0x7f070126;
  public static final int mr_controller_volume_group_list_item_icon_size = 0x7f070127;
  public static final int mr_controller_volume_group_list_max_height = 0x7f070128;
  public static final int mr_controller_volume_group_list_padding_top = 0x7f070129;
  public static final int mr_dialog_fixed_width_major = 0x7f07012a;
  public static final int mr_dialog_fixed_width_minor = 0x7f07012b;
  public static final int mr_dynamic_dialog_header_text_size = 0x7f07012c;
  public static final int mr_dynamic_dialog_route_text_size = 0x7f07012d;
  public static final int mr_dynamic_dialog_row_height = 0x7f07012e;
  public static final int mr_dynamic_volume_group_list_item_height = 0x7f07012f;
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070130;
  public static final int mtrl_alert_dialog_background_inset_end = 0x7f070131;
  public static final int mtrl_alert_dialog_background_inset_start = 0x7f070132;
  public static final int mtrl_alert_dialog_background_inset_top = 0x7f070133;
  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070134;
  public static final int mtrl_badge_horizontal_edge_offset = 0x7f070135;
  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070136;
  public static final int mtrl_badge_radius = 0x7f070137;
  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070138;
  public static final int mtrl_badge_text_size = 0x7f070139;
  public static final int mtrl_badge_with_text_radius = 0x7f07013a;
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f07013b;
  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f07013c;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07013d;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07013e;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07013f;
  public static final int mtrl_bottomappbar_height = 0x7f070140;
  public static final int mtrl_btn_corner_radius = 0x7f070141;
  public static final int mtrl_btn_dialog_btn_min_width = 0x7f070142;
  public static final int mtrl_btn_disabled_elevation = 0x7f070143;
  public static final int mtrl_btn_disabled_z = 0x7f070144;
  public static final int mtrl_btn_elevation = 0x7f070145;
  public static final int mtrl_btn_focused_z = 0x7f070146;
  public static final int mtrl_btn_hovered_z = 0x7f070147;
  public static final int mtrl_btn_icon_btn_padding_left = 0x7f070148;
  public static final int mtrl_btn_icon_padding = 0x7f070149;
  public static final int mtrl_btn_inset = 0x7f07014a;
  public static final int mtrl_btn_letter_spacing = 0x7f07014b;
  public static final int mtrl_btn_padding_bottom = 0x7f07014c;
  public static final int mtrl_btn_padding_left = 0x7f07014d;
  public static final int mtrl_btn_padding_right = 0x7f07014e;
  public static final int mtrl_btn_padding_top = 0x7f07014f;
  public static final int mtrl_btn_pressed_z = 0x7f070150;
  public static final int mtrl_btn_stroke_size = 0x7f070151;
  public static final int mtrl_btn_text_btn_icon_padding = 0x7f070152;
  public static final int mtrl_btn_text_btn_padding_left = 0x7f070153;
  public static final int mtrl_btn_text_btn_padding_right = 0x7f070154;
  public static final int mtrl_btn_text_size = 0x7f070155;
  public static final int mtrl_btn_z = 0x7f070156;
  public static final int mtrl_calendar_action_height = 0x7f070157;
  public static final int mtrl_calendar_action_padding = 0x7f070158;
  public static final int mtrl_calendar_bottom_padding = 0x7f070159;
  public static final int mtrl_calendar_content_padding = 0x7f07015a;
  public static final int mtrl_calendar_day_corner = 0x7f07015b;
  public static final int mtrl_calendar_day_height = 0x7f07015c;
  public static final int mtrl_calendar_day_horizontal_padding = 0x7f07015d;
  public static final int mtrl_calendar_day_today_stroke = 0x7f07015e;
  public static final int mtrl_calendar_day_vertical_padding = 0x7f07015f;
  public static final int mtrl_calendar_day_width = 0x7f070160;
  public static final int mtrl_calendar_days_of_week_height = 0x7f070161;
  public static final int mtrl_calendar_dialog_background_inset = 0x7f070162;
  public static final int mtrl_calendar_header_content_padding = 0x7f070163;
  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f070164;
  public static final int mtrl_calendar_header_divider_thickness = 0x7f070165;
  public static final int mtrl_calendar_header_height = 0x7f070166;
  public static final int mtrl_calendar_header_height_fullscreen = 0x7f070167;
  public static final int mtrl_calendar_header_selection_line_height = 0x7f070168;
  public static final int mtrl_calendar_header_text_padding = 0x7f070169;
  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f07016a;
  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f07016b;
  public static final int mtrl_calendar_landscape_header_width = 0x7f07016c;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f07016d;
  public static final int mtrl_calendar_month_horizontal_padding = 0x7f07016e;
  public static final int mtrl_calendar_month_vertical_padding = 0x7f07016f;
  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f070170;
  public static final int mtrl_calendar_navigation_height = 0x7f070171;
  public static final int mtrl_calendar_navigation_top_padding = 0x7f070172;
  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070173;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070174;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070175;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070176;
  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070177;
  public static final int mtrl_calendar_text_input_padding_top = 0x7f070178;
  public static final int mtrl_calendar_title_baseline_to_top = 0x7f070179;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f07017a;
  public static final int mtrl_calendar_year_corner = 0x7f07017b;
  public static final int mtrl_calendar_year_height = 0x7f07017c;
  public static final int mtrl_calendar_year_horizontal_padding = 0x7f07017d;
  public static final int mtrl_calendar_year_vertical_padding = 0x7f07017e;
  public static final int mtrl_calendar_year_width = 0x7f07017f;
  public static final int mtrl_card_checked_icon_margin = 0x7f070180;
  public static final int mtrl_card_checked_icon_size = 0x7f070181;
  public static final int mtrl_card_corner_radius = 0x7f070182;
  public static final int mtrl_card_dragged_z = 0x7f070183;
  public static final int mtrl_card_elevation = 0x7f070184;
  public static final int mtrl_card_spacing = 0x7f070185;
  public static final int mtrl_chip_pressed_translation_z = 0x7f070186;
  public static final int mtrl_chip_text_size = 0x7f070187;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070188;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070189;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f07018a;
  public static final int mtrl_extended_fab_bottom_padding = 0x7f07018b;
  public static final int mtrl_extended_fab_corner_radius = 0x7f07018c;
  public static final int mtrl_extended_fab_disabled_elevation = 0x7f07018d;
  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f07018e;
  public static final int mtrl_extended_fab_elevation = 0x7f07018f;
  public static final int mtrl_extended_fab_end_padding = 0x7f070190;
  public static final int mtrl_extended_fab_end_padding_icon = 0x7f070191;
  public static final int mtrl_extended_fab_icon_size = 0x7f070192;
  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070193;
  public static final int mtrl_extended_fab_min_height = 0x7f070194;
  public static final int mtrl_extended_fab_min_width = 0x7f070195;
  public static final int mtrl_extended_fab_start_padding = 0x7f070196;
  public static final int mtrl_extended_fab_start_padding_icon = 0x7f070197;
  public static final int mtrl_extended_fab_top_padding = 0x7f070198;
  public static final int mtrl_extended_fab_translation_z_base = 0x7f070199;
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f07019a;
  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f07019b;
  public static final int mtrl_fab_elevation = 0x7f07019c;
  public static final int mtrl_fab_min_touch_target = 0x7f07019d;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07019e;
  public static final int mtrl_fab_translation_z_pressed = 0x7f07019f;
  public static final int mtrl_high_ripple_default_alpha = 0x7f0701a0;
  public static final int mtrl_high_ripple_focused_alpha = 0x7f0701a1;
  public static final int mtrl_high_ripple_hovered_alpha = 0x7f0701a2;
  public static final int mtrl_high_ripple_pressed_alpha = 0x7f0701a3;
  public static final int mtrl_large_touch_target = 0x7f0701a4;
  public static final int mtrl_low_ripple_default_alpha = 0x7f0701a5;
  public static final int mtrl_low_ripple_focused_alpha = 0x7f0701a6;
  public static final int mtrl_low_ripple_hovered_alpha = 0x7f0701a7;
  public static final int mtrl_low_ripple_pressed_alpha = 0x7f0701a8;
  public static final int mtrl_min_touch_target_size = 0x7f0701a9;
  public static final int mtrl_navigation_elevation = 0x7f0701aa;
  public static final int mtrl_navigation_item_horizontal_padding = 0x7f0701ab;
  public static final int mtrl_navigation_item_icon_padding = 0x7f0701ac;
  public static final int mtrl_navigation_item_icon_size = 0x7f0701ad;
  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0701ae;
  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0701af;
  public static final int mtrl_shape_corner_size_large_component = 0x7f0701b0;
  public static final int mtrl_shape_corner_size_medium_component = 0x7f0701b1;
  public static final int mtrl_shape_corner_size_small_component = 0x7f0701b2;
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0701b3;
  public static final int mtrl_snackbar_background_corner_radius = 0x7f0701b4;
  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0701b5;
  public static final int mtrl_snackbar_margin = 0x7f0701b6;
  public static final int mtrl_switch_thumb_elevation = 0x7f0701b7;
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0701b8;
  public static final int mtrl_textinput_box_corner_radius_small = 0x7f0701b9;
  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0701ba;
  public static final int mtrl_textinput_box_stroke_width_default = 0x7f0701bb;
  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0701bc;
  public static final int mtrl_textinput_end_icon_margin_start = 0x7f0701bd;
  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0701be;
  public static final int mtrl_textinput_start_icon_margin_end = 0x7f0701bf;
  public static final int mtrl_toolbar_default_height = 0x7f0701c0;
  public static final int my_avatar_collapsing_size = 0x7f0701c1;
  public static final int my_avatar_default_padding_left = 0x7f0701c2;
  public static final int my_nickname_default_padding_left = 0x7f0701c3;
  public static final int my_set_avatar_name_padding = 0x7f0701c4;
  public static final int my_set_toolbar_elevation = 0x7f0701c5;
  public static final int new_detail_webview_padding = 0x7f0701c6;
  public static final int news_detail_divider_vertical = 0x7f0701c7;
  public static final int news_detail_normal_top = 0x7f0701c8;
  public static final int news_detail_padding_horizontal = 0x7f0701c9;
  public static final int news_detail_webview_margin = 0x7f0701ca;
  public static final int news_elevation = 0x7f0701cb;
  public static final int news_list_divider_horizontal = 0x7f0701cc;
  public static final int news_list_divider_vertical = 0x7f0701cd;
  public static final int news_list_divider_vertical_compensation = 0x7f0701ce;
  public static final int notification_action_icon_size = 0x7f0701cf;
  public static final int notification_action_text_size = 0x7f0701d0;
  public static final int notification_big_circle_margin = 0x7f0701d1;
  public static final int notification_content_margin_start = 0x7f0701d2;
  public static final int notification_large_icon_height = 0x7f0701d3;
  public static final int notification_large_icon_width = 0x7f0701d4;
  public static final int notification_main_column_padding_top = 0x7f0701d5;
  public static final int notification_media_narrow_margin = 0x7f0701d6;
  public static final int notification_right_icon_size = 0x7f0701d7;
  public static final int notification_right_side_padding_top = 0x7f0701d8;
  public static final int notification_small_icon_background_padding = 0x7f0701d9;
  public static final int notification_small_icon_size_as_large = 0x7f0701da;
  public static final int notification_subtext_size = 0x7f0701db;
  public static final int notification_top_pad = 0x7f0701dc;
  public static final int notification_top_pad_large_text = 0x7f0701dd;
  /**
   * one_dp (0x7f0701de) and dp1 (0x7f0700dc) are separate entries with separate IDs. Neither one
   * follows from the other.
   */
  public static final int one_dp = 0x7f0701de;
  public static final int other_zhubo_top = 0x7f0701df;
  public static final int padding_large_to_edge = 0x7f0701e0;
  public static final int padding_to_edge = 0x7f0701e1;
  public static final int page_title_height = 0x7f0701e2;
  public static final int picker_triagle_height = 0x7f0701e3;
  public static final int profile_text_margin_right = 0x7f0701e4;
  public static final int profit_cash_size = 0x7f0701e5;
  public static final int related_top = 0x7f0701e6;
  public static final int relatenews_padding_bottom = 0x7f0701e7;
  public static final int relatenews_padding_left_right = 0x7f0701e8;
  public static final int rmt_item_margin = 0x7f0701e9;
  public static final int rmt_item_new_info_view_margin = 0x7f0701ea;
  public static final int robot_list_vertical_space = 0x7f0701eb;
  public static final int robot_list_vertical_space_for_first = 0x7f0701ec;
  public static final int search_empty_padding = 0x7f0701ed;
  public static final int search_empty_padding_left_right = 0x7f0701ee;
  public static final int share_logo_padding = 0x7f0701ef;
  public static final int social_button_font_size = 0x7f0701f0;
  public static final int social_module_height = 0x7f0701f1;
  /**
   * The sp names follow the same character order as the dp names. sp12, sp13, sp15, sp16 and sp17
   * come first, then sp_14, because '_' sorts above the digit '1'.
   */
  public static final int sp12 = 0x7f0701f2;
  public static final int sp13 = 0x7f0701f3;
  public static final int sp15 = 0x7f0701f4;
  public static final int sp16 = 0x7f0701f5;
  public static final int sp17 = 0x7f0701f6;
  /**
   * sp_14 takes index 0x1f7, after sp17 (0x1f6), even though 14 is below 15. Code that assumes
   * numeric order among these IDs would read the wrong entry.
   */
  public static final int sp_14 = 0x7f0701f7;
  public static final int subtitle_corner_radius = 0x7f0701f8;
  public static final int subtitle_outline_width = 0x7f0701f9;
  public static final int subtitle_shadow_offset = 0x7f0701fa;
  public static final int subtitle_shadow_radius = 0x7f0701fb;
  public static final int tab_height = 0x7f0701fc;
  public static final int tag_stroke_width = 0x7f0701fd;
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f0701fe;
  public static final int time_line_width = 0x7f0701ff;
  public static final int timeline_top = 0x7f070200;
  public static final int tooltip_corner_radius = 0x7f070201;
  public static final int tooltip_horizontal_padding = 0x7f070202;
  public static final int tooltip_margin = 0x7f070203;
  public static final int tooltip_precise_anchor_extra_offset = 0x7f070204;
  public static final int tooltip_precise_anchor_threshold = 0x7f070205;
  public static final int tooltip_vertical_padding = 0x7f070206;
  public static final int tooltip_y_offset_non_touch = 0x7f070207;
  public static final int tooltip_y_offset_touch = 0x7f070208;
  public static final int top_hot_item_height_in_news_list = 0x7f070209;
  public static final int trans_font_size = 0x7f07020a;
  public static final int trans_y_offset = 0x7f07020b;
  public static final int user_center_top_height = 0x7f07020c;
  public static final int user_center_top_margin = 0x7f07020d;
  public static final int video_list_divider_vertical = 0x7f07020e;
  public static final int vw_item_channel_height = 0x7f07020f;
  public static final int vw_new_detail_pic_top = 0x7f070210;
  public static final int vw_qianmin_height = 0x7f070211;
  public static final int w_h_ratio_16_9 = 0x7f070212;
  public static final int zhiboyuan_top = 0x7f070213;
  /**
   * This is the last entry, at index 0x214 = 532, so the class holds 533 dimen IDs from 0x7f070000
   * through 0x7f070214. The 16-bit entry field allows indexes up to 0xffff.
   */
  public static final int zhubo_left = 0x7f070214;

  /**
   * The private constructor means this class cannot be created. It serves only as a holder for the
   * static IDs, and no instance is ever needed to read them.
   */
  private R$dimen() {
  }
}
