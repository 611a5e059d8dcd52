/*
 * Draws captions over a progress bar: a 14sp label centered in the view and the progress value
 * with a percent sign, at 10sp, near the right edge. Each click flips a stopped flag, passes the
 * new value to an optional listener, then sets the label to resume or pause text and redraws.
 */
package cn.pelnevik.lib.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import app.cover.base.res.Dimens;

public class CoverProgressBar extends ProgressBar {

    private Paint paint;
    /**
     * This caption shows until a click or setIsStop replaces it. Since stopped starts true, the
     * first click reports false.
     */
    private String text = "开始离线";
    private Rect textBounds;
    private boolean stopped = true;

    private OnToggleListener listener;

    public CoverProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = !stopped;
                if (null != listener) {
                    // The listener runs before setIsStop, so during onToggle the caption still
                    // shows the previous state.
                    listener.onToggle(stopped);
                }
                setIsStop(stopped);
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textBounds == null) {
            // Allocated once and reused on every draw.
            textBounds = new Rect();
        }
        if (!TextUtils.isEmpty(text)) {
            paint.setTextSize(getResources().getDimensionPixelSize(Dimens.font_14sp));
            paint.getTextBounds(text, 0, text.length(), textBounds);
            int x = (getWidth() / 2) - textBounds.centerX();
            // getTextBounds measures from the baseline, so top is negative. With a height of 40
            // and bounds top -14, bottom 2, centerY is -6 and the baseline lands at 26, which
            // centers the glyphs vertically.
            int y = (getHeight() / 2) - textBounds.centerY();
            canvas.drawText(text, x, y, paint);

            paint.setTextSize(getResources().getDimensionPixelSize(Dimens.font_10sp));
            // This is the raw value, not scaled by getMax. It is drawn only when the caption is
            // non-empty.
            String progress = getProgress() + "%";
            paint.getTextBounds(progress, 0, progress.length(), textBounds);
            canvas.drawText(progress, getWidth() - textBounds.right - getResources().getDimensionPixelOffset(Dimens.dp14), (getHeight() / 2) - textBounds.centerY(), paint);
        }
    }

    public void setText(String text) {
        // Does not invalidate, so the new text appears on the next redraw.
        this.text = text;
    }

    /**
     * 设置是否暂停
     */
    public void setIsStop(boolean stop) {
        stopped = stop;
        this.text = this.stopped ? "继续下载" : "暂停下载";
        invalidate();
    }

    /**
     * 是否下载完成，当前不做处理
     */
    public void setIsFinished(boolean isFinished) {
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }

    public void setListener(OnToggleListener listener) {
        this.listener = listener;
    }

    public interface OnToggleListener {
        public void onToggle(boolean stop);
    }
}
