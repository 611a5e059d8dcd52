/*
 * Maps names to fixed int identifiers, one public static final field per name, and has no methods:
 * callers just read a field to get its number. Most fields get a hex literal at their declaration,
 * which makes them compile-time constants. The rest are declared blank and get their number in the
 * static initializer at the end, which makes them ordinary static finals instead. Taken in the
 * order shown, with names in ASCII order, the values rise, and the late-assigned fields fill the
 * gaps their blank declarations leave in that run.
 */
package app.res.dimen;

/**
 * Final so it cannot be subclassed; it holds only static data, so callers read fields on the class
 * itself and never need an instance.
 */
public final class Dimens {
    /**
     * A field with a literal initializer is a constant variable, so classes compiled against it
     * copy the number into their own code. If a value here changes, every user must be recompiled
     * or it keeps the old number. Such fields can also serve as switch case labels and annotation
     * values.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070006;
    /**
     * Values step up by one from the line above (0x7f070006, 0x7f070007, ...), and that run
     * continues unbroken down to 0x7f070053.
     */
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
    /**
     * The capital letters in this name sort by ASCII code, which still puts "config" before
     * "control", so the rising order of values holds here.
     */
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
    /**
     * Last entry of the first unbroken run; the next field jumps to 0x7f070055, and no field in
     * this class takes 0x7f070054.
     */
    public static final int abc_text_size_title_material_toolbar = 0x7f070053;
    /**
     * Gaps start here: 0x7f070055 is followed by 0x7f070059, with nothing in between. So the
     * values are not a dense index, and code must not compute one identifier by adding an offset
     * to another.
     */
    public static final int action_bar_size = 0x7f070055;
    public static final int appcompat_dialog_background_inset = 0x7f070059;
    /**
     * Resumes at 0x7f07005e after a gap from 0x7f070059, then runs 0x7f07005e to 0x7f070060 before
     * jumping to 0x7f070085 below.
     */
    public static final int cardview_compat_inset_shadow = 0x7f07005e;
    public static final int cardview_default_elevation = 0x7f07005f;
    public static final int cardview_default_radius = 0x7f070060;
    public static final int compat_button_inset_horizontal_material = 0x7f070085;
    public static final int compat_button_inset_vertical_material = 0x7f070086;
    public static final int compat_button_padding_horizontal_material = 0x7f070087;
    public static final int compat_button_padding_vertical_material = 0x7f070088;
    public static final int compat_control_corner_material = 0x7f070089;
    public static final int compat_notification_large_icon_max_height = 0x7f07008a;
    public static final int compat_notification_large_icon_max_width = 0x7f07008b;
    /**
     * 0x7f070098; the next literal value is 0x7f07009e, and the blank field below gets 0x7f07009d
     * in the static initializer.
     */
    public static final int default_dimension = 0x7f070098;
    /**
     * Blank final, assigned 0x7f07009d in the static block, between 0x7f070098 above and
     * 0x7f07009e below. Because it is not a constant variable, other classes read it at run time,
     * which first runs this class's static initialization, and it cannot be a switch case label.
     */
    public static final int design_appbar_elevation;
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
    /**
     * Blank final; the static block gives it 0x7f0700ab, filling the slot between 0x7f0700aa above
     * and 0x7f0700ac below.
     */
    public static final int design_bottom_sheet_peek_height_min;
    public static final int design_fab_border_width = 0x7f0700ac;
    public static final int design_fab_elevation = 0x7f0700ad;
    public static final int design_fab_image_size = 0x7f0700ae;
    /**
     * Blank final; set to 0x7f0700af in the static block, right after 0x7f0700ae above.
     */
    public static final int design_fab_size_mini;
    /**
     * Blank final; set to 0x7f0700b0 in the static block, so the two blank fields here take
     * consecutive values before 0x7f0700b1 below.
     */
    public static final int design_fab_size_normal;
    public static final int design_fab_translation_z_hovered_focused = 0x7f0700b1;
    public static final int design_fab_translation_z_pressed = 0x7f0700b2;
    public static final int design_navigation_elevation = 0x7f0700b3;
    public static final int design_navigation_icon_padding = 0x7f0700b4;
    /**
     * Blank final; gets 0x7f0700b5 in the static block, between 0x7f0700b4 and 0x7f0700b6.
     */
    public static final int design_navigation_icon_size;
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
    /**
     * Blank final; gets 0x7f0700c3 in the static block, one after 0x7f0700c2 above.
     */
    public static final int design_snackbar_padding_vertical;
    /**
     * Blank final; gets 0x7f0700c4 in the static block, leaving 0x7f0700c5 to the literal field
     * below.
     */
    public static final int design_snackbar_padding_vertical_2lines;
    public static final int design_snackbar_text_size = 0x7f0700c5;
    public static final int design_tab_max_width = 0x7f0700c6;
    /**
     * Blank final; gets 0x7f0700c7 in the static block, between 0x7f0700c6 and 0x7f0700c8.
     */
    public static final int design_tab_scrollable_min_width;
    public static final int design_tab_text_size = 0x7f0700c8;
    /**
     * Blank final; gets 0x7f0700c9 in the static block. ASCII order puts this longer name right
     * after its prefix on the line above.
     */
    public static final int design_tab_text_size_2line;
    /**
     * Blank final; gets 0x7f0700ca in the static block. The next field starts at 0x7f0700d9, so
     * values between them are unused in this class.
     */
    public static final int design_textinput_caption_translate_y;
    public static final int disabled_alpha_material_dark = 0x7f0700d9;
    public static final int disabled_alpha_material_light = 0x7f0700da;
    /**
     * Another gap: 0x7f0700da above jumps to 0x7f0700fb here, then the run goes on to 0x7f0700fd.
     */
    public static final int fastscroll_default_thickness = 0x7f0700fb;
    public static final int fastscroll_margin = 0x7f0700fc;
    public static final int fastscroll_minimum_range = 0x7f0700fd;
    public static final int highlight_alpha_material_colored = 0x7f070102;
    public static final int highlight_alpha_material_dark = 0x7f070103;
    public static final int highlight_alpha_material_light = 0x7f070104;
    public static final int hint_alpha_material_dark = 0x7f070105;
    public static final int hint_alpha_material_light = 0x7f070106;
    public static final int hint_pressed_alpha_material_dark = 0x7f070107;
    public static final int hint_pressed_alpha_material_light = 0x7f070108;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07010d;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07010e;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f07010f;
    public static final int material_emphasis_disabled = 0x7f070117;
    public static final int material_emphasis_high_type = 0x7f070118;
    public static final int material_emphasis_medium = 0x7f070119;
    public static final int material_text_view_test_line_height = 0x7f07011a;
    public static final int material_text_view_test_line_height_override = 0x7f07011b;
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070130;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f070131;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f070132;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f070133;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070134;
    /**
     * Blank final; the static block assigns 0x7f070135, right after 0x7f070134 above.
     */
    public static final int mtrl_badge_horizontal_edge_offset;
    /**
     * Blank final; assigned 0x7f070136 in the static block.
     */
    public static final int mtrl_badge_long_text_horizontal_padding;
    /**
     * Blank final; assigned 0x7f070137 in the static block.
     */
    public static final int mtrl_badge_radius;
    /**
     * Blank final; assigned 0x7f070138 in the static block. With the three above, the blank fields
     * fill 0x7f070135 to 0x7f070138 before the literal 0x7f070139 below.
     */
    public static final int mtrl_badge_text_horizontal_edge_offset;
    public static final int mtrl_badge_text_size = 0x7f070139;
    /**
     * Blank final; assigned 0x7f07013a in the static block, between 0x7f070139 and 0x7f07013b.
     */
    public static final int mtrl_badge_with_text_radius;
    /**
     * The capital O (0x4F) sorts before the underscore (0x5F) in ASCII, which is why this name
     * comes before the fab_ names below while keeping values rising.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f07013b;
    /**
     * Blank final; assigned 0x7f07013c in the static block, between 0x7f07013b above and
     * 0x7f07013d below.
     */
    public static final int mtrl_bottomappbar_fab_bottom_margin;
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
    /**
     * Blank final; assigned 0x7f07015c in the static block, between 0x7f07015b and 0x7f07015d.
     */
    public static final int mtrl_calendar_day_height;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f07015d;
    public static final int mtrl_calendar_day_today_stroke = 0x7f07015e;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f07015f;
    public static final int mtrl_calendar_day_width = 0x7f070160;
    /**
     * Underscore (0x5F) sorts before "s" (0x73), so the day_ names above come first and this entry
     * takes the next value, 0x7f070161.
     */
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
    /**
     * Blank final; assigned 0x7f070188 in the static block, right after 0x7f070187 above.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_elevation;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070189;
    /**
     * Blank final; assigned 0x7f07018a in the static block, between 0x7f070189 and 0x7f07018b.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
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
    /**
     * Blank final; assigned 0x7f0701b2 in the static block, between 0x7f0701b1 and 0x7f0701b3.
     */
    public static final int mtrl_shape_corner_size_small_component;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0701b3;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f0701b4;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0701b5;
    public static final int mtrl_snackbar_margin = 0x7f0701b6;
    public static final int mtrl_switch_thumb_elevation = 0x7f0701b7;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0701b8;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f0701b9;
    /**
     * Blank final; assigned 0x7f0701ba in the static block, first of three consecutive blank
     * fields.
     */
    public static final int mtrl_textinput_box_label_cutout_padding;
    /**
     * Blank final; assigned 0x7f0701bb in the static block.
     */
    public static final int mtrl_textinput_box_stroke_width_default;
    /**
     * Blank final; assigned 0x7f0701bc in the static block, leaving 0x7f0701bd to the literal
     * field below.
     */
    public static final int mtrl_textinput_box_stroke_width_focused;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f0701bd;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0701be;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f0701bf;
    /**
     * 0x7f0701c0; the next field jumps to 0x7f0701cf, another span with no field in this class.
     */
    public static final int mtrl_toolbar_default_height = 0x7f0701c0;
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
     * A literal like its neighbours, 0x7f0701fe, after a gap from 0x7f0701dd; the name is used as
     * it stands.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f0701fe;
    public static final int tooltip_corner_radius = 0x7f070201;
    public static final int tooltip_horizontal_padding = 0x7f070202;
    public static final int tooltip_margin = 0x7f070203;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070204;
    public static final int tooltip_precise_anchor_threshold = 0x7f070205;
    public static final int tooltip_vertical_padding = 0x7f070206;
    public static final int tooltip_y_offset_non_touch = 0x7f070207;
    /**
     * Highest value in the class, 0x7f070208, closing the last unbroken run that starts at
     * 0x7f070201.
     */
    public static final int tooltip_y_offset_touch = 0x7f070208;

    static {
        // Java requires each blank final static field to be assigned exactly once before this
        // initializer finishes. Dropping a line fails compilation, and assigning one twice is also
        // rejected. The block runs once, when the class is first initialized. Code reading a
        // literal field elsewhere does not trigger it, because that value is already copied in at
        // compile time.
        design_appbar_elevation = 0x7f07009d;
        design_bottom_sheet_peek_height_min = 0x7f0700ab;
        design_fab_size_mini = 0x7f0700af;
        design_fab_size_normal = 0x7f0700b0;
        design_navigation_icon_size = 0x7f0700b5;
        design_snackbar_padding_vertical = 0x7f0700c3;
        design_snackbar_padding_vertical_2lines = 0x7f0700c4;
        design_tab_scrollable_min_width = 0x7f0700c7;
        design_tab_text_size_2line = 0x7f0700c9;
        design_textinput_caption_translate_y = 0x7f0700ca;
        // These five badge values are consecutive or near-consecutive (0x7f070135 to 0x7f07013a),
        // and the one missing between them, 0x7f070139, belongs to the literal field at its
        // declaration.
        mtrl_badge_horizontal_edge_offset = 0x7f070135;
        mtrl_badge_long_text_horizontal_padding = 0x7f070136;
        mtrl_badge_radius = 0x7f070137;
        mtrl_badge_text_horizontal_edge_offset = 0x7f070138;
        mtrl_badge_with_text_radius = 0x7f07013a;
        mtrl_bottomappbar_fab_bottom_margin = 0x7f07013c;
        // The lone calendar assignment: 0x7f07015c slots between the literal values 0x7f07015b and
        // 0x7f07015d of its neighbours in the declarations.
        mtrl_calendar_day_height = 0x7f07015c;
        mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070188;
        mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f07018a;
        // 0x7f0701b2 sits between the literal values of the large and medium component fields
        // (0x7f0701b0, 0x7f0701b1) and the value after it (0x7f0701b3).
        mtrl_shape_corner_size_small_component = 0x7f0701b2;
        mtrl_textinput_box_label_cutout_padding = 0x7f0701ba;
        mtrl_textinput_box_stroke_width_default = 0x7f0701bb;
        // Last assignment; the three textinput values here run 0x7f0701ba to 0x7f0701bc. Any new
        // blank final must get its own line in this block, or the class will not compile.
        mtrl_textinput_box_stroke_width_focused = 0x7f0701bc;
    }
}
