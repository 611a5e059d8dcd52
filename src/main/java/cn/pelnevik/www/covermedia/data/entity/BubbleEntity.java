/*
 * Read-only Serializable record of an int id, an update time as a long and an image string.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class BubbleEntity implements Serializable {
    private int id;
    private long dateUpdate;
    private String img;


    public int getId() {
        return id;
    }

    public long getDateUpdate() {
        return dateUpdate;
    }

    public String getImg() {
        return img;
    }
}
