/*
 * Resolves theme attributes to color values on the context's current theme and applies them as a
 * view background or a text color.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * 功能描述：主题属性工具
 */

public class ThemeAttrUtils {

    public static void setBackgroundThemeColor(Context context, View view, int attr){
        view.setBackgroundColor(resolveThemeColor(context, attr));
    }

    public static void setTextThemeColor(Context context,TextView edHead,int attr){
        edHead.setTextColor(resolveThemeColor(context, attr));
    }

    public static int resolveThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // References are followed (true), so an attribute pointing at a color resource yields its
        // color; an unresolved attribute leaves data at 0.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

}
