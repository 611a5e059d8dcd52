/*
 * Holds one feedback type's text, readable through its getter only.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class FeedbackTypeEntity implements Serializable {
    private String text;


    public String getText() {
        return text;
    }
}
