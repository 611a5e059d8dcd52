/*
 * Image view sized by an AspectRatioMeasurer built with ratio 1.33f, close to 4 / 3 = 1.333; the
 * measurer is created on the first measure pass, kept for later passes, and its measured width and
 * height become this view's size.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 4:3的ImageView
 */
public class ImageFourThree extends AppCompatImageView {

    private AspectRatioMeasurer ratioMeasurer;


    public ImageFourThree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioMeasurer == null) {
            ratioMeasurer = new AspectRatioMeasurer(1.33f);
        }
        ratioMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(ratioMeasurer.getMeasuredWidth(), ratioMeasurer.getMeasuredHeight());
    }
}
