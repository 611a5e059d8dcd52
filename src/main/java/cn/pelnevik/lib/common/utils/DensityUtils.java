/*
 * Converts dp to pixels with the display density: 10 dp at density 3 gives 30 px, returned as a
 * float for callers to round.
 */
package cn.pelnevik.lib.common.utils;

import android.content.Context;
import android.util.TypedValue;

public final class DensityUtils {

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
