/*
 * Channel model that also serves as a row in a channel-editing list. Real channels carry server
 * data such as id, name, icons, subscription and a city sub-list. The static factories create
 * label, group and more-city rows that differ only in itemType, plus the name for groups. Equality
 * uses channel_id and type alone, and Gson fills the channel field from either of two JSON keys.
 */
package cn.pelnevik.www.covermedia.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：
 * 频道模型
 * <p>
 * Functions: Channel Model
 */
@SuppressWarnings("unused")
public class ChannelEntity implements Serializable {
    /**
     * Row kinds stored in itemType: 0 to 2 describe channel rows, and 3 to 7 are the label, group
     * and more-city rows that the factories build.
     */
    public static final int ITEM_CHANNEL_DELETED = 1;
    public static final int ITEM_CHANNEL_SUBSCRIBED = 0;
    public static final int ITEM_CHANNEL_UNSUBSCRIBED = 2;
    public static final int ITEM_MY_CHANNEL_LABEL = 3;
    public static final int ITEM_DELETED_CHANNEL_LABEL = 4;
    public static final int ITEM_UNSUBSCRIBED_CHANNEL_LABEL = 5;
    public static final int ITEM_CHANNEL_GROUP = 6;
    public static final int ITEM_MORE_CITY = 7;

    /**
     * Candidate values for label; nothing in this class compares against them.
     */
    public static final int LABEL_NEW = 1;
    public static final int LABEL_HOT = 2;
    public static final int EVENT_CODE_CITY = 1;//市切换 City switching

    /**
     * Also the default itemType. Because it equals ITEM_CHANNEL_SUBSCRIBED (both 0), a new entity
     * counts as a subscribed-channel row until setItemType changes it.
     */
    public static final int LIST_STYLE_DOUBLE_CASCADE_FLOWW = 0;//列表风格：双列瀑布流 List Style: Double Column Cascade Flow

    /**
     * Pinned so Java serialization keeps matching this class across compatible field changes.
     */
    private static final long serialVersionUID = -5094435286672878909L;

    protected boolean isRefreshFromServer;

    /**
     * channel_id and type both start at -1, and they are the only two values that equals compares.
     */
    public long channel_id = -1L;
    private int list_style;
    public int type = -1;
    /**
     * Gson reads either "channel" or "channel_name" into this field and writes it back as
     * "channel". The empty-string default stays if neither key is present.
     */
    @SerializedName(alternate = {"channel_name"}, value = "channel")
    public String channel = "";

    private String name;
    public String img_url;
    public String action_url = "";
    public boolean in_sichuan;
    public int label;
    public int attribute = 0;                   //频道属性 Channel Properties
    public String icon_normal = "";        //栏目正常图标 Column Normal Icon
    public String icon_selected = "";      //栏目选中图标 Select Icon for Column
    public boolean is_subscribed;               //此频道是否订阅 Whether it subscribes to this channel
    public boolean isOffline = false;           //此频道是否支持离线 Whether it supports offline channeling
    public int eventCode;                       //此频道触发事件code This channel triggers an event
    /**
     * Starts true while isRefreshFromServer starts false, so the first load can be told apart
     * until setFirstRefreshFromServer(false) is called.
     */
    protected boolean isFirstRefreshFromServer = true;//首次加载标识 First Loading Identification
    public boolean swipeEnabled = false;       //是否可以滑动，默认是false  Whether swiping is enabled, default is false
    public int itemType = LIST_STYLE_DOUBLE_CASCADE_FLOWW;
    public String groupChannelName = "";

    /**
     * city_list may be null; getCityCount treats that as zero.
     */
    private String position;
    private List<ChannelEntity> city_list;
    private boolean auto_position = false;        //是否自动排布 Whether to automatically arrange
    private boolean local_flag = false;          //是否是本地频道 Is it a local channel?
    private boolean canEmpty = false;            //此容器是否可以为空 Can the container be empty
    private boolean expand = true;               //是否展开分组，默认展开 Whether the group is expanded, expanded by default
    private boolean channge_expand = false;

    public ChannelEntity() {

    }

    /**
     * This constructor and the single-argument one leave channel_id and type at -1. As a result,
     * any two channels built this way are equal under equals whatever their names are.
     */
    public ChannelEntity(String channel, int attribute) {
        this.channel = channel;
        this.attribute = attribute;
    }

    public ChannelEntity(String channel) {
        this.channel = channel;
    }

    /**
     * The only constructor that sets both values that equals compares.
     */
    public ChannelEntity(long channelID, String channel, int type) {
        this.channel_id = channelID;
        this.channel = channel;
        this.type = type;
    }

    /**
     * The label and more-city factories start from the no-argument constructor and set only
     * itemType. Every row they build therefore has channel_id -1 and type -1, and all of them are
     * equal to one another under equals.
     */
    public static ChannelEntity instanceOfDeletedChannelLabelItem() {
        ChannelEntity channelEntity = new ChannelEntity();
        channelEntity.setItemType(ITEM_DELETED_CHANNEL_LABEL);
        return channelEntity;
    }

    /**
     * Sets itemType 6 and stores the group title in channel; groupChannelName stays empty.
     */
    public static ChannelEntity instanceOfGroupChannelItem(String channel) {
        ChannelEntity channelEntity = new ChannelEntity();
        channelEntity.setItemType(ITEM_CHANNEL_GROUP);
        channelEntity.setChannel(channel);
        return channelEntity;
    }

    public static ChannelEntity instanceOfMoreCityItem() {
        ChannelEntity channelEntity = new ChannelEntity();
        channelEntity.setItemType(ITEM_MORE_CITY);
        return channelEntity;
    }

    public static ChannelEntity instanceOfMyChannelLabelItem() {
        ChannelEntity channelEntity = new ChannelEntity();
        channelEntity.setItemType(ITEM_MY_CHANNEL_LABEL);
        return channelEntity;
    }

    public static ChannelEntity instanceOfUnSubscribedChannelLabelItem() {
        ChannelEntity channelEntity = new ChannelEntity();
        channelEntity.setItemType(ITEM_UNSUBSCRIBED_CHANNEL_LABEL);
        return channelEntity;
    }

    /**
     * A null or other-typed argument fails instanceof and gives false. Only channel_id and type
     * count, so two entities with id 12 and type 3 are equal even when their names or itemType
     * differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChannelEntity)) return false;
        ChannelEntity entity = (ChannelEntity) obj;
        return this.getChannel_id() == entity.getChannel_id() && getType() == entity.getType();
    }

    public String getAction_url() {
        return action_url;
    }

    public int getAttribute() {
        return attribute;
    }

    public String getChannel() {
        return channel;
    }

    public long getChannel_id() {
        return channel_id;
    }

    /**
     * Returns 0 when city_list was never set, for example when the JSON had no city_list key.
     */
    public int getCityCount() {
        return city_list == null ? 0 : city_list.size();
    }

    public List<ChannelEntity> getCity_list() {
        return city_list;
    }

    public String getGroupChannelName() {
        return groupChannelName;
    }

    public String getIconNormal() {
        return icon_normal;
    }

    public String getIconSelected() {
        return icon_selected;
    }

    public boolean getIs_subscribed() {
        return is_subscribed;
    }

    public int getItemType() {
        return itemType;
    }

    public int getLabel() {
        return label;
    }

    public int getList_style() {
        return list_style;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public boolean isAuto_position() {
        return auto_position;
    }

    public boolean isCanEmpty() {
        return canEmpty;
    }

    public boolean isChannge_expand() {
        return channge_expand;
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean isFirstRefreshFromServer() {
        return isFirstRefreshFromServer;
    }

    public boolean isLocal_flag() {
        return local_flag;
    }

    public boolean isRefreshFromServer() {
        return isRefreshFromServer;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    /**
     * 设置自动排布
     *
     * @param v 是否自动排布
     */
    public void setAuto_position(boolean v) {
        auto_position = v;
    }

    public void setCanEmpty(boolean canEmpty) {
        this.canEmpty = canEmpty;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }

    /**
     * Kept apart from expand; setting one does not change the other.
     */
    public void setChannge_expand(boolean channge_expand) {
        this.channge_expand = channge_expand;
    }

    public void setCity_list(List<ChannelEntity> city_list) {
        this.city_list = city_list;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setFirstRefreshFromServer(boolean firstRefreshFromServer) {
        isFirstRefreshFromServer = firstRefreshFromServer;
    }

    public void setGroupChannelName(String groupChannelName) {
        this.groupChannelName = groupChannelName;
    }

    public void setIconNormal(String icon_normal) {
        this.icon_normal = icon_normal;
    }

    public void setIconSelected(String icon_selected) {
        this.icon_selected = icon_selected;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    /**
     * Chooses which ITEM_* kind the row is; the default 0 has the same value as
     * ITEM_CHANNEL_SUBSCRIBED.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setList_style(int list_style) {
        this.list_style = list_style;
    }

    public void setLocal_flag(boolean local_flag) {
        this.local_flag = local_flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRefreshFromServer(boolean refreshFromServer) {
        this.isRefreshFromServer = refreshFromServer;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setType(int type) {
        this.type = type;
    }



}
