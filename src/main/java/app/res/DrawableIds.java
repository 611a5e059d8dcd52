/*
 * Maps each drawable name to a fixed int identifier in a public static final field, and every
 * value begins with 0x7f08. Forty-six of the fields are blank finals that get their value in the
 * static block, and only the fields declared with a value are compile-time constants copied into
 * calling code. The blank finals are read from this class at run time, so they cannot be switch
 * case labels. Values rise with the alphabetical order of the names, with gaps between some
 * groups.
 */
package app.res;

/**
 * The class holds only static int fields and one static initializer, and it is referenced as
 * DrawableIds.name, so a rename has to be carried to every user.
 */
public final class DrawableIds {
	/**
	 * Blank final set to 0x7f080007 in the static block. The run from here to abc_vector_test
	 * covers every value from 0x7f080007 to 0x7f08005c in steps of one, split between inline
	 * values and static assignments.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	public static final int abc_action_bar_item_background_material = 0x7f080008;
	public static final int abc_btn_borderless_material;
	public static final int abc_btn_check_material;
	public static final int abc_btn_check_material_anim;
	/**
	 * The _000 and _015 pair for the check button are inline at 0x7f08000c and 0x7f08000d, with
	 * blank finals on both sides.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
	public static final int abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim;
	/**
	 * The radio ids 0x7f080012 and 0x7f080013 and the switch ids 0x7f080014 and 0x7f080015 are
	 * inline, and they follow straight after the radio blank finals at 0x7f080010 and 0x7f080011.
	 */
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
	/**
	 * Three blank finals in a row, 0x7f080016 to 0x7f080018, come before an inline id at
	 * 0x7f080019.
	 */
	public static final int abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha;
	public static final int abc_control_background_material = 0x7f080019;
	public static final int abc_dialog_material_background;
	public static final int abc_edit_text_material;
	public static final int abc_ic_ab_back_material;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
	public static final int abc_ic_clear_material = 0x7f08001e;
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_go_search_api_material = 0x7f080020;
	/**
	 * The menu icon ids alternate: overflow at 0x7f080023 is inline, while copy, cut, paste,
	 * select-all and share come from the static block.
	 */
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_overflow_material = 0x7f080023;
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha;
	public static final int abc_ic_search_api_material = 0x7f080027;
	/**
	 * The star ids go 16dp, 36dp and 48dp for full stars and then again for half stars, following
	 * name order rather than size.
	 */
	public static final int abc_ic_star_black_16dp = 0x7f080028;
	public static final int abc_ic_star_black_36dp = 0x7f080029;
	public static final int abc_ic_star_black_48dp = 0x7f08002a;
	public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
	public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
	public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
	public static final int abc_ic_voice_search_api_material = 0x7f08002e;
	public static final int abc_item_background_holo_dark = 0x7f08002f;
	public static final int abc_item_background_holo_light = 0x7f080030;
	public static final int abc_list_divider_material = 0x7f080031;
	/**
	 * This is the only blank final inside the list group, at 0x7f080032, and the focused, pressed
	 * and selector ids around it are inline.
	 */
	public static final int abc_list_divider_mtrl_alpha;
	public static final int abc_list_focused_holo = 0x7f080033;
	public static final int abc_list_longpressed_holo = 0x7f080034;
	public static final int abc_list_pressed_holo_dark = 0x7f080035;
	public static final int abc_list_pressed_holo_light = 0x7f080036;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
	public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
	public static final int abc_list_selector_holo_dark = 0x7f08003b;
	public static final int abc_list_selector_holo_light = 0x7f08003c;
	/**
	 * Five blank finals, 0x7f08003d to 0x7f080041, come before the scrubber ids resume inline at
	 * 0x7f080042.
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material;
	public static final int abc_ratingbar_small_material;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
	/**
	 * Eight blank finals, 0x7f080047 to 0x7f08004e, come first, then the one inline tab indicator
	 * at 0x7f08004f, then twelve more blank finals up to 0x7f08005b.
	 */
	public static final int abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material;
	public static final int abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
	public static final int abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl_dark;
	public static final int abc_text_select_handle_left_mtrl_light;
	public static final int abc_text_select_handle_middle_mtrl_dark;
	public static final int abc_text_select_handle_middle_mtrl_light;
	public static final int abc_text_select_handle_right_mtrl_dark;
	public static final int abc_text_select_handle_right_mtrl_light;
	public static final int abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material;
	/**
	 * This is the last id of the consecutive run, 0x7f08005c. It is inline, so callers compile its
	 * value into their own code.
	 */
	public static final int abc_vector_test = 0x7f08005c;
	/**
	 * The run breaks here: 0x7f08005c jumps to 0x7f080088, and the eight checkbox and radio ids
	 * from here are consecutive up to 0x7f08008f.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f080088;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080089;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f08008a;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008b;
	public static final int btn_radio_off_mtrl = 0x7f08008c;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008d;
	public static final int btn_radio_on_mtrl = 0x7f08008e;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08008f;
	/**
	 * Another jump, to 0x7f080317, after which the notification group runs consecutively to
	 * 0x7f080322.
	 */
	public static final int notification_action_background = 0x7f080317;
	public static final int notification_bg = 0x7f080318;
	public static final int notification_bg_low = 0x7f080319;
	public static final int notification_bg_low_normal = 0x7f08031a;
	public static final int notification_bg_low_pressed = 0x7f08031b;
	public static final int notification_bg_normal = 0x7f08031c;
	public static final int notification_bg_normal_pressed = 0x7f08031d;
	public static final int notification_icon_background = 0x7f08031e;
	public static final int notification_template_icon_bg = 0x7f08031f;
	public static final int notification_template_icon_low_bg = 0x7f080320;
	public static final int notification_tile_bg = 0x7f080321;
	public static final int notify_panel_notification_icon_bg = 0x7f080322;
	/**
	 * The two tooltip ids close the table at 0x7f0803ce and 0x7f0803cf, after a further gap.
	 */
	public static final int tooltip_frame_dark = 0x7f0803ce;
	public static final int tooltip_frame_light = 0x7f0803cf;

	static {
		// The block runs once at class initialization and gives each of the 46 blank finals its
		// single value. A field missed here, or assigned twice, stops compilation.
		abc_ab_share_pack_mtrl_alpha = 0x7f080007;
		abc_btn_borderless_material = 0x7f080009;
		abc_btn_check_material = 0x7f08000a;
		abc_btn_check_material_anim = 0x7f08000b;
		abc_btn_colored_material = 0x7f08000e;
		abc_btn_default_mtrl_shape = 0x7f08000f;
		abc_btn_radio_material = 0x7f080010;
		abc_btn_radio_material_anim = 0x7f080011;
		abc_cab_background_internal_bg = 0x7f080016;
		abc_cab_background_top_material = 0x7f080017;
		abc_cab_background_top_mtrl_alpha = 0x7f080018;
		abc_dialog_material_background = 0x7f08001a;
		abc_edit_text_material = 0x7f08001b;
		abc_ic_ab_back_material = 0x7f08001c;
		abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
		abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
		abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
		abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
		abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
		abc_ic_menu_share_mtrl_alpha = 0x7f080026;
		// The assignments follow field order, so each value fits between the inline ids next to
		// its field; 0x7f080032 sits between 0x7f080031 and 0x7f080033.
		abc_list_divider_mtrl_alpha = 0x7f080032;
		abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
		abc_popup_background_mtrl_mult = 0x7f08003e;
		abc_ratingbar_indicator_material = 0x7f08003f;
		abc_ratingbar_material = 0x7f080040;
		abc_ratingbar_small_material = 0x7f080041;
		abc_seekbar_thumb_material = 0x7f080047;
		abc_seekbar_tick_mark_material = 0x7f080048;
		abc_seekbar_track_material = 0x7f080049;
		abc_spinner_mtrl_am_alpha = 0x7f08004a;
		abc_spinner_textfield_background_material = 0x7f08004b;
		abc_switch_thumb_material = 0x7f08004c;
		abc_switch_track_mtrl_alpha = 0x7f08004d;
		abc_tab_indicator_material = 0x7f08004e;
		abc_text_cursor_material = 0x7f080050;
		abc_text_select_handle_left_mtrl_dark = 0x7f080051;
		abc_text_select_handle_left_mtrl_light = 0x7f080052;
		abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
		abc_text_select_handle_middle_mtrl_light = 0x7f080054;
		abc_text_select_handle_right_mtrl_dark = 0x7f080055;
		abc_text_select_handle_right_mtrl_light = 0x7f080056;
		abc_textfield_activated_mtrl_alpha = 0x7f080057;
		abc_textfield_default_mtrl_alpha = 0x7f080058;
		abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
		abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
		// This final assignment, 0x7f08005b, is one below the inline abc_vector_test value
		// 0x7f08005c.
		abc_textfield_search_material = 0x7f08005b;
	}
}
