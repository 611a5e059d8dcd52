/*
 * Holds one account's profile: subject name and description, big and head images, share url, image
 * and title, article and fans counts, account_id, and a NewsListItemEntity list. Everything is
 * read-only except is_subscribe and fans_count. Neither of their setters updates the other, so a
 * caller that flips the flag must also adjust the count itself.
 */
package cn.pelnevik.www.covermedia.data.entity.haoti;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import java.io.Serializable;
import java.util.List;

public class HaotiAccountEntity implements Serializable {
    private List<NewsListItemEntity> list;
    private String share_url;
    private String share_img;
    private String share_title;
    private String subject_desc;
    private String big_img;
    private String head_img;
    private boolean is_subscribe;
    private String subject_name;
    private int article_count;
    private int fans_count;
    private long account_id;


    public List<NewsListItemEntity> getList() {
        return list;
    }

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

    public String getBig_img() {
        return big_img;
    }

    public String getHead_img() {
        return head_img;
    }

    public boolean isIs_subscribe() {
        return is_subscribe;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getArticle_count() {
        return article_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public long getAccount_id() {
        return account_id;
    }

    /**
     * Sets only the flag; fans_count is left as it was.
     */
    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    /**
     * Replaces the count with whatever the caller passes, with no check against zero or the
     * subscribe flag.
     */
    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }
}
