package cn.pelnevik.lib.mediapick;

/**
 * This module's resources; they live in the app's R.
 */
public final class R {

    public static final class id {
        public static final int btn_back = com.aheading.news.langzhong.R.id.btn_back;
        public static final int btn_confirm = com.aheading.news.langzhong.R.id.btn_confirm;
        public static final int btn_folder = com.aheading.news.langzhong.R.id.btn_folder;
        public static final int checkView = com.aheading.news.langzhong.R.id.checkView;
        public static final int media_folder_count = com.aheading.news.langzhong.R.id.media_folder_count;
        public static final int media_folder_img = com.aheading.news.langzhong.R.id.media_folder_img;
        public static final int media_folder_name = com.aheading.news.langzhong.R.id.media_folder_name;
        public static final int media_item_duration = com.aheading.news.langzhong.R.id.media_item_duration;
        public static final int media_item_duration_layout = com.aheading.news.langzhong.R.id.media_item_duration_layout;
        public static final int media_item_gif = com.aheading.news.langzhong.R.id.media_item_gif;
        public static final int media_item_img = com.aheading.news.langzhong.R.id.media_item_img;
        public static final int media_item_size = com.aheading.news.langzhong.R.id.media_item_size;
        public static final int recyclerView = com.aheading.news.langzhong.R.id.recyclerView;
    }

    public static final class layout {
        public static final int activity_mediafolder = com.aheading.news.langzhong.R.layout.activity_mediafolder;
        public static final int activity_mediapick = com.aheading.news.langzhong.R.layout.activity_mediapick;
        public static final int activity_preview = com.aheading.news.langzhong.R.layout.activity_preview;
        public static final int activity_video_play = com.aheading.news.langzhong.R.layout.activity_video_play;
        public static final int list_item_media_folder_layout = com.aheading.news.langzhong.R.layout.list_item_media_folder_layout;
        public static final int list_item_media_layout = com.aheading.news.langzhong.R.layout.list_item_media_layout;
        public static final int list_item_media_preview_layout = com.aheading.news.langzhong.R.layout.list_item_media_preview_layout;
        public static final int list_item_media_size_layout = com.aheading.news.langzhong.R.layout.list_item_media_size_layout;
        public static final int video_preview_view = com.aheading.news.langzhong.R.layout.video_preview_view;
    }

    public static final class string {
        public static final int media_all_media_size = com.aheading.news.langzhong.R.string.media_all_media_size;
        public static final int media_check_size_audio = com.aheading.news.langzhong.R.string.media_check_size_audio;
        public static final int media_check_size_default = com.aheading.news.langzhong.R.string.media_check_size_default;
        public static final int media_check_size_image = com.aheading.news.langzhong.R.string.media_check_size_image;
        public static final int media_check_size_video = com.aheading.news.langzhong.R.string.media_check_size_video;
        public static final int media_choose_single_max_tip = com.aheading.news.langzhong.R.string.media_choose_single_max_tip;
        public static final int media_choose_single_tip = com.aheading.news.langzhong.R.string.media_choose_single_tip;
        public static final int media_max_duration = com.aheading.news.langzhong.R.string.media_max_duration;
        public static final int media_max_size = com.aheading.news.langzhong.R.string.media_max_size;
        public static final int media_not_support = com.aheading.news.langzhong.R.string.media_not_support;
    }
}
