/*
 * Holds a second table of named int values, 2131624016 to 2131624990, a range that does not
 * overlap the one in DrawableResources, so no value is shared across the two classes. Most fields
 * are inline compile-time constants that are copied into callers; eleven are blank finals filled
 * by the static block at the end, which are read at run time and cannot be switch case labels.
 */
package app.res2;

public final class IconResources {
    /**
     * Starts 18 consecutive values, 2131624016 to 2131624033, split between inline fields and
     * static-block assignments, with declaration order matching numeric order.
     */
    public static final int com_choose_location_check = 2131624016;

    public static final int com_choose_location_delete = 2131624017;

    public static final int com_choose_location_search = 2131624018;

    public static final int com_download = 2131624019;

    public static final int com_ic_back_white = 2131624020;

    /**
     * Blank final whose number, 2131624021, fills the slot between its inline neighbours
     * 2131624020 and 2131624022.
     */
    public static final int com_ic_image_add_icon;

    public static final int com_ic_video_detail_controller_mask = 2131624022;

    /**
     * First of ten consecutive blank finals that take 2131624023 through 2131624032 from the
     * static block.
     */
    public static final int com_ic_video_detail_go_fullscreen_btn;

    public static final int com_ic_video_detail_mute_status_off;

    public static final int com_ic_video_detail_mute_status_on;

    public static final int com_ic_video_detail_pause_btn;

    public static final int com_ic_video_detail_play_btn;

    public static final int com_ic_video_detail_quit_fullscreen_btn;

    public static final int com_icon_default_img_16_9;

    public static final int com_loading_image;

    public static final int com_news_clue_add_image;

    public static final int com_news_clue_add_video;

    public static final int com_video_play_view_play = 2131624033;

    public static final int default_image_16_9 = 2131624061;

    public static final int default_image_19_5 = 2131624062;

    public static final int default_image_2_1 = 2131624063;

    public static final int default_image_4_3 = 2131624064;

    public static final int default_image_5_2 = 2131624065;

    public static final int emotion_delete_day = 2131624081;

    public static final int emotion_delete_night = 2131624082;

    public static final int ic_aux_error = 2131624148;

    public static final int ic_back_day = 2131624151;

    /**
     * Two above ic_back_day rather than one, because 2131624152 is assigned to no field here.
     */
    public static final int ic_back_night = 2131624153;

    public static final int ic_dialog_account_alert_close = 2131624236;

    public static final int ic_dialog_account_alert_icon = 2131624237;

    public static final int ic_emotion_day = 2131624257;

    public static final int ic_emotion_night = 2131624258;

    public static final int ic_empty_refresh = 2131624260;

    public static final int ic_keyboard_day = 2131624278;

    public static final int ic_keyboard_night = 2131624279;

    public static final int ic_mask_close = 2131624309;

    public static final int ic_mask_next = 2131624310;

    public static final int ic_media_audio_icon = 2131624311;

    public static final int ic_media_backward = 2131624312;

    public static final int ic_media_confirm_gray = 2131624313;

    public static final int ic_media_confirm_red = 2131624314;

    /**
     * 2131624315 is skipped, so the ic_media_ run breaks between ic_media_confirm_red and this
     * field.
     */
    public static final int ic_media_delete = 2131624316;

    public static final int ic_media_error_normal = 2131624317;

    public static final int ic_media_folder_arrow = 2131624318;

    public static final int ic_media_forward = 2131624319;

    public static final int ic_media_pause = 2131624320;

    public static final int ic_media_play = 2131624321;

    public static final int ic_media_play_in_list = 2131624322;

    public static final int ic_media_play_small = 2131624323;

    public static final int ic_no_network = 2131624362;

    public static final int ic_player_pause = 2131624383;

    public static final int ic_player_play = 2131624384;

    public static final int ic_refresh_large = 2131624409;

    public static final int ic_type_gif = 2131624494;

    /**
     * Ten consecutive values, 2131624681 to 2131624690, one for each lib_ field here.
     */
    public static final int lib_action_bar_bg = 2131624681;

    public static final int lib_ic_back_night = 2131624682;

    public static final int lib_ic_close = 2131624683;

    public static final int lib_ic_empty_refresh = 2131624684;

    public static final int lib_ic_no_network = 2131624685;

    public static final int lib_ic_refresh_large = 2131624686;

    public static final int lib_ic_yes = 2131624687;

    public static final int lib_tab_cover_day_normal = 2131624688;

    public static final int lib_tab_msg_number_more_bg = 2131624689;

    public static final int lib_tab_msg_number_normal_bg = 2131624690;

    public static final int loading = 2131624692;

    public static final int news_loading = 2131624755;

    public static final int no_subscribed_topic = 2131624757;

    public static final int rmt_ic_empty_content = 2131624826;

    public static final int thumb_cursor = 2131624924;

    public static final int video_play_close = 2131624989;

    /**
     * Highest value in the class, at 2131624990.
     */
    public static final int video_play_view_seekbar_thumb = 2131624990;

    static {
        // Each of the eleven blank finals must be assigned exactly once here or the class fails to
        // compile; the values are 2131624021, then 2131624023 rising by one to 2131624032, in the
        // same order as the declarations.
        com_ic_image_add_icon = 2131624021;
        com_ic_video_detail_go_fullscreen_btn = 2131624023;
        com_ic_video_detail_mute_status_off = 2131624024;
        com_ic_video_detail_mute_status_on = 2131624025;
        com_ic_video_detail_pause_btn = 2131624026;
        com_ic_video_detail_play_btn = 2131624027;
        com_ic_video_detail_quit_fullscreen_btn = 2131624028;
        com_icon_default_img_16_9 = 2131624029;
        com_loading_image = 2131624030;
        com_news_clue_add_image = 2131624031;
        com_news_clue_add_video = 2131624032;
    }

}
