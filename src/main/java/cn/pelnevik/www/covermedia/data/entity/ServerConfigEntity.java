/*
 * Holds one int, color_style, which takes COLOR_STYLE_NORMAL (0) or COLOR_STYLE_GREY (1), exposed
 * under accessor names that differ from the field name.
 */
package cn.pelnevik.www.covermedia.data.entity;

public class ServerConfigEntity {


    //普通换肤
    public static final int COLOR_STYLE_NORMAL = 0;
    //灰色换肤
    public static final int COLOR_STYLE_GREY = 1;

    /**
     * 0是正常色调，1是灰色色调
     */
    private int color_style;

    /**
     * Returns color_style despite the name. setTheme_style is its setter, so code looking for
     * getColor_style will not find it.
     */
    public int getTheme_type() {
        return color_style;
    }

    public void setTheme_style(int color_style) {
        this.color_style = color_style;
    }
}
