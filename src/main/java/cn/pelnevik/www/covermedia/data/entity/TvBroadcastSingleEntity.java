/*
 * Describes one broadcast entry with share url, image, title and brief, an image url and a title.
 * It also nests two lists of the same type, liveList and columnList, so one instance can act as a
 * container whose children carry their own, possibly null, lists.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class TvBroadcastSingleEntity implements Serializable {
    private String shareUrl;
    private String shareImg;
    private String shareTitle;
    private String shareBrief;
    private String imgUrl;
    private String title;
    private List<TvBroadcastSingleEntity> liveList;
    private List<TvBroadcastSingleEntity> columnList;


    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareBrief() {
        return shareBrief;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public List<TvBroadcastSingleEntity> getLiveList() {
        return liveList;
    }

    public List<TvBroadcastSingleEntity> getColumnList() {
        return columnList;
    }
}
