/*
 * Renders a share poster bitmap 1080 pixels wide. It holds a background, a content panel with the
 * cover scaled to 1008 pixels wide with rounded corners, the poster title, a thin divider, a QR
 * code for the share URL, a slogan and a logo near the bottom. drawPoster first measures the title
 * and slogan with buildStaticLayout. It then derives every vertical position from the image height
 * and those text heights, so the bitmap grows with the cover's aspect ratio and the title length.
 * buildStaticLayout tries, through reflection, a StaticLayout constructor that takes ellipsis and
 * line-limit arguments, and falls back to the plain public constructor.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import app.social.poster.PosterCreator;

import cn.pelnevik.lib.third.data.SocialShareEntity;

import com.aheading.news.langzhong.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class SharePoster extends PosterCreator {

    /**
     * Both statics are overwritten on each drawPoster call, so they hold the last poster's sizes
     * and are shared by all instances.
     */
    private static int posterHeight;
    private static int imageHeight;

    public SharePoster(Context context, SocialShareEntity entity) {
        super(context, entity);
    }

    @Override
    protected Bitmap drawPoster(Bitmap image) {
        Bitmap newImage;
        Bitmap backBm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.poster_share_image_back);
        Bitmap leftBm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.poster_content_bg);
        Bitmap bottomBm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.poster_image_logo);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);

        TextPaint mTitlePaint = new TextPaint();
        mTitlePaint.setColor(Color.parseColor("#2C2C2C"));
        mTitlePaint.setTextSize(53f);
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setTypeface(Typeface.DEFAULT);

        TextPaint mDescPaint = new TextPaint();
        mDescPaint.setColor(Color.BLACK);
        mDescPaint.setTextSize(38f);
        mDescPaint.setAntiAlias(true);
        mDescPaint.setTypeface(Typeface.DEFAULT);

        Paint tintPaint = new Paint();
        tintPaint.setColor(Color.parseColor("#D4D3D2"));
        tintPaint.setStyle(Paint.Style.FILL);
        tintPaint.setAntiAlias(true);

        // The title is centered in 834 pixels; its area is at least 307 pixels tall, so a short
        // title is padded and a long one, plus 16, pushes everything below it down.
        StaticLayout mStaticLayout = buildStaticLayout(shareEntity.mTitlePoster, mTitlePaint, 834);
        int titleHeight = mStaticLayout.getHeight();
        int titleExpectHeight = 307;
        int titleDrawHeight = Math.max(titleHeight + 16, titleExpectHeight);

        StaticLayout sloganLayout = buildStaticLayout(context.getString(R.string.share_poster_qr_code), mDescPaint, 834);


        int qrCodeHeight = sloganLayout.getHeight();

        // A missing cover is replaced by the default cover resource before its size feeds the
        // height calculations.
        if (image == null) {
            image = BitmapFactory.decodeResource(context.getResources(), R.mipmap.poster_default_cover);
        }

        int maxWidth = 1008;
        int imageRadius = 26;
        // Scales the cover to 1008 pixels wide and keeps the aspect ratio; e.g. an 800x600 image
        // gives 1008 / 800 * 600 = 756.
        imageHeight = (int) ((float) maxWidth / image.getWidth() * image.getHeight());

        int qrCodeExpectHeight = 321;
        int topGap = 36;
        int textTitleGap = 2;
        // verticalGap equals the 321-pixel QR code size, so it reserves the QR code's height
        // inside the panel.
        int verticalGap = 321;
        int qrCodeTitleGap = 27;
        int titleQrCodeGap = 66;
        int bottomGap = 38;

        // Panel height sums the image, the title area, the gaps, the QR space and the slogan; with
        // a 756 image, a 307 title area and a 50 slogan this is 756+36+307+2+29+321+27+50+66+38 =
        // 1632.
        int contextHeight = imageHeight + topGap + titleDrawHeight + textTitleGap + 29 + verticalGap + qrCodeTitleGap + qrCodeHeight +titleQrCodeGap + bottomGap;

        int imageDrawHeight = 115;
        int imagePadding = 127;
        // textGap centers the title in its area; a 200-pixel title in 307 gives (307-200)/2 = 53
        // above and below.
        int textGap = (titleDrawHeight - titleHeight) / 2;

        // The divider drawn from qrCodeTop - 31 to - 29 fills the 2-pixel textTitleGap right under
        // the title area, leaving 29 pixels above the QR code.
        int qrCodeTop = 108 + topGap + imageHeight + textGap + titleHeight + textGap + textTitleGap + 29;

        // Total height is the panel plus 369 pixels; since the panel starts at y = 108, the
        // 115-pixel logo ends 127 pixels above the bottom edge and starts 19 pixels below the
        // panel.
        posterHeight = contextHeight + imagePadding + imageDrawHeight + imagePadding;
        Bitmap result = Bitmap.createBitmap(1080, posterHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        // The background stretches over the whole bitmap; the panel image stretches to 1080 by
        // contextHeight from y = 108.
        canvas.drawBitmap(backBm, null, new Rect(0, 0, 1080, posterHeight), paint);
        canvas.drawBitmap(leftBm, null,  new Rect(0, 108,1080, 108+contextHeight),paint);
        if (image != null) {
            newImage = createRoundedBitmap(image, maxWidth, imageHeight, imageRadius);
            // The rounded cover spans x 37 to 1045, exactly the 1008-pixel scaled width.
            canvas.drawBitmap(newImage, null, new Rect(37, 108 + topGap, 1045, 108 + topGap + imageHeight), paint);
        }
        canvas.save();
        // Translating to x = 123 centers the 834-pixel layout, leaving 123 pixels on each side of
        // the 1080 width.
        canvas.translate(123, 108 + topGap + imageHeight + textGap);
        mStaticLayout.draw(canvas);
        canvas.restore();
        canvas.drawRect(new Rect(77, qrCodeTop - 31, 1002, qrCodeTop -29), tintPaint);
        // QR generation may return null; the QR area is then left blank, but the slogan and logo
        // still draw.
        Bitmap qrbit = QrCodeUtils.createQrCode(shareEntity.mShareUrl, qrCodeExpectHeight, qrCodeExpectHeight, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE);
        if (qrbit != null) {
            // A 321-pixel square from x 379 to 700, centered horizontally.
            canvas.drawBitmap(qrbit, null, new Rect(379, qrCodeTop, 700, qrCodeTop + qrCodeExpectHeight), paint);

        }
        canvas.save();
        canvas.translate(123, qrCodeTop + qrCodeExpectHeight + qrCodeTitleGap);
        sloganLayout.draw(canvas);
        canvas.restore();
        canvas.drawBitmap(bottomBm, null, new Rect(340, posterHeight - imagePadding - imageDrawHeight, 740, posterHeight - imagePadding), paint);
        return result;
    }

    @Override
    protected StaticLayout buildStaticLayout(String text, TextPaint paint, int width) {
        StaticLayout staticLayout = null;
        // Below API 18 the plain constructor is used directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 4.3及以上版本
            Constructor constructor;
            Class<?> staticLayoutClass;
            try {
                staticLayoutClass = Class.forName("android.text.StaticLayout");
            } catch (ClassNotFoundException e) {
                // 直接构造StaticLayout
                staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1, 12, true);
                return staticLayout;
            }

            try {
                // Looks up the 13-argument constructor that accepts start and end, a direction
                // heuristic, an ellipsize mode, an ellipsized width and a line limit; if it is
                // absent, the 7-argument one is used.
                constructor = staticLayoutClass.getConstructor(CharSequence.class, int.class, int.class, TextPaint.class,
                        int.class, Layout.Alignment.class, TextDirectionHeuristic.class, float.class, float.class,
                        boolean.class, TextUtils.TruncateAt.class, int.class, int.class);
            } catch (NoSuchMethodException e) {
                // 直接构造StaticLayout
                staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1, 12, true);
                return staticLayout;
            }

            try {
                // The reflective path centers the text, uses 1x line spacing plus 12 pixels,
                // ellipsizes at the end and caps the layout at 3 lines. The fallback constructors
                // keep the alignment and spacing but have no line cap, so a long title can then
                // grow taller.
                staticLayout = (StaticLayout) constructor.newInstance(text, 0, text.length(), paint, width,
                        Layout.Alignment.ALIGN_CENTER, TextDirectionHeuristics.FIRSTSTRONG_LTR, 1f, 12f, true,
                        TextUtils.TruncateAt.END, width, 3);
            } catch (InstantiationException e) {
                e.printStackTrace();
                // 直接构造StaticLayout
                staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1, 12, true);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                // 直接构造StaticLayout
                staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1, 12, true);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                // 直接构造StaticLayout
                staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1, 12, true);
            } finally {
                if (null == staticLayout) {
                    // 直接构造StaticLayout
                    staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1, 12, true);
                }
            }
        } else {

            // 直接构造StaticLayout
            staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1, 12, true);
        }

        return staticLayout;
    }
}
