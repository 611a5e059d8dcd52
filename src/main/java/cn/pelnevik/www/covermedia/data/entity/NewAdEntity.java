/*
 * Describes one advertisement: target and image links, ids, an update stamp, share fields, label
 * settings and two int codes, kind and type. Besides getters it offers three checks, for display,
 * clickability and staleness, each computed from fields alone with no side effects.
 */
package cn.pelnevik.www.covermedia.data.entity;

import android.text.TextUtils;
import java.io.Serializable;

public class NewAdEntity implements Serializable {
    private String url;
    private String id;
    private String date_update;
    private String advertUrl;
    private String title;
    private boolean show_label;
    private int kind;
    private int label_position;
    private String img_share;
    private String title_share;
    private String brief_share;
    private String imgUrl;
    private int type;


    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getDate_update() {
        return date_update;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShow_label() {
        return show_label;
    }

    public int getKind() {
        return kind;
    }

    public int getLabel_position() {
        return label_position;
    }

    public String getImg_share() {
        return img_share;
    }

    public String getTitle_share() {
        return title_share;
    }

    public String getBrief_share() {
        return brief_share;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * Only image (kind 1) and video (kind 2) ads can be shown on the splash screen.
     */
    public boolean needShow() {
        // True for kind 1 or 2 only; a kind never set stays 0 and gives false.
        return kind == 1 || kind == 2;
    }

    public boolean canClick() {
        // TextUtils.isEmpty treats null and the empty string alike, so either value makes the ad
        // not clickable.
        return !TextUtils.isEmpty(advertUrl);
    }

    /**
     * Whether this ad was updated since the copy that carries dateUpdate.
     */
    public boolean isChanged(String dateUpdate) {
        // TextUtils.equals is null-safe: two nulls count as equal and report no change, while null
        // against any string, or two different strings, reports a change.
        return !TextUtils.equals(date_update, dateUpdate);
    }

    public void setImg_share(String img_share) {
        this.img_share = img_share;
    }
}
