/*
 * Holds one topic home page: the topic, a status int, an optional vote with its items and a list
 * of dynamics. Vote and VoteItem are inner classes, and getShareInfo passes straight through to
 * the topic.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.lib.third.data.SocialShareEntity;

import java.util.List;

/**
 * 话题主页实体类
 */

public class TopicHomePageEntity {


    /**
     * dynamic : []
     * last_data_id : 1
     * topic : {"desc":"","dynamic_num":14185,"dynamicsVo":[],"follow_status":1,"hint":"","img_11":"","pic_url":"","read_num":509597,"rule":"","rule_simple":"","share_brief":"","share_img":"","share_title":"","share_url":"","topic_id":9,"topic_title":"狗狗"}
     * topic_status : 1
     * vote : {"share_brief":"","share_img":"","share_title":"","share_url":"","title":"请问这个话题的中文名字可以怎么翻译呢？","type":0,"vote_id":9,"vote_items":[],"voted_item_id":1}
     */

    private long last_data_id;
    /**
     * Must be non-null before getShareInfo is called, which dereferences it without a check.
     */
    private Topic topic;
    private int topic_status;
    /**
     * The vote block from the sample, holding share fields, a title, a type, vote_id, items and
     * voted_item_id.
     */
    private Vote vote;
    private List<DynamicItemEntity> dynamic;

    public long getLast_data_id() {
        return last_data_id;
    }

    public void setLast_data_id(long last_data_id) {
        this.last_data_id = last_data_id;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public int getTopic_status() {
        return topic_status;
    }

    public void setTopic_status(int topic_status) {
        this.topic_status = topic_status;
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public List<DynamicItemEntity> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<DynamicItemEntity> dynamic) {
        this.dynamic = dynamic;
    }

    /**
     * A non-static inner class. Creating one directly with new needs an enclosing
     * TopicHomePageEntity instance.
     */
    public class VoteItem {

        /**
         * hasVote and isSelected have no entry in the sample vote JSON, so they default to false
         * unless a caller sets them.
         */
        private boolean hasVote;//是否已投票

        private boolean isSelected;//是否选中

        private long vote_item_id;

        private String vote_item_title;//选项描述

        /**
         * Held as an int. The code applies no range and does not check that the item ratios add up
         * to any total.
         */
        private int vote_ratio;//选项占比

        public long getVote_item_id() {
            return vote_item_id;
        }

        public String getVote_item_title() {
            return vote_item_title;
        }

        public int getVote_ratio() {
            return vote_ratio;
        }

        public boolean isHasVote() {
            return hasVote;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setHasVote(boolean hasVote) {
            this.hasVote = hasVote;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setVote_item_id(long vote_item_id) {
            this.vote_item_id = vote_item_id;
        }

        public void setVote_item_title(String vote_item_title) {
            this.vote_item_title = vote_item_title;
        }

        public void setVote_ratio(int vote_ratio) {
            this.vote_ratio = vote_ratio;
        }
    }

    /**
     * Also a non-static inner class, so direct creation needs an enclosing TopicHomePageEntity
     * instance.
     */
    public class Vote {
        /**
         * share_brief :
         * share_img :
         * share_title :
         * share_url :
         * title : 请问这个话题的中文名字可以怎么翻译呢？
         * type : 0
         * vote_id : 9
         * vote_items : []
         * voted_item_id : 1
         */

        private String share_brief;
        private String share_img;
        private String share_title;
        private String share_url;
        private String title;
        private int type;

        private long vote_id;

        /**
         * Empty in the sample and null when the key is absent; the getter gives no fallback.
         */
        private List<VoteItem> vote_items;
        /**
         * Sample value 1. The code keeps it as a plain long and does not check it against the ids
         * in vote_items.
         */
        private long voted_item_id;

        public String getShare_brief() {
            return share_brief;
        }

        public void setShare_brief(String share_brief) {
            this.share_brief = share_brief;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getVote_id() {
            return vote_id;
        }

        public void setVote_id(long vote_id) {
            this.vote_id = vote_id;
        }

        public List<VoteItem> getVote_items() {
            return vote_items;
        }

        public void setVote_items(List<VoteItem> vote_items) {
            this.vote_items = vote_items;
        }

        public long getVoted_item_id() {
            return voted_item_id;
        }

        public void setVoted_item_id(long voted_item_id) {
            this.voted_item_id = voted_item_id;
        }
    }

    /**
     * Delegates to Topic.getShareInfo, so it throws NullPointerException if topic was never set.
     */
    public SocialShareEntity getShareInfo() {
        return topic.getShareInfo();
    }
}
