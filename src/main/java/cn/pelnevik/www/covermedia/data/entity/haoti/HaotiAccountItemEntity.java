/*
 * Serializable account item whose fields are read mostly through getters, with a nested list of
 * the same type. changeSubscribeStatus maps an int follow status to the subscribed flag and keeps
 * fansCount in step with it. The setters for type, categoryId, channel and channelId let callers
 * tag an item with context after it is built.
 */
package cn.pelnevik.www.covermedia.data.entity.haoti;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HaotiAccountItemEntity implements Serializable {
    private String avatar;
    private String nickname;
    /**
     * Gson reads this from either a "fansCount" or a "fans_count" key and writes it back as
     * "fansCount".
     */
    @SerializedName(value = "fansCount", alternate = {"fans_count"})
    private int fansCount;
    private boolean subscribed;
    /**
     * Gson accepts "accountId" or "account_id" when reading and writes "accountId".
     */
    @SerializedName(value = "accountId", alternate = {"account_id"})
    private long accountId;
    private String channel;
    private int channelId;
    private int categoryId;
    private int articleCount;
    private String brief;
    private int type;
    /**
     * Child accounts of the same type, so items can nest to any depth.
     */
    private List<HaotiAccountItemEntity> list;


    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getFansCount() {
        return fansCount;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getChannel() {
        return channel;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public String getBrief() {
        return brief;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<HaotiAccountItemEntity> getList() {
        return list;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * A follow status of 1 (following) or 2 (following each other) counts as subscribed.
     */
    public static boolean isSubscribe(int followStatus) {
        return followStatus == 1 || followStatus == 2;
    }

    /**
     * Applies a follow status; returns whether the subscribed state changed.
     */
    public boolean changeSubscribeStatus(int followStatus) {
        boolean subscribe = isSubscribe(followStatus);
        // Same state as before: the count is left alone, so repeating one status adjusts fansCount
        // only once.
        if (subscribe == subscribed) {
            return false;
        }
        subscribed = subscribe;
        // The count follows the flag, so subscribing from 10 gives 11 and unsubscribing from 10
        // gives 9; there is no lower bound, so 0 can become -1.
        fansCount += subscribe ? 1 : -1;
        return true;
    }

    public int getType() {
        return type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
