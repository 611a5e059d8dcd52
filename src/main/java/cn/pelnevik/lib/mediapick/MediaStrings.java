/*
 * Re-exports string resource ids from the app's R class under this module's own names. Each
 * constant holds the same value as the R.string field of the same name, so picker code can reach
 * its texts through this class.
 */
package cn.pelnevik.lib.mediapick;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class MediaStrings {
    public static final int media_all_media_size = R.string.media_all_media_size;
    public static final int media_check_size_audio = R.string.media_check_size_audio;
    public static final int media_check_size_default = R.string.media_check_size_default;
    public static final int media_check_size_image = R.string.media_check_size_image;
    public static final int media_check_size_video = R.string.media_check_size_video;
    public static final int media_choose_single_max_tip = R.string.media_choose_single_max_tip;
    public static final int media_choose_single_tip = R.string.media_choose_single_tip;
    public static final int media_max_duration = R.string.media_max_duration;
    public static final int media_max_size = R.string.media_max_size;
    public static final int media_not_support = R.string.media_not_support;
}
