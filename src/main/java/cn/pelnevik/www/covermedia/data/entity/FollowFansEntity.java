/*
 * Describes one user in a follow or fan list: names, avatar, brief, follow status and time, fan
 * count and a label. The same type can also carry a total and a list of itself, so one class
 * describes both the entries and the container. All fields are plain mutable properties with
 * getters and setters and no derived logic.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.util.List;

public class FollowFansEntity {
    private int fanCount;
    private int flag;
    private String followNickName;
    private int followStatus;
    private String followUserAvatar;
    /**
     * Exposed as getFollowUserId and setFollowUserId; the field name and the accessor name differ,
     * so this value is reached only through those accessors.
     */
    private long followAccountId;
    private String followUserBrief;
    private String followUserName;
    private long followTime;
    /**
     * Separate from followAccountId; both are longs and nothing here links them.
     */
    private long userId;
    private int total;
    /**
     * Nested entries of the same type; not created here, so it stays null until set.
     */
    private List<FollowFansEntity> list;
    private int label_kind;//标签类型
    private String label;//标签内容
    /**
     * Starts false and changes only through setAddScore.
     */
    private boolean addScore = false;

    public boolean isAddScore() {
        return addScore;
    }

    public void setAddScore(boolean addScore) {
        this.addScore = addScore;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Reads label_kind under a camel-case accessor name, unlike the underscore accessors in
     * DynamicItemEntity.
     */
    public int getLabelKind() {
        return label_kind;
    }

    public void setLabelKind(int label_kind) {
        this.label_kind = label_kind;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getFollowNickName() {
        return followNickName;
    }

    public void setFollowNickName(String followNickName) {
        this.followNickName = followNickName;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowUserAvatar() {
        return followUserAvatar;
    }

    public void setFollowUserAvatar(String followUserAvatar) {
        this.followUserAvatar = followUserAvatar;
    }

    public long getFollowUserId() {
        return followAccountId;
    }

    public void setFollowUserId(long followUserId) {
        this.followAccountId = followUserId;
    }

    public String getFollowUserBrief() {
        return followUserBrief;
    }

    public void setFollowUserBrief(String followUserBrief) {
        this.followUserBrief = followUserBrief;
    }

    public String getFollowUserName() {
        return followUserName;
    }

    public void setFollowUserName(String followUserName) {
        this.followUserName = followUserName;
    }

    public List<FollowFansEntity> getList() {
        return list;
    }

    public void setList(List<FollowFansEntity> list) {
        this.list = list;
    }

    public long getFollowTime() {
        return followTime;
    }

    public void setFollowTime(long followTime) {
        this.followTime = followTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
