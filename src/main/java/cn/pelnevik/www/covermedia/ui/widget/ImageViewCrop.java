/*
 * Image view that prepares an anti-aliased, fill-style Paint through initPaint during construction
 * and draws through the AppCompatImageView onDraw; it exposes MODE_RECT (0x01) and MODE_CIRCLE
 * (0x02) as public static int values.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewCrop extends AppCompatImageView {
    public static int MODE_RECT = 0x01;
    public static int MODE_CIRCLE = 0x02;

    Paint paint = new Paint();

    public ImageViewCrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Path();
        initPaint();
    }

    /**
     * Public, so calling it again only reapplies the same two Paint settings.
     */
    public void initPaint() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setSharp(int type) {
    }
}
