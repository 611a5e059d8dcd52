/*
 * Hands out drawable resource ids for share-poster artwork from one eagerly created instance.
 * Whenever a stored id is not positive, it falls back to bundled mipmap images.
 */
package app.social.core;

import com.aheading.news.langzhong.R;

public class PosterConfig {

    private static PosterConfig sInstance = new PosterConfig();
    /**
     * -1 marks an unset image; any id of 0 or below makes its getter return the bundled default.
     */
    private int shareBackImage = -1;
    private int logoImage = -1;
    private int qrcodeTipImage = -1;
    private int leftLogoImage = -1;
    private int newsDefaultImage = -1;

    public int getShareBackImage() {
        // For example, -1 fails the positive test, so R.mipmap.poster_share_image_back is
        // returned.
        return shareBackImage <= 0 ? R.mipmap.poster_share_image_back : shareBackImage;
    }

    public int getNewsDefaultImage() {
        return newsDefaultImage <= 0 ? R.mipmap.poster_image_news_default : newsDefaultImage;
    }

    public int getLeftLogoImage() {
        return leftLogoImage <= 0 ? R.mipmap.poster_image_left_logo : leftLogoImage;
    }

    public int getLogoImage() {
        return logoImage <= 0 ? R.mipmap.poster_image_logo : logoImage;
    }

    public int getQrcodeTipImage() {
        return qrcodeTipImage <= 0 ? R.mipmap.poster_image_qrcode_tip : qrcodeTipImage;
    }

    public static PosterConfig getInstance() {
        return sInstance;
    }
}
