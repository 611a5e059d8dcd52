/*
 * Holds one emotion panel entry: an int type, the text value, a drawable resource id and a gif URI
 * string. EmotionManager.init builds entries of type 2 with value and res set and leaves
 * gifUriString null.
 */
package cn.pelnevik.lib.common.data.entity;

import java.io.Serializable;

public class EmotionEntity implements Serializable {
    private int type;
    private String value;
    private String gifUriString;
    private int res;


    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getGifUriString() {
        return gifUriString;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setGifUriString(String gifUriString) {
        this.gifUriString = gifUriString;
    }

    public int getRes() {
        return res;
    }
}
