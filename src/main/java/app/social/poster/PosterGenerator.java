/*
 * Draws the default share poster on a 1080 px wide canvas. Its height is worked out in advance
 * from the cover, the wrapped title and the brief, plus fixed gaps and fixed rows. The top offset
 * then walks down the same sequence of gaps, so the drawing fills that height exactly.
 */
package app.social.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.social.core.PosterConfig;
import cn.pelnevik.lib.third.data.SocialShareEntity;

/**
 * The default poster, 1080 px wide, with the images of PosterConfig: the background, the cover
 * (or the default news image), the poster title (mTitlePoster, else mTitle) and the brief, then the
 * left logo and the scan tip side by side, and the logo at the bottom.
 */
public class PosterGenerator extends PosterCreator {

    private static final int WIDTH = 1080;
    private static final int MARGIN = 60;

    public PosterGenerator(Context context, SocialShareEntity entity) {
        super(context, entity);
    }

    @Override
    protected Bitmap drawPoster(Bitmap image) {
        // Every image resource comes from the shared PosterConfig, so the app chooses the artwork.
        PosterConfig config = PosterConfig.getInstance();
        if (image == null) {
            // Used when PosterCreator had no cover or could not decode it; if this decode also
            // fails, image stays null and the cover block is skipped.
            image = BitmapFactory.decodeResource(context.getResources(), config.getNewsDefaultImage());
        }
        int contentWidth = WIDTH - 2 * MARGIN;

        TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.parseColor("#2C2C2C"));
        titlePaint.setTextSize(53f);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        TextPaint briefPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        briefPaint.setColor(Color.parseColor("#666666"));
        briefPaint.setTextSize(38f);

        // An empty poster title falls back to mTitle; buildStaticLayout turns null text into "".
        String title = !TextUtils.isEmpty(shareEntity.mTitlePoster) ? shareEntity.mTitlePoster : shareEntity.mTitle;
        StaticLayout titleLayout = buildStaticLayout(title, titlePaint, contentWidth);
        StaticLayout briefLayout = buildStaticLayout(shareEntity.mBrief, briefPaint, contentWidth);

        Bitmap leftLogo = BitmapFactory.decodeResource(context.getResources(), config.getLeftLogoImage());
        Bitmap qrTip = BitmapFactory.decodeResource(context.getResources(), config.getQrcodeTipImage());
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), config.getLogoImage());
        Bitmap back = BitmapFactory.decodeResource(context.getResources(), config.getShareBackImage());

        // Multiplying first keeps precision, and Math.max(1, …) avoids division by zero. Example:
        // a 1000x500 cover gives 960*500/1000 = 480.
        int imageHeight = image == null ? 0 : contentWidth * image.getHeight() / Math.max(1, image.getWidth());
        int rowHeight = 240;
        int logoHeight = 115;
        // This sum must match the increments to top below. With imageHeight 480, title 150 and
        // brief 100, the height is 60+480+40+150+24+100+60+240+60+115+60 = 1389.
        int height = MARGIN + imageHeight + 40 + titleLayout.getHeight() + 24 + briefLayout.getHeight()
                + 60 + rowHeight + 60 + logoHeight + MARGIN;

        Bitmap poster = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawColor(Color.WHITE);
        if (back != null) {
            // The background is stretched over the whole poster without keeping its aspect ratio.
            // The white fill before it shows through any transparent parts.
            canvas.drawBitmap(back, null, new Rect(0, 0, WIDTH, height), paint);
        }
        int top = MARGIN;
        if (image != null) {
            // Any exception thrown here, such as a zero-size bitmap, is caught by
            // PosterCreator.draw, and the callback then receives null.
            canvas.drawBitmap(createRoundedBitmap(image, contentWidth, imageHeight, 26), MARGIN, top, paint);
            top += imageHeight;
        }
        top += 40;
        // A StaticLayout draws at the origin, so the canvas is shifted to (MARGIN, top) and
        // restored afterwards.
        canvas.save();
        canvas.translate(MARGIN, top);
        titleLayout.draw(canvas);
        canvas.restore();
        top += titleLayout.getHeight() + 24;
        canvas.save();
        canvas.translate(MARGIN, top);
        briefLayout.draw(canvas);
        canvas.restore();
        top += briefLayout.getHeight() + 60;
        // The row is split at the centre with a 40 px gap: 60–520 and 560–1020, each 240 tall.
        drawFitted(canvas, leftLogo, new Rect(MARGIN, top, WIDTH / 2 - 20, top + rowHeight), paint);
        drawFitted(canvas, qrTip, new Rect(WIDTH / 2 + 20, top, WIDTH - MARGIN, top + rowHeight), paint);
        top += rowHeight + 60;
        drawFitted(canvas, logo, new Rect(MARGIN, top, WIDTH - MARGIN, top + logoHeight), paint);
        return poster;
    }

    /**
     * Draws the bitmap as large as fits in the box, keeping its aspect ratio, centred.
     */
    private static void drawFitted(Canvas canvas, Bitmap bitmap, Rect box, Paint paint) {
        // Skipping null or empty bitmaps keeps the scale division below from dividing by zero.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        // Example: a 300x100 bitmap in a 460x240 box gives scale min(1.533, 2.4) = 1.533, so
        // 460x153 at top offset 43.
        float scale = Math.min((float) box.width() / bitmap.getWidth(), (float) box.height() / bitmap.getHeight());
        int w = (int) (bitmap.getWidth() * scale);
        int h = (int) (bitmap.getHeight() * scale);
        int left = box.left + (box.width() - w) / 2;
        int top = box.top + (box.height() - h) / 2;
        canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), paint);
    }
}
