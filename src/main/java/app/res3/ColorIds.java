/*
 * Holds int identifiers, one per named color entry, as public constants that callers only read.
 * Most are compile-time constants set inline. Three are blank finals filled by the static block at
 * the end, which makes them values fixed at class initialization instead. In the order listed,
 * each value is larger than the one before, with gaps where numbers are skipped.
 */
package app.res3;

public final class ColorIds {
  /**
   * A static final int with a literal initializer is a constant expression, so classes that use it
   * get the number copied in when they compile; after changing a value here, every user must be
   * recompiled or it keeps the old number.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099650;

  /**
   * In the _dark/_light pairs shown, the _light value is one more than the _dark one: 2131099650
   * here is followed by 2131099651.
   */
  public static final int abc_background_cache_hint_selector_material_light = 2131099651;

  public static final int abc_btn_colored_borderless_text_material = 2131099652;

  public static final int abc_btn_colored_text_material = 2131099653;

  public static final int abc_color_highlight_material = 2131099654;

  public static final int abc_hint_foreground_material_dark = 2131099655;

  public static final int abc_hint_foreground_material_light = 2131099656;

  public static final int abc_input_method_navigation_guard = 2131099657;

  public static final int abc_primary_text_disable_only_material_dark = 2131099658;

  public static final int abc_primary_text_disable_only_material_light = 2131099659;

  public static final int abc_primary_text_material_dark = 2131099660;

  public static final int abc_primary_text_material_light = 2131099661;

  public static final int abc_search_url_text = 2131099662;

  public static final int abc_search_url_text_normal = 2131099663;

  public static final int abc_search_url_text_pressed = 2131099664;

  public static final int abc_search_url_text_selected = 2131099665;

  public static final int abc_secondary_text_material_dark = 2131099666;

  public static final int abc_secondary_text_material_light = 2131099667;

  public static final int abc_tint_btn_checkable = 2131099668;

  public static final int abc_tint_default = 2131099669;

  public static final int abc_tint_edittext = 2131099670;

  public static final int abc_tint_seek_thumb = 2131099671;

  public static final int abc_tint_spinner = 2131099672;

  public static final int abc_tint_switch_track = 2131099673;

  public static final int accent_material_dark = 2131099674;

  public static final int accent_material_light = 2131099675;

  public static final int activity = 2131099676;

  public static final int ad = 2131099677;

  /**
   * The run breaks here: ad is 2131099677 and this entry is 2131099686, so the eight values
   * 2131099678 to 2131099685 belong to no field in this class.
   */
  public static final int androidx_core_ripple_material_light = 2131099686;

  public static final int androidx_core_secondary_text_default_material_light = 2131099687;

  /**
   * Each _day entry is followed by its _night entry at the next value, e.g. b1_day 2131099691 and
   * b1_night 2131099692; the pairing exists only in the names and numbers, nothing here links the
   * two fields.
   */
  public static final int b1_day = 2131099691;

  public static final int b1_night = 2131099692;

  public static final int b2_day = 2131099693;

  public static final int b2_night = 2131099694;

  public static final int b3_day = 2131099695;

  public static final int b3_night = 2131099696;

  public static final int b4_day = 2131099697;

  public static final int b4_night = 2131099698;

  /**
   * Another gap: b4_night is 2131099698 and this is 2131099701, so 2131099699 and 2131099700 are
   * unused here.
   */
  public static final int background_floating_material_dark = 2131099701;

  public static final int background_floating_material_light = 2131099702;

  public static final int background_material_dark = 2131099703;

  public static final int background_material_light = 2131099704;

  public static final int bind_disable_text_color = 2131099705;

  public static final int bind_enable_text_color = 2131099706;

  public static final int black = 2131099707;

  public static final int blue_day = 2131099712;

  public static final int blue_night = 2131099713;

  /**
   * blur_night has no blur_day partner in this class; it takes 2131099714, between blue_night
   * (2131099713) and box_day (2131099715).
   */
  public static final int blur_night = 2131099714;

  public static final int box_day = 2131099715;

  public static final int box_night = 2131099716;

  public static final int bright_foreground_disabled_material_dark = 2131099717;

  public static final int bright_foreground_disabled_material_light = 2131099718;

  public static final int bright_foreground_inverse_material_dark = 2131099719;

  public static final int bright_foreground_inverse_material_light = 2131099720;

  public static final int bright_foreground_material_dark = 2131099721;

  public static final int bright_foreground_material_light = 2131099722;

  public static final int button_material_dark = 2131099723;

  public static final int button_material_light = 2131099724;

  public static final int cardview_dark_background = 2131099725;

  public static final int cardview_light_background = 2131099726;

  public static final int cardview_shadow_end_color = 2131099727;

  public static final int cardview_shadow_start_color = 2131099728;

  public static final int checkbox_themeable_attribute_color = 2131099742;

  public static final int choose_color = 2131099743;

  /**
   * Digits order before capital letters, which is why color474747 (2131099772) comes, and is
   * numbered, before colorAccent (2131099811).
   */
  public static final int color474747 = 2131099772;

  public static final int colorAccent = 2131099811;

  public static final int colorBlackPressed = 2131099814;

  public static final int colorDrawerAvatarInnerRingColor = 2131099830;

  public static final int colorDrawerAvatarRingColor = 2131099831;

  public static final int colorDrawerTextColor = 2131099832;

  public static final int colorDrawerTextSetColor = 2131099833;

  public static final int colorLineHorizontalDayMode = 2131099872;

  public static final int colorNormalPressedBg = 2131099873;

  public static final int colorPressed = 2131099874;

  public static final int colorPrimary = 2131099875;

  public static final int colorPrimaryDark = 2131099876;

  public static final int colorSplashBg = 2131099877;

  public static final int colorSwipe = 2131099878;

  public static final int colorTabTextDayMode = 2131099879;

  public static final int colorTabTextSelectDayMode = 2131099880;

  public static final int colorTagTypeSubject = 2131099881;

  /**
   * colorTagTypeSubject (2131099881) precedes color_button_edit (2131099884) because capital
   * letters order before the underscore.
   */
  public static final int color_button_edit = 2131099884;

  public static final int color_button_subscribed = 2131099885;

  public static final int comment_fill_day = 2131099904;

  public static final int comment_fill_night = 2131099905;

  public static final int confirm_pressed = 2131099919;

  public static final int crop_image_line_color = 2131099939;

  public static final int cursor = 2131099942;

  public static final int dark_toolbar_text = 2131099945;

  /**
   * The design_ entries run without a gap from 2131099948 here to design_snackbar_background_color
   * at 2131099985.
   */
  public static final int design_bottom_navigation_shadow_color = 2131099948;

  public static final int design_box_stroke_color = 2131099949;

  public static final int design_dark_default_color_background = 2131099950;

  public static final int design_dark_default_color_error = 2131099951;

  public static final int design_dark_default_color_on_background = 2131099952;

  public static final int design_dark_default_color_on_error = 2131099953;

  public static final int design_dark_default_color_on_primary = 2131099954;

  public static final int design_dark_default_color_on_secondary = 2131099955;

  public static final int design_dark_default_color_on_surface = 2131099956;

  public static final int design_dark_default_color_primary = 2131099957;

  public static final int design_dark_default_color_primary_dark = 2131099958;

  public static final int design_dark_default_color_primary_variant = 2131099959;

  public static final int design_dark_default_color_secondary = 2131099960;

  public static final int design_dark_default_color_secondary_variant = 2131099961;

  public static final int design_dark_default_color_surface = 2131099962;

  public static final int design_default_color_background = 2131099963;

  public static final int design_default_color_error = 2131099964;

  public static final int design_default_color_on_background = 2131099965;

  public static final int design_default_color_on_error = 2131099966;

  public static final int design_default_color_on_primary = 2131099967;

  public static final int design_default_color_on_secondary = 2131099968;

  public static final int design_default_color_on_surface = 2131099969;

  public static final int design_default_color_primary = 2131099970;

  public static final int design_default_color_primary_dark = 2131099971;

  public static final int design_default_color_primary_variant = 2131099972;

  public static final int design_default_color_secondary = 2131099973;

  public static final int design_default_color_secondary_variant = 2131099974;

  public static final int design_default_color_surface = 2131099975;

  public static final int design_error = 2131099976;

  public static final int design_fab_shadow_end_color = 2131099977;

  public static final int design_fab_shadow_mid_color = 2131099978;

  public static final int design_fab_shadow_start_color = 2131099979;

  public static final int design_fab_stroke_end_inner_color = 2131099980;

  public static final int design_fab_stroke_end_outer_color = 2131099981;

  public static final int design_fab_stroke_top_inner_color = 2131099982;

  public static final int design_fab_stroke_top_outer_color = 2131099983;

  public static final int design_icon_tint = 2131099984;

  public static final int design_snackbar_background_color = 2131099985;

  public static final int detail_bg_day = 2131099986;

  public static final int detail_bg_night = 2131099987;

  /**
   * No initializer here: this is a blank final, assigned exactly once in the static block. It is
   * therefore not a constant expression, so other classes read it at run time, which first
   * initializes this class, and it cannot serve as a switch case label.
   */
  public static final int detail_share_bg_color;

  /**
   * Like detail_share_bg_color, a blank final whose value comes from the static block.
   */
  public static final int detail_share_cancel_color;

  public static final int dim_foreground_disabled_material_dark = 2131099990;

  public static final int dim_foreground_disabled_material_light = 2131099991;

  public static final int dim_foreground_material_dark = 2131099992;

  public static final int dim_foreground_material_light = 2131099993;

  public static final int divider = 2131099994;

  public static final int drag_bg = 2131099995;

  public static final int emotion_bg_day = 2131099996;

  public static final int emotion_bg_night = 2131099997;

  public static final int emotion_index_normal_day = 2131099998;

  public static final int emotion_index_normal_night = 2131099999;

  public static final int emotion_index_selected_day = 2131100000;

  public static final int emotion_index_selected_night = 2131100001;

  public static final int emotion_line_day = 2131100002;

  public static final int emotion_line_night = 2131100003;

  public static final int emotion_tab_normal_day = 2131100004;

  public static final int emotion_tab_normal_night = 2131100005;

  public static final int emotion_tab_selected_day = 2131100006;

  public static final int emotion_tab_selected_night = 2131100007;

  /**
   * emotion_tab_selected_night is 2131100007 and this is 2131100011, leaving 2131100008 to
   * 2131100010 unassigned here.
   */
  public static final int error_color_material_dark = 2131100011;

  public static final int error_color_material_light = 2131100012;

  public static final int foreground_material_dark = 2131100018;

  public static final int foreground_material_light = 2131100019;

  public static final int g0_day = 2131100020;

  public static final int g0_night = 2131100021;

  public static final int g1_day = 2131100022;

  public static final int g1_night = 2131100023;

  public static final int g2_day = 2131100024;

  public static final int g2_night = 2131100025;

  public static final int g3_day = 2131100026;

  /**
   * g3 is the one day/night pair not one apart: g3_day_50 (2131100027) sits between g3_day
   * (2131100026) and g3_night (2131100028), and g3_night_50 follows at 2131100029.
   */
  public static final int g3_day_50 = 2131100027;

  public static final int g3_night = 2131100028;

  public static final int g3_night_50 = 2131100029;

  public static final int g4_day = 2131100030;

  public static final int g4_night = 2131100031;

  public static final int g5_day = 2131100032;

  public static final int g5_night = 2131100033;

  public static final int g6_day = 2131100034;

  public static final int g6_night = 2131100035;

  public static final int g7_day = 2131100036;

  public static final int g7_night = 2131100037;

  public static final int g8_day = 2131100038;

  public static final int g8_night = 2131100039;

  public static final int gallery_bg = 2131100040;

  public static final int green_day = 2131100041;

  public static final int green_night = 2131100042;

  public static final int h1_day = 2131100043;

  public static final int h1_night = 2131100044;

  public static final int highlighted_text_material_dark = 2131100045;

  public static final int highlighted_text_material_light = 2131100046;

  /**
   * The lib_ entries are separate identifiers from the similarly named _day/_night ones: lib_b1 is
   * 2131100056 while b1_day is 2131099691, so changing one leaves the other alone.
   */
  public static final int lib_b1 = 2131100056;

  public static final int lib_b2 = 2131100057;

  public static final int lib_b3 = 2131100058;

  public static final int lib_b4 = 2131100059;

  public static final int lib_colorSwipe = 2131100060;

  public static final int lib_g0 = 2131100061;

  public static final int lib_g1 = 2131100062;

  public static final int lib_g2 = 2131100063;

  public static final int lib_g3 = 2131100064;

  public static final int lib_g4 = 2131100065;

  public static final int lib_g5 = 2131100066;

  public static final int lib_g6 = 2131100067;

  public static final int lib_g7 = 2131100068;

  public static final int lib_g8 = 2131100069;

  public static final int lib_live = 2131100070;

  public static final int lib_r1 = 2131100071;

  public static final int lib_r2 = 2131100072;

  public static final int lib_r3 = 2131100073;

  public static final int lib_r4 = 2131100074;

  public static final int lib_r5 = 2131100075;

  public static final int lib_swipe_bg = 2131100076;

  public static final int lib_tablayout_bg = 2131100077;

  /**
   * live, live_day, live_night and live_over take four consecutive values, 2131100078 to
   * 2131100081.
   */
  public static final int live = 2131100078;

  public static final int live_day = 2131100079;

  public static final int live_night = 2131100080;

  public static final int live_over = 2131100081;

  public static final int material_blue_grey_800 = 2131100087;

  public static final int material_blue_grey_900 = 2131100088;

  public static final int material_blue_grey_950 = 2131100089;

  public static final int material_deep_teal_200 = 2131100090;

  public static final int material_deep_teal_500 = 2131100091;

  public static final int material_grey_100 = 2131100092;

  public static final int material_grey_300 = 2131100093;

  /**
   * material_grey_50 gets 2131100094, after material_grey_300 (2131100093): names are ordered
   * character by character, so '5' comes after '3' whatever the size of the number in the name.
   */
  public static final int material_grey_50 = 2131100094;

  public static final int material_grey_600 = 2131100095;

  public static final int material_grey_800 = 2131100096;

  public static final int material_grey_850 = 2131100097;

  public static final int material_grey_900 = 2131100098;

  public static final int material_on_background_disabled = 2131100099;

  public static final int material_on_background_emphasis_high_type = 2131100100;

  public static final int material_on_background_emphasis_medium = 2131100101;

  public static final int material_on_primary_disabled = 2131100102;

  public static final int material_on_primary_emphasis_high_type = 2131100103;

  public static final int material_on_primary_emphasis_medium = 2131100104;

  public static final int material_on_surface_disabled = 2131100105;

  public static final int material_on_surface_emphasis_high_type = 2131100106;

  public static final int material_on_surface_emphasis_medium = 2131100107;

  /**
   * The mtrl_ entries are continuous from 2131100129 here to
   * mtrl_textinput_hovered_box_stroke_color at 2131100180, 52 fields with no gap.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 2131100129;

  public static final int mtrl_bottom_nav_colored_ripple_color = 2131100130;

  public static final int mtrl_bottom_nav_item_tint = 2131100131;

  public static final int mtrl_bottom_nav_ripple_color = 2131100132;

  public static final int mtrl_btn_bg_color_selector = 2131100133;

  public static final int mtrl_btn_ripple_color = 2131100134;

  public static final int mtrl_btn_stroke_color_selector = 2131100135;

  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100136;

  public static final int mtrl_btn_text_btn_ripple_color = 2131100137;

  public static final int mtrl_btn_text_color_disabled = 2131100138;

  public static final int mtrl_btn_text_color_selector = 2131100139;

  public static final int mtrl_btn_transparent_bg_color = 2131100140;

  public static final int mtrl_calendar_item_stroke_color = 2131100141;

  public static final int mtrl_calendar_selected_range = 2131100142;

  public static final int mtrl_card_view_foreground = 2131100143;

  public static final int mtrl_card_view_ripple = 2131100144;

  public static final int mtrl_chip_background_color = 2131100145;

  public static final int mtrl_chip_close_icon_tint = 2131100146;

  public static final int mtrl_chip_ripple_color = 2131100147;

  public static final int mtrl_chip_surface_color = 2131100148;

  public static final int mtrl_chip_text_color = 2131100149;

  public static final int mtrl_choice_chip_background_color = 2131100150;

  public static final int mtrl_choice_chip_ripple_color = 2131100151;

  public static final int mtrl_choice_chip_text_color = 2131100152;

  public static final int mtrl_error = 2131100153;

  public static final int mtrl_extended_fab_bg_color_selector = 2131100154;

  public static final int mtrl_extended_fab_ripple_color = 2131100155;

  public static final int mtrl_extended_fab_text_color_selector = 2131100156;

  public static final int mtrl_fab_ripple_color = 2131100157;

  public static final int mtrl_filled_background_color = 2131100158;

  public static final int mtrl_filled_icon_tint = 2131100159;

  public static final int mtrl_filled_stroke_color = 2131100160;

  public static final int mtrl_indicator_text_color = 2131100161;

  public static final int mtrl_navigation_item_background_color = 2131100162;

  public static final int mtrl_navigation_item_icon_tint = 2131100163;

  public static final int mtrl_navigation_item_text_color = 2131100164;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100165;

  public static final int mtrl_outlined_icon_tint = 2131100166;

  public static final int mtrl_outlined_stroke_color = 2131100167;

  public static final int mtrl_popupmenu_overlay_color = 2131100168;

  public static final int mtrl_scrim_color = 2131100169;

  public static final int mtrl_tabs_colored_ripple_color = 2131100170;

  public static final int mtrl_tabs_icon_color_selector = 2131100171;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131100172;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131100173;

  public static final int mtrl_tabs_ripple_color = 2131100174;

  public static final int mtrl_text_btn_text_color_selector = 2131100175;

  public static final int mtrl_textinput_default_box_stroke_color = 2131100176;

  public static final int mtrl_textinput_disabled_color = 2131100177;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131100178;

  public static final int mtrl_textinput_focused_box_stroke_color = 2131100179;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100180;

  public static final int notification_action_color_filter = 2131100184;

  public static final int notification_icon_bg_color = 2131100185;

  public static final int notify_icon_bg = 2131100187;

  public static final int orange_day = 2131100189;

  public static final int orange_night = 2131100190;

  public static final int player_mask = 2131100193;

  public static final int primary_dark_material_dark = 2131100194;

  public static final int primary_dark_material_light = 2131100195;

  public static final int primary_material_dark = 2131100196;

  public static final int primary_material_light = 2131100197;

  public static final int primary_text_default_material_dark = 2131100198;

  public static final int primary_text_default_material_light = 2131100199;

  public static final int primary_text_disabled_material_dark = 2131100200;

  public static final int primary_text_disabled_material_light = 2131100201;

  public static final int r1_day = 2131100202;

  public static final int r1_night = 2131100203;

  public static final int r2_day = 2131100204;

  public static final int r2_night = 2131100205;

  public static final int r3_day = 2131100206;

  public static final int r3_night = 2131100207;

  public static final int r4_day = 2131100208;

  public static final int r4_night = 2131100209;

  public static final int r5_day = 2131100210;

  public static final int r5_night = 2131100211;

  public static final int ripple_material_dark = 2131100213;

  public static final int ripple_material_light = 2131100214;

  public static final int secondary_text_default_material_dark = 2131100225;

  public static final int secondary_text_default_material_light = 2131100226;

  public static final int secondary_text_disabled_material_dark = 2131100227;

  public static final int secondary_text_disabled_material_light = 2131100228;

  public static final int set_message_item_bg_day = 2131100237;

  public static final int set_message_item_bg_night = 2131100238;

  /**
   * Blank final like detail_share_bg_color; its value is set in the static block.
   */
  public static final int share_text_color_blackmode;

  public static final int skip_ad_bg = 2131100242;

  public static final int social_button_font_color = 2131100243;

  public static final int submit = 2131100244;

  public static final int submitted = 2131100245;

  public static final int swipe_day = 2131100247;

  public static final int swipe_night = 2131100248;

  public static final int switch_checked = 2131100249;

  public static final int switch_thumb_disabled_material_dark = 2131100250;

  public static final int switch_thumb_disabled_material_light = 2131100251;

  public static final int switch_thumb_material_dark = 2131100252;

  public static final int switch_thumb_material_light = 2131100253;

  public static final int switch_thumb_normal_material_dark = 2131100254;

  public static final int switch_thumb_normal_material_light = 2131100255;

  public static final int switch_unchecked = 2131100256;

  public static final int tablayout_bg = 2131100259;

  public static final int test_mtrl_calendar_day = 2131100260;

  public static final int test_mtrl_calendar_day_selected = 2131100261;

  public static final int text_url_color = 2131100262;

  public static final int textview_more = 2131100263;

  public static final int tooltip_background_dark = 2131100264;

  public static final int tooltip_background_light = 2131100265;

  /**
   * transparent, transparent_black and transparent_white are consecutive (2131100268 to
   * 2131100270), after a gap from tooltip_background_light at 2131100265.
   */
  public static final int transparent = 2131100268;

  public static final int transparent_black = 2131100269;

  public static final int transparent_white = 2131100270;

  public static final int v1_day = 2131100275;

  public static final int v1_night = 2131100276;

  public static final int view_title_color = 2131100284;

  public static final int vr = 2131100285;

  public static final int white = 2131100287;

  /**
   * white_80 is the last and largest value, 2131100291; white is 2131100287, so 2131100288 to
   * 2131100290 are unused here. Every value stays below Integer.MAX_VALUE, 2147483647, so plain
   * int literals hold them.
   */
  public static final int white_80 = 2131100291;

  static {
    // Runs once, when the class is first initialized, and must assign each blank final exactly
    // once; dropping a line or assigning one twice is a compile error. These two values,
    // 2131099988 and 2131099989, fill the slots between detail_bg_night (2131099987) and
    // dim_foreground_disabled_material_dark (2131099990).
    detail_share_bg_color = 2131099988;
    detail_share_cancel_color = 2131099989;
    // 2131100241 falls between set_message_item_bg_night (2131100238) and skip_ad_bg (2131100242),
    // leaving 2131100239 and 2131100240 unused here.
    share_text_color_blackmode = 2131100241;
  }
}
