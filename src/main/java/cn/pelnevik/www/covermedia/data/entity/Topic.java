/*
 * Holds one topic: text, counters, share fields and a preview list of dynamics, with id and title
 * mapped from either of two JSON keys. Two fields, ownType and isDisable, have no entry in the
 * sample and keep their defaults unless set by a caller. getShareInfo assembles a share entity
 * from the share fields plus the poster image, title and id.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.lib.third.data.SocialShareEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Topic implements Serializable {

    /**
     * Fixed serial version, so serialized Topic data stays readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 6048879993410473292L;

    /**
     * desc : 因入围被催婚了怎么办？
     * dynamic_num : 10625
     * dynamicsVo : []
     * follow_status : 0
     * hint :
     * img_11 :
     * pic_url :
     * read_num : 716044
     * rule : 规则规则
     * rule_simple :
     * share_brief :
     * share_img :
     * share_title :
     * share_url :
     * topic_id : 7
     * topic_title : 你被催婚了吗？
     */

    private String desc;
    private long dynamic_num;

    private List<DynamicItemEntity> dynamicsVo;
    private byte follow_status;//关注状态）0：未关注，1：已关注
    private String hint;
    private String img_11;
    private String pic_url;
    private long read_num;
    private String rule;
    private String rule_simple;
    private String share_brief;
    private String share_img;
    private String share_title;
    private String share_url;

    /**
     * Gson reads these from either the primary name or the alternate ("id", "title"), and writes
     * them under the primary name.
     */
    @SerializedName(value = "topic_id", alternate = {"id"})
    private long topic_id;

    @SerializedName(value = "topic_title", alternate = {"title"})
    private String topic_title;

    //特殊属性区分
    private int ownType = 0;
    /**
     * Has no counterpart in the sample JSON. It defaults to false, as ownType defaults to 0.
     */
    private boolean isDisable;

    public int getOwnType() {
        return ownType;
    }

    public void setOwnType(int ownType) {
        this.ownType = ownType;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getDynamic_num() {
        return dynamic_num;
    }

    public void setDynamic_num(long dynamic_num) {
        this.dynamic_num = dynamic_num;
    }

    /**
     * The accessor names drop the "Vo" suffix, but they read and write the dynamicsVo field, whose
     * name is the JSON key.
     */
    public List<DynamicItemEntity> getDynamics() {
        return dynamicsVo;
    }

    public void setDynamics(List<DynamicItemEntity> dynamicsVo) {
        this.dynamicsVo = dynamicsVo;
    }

    public byte getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(byte follow_status) {
        this.follow_status = follow_status;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getImg_11() {
        return img_11;
    }

    public void setImg_11(String img_11) {
        this.img_11 = img_11;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public long getRead_num() {
        return read_num;
    }

    public void setRead_num(long read_num) {
        this.read_num = read_num;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getRule_simple() {
        return rule_simple;
    }

    public void setRule_simple(String rule_simple) {
        this.rule_simple = rule_simple;
    }

    /**
     * Builds a new SocialShareEntity on each call, passing share_url, share_img, share_title and
     * share_brief in that order. It then sets the poster image from pic_url, the poster title from
     * topic_title and news_id from topic_id.
     */
    public SocialShareEntity getShareInfo() {
        SocialShareEntity shareEntity = new SocialShareEntity(share_url, share_img, share_title, share_brief);
        shareEntity.mPicUrlPoster = pic_url;
        shareEntity.mTitlePoster = topic_title;
        shareEntity.news_id = topic_id;
        return shareEntity;
    }

    public long getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }
}
