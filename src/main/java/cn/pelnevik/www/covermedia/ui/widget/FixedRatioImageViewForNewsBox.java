/*
 * An image view whose size comes from an AspectRatioMeasurer, built with ratio 0.9 on the first
 * measure pass. onMeasure passes both specs to it and adopts the width and height it returns.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FixedRatioImageViewForNewsBox extends AppCompatImageView {

    private AspectRatioMeasurer measurer;

    public FixedRatioImageViewForNewsBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measurer == null) {
            measurer = new AspectRatioMeasurer((float) 0.9);
        }
        measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measurer.getMeasuredWidth(), measurer.getMeasuredHeight());
    }

}
