/*
 * An image view that clips its drawing either to a rectangle with per-corner rounding or to a
 * circle, and can force an aspect ratio. Attributes read at construction set the shape, radius,
 * ratio and corner flags. onLayout records the size and builds the clip path, and onDraw clips the
 * canvas to that path before the image is drawn. Setters for corners or radius rebuild the path
 * and redraw. Setters for type or ratio discard the ratio measurer and request a new layout, which
 * rebuilds the path.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.aheading.news.langzhong.R;
import cn.pelnevik.www.covermedia.ui.widget.AspectRatioMeasurer;

/**
 * 自定义View，通过设置path，达到图片4个角可以单独设置为圆角的效果
 *
 */
public class SingleImageView extends AppCompatImageView {
    private static final int RECTANGLE = 1;
    private static final int CIRCLE = 2;

    /**
     * type selects RECTANGLE or CIRCLE. Any other value, such as the 0 set when no attributes are
     * given, turns clipping off.
     */
    private int type;
    private float radius;
    private float ratio;
    /**
     * Sizes from the last layout. Both are 0 before the first layout, so a path built earlier is
     * only meaningful once onLayout has rebuilt it.
     */
    private int viewWidth, viewHeight;
    private Path clipPath;
    private PaintFlagsDrawFilter drawFilter;
    private AspectRatioMeasurer ratioMeasurer;
    //各个角是否显示圆角
    private boolean leftTopEnabled = true;
    private boolean leftBottomEnabled = true;
    private boolean rightTopEnabled = true;
    private boolean rightBottomEnabled = true;

    public SingleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void updatePath() {
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        int start = getPaddingStart();
        int end = getPaddingEnd();

        clipPath.reset();
        switch (type) {
            case RECTANGLE:
                if (radius > 0) {
                    // The eight values are x/y radius pairs in the order top-left, top-right,
                    // bottom-right, bottom-left, and a disabled corner keeps 0 and stays square.
                    // With radius 8 and only the top corners on, the array is {8,8,8,8,0,0,0,0}.
                    float[] radiusArray = new float[8];
                    if (leftTopEnabled) {
                        radiusArray[0] = radius;
                        radiusArray[1] = radius;
                    }
                    if (rightTopEnabled) {
                        radiusArray[2] = radius;
                        radiusArray[3] = radius;
                    }
                    if (rightBottomEnabled) {
                        radiusArray[4] = radius;
                        radiusArray[5] = radius;
                    }
                    if (leftBottomEnabled) {
                        radiusArray[6] = radius;
                        radiusArray[7] = radius;
                    }
                    // The rectangle sits inside the padding: a 200x100 view with 10px padding on
                    // each side clips to (10,10)-(190,90).
                    clipPath.addRoundRect(start, top, viewWidth - end, viewHeight - bottom, radiusArray, Path.Direction.CW);
                } else {
                    clipPath.addRect(start, top, viewWidth - end, viewHeight - bottom, Path.Direction.CW);
                }
                break;
            case CIRCLE:
                // The circle fits the padded area but is centred on the whole view. A 100x80 view
                // with 10px padding gets radius min(40, 30) = 30 at (50, 40).
                final float max = Math.min((viewWidth - start - end) / 2f, (viewHeight - top - bottom) / 2f);
                clipPath.addCircle(viewWidth / 2f, viewHeight / 2f, max, Path.Direction.CW);
                break;
        }
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleImageView);
            type = a.getInteger(R.styleable.SingleImageView_siv_type, RECTANGLE);
            // The default radius is 4dp, for example 12px on a density-3 screen.
            radius = a.getDimension(R.styleable.SingleImageView_siv_radius, dpToPx(4f));
            // A ratio of 0 means no forced aspect ratio.
            ratio = a.getFloat(R.styleable.SingleImageView_siv_ratio, 0f);
            leftTopEnabled = a.getBoolean(R.styleable.SingleImageView_siv_left_top_enabled, true);
            leftBottomEnabled = a.getBoolean(R.styleable.SingleImageView_siv_left_bottom_enabled, true);
            rightTopEnabled = a.getBoolean(R.styleable.SingleImageView_siv_right_top_enabled, true);
            rightBottomEnabled = a.getBoolean(R.styleable.SingleImageView_siv_right_bottom_enabled, true);
            a.recycle();
        } else {
            type = 0;
            radius = dpToPx(4f);
            ratio = 0f;
            leftTopEnabled = true;
            leftBottomEnabled = true;
            rightTopEnabled = true;
            rightBottomEnabled = true;
        }

        clipPath = new Path();
        // The filter adds anti-aliasing and bitmap filtering to drawing on the canvas, which
        // smooths the clipped edge.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The draw filter and clip apply only to the two known shapes.
        if (type == RECTANGLE || type == CIRCLE) {
            canvas.setDrawFilter(drawFilter);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getWidth();
        viewHeight = getHeight();
        // For CIRCLE the radius field becomes half the height, while the circle path itself is
        // sized from the padded bounds.
        if (type == CIRCLE) radius = viewHeight / 2f;
        updatePath();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A circle always measures square, overriding any ratio attribute.
        if (type == CIRCLE) {
            ratio = 1;
        }
        if (ratio > 0) {
            // The measurer is built once with the ratio in force at that time. setRatio and
            // setType null it so that the next measure uses the new value.
            if (ratioMeasurer == null) {
                ratioMeasurer = new AspectRatioMeasurer(ratio);
            }
            // 若设置比例，则不管宽高 **wrap_content**，都按比例显示
            ratioMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(ratioMeasurer.getMeasuredWidth(), ratioMeasurer.getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 设置是否显示左下圆角
     */
    public void setLeftBottomEnable(boolean enable) {
        leftBottomEnabled = enable;
        updatePath();
        invalidate();
    }

    /**
     * 设置是否显示左上圆角
     */
    public void setLeftTopEnable(boolean enable) {
        leftTopEnabled = enable;
        updatePath();
        invalidate();
    }

    public void setRadius(int radius) {
        // Zero or negative values keep the current radius, but the path is still rebuilt and the
        // view redrawn.
        if (radius > 0) {
            this.radius = radius;
        }
        updatePath();
        invalidate();
    }


    public void setRadiusInDp(int radiusDp) {
        // The pixel value is truncated to int: 5dp at density 1.5 gives 7.5px, which becomes 7.
        setRadius((int) dpToPx(radiusDp));
    }

    /**
     * 设置显示比例, 一般用于高度wrap_content,宽度一般显示比例的处理
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        ratioMeasurer = null;
        // requestLayout leads to onMeasure with the new ratio and then to onLayout, which rebuilds
        // the path.
        requestLayout();
        invalidate();
    }

    /**
     * 设置是否显示右下圆角
     */
    public void setRightBottomEnable(boolean enable) {
        rightBottomEnabled = enable;
        updatePath();
        invalidate();
    }

    public void setRightTopEnable(boolean enable) {
        rightTopEnabled = enable;
        updatePath();
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        ratioMeasurer = null;
        requestLayout();
        invalidate();
    }

}
