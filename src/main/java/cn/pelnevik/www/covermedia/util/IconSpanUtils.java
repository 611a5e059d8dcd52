/*
 * Builds a two-character text of a no-break space and a plain space, and replaces the no-break
 * space with the icon. The plain space keeps the icon apart from the title.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

/**
 * A one-character text holding an icon, to put in front of (or, with atEnd, after) a title.
 */
public class IconSpanUtils {

    public static SpannableStringBuilder buildIconSpan(Context context, int iconRes, boolean atEnd) {
        SpannableStringBuilder builder = new SpannableStringBuilder(atEnd ? " \u00a0" : "\u00a0 ");
        Drawable drawable = ContextCompat.getDrawable(context, iconRes);
        if (drawable != null) {
            // ImageSpan draws the drawable within its bounds, so it gets its own size here. A
            // missing drawable leaves just the two spaces.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Index 1 for atEnd, where the plain space comes first.
            int index = atEnd ? 1 : 0;
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
