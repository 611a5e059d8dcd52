package app;

/**
 * This module's resources; they live in the app's R.
 */
public final class R {

    public static final class id {
        public static final int lib_exo_video_controller_container = com.aheading.news.langzhong.R.id.lib_exo_video_controller_container;
        public static final int lib_exo_video_player_container = com.aheading.news.langzhong.R.id.lib_exo_video_player_container;
        public static final int lib_exo_video_player_surface_container = com.aheading.news.langzhong.R.id.lib_exo_video_player_surface_container;
    }

    public static final class layout {
        public static final int lib_exo_video_player_layout = com.aheading.news.langzhong.R.layout.lib_exo_video_player_layout;
    }

    public static final class string {
        public static final int text_live_error = com.aheading.news.langzhong.R.string.text_live_error;
        public static final int text_player_error_format = com.aheading.news.langzhong.R.string.text_player_error_format;
        public static final int text_player_error_no_such_url = com.aheading.news.langzhong.R.string.text_player_error_no_such_url;
        public static final int text_player_error_time_out = com.aheading.news.langzhong.R.string.text_player_error_time_out;
        public static final int text_player_error_url = com.aheading.news.langzhong.R.string.text_player_error_url;
    }

    public static final class styleable {
        public static final int[] CoverBasePlayerView = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView;
        public static final int CoverBasePlayerView_can_lock = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_can_lock;
        public static final int CoverBasePlayerView_controller_auto_show = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_controller_auto_show;
        public static final int CoverBasePlayerView_hide_controller_on_touch = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_hide_controller_on_touch;
        public static final int CoverBasePlayerView_keep_content_on_player_reset = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_keep_content_on_player_reset;
        public static final int CoverBasePlayerView_show_buffering_duration = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_show_buffering_duration;
        public static final int CoverBasePlayerView_show_controller_time_ms = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_show_controller_time_ms;
        public static final int CoverBasePlayerView_use_controller = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_use_controller;
        public static final int CoverBasePlayerView_video_auto_play_when_reached = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_video_auto_play_when_reached;
        public static final int CoverBasePlayerView_video_can_fullscreen = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_video_can_fullscreen;
        public static final int CoverBasePlayerView_video_can_mute = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_video_can_mute;
        public static final int CoverBasePlayerView_video_can_play_when_cache = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_video_can_play_when_cache;
        public static final int CoverBasePlayerView_video_can_set_speed = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_video_can_set_speed;
        public static final int CoverBasePlayerView_video_fit_window = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_video_fit_window;
        public static final int CoverBasePlayerView_video_loop = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_video_loop;
        public static final int CoverBasePlayerView_video_need_wifi_confirm = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_video_need_wifi_confirm;
        public static final int CoverBasePlayerView_video_surface_type = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_video_surface_type;
        public static final int CoverBasePlayerView_video_use_16_9_ratio = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_video_use_16_9_ratio;
        public static final int CoverBasePlayerView_video_use_cache = com.aheading.news.langzhong.R.styleable.CoverBasePlayerView_video_use_cache;
    }
}
