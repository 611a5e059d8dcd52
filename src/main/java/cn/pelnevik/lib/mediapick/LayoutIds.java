/*
 * Re-exports layout resource ids from the app's R class under this module's own names, so picker
 * code can use them without importing the app's R. Each constant holds the same value as the
 * R.layout field of the same name.
 */
package cn.pelnevik.lib.mediapick;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class LayoutIds {
    public static final int activity_mediafolder = R.layout.activity_mediafolder;
    public static final int activity_mediapick = R.layout.activity_mediapick;
    public static final int activity_preview = R.layout.activity_preview;
    public static final int activity_video_play = R.layout.activity_video_play;
    public static final int list_item_media_folder_layout = R.layout.list_item_media_folder_layout;
    public static final int list_item_media_layout = R.layout.list_item_media_layout;
    public static final int list_item_media_preview_layout = R.layout.list_item_media_preview_layout;
    public static final int list_item_media_size_layout = R.layout.list_item_media_size_layout;
    public static final int video_preview_view = R.layout.video_preview_view;
}
