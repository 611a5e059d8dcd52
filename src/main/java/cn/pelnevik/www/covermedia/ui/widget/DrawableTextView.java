/*
 * A text view that draws up to four drawables, each with its own size from XML, around its
 * centered text instead of at the view edges. The constructor reads the drawables and their pixel
 * sizes into three arrays indexed left, top, right, bottom. onDraw first shifts the canvas with
 * offsetCanvas so that text and drawables are centered as a group. TextView then draws the text,
 * and each present drawable is placed just outside the measured text, separated by the compound
 * drawable padding.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.aheading.news.langzhong.R;

/**
 * 可以设置上、下、左、右四个drawable
 * 可以设置每个drawable的宽、高
 * 上、下、左、右drawable会相对于文字居中
 */
public class DrawableTextView extends AppCompatTextView {

    private Drawable[] drawables = new Drawable[4]; // 左、上、右、下
    private int[] drawableWidths = new int[4]; // 左、上、右、下
    private int[] drawableHeights = new int[4]; // 左、上、右、下

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        drawables[0] = typedArray.getDrawable(3);
        drawables[1] = typedArray.getDrawable(9);
        drawables[2] = typedArray.getDrawable(6);
        drawables[3] = typedArray.getDrawable(0);

        // Sizes default to 0, so a drawable given without a width or height in XML is drawn with
        // zero size.
        drawableWidths[0] = typedArray.getDimensionPixelSize(5, 0);
        drawableWidths[1] = typedArray.getDimensionPixelSize(11, 0);
        drawableWidths[2] = typedArray.getDimensionPixelSize(8, 0);
        drawableWidths[3] = typedArray.getDimensionPixelSize(2, 0);

        drawableHeights[0] = typedArray.getDimensionPixelSize(4, 0);
        drawableHeights[1] = typedArray.getDimensionPixelSize(10, 0);
        drawableHeights[2] = typedArray.getDimensionPixelSize(7, 0);
        drawableHeights[3] = typedArray.getDimensionPixelSize(1, 0);

        typedArray.recycle();
    }

    /**
     * Shifts by half the imbalance between opposite sides. Left 40 and right 20 shift the canvas
     * 10 px right. A lone left drawable of 40 with padding 8 shifts it 24 px right, and a lone
     * right one shifts it the same amount left. Integer division truncates toward zero.
     */
    private void offsetCanvas(Canvas canvas, int padding) {
        int outdentX = 0;
        int outdentY = 0;
        if (drawables[0] != null && drawables[2] != null) { // 有左、右
            outdentX = (drawableWidths[0] - drawableWidths[2]) / 2;
        } else if (drawables[0] != null){ // 只有左
            outdentX = (drawableWidths[0] + padding) / 2;
        } else if (drawables[2] != null) { // 只有右
            outdentX = - (drawableWidths[2] + padding) / 2;
        }
        if (drawables[1] != null && drawables[3] != null) { // 有上、下
            outdentY = (drawableHeights[1] - drawableHeights[3]) / 2;
        } else if (drawables[1] != null){ // 只有上
            outdentY = (drawableHeights[1] + padding) / 2;
        } else if (drawables[3] != null) { // 只有下
            outdentY = - (drawableHeights[3] + padding) / 2;
        }
        // onDraw never undoes this translation, so the drawables drawn after the text are shifted
        // by the same amount as the text.
        canvas.translate(outdentX,outdentY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int padding = getCompoundDrawablePadding();
        offsetCanvas(canvas, padding);
        // 绘制文字
        super.onDraw(canvas);
        // The sum is an int, so the halving truncates before the conversion to float; for example,
        // 201 gives 100.
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        // Falls back to the hint when the text is empty, so the drawables sit next to the hint.
        CharSequence text = getText().toString().isEmpty() ? getHint() : getText();
        // This is half the text width, and below it half the line height from ascent to descent.
        // Every drawable position is an offset from the center by these halves.
        float textWidth = text == null ? 0 : getPaint().measureText(text.toString()) / 2;
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float textHeight = (metrics.descent - metrics.ascent) / 2;

        int left, top, right, bottom;
        // 绘制左边的drawable
        if (drawables[0] != null) {
            // The drawable's right edge sits padding pixels to the left of the text. A center of
            // 100, half text width 30, padding 8 and width 24 give left 38 and right 62.
            left = (int) (centerX - padding - textWidth - drawableWidths[0]);
            top = (int) (centerY - drawableHeights[0] / 2);
            right = left + drawableWidths[0];
            bottom = top + drawableHeights[0];
            drawables[0].setBounds(left, top, right, bottom);
            canvas.save();
            drawables[0].draw(canvas);
            canvas.restore();
        }

        // 绘制右边的drawable
        if (drawables[2] != null) {
            left = (int) (centerX + textWidth + padding);
            top = (int) (centerY - drawableHeights[2] / 2);
            right = left + drawableWidths[2];
            bottom = top + drawableHeights[2];
            drawables[2].setBounds(left, top, right, bottom);
            canvas.save();
            drawables[2].draw(canvas);
            canvas.restore();
        }

        // 绘制上边的drawable
        if (drawables[1] != null) {
            left = (int) (centerX - drawableWidths[1] / 2);
            // The bottom edge is computed first, then the top is derived from the height, so the
            // drawable ends padding pixels above the text.
            top = (int) (centerY - textHeight - padding);
            right = left + drawableWidths[1];
            bottom = top;
            top = bottom - drawableHeights[1];
            drawables[1].setBounds(left, top, right, bottom);
            canvas.save();
            drawables[1].draw(canvas);
            canvas.restore();
        }

        // 绘制下边的drawable
        if (drawables[3] != null) {
            left = (int) (centerX - drawableWidths[3] / 2);
            top = (int) (centerY + textHeight + padding);
            right = left + drawableWidths[3];
            bottom = top + drawableHeights[3];
            drawables[3].setBounds(left, top, right, bottom);
            canvas.save();
            drawables[3].draw(canvas);
            canvas.restore();
        }
    }
}
