/*
 * Named int constants for drawables, read by name from other code. Most get their value where they
 * are declared, and a few are declared without one and assigned in the static block at the end.
 * The names are listed in character order, and the values rise in that same order.
 */
package cn.pelnevik.lib.mediapick;

/**
 * Drawable resource constants of the media picker module.
 */
public final class DrawableResources {
    /**
     * The order is by text, not by number, so default_image_2_1 (2131624063) comes after
     * default_image_19_5 (2131624062).
     */
    public static final int default_image_16_9 = 2131624061;
    public static final int default_image_19_5 = 2131624062;
    public static final int default_image_2_1 = 2131624063;
    public static final int default_image_4_3 = 2131624064;
    public static final int default_image_5_2 = 2131624065;
    public static final int ic_back_night = 2131624153;
    /**
     * A blank final like this is not a compile-time constant, so it cannot be a switch case label
     * and is read from this class when it runs.
     */
    public static final int ic_media_audio_icon;
    public static final int ic_media_backward = 2131624312;
    public static final int ic_media_confirm_gray;
    public static final int ic_media_confirm_red;
    public static final int ic_media_delete = 2131624316;
    public static final int ic_media_error_normal = 2131624317;
    public static final int ic_media_folder_arrow = 2131624318;
    public static final int ic_media_forward = 2131624319;
    public static final int ic_media_pause = 2131624320;
    public static final int ic_media_play = 2131624321;
    public static final int ic_media_play_in_list = 2131624322;
    public static final int ic_media_play_small = 2131624323;
    public static final int ic_player_pause;
    public static final int ic_player_play;
    public static final int ic_type_gif = 2131624494;
    public static final int lib_ic_close = 2131624683;
    public static final int lib_ic_yes = 2131624687;
    public static final int video_play_close = 2131624989;
    public static final int video_play_view_seekbar_thumb = 2131624990;

    static {
        ic_media_audio_icon = 2131624311;
        ic_media_confirm_gray = 2131624313;
        ic_media_confirm_red = 2131624314;
        ic_player_pause = 2131624383;
        ic_player_play = 2131624384;
    }
}
