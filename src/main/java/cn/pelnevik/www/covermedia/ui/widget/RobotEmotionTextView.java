/*
 * Text view that turns HTML-style anchor markup in its text into tappable links and then renders
 * emotion codes. setText collects every anchor that has both a link and display text, replaces
 * each with its display text while recording where that text lands, and attaches a click span over
 * each range. The result then passes through EmotionManager before display. Tapping a link opens
 * NewActiveContainerActivity with the link address.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.pelnevik.lib.common.manager.EmotionManager;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RobotEmotionTextView extends AppCompatTextView {

    public RobotEmotionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    /**
     * Delimiters used to slice the link address and the display text out of each matched anchor.
     */
    String hrefPrefix = "href=\"";
    String tagClose = "\">";
    String anchorEnd = "</a>";
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            text = "";
        }
        final String originStr = text.toString();
        List<HashMap<String, Object>> positions = new ArrayList<>();
        // The match is non-greedy, so each anchor is matched on its own. By default the dot does
        // not cross line breaks, so an anchor split over lines stays plain text.
        final Pattern pattern = Pattern.compile("<a href=.*?</a>");//带超链接的高亮
        final Matcher matcher = pattern.matcher(originStr);
        while (matcher.find()) {
            final String formatStr = matcher.group();
            if (android.text.TextUtils.isEmpty(formatStr)) {
                continue;
            }
            String link = "";
            // If a delimiter is missing, the slice can throw; the value then stays empty, and the
            // anchor is skipped below.
            try {
                link = formatStr.substring(
                        formatStr.indexOf(hrefPrefix) + hrefPrefix.length(),
                        formatStr.indexOf(tagClose));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String showText = "";
            try {
                showText = formatStr.substring(formatStr.indexOf(tagClose) + tagClose.length(),
                        formatStr.indexOf(anchorEnd));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (android.text.TextUtils.isEmpty(link) || android.text.TextUtils.isEmpty(showText)) {
                continue;
            }
            HashMap<String, Object> info = new HashMap<>();
            info.put("origin", formatStr);
            info.put("value", showText);
            info.put("link", link);
            positions.add(info);
        }
        // Each anchor's first remaining occurrence is replaced in order, so its start is measured
        // in the already-shortened text and the spans line up with the final string. Example: Hi
        // <a href="u">go</a>! gives start 3, end 5 and the text Hi go!.
        if (positions.size() > 0) {
            for (int index = 0; index < positions.size(); ++index) {
                HashMap<String, Object> info = positions.get(index);
                int start = text.toString().indexOf((String)info.get("origin"));
                info.put("start", start);
                info.put("end", start + ((String)info.get("value")).length());
                text = text.toString().substring(0, start) + info.get("value") + text.toString().substring(start + ((String)info.get("origin")).length());
            }
        }
        SpannableString stringBuffer = new SpannableString(text.toString());
        for (int index = 0; index < positions.size(); ++index) {
            final HashMap<String, Object> info = positions.get(index);

            // A local span class, so each instance captures its own info map and opens that
            // anchor's link.
            class LinkClickSpan extends ClickableSpan {

                @Override
                public void onClick(View widget) {
                    String link = (String) info.get("link");
                    Intent intent = new Intent(getContext(), NewActiveContainerActivity.class);
                    intent.putExtra("URL", link);
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Links are drawn in a fixed color, underlined and in italics.
                    ds.setColor(0xFF2880ED);
                    ds.setUnderlineText(true);
                    ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
                }
            }

            stringBuffer.setSpan(new LinkClickSpan(), (Integer) info.get("start"), (Integer) info.get("end"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(EmotionManager.convertEmotions(getContext(), stringBuffer, getLineHeight()), type);
        // Required so that taps on the ClickableSpan ranges reach onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
