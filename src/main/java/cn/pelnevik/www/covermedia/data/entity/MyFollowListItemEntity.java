/*
 * Holds one row of a follow list, which can stand for either a followed topic or a followed user,
 * and implements Serializable so the whole object can be serialized. The FollowTopicEntity
 * constructor fills the topic fields and sets kind 1. The FollowFansEntity constructor fills the
 * user fields and sets kind 2. The no-argument constructor leaves every field at its default for
 * the setters to fill. Some accessor pairs share storage: the userId pair uses account_id and the
 * subTitle pair uses desc.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

/**
 * Each field keeps its zero, false or null default until a constructor or setter sets it; only
 * label starts as an empty string.
 */
public class MyFollowListItemEntity implements Serializable {
    private long account_id;
    private int article_num;
    private String avatar;
    private String big_img;
    private String brief;
    private int channel_type;
    private String desc;
    /**
     * fans_count is separate from fans_num. getFanCount, setFanCount and the fans constructor use
     * fans_count, while getFans_num and setFans_num use fans_num, so setting one leaves the other
     * unchanged.
     */
    private int fans_count;
    private int fans_num;
    private int flag;
    private int follow_status;
    private String head_img;
    private String icon;
    private String imageUrl;
    /**
     * There are three separate follow fields: this boolean, the int is_followed and the int
     * follow_status. The constructors set only follow_status.
     */
    private boolean isFollow;
    private int is_followed;
    private boolean is_subscribe;
    private int kind;
    /**
     * getLabel has no null check, so after the fans constructor or setLabel it returns whatever
     * value was stored, null included.
     */
    private String label = "";
    private int label_kind;
    private String nickname;
    private long reporter_id;
    private String reporter_name;
    private String share_url;
    private String subject_desc;
    private long subject_id;
    private String subject_name;
    private int subject_type;
    private String title;
    private long topicId;
    private String userName;


    public long getAccount_id() {
        return this.account_id;
    }

    public void setAccount_id(long accountId) {
        this.account_id = accountId;
    }

    public void setChannel_type(int channelType) {
        this.channel_type = channelType;
    }

    public int getChannel_type() {
        return this.channel_type;
    }

    public void setArticle_num(int articleNum) {
        this.article_num = articleNum;
    }

    public int getArticle_num() {
        return this.article_num;
    }

    public void setHead_img(String headImg) {
        this.head_img = headImg;
    }

    public String getHead_img() {
        // Returns an empty string instead of null. The getters for head_img, share_url, icon,
        // reporter_name, subject_name, subject_desc and big_img all follow this rule. The other
        // String getters, such as getTitle, getImageUrl and getNickName, return null when their
        // field is unset.
        if (this.head_img == null) {
            return "";
        }
        return this.head_img;
    }

    public void setShare_url(String shareUrl) {
        this.share_url = shareUrl;
    }

    public String getShare_url() {
        if (this.share_url == null) {
            return "";
        }
        return this.share_url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        if (this.icon == null) {
            return "";
        }
        return this.icon;
    }

    public void setReporter_id(long reporterId) {
        this.reporter_id = reporterId;
    }

    public long getReporter_id() {
        return this.reporter_id;
    }

    public void setReporter_name(String reporterName) {
        this.reporter_name = reporterName;
    }

    public String getReporter_name() {
        if (this.reporter_name == null) {
            return "";
        }
        return this.reporter_name;
    }

    public void setSubject_id(long subjectId) {
        this.subject_id = subjectId;
    }

    public long getSubject_id() {
        return this.subject_id;
    }

    public void setSubject_name(String subjectName) {
        this.subject_name = subjectName;
    }

    public String getSubject_name() {
        if (this.subject_name == null) {
            return "";
        }
        return this.subject_name;
    }

    public void setSubject_desc(String subjectDesc) {
        this.subject_desc = subjectDesc;
    }

    public String getSubject_desc() {
        if (this.subject_desc == null) {
            return "";
        }
        return this.subject_desc;
    }

    public void setSubject_type(int subjectType) {
        this.subject_type = subjectType;
    }

    public int getSubject_type() {
        return this.subject_type;
    }

    public void setFans_num(int fansNum) {
        this.fans_num = fansNum;
    }

    public int getFans_num() {
        return this.fans_num;
    }

    public void setIs_followed(int followed) {
        this.is_followed = followed;
    }

    public int getIs_followed() {
        return this.is_followed;
    }

    public void setBig_img(String bigImg) {
        this.big_img = bigImg;
    }

    public String getBig_img() {
        if (this.big_img == null) {
            return "";
        }
        return this.big_img;
    }

    public boolean is_subscribe() {
        return this.is_subscribe;
    }

    public void setIs_subscribe(boolean isSubscribe) {
        this.is_subscribe = isSubscribe;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return this.kind;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Alias for setAccount_id. Both write account_id, so the last call of either wins, and
     * getUserId and getAccount_id always agree.
     */
    public void setUserId(long accountId) {
        this.account_id = accountId;
    }

    public long getUserId() {
        return this.account_id;
    }


    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getTopicId() {
        return this.topicId;
    }

    /**
     * Writes desc. The subTitle pair is the only way to read or write desc, and the topic
     * constructor fills it from FollowTopicEntity.getDesc.
     */
    public void setSubTitle(String subTitle) {
        this.desc = subTitle;
    }

    public String getSubTitle() {
        return this.desc;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setFollow(boolean follow) {
        this.isFollow = follow;
    }

    public boolean isFollow() {
        return this.isFollow;
    }

    public int getFanCount() {
        return this.fans_count;
    }

    public void setFanCount(int fancount) {
        this.fans_count = fancount;
    }

    public int getLabelKind() {
        return this.label_kind;
    }

    public void setLabelKind(int kind) {
        this.label_kind = kind;
    }

    public int getFlag() {
        return this.flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFollowStatus() {
        return this.follow_status;
    }

    public void setFollowStatus(int followStatus) {
        this.follow_status = followStatus;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUserAvatar() {
        return this.avatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.avatar = userAvatar;
    }

    public String getNickName() {
        return this.nickname;
    }

    public void setNickName(String nickName) {
        this.nickname = nickName;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBrief() {
        return this.brief;
    }

    /**
     * Copies the topic id, title, description, follow status and picture URL, then marks the item
     * kind 1. User fields such as account_id and nickname stay at their defaults.
     */
    public MyFollowListItemEntity(FollowTopicEntity followTopicEntity) {
        this.topicId = followTopicEntity.getTopic_id();
        this.title = followTopicEntity.getTitle();
        this.desc = followTopicEntity.getDesc();
        this.follow_status = followTopicEntity.getFollow_status();
        this.imageUrl = followTopicEntity.getPic_url();
        setKind(1);
    }

    /**
     * Copies the user id, names, avatar, follow status, label data, flag, fan count and brief,
     * then marks the item kind 2. Topic fields stay at their defaults. The fan count goes into
     * fans_count, so getFans_num returns 0 for items built this way.
     */
    public MyFollowListItemEntity(FollowFansEntity followFansEntity) {
        this.account_id = followFansEntity.getFollowUserId();
        this.userName = followFansEntity.getFollowUserName();
        this.avatar = followFansEntity.getFollowUserAvatar();
        this.nickname = followFansEntity.getFollowNickName();
        this.follow_status = followFansEntity.getFollowStatus();
        this.label = followFansEntity.getLabel();
        this.label_kind = followFansEntity.getLabelKind();
        this.flag = followFansEntity.getFlag();
        this.fans_count = followFansEntity.getFanCount();
        this.brief = followFansEntity.getFollowUserBrief();
        setKind(2);
    }

    /**
     * Leaves kind at 0, so the item matches neither kind 1 nor kind 2 until setKind is called.
     */
    public MyFollowListItemEntity() {
    }
}
