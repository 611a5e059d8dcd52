/*
 * Describes one subject: name, id, subscription flag, large image, a channel type code, share url,
 * title and image, description, a list of category entries and a kind code. Every field is
 * read-only through getters; the subscription getter is named is_subscribe and reads the
 * _subscribe field.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class SubjectEntity implements Serializable {
    private String subject_name;
    private long subject_id;
    private boolean _subscribe;
    private String big_img;
    private int channle_type;
    private String share_url;
    private String share_title;
    private String subject_desc;
    private String share_img;
    private List<CategoryEntity> list;
    private int kind;


    public String getSubject_name() {
        return subject_name;
    }

    public long getSubject_id() {
        return subject_id;
    }

    public boolean is_subscribe() {
        return _subscribe;
    }

    public String getBig_img() {
        return big_img;
    }

    /**
     * The getter keeps the channle_type spelling, so call sites must use getChannle_type.
     */
    public int getChannle_type() {
        return channle_type;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getSubject_desc() {
        return subject_desc;
    }

    public String getShare_img() {
        return share_img;
    }

    public List<CategoryEntity> getList() {
        return list;
    }

    public int getKind() {
        return kind;
    }
}
