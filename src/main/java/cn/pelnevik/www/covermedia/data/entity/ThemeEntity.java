/*
 * Builds theme colors and header images from the app color configuration when an instance is
 * created. Each configured color string is normalized to "#aarrggbb" by convertToARGB. The int
 * color fields are then parsed back from those strings.
 */
package cn.pelnevik.www.covermedia.data.entity;

import android.content.Context;
import android.graphics.Color;

import cn.pelnevik.www.covermedia.util.AppConfigManager;

import com.aheading.news.langzhong.R;

public class ThemeEntity {

    /**
     * Field initializers run in declaration order on each construction and read AppConfigManager
     * every time. Color.parseColor throws IllegalArgumentException on a string it cannot parse,
     * which fails construction.
     */
    public String mainColor = convertToARGB(Color.parseColor(AppConfigManager.getInstance().getColor().getMain_color()));
    public String subColor = convertToARGB(Color.parseColor(AppConfigManager.getInstance().getColor().getSub_color()));
    public String gradient = convertToARGB(Color.parseColor(AppConfigManager.getInstance().getColor().getGradient_color()));
    /**
     * Must stay after mainColor and subColor, because initializers run top to bottom and these
     * parse the already normalized strings.
     */
    public int resColor = Color.parseColor(mainColor);
    public int resColor2 = Color.parseColor(subColor);
    /**
     * Declared as Object holding drawable resource ids. Consumers must accept either an id or
     * another value if these are reassigned.
     */
    public Object imgUrl =R.mipmap.rmt_ic_set_head_bg;
    public Object imgBgUrl = R.mipmap.ic_set_head_dynamic_bg;

    /**
     * The context parameter is not used; all state comes from the field initializers.
     */
    public ThemeEntity(Context context) {
    }

    /**
     * Splits a packed ARGB int into its four channels and writes each as two lowercase hex digits.
     * For example, 0xFF0A0B0C gives a "ff", r "a", g "b", b "c", which padding turns into
     * "#ff0a0b0c".
     */
    public static String convertToARGB(int colors) {
        String a = Integer.toHexString(Color.alpha(colors));
        String r = Integer.toHexString(Color.red(colors));
        String g = Integer.toHexString(Color.green(colors));
        String b = Integer.toHexString(Color.blue(colors));

        // Integer.toHexString drops leading zeros, so any channel below 16 gives one digit.
        // Padding keeps every result at nine characters.
        a = a.length() == 1 ? "0" + a : a;
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        return "#" + a + r + g + b;
    }

}
