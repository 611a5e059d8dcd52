/*
 * Matching runs on lowercased copies of the text and keyword. Each span is set on the builder at
 * the indices found, so the shown text keeps its own case.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.aheading.news.langzhong.R;

import java.util.Locale;

/**
 * Marks every occurrence of a search keyword in a text with the app's main colour (ignoring case).
 */
public class HighlightUtils {

    public static SpannableStringBuilder highlight(Context context, CharSequence text, String keyword) {
        // Null text becomes an empty builder rather than failing.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // An empty keyword would match at the same index forever, and empty text has nothing to
        // mark; both return the builder unmarked.
        if (TextUtils.isEmpty(keyword) || builder.length() == 0) {
            return builder;
        }
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        String haystack = builder.toString().toLowerCase(Locale.ROOT);
        String needle = keyword.toLowerCase(Locale.ROOT);
        int index = haystack.indexOf(needle);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), index, index + needle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches never overlap: "aa" in "aaaa" marks
            // 0-2 and 2-4, and in "aaa" only 0-2.
            index = haystack.indexOf(needle, index + needle.length());
        }
        return builder;
    }

    public static SpannableStringBuilder highlightKeyword(Context context, CharSequence text, String keyword) {
        return highlight(context, text, keyword);
    }
}
