/*
 * Holds one feedback message: its content, image URLs, a reply, a link and a type. type and
 * img_url have setters, so both can change after the entity is built.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class FeedBackMsgEntity implements Serializable {
    private String content;
    private String[] img_url;
    private String reply;
    private String url;
    private int type;


    public String getContent() {
        return content;
    }

    public String[] getImg_url() {
        return img_url;
    }

    public String getReply() {
        return reply;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The array is stored as given, not copied, so later changes the caller makes to it show here.
     */
    public void setImg_url(String[] img_url) {
        this.img_url = img_url;
    }
}
