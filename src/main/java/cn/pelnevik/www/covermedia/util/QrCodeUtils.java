/*
 * Turns text into a QR code bitmap with ZXing. The optional charset, error-correction level and
 * margin go in as encoding hints, the resulting bit matrix is painted pixel by pixel in the two
 * given colours, and any failure yields null rather than an exception.
 */
package cn.pelnevik.www.covermedia.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code pictures (ZXing).
 */
public class QrCodeUtils {

    /**
     * A width x height QR code of the content; errorCorrection "L", "M", "Q" or "H", margin in
     * modules. Null for empty content or when encoding fails.
     */
    public static Bitmap createQrCode(String content, int width, int height, String charset,
                                      String errorCorrection, String margin, int colorBlack, int colorWhite) {
        // Empty content or a non-positive size returns null before ZXing is called.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // Only non-empty values become hints, so ZXing keeps its own default for each one left
            // out.
            Map<EncodeHintType, Object> hints = new HashMap<>();
            if (!TextUtils.isEmpty(charset)) {
                hints.put(EncodeHintType.CHARACTER_SET, charset);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major: with width 72, the pixel at x 3, y 2 lands at index 2 * 72 + 3 = 147.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            // An unusable hint value or an encoding error ends here as null.
            return null;
        }
    }
}
