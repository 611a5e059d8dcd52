/*
 * Maps the view ids this module's code uses onto the app's R.id values of the same name. The ids
 * sit in a nested id class, so references read R2.id.name.
 */
package app.core.business.common;

/**
 * This module's resources; they live in the app's R.
 */
public final class R2 {

    /**
     * Each field mirrors the R.id field of the same name. Any id added here needs the matching id
     * defined in the app's resources.
     */
    public static final class id {
        public static final int download = com.aheading.news.langzhong.R.id.download;
        public static final int image = com.aheading.news.langzhong.R.id.image;
        public static final int img_loading = com.aheading.news.langzhong.R.id.img_loading;
        public static final int img_title_back = com.aheading.news.langzhong.R.id.img_title_back;
        public static final int pageNumber = com.aheading.news.langzhong.R.id.pageNumber;
        public static final int video_view = com.aheading.news.langzhong.R.id.video_view;
        public static final int viewPager = com.aheading.news.langzhong.R.id.viewPager;
    }
}
