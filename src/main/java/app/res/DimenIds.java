/*
 * Maps each dimension name to a fixed int identifier held in a public static final field. Most
 * fields get their value where they are declared, which makes them compile-time constants that
 * other classes copy into their own code. Twelve fields are blank finals that receive their value
 * in the static block at the end, so callers read them from this class at run time and they cannot
 * serve as switch case labels. Every value starts with 0x7f07, and the values rise with the
 * alphabetical order of the names.
 */
package app.res;

/**
 * The class holds only static int fields and one static initializer, and it is referenced as
 * DimenIds.name, so a renamed field must be renamed at every use.
 */
public final class DimenIds {
	/**
	 * The ids from 0x7f070006 to 0x7f070053 go up in steps of one, counting those filled in by the
	 * static block, so the alphabetical position of a name gives its place in the run.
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
	/**
	 * Blank final: it has no value here and gets 0x7f07000f in the static block. Because it is
	 * unset at declaration, it is not a constant expression, so a switch over dimension ids cannot
	 * use it as a case label.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	/**
	 * 0x7f070011 follows 0x7f07000e here because 0x7f07000f and 0x7f070010 belong to the two blank
	 * finals above.
	 */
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
	/**
	 * Two more blank finals, set to 0x7f07001c and 0x7f07001d in the static block, so code that
	 * uses them also reads them at run time.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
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
	 * Despite "alpha" in the name, the field holds only an identifier number, and the alpha level
	 * itself is not stored in this class.
	 */
	public static final int abc_disabled_alpha_material_dark = 0x7f07002d;
	public static final int abc_disabled_alpha_material_light = 0x7f07002e;
	/**
	 * Blank finals that take 0x7f07002f and 0x7f070030 from the static block, while the right
	 * padding next to them is inline at 0x7f070031.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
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
	/**
	 * Height and width here are blank finals set to 0x7f07003c and 0x7f07003d, and the seekbar ids
	 * after them resume inline at 0x7f07003e.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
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
	 * The run breaks here: after 0x7f070053 the next id is 0x7f070085, so no field in this class
	 * owns the values between them, and adding one to a neighbour does not give the id of the next
	 * field.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f070085;
	public static final int compat_button_inset_vertical_material = 0x7f070086;
	public static final int compat_button_padding_horizontal_material = 0x7f070087;
	public static final int compat_button_padding_vertical_material = 0x7f070088;
	public static final int compat_control_corner_material = 0x7f070089;
	public static final int compat_notification_large_icon_max_height = 0x7f07008a;
	public static final int compat_notification_large_icon_max_width = 0x7f07008b;
	/**
	 * Another jump, from 0x7f07008b to 0x7f0700d9, while the dark and light alpha pairs that
	 * follow stay consecutive.
	 */
	public static final int disabled_alpha_material_dark = 0x7f0700d9;
	public static final int disabled_alpha_material_light = 0x7f0700da;
	public static final int highlight_alpha_material_colored = 0x7f070102;
	public static final int highlight_alpha_material_dark = 0x7f070103;
	public static final int highlight_alpha_material_light = 0x7f070104;
	public static final int hint_alpha_material_dark = 0x7f070105;
	public static final int hint_alpha_material_light = 0x7f070106;
	public static final int hint_pressed_alpha_material_dark = 0x7f070107;
	public static final int hint_pressed_alpha_material_light = 0x7f070108;
	/**
	 * The notification ids form one consecutive run from 0x7f0701cf to 0x7f0701dd.
	 */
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
	public static final int tooltip_corner_radius = 0x7f070201;
	public static final int tooltip_horizontal_padding = 0x7f070202;
	public static final int tooltip_margin = 0x7f070203;
	/**
	 * Four of the tooltip ids are blank finals, interleaved with inline ones, so the whole tooltip
	 * run from 0x7f070201 to 0x7f070208 still goes up in steps of one.
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 0x7f070206;
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	static {
		// The block runs once when the class is initialized, before any read of the blank finals
		// from outside the class. Each blank final above must be assigned exactly once here, and
		// dropping or repeating an assignment is a compile error.
		abc_action_bar_stacked_max_height = 0x7f07000f;
		abc_action_bar_stacked_tab_max_width = 0x7f070010;
		abc_cascading_menus_min_smallest_width = 0x7f07001c;
		abc_config_prefDialogWidth = 0x7f07001d;
		abc_dropdownitem_icon_width = 0x7f07002f;
		abc_dropdownitem_text_padding_left = 0x7f070030;
		abc_search_view_preferred_height = 0x7f07003c;
		abc_search_view_preferred_width = 0x7f07003d;
		// The last four assignments fill the tooltip slots 0x7f070204, 0x7f070205, 0x7f070207 and
		// 0x7f070208 that the inline tooltip fields leave open.
		tooltip_precise_anchor_extra_offset = 0x7f070204;
		tooltip_precise_anchor_threshold = 0x7f070205;
		tooltip_y_offset_non_touch = 0x7f070207;
		tooltip_y_offset_touch = 0x7f070208;
	}
}
