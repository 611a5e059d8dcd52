/*
 * Builds a configured floater through its nested builder. The floater adds a full-size FrameLayout
 * to the activity's content view once and reuses that layer for every float. Each float measures a
 * new TextView, centres it over the anchor in the layer's coordinates, animates it upward while
 * fading it to transparent, and removes it when the animation ends. Colour, size and rise are
 * fixed at build time, but the text setters can change the text later. The last anchor is
 * remembered so that show() can repeat the float.
 */
package cn.pelnevik.www.covermedia.ui.widget.floating;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aheading.news.langzhong.R;

/**
 * A short text (such as "+1") that rises from a view and fades out. It is drawn in an overlay
 * layer (id FloatingText_wrapper) added to the activity's content view.
 */
public class FloatingText {
    private static final long DURATION = 800;

    private final Activity activity;
    private int textColor;
    private int textSize;
    private int offsetY;
    private String textContent;
    private View lastAnchor;
    private FrameLayout wrapper;

    private FloatingText(FloatingTextBuilder builder) {
        this.activity = builder.activity;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
        this.offsetY = builder.offsetY;
        this.textContent = builder.textContent;
    }

    /** Adds the overlay layer to the activity, if it is not there yet. */
    public void prepare() {
        // Skips the lookup only while the layer is still attached; if the layer was detached, the
        // lookup runs again.
        if (wrapper != null && wrapper.getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // When there is no content view, wrapper stays as it was, and startFloating returns
        // without drawing if it is still null.
        if (content == null) {
            return;
        }
        // Reuses a layer that another FloatingText already added to this activity, so several
        // instances share one layer.
        wrapper = content.findViewById(R.id.FloatingText_wrapper);
        if (wrapper == null) {
            wrapper = new FrameLayout(activity);
            wrapper.setId(R.id.FloatingText_wrapper);
            // Not clickable, so the layer does not take touches meant for the views beneath it.
            wrapper.setClickable(false);
            content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void build() {
        prepare();
    }

    public void setTextContent(String text) {
        this.textContent = text;
    }

    public void setText(String text) {
        setTextContent(text);
    }

    public void showText(String text) {
        setTextContent(text);
    }

    /** Floats the text up from the middle of the anchor view. */
    public void startFloating(View anchor) {
        prepare();
        if (anchor == null || wrapper == null) {
            return;
        }
        lastAnchor = anchor;
        final TextView textView = new TextView(activity);
        textView.setText(textContent);
        textView.setTextColor(textColor);
        // A size of 0 or below keeps the TextView's default size; a positive value is read as raw
        // pixels.
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Measured before it is added so that its width and height are known for centring.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] anchorLocation = new int[2];
        int[] wrapperLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        wrapper.getLocationInWindow(wrapperLocation);
        // Example: anchor at window x 100, layer at 0, anchor 80 wide and text 20 wide give x =
        // 100 + (80 - 20) / 2 = 130, which puts the text's centre on the anchor's centre.
        float x = anchorLocation[0] - wrapperLocation[0] + (anchor.getWidth() - textView.getMeasuredWidth()) / 2f;
        float y = anchorLocation[1] - wrapperLocation[1] + (anchor.getHeight() - textView.getMeasuredHeight()) / 2f;
        wrapper.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        textView.setX(x);
        textView.setY(y);
        // With no offset set, the text rises by the anchor's height; for example, a 48 px anchor
        // gives -48, which means 48 px up.
        int rise = offsetY != 0 ? offsetY : -anchor.getHeight();
        textView.animate().translationYBy(rise).alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Removing the view only if it still has a parent keeps the end action harmless if
                // the view was already taken out.
                if (textView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) textView.getParent()).removeView(textView);
                }
            }
        }).start();
    }

    public void startFloat(View anchor) {
        startFloating(anchor);
    }

    public void show(View anchor) {
        startFloating(anchor);
    }

    /** Floats again from the last view used. */
    public void show() {
        // Does nothing before the first float, because lastAnchor is still null and startFloating
        // returns early.
        startFloating(lastAnchor);
    }

    public void showAt(View anchor) {
        startFloating(anchor);
    }

    public void showOn(View anchor) {
        startFloating(anchor);
    }

    public void attachTo(View anchor) {
        startFloating(anchor);
    }

    public static class FloatingTextBuilder {
        private final Activity activity;
        /**
         * Defaults are red text, the TextView's own size, a rise equal to the anchor height, and
         * empty text.
         */
        private int textColor = Color.RED;
        private int textSize;
        private int offsetY;
        private String textContent = "";

        public FloatingTextBuilder(Activity activity) {
            this.activity = activity;
        }

        public FloatingTextBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public FloatingTextBuilder setColor(int textColor) {
            return setTextColor(textColor);
        }

        /** In pixels. */
        public FloatingTextBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** How far the text rises, in pixels (negative is up). */
        public FloatingTextBuilder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public FloatingTextBuilder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public FloatingTextBuilder setText(String textContent) {
            return setTextContent(textContent);
        }

        public FloatingText build() {
            return new FloatingText(this);
        }
    }
}
