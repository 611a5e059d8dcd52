/*
 * Named int constants for views, read by name from other code. Most get their value where they are
 * declared. The others are blank finals that get their values in the static block at the end. The
 * names are listed in character order, with uppercase before lowercase, and the values rise in
 * that same order all the way down.
 */
package cn.pelnevik.lib.mediapick;

/**
 * View id constants of the media picker module.
 */
public final class ResourceIds {
    /**
     * A final field set here is a constant variable, so Java copies its value into any class that
     * uses it. A new value here reaches those classes only once they are built again.
     */
    public static final int accessibility_action_clickable_span = 2131296275;
    /**
     * accessibility_custom_action_0 through _31 are 32 fields holding the consecutive values
     * 2131296276 to 2131296307. They are listed by name as text, so _10 to _19 come right after
     * _1.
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
     * Because of that text order, _2 is 2131296288, which is twelve above _0, so a caller cannot
     * work out a field's value as _0 plus its index.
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
     * This run does not follow on from the one before: action_bar is fourteen above
     * accessibility_custom_action_9. No code can treat the whole table as one unbroken range.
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
    public static final int add = 2131296351;
    public static final int alertTitle = 2131296365;
    public static final int async = 2131296383;
    public static final int blocking = 2131296422;
    public static final int bottom = 2131296425;
    /**
     * Declared without a value and assigned in the static block, so this is not a constant
     * variable. It cannot be a switch case label, and other classes read its current value from
     * here when they run.
     */
    public static final int btn_back;
    public static final int btn_confirm;
    public static final int btn_folder;
    public static final int buttonPanel = 2131296484;
    /**
     * checkView comes before checkbox because uppercase V sorts before lowercase b. Its value,
     * 2131296539, is also below checkbox's 2131296542.
     */
    public static final int checkView;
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
    public static final int end = 2131296700;
    public static final int expand_activities_button = 2131296741;
    public static final int expanded_menu = 2131296743;
    public static final int forever = 2131296783;
    public static final int glide_custom_view_target_tag = 2131296816;
    public static final int gone = 2131296821;
    public static final int group_divider = 2131296827;
    public static final int home = 2131296859;
    public static final int icon = 2131296870;
    public static final int icon_group = 2131296874;
    public static final int image = 2131296883;
    /**
     * Another blank final placed in name order among fields that are set inline. Its value,
     * 2131296928, falls between image and info.
     */
    public static final int image_audio_icon;
    public static final int info = 2131297023;
    public static final int invisible = 2131297029;
    public static final int italic = 2131297039;
    public static final int item_touch_helper_previous_elevation = 2131297087;
    /**
     * iv_close and iv_play both get their values (2131297105 and 2131297160) in the static block.
     */
    public static final int iv_close;
    public static final int iv_play;
    public static final int layout_background = 2131297247;
    public static final int left = 2131297308;
    public static final int lib_btn_alert_later = 2131297317;
    public static final int lib_btn_cancel = 2131297318;
    public static final int lib_btn_upgrade = 2131297320;
    public static final int lib_button_cancel = 2131297321;
    public static final int lib_button_confirm = 2131297322;
    public static final int lib_button_layout = 2131297323;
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
    public static final int lib_imageView_yes = 2131297361;
    public static final int lib_item_layout = 2131297365;
    public static final int lib_item_text = 2131297366;
    public static final int lib_layout_all = 2131297367;
    public static final int lib_layout_background = 2131297368;
    public static final int lib_layout_no_title = 2131297369;
    public static final int lib_layout_user = 2131297370;
    public static final int lib_layout_with_title = 2131297371;
    public static final int lib_list_items = 2131297372;
    public static final int lib_np_numberpicker_input = 2131297376;
    public static final int lib_num_picker_day = 2131297377;
    public static final int lib_num_picker_month = 2131297378;
    public static final int lib_num_picker_year = 2131297379;
    public static final int lib_speed_layout = 2131297385;
    public static final int lib_textView_description = 2131297393;
    public static final int lib_txt_percent = 2131297397;
    public static final int lib_txt_speed = 2131297398;
    public static final int line1 = 2131297410;
    public static final int line3 = 2131297411;
    public static final int listMode = 2131297423;
    public static final int list_item = 2131297425;
    /**
     * ll_bottom is set in the static block to 2131297471, which lies between list_item and
     * media_folder_arrow.
     */
    public static final int ll_bottom;
    /**
     * media_folder_arrow is set inline, but the three media_folder fields after it are blank
     * finals. In a switch, only media_folder_arrow can be a case label.
     */
    public static final int media_folder_arrow = 2131297550;
    public static final int media_folder_count;
    public static final int media_folder_img;
    public static final int media_folder_name;
    /**
     * The media_item fields run from 2131297555 to 2131297559 and are all assigned in the static
     * block.
     */
    public static final int media_item_duration;
    public static final int media_item_duration_layout;
    public static final int media_item_gif;
    public static final int media_item_img;
    public static final int media_item_size;
    public static final int message = 2131297563;
    public static final int multiply = 2131297654;
    public static final int none = 2131297698;
    public static final int normal = 2131297699;
    public static final int notification_background = 2131297703;
    public static final int notification_main_column = 2131297704;
    public static final int notification_main_column_container = 2131297705;
    public static final int np_decrement = 2131297706;
    public static final int np_increment = 2131297707;
    public static final int off = 2131297716;
    public static final int on = 2131297722;
    public static final int packed = 2131297729;
    public static final int parent = 2131297734;
    public static final int parentPanel = 2131297735;
    public static final int percent = 2131297743;
    /**
     * The pre* fields are all blank finals with the consecutive values 2131297761 to 2131297765.
     * pre_txt_index follows preViewpager because "_" sorts after uppercase letters.
     */
    public static final int preCheckView;
    public static final int prePhotoView;
    public static final int preViewpager;
    public static final int pre_txt_index;
    public static final int pre_video_play;
    public static final int progress = 2131297769;
    public static final int progress_circular = 2131297773;
    public static final int progress_dsc = 2131297774;
    public static final int progress_horizontal = 2131297775;
    public static final int radio = 2131297795;
    /**
     * recyclerView gets 2131297801 in the static block, which lies between radio and right.
     */
    public static final int recyclerView;
    public static final int right = 2131297835;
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
    /**
     * seekbar_progress gets 2131297924 in the static block, one below the inline
     * select_dialog_listview.
     */
    public static final int seekbar_progress;
    public static final int select_dialog_listview = 2131297925;
    public static final int shortcut = 2131297946;
    public static final int spacer = 2131297973;
    public static final int split_action_bar = 2131297977;
    public static final int spread = 2131297978;
    public static final int spread_inside = 2131297979;
    public static final int src_atop = 2131297980;
    public static final int src_in = 2131297981;
    public static final int src_over = 2131297982;
    public static final int start = 2131297993;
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
    public static final int top = 2131298200;
    public static final int topPanel = 2131298201;
    /**
     * tv_time_left and tv_time_right get the adjacent values 2131298401 and 2131298402 in the
     * static block.
     */
    public static final int tv_time_left;
    public static final int tv_time_right;
    public static final int unchecked = 2131298483;
    public static final int uniform = 2131298484;
    public static final int up = 2131298486;
    /**
     * video_preview and video_view are blank finals, set to 2131298533 and 2131298546.
     */
    public static final int video_preview;
    public static final int video_view;
    public static final int wrap = 2131298653;
    public static final int wrap_content = 2131298654;

    static {
        btn_back = 2131296458;
        btn_confirm = 2131296464;
        btn_folder = 2131296469;
        checkView = 2131296539;
        image_audio_icon = 2131296928;
        iv_close = 2131297105;
        iv_play = 2131297160;
        ll_bottom = 2131297471;
        media_folder_count = 2131297551;
        media_folder_img = 2131297552;
        media_folder_name = 2131297553;
        media_item_duration = 2131297555;
        media_item_duration_layout = 2131297556;
        media_item_gif = 2131297557;
        media_item_img = 2131297558;
        media_item_size = 2131297559;
        preCheckView = 2131297761;
        prePhotoView = 2131297762;
        preViewpager = 2131297763;
        pre_txt_index = 2131297764;
        pre_video_play = 2131297765;
        recyclerView = 2131297801;
        seekbar_progress = 2131297924;
        tv_time_left = 2131298401;
        tv_time_right = 2131298402;
        video_preview = 2131298533;
        video_view = 2131298546;
    }
}
