/*
 * Widget ids for the module's video screens, copied from the app's R.id so module code can write
 * R2.id.name.
 */
package app.res2;

/**
 * This module's resources; they live in the app's R.
 */
public final class R2 {

    /**
     * Nested to mirror R's grouping; each value equals the app's id of the same name.
     */
    public static final class id {
        public static final int iv_close = com.aheading.news.langzhong.R.id.iv_close;
        public static final int iv_play = com.aheading.news.langzhong.R.id.iv_play;
        public static final int ll_bottom = com.aheading.news.langzhong.R.id.ll_bottom;
        public static final int seekbar_progress = com.aheading.news.langzhong.R.id.seekbar_progress;
        public static final int tv_time_left = com.aheading.news.langzhong.R.id.tv_time_left;
        public static final int tv_time_right = com.aheading.news.langzhong.R.id.tv_time_right;
        public static final int video_play_view = com.aheading.news.langzhong.R.id.video_play_view;
        public static final int video_view = com.aheading.news.langzhong.R.id.video_view;
    }
}
