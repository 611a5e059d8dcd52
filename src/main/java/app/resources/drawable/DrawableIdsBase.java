/*
 * Declares named int constants for drawables. Read in declaration order, with the static-block
 * values placed at their declarations, the numbers rise strictly from 2131230727 to 2131231730, so
 * no value repeats. Most fields are compile-time constants that javac copies into every class that
 * reads them, so a changed value here only takes effect once those callers are recompiled. Four
 * fields are blank finals that the static block at the end fills in. Reading one of those loads
 * and initializes this class at run time, and none of them can be used as a switch case label.
 */
package app.resources.drawable;

/**
 * The class holds only static fields and has no methods, so callers use the constants directly
 * through the class name. Removing or renaming a field breaks every caller at compile time rather
 * than at run time, which makes such edits easy to find but means every user must be rebuilt.
 */
public final class DrawableIdsBase {
  /**
   * The first run has no gaps. The values climb by exactly one per line from 2131230727 here to
   * 2131230819 at advise_result_red_point, giving 93 consecutive values for 93 declarations.
   * Inserting a field inside this run without renumbering the rest would break that one-step
   * pattern and could duplicate a neighbour's value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  public static final int abc_btn_check_material_anim = 2131230731;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  public static final int abc_btn_colored_material = 2131230734;
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  public static final int abc_btn_radio_material = 2131230736;
  public static final int abc_btn_radio_material_anim = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  public static final int abc_cab_background_internal_bg = 2131230742;
  public static final int abc_cab_background_top_material = 2131230743;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  public static final int abc_control_background_material = 2131230745;
  public static final int abc_dialog_material_background = 2131230746;
  public static final int abc_edit_text_material = 2131230747;
  public static final int abc_ic_ab_back_material = 2131230748;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  public static final int abc_ic_clear_material = 2131230750;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  public static final int abc_ic_go_search_api_material = 2131230752;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_overflow_material = 2131230755;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  public static final int abc_ic_search_api_material = 2131230759;
  public static final int abc_ic_star_black_16dp = 2131230760;
  public static final int abc_ic_star_black_36dp = 2131230761;
  public static final int abc_ic_star_black_48dp = 2131230762;
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  public static final int abc_ic_voice_search_api_material = 2131230766;
  public static final int abc_item_background_holo_dark = 2131230767;
  public static final int abc_item_background_holo_light = 2131230768;
  public static final int abc_list_divider_material = 2131230769;
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  public static final int abc_list_focused_holo = 2131230771;
  public static final int abc_list_longpressed_holo = 2131230772;
  public static final int abc_list_pressed_holo_dark = 2131230773;
  public static final int abc_list_pressed_holo_light = 2131230774;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  public static final int abc_list_selector_holo_dark = 2131230779;
  public static final int abc_list_selector_holo_light = 2131230780;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  public static final int abc_ratingbar_indicator_material = 2131230783;
  public static final int abc_ratingbar_material = 2131230784;
  public static final int abc_ratingbar_small_material = 2131230785;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  public static final int abc_seekbar_thumb_material = 2131230791;
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  public static final int abc_seekbar_track_material = 2131230793;
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  public static final int abc_spinner_textfield_background_material = 2131230795;
  public static final int abc_switch_thumb_material = 2131230796;
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  public static final int abc_tab_indicator_material = 2131230798;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  public static final int abc_text_cursor_material = 2131230800;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  public static final int abc_textfield_search_material = 2131230811;
  public static final int abc_vector_test = 2131230812;
  public static final int advise_anonymous_selector = 2131230813;
  public static final int advise_anonymous_unselect_shape = 2131230814;
  public static final int advise_cancel_dialog_bg = 2131230815;
  public static final int advise_cancel_dialog_btn_bg = 2131230816;
  public static final int advise_content_border = 2131230817;
  public static final int advise_property_bg = 2131230818;
  public static final int advise_result_red_point = 2131230819;
  /**
   * This is a blank final, so it is not a constant variable. Its value, 2131230820, comes from the
   * static block, which keeps it one above advise_result_red_point (2131230819). Code that reads
   * it goes through a field access at run time instead of an inlined literal, and a switch
   * statement cannot use it as a case label.
   */
  public static final int advise_select_bg;
  /**
   * This field and the next are also blank finals. The static block sets them to 2131230821 and
   * 2131230822, continuing the one-step run that the earlier fields started.
   */
  public static final int advise_submit_btn;
  public static final int advise_submit_unable_bg;
  /**
   * This field has an ordinary initializer, 2131230823, yet it sits between two blank finals whose
   * static-block values are 2131230822 and 2131230824. The sequence stays ascending only when the
   * two styles of field are read together, so any renumbering must update the static block as
   * well.
   */
  public static final int advise_tab_indicator = 2131230823;
  /**
   * This is the last blank final in the class. Its static-block value, 2131230824, is the top of
   * the unbroken run that began at 2131230727.
   */
  public static final int advise_unselect_bg;
  /**
   * The numbers jump from 2131230824 to 2131230840 here, so the 15 values in between belong to no
   * field of this class. A lookup by one of those numbers finds nothing here.
   */
  public static final int avd_hide_password = 2131230840;
  public static final int avd_show_password = 2131230841;
  /**
   * The value 2131230842 is skipped between avd_show_password (2131230841) and this field
   * (2131230843). The gaps appear wherever a number is left out, so a missing number never points
   * to a mistake in a neighbouring field.
   */
  public static final int banner_indicator_normal = 2131230843;
  public static final int banner_indicator_selected = 2131230844;
  public static final int banner_media_indicator = 2131230845;
  public static final int banner_media_indicator_normal = 2131230846;
  public static final int banner_media_indicator_selected = 2131230847;
  /**
   * After a jump from 2131230847 to 2131230856, these eight fields run by one up to 2131230863.
   * The field values come in adjacent pairs, such as 2131230856 and 2131230858 one apart from
   * their partners at 2131230857 and 2131230859.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230856;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230857;
  public static final int btn_checkbox_unchecked_mtrl = 2131230858;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230859;
  public static final int btn_radio_off_mtrl = 2131230860;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230861;
  public static final int btn_radio_on_mtrl = 2131230862;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230863;
  /**
   * There is a large jump here, from 2131230863 to 2131230958, which leaves 94 unused values. Past
   * this point the fields get sparser, so an ID cannot be derived from its neighbour's value.
   */
  public static final int circle_face_dot = 2131230958;
  public static final int circle_face_dot_choose = 2131230959;
  public static final int com_generic_shadow_bg = 2131230968;
  public static final int com_video_progress = 2131230969;
  public static final int common_pop_check = 2131230996;
  public static final int common_pop_not_check = 2131230997;
  public static final int cover_short_normal_button_bg = 2131231018;
  public static final int cover_short_normal_button_bg_disable_day = 2131231019;
  public static final int cover_short_normal_button_bg_disable_night = 2131231020;
  public static final int cover_short_normal_button_bg_normal = 2131231021;
  public static final int cover_short_normal_button_bg_press = 2131231022;
  public static final int custom_checkbox_selector = 2131231032;
  public static final int design_bottom_navigation_item_background = 2131231042;
  public static final int design_fab_background = 2131231043;
  public static final int design_ic_visibility = 2131231044;
  public static final int design_ic_visibility_off = 2131231045;
  public static final int design_password_eye = 2131231046;
  public static final int design_snackbar_background = 2131231047;
  public static final int dialog_bind_account_bg = 2131231054;
  public static final int dialog_permission_note_bg = 2131231063;
  public static final int dialog_permission_note_content_bg = 2131231064;
  /**
   * In this group each field ending in _day is followed by a matching _night field exactly one
   * higher. For example, emotion_circle_select_day is 2131231076 and emotion_circle_select_night
   * is 2131231077, and the pattern holds through emotion_tab_selected_bg_night at 2131231085.
   */
  public static final int emotion_circle_select_day = 2131231076;
  public static final int emotion_circle_select_night = 2131231077;
  public static final int emotion_circle_unselect_day = 2131231078;
  public static final int emotion_circle_unselect_night = 2131231079;
  public static final int emotion_edit_bg_day = 2131231080;
  public static final int emotion_edit_bg_night = 2131231081;
  public static final int emotion_tab_normal_bg_day = 2131231082;
  public static final int emotion_tab_normal_bg_night = 2131231083;
  public static final int emotion_tab_selected_bg_day = 2131231084;
  public static final int emotion_tab_selected_bg_night = 2131231085;
  /**
   * The ic_ values step unevenly: 2131231146, then 2131231150, then 2131231153, then 2131231158,
   * then 2131231198. Any field's number must be read from its own declaration and never computed
   * from an offset.
   */
  public static final int ic_arrow_back_24dp = 2131231146;
  public static final int ic_calendar_black_24dp = 2131231150;
  public static final int ic_clear_black_24dp = 2131231153;
  public static final int ic_edit_black_24dp = 2131231158;
  public static final int ic_keyboard_arrow_left_black_24dp = 2131231198;
  public static final int ic_keyboard_arrow_right_black_24dp = 2131231199;
  public static final int ic_lock_open_24dp = 2131231202;
  public static final int ic_lock_outline_24dp = 2131231203;
  public static final int ic_media_duration_bg = 2131231204;
  public static final int ic_menu_arrow_down_black_24dp = 2131231211;
  public static final int ic_menu_arrow_up_black_24dp = 2131231212;
  public static final int ic_mode_comment_24dp = 2131231213;
  /**
   * Here the values jump by 130, from 2131231213 to 2131231343, and the next four fields then run
   * consecutively up to 2131231346.
   */
  public static final int ic_mtrl_checked_circle = 2131231343;
  public static final int ic_mtrl_chip_checked_black = 2131231344;
  public static final int ic_mtrl_chip_checked_circle = 2131231345;
  public static final int ic_mtrl_chip_close_circle = 2131231346;
  public static final int ic_pause_circle_outline_24dp = 2131231350;
  public static final int ic_play_circle_outline_24dp = 2131231351;
  public static final int ic_replay_24dp = 2131231352;
  public static final int ic_volume_off_24dp = 2131231374;
  public static final int ic_volume_up_24dp = 2131231375;
  public static final int ic_zoom_in_map_24dp = 2131231376;
  public static final int ic_zoom_out_map_24dp = 2131231377;
  /**
   * This block of 24 fields is fully consecutive, running from 2131231391 here to 2131231414 at
   * lib_tab_message_night with one value per line and no gaps.
   */
  public static final int lib_dialog_bg_day = 2131231391;
  public static final int lib_dialog_bg_night = 2131231392;
  public static final int lib_dialog_button_bg_day = 2131231393;
  public static final int lib_dialog_button_bg_day_normal = 2131231394;
  public static final int lib_dialog_button_bg_day_press = 2131231395;
  public static final int lib_dialog_button_bg_night = 2131231396;
  public static final int lib_dialog_button_bg_night_normal = 2131231397;
  public static final int lib_dialog_button_bg_night_press = 2131231398;
  public static final int lib_dialog_divider_day = 2131231399;
  public static final int lib_dialog_divider_night = 2131231400;
  public static final int lib_download_apk_progress_bg_day = 2131231401;
  public static final int lib_download_apk_progress_bg_night = 2131231402;
  public static final int lib_item_background_holo_dark = 2131231403;
  public static final int lib_item_background_holo_light = 2131231404;
  public static final int lib_list_focused_holo = 2131231405;
  public static final int lib_list_longpressed_holo = 2131231406;
  public static final int lib_list_pressed_holo_light = 2131231407;
  public static final int lib_list_selector_background_transition_holo_dark = 2131231408;
  public static final int lib_list_selector_background_transition_holo_light = 2131231409;
  public static final int lib_list_selector_disabled_holo_dark = 2131231410;
  public static final int lib_list_selector_disabled_holo_light = 2131231411;
  public static final int lib_progress_bg = 2131231412;
  public static final int lib_tab_message_day = 2131231413;
  public static final int lib_tab_message_night = 2131231414;
  public static final int mask_in_label = 2131231441;
  public static final int mask_in_local = 2131231442;
  public static final int mask_in_main1 = 2131231443;
  public static final int mask_in_main2 = 2131231444;
  public static final int media_progress = 2131231451;
  public static final int mtrl_dialog_background = 2131231490;
  public static final int mtrl_dropdown_arrow = 2131231491;
  public static final int mtrl_ic_arrow_drop_down = 2131231492;
  public static final int mtrl_ic_arrow_drop_up = 2131231493;
  public static final int mtrl_ic_cancel = 2131231494;
  public static final int mtrl_ic_error = 2131231495;
  public static final int mtrl_popupmenu_background = 2131231496;
  public static final int mtrl_popupmenu_background_dark = 2131231497;
  public static final int mtrl_tabs_default_indicator = 2131231498;
  public static final int navigation_empty_icon = 2131231503;
  /**
   * The next twelve fields again step by one, from 2131231511 to 2131231522, which continues past
   * the change of prefix between the notification_ and notify_ names.
   */
  public static final int notification_action_background = 2131231511;
  public static final int notification_bg = 2131231512;
  public static final int notification_bg_low = 2131231513;
  public static final int notification_bg_low_normal = 2131231514;
  public static final int notification_bg_low_pressed = 2131231515;
  public static final int notification_bg_normal = 2131231516;
  public static final int notification_bg_normal_pressed = 2131231517;
  public static final int notification_icon_background = 2131231518;
  public static final int notification_template_icon_bg = 2131231519;
  public static final int notification_template_icon_low_bg = 2131231520;
  public static final int notification_tile_bg = 2131231521;
  public static final int notify_panel_notification_icon_bg = 2131231522;
  public static final int progress_bg = 2131231535;
  public static final int retry_btn_default = 2131231591;
  public static final int retry_btn_press = 2131231592;
  public static final int retry_btn_selector = 2131231593;
  public static final int screen_shot_image_back = 2131231617;
  public static final int test_custom_background = 2131231690;
  public static final int tooltip_frame_dark = 2131231694;
  public static final int tooltip_frame_light = 2131231695;
  public static final int video_detail_loading = 2131231712;
  public static final int video_play_view_seek_bar = 2131231717;
  public static final int video_player_layerlist = 2131231718;
  public static final int weibosdk_common_shadow_top = 2131231727;
  public static final int weibosdk_empty_failed = 2131231728;
  /**
   * This is the highest value in the class, 2131231730. It leaves 16251917 before
   * Integer.MAX_VALUE (2147483647), so adding a larger offset to it in int arithmetic would wrap
   * around to a negative number.
   */
  public static final int wifi_confirm_btn_bg = 2131231730;

  static {
    // The static initializer runs once, when the class is initialized, and these are the only
    // writes to the four blank finals. The compiler requires each blank final to be assigned
    // exactly once here. Dropping a line is a compile error, and so is assigning a field twice.
    // The order of the four assignments does not matter, because none of them reads another field.
    advise_select_bg = 2131230820;
    advise_submit_btn = 2131230821;
    advise_submit_unable_bg = 2131230822;
    advise_unselect_bg = 2131230824;
  }
}
