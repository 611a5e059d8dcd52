package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

/**
 * Where a detail page was opened from: the source code (from), the id of the list it came from
 * (channel, topic, column, subject...), the channel type, and the channel the list belongs to.
 * The detail pager pages through the same list with these values.
 */
public class DetailFromWhereEntity implements Serializable {
    private int from;
    private long id;
    private int type;
    private long categoryId = -1;
    private Channel channel;

    /**
     * The channel a list belongs to.
     */
    public static class Channel implements Serializable {
        public long channel_id;
        public int type;

        public Channel(long channel_id, int type) {
            this.channel_id = channel_id;
            this.type = type;
        }

        public long getChannel_id() {
            return channel_id;
        }

        public int getType() {
            return type;
        }
    }

    public DetailFromWhereEntity(int from) {
        this.from = from;
    }

    public DetailFromWhereEntity(int from, long id) {
        this.from = from;
        this.id = id;
    }

    public DetailFromWhereEntity(int from, long id, int type) {
        this.from = from;
        this.id = id;
        this.type = type;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Sets the list's id and type from the channel it was opened in.
     */
    public void setFrom(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(long channelId, int channelType) {
        this.channel = new Channel(channelId, channelType);
    }

    /**
     * The sources whose list the detail pager can page through (see VideoDetailListFragment).
     */
    public boolean canLoadMore() {
        switch (from) {
            case 1:
            case 5:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
            case 53:
            case 54:
            case 55:
            case 107:
            case 109:
                return true;
            default:
                return false;
        }
    }

    /**
     * Every source allows swiping on to the info page.
     */
    public boolean hasSecondPage() {
        return true;
    }
}
