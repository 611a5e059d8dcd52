/*
 * Extends MediaItem with an image URL and an int position. The two constructors differ only in
 * whether a stars value is passed to the superclass. Both fields are set once and read through
 * getters.
 */
package cn.pelnevik.fuction.player.ctrl.model;

import app.playlist.MediaItem;

public class ImageItem extends MediaItem {
    private String img_url;
    private int position;

    public ImageItem(long code, String text, int stars, String img_url, int position) {
        super(code, text, stars);
        this.img_url = img_url;
        this.position = position;
    }

    public ImageItem(long code, String text, String img_url, int position) {
        super(code, text);
        this.img_url = img_url;
        this.position = position;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getPosition() {
        return position;
    }
}
