package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A rating of 0 to 5 stars, as the constellation card shows luck, wealth and health. The value
 * comes as text, e.g. "4"; anything that is not a number shows no stars.
 */
public class StarView extends AppCompatTextView {
    private static final int MAX_STARS = 5;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(String value) {
        int stars;
        try {
            stars = Math.round(Float.parseFloat(value.trim()));
        } catch (RuntimeException e) {
            stars = 0;
        }
        stars = Math.max(0, Math.min(MAX_STARS, stars));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < MAX_STARS; i++) {
            text.append(i < stars ? '\u2605' : '\u2606');
        }
        setText(text);
    }
}
