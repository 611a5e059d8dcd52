/*
 * Maps identifier names to fixed int values as public static final fields of a final class that
 * has no methods and no instance state, so callers read a field by name and pass the int on. Most
 * fields get their value where they are declared, which makes them compile-time constants that
 * javac copies into every class using them, so changing one means recompiling those classes. The
 * other fields are blank finals filled in by the static initializer at the end, so their values
 * are read from this class at run time once it has been initialized.
 */
package app.resource;

/**
 * ID资源
 */
public final class IdResources {
    /**
     * Value 2131296275 is one below accessibility_custom_action_0, so this name and the 32 custom
     * action names form one unbroken run of values.
     */
    public static final int accessibility_action_clickable_span = 2131296275;
    /**
     * The custom action names, suffixes 0 to 31, take consecutive values from 2131296276 to
     * 2131296307 in the order of their names as text, not as numbers. For example _2 is
     * 2131296288, twelve above _0, because _1 and _10 through _19 come before it.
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
     * Values jump here from 2131296307 to 2131296321. From action_bar to
     * activity_chooser_view_content the 19 names again step by one, up to 2131296339, but runs are
     * contiguous only inside a group, so no value can be derived from one in another group.
     */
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
    public static final int actions = 2131296338;
    public static final int activity_chooser_view_content = 2131296339;
    /**
     * From here on the gaps between neighbours vary, for example 2131296351 for add and 2131296365
     * for alertTitle, so no fixed offset from a neighbouring name gives a value.
     */
    public static final int add = 2131296351;
    public static final int alertTitle = 2131296365;
    public static final int async = 2131296383;
    public static final int blocking = 2131296422;
    public static final int buttonPanel = 2131296484;
    public static final int checkbox = 2131296542;
    public static final int checked = 2131296544;
    public static final int chronometer = 2131296553;
    public static final int content = 2131296585;
    public static final int contentPanel = 2131296586;
    public static final int custom = 2131296606;
    public static final int customPanel = 2131296607;
    public static final int decor_content_parent = 2131296613;
    public static final int default_activity_button = 2131296614;
    public static final int dialog_button = 2131296639;
    public static final int edit_query = 2131296682;
    public static final int expand_activities_button = 2131296741;
    public static final int expanded_menu = 2131296743;
    public static final int forever = 2131296783;
    public static final int group_divider = 2131296827;
    public static final int home = 2131296859;
    public static final int icon = 2131296870;
    public static final int icon_group = 2131296874;
    public static final int image = 2131296883;
    public static final int info = 2131297023;
    public static final int italic = 2131297039;
    public static final int item_touch_helper_previous_elevation = 2131297087;
    public static final int layout_background = 2131297247;
    /**
     * Blank final with no initializer, which the static block sets to 2131297321. Because it is
     * not a compile-time constant, callers read it from this class at run time, the first read
     * initializes the class, and it cannot serve as a switch case label.
     */
    public static final int lib_button_cancel;
    public static final int lib_button_confirm;
    /**
     * Declared after the two lib_button fields yet numerically below them: lib_btn_alert_later is
     * 2131297317 and lib_btn_upgrade is 2131297320, then lib_button_cancel is 2131297321.
     * Declaration order therefore does not follow value order in this part.
     */
    public static final int lib_btn_alert_later = 2131297317;
    public static final int lib_btn_cancel = 2131297318;
    public static final int lib_btn_upgrade = 2131297320;
    public static final int lib_button_layout = 2131297323;
    /**
     * Another run of blank finals. Their values, 2131297325 to 2131297329, come from the static
     * block and lie between lib_button_layout at 2131297323 and lib_date_time_layout at
     * 2131297330.
     */
    public static final int lib_content_no_title;
    public static final int lib_content_stub;
    public static final int lib_content_stub_holder;
    public static final int lib_content_title;
    public static final int lib_content_value;
    public static final int lib_date_time_layout = 2131297330;
    /**
     * Like the other lib_ blank finals, this one is set in the static block. Its value 2131297331
     * falls between lib_date_time_layout and lib_dialog_close_icon.
     */
    public static final int lib_dialog_button;
    public static final int lib_dialog_close_icon = 2131297332;
    public static final int lib_dialog_content = 2131297333;
    public static final int lib_dialog_title;
    public static final int lib_down_progress_bar = 2131297335;
    /**
     * Set in the static block to 2131297361, which lies between lib_down_progress_bar at
     * 2131297335 and lib_item_layout at 2131297365.
     */
    public static final int lib_imageView_yes;
    public static final int lib_item_layout = 2131297365;
    /**
     * The names from lib_item_text to lib_list_items take 2131297366 to 2131297372 in declaration
     * order, right after lib_item_layout at 2131297365. The next one, lib_np_numberpicker_input,
     * takes 2131297376, one below lib_num_picker_day.
     */
    public static final int lib_item_text;
    public static final int lib_layout_all;
    public static final int lib_layout_background;
    public static final int lib_layout_no_title;
    public static final int lib_layout_user;
    public static final int lib_layout_with_title;
    public static final int lib_list_items;
    public static final int lib_np_numberpicker_input;
    public static final int lib_num_picker_day = 2131297377;
    public static final int lib_num_picker_month = 2131297378;
    public static final int lib_num_picker_year = 2131297379;
    public static final int lib_speed_layout = 2131297385;
    /**
     * Set in the static block to 2131297393, between lib_speed_layout at 2131297385 and
     * lib_txt_percent at 2131297397.
     */
    public static final int lib_textView_description;
    public static final int lib_txt_percent = 2131297397;
    public static final int lib_txt_speed = 2131297398;
    public static final int line1 = 2131297410;
    public static final int line3 = 2131297411;
    public static final int listMode = 2131297423;
    public static final int list_item = 2131297425;
    public static final int message = 2131297563;
    public static final int multiply = 2131297654;
    public static final int none = 2131297698;
    public static final int normal = 2131297699;
    public static final int notification_background = 2131297703;
    public static final int notification_main_column = 2131297704;
    public static final int notification_main_column_container = 2131297705;
    /**
     * Blank finals that the static block sets to 2131297706 and 2131297707, directly after
     * notification_main_column_container at 2131297705.
     */
    public static final int np_decrement;
    public static final int np_increment;
    public static final int off = 2131297716;
    public static final int on = 2131297722;
    public static final int parentPanel = 2131297735;
    public static final int progress = 2131297769;
    public static final int progress_circular = 2131297773;
    /**
     * Blank final set in the static block to 2131297774, which sits between progress_circular at
     * 2131297773 and progress_horizontal at 2131297775.
     */
    public static final int progress_dsc;
    public static final int progress_horizontal = 2131297775;
    public static final int radio = 2131297795;
    public static final int right_icon = 2131297838;
    public static final int right_side = 2131297839;
    public static final int screen = 2131297899;
    public static final int scrollIndicatorDown = 2131297901;
    public static final int scrollIndicatorUp = 2131297902;
    public static final int scrollView = 2131297903;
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
    public static final int select_dialog_listview = 2131297925;
    public static final int shortcut = 2131297946;
    public static final int spacer = 2131297973;
    public static final int split_action_bar = 2131297977;
    public static final int src_atop = 2131297980;
    public static final int src_in = 2131297981;
    public static final int src_over = 2131297982;
    public static final int submenuarrow = 2131298010;
    public static final int submit_area = 2131298012;
    public static final int tabMode = 2131298036;
    public static final int tag_accessibility_actions = 2131298056;
    public static final int tag_accessibility_clickable_spans = 2131298057;
    public static final int tag_accessibility_heading = 2131298058;
    public static final int tag_accessibility_pane_title = 2131298059;
    public static final int tag_screen_reader_focusable = 2131298061;
    public static final int tag_transition_group = 2131298062;
    public static final int tag_unhandled_key_event_manager = 2131298063;
    public static final int tag_unhandled_key_listeners = 2131298064;
    public static final int text = 2131298068;
    public static final int text2 = 2131298069;
    public static final int textSpacerNoButtons = 2131298073;
    public static final int textSpacerNoTitle = 2131298074;
    public static final int time = 2131298165;
    public static final int title = 2131298174;
    public static final int titleDividerNoCustom = 2131298175;
    public static final int title_template = 2131298184;
    public static final int topPanel = 2131298201;
    public static final int unchecked = 2131298483;
    public static final int uniform = 2131298484;
    public static final int up = 2131298486;
    public static final int wrap_content = 2131298654;

    static {
        // Runs once, when the class is first initialized. It assigns each of the 22 blank finals
        // declared above exactly once, as the compiler requires, so a new blank final needs an
        // assignment here and dropping a line here fails compilation. Values set here can change
        // without recompiling callers, unlike the declared constants.
        lib_button_cancel = 2131297321;
        lib_button_confirm = 2131297322;
        lib_content_no_title = 2131297325;
        lib_content_stub = 2131297326;
        lib_content_stub_holder = 2131297327;
        lib_content_title = 2131297328;
        lib_content_value = 2131297329;
        lib_dialog_button = 2131297331;
        lib_dialog_title = 2131297334;
        lib_imageView_yes = 2131297361;
        lib_item_text = 2131297366;
        lib_layout_all = 2131297367;
        lib_layout_background = 2131297368;
        lib_layout_no_title = 2131297369;
        lib_layout_user = 2131297370;
        lib_layout_with_title = 2131297371;
        lib_list_items = 2131297372;
        lib_np_numberpicker_input = 2131297376;
        lib_textView_description = 2131297393;
        np_decrement = 2131297706;
        np_increment = 2131297707;
        progress_dsc = 2131297774;
    }
}
