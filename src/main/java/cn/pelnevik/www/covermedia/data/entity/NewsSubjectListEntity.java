/*
 * Describes one news subject: share url, image, title and brief, description, id, images, name,
 * subscription flags, fan and article counts, and a list of news items. Only the subscription
 * flags and the fan count can be changed after creation.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class NewsSubjectListEntity implements Serializable {
    private String share_url;
    private String share_img;
    private String share_title;
    private String subject_desc;
    private long subject_id;
    private String big_img;
    private String subject_name;
    private String head_img;
    /**
     * Two subscription flags are kept; is_subscribe() reads _subscribe, and setIs_subscribe writes
     * both, so the pair agrees after any call to it.
     */
    private boolean _subscribe;
    private boolean is_subscribe;
    private long fans_count;
    private long article_count;
    private List<NewsListItemEntity> list;
    private String share_brief;


    public String getShare_url() {
        return share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getSubject_desc() {
        return subject_desc;
    }

    public long getSubject_id() {
        return subject_id;
    }

    public String getBig_img() {
        return big_img;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public boolean is_subscribe() {
        return _subscribe;
    }

    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
        this._subscribe = is_subscribe;
    }

    public long getFans_count() {
        return fans_count;
    }

    public long getArticle_count() {
        return article_count;
    }

    public List<NewsListItemEntity> getList() {
        return list;
    }

    public String getShare_brief() {
        return share_brief;
    }

    /**
     * Settable, unlike article_count, so the fan count can be changed without rebuilding the
     * entity.
     */
    public void setFans_count(long fans_count) {
        this.fans_count = fans_count;
    }
}
