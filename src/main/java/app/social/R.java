package app.social;

/**
 * The social module's resources; they live in the app's R.
 */
public final class R {

    public static final class string {
        public static final int copy_link_fail = com.aheading.news.langzhong.R.string.copy_link_fail;
        public static final int copy_link_success = com.aheading.news.langzhong.R.string.copy_link_success;
        public static final int dingtalk_unsupport = com.aheading.news.langzhong.R.string.dingtalk_unsupport;
        public static final int qq_uninstall = com.aheading.news.langzhong.R.string.qq_uninstall;
        public static final int screen_shot_not_support = com.aheading.news.langzhong.R.string.screen_shot_not_support;
        public static final int screen_shot_share_error = com.aheading.news.langzhong.R.string.screen_shot_share_error;
        public static final int share_info_exception = com.aheading.news.langzhong.R.string.share_info_exception;
        public static final int share_info_exception2 = com.aheading.news.langzhong.R.string.share_info_exception2;
        public static final int wechat_uninstall = com.aheading.news.langzhong.R.string.wechat_uninstall;
        public static final int weibo_uninstall = com.aheading.news.langzhong.R.string.weibo_uninstall;
    }
}
