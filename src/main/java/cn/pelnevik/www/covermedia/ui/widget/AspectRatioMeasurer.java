/*
 * Turns a pair of Android measure specs into a width and height that keep a fixed width-to-height
 * ratio. A custom view calls measure() from its own onMeasure and then reads the two results back
 * through the getters. The results live in nullable fields, so the getters throw until a measure
 * call has run once, and each later call overwrites both.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.view.View;

public class AspectRatioMeasurer {

    private Integer measuredWidth = null;
    private Integer measuredHeight = null;

    private double aspectRatio;

    public AspectRatioMeasurer(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public int getMeasuredHeight() {
        if (measuredHeight == null) {
            throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");
        }

        return measuredHeight;
    }

    public int getMeasuredWidth() {
        if (measuredWidth == null) {
            throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");
        }

        return measuredWidth;
    }

    public void measure(int widthSpec, int heightSpec) {
        measureWithRatio(widthSpec, heightSpec, aspectRatio);
    }

    /**
     * The ratio is width divided by height. Example: width EXACTLY 300, height AT_MOST 400, ratio
     * 1.5 gives height min(400, 300/1.5) = 200 and width ceil(200*1.5) = 300. The int casts
     * truncate, so a result can come out one pixel below the exact ratio.
     */
    public void measureWithRatio(int widthSpec, int heightSpec, double aspectRatio) {
        //对自定义View进行测量
        int widthSize;
        //1.测量EXACTLY或AT_MOST时：取spec中的大小
        //2.测量UNSPECIFIED时：Integer.MAX_VALUE
        if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED) {
            // UNSPECIFIED becomes Integer.MAX_VALUE, so the later min() and comparison steps
            // always pick the other, bounded dimension.
            widthSize = Integer.MAX_VALUE;
        } else {
            //子view的测量模式为EXACTLY或AT_MOST，子控件的宽度即为此值
            widthSize = View.MeasureSpec.getSize(widthSpec);
        }

        //测量高
        int heightSize, suggestedContainerHeight;
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED) {
            suggestedContainerHeight = Integer.MAX_VALUE;
            heightSize = Integer.MAX_VALUE;
        } else {
            //子view的测量模式为EXACTLY或AT_MOST，子控件的高度即为此值
            suggestedContainerHeight = View.MeasureSpec.getSize(heightSpec);
            heightSize = suggestedContainerHeight;
        }

        //如果确定具体值
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY &&
                View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
            measuredHeight = heightSize;
        } else if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY) {//高度未确定
            if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY) {// 宽度确定，高度根据宽度计算得出
                measuredHeight = (int) Math.min(suggestedContainerHeight, widthSize / aspectRatio);
                measuredWidth = (int) Math.ceil(measuredHeight * aspectRatio);
            } else {
                //按比例超出可用高度时，以高度为准计算宽度
                if (widthSize > suggestedContainerHeight * aspectRatio) {
                    measuredHeight = suggestedContainerHeight;
                    measuredWidth = (int) (measuredHeight * aspectRatio);
                } else {
                    measuredWidth = widthSize;
                    measuredHeight = (int) (measuredWidth / aspectRatio);
                }
            }
        } else {//高度确定，宽度不超过按比例计算的值
            // Only the height is exact. Width is the smaller of the spec width and height*ratio,
            // and height is recomputed from it. Example: width 500, height 200, ratio 1.5 gives
            // width 300 and height 200.
            measuredWidth = (int) Math.min(widthSize, suggestedContainerHeight * aspectRatio);
            measuredHeight = (int) (measuredWidth / aspectRatio);
        }
    }
}
