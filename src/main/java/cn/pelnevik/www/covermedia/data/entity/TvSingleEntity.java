/*
 * Describes one TV channel entry: share fields, a boxed id, video and image links, title, creation
 * time, kind, source id, type and a playing flag. It nests two lists of the same type,
 * tvChannelList and hotChannelList, so a top-level instance can act as a container of channels.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class TvSingleEntity implements Serializable {
    private String shareUrl;
    private String shareImg;
    private String shareTitle;
    private String shareBrief;
    /**
     * Boxed Long, so getId can return null; unboxing it into a long throws NullPointerException
     * when the id is absent.
     */
    private Long id;
    private String videoUrl;
    private String title;
    private String imgUrl;
    private long createTime;
    private List<TvSingleEntity> tvChannelList;
    private int kind;
    private int sourceId;
    private int type;
    private List<TvSingleEntity> hotChannelList;
    private boolean playing;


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

    public Long getId() {
        return id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<TvSingleEntity> getTvChannelList() {
        return tvChannelList;
    }

    /**
     * Kind, title, source id and type have setters, so an entry can also be built in code rather
     * than only read.
     */
    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<TvSingleEntity> getHotChannelList() {
        return hotChannelList;
    }

    public int getKind() {
        return kind;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getType() {
        return type;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
