package cn.pelnevik.www.covermedia.ui.widget.VoiceLine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The level line shown while the robot listens: bars across the width whose height follows the
 * last volume set (0 to 30, as the recorder callback maps it).
 */
public class VoiceLineView extends View {
    private static final int MAX_VOLUME = 30;
    private static final int BARS = 15;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int volume;

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4A90E2);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(MAX_VOLUME, volume));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / (float) BARS;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < BARS; i++) {
            // Bars are tallest in the middle and scaled by the volume.
            float shape = 1f - Math.abs(i - (BARS - 1) / 2f) / BARS;
            float half = Math.max(1f, centerY * shape * volume / MAX_VOLUME);
            float left = i * slot + slot / 4;
            canvas.drawRect(left, centerY - half, left + slot / 2, centerY + half, paint);
        }
    }
}
