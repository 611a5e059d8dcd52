/*
 * Layout ids under the names this module's screens use. Each constant holds the same int as the
 * app's R.layout field of the same name. That field is read when this class is compiled, so a
 * layout renamed or removed in the app fails the build here rather than failing at run time. Names
 * are kept exactly as they appear in R, spelling included, because each one must match its field
 * in R.
 */
package app.res2;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class LayoutRes {
    /**
     * Changing a constant's name here also means changing every caller, since callers refer to
     * these names and not to R.
     */
    public static final int com_act_image_gallery = R.layout.com_act_image_gallery;
    public static final int com_activity_choose_location = R.layout.com_activity_choose_location;
    public static final int com_activity_media_gallery = R.layout.com_activity_media_gallery;
    public static final int com_activity_preview_app = R.layout.com_activity_preview_app;
    public static final int com_activity_video_play_app = R.layout.com_activity_video_play_app;
    public static final int com_fragment_media_gallery_video = R.layout.com_fragment_media_gallery_video;
    public static final int com_fragment_vedio_play_app = R.layout.com_fragment_vedio_play_app;
    public static final int com_item_choose_location = R.layout.com_item_choose_location;
    public static final int com_list_item_media_pick_layout = R.layout.com_list_item_media_pick_layout;
    public static final int com_list_item_media_preview_layout_app = R.layout.com_list_item_media_preview_layout_app;
    public static final int com_video_play_view = R.layout.com_video_play_view;
    public static final int com_vw_gallery_video = R.layout.com_vw_gallery_video;
    public static final int com_vw_more_generic_shadow = R.layout.com_vw_more_generic_shadow;
    public static final int com_vw_news_detail_pic = R.layout.com_vw_news_detail_pic;
}
