/*
 * The five string ids this code reads through StringRes. They are also in this package's R.string,
 * and both copy the same app fields, so their values always match.
 */
package app.social;

/**
 * String ids of the social module, from the app's R.
 */
public final class StringRes {
    public static final int dingtalk_unsupport = com.aheading.news.langzhong.R.string.dingtalk_unsupport;
    public static final int qq_uninstall = com.aheading.news.langzhong.R.string.qq_uninstall;
    public static final int screen_shot_share_error = com.aheading.news.langzhong.R.string.screen_shot_share_error;
    public static final int wechat_uninstall = com.aheading.news.langzhong.R.string.wechat_uninstall;
    public static final int weibo_uninstall = com.aheading.news.langzhong.R.string.weibo_uninstall;
}
