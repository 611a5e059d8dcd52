/*
 * Holds one topic channel response: banner, dynamic and favored lists of dynamic items, a topic
 * list, a list of PaikerEntity and an int last_data_id. The getters return the lists unchanged, so
 * any of them is null when its key is absent.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.util.List;

/**
 * 话题频道实体类
 */

public class TopicChannelEntity {

    /**
     * banner : []
     * dynamic : []
     * favoredlist : []
     * last_data_id : 1
     * topiclist : [{"desc":"因入围被催婚了怎么办？","dynamic_num":10625,"dynamicsVo":[],"follow_status":0,"hint":"","img_11":"","pic_url":"","read_num":716044,"rule":"因入围被催婚了怎么办？","rule_simple":"","share_brief":"","share_img":"","share_title":"","share_url":"","topic_id":7,"topic_title":"你被催婚了吗？"}]
     * vlogerlist : []
     */

    private int last_data_id;
    /**
     * banner, dynamic and favoredlist all hold DynamicItemEntity elements, told apart only by
     * which key they came from.
     */
    private List<DynamicItemEntity> banner;
    private List<DynamicItemEntity> dynamic;
    private List<DynamicItemEntity> favoredlist;
    /**
     * Elements are Topic, whose id and title also accept the alternate keys "id" and "title".
     */
    private List<Topic> topiclist;
    /**
     * Keyed "vlogerlist" in the JSON but typed as PaikerEntity elements.
     */
    private List<PaikerEntity> vlogerlist;

    public int getLast_data_id() {
        return last_data_id;
    }

    public void setLast_data_id(int last_data_id) {
        this.last_data_id = last_data_id;
    }

    public List<DynamicItemEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<DynamicItemEntity> banner) {
        this.banner = banner;
    }

    public List<DynamicItemEntity> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<DynamicItemEntity> dynamic) {
        this.dynamic = dynamic;
    }

    public List<DynamicItemEntity> getFavoredlist() {
        return favoredlist;
    }

    public void setFavoredlist(List<DynamicItemEntity> favoredlist) {
        this.favoredlist = favoredlist;
    }

    public List<Topic> getTopiclist() {
        return topiclist;
    }

    public void setTopiclist(List<Topic> topiclist) {
        this.topiclist = topiclist;
    }

    public List<PaikerEntity> getVlogerlist() {
        return vlogerlist;
    }

    public void setVlogerlist(List<PaikerEntity> vlogerlist) {
        this.vlogerlist = vlogerlist;
    }
}
