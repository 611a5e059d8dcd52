/*
 * An ImageView whose measured size is fixed by an aspect-ratio measurer built with the ratio 2.5.
 * Each measure pass sends both specs through that measurer and applies its width and height as the
 * view's size.
 */
package cn.pelnevik.www.covermedia.ui.widget.imageshow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.pelnevik.www.covermedia.ui.widget.AspectRatioMeasurer;

public class FiveToTwoImageVIew extends ImageView {
    private AspectRatioMeasurer ratioMeasurer;

    public FiveToTwoImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioMeasurer == null) {
            // The 2.0 forces double division: 1 / 2.0 is 0.5, so the ratio is 2.5, while 1 / 2
            // would give 0 and a ratio of 2. The measurer is created on the first measure pass and
            // reused after that.
            ratioMeasurer = new AspectRatioMeasurer(2 + 1 / 2.0);
        }
        ratioMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(ratioMeasurer.getMeasuredWidth(),
                ratioMeasurer.getMeasuredHeight());
    }
}
