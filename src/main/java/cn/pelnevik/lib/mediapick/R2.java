/*
 * Gives this module a nested id class whose constants repeat the app's view ids under the same
 * names, so views can be looked up through R2.id without the module importing the app's R. This
 * class holds ids only; the module's R, LayoutIds and MediaStrings carry its layouts and strings.
 */
package cn.pelnevik.lib.mediapick;

/**
 * This module's resources; they live in the app's R.
 */
public final class R2 {

    /**
     * Each field holds the value of the app's R.id field of the same name. An id added here needs
     * a matching id in the app's resources, or the class does not compile.
     */
    public static final class id {
        public static final int btn_back = com.aheading.news.langzhong.R.id.btn_back;
        public static final int btn_confirm = com.aheading.news.langzhong.R.id.btn_confirm;
        public static final int btn_folder = com.aheading.news.langzhong.R.id.btn_folder;
        public static final int checkView = com.aheading.news.langzhong.R.id.checkView;
        /**
         * image_audio_icon, iv_play and ll_bottom are not in the module's R.id, and neither are
         * seekbar_progress, tv_time_left, tv_time_right and video_view below, so only R2 reaches
         * them.
         */
        public static final int image_audio_icon = com.aheading.news.langzhong.R.id.image_audio_icon;
        public static final int iv_play = com.aheading.news.langzhong.R.id.iv_play;
        public static final int ll_bottom = com.aheading.news.langzhong.R.id.ll_bottom;
        public static final int media_folder_count = com.aheading.news.langzhong.R.id.media_folder_count;
        public static final int media_folder_img = com.aheading.news.langzhong.R.id.media_folder_img;
        public static final int media_folder_name = com.aheading.news.langzhong.R.id.media_folder_name;
        public static final int media_item_duration = com.aheading.news.langzhong.R.id.media_item_duration;
        public static final int media_item_duration_layout = com.aheading.news.langzhong.R.id.media_item_duration_layout;
        public static final int media_item_gif = com.aheading.news.langzhong.R.id.media_item_gif;
        public static final int media_item_img = com.aheading.news.langzhong.R.id.media_item_img;
        public static final int media_item_size = com.aheading.news.langzhong.R.id.media_item_size;
        public static final int recyclerView = com.aheading.news.langzhong.R.id.recyclerView;
        public static final int seekbar_progress = com.aheading.news.langzhong.R.id.seekbar_progress;
        public static final int tv_time_left = com.aheading.news.langzhong.R.id.tv_time_left;
        public static final int tv_time_right = com.aheading.news.langzhong.R.id.tv_time_right;
        public static final int video_view = com.aheading.news.langzhong.R.id.video_view;
    }
}
