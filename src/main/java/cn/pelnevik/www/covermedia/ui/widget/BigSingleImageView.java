/*
 * Sizes the image through an AspectRatioMeasurer built with the ratio 16/9. onMeasure hands both
 * measure specs to the measurer and adopts the width and height it reports.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The big single picture of list items and banners: full width, 16:9.
 */
public class BigSingleImageView extends AppCompatImageView {

    /**
     * Created on the first measure pass and reused for every later pass.
     */
    private AspectRatioMeasurer ratioMeasurer;

    public BigSingleImageView(Context context) {
        super(context);
    }

    public BigSingleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioMeasurer == null) {
            // Both operands are doubles; integer 16 / 9 would give 1.
            ratioMeasurer = new AspectRatioMeasurer(16.0d / 9.0d);
        }
        ratioMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure must end with setMeasuredDimension. super.onMeasure is never called, so the
        // image's own size plays no part.
        setMeasuredDimension(ratioMeasurer.getMeasuredWidth(), ratioMeasurer.getMeasuredHeight());
    }
}
