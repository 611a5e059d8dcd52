/*
 * Draws a vertical progress bar as two filled rectangles: the primary progress and a secondary
 * band that adjoins it. The setters store percentages and colors and request a redraw. onMeasure
 * caches the spec sizes and the horizontal bounds inside the padding. onDraw converts the
 * percentages into pixel rows of the cached height and creates each Paint on first use.
 */
package cn.pelnevik.lib.views.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 上下方向的ProgressBar 支持次级进度纵向ProgressBar
 */
public class VerticalProgressBar extends View {
    public VerticalProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    private void initColors(final Context context) {
        this.progress = 0;
        this.progressColor = Color.parseColor("#80000000");
        this.secondaryProgressColor = Color.parseColor("#00000000");
    }

    /*
     * 1 由上往下逐渐显示
     * 2 由下往上逐渐显示
     */
    private int mode = 2;

    /**
     * Spec sizes from the last onMeasure call, in pixels; onDraw scales the percentages against
     * height.
     */
    private int width;
    private int height;

    private int progress;
    private int progressColor;
    private Paint progressPaint;

    private int secondaryProgress;
    private int secondaryProgressColor;
    private Paint secondaryProgressPaint;

    /**
     * 左边界
     */
    private float left;

    /**
     * 右边界
     */
    private float right;

    private void initProgressPaint() {
        // Created lazily. Until this runs, setProgressColor only stores the color, and this step
        // applies it.
        if (progressPaint == null) {
            progressPaint = new Paint();
            progressPaint.setAntiAlias(true);
            progressPaint.setColor(progressColor);
        }
    }

    private void initSecondaryProgressPaint() {
        if (secondaryProgressPaint == null) {
            secondaryProgressPaint = new Paint();
            secondaryProgressPaint.setAntiAlias(true);
            secondaryProgressPaint.setColor(secondaryProgressColor);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        float top = 0.0f;
        float bottom = 0.0f;
        // mode is private and is only set where it is declared, so the bottom-up branch is the one
        // that runs.
        int m = mode;
        initProgressPaint();
        if (m == 2) {
            // The bottom-up primary fill spans from the bottom up to its percentage. With height
            // 200 and progress 30, top is 0.7 * 200 = 140, so the rectangle covers rows 140 to
            // 200.
            top = (1 - progress / 100f) * height;
            bottom = height;
            canvas.drawRect(left, top, right, bottom, progressPaint);
            initSecondaryProgressPaint();
            // The secondary band starts where the primary fill ends and reaches up to its own
            // percentage. A secondaryProgress of 60 gives top 0.4 * 200 = 80, so the band covers
            // rows 80 to 140.
            bottom = top;
            top = (1 - secondaryProgress / 100f) * height;
            canvas.drawRect(left, top, right, bottom, secondaryProgressPaint);
        } else {
            // In top-down mode, the primary fill runs from the top padding to progress% of height,
            // and the secondary band runs from there to secondaryProgress% of height. With height
            // 200, zero padding, and values 30 and 60, they cover rows 0–60 and 60–120.
            top = getPaddingTop();
            bottom = progress / 100f * height;
            canvas.drawRect(left, top, right, bottom, progressPaint);
            initSecondaryProgressPaint();
            top = bottom;
            bottom = secondaryProgress / 100f * height;
            canvas.drawRect(left, top, right, bottom, secondaryProgressPaint);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        left = getPaddingLeft();
        // The horizontal bounds are only recomputed here, so a padding change shows up after the
        // next measure pass.
        right = width - getPaddingRight();
    }

    /**
     * 设置进度
     * 
     * @param progress
     *            最大100
     */
    public void setProgress(final int progress) {
        // Values above 100 are dropped and the previous progress is kept. postInvalidate allows
        // this call from a non-UI thread.
        if (progress > 100) {
            return;
        }
        this.progress = progress;
        postInvalidate();
    }

    /**
     * 设置前景色
     */
    public void setProgressColor(final int progressColor) {
        this.progressColor = progressColor;
        // The live Paint is updated as well, because initProgressPaint applies the stored color
        // only when it creates a Paint.
        if (progressPaint != null) {
            progressPaint.setColor(progressColor);
        }
        postInvalidate();
    }

    /**
     * 设置次级进度
     * 
     * @param secondaryProgress
     *            最大100
     */
    public void setSecondaryProgress(final int secondaryProgress) {
        // Same rule as setProgress: a value above 100 leaves the secondary band unchanged.
        if (secondaryProgress > 100) {
            return;
        }
        this.secondaryProgress = secondaryProgress;
        postInvalidate();
    }

    /**
     * 设置次级进度颜色
     */
    public void setSecondaryProgressColor(final int secondaryProgressColor) {
        this.secondaryProgressColor = secondaryProgressColor;
        if (secondaryProgressPaint != null) {
            secondaryProgressPaint.setColor(secondaryProgressColor);
        }
        postInvalidate();
    }
}
