/*
 * Holds a gallery item's url, cover and int type, with getters only, so its fields are filled from
 * outside.
 */
package cn.pelnevik.business.common.gallery.data;

import java.io.Serializable;

public class MediaGalleryEntity implements Serializable {
    private String url;
    private String cover;
    private int type;


    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public int getType() {
        return type;
    }
}
