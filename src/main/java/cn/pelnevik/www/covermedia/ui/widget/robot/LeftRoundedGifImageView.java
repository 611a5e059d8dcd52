package cn.pelnevik.www.covermedia.ui.widget.robot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image (also an animated GIF drawable) clipped to rounded corners on its left side, as the
 * card background of the constellation reply.
 */
public class LeftRoundedGifImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final float radius;

    public LeftRoundedGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
