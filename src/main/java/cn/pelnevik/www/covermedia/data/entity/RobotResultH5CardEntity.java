/*
 * Describes a card result with a cover image url, a title and a target url, all read-only.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class RobotResultH5CardEntity implements Serializable {
    private String coverurl;
    private String title;
    private String url;


    public String getCoverurl() {
        return coverurl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
