/*
 * Holds a media url and cover, write-only here: both fields have setters but no getters.
 */
package cn.pelnevik.business.advise.data;

import java.io.Serializable;

public class NewsClueMediaEntity implements Serializable {
    private String url;
    private String cover;


    public void setUrl(String url) {
        this.url = url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
