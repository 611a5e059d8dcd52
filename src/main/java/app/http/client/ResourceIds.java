/*
 * A final class holding only public static int constants, each under the name of a resource. Code
 * reads them as plain fields, and no method here computes or changes any value.
 */
package app.http.client;

/**
 * 资源id
 *
 */

public final class ResourceIds {
    /**
     * Every value except http_connect_fail is a compile-time constant, so the compiler copies it
     * into each class that reads it. A changed value reaches those classes only after they are
     * recompiled too.
     */
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;

    /**
     * The constants are loosely grouped and not sorted by name or value; their order in the class
     * has no effect on any value.
     */
    public static final int october = 2131821252;
    public static final int loading = 2131821080;
    public static final int permission_record_audio = 2131821271;

    public static final int finish = 2131820948;
    public static final int confirm = 2131820812;
    public static final int text_retry = 2131821696;
    public static final int http_no_connect = 2131821029;
    public static final int http_server_die = 2131821030;
    public static final int http_server_fail = 2131821031;

    public static final int app_name = 2131820622;

    /**
     * A blank final with no initializer, given its value in the static block at the end. As a
     * non-constant, it cannot be a switch case label and is read from this class at run time
     * rather than inlined.
     */
    public static final int http_connect_fail;


    public static final int march = 2131821084;
    public static final int april = 2131820635;
    public static final int may = 2131821086;
    public static final int permission_write_external_storage = 2131821272;

    public static final int cancel = 2131820684;
    public static final int title_choose_age = 2131821759;

    public static final int preference_short_cut_created = 2131821327;


    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_toolbar_collapse_description = 2131820571;

    public static final int search_menu_title = 2131821486;

    public static final int september = 2131821487;
    public static final int lib_preference_theme_is_night = 2131821060;
    public static final int june = 2131821042;
    public static final int january = 2131821039;
    public static final int july = 2131821041;
    public static final int permission_read_phone_state = 2131821270;
    public static final int status_bar_notification_info_overflow = 2131821518;
    public static final int abc_capital_off = 2131820551;
    public static final int preference_text_size = 2131821332;
    public static final int preference_device_id = 2131821305;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_capital_on = 2131820552;
    public static final int december = 2131820866;
    public static final int february = 2131820944;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int preference_theme_is_night = 2131821334;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int november = 2131821237;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int august = 2131820673;
    public static final int today = 2131821804;
    public static final int lib_load_tips = 2131821059;

    public static final int default_progressbar = 2131820870;
    public static final int default_filedownloader_notification_title = 2131820869;
    public static final int default_filedownloader_notification_content = 2131820868;

    static {
        // A blank static final must be assigned exactly once before class initialisation ends;
        // removing this line or adding a second assignment fails to compile.
        http_connect_fail = 2131821028;
    }
}
