/*
 * Gives fixed integer values readable names as public static final int fields, with no methods, no
 * instance state and no order of calls to keep. Down the list the names run in case-sensitive
 * character order, and the values rise strictly with them. So no two fields share a value, and any
 * of them can serve as distinct case labels in one switch. Every value here lies between
 * 0x7f090001 and 0x7f09095e, below the lowest value in ResDrawables, so an int from one class
 * never equals one from the other. Because the fields are compile-time constants, code that reads
 * them holds copies of the numbers and must be recompiled to see a change.
 */
package app.common;

public final class ResIds {

    /**
     * Uppercase names come first because character order puts every capital letter before every
     * lowercase one. That is why BOTTOM_END, FloatingText_wrapper and TOP_START sit ahead of
     * accessibility_action_clickable_span, whose value 0x7f090013 is larger than any of theirs.
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * Values leave gaps, as here from 0x7f090002 to 0x7f090009 and again up to 0x7f09000d, so a
     * field's value can't be reached by adding one to the value of the field above it.
     */
    public static final int FloatingText_wrapper = 0x7f090009;
    public static final int TOP_END = 0x7f09000d;
    public static final int TOP_START = 0x7f09000e;
    public static final int accessibility_action_clickable_span = 0x7f090013;
    /**
     * The 32 custom action fields hold one run with no gaps, 0x7f090014 through 0x7f090033. The
     * run follows the text of the suffixes, not their numeric value.
     */
    public static final int accessibility_custom_action_0 = 0x7f090014;
    public static final int accessibility_custom_action_1 = 0x7f090015;
    /**
     * Suffix 10 sits right after suffix 1, at 0x7f090016, because the text "10" sorts before "2".
     * An index n therefore can't be turned into a value by adding n to the value for suffix 0.
     */
    public static final int accessibility_custom_action_10 = 0x7f090016;
    public static final int accessibility_custom_action_11 = 0x7f090017;
    public static final int accessibility_custom_action_12 = 0x7f090018;
    public static final int accessibility_custom_action_13 = 0x7f090019;
    public static final int accessibility_custom_action_14 = 0x7f09001a;
    public static final int accessibility_custom_action_15 = 0x7f09001b;
    public static final int accessibility_custom_action_16 = 0x7f09001c;
    public static final int accessibility_custom_action_17 = 0x7f09001d;
    public static final int accessibility_custom_action_18 = 0x7f09001e;
    public static final int accessibility_custom_action_19 = 0x7f09001f;
    /**
     * Worked case: the value for suffix 2 is 0x7f090020, which is 12 past 0x7f090014, because the
     * twelve fields 0, 1 and 10 through 19 come before it. Adding 2 to the value for 0 would
     * instead land on 0x7f090016, the value for suffix 10.
     */
    public static final int accessibility_custom_action_2 = 0x7f090020;
    public static final int accessibility_custom_action_20 = 0x7f090021;
    public static final int accessibility_custom_action_21 = 0x7f090022;
    public static final int accessibility_custom_action_22 = 0x7f090023;
    public static final int accessibility_custom_action_23 = 0x7f090024;
    public static final int accessibility_custom_action_24 = 0x7f090025;
    public static final int accessibility_custom_action_25 = 0x7f090026;
    public static final int accessibility_custom_action_26 = 0x7f090027;
    public static final int accessibility_custom_action_27 = 0x7f090028;
    public static final int accessibility_custom_action_28 = 0x7f090029;
    public static final int accessibility_custom_action_29 = 0x7f09002a;
    public static final int accessibility_custom_action_3 = 0x7f09002b;
    public static final int accessibility_custom_action_30 = 0x7f09002c;
    public static final int accessibility_custom_action_31 = 0x7f09002d;
    public static final int accessibility_custom_action_4 = 0x7f09002e;
    public static final int accessibility_custom_action_5 = 0x7f09002f;
    public static final int accessibility_custom_action_6 = 0x7f090030;
    public static final int accessibility_custom_action_7 = 0x7f090031;
    public static final int accessibility_custom_action_8 = 0x7f090032;
    public static final int accessibility_custom_action_9 = 0x7f090033;
    /**
     * A new group starts after a jump from 0x7f090033 to 0x7f090041. The names from here take
     * consecutive values only up to activity_chooser_view_content at 0x7f090053.
     */
    public static final int action_bar = 0x7f090041;
    public static final int action_bar_activity_content = 0x7f090042;
    public static final int action_bar_container = 0x7f090043;
    public static final int action_bar_root = 0x7f090044;
    public static final int action_bar_spinner = 0x7f090045;
    public static final int action_bar_subtitle = 0x7f090046;
    public static final int action_bar_title = 0x7f090047;
    public static final int action_container = 0x7f090048;
    public static final int action_context_bar = 0x7f090049;
    public static final int action_divider = 0x7f09004a;
    public static final int action_image = 0x7f09004b;
    public static final int action_menu_divider = 0x7f09004c;
    public static final int action_menu_presenter = 0x7f09004d;
    public static final int action_mode_bar = 0x7f09004e;
    public static final int action_mode_bar_stub = 0x7f09004f;
    public static final int action_mode_close_button = 0x7f090050;
    public static final int action_text = 0x7f090051;
    public static final int actions = 0x7f090052;
    public static final int activity_chooser_view_content = 0x7f090053;
    public static final int add = 0x7f09005f;
    public static final int alertTitle = 0x7f09006d;
    public static final int async = 0x7f09007f;
    public static final int auto = 0x7f09008a;
    public static final int aux_empty_view = 0x7f09008b;
    public static final int banner_indicator_container = 0x7f09009c;
    public static final int blocking = 0x7f0900a6;
    /**
     * Field names are case-sensitive, so bottom at 0x7f0900a9 is a separate field from BOTTOM_END
     * and BOTTOM_START and shares no value with them. The same holds for top against TOP_END and
     * TOP_START.
     */
    public static final int bottom = 0x7f0900a9;
    public static final int box_edit = 0x7f0900b4;
    public static final int box_hint = 0x7f0900b8;
    public static final int btn_one = 0x7f0900d8;
    public static final int btn_two = 0x7f0900df;
    public static final int buttonPanel = 0x7f0900e4;
    public static final int button_retry = 0x7f0900ef;
    public static final int cancel_button = 0x7f0900f8;
    public static final int center = 0x7f09010f;
    public static final int check = 0x7f09011a;
    public static final int checkbox = 0x7f09011e;
    public static final int checked = 0x7f090120;
    public static final int chip = 0x7f090121;
    public static final int chip_group = 0x7f090122;
    public static final int chronometer = 0x7f090129;
    public static final int clear_text = 0x7f09012f;
    public static final int confirm_button = 0x7f090142;
    public static final int container = 0x7f090144;
    /**
     * A name that is a prefix of another sorts first. So content takes 0x7f090149 and contentPanel
     * takes the next value, 0x7f09014a, and custom and customPanel follow the same pattern.
     */
    public static final int content = 0x7f090149;
    public static final int contentPanel = 0x7f09014a;
    public static final int coordinator = 0x7f090157;
    public static final int custom = 0x7f09015e;
    public static final int customPanel = 0x7f09015f;
    public static final int cut = 0x7f090160;
    public static final int date_picker_actions = 0x7f090163;
    public static final int decor_content_parent = 0x7f090165;
    public static final int default_activity_button = 0x7f090166;
    public static final int design_bottom_sheet = 0x7f09016b;
    public static final int design_menu_item_action_area = 0x7f09016c;
    public static final int design_menu_item_action_area_stub = 0x7f09016d;
    public static final int design_menu_item_text = 0x7f09016e;
    public static final int design_navigation_view = 0x7f09016f;
    public static final int dgv_wobble_tag = 0x7f09017b;
    /**
     * The dialog_account_alert fields share a stem with ic_dialog_account_alert_close and
     * ic_dialog_account_alert_icon in ResDrawables, yet their values differ: 0x7f09017c here
     * against 0x7f0e012c there. Comparing an int from one class with a field of the other never
     * matches.
     */
    public static final int dialog_account_alert_close = 0x7f09017c;
    public static final int dialog_account_alert_icon = 0x7f09017d;
    public static final int dialog_account_alert_ll = 0x7f09017e;
    public static final int dialog_button = 0x7f09017f;
    public static final int divider = 0x7f090187;
    public static final int dropdown_menu = 0x7f090194;
    public static final int edit_query = 0x7f0901aa;
    public static final int emotionLayout = 0x7f0901ae;
    public static final int emotion_editText = 0x7f0901b0;
    public static final int emotion_gridView = 0x7f0901b1;
    public static final int emotion_root = 0x7f0901b2;
    public static final int emotion_tabLayout = 0x7f0901b3;
    public static final int emotion_viewPager = 0x7f0901b5;
    public static final int empty_view = 0x7f0901ba;
    public static final int end = 0x7f0901bc;
    public static final int expand_activities_button = 0x7f0901e5;
    public static final int expanded_menu = 0x7f0901e7;
    public static final int fab_back_view = 0x7f0901e9;
    public static final int fab_expand_menu_button = 0x7f0901ea;
    public static final int fade = 0x7f0901ec;
    public static final int fill = 0x7f0901fa;
    public static final int filled = 0x7f0901fd;
    public static final int filter_chip = 0x7f0901fe;
    public static final int fixed = 0x7f090202;
    public static final int forever = 0x7f09020f;
    public static final int ghost_view = 0x7f090220;
    public static final int ghost_view_holder = 0x7f090221;
    public static final int glide_custom_view_target_tag = 0x7f090230;
    public static final int group_divider = 0x7f09023b;
    public static final int hint = 0x7f090256;
    public static final int home = 0x7f09025b;
    public static final int horizontal = 0x7f09025f;
    public static final int icon = 0x7f090266;
    public static final int icon_group = 0x7f09026a;
    /**
     * The bare image field comes before all the imageView_ fields, and those come before the
     * image_ratio_ fields because capital V sorts before the underscore. The values follow that
     * order: 0x7f090273, then 0x7f090289 to 0x7f090298, then from 0x7f0902a3.
     */
    public static final int image = 0x7f090273;
    public static final int imageView_emotion = 0x7f090289;
    public static final int imageView_gif = 0x7f09028a;
    public static final int imageView_hint = 0x7f09028b;
    public static final int imageView_hint_btn = 0x7f09028c;
    public static final int imageView_icon = 0x7f09028d;
    public static final int imageView_switch = 0x7f090298;
    /**
     * The six image_ratio_ fields run without gaps from 0x7f0902a3 to 0x7f0902a8 in name order, so
     * five_two has the lowest value and two_one the highest.
     */
    public static final int image_ratio_five_two = 0x7f0902a3;
    public static final int image_ratio_large = 0x7f0902a4;
    public static final int image_ratio_none = 0x7f0902a5;
    public static final int image_ratio_normal = 0x7f0902a6;
    public static final int image_ratio_one_one = 0x7f0902a7;
    public static final int image_ratio_two_one = 0x7f0902a8;
    public static final int info = 0x7f0902ff;
    public static final int italic = 0x7f09030f;
    public static final int item_bg = 0x7f090313;
    public static final int item_click_support = 0x7f090316;
    public static final int item_touch_helper_previous_elevation = 0x7f09033f;
    public static final int labeled = 0x7f0903d6;
    public static final int largeLabel = 0x7f0903d7;
    public static final int layout_background = 0x7f0903df;
    public static final int layout_content = 0x7f0903e9;
    public static final int layout_control = 0x7f0903ea;
    public static final int layout_name_icon = 0x7f0903f8;
    public static final int left = 0x7f09041c;
    public static final int lib_about_web_view = 0x7f09041f;
    public static final int lib_ad_remain_time = 0x7f090420;
    public static final int lib_ad_view = 0x7f090421;
    /**
     * Fields with and without the lib_ prefix are separate even when the rest of the name matches.
     * lib_aux_empty_view is 0x7f090422 while aux_empty_view is 0x7f09008b, and lib_box_hint,
     * lib_empty_view and lib_no_network_view likewise differ from box_hint, empty_view and
     * no_network_view.
     */
    public static final int lib_aux_empty_view = 0x7f090422;
    public static final int lib_bottom_img = 0x7f090423;
    public static final int lib_box_hint = 0x7f090424;
    public static final int lib_btn_alert_later = 0x7f090425;
    public static final int lib_btn_cancel = 0x7f090426;
    public static final int lib_btn_container = 0x7f090427;
    public static final int lib_btn_upgrade = 0x7f090428;
    public static final int lib_button_cancel = 0x7f090429;
    public static final int lib_button_confirm = 0x7f09042a;
    public static final int lib_button_layout = 0x7f09042b;
    public static final int lib_content_img = 0x7f09042c;
    public static final int lib_content_no_title = 0x7f09042d;
    public static final int lib_content_stub = 0x7f09042e;
    public static final int lib_content_stub_holder = 0x7f09042f;
    public static final int lib_content_title = 0x7f090430;
    public static final int lib_content_value = 0x7f090431;
    public static final int lib_date_time_layout = 0x7f090432;
    public static final int lib_dialog_button = 0x7f090433;
    public static final int lib_dialog_close_icon = 0x7f090434;
    public static final int lib_dialog_content = 0x7f090435;
    public static final int lib_dialog_title = 0x7f090436;
    public static final int lib_down_progress_bar = 0x7f090437;
    public static final int lib_empty_view = 0x7f090438;
    /**
     * The lib_ fields run consecutively from 0x7f09041f to 0x7f090438. They then jump to
     * 0x7f09044d here and run on without gaps to lib_txt_speed at 0x7f090476.
     */
    public static final int lib_go_main_btn = 0x7f09044d;
    public static final int lib_go_robot_btn = 0x7f09044e;
    public static final int lib_guide_vpager = 0x7f09044f;
    public static final int lib_guider = 0x7f090450;
    public static final int lib_imageView_yes = 0x7f090451;
    public static final int lib_img_back = 0x7f090452;
    public static final int lib_img_item_left = 0x7f090453;
    public static final int lib_img_item_right = 0x7f090454;
    public static final int lib_item_layout = 0x7f090455;
    public static final int lib_item_text = 0x7f090456;
    public static final int lib_layout_all = 0x7f090457;
    public static final int lib_layout_background = 0x7f090458;
    public static final int lib_layout_no_title = 0x7f090459;
    public static final int lib_layout_user = 0x7f09045a;
    public static final int lib_layout_with_title = 0x7f09045b;
    public static final int lib_list_items = 0x7f09045c;
    public static final int lib_my_toolbar = 0x7f09045d;
    public static final int lib_my_toolbar_in_empty = 0x7f09045e;
    public static final int lib_no_network_view = 0x7f09045f;
    public static final int lib_np_numberpicker_input = 0x7f090460;
    /**
     * Day, month and year get 0x7f090461 to 0x7f090463 from the alphabetical order of those words,
     * not from any meaning of the names.
     */
    public static final int lib_num_picker_day = 0x7f090461;
    public static final int lib_num_picker_month = 0x7f090462;
    public static final int lib_num_picker_year = 0x7f090463;
    public static final int lib_progress = 0x7f090464;
    public static final int lib_progressWheel = 0x7f090465;
    public static final int lib_progress_dsc = 0x7f090466;
    public static final int lib_recycler_view = 0x7f090467;
    public static final int lib_skip_ad = 0x7f090468;
    public static final int lib_speed_layout = 0x7f090469;
    public static final int lib_splash_layout = 0x7f09046a;
    public static final int lib_swipe_layout = 0x7f09046b;
    public static final int lib_tab_icon = 0x7f09046c;
    public static final int lib_tab_name = 0x7f09046d;
    public static final int lib_tab_num_image = 0x7f09046e;
    public static final int lib_tab_num_text = 0x7f09046f;
    public static final int lib_textView_click_load_more = 0x7f090470;
    public static final int lib_textView_description = 0x7f090471;
    public static final int lib_textView_hint = 0x7f090472;
    public static final int lib_textView_myTitle = 0x7f090473;
    public static final int lib_title_bg = 0x7f090474;
    public static final int lib_txt_percent = 0x7f090475;
    public static final int lib_txt_speed = 0x7f090476;
    /**
     * The suffixes are not offsets: line3 is only one past line1, and the three fields take
     * 0x7f090481 to 0x7f090483.
     */
    public static final int line = 0x7f090481;
    public static final int line1 = 0x7f090482;
    public static final int line3 = 0x7f090483;
    public static final int listMode = 0x7f09048f;
    public static final int list_item = 0x7f090491;
    public static final int ll_syn = 0x7f0904ee;
    public static final int masked = 0x7f09050a;
    public static final int message = 0x7f09051b;
    public static final int mini = 0x7f09051d;
    public static final int month_grid = 0x7f09051f;
    public static final int month_navigation_bar = 0x7f090520;
    public static final int month_navigation_fragment_toggle = 0x7f090521;
    public static final int month_navigation_next = 0x7f090522;
    public static final int month_navigation_previous = 0x7f090523;
    public static final int month_title = 0x7f090524;
    /**
     * The twenty mtrl_ fields form one run without gaps, 0x7f090561 to 0x7f090574. By name, the
     * calendar fields come ahead of the card, child, internal and picker fields.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f090561;
    public static final int mtrl_calendar_days_of_week = 0x7f090562;
    public static final int mtrl_calendar_frame = 0x7f090563;
    public static final int mtrl_calendar_main_pane = 0x7f090564;
    public static final int mtrl_calendar_months = 0x7f090565;
    public static final int mtrl_calendar_selection_frame = 0x7f090566;
    public static final int mtrl_calendar_text_input_frame = 0x7f090567;
    public static final int mtrl_calendar_year_selector_frame = 0x7f090568;
    public static final int mtrl_card_checked_layer_id = 0x7f090569;
    public static final int mtrl_child_content_container = 0x7f09056a;
    public static final int mtrl_internal_children_alpha_tag = 0x7f09056b;
    public static final int mtrl_picker_fullscreen = 0x7f09056c;
    public static final int mtrl_picker_header = 0x7f09056d;
    public static final int mtrl_picker_header_selection_text = 0x7f09056e;
    public static final int mtrl_picker_header_title_and_selection = 0x7f09056f;
    public static final int mtrl_picker_header_toggle = 0x7f090570;
    public static final int mtrl_picker_text_input_date = 0x7f090571;
    public static final int mtrl_picker_text_input_range_end = 0x7f090572;
    public static final int mtrl_picker_text_input_range_start = 0x7f090573;
    public static final int mtrl_picker_title_text = 0x7f090574;
    public static final int multiply = 0x7f090576;
    public static final int my_toolbar_in_empty = 0x7f090583;
    public static final int mzbanner_vp = 0x7f090585;
    public static final int navigation_header_container = 0x7f090588;
    public static final int news_item_root = 0x7f090596;
    public static final int no_network_view = 0x7f0905a1;
    public static final int none = 0x7f0905a2;
    public static final int normal = 0x7f0905a3;
    public static final int notification_background = 0x7f0905a7;
    public static final int notification_main_column = 0x7f0905a8;
    public static final int notification_main_column_container = 0x7f0905a9;
    public static final int np_decrement = 0x7f0905aa;
    public static final int np_increment = 0x7f0905ab;
    /**
     * Opposite pairs sit at no fixed distance. off is 0x7f0905b4 and on is 0x7f0905ba, while
     * checked at 0x7f090120 and unchecked at 0x7f0908b3 lie far apart.
     */
    public static final int off = 0x7f0905b4;
    public static final int on = 0x7f0905ba;
    public static final int outline = 0x7f0905c0;
    public static final int parallax = 0x7f0905c5;
    public static final int parentPanel = 0x7f0905c7;
    public static final int parent_matrix = 0x7f0905cb;
    public static final int password_toggle = 0x7f0905cd;
    public static final int pin = 0x7f0905d3;
    public static final int progress = 0x7f0905e9;
    public static final int progressWheel = 0x7f0905ec;
    public static final int progress_circular = 0x7f0905ed;
    public static final int progress_dsc = 0x7f0905ee;
    public static final int progress_horizontal = 0x7f0905ef;
    public static final int radio = 0x7f090603;
    public static final int rectangle = 0x7f090605;
    public static final int recycler_view = 0x7f090612;
    public static final int relativeLayout_emotionTab = 0x7f09061c;
    public static final int right = 0x7f09062b;
    public static final int right_icon = 0x7f09062e;
    public static final int right_side = 0x7f09062f;
    public static final int rounded = 0x7f09065b;
    public static final int save_non_transition_alpha = 0x7f090663;
    public static final int save_overlay_view = 0x7f090664;
    public static final int scale = 0x7f090669;
    public static final int screen = 0x7f09066b;
    public static final int scrollIndicatorDown = 0x7f09066d;
    public static final int scrollIndicatorUp = 0x7f09066e;
    /**
     * scrollView (0x7f09066f) sorts before scrollable (0x7f090673) because capital V comes before
     * lowercase a, even though both names start with the same stem.
     */
    public static final int scrollView = 0x7f09066f;
    public static final int scrollable = 0x7f090673;
    public static final int search_badge = 0x7f090676;
    public static final int search_bar = 0x7f090677;
    public static final int search_button = 0x7f090679;
    public static final int search_close_btn = 0x7f09067a;
    public static final int search_edit_frame = 0x7f09067b;
    public static final int search_go_btn = 0x7f09067c;
    public static final int search_mag_icon = 0x7f09067d;
    public static final int search_plate = 0x7f09067e;
    public static final int search_src_text = 0x7f09067f;
    public static final int search_voice_btn = 0x7f090680;
    public static final int select_dialog_listview = 0x7f090685;
    public static final int selected = 0x7f090686;
    public static final int shortcut = 0x7f09069a;
    public static final int slide = 0x7f0906a8;
    public static final int smallLabel = 0x7f0906aa;
    public static final int snackbar_action = 0x7f0906ad;
    public static final int snackbar_text = 0x7f0906ae;
    public static final int spacer = 0x7f0906b5;
    public static final int split_action_bar = 0x7f0906b9;
    public static final int src_atop = 0x7f0906bc;
    public static final int src_in = 0x7f0906bd;
    public static final int src_over = 0x7f0906be;
    public static final int start = 0x7f0906c9;
    public static final int stretch = 0x7f0906ce;
    public static final int strip = 0x7f0906cf;
    public static final int submenuarrow = 0x7f0906da;
    public static final int submit_area = 0x7f0906dc;
    public static final int swipe_layout = 0x7f0906ee;
    public static final int tabLayout_emotionGroup = 0x7f0906f2;
    public static final int tabMode = 0x7f0906f4;
    /**
     * The tag_ fields take nine consecutive values, 0x7f090708 to 0x7f090710, and the test_ fields
     * resume one step further on at 0x7f090712.
     */
    public static final int tag_accessibility_actions = 0x7f090708;
    public static final int tag_accessibility_clickable_spans = 0x7f090709;
    public static final int tag_accessibility_heading = 0x7f09070a;
    public static final int tag_accessibility_pane_title = 0x7f09070b;
    public static final int tag_mediaitem_state_cache = 0x7f09070c;
    public static final int tag_screen_reader_focusable = 0x7f09070d;
    public static final int tag_transition_group = 0x7f09070e;
    public static final int tag_unhandled_key_event_manager = 0x7f09070f;
    public static final int tag_unhandled_key_listeners = 0x7f090710;
    public static final int test_checkbox_android_button_tint = 0x7f090712;
    public static final int test_checkbox_app_button_tint = 0x7f090713;
    /**
     * The text group shows every ordering rule at once. It runs text, then text2 (a digit before a
     * letter), textSpacer (capital S), textView_ (capital V), text_input_ (underscore), then
     * textinput_ (lowercase). Its values rise from 0x7f090714 to 0x7f090763.
     */
    public static final int text = 0x7f090714;
    public static final int text2 = 0x7f090715;
    public static final int textSpacerNoButtons = 0x7f090719;
    public static final int textSpacerNoTitle = 0x7f09071a;
    public static final int textView_click_load_more = 0x7f090723;
    public static final int textView_emotion = 0x7f09072b;
    public static final int textView_emotionTab = 0x7f09072c;
    public static final int textView_hint = 0x7f090733;
    public static final int textView_name = 0x7f09073c;
    public static final int textView_send = 0x7f09074a;
    public static final int text_input_end_icon = 0x7f09075a;
    public static final int text_input_start_icon = 0x7f09075b;
    public static final int textinput_counter = 0x7f090761;
    public static final int textinput_error = 0x7f090762;
    public static final int textinput_helper_text = 0x7f090763;
    public static final int time = 0x7f090775;
    public static final int title = 0x7f09077e;
    public static final int titleDividerNoCustom = 0x7f09077f;
    public static final int title_template = 0x7f090788;
    public static final int top = 0x7f090798;
    public static final int topPanel = 0x7f090799;
    public static final int touch_outside = 0x7f0907a8;
    /**
     * The five transition_ fields run consecutively from 0x7f0907a9 to 0x7f0907ad, right after
     * touch_outside at 0x7f0907a8.
     */
    public static final int transition_current_scene = 0x7f0907a9;
    public static final int transition_layout_save = 0x7f0907aa;
    public static final int transition_position = 0x7f0907ab;
    public static final int transition_scene_layoutid_cache = 0x7f0907ac;
    public static final int transition_transform = 0x7f0907ad;
    public static final int tv_ok = 0x7f090825;
    public static final int txt_privacy_content = 0x7f090896;
    public static final int txt_privacy_title = 0x7f090897;
    /**
     * uniform and unlabeled follow unchecked in single steps up to up at 0x7f0908b6. After that,
     * use_height skips one value and lands on 0x7f0908b8.
     */
    public static final int unchecked = 0x7f0908b3;
    public static final int uniform = 0x7f0908b4;
    public static final int unlabeled = 0x7f0908b5;
    public static final int up = 0x7f0908b6;
    public static final int use_height = 0x7f0908b8;
    public static final int use_padding_top = 0x7f0908b9;
    public static final int vertical = 0x7f0908c5;
    public static final int viewPager_emotionGroup = 0x7f0908f5;
    public static final int view_index = 0x7f090910;
    public static final int view_offset_helper = 0x7f090915;
    public static final int visible = 0x7f090923;
    /**
     * The last two values, 0x7f090923 for visible and 0x7f09095e for wrap_content, are 59 apart.
     * Neighbours in the list need not be neighbours in value.
     */
    public static final int wrap_content = 0x7f09095e;
}
