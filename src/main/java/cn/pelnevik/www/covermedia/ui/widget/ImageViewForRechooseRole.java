/*
 * Image view sized by an AspectRatioMeasurer built with ratio 3.35f; the measurer is created on
 * the first measure pass, reused afterwards, and its measured width and height become this view's
 * size.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewForRechooseRole extends AppCompatImageView {
    private AspectRatioMeasurer ratioMeasurer;

    public ImageViewForRechooseRole(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioMeasurer == null) {
            ratioMeasurer = new AspectRatioMeasurer(3.35f);
        }
        ratioMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(ratioMeasurer.getMeasuredWidth(), ratioMeasurer.getMeasuredHeight());
    }


}
