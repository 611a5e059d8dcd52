/*
 * Image view sized by an AspectRatioMeasurer built with ratio 1.0; the measurer is created on the
 * first measure pass, reused afterwards, and its measured width and height become this view's
 * size.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageOneOne extends AppCompatImageView {

    private AspectRatioMeasurer ratioMeasurer;


    public ImageOneOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioMeasurer == null) {
            ratioMeasurer = new AspectRatioMeasurer(1.0d);
        }
        ratioMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(ratioMeasurer.getMeasuredWidth(), ratioMeasurer.getMeasuredHeight());
    }
}
