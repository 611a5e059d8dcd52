/*
 * Holds one topic collection response: banner, topic list and topic dynamic lists, all of Topic,
 * plus last_data_id. Unlike the channel response, last_data_id here is a long.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.util.List;

/**
 * 话题合集列表
 */

public class TopicCollectionEntity {

    /**
     * banner : []
     * last_data_id : 1
     * topicList : [{"desc":"测测你找的是什么样的","dynamic_num":0,"follow_status":0,"hint":"","img_11":"","pic_url":"","read_num":10,"rule":"","rule_simple":"","share_brief":"","share_img":"","share_title":"","share_url":"","topic_id":10808,"topic_title":"你的择偶观是什么？"}]
     * topicdynamic : [{"desc":"","dynamic_num":0,"follow_status":0,"hint":"","img_11":"","pic_url":"","read_num":6720,"rule":"","rule_simple":"","share_brief":"","share_img":"","share_title":"","share_url":"","topic_id":11143,"topic_title":"请用一句话描述Slogan合集"}]
     */

    private long last_data_id;
    /**
     * All three lists hold Topic. The getters return them as is, so a missing key leaves null
     * rather than an empty list.
     */
    private List<Topic> banner;
    private List<Topic> topicList;
    /**
     * The key is all lowercase "topicdynamic" while topicList is camel case; a renamed field
     * breaks the mapping unless the key is kept.
     */
    private List<Topic> topicdynamic;

    public long getLast_data_id() {
        return last_data_id;
    }

    public void setLast_data_id(long last_data_id) {
        this.last_data_id = last_data_id;
    }

    public List<Topic> getBanner() {
        return banner;
    }

    public void setBanner(List<Topic> banner) {
        this.banner = banner;
    }

    public List<Topic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<Topic> topicList) {
        this.topicList = topicList;
    }

    public List<Topic> getTopicdynamic() {
        return topicdynamic;
    }

    public void setTopicdynamic(List<Topic> topicdynamic) {
        this.topicdynamic = topicdynamic;
    }

}
