/*
 * Rewrites image and video URLs served from certain CDN hosts by appending a resize parameter to
 * the query string. Both public methods choose a width from the level, 137 dp for level 1 and the
 * screen width for levels 2 and 3, and pass it to appendParam, which joins it with "?" or "&".
 * URLs on other hosts come back unchanged.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.pelnevik.www.covermedia.FMApplication;

import vendor.common.lang.text.util.StringUtil;

public class ImageUrlUtils {

    /**
     * Returns an empty string, not the original URL, when either the URL or the width value is
     * empty; otherwise uses "&" if a query already exists, else "?".
     */
    private static String appendParam(String url, String prefix, String value, String suffix) {
        if (StringUtil.isEmpty(url) || StringUtil.isEmpty(value)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(url);
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append(prefix).append(value).append(suffix);
        return sb.toString();
    }

    /**
     * Reads the default display's metrics through the application context; widthPixels is the
     * width in the current orientation.
     */
    private static DisplayMetrics getScreenMetrics() {
        WindowManager wm = (WindowManager) FMApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 修改七牛云图片url参数
     *
     * @param level 1,小图 2、3,屏幕宽度
     */
    public static String resizeImageUrl(String url, int level) {
        // Levels outside 1..3 and empty URLs return the input untouched.
        if (StringUtil.isEmpty(url) || level < 1 || level > 3) {
            return url;
        }
        int minPx =(int) DisplayUtils.dpToPxByApp(137);
        // The first host group is rewritten only when the URL has no query yet; e.g. if minPx is
        // 411, "a.jpg" becomes "a.jpg?imageView2/2/w/411/interlace/1/ignore-error/1".
        if ((url.contains("imgcdn.media-site.example") || url.contains("bucket.cdn-storage.example"))
                && !url.contains("?")) {

            switch (level) {
                case 1:
                    return appendParam(url, "imageView2/2/w/", minPx + "",
                            "/interlace/1/ignore-error/1");

                case 2:
                case 3:
                    return appendParam(url, "imageView2/2/w/", getScreenMetrics().widthPixels + "",
                            "/interlace/1/ignore-error/1");
                default:
                    return url;
            }
        } else if(url.contains("demoimg.media-site.example")){

            // This host gets the width parameter with no suffix, and is rewritten even when a
            // query already exists, in which case appendParam joins with "&".
            switch (level) {
                case 1:
                    url = appendParam(url, "imageView2/2/w/", minPx + "",
                            "");
                    break;
                case 2:
                case 3:
                    return appendParam(url, "imageView2/2/w/", getScreenMetrics().widthPixels + "",
                            "");
                default:
                    return url;
            }
        }
        return url;
    }

    /**
     * 修改七牛云视频帧url
     * @param level 1,小图 2、3,屏幕宽度
     */
    public static String resizeVideoFrameUrl(String url, int level) {
        if (StringUtil.isEmpty(url) || level < 1 || level > 3) {
            return url;
        }
        int minPx =(int) DisplayUtils.dpToPxByApp(137);
        // Only this one host is handled for video frames; a vframe/jpg/offset/0 parameter with the
        // chosen width is appended, and every other URL is returned unchanged.
        if(url.contains("demoimg.media-site.example")){

            switch (level) {
                case 1:
                    url = appendParam(url, "vframe/jpg/offset/0/w/", minPx + "",
                            "");
                    break;
                case 2:
                case 3:
                    return appendParam(url, "vframe/jpg/offset/0/w/", getScreenMetrics().widthPixels + "",
                            "");
                default:
                    return url;
            }
        }
        return url;
    }
}
