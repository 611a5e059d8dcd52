/*
 * Stores the reader's text size choice in preferences as a level: 1 for small, 2 for medium, 3 for
 * large.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;

import com.aheading.news.langzhong.R;

public class TextSizeUtil {

    /**
     * Returns the stored level, or 2 (medium) when nothing has been saved yet.
     */
    public static int getTextSize(Context context){
        return PreferenceUtils.getIntPref(context,context.getString(R.string.preference_text_size),2);
    }

    public static void setTextSizeSmall(Context context) {
        PreferenceUtils.putIntPref(context, context.getString(R.string.preference_text_size),1);
    }

    public static void setTextSizeMedium(Context context) {
        PreferenceUtils.putIntPref(context, context.getString(R.string.preference_text_size),2);
    }

    public static void setTextSizeLarge(Context context) {
        PreferenceUtils.putIntPref(context, context.getString(R.string.preference_text_size),3);
    }
}
