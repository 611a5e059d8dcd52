/*
 * Composes one bitmap as wide as the screenshot. build measures the wrapped title first, sizes the
 * white footer from the taller of the QR code and the emotion row plus title, then draws the
 * screenshot, emotion picture, emotion text, title and QR code in that order. Sizes are in dp,
 * converted through DensityUtils.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * The picture shared from a screenshot: the screenshot on top, and below it a white strip with
 * the chosen emotion and its words, the article title, and a QR code of the article link.
 */
public class ShareImageBuilder {
    private final Context context;
    private final Bitmap screenshot;
    private final Bitmap emotion;
    private final String emotionText;
    private final String title;
    private final String url;

    public ShareImageBuilder(Context context, Bitmap screenshot, Bitmap emotion, String emotionText, String title, String url) {
        this.context = context;
        this.screenshot = screenshot;
        this.emotion = emotion;
        this.emotionText = emotionText;
        this.title = title;
        this.url = url;
    }

    private int dp(float value) {
        return DensityUtils.dpToPx(context, value);
    }

    /**
     * The composed picture; null without a screenshot.
     */
    public Bitmap build() {
        if (screenshot == null) {
            return null;
        }
        int width = screenshot.getWidth();
        int padding = dp(16);
        int qrSize = dp(72);
        int emotionSize = dp(48);

        TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.BLACK);
        titlePaint.setTextSize(dp(15));
        // Leaves padding left, between title and QR code, and right; at density 3 a 1080-pixel
        // screenshot gives 1080 - 3 * 48 - 216 = 720. The floor of 1 keeps StaticLayout's width
        // positive on narrow screenshots.
        int textWidth = Math.max(1, width - padding * 3 - qrSize);
        StaticLayout titleLayout = new StaticLayout(title == null ? "" : title, titlePaint, textWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.1f, 0f, false);

        // Room for the emotion row is kept only when a picture or text will be drawn there;
        // otherwise the title moves up to the footer's top.
        int emotionRow = emotion != null || !TextUtils.isEmpty(emotionText) ? emotionSize + padding : 0;
        int footer = padding * 2 + Math.max(qrSize, emotionRow + titleLayout.getHeight());
        Bitmap result = Bitmap.createBitmap(width, screenshot.getHeight() + footer, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // White fill first, so the footer under everything drawn later is white.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(screenshot, 0, 0, null);

        int top = screenshot.getHeight() + padding;
        if (emotion != null) {
            canvas.drawBitmap(emotion, null, new Rect(padding, top, padding + emotionSize, top + emotionSize), null);
        }
        if (!TextUtils.isEmpty(emotionText)) {
            TextPaint emotionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            emotionPaint.setColor(Color.DKGRAY);
            emotionPaint.setTextSize(dp(16));
            int x = padding + (emotion != null ? emotionSize + padding / 2 : 0);
            // Adding half the text size to the row's middle places the baseline so the text sits
            // roughly centred beside the picture.
            canvas.drawText(emotionText, x, top + emotionSize / 2f + emotionPaint.getTextSize() / 2f, emotionPaint);
        }
        canvas.save();
        // StaticLayout draws at the origin, so the canvas is moved to the title's place and
        // restored after, leaving the QR code in unmoved coordinates.
        canvas.translate(padding, top + emotionRow);
        titleLayout.draw(canvas);
        canvas.restore();

        // A null or empty url gives no QR code, and the picture is returned without one.
        Bitmap qr = QrCodeUtils.createQrCode(url, qrSize, qrSize, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        if (qr != null) {
            canvas.drawBitmap(qr, width - padding - qrSize, top, null);
        }
        return result;
    }
}
