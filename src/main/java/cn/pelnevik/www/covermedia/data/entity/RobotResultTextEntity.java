/*
 * Holds one text string that can be both set and read.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class RobotResultTextEntity implements Serializable {
    private String text;


    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
