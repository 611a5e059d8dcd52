/*
 * Holds the share data and counters that go with one content item: share link, image, title and
 * brief, praise, collect, reply and review counts, booking state, reporters, event and subject
 * links, and audio settings. Most fields are public and changed in place, while the share fields
 * are read through getters.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.business.reporter.entity.ReporterEntity;
import java.io.Serializable;
import java.util.List;

public class DynamicInfo implements Serializable {
    // AudioDetailEntity reads and sets these as its own (one JSON field each)
    protected String share_url;
    protected String share_img;
    protected String share_title;
    /**
     * share_brief is private, unlike the three protected share fields above it, so subclasses
     * reach it only through getShare_brief.
     */
    private String share_brief;
    public String list_img_url;
    public boolean is_praise;
    public boolean is_collect;
    public int reply_count;
    public long collect_count;
    public NewsListItemEntity sub_info;
    public boolean is_booked;
    public long review_count;
    public List<ReporterEntity> reporters;
    public EventInListEntity event_info;
    public NewsListItemEntity subject;
    public boolean audio_flag;
    public int audio_content_flag;
    public String audio_content;
    public int news_brokenews_switch;
    public int praise_count;
    public boolean live_praise;


    public String getShare_url() {
        return share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_brief() {
        return share_brief;
    }
}
