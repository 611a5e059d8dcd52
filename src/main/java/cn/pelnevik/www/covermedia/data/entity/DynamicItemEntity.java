/*
 * Holds one dynamic post as parsed from server JSON, plus extra data for list rows that are not
 * plain posts. Most fields are plain getters and setters. The pics and videos fields arrive as
 * JSON strings and are turned into objects on read; the video is parsed once and then cached.
 * equals and hashCode use only dynamic_id, so collections treat two objects with the same id as
 * one. clone returns a shallow copy.
 */
package cn.pelnevik.www.covermedia.data.entity;

import android.text.TextUtils;

import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class DynamicItemEntity implements Serializable, Cloneable{
    /**
     * FROM_ values tag which screen a post list came from; the value is carried in from and copied
     * into DynamicItemData by its create method.
     */
    public static final int FROM_TOPIC_CHANNEL = 1;//话题频道
    public static final int FROM_TOPIC_HOMEPAGE_RECOMMENT = 2;//话题频道-精选
    public static final int FROM_TOPIC_HOMEPAGE_NEW = 3;//话题频道-最新
    public static final int FROM_TOPIC_DETAIL = 4;//话题详情
    public static final int FROM_PUBLISH_LIST = 5;//全部动态
    public static final int FROM_PUBLISH_LIST_MINE = 6;//我的动态
    public static final int FROM_PUBLISH_LIST_OTHER = 7;//他人动态
    /**
     * TYPE_ values are the codes held in own_type; the default own_type of 3 equals TYPE_DYNAMIC,
     * so an entity counts as a normal post unless set otherwise.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_REFRESH = 2;
    public static final int TYPE_DYNAMIC = 3;
    public static final int TYPE_MORE_TOPIC = 4;
    public static final int TYPE_PAIKER = 5;
    public static final int TYPE_HOT_TOPIC = 6;
    public static final int TYPE_GOOD_SELECTION = 7;
    private int amount;
    private String avatar;
    private int comment_num;
    private String content;
    private long create_time;
    private long dynamic_id;
    private byte is_like_oped;
    private byte status;
    private String pic_url;
    private String nick_name;
    private String user_name;
    private long user_id;
    private long account_id;
    private Topic topic;
    private long topic_id;
    /**
     * Read from the JSON strings "1" and "0" through the enum's SerializedName marks; a missing
     * value leaves it null.
     */
    private Selected is_selected;
    private byte deletable;//是否可删除
    private byte isDisable;//1 禁用底部操作
    private int like_num;
    /**
     * Raw JSON text of the picture list; getPics parses it on every call.
     */
    private String pics;
    private String position;
    private String share_title;
    private String share_url;
    private String share_img;
    private String share_brief;
    /**
     * Filled either directly by the setter or lazily by getVideo_detail from the first element of
     * videos.
     */
    private VideoEntity video_detail;
    private byte follow_status;
    private String videos;
    private int from;
    private int own_type = 3;//1为头部，2为刷新能看到新动态，3为正常item,4为更多话题,
    private int label_kind;//标签类型
    private String label_name;//标签内容
    private String title;
    private List<PaikerEntity> paikers;
    private List<Topic> hotTopics;
    private String desc;
    private List<DynamicItemEntity> goodSelections;

    /**
     * Shallow copy by Object.clone: topic, video_detail and the paikers, hotTopics and
     * goodSelections lists are shared with the original, so mutating them affects both. Cloneable
     * is implemented, so the declared exception is not thrown here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        // Two entities are equal when their dynamic ids match, whatever the other fields hold, so
        // list lookups and removals by object match on the id alone.
        if (obj instanceof DynamicItemEntity) { //相等的逻辑
            return ((DynamicItemEntity)obj).dynamic_id == dynamic_id;
        }

        // Reached only for objects of other types, including null; Object.equals compares
        // references and cannot match here, so the result is false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does, which keeps it
        // consistent with equals. Example: id 5 gives 5; id 4294967297 (high word 1, low word 1)
        // gives 1 ^ 1 = 0.
        return (int) (dynamic_id ^ (dynamic_id >>> 32));
    }

    public long getAccount_id() {
        return account_id;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(long dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public byte getIs_like_oped() {
        return is_like_oped;
    }

    public void setIs_like_oped(byte is_like_oped) {
        this.is_like_oped = is_like_oped;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte is_success) {
        this.status = is_success;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    /**
     * Reads the nick_name field; the accessor names differ from the field name.
     */
    public String getNickname() {
        return nick_name;
    }

    public void setNickname(String nickname) {
        this.nick_name = nickname;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public long getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }

    public Selected getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(Selected is_selected) {
        this.is_selected = is_selected;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    /**
     * Parses pics into a new list on each call, so edits to the returned list are not kept.
     * Returns null when pics is null or empty, or when parsing throws; the failure is only
     * printed.
     */
    public List<TopicImage> getPics() {
        try {
            if (!TextUtils.isEmpty(pics)) {
                return GsonProvider.getGson().fromJson(pics,new TypeToken<List<TopicImage>>(){}.getType());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_brief() {
        return share_brief;
    }

    public void setShare_brief(String share_brief) {
        this.share_brief = share_brief;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public byte getDeletable() {
        return deletable;
    }

    public void setDeletable(byte deletable) {
        this.deletable = deletable;
    }

    public byte getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(byte follow_status) {
        this.follow_status = follow_status;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public int getOwn_type() {
        return own_type;
    }

    public void setOwn_type(int own_type) {
        this.own_type = own_type;
    }

    public byte getIsDisable() {
        return isDisable;
    }

    public void setIsDisable(byte disable) {
        isDisable = disable;
    }

    /**
     * Lazily fills video_detail: when nothing is set and videos has text, parses it as a list and
     * keeps the first element. Once the field is set, later calls return the cached value and
     * ignore a newer videos string. If parsing fails or the list is empty, the field stays null
     * and the next call parses again. Parse errors are swallowed silently.
     */
    public VideoEntity getVideo_detail() {
        if(video_detail==null && !TextUtils.isEmpty(videos)) {
            try {
                List<VideoEntity> parsed = GsonProvider.getGson().fromJson(videos, new TypeToken<List<VideoEntity>>() {
                }.getType());
                if (!EmptyUtils.isListEmpty(parsed)) {
                    video_detail = parsed.get(0);
                }
            }catch (Exception e){

            }
        }
        return video_detail;
    }

    public void setVideo_detail(VideoEntity video_detail) {
        this.video_detail = video_detail;
    }

    public int getLabel_kind() {
        return label_kind;
    }

    public void setLabel_kind(int label_kind) {
        this.label_kind = label_kind;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public List<PaikerEntity> getPaikers() {
        return paikers;
    }

    public void setPaikers(List<PaikerEntity> paikers) {
        this.paikers = paikers;
    }

    public List<Topic> getHotTopics() {
        return hotTopics;
    }

    public void setHotTopics(List<Topic> hotTopics) {
        this.hotTopics = hotTopics;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<DynamicItemEntity> getGoodSelections() {
        return goodSelections;
    }

    public void setGoodSelections(List<DynamicItemEntity> goodSelections) {
        this.goodSelections = goodSelections;
    }

    /**
     * Maps the selection flag to a constant; getValue feeds DynamicItemData's image tag as 1 or 0.
     */
    public static enum Selected{
        @SerializedName("1")YES(1),
        @SerializedName("0")NO(0);

        private int value;

        Selected(int v) {
            value = v;
        }
        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Adds a numeric lookup next to the built-in name lookup: 1 gives YES, and any other
         * number, such as 0 or 2, gives NO.
         */
        public static Selected valueOf(int v) {
            return v == 1 ? YES : NO;
        }
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
