/*
 * Holds the display-ready form of one dynamic post for list and detail views, built from a parsed
 * DynamicItemEntity by the static create factory. create copies the raw fields across and derives
 * several flags: the image tag, the bottom-operation switch, the topic-comment block and
 * ownership. It also builds the share payload from the entity's share fields. Fields that create
 * does not touch (showFollowBtn, showInDetail, adoptStatusResId) keep their defaults until a
 * setter changes them. Instances are plain mutable holders with no synchronization.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.third.data.SocialShareEntity;

import java.util.List;

public class DynamicItemData {
    /**
     * create compares the entity status only against STATUS_PASS; the other two status values are
     * not read anywhere in this class.
     */
    public static final byte STATUS_NOT_PASS = 5;//审核-不通过
    public static final byte STATUS_PASS = 4;//审核-通过
    public static final byte STATUS_WAIT = 3;//审核-待审核
    private String avatarUrl;
    private String userName;
    private long publishTime;
    /**
     * Holds 0, 1 or 2 as produced by create: 2 when the post has a positive amount, otherwise the
     * Selected value (1 for YES, 0 for NO).
     */
    private int showImageTag;
    private boolean showTextTag;
    private boolean cutText;
    /**
     * Defaults to true, but create overwrites it in both branches from status, isDisable and the
     * topic's disable flag, so the default only matters for instances built with new.
     */
    private boolean enableBottomOperate = true;
    private String topic;
    private String content;
    private List<TopicImage> imageUrls;
    private int likeCount;
    private int commentCount;
    private long dynamicId;
    /**
     * Set from deletable == 1, so a post counts as the viewer's own exactly when it is marked
     * deletable.
     */
    private boolean isMine;
    private boolean hasLike;
    private long userId;
    private byte status;
    private byte isDisable;//1 禁用底部操作
    private byte topicDisable;//0 合法 1屏蔽话题评论区
    /**
     * The list index passed into create, not the place text; the entity's position string goes to
     * address instead.
     */
    private int position;
    private byte focusStatus;
    private long topicId;
    private VideoEntity videoDetail;
    /**
     * Not set by create; stays true unless a caller turns it off with the setter.
     */
    private boolean showFollowBtn = true;
    private long account_id;
    private String address;
    private int amount;
    /**
     * Has no setter, and create is the only place that assigns it, so instances built with new and
     * setters keep null here.
     */
    private SocialShareEntity shareInfo;
    private int from;
    private byte deletable;
    private boolean showInDetail = false;
    private int label_kind;//标签类型
    private String label_name;//标签内容
    /**
     * Not set by create; stays 0 until setAdoptStatusResId is called.
     */
    private int adoptStatusResId;

    /**
     * Returns null for a null entity, otherwise a new instance; showText and cutText come straight
     * from the caller and position is the caller's list index. The getPics and getVideo_detail
     * reads inside can run JSON parsing on the entity, so the picture list is parsed again on
     * every call.
     */
    public static DynamicItemData create(DynamicItemEntity dataBean, boolean showText, boolean cutText,int position) {
        if (dataBean == null) {
            return null;
        }
        DynamicItemData data = new DynamicItemData();
        data.setAvatarUrl(dataBean.getAvatar());
        data.setUserName(dataBean.getNickname());
        data.setPublishTime(dataBean.getCreate_time());
        data.setFocusStatus(dataBean.getFollow_status());
        // Example: amount 3 gives 2 whatever the selection; amount 0 with is_selected YES gives 1,
        // and with NO gives 0.
        data.setShowImageTag(dataBean.getAmount() > 0 ? 2 : dataBean.getIs_selected().getValue());
        data.setShowTextTag(showText);
        data.setCutText(cutText);
        // Without a topic, topic stays null and topicId stays 0.
        if (dataBean.getTopic() != null) {
            data.setTopic(dataBean.getTopic().getTopic_title());
            data.setTopicId(dataBean.getTopic().getTopic_id());
        }
        data.setContent(dataBean.getContent());
        data.setImageUrls(dataBean.getPics());
        data.setLikeCount(dataBean.getLike_num());
        data.setCommentCount(dataBean.getComment_num());
        data.setDynamicId(dataBean.getDynamic_id());
        // isMine and deletable both come from the same deletable byte; isMine is its boolean view.
        data.setMine(dataBean.getDeletable()==1);
        data.setHasLike(dataBean.getIs_like_oped() == 1);
        data.setUserId(dataBean.getUser_id());
        data.setAccount_id(dataBean.getAccount_id());
        data.setPosition(position);
        data.setStatus(dataBean.getStatus());
        // Bottom operations are enabled only for an approved post (status 4) that is not disabled
        // and whose topic is absent or not blocked. For example, status 3, isDisable 1 or a
        // blocked topic each turns them off.
        if (dataBean.getStatus() == STATUS_PASS && dataBean.getIsDisable() != 1 && (dataBean.getTopic() == null || !dataBean.getTopic().isDisable())){
            data.setEnableBottomOperate(true);
        }else {
            data.setEnableBottomOperate(false);
        }
        data.setIsDisable(dataBean.getIsDisable());
        // A blocked topic therefore both disables the bottom operations above and sets
        // topicDisable to 1; an absent topic gives 0.
        if (dataBean.getTopic() != null && dataBean.getTopic().isDisable()) {
            data.setTopicDisable((byte) 1);//后台屏蔽话题不能评论
        } else {
            data.setTopicDisable((byte) 0);
        }
        data.setVideoDetail(dataBean.getVideo_detail());
        // The entity's position string is the place text, stored as address.
        data.setAddress(dataBean.getPosition());
        data.setAmount(dataBean.getAmount());
        // Assigned directly because there is no setter; a new share object is made on every call,
        // even when all share fields are null.
        data.shareInfo = new SocialShareEntity(dataBean.getShare_url(),dataBean.getShare_img(),dataBean.getShare_title(),dataBean.getShare_brief(),dataBean.getDynamic_id());
        data.setFrom(dataBean.getFrom());
        data.setDeletable(dataBean.getDeletable());
        data.setLabel_kind(dataBean.getLabel_kind());
        data.setLabel_name(dataBean.getLabel_name());

        return data;
    }

    public long getAccount_id() {
        return account_id;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public boolean isShowFollowBtn() {
        return showFollowBtn;
    }

    public void setShowFollowBtn(boolean showFollowBtn) {
        this.showFollowBtn = showFollowBtn;
    }

    public VideoEntity getVideoDetail() {
        return videoDetail;
    }

    public void setVideoDetail(VideoEntity videoDetail) {
        this.videoDetail = videoDetail;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public byte getTopicDisable() {
        return topicDisable;
    }

    public void setTopicDisable(byte topicDisable) {
        this.topicDisable = topicDisable;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getShowImageTag() {
        return showImageTag;
    }

    public void setShowImageTag(int showImageTag) {
        this.showImageTag = showImageTag;
    }

    public boolean isShowTextTag() {
        return showTextTag;
    }

    public void setShowTextTag(boolean showTextTag) {
        this.showTextTag = showTextTag;
    }

    public boolean isCutText() {
        return cutText;
    }

    public void setCutText(boolean cutText) {
        this.cutText = cutText;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<TopicImage> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<TopicImage> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Takes a boxed Long and unboxes it into the long field; create passes the entity's long user
     * id, which is boxed on the way in.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getIsDisable() {
        return isDisable;
    }

    public void setIsDisable(byte disable) {
        isDisable = disable;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public SocialShareEntity getShareInfo() {
        return shareInfo;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean isEnableBottomOperate() {
        return enableBottomOperate;
    }

    public void setEnableBottomOperate(boolean enableBottomOperate) {
        this.enableBottomOperate = enableBottomOperate;
    }

    public byte getDeletable() {
        return deletable;
    }

    public void setDeletable(byte deletable) {
        this.deletable = deletable;
    }

    public byte getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(byte focusStatus) {
        this.focusStatus = focusStatus;
    }

    public boolean isShowInDetail() {
        return showInDetail;
    }

    public void setShowInDetail(boolean showInDetail) {
        this.showInDetail = showInDetail;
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

    public int getAdoptStatusResId() {
        return adoptStatusResId;
    }

    public void setAdoptStatusResId(int adoptStatusResId) {
        this.adoptStatusResId = adoptStatusResId;
    }
}
