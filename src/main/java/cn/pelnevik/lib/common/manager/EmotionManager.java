/*
 * Maps emotion names from a string array to ten face pictures and draws those names in text as
 * ImageSpans. init fills the name map, one alternation regex and the panel tab list. findEmotions
 * scans text with that regex. parseEmotion calls init first, then looks up each match and sets a
 * square picture span on it. The other parse-style methods all forward to parseEmotion. Before
 * init has run, findEmotions and hasEmotion find nothing.
 */
package cn.pelnevik.lib.common.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.pelnevik.lib.common.data.entity.EmotionEntity;
import cn.pelnevik.lib.common.data.entity.EmotionPosition;
import cn.pelnevik.lib.common.data.entity.EmotionTabEntity;

/**
 * The picture emotions (icon_face0..9, named by R.array.emotion_text) that text can hold by name,
 * and the emotion panel's tabs. Names in a text are drawn as the pictures, scaled to the line.
 */
public class EmotionManager {
    /**
     * Index i pairs with names[i]; names past the tenth array entry get no picture and are never
     * matched.
     */
    private static final int[] FACES = {R.mipmap.icon_face0, R.mipmap.icon_face1, R.mipmap.icon_face2,
            R.mipmap.icon_face3, R.mipmap.icon_face4, R.mipmap.icon_face5, R.mipmap.icon_face6,
            R.mipmap.icon_face7, R.mipmap.icon_face8, R.mipmap.icon_face9};
    /** Emotion name -> picture, in panel order. */
    private static final Map<String, Integer> emotions = new LinkedHashMap<>();
    private static Pattern pattern;
    /** The tabs of the emotion panel; filled by init. */
    public static final List<EmotionTabEntity> emotionTabs = new ArrayList<>();

    /**
     * Loads the emotion names; runs once, the first parse calls it too.
     */
    public static synchronized void init(Context context) {
        // A filled map means init already ran. An empty names array leaves the map empty, so every
        // later call runs the loading again.
        if (!emotions.isEmpty()) {
            return;
        }
        String[] names = context.getResources().getStringArray(R.array.emotion_text);
        List<Object> panel = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < names.length && i < FACES.length; i++) {
            emotions.put(names[i], FACES[i]);
            EmotionEntity entity = new EmotionEntity();
            entity.setType(2);
            entity.setValue(names[i]);
            entity.setRes(FACES[i]);
            panel.add(entity);
            // Each name is quoted so its characters match literally, and names are joined with |
            // in array order. Where one name is a prefix of another, the one earlier in the array
            // wins at that spot.
            regex.append(regex.length() == 0 ? "" : "|").append(Pattern.quote(names[i]));
        }
        // With no names there is no pattern, which findEmotions treats as no matches.
        pattern = regex.length() == 0 ? null : Pattern.compile(regex.toString());
        // Clearing first keeps the public list at exactly one tab.
        emotionTabs.clear();
        emotionTabs.add(new EmotionTabEntity(panel, 0, ""));
    }

    /**
     * Where emotion names stand in the text (end exclusive); empty before init.
     */
    public static List<EmotionPosition> findEmotions(CharSequence text) {
        List<EmotionPosition> positions = new ArrayList<>();
        if (pattern != null && !TextUtils.isEmpty(text)) {
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                positions.add(new EmotionPosition(matcher.start(), matcher.end()));
            }
        }
        return positions;
    }

    public static boolean hasEmotion(String text) {
        return !findEmotions(text).isEmpty();
    }

    /**
     * The text with each emotion name drawn as its picture, size pixels high.
     */
    public static CharSequence parseEmotion(Context context, CharSequence text, float size) {
        if (text == null) {
            return "";
        }
        init(context);
        // An existing Spannable gets the spans and is returned itself; any other text is copied
        // into a new SpannableString.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        // The size is truncated to whole pixels with a floor of 1; for example, 0.5 gives 1 and
        // 18.9 gives 18.
        int px = Math.max(1, (int) size);
        for (EmotionPosition position : findEmotions(text)) {
            // The matched text is looked up in the map; a miss or a missing drawable skips the
            // span.
            Integer res = emotions.get(text.subSequence(position.getStart(), position.getEnd()).toString());
            Drawable drawable = res == null ? null : context.getResources().getDrawable(res);
            if (drawable != null) {
                // The bounds make the picture a px-by-px square, aligned to the bottom of the
                // line.
                drawable.setBounds(0, 0, px, px);
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), position.getStart(), position.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static CharSequence parseEmotionText(Context context, CharSequence text, float size) {
        return parseEmotion(context, text, size);
    }

    public static CharSequence getEmotionText(Context context, CharSequence text, float size) {
        return parseEmotion(context, text, size);
    }

    public static CharSequence buildEmotionText(Context context, CharSequence text, float size) {
        return parseEmotion(context, text, size);
    }

    public static CharSequence replaceWithEmotions(Context context, CharSequence text, float size) {
        return parseEmotion(context, text, size);
    }

    public static CharSequence convertEmotions(Context context, CharSequence text, float size) {
        return parseEmotion(context, text, size);
    }
}
