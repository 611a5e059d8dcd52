/*
 * Builds its vertical, centred stack in code: icon, title, hint and retry button. The title and
 * button start hidden, and the text colours come from the theme. Each setter changes one child's
 * content and visibility. Retry visibility is kept in two flags: hasRetryBtn mirrors the last
 * choice, and retryBtnChosen stops a later listener from overriding an explicit choice.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aheading.news.langzhong.R;

/**
 * The empty, no-network and error page shown in place of a list: an icon, a title, a hint and an
 * optional retry button, centred. The retry button shows once a listener is handed in, unless the
 * caller has said whether it shows.
 */
public class EmptyMessageView extends LinearLayout {
    private ImageView imageView;
    private TextView titleView;
    private TextView hintView;
    private Button retryButton;
    /**
     * Tracks only choices made through this class; it reads true only after a choice made VISIBLE.
     */
    private boolean hasRetryBtn = false;
    /** Set once a caller says whether the retry button shows; until then a listener handed in shows it. */
    private boolean retryBtnChosen = false;

    public EmptyMessageView(Context context) {
        this(context, null);
    }

    public EmptyMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 24 dp converts to pixels, for example 48 px at density 2.
        int padding = dp(24);
        setPadding(padding, padding, padding, padding);

        imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.rmt_ic_empty_content);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(GONE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(12);
        addView(titleView, titleParams);

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setGravity(Gravity.CENTER);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = dp(8);
        addView(hintView, hintParams);

        retryButton = new Button(context);
        retryButton.setText(R.string.network_retry);
        retryButton.setVisibility(GONE);
        LayoutParams retryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = dp(16);
        addView(retryButton, retryParams);
        // Sets the first text colours; call updateTheme again after a day/night switch.
        updateTheme();
    }

    private int dp(float value) {
        // applyDimension returns a float; the cast drops the fraction, so 1.5 dp at density 1
        // gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int themeColor(int attr, int fallback) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references. A colour resource gives a resourceId that is loaded
        // here, while a literal colour has resourceId 0 and its value sits in data.
        if (getContext().getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                return getResources().getColor(value.resourceId);
            }
            return value.data;
        }
        // Used when the theme lacks the attribute.
        return fallback;
    }

    /** Re-reads the text colours from the current (day or night) theme. */
    public void updateTheme() {
        // This overwrites any colour set by setEmptyViewTitleColor.
        titleView.setTextColor(themeColor(R.attr.b2, Color.DKGRAY));
        hintView.setTextColor(themeColor(R.attr.b4, Color.GRAY));
    }

    public void setEmptyHint(String hint) {
        hintView.setText(hint);
        // Null or empty text hides the view, so no blank gap shows under the icon.
        hintView.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
    }

    public void setEmptyViewTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setEmptyViewTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setEmptyImageIcon(int resId) {
        // 0 or a negative id hides the icon instead of loading it.
        if (resId > 0) {
            imageView.setImageResource(resId);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    public void setRefreshImage(int resId) {
        setEmptyImageIcon(resId);
    }

    public void setEmptyViewHasRetryBtn(boolean hasRetryBtn) {
        retryBtnChosen = true;
        this.hasRetryBtn = hasRetryBtn;
        // This also marks the choice as made, so later listeners keep this state.
        retryButton.setVisibility(hasRetryBtn ? VISIBLE : GONE);
    }

    public void setRetryButtonVisible(int visibility) {
        retryBtnChosen = true;
        // Only VISIBLE counts as having the button; INVISIBLE hides it but still keeps its space.
        hasRetryBtn = visibility == VISIBLE;
        retryButton.setVisibility(visibility);
    }

    public void setRetryButtonText(String text) {
        retryButton.setText(text);
    }

    public void setRetryButtonListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
        // Only a non-null listener shows the button, and only when no choice came first. Example:
        // setEmptyViewHasRetryBtn(false) followed by a listener leaves it hidden. A null listener
        // never hides it.
        if (listener != null && !retryBtnChosen) {
            setEmptyViewHasRetryBtn(true);
        }
    }

    public boolean hasRetryBtn() {
        return hasRetryBtn;
    }
}
