package cn.pelnevik.www.covermedia.helper;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the user is on the home screen: the selected pager position, and the last channel opened
 * for each channel type. reset() starts a new session.
 */
public class ChannelSession {
    private static final ChannelSession INSTANCE = new ChannelSession();
    private int channelId;
    private ChannelEntity channel;
    private final Map<Integer, Long> channels = new HashMap<>();
    private long timestamp = System.currentTimeMillis();

    public static ChannelSession getInstance() {
        return INSTANCE;
    }

    /**
     * The selected home pager position.
     */
    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getCurrentTab() {
        return channelId;
    }

    /**
     * Records the channel last opened for a channel type; it becomes the current channel.
     */
    public void putChannel(int type, long channelId) {
        channels.put(type, channelId);
        channel = new ChannelEntity(channelId, null, type);
    }

    public long getMappedChannel(int type) {
        Long id = channels.get(type);
        return id == null ? 0L : id;
    }

    public long getChannelIdAt(int type) {
        return getMappedChannel(type);
    }

    /**
     * The id of the channel last opened, or 0 before any.
     */
    public long getCurrentChannel() {
        return channel == null ? 0L : channel.getChannel_id();
    }

    public ChannelEntity getChannel() {
        return channel;
    }

    /**
     * Whether a channel has been opened in this session.
     */
    public boolean isReady() {
        return channel != null;
    }

    /**
     * When this session started.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void reset() {
        channelId = 0;
        channel = null;
        channels.clear();
        timestamp = System.currentTimeMillis();
    }
}
