/*
 * Holds a flat table of named int constants that other code reads by name; there are no methods
 * and no instance state, so the static values are the only shared state. Most fields get a literal
 * in their declaration, which makes them compile-time constants that the Java compiler copies into
 * every class reading them. Four fields are blank finals assigned once in the static initializer
 * at the end, so they are read at run time, after this class is initialized. In declaration order,
 * with those four counted where declared, the values rise strictly, so no two names share a value.
 */
package app.drawable;

/**
 * Final so it cannot be subclassed, and every member is static, so callers use DrawableRes.name
 * without an instance. Every value lies between 2131230727 and 2131231695, below Integer.MAX_VALUE
 * of 2147483647 by a margin of 16251952, so each is a positive int and sorting or comparing by
 * value follows plain signed-int order.
 */
public final class DrawableRes {
    /**
     * Because its initializer is a literal, this field is a constant variable: a caller writing
     * DrawableRes.abc_ab_share_pack_mtrl_alpha compiles to the literal 2131230727, so editing a
     * value here leaves already compiled callers holding the old number until they are rebuilt as
     * well. The same holds for every field below that is initialized in its declaration.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    /**
     * The values are not contiguous: abc_btn_check_material is 2131230730 and this field is
     * 2131230732, so 2131230731 belongs to no field in this class. A similar gap follows
     * abc_btn_radio_material (2131230736 then 2131230738), so adding one to a value does not
     * reliably give the next declared field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * From here through abc_vector_test the values run without gaps: this field is 2131230740 and
     * abc_vector_test, 72 declarations later, is 2131230812, which is 2131230740 + 72.
     */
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
    /**
     * A wide jump separates the two blocks: abc_vector_test is 2131230812 and this field is
     * 2131231148, a difference of 336, with none of the values in between declared in this class.
     */
    public static final int ic_audiotrack_dark = 2131231148;
    public static final int ic_audiotrack_light = 2131231149;
    public static final int ic_checked_checkbox = 2131231151;
    public static final int ic_dialog_close_dark = 2131231156;
    public static final int ic_dialog_close_light = 2131231157;
    /**
     * The sixteen ic_group_collapse_ fields, numbered 00 to 15, take consecutive values from
     * 2131231166 to 2131231181, so for these fields the numeric suffix equals the offset from
     * ic_group_collapse_00; for example _10 is 2131231166 + 10 = 2131231176.
     */
    public static final int ic_group_collapse_00 = 2131231166;
    public static final int ic_group_collapse_01 = 2131231167;
    public static final int ic_group_collapse_02 = 2131231168;
    public static final int ic_group_collapse_03 = 2131231169;
    public static final int ic_group_collapse_04 = 2131231170;
    public static final int ic_group_collapse_05 = 2131231171;
    public static final int ic_group_collapse_06 = 2131231172;
    public static final int ic_group_collapse_07 = 2131231173;
    public static final int ic_group_collapse_08 = 2131231174;
    public static final int ic_group_collapse_09 = 2131231175;
    public static final int ic_group_collapse_10 = 2131231176;
    public static final int ic_group_collapse_11 = 2131231177;
    public static final int ic_group_collapse_12 = 2131231178;
    public static final int ic_group_collapse_13 = 2131231179;
    public static final int ic_group_collapse_14 = 2131231180;
    public static final int ic_group_collapse_15 = 2131231181;
    /**
     * The ic_group_expand_ series follows directly after the collapse series, from 2131231182 (one
     * past ic_group_collapse_15) to 2131231197, again with the suffix equal to the offset, e.g.
     * _07 is 2131231182 + 7 = 2131231189.
     */
    public static final int ic_group_expand_00 = 2131231182;
    public static final int ic_group_expand_01 = 2131231183;
    public static final int ic_group_expand_02 = 2131231184;
    public static final int ic_group_expand_03 = 2131231185;
    public static final int ic_group_expand_04 = 2131231186;
    public static final int ic_group_expand_05 = 2131231187;
    public static final int ic_group_expand_06 = 2131231188;
    public static final int ic_group_expand_07 = 2131231189;
    public static final int ic_group_expand_08 = 2131231190;
    public static final int ic_group_expand_09 = 2131231191;
    public static final int ic_group_expand_10 = 2131231192;
    public static final int ic_group_expand_11 = 2131231193;
    public static final int ic_group_expand_12 = 2131231194;
    public static final int ic_group_expand_13 = 2131231195;
    public static final int ic_group_expand_14 = 2131231196;
    public static final int ic_group_expand_15 = 2131231197;
    /**
     * The six ic_media_ fields run from 2131231205 to 2131231210, each _dark value directly
     * followed by its _light value.
     */
    public static final int ic_media_pause_dark = 2131231205;
    public static final int ic_media_pause_light = 2131231206;
    public static final int ic_media_play_dark = 2131231207;
    public static final int ic_media_play_light = 2131231208;
    public static final int ic_media_stop_dark = 2131231209;
    public static final int ic_media_stop_light = 2131231210;
    /**
     * The ic_mr_button_connected_ series interleaves _dark and _light for each frame number from
     * 00 to 30: frame n has _dark at 2131231214 + 2n and _light one higher. Frame 15, for example,
     * gives 2131231214 + 30 = 2131231244 for _dark and 2131231245 for _light, matching the
     * declarations; the 31 frames take 62 values ending at 2131231275.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231214;
    public static final int ic_mr_button_connected_00_light = 2131231215;
    public static final int ic_mr_button_connected_01_dark = 2131231216;
    public static final int ic_mr_button_connected_01_light = 2131231217;
    public static final int ic_mr_button_connected_02_dark = 2131231218;
    public static final int ic_mr_button_connected_02_light = 2131231219;
    public static final int ic_mr_button_connected_03_dark = 2131231220;
    public static final int ic_mr_button_connected_03_light = 2131231221;
    public static final int ic_mr_button_connected_04_dark = 2131231222;
    public static final int ic_mr_button_connected_04_light = 2131231223;
    public static final int ic_mr_button_connected_05_dark = 2131231224;
    public static final int ic_mr_button_connected_05_light = 2131231225;
    public static final int ic_mr_button_connected_06_dark = 2131231226;
    public static final int ic_mr_button_connected_06_light = 2131231227;
    public static final int ic_mr_button_connected_07_dark = 2131231228;
    public static final int ic_mr_button_connected_07_light = 2131231229;
    public static final int ic_mr_button_connected_08_dark = 2131231230;
    public static final int ic_mr_button_connected_08_light = 2131231231;
    public static final int ic_mr_button_connected_09_dark = 2131231232;
    public static final int ic_mr_button_connected_09_light = 2131231233;
    public static final int ic_mr_button_connected_10_dark = 2131231234;
    public static final int ic_mr_button_connected_10_light = 2131231235;
    public static final int ic_mr_button_connected_11_dark = 2131231236;
    public static final int ic_mr_button_connected_11_light = 2131231237;
    public static final int ic_mr_button_connected_12_dark = 2131231238;
    public static final int ic_mr_button_connected_12_light = 2131231239;
    public static final int ic_mr_button_connected_13_dark = 2131231240;
    public static final int ic_mr_button_connected_13_light = 2131231241;
    public static final int ic_mr_button_connected_14_dark = 2131231242;
    public static final int ic_mr_button_connected_14_light = 2131231243;
    public static final int ic_mr_button_connected_15_dark = 2131231244;
    public static final int ic_mr_button_connected_15_light = 2131231245;
    public static final int ic_mr_button_connected_16_dark = 2131231246;
    public static final int ic_mr_button_connected_16_light = 2131231247;
    public static final int ic_mr_button_connected_17_dark = 2131231248;
    public static final int ic_mr_button_connected_17_light = 2131231249;
    public static final int ic_mr_button_connected_18_dark = 2131231250;
    public static final int ic_mr_button_connected_18_light = 2131231251;
    public static final int ic_mr_button_connected_19_dark = 2131231252;
    public static final int ic_mr_button_connected_19_light = 2131231253;
    public static final int ic_mr_button_connected_20_dark = 2131231254;
    public static final int ic_mr_button_connected_20_light = 2131231255;
    public static final int ic_mr_button_connected_21_dark = 2131231256;
    public static final int ic_mr_button_connected_21_light = 2131231257;
    public static final int ic_mr_button_connected_22_dark = 2131231258;
    public static final int ic_mr_button_connected_22_light = 2131231259;
    public static final int ic_mr_button_connected_23_dark = 2131231260;
    public static final int ic_mr_button_connected_23_light = 2131231261;
    public static final int ic_mr_button_connected_24_dark = 2131231262;
    public static final int ic_mr_button_connected_24_light = 2131231263;
    public static final int ic_mr_button_connected_25_dark = 2131231264;
    public static final int ic_mr_button_connected_25_light = 2131231265;
    public static final int ic_mr_button_connected_26_dark = 2131231266;
    public static final int ic_mr_button_connected_26_light = 2131231267;
    public static final int ic_mr_button_connected_27_dark = 2131231268;
    public static final int ic_mr_button_connected_27_light = 2131231269;
    public static final int ic_mr_button_connected_28_dark = 2131231270;
    public static final int ic_mr_button_connected_28_light = 2131231271;
    public static final int ic_mr_button_connected_29_dark = 2131231272;
    public static final int ic_mr_button_connected_29_light = 2131231273;
    public static final int ic_mr_button_connected_30_dark = 2131231274;
    public static final int ic_mr_button_connected_30_light = 2131231275;
    /**
     * The ic_mr_button_connecting_ series starts one past the last connected value and uses the
     * same layout: frame n has _dark at 2131231276 + 2n and _light one higher, so frame 30 ends at
     * 2131231276 + 60 + 1 = 2131231337.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231276;
    public static final int ic_mr_button_connecting_00_light = 2131231277;
    public static final int ic_mr_button_connecting_01_dark = 2131231278;
    public static final int ic_mr_button_connecting_01_light = 2131231279;
    public static final int ic_mr_button_connecting_02_dark = 2131231280;
    public static final int ic_mr_button_connecting_02_light = 2131231281;
    public static final int ic_mr_button_connecting_03_dark = 2131231282;
    public static final int ic_mr_button_connecting_03_light = 2131231283;
    public static final int ic_mr_button_connecting_04_dark = 2131231284;
    public static final int ic_mr_button_connecting_04_light = 2131231285;
    public static final int ic_mr_button_connecting_05_dark = 2131231286;
    public static final int ic_mr_button_connecting_05_light = 2131231287;
    public static final int ic_mr_button_connecting_06_dark = 2131231288;
    public static final int ic_mr_button_connecting_06_light = 2131231289;
    public static final int ic_mr_button_connecting_07_dark = 2131231290;
    public static final int ic_mr_button_connecting_07_light = 2131231291;
    public static final int ic_mr_button_connecting_08_dark = 2131231292;
    public static final int ic_mr_button_connecting_08_light = 2131231293;
    public static final int ic_mr_button_connecting_09_dark = 2131231294;
    public static final int ic_mr_button_connecting_09_light = 2131231295;
    public static final int ic_mr_button_connecting_10_dark = 2131231296;
    public static final int ic_mr_button_connecting_10_light = 2131231297;
    public static final int ic_mr_button_connecting_11_dark = 2131231298;
    public static final int ic_mr_button_connecting_11_light = 2131231299;
    public static final int ic_mr_button_connecting_12_dark = 2131231300;
    public static final int ic_mr_button_connecting_12_light = 2131231301;
    public static final int ic_mr_button_connecting_13_dark = 2131231302;
    public static final int ic_mr_button_connecting_13_light = 2131231303;
    public static final int ic_mr_button_connecting_14_dark = 2131231304;
    public static final int ic_mr_button_connecting_14_light = 2131231305;
    public static final int ic_mr_button_connecting_15_dark = 2131231306;
    public static final int ic_mr_button_connecting_15_light = 2131231307;
    public static final int ic_mr_button_connecting_16_dark = 2131231308;
    public static final int ic_mr_button_connecting_16_light = 2131231309;
    public static final int ic_mr_button_connecting_17_dark = 2131231310;
    public static final int ic_mr_button_connecting_17_light = 2131231311;
    public static final int ic_mr_button_connecting_18_dark = 2131231312;
    public static final int ic_mr_button_connecting_18_light = 2131231313;
    public static final int ic_mr_button_connecting_19_dark = 2131231314;
    public static final int ic_mr_button_connecting_19_light = 2131231315;
    public static final int ic_mr_button_connecting_20_dark = 2131231316;
    public static final int ic_mr_button_connecting_20_light = 2131231317;
    public static final int ic_mr_button_connecting_21_dark = 2131231318;
    public static final int ic_mr_button_connecting_21_light = 2131231319;
    public static final int ic_mr_button_connecting_22_dark = 2131231320;
    public static final int ic_mr_button_connecting_22_light = 2131231321;
    public static final int ic_mr_button_connecting_23_dark = 2131231322;
    public static final int ic_mr_button_connecting_23_light = 2131231323;
    public static final int ic_mr_button_connecting_24_dark = 2131231324;
    public static final int ic_mr_button_connecting_24_light = 2131231325;
    public static final int ic_mr_button_connecting_25_dark = 2131231326;
    public static final int ic_mr_button_connecting_25_light = 2131231327;
    public static final int ic_mr_button_connecting_26_dark = 2131231328;
    public static final int ic_mr_button_connecting_26_light = 2131231329;
    public static final int ic_mr_button_connecting_27_dark = 2131231330;
    public static final int ic_mr_button_connecting_27_light = 2131231331;
    public static final int ic_mr_button_connecting_28_dark = 2131231332;
    public static final int ic_mr_button_connecting_28_light = 2131231333;
    public static final int ic_mr_button_connecting_29_dark = 2131231334;
    public static final int ic_mr_button_connecting_29_light = 2131231335;
    public static final int ic_mr_button_connecting_30_dark = 2131231336;
    public static final int ic_mr_button_connecting_30_light = 2131231337;
    /**
     * These values continue without a gap from the connecting series, covering 2131231338 to
     * 2131231342.
     */
    public static final int ic_mr_button_disabled_dark = 2131231338;
    public static final int ic_mr_button_disabled_light = 2131231339;
    public static final int ic_mr_button_disconnected_dark = 2131231340;
    public static final int ic_mr_button_disconnected_light = 2131231341;
    public static final int ic_mr_button_grey = 2131231342;
    /**
     * Values 2131231343 to 2131231364 are skipped between ic_mr_button_grey and this field.
     */
    public static final int ic_unchecked_checkbox = 2131231365;
    public static final int ic_vol_mute = 2131231366;
    /**
     * Unlike the series above, the _dark and _light pairs here are not adjacent:
     * ic_vol_type_speaker_dark is 2131231367 but ic_vol_type_speaker_light is 2131231370, with the
     * two group fields at 2131231368 and 2131231369 between them.
     */
    public static final int ic_vol_type_speaker_dark = 2131231367;
    public static final int ic_vol_type_speaker_group_dark = 2131231368;
    public static final int ic_vol_type_speaker_group_light = 2131231369;
    public static final int ic_vol_type_speaker_light = 2131231370;
    public static final int ic_vol_type_tv_dark = 2131231371;
    public static final int ic_vol_type_tv_light = 2131231372;
    public static final int ic_vol_unmute = 2131231373;
    /**
     * The mr_ block is contiguous from 2131231462 to 2131231489 once the four values set in the
     * static initializer are counted in their declared places.
     */
    public static final int mr_button_connected_dark = 2131231462;
    public static final int mr_button_connected_light = 2131231463;
    public static final int mr_button_connecting_dark = 2131231464;
    public static final int mr_button_connecting_light = 2131231465;
    public static final int mr_button_dark = 2131231466;
    public static final int mr_button_dark_static = 2131231467;
    public static final int mr_button_light = 2131231468;
    public static final int mr_button_light_static = 2131231469;
    /**
     * A blank final with no initializer here; the static block assigns it 2131231470, the value
     * between mr_button_light_static and mr_cast_group_seekbar_track. Because it is not a constant
     * variable, it cannot appear as a case label or an annotation element value, and each read
     * fetches the field at run time, which first triggers initialization of this class if that has
     * not happened yet.
     */
    public static final int mr_cast_checkbox;
    public static final int mr_cast_group_seekbar_track = 2131231471;
    /**
     * Also a blank final, set to 2131231472 in the static block; the same limits apply, so code
     * that switches over these values has to test this one with an if rather than a case label.
     */
    public static final int mr_cast_mute_button;
    public static final int mr_cast_route_seekbar_track = 2131231473;
    public static final int mr_cast_stop = 2131231474;
    public static final int mr_cast_thumb = 2131231475;
    public static final int mr_dialog_close_dark = 2131231476;
    public static final int mr_dialog_close_light = 2131231477;
    public static final int mr_dialog_material_background_dark = 2131231478;
    public static final int mr_dialog_material_background_light = 2131231479;
    /**
     * This and the next field are blank finals set to 2131231480 and 2131231481 in the static
     * block, keeping the mr_ run gapless between mr_dialog_material_background_light and
     * mr_media_pause_dark.
     */
    public static final int mr_group_collapse;
    public static final int mr_group_expand;
    public static final int mr_media_pause_dark = 2131231482;
    public static final int mr_media_pause_light = 2131231483;
    public static final int mr_media_play_dark = 2131231484;
    public static final int mr_media_play_light = 2131231485;
    public static final int mr_media_stop_dark = 2131231486;
    public static final int mr_media_stop_light = 2131231487;
    public static final int mr_vol_type_audiotrack_dark = 2131231488;
    public static final int mr_vol_type_audiotrack_light = 2131231489;
    /**
     * The twelve fields from here through notify_panel_notification_icon_bg take consecutive
     * values 2131231511 to 2131231522, after a gap that follows 2131231489.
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
    /**
     * These last two fields hold the largest values in the class, 2131231694 and 2131231695.
     */
    public static final int tooltip_frame_dark = 2131231694;
    public static final int tooltip_frame_light = 2131231695;

    static {
        // The static initializer runs once, when the class is initialized, and Java requires it to
        // assign each blank final exactly once; removing any of these four assignments, or
        // assigning one twice, is a compile error. Readers in other classes fetch these four
        // fields at run time, so changing a value here reaches them without recompiling those
        // readers, unlike the fields initialized in their declarations.
        mr_cast_checkbox = 2131231470;
        mr_cast_mute_button = 2131231472;
        // The assignments follow declaration order, and each value fills the slot its field
        // occupies in the ascending sequence, e.g. mr_group_collapse at 2131231480 sits one past
        // mr_dialog_material_background_light at 2131231479.
        mr_group_collapse = 2131231480;
        mr_group_expand = 2131231481;
    }
}
