/*
 * Text switcher that swaps between two TextViews, sliding the old line out and the new one in
 * vertically at constant speed. The factory builds each child from the current style fields. The
 * style setters update the existing children and also store the value, so children made later
 * match. Attributes supply separate in and out sizes and colors, and applyTextStyles pushes these
 * onto the next and current child only when the matching animate flag is set. Changing the
 * duration rebuilds both animations.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.pelnevik.www.covermedia.util.DisplayUtils;

import com.aheading.news.langzhong.R;

/**
 * 条目上下滚动切换
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context context;

    /**
     * Both animations are rebuilt when the duration changes, because the duration is fixed into
     * each animation when it is created.
     */
    private VerticalScrollAnimation inAnimation;
    private VerticalScrollAnimation outAnimation;
    /**
     * Duration in milliseconds, as Animation.setDuration expects.
     */
    private int animationDuration = 1000;

    private boolean textBold = false;

    private int textMaxLine = 1;
    private int textColor;
    /**
     * Child text size in sp, passed to TextView.setTextSize(float), which reads sp.
     */
    private float textSize = 13;
    /**
     * The in and out sizes are in pixels from the styled attributes and default to the sp13
     * dimension.
     */
    private int inTextSize;
    private int outTextSize;
    private int inTextColor;
    private int outTextColor;
    /**
     * Both animate flags default to false, which makes applyTextStyles do nothing.
     */
    private boolean animateTextSize = false;
    private boolean animateTextColor = false;

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before initAttributes, because setFactory there builds both children at once and
        // they take this color.
        this.textColor = Color.parseColor("#aa317af6");
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * A linear interpolator keeps the slide at constant speed; with fillAfter false the child does
     * not stay at its end offset.
     */
    private VerticalScrollAnimation createAnimation(boolean isIn, boolean isUp) {
        VerticalScrollAnimation animation = new VerticalScrollAnimation(isIn, isUp);
        animation.setDuration(this.animationDuration);
        animation.setFillAfter(false);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = this.context.obtainStyledAttributes(attrs,
                com.aheading.news.langzhong.R.styleable.AutoVerticalScrollTextView, 0, 0);

        this.inTextSize = a.getDimensionPixelSize(R.styleable.AutoVerticalScrollTextView_avst_in_text_size, getResources()
                        .getDimensionPixelSize(R.dimen.sp13));
        this.inTextColor = a.getColor(R.styleable.AutoVerticalScrollTextView_avst_in_text_color,
                getResources().getColor(R.color.swipe_night));

        this.outTextSize = a.getDimensionPixelSize(R.styleable.AutoVerticalScrollTextView_avst_out_text_size, getResources()
                        .getDimensionPixelSize(R.dimen.sp13));
        this.outTextColor = a.getColor(R.styleable.AutoVerticalScrollTextView_avst_out_text_color,
                getResources().getColor(R.color.hot_news_24h_out_text_bg));

        this.animateTextSize = a.getBoolean(R.styleable.AutoVerticalScrollTextView_avst_animate_text_size,
                false);
        this.animateTextColor = a.getBoolean(R.styleable.AutoVerticalScrollTextView_avst_animate_text_color, false);
        // The TypedArray is recycled only after every attribute has been read from it.
        a.recycle();

        // setFactory builds both children immediately, so every style field that makeView reads
        // must already hold its value.
        setFactory(this);
        // Both animations pass isUp true, so the incoming and outgoing lines move in the same
        // direction.
        this.inAnimation = createAnimation(true, true);
        this.outAnimation = createAnimation(false, true);
        setInAnimation(this.inAnimation);
        setOutAnimation(this.outAnimation);
    }

    /**
     * The next view is the child about to be shown, and the current view is the one on screen.
     */
    private void setInTextColor(int color) {
        ((TextView) getNextView()).setTextColor(color);
    }

    private void setInTextSize(int size) {
        ((TextView) getNextView()).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private void setOutTextColor(int color) {
        ((TextView) getCurrentView()).setTextColor(color);
    }

    private void setOutTextSize(int size) {
        ((TextView) getCurrentView()).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void applyTextStyles() {
        // Size and color are gated separately, so either can be animated without the other.
        if (this.animateTextSize) {
            setOutTextSize(this.outTextSize);
            setInTextSize(this.inTextSize);
        }
        if (this.animateTextColor) {
            setOutTextColor(this.outTextColor);
            setInTextColor(this.inTextColor);
        }
    }

    int getTextColor() {
        return this.textColor;
    }

    float getTextSize() {
        return this.textSize;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(this.context);
        t.setGravity(Gravity.LEFT | Gravity.START);
        t.setTextSize(this.textSize);
        t.setMaxLines(this.textMaxLine);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextColor(this.textColor);
        // Each child has a fixed height of 60dp, converted to pixels.
        t.setHeight((int) DisplayUtils.dpToPxByApp(60));
        t.setTypeface(Typeface.defaultFromStyle(this.textBold ? Typeface.BOLD : Typeface.NORMAL));
        return t;
    }

    /**
     * Each setter loops over the existing children and then stores the value, so children made
     * later by the factory match.
     */
    public void setTextBold(boolean textBold) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTypeface(Typeface.defaultFromStyle(textBold ? Typeface.BOLD : Typeface.NORMAL));
        }
        this.textBold = textBold;
    }

    protected void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextColor(color);
        }
        this.textColor = color;
    }

    public void setTextMaxLine(int line) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setMaxLines(line);
        }
        this.textMaxLine = line;
    }

    /**
     * The value is in sp, unlike the pixel in and out sizes.
     */
    void setTextSize(float value) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextSize(value);
        }
        this.textSize = value;
    }

    /**
     * New animations are created and installed for the next switch, since the duration cannot
     * change on the ones already built.
     */
    public void setmAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
        this.inAnimation = createAnimation(true, true);
        this.outAnimation = createAnimation(false, true);
        setInAnimation(this.inAnimation);
        setOutAnimation(this.outAnimation);
    }

    /**
     * Slides a child vertically by its own height using a Camera: the in animation moves from a
     * full-height offset to zero, and the out animation from zero to a full height, with the sign
     * set by isUp.
     */
    private class VerticalScrollAnimation extends Animation {
        private final boolean isIn;
        private final boolean isUp;
        private Camera camera;
        private float pivotX;
        private float pivotY;

        VerticalScrollAnimation(boolean isIn, boolean isUp) {
            this.isIn = isIn;
            this.isUp = isUp;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float centerX = this.pivotX;
            final float centerY = this.pivotY;
            final Camera camera = this.camera;
            final int direction = this.isUp ? 1 : -1;
            final Matrix matrix = t.getMatrix();
            camera.save();
            if (this.isIn) {
                // For a 60px-tall child with isUp, the offset is 60*(t-1): -60 at the start, -30
                // halfway, 0 at the end.
                camera.translate(0.0f, direction * this.pivotY * (interpolatedTime - 1.0f), 0.0f);
            } else {
                // For the same child the out offset is 60*t: 0, then 30, then 60.
                camera.translate(0.0f, direction * this.pivotY * interpolatedTime, 0.0f);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // Translating by minus the pivot before and plus the pivot after wraps the camera
            // matrix around the child's corner; for a pure translation this leaves the offset
            // unchanged.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            this.camera = new Camera();
            // The pivots are the child's full height and width, so the slide distance equals the
            // child's height.
            this.pivotY = getHeight();
            this.pivotX = getWidth();
        }
    }
}
