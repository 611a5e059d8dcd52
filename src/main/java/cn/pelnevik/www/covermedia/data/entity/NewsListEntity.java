/*
 * Holds one page of a news list: the main list plus side lists such as banners, adverts, columns,
 * hot lists and recommendations. It also carries id markers, tracking strings, weather data and
 * push messages. Apart from getHot_spot and getRecommends, every accessor reads or writes its
 * field with no checks, so lists that were never set come back as null.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.util.ArrayList;
import java.util.List;

public class NewsListEntity {
    private List<NewsListItemEntity> advert;
    private List<NewsListItemEntity> banner;
    private List<NewsListItemEntity> columns;
    private String desc;
    private List<String> feedIDs;
    private List<NewsListItemEntity> floatballs;
    private List<NewsListItemEntity> fullcolumns;
    private List<NewsListItemEntity> governor_list;
    private List<NewsListItemEntity> hot_list;
    private List<NewsListItemEntity> hot_spot;
    private String imgurl;
    private String impressionID;
    private String lastUpdateTime;
    /**
     * There are three separate id markers: last_ad_id, last_id and last_news_id. Each stays 0
     * until its own setter is called, and none is derived from the lists.
     */
    private long last_ad_id;
    private long last_id;
    private long last_news_id;
    private List<NewsListItemEntity> list;
    /**
     * Primitive values such as live_total, temperature and topHotLocation default to 0, so a real
     * 0 cannot be told apart from a value that was never set.
     */
    private int live_total;
    private String name;
    /**
     * Despite its name, push_count holds a list of MessageEntity, the same element type as
     * push_list.
     */
    private List<MessageEntity> push_count;
    private List<MessageEntity> push_list;
    private List<String> recTags;
    private List<NewsListItemEntity> recommends;
    private String sessionID;
    private int temperature;
    private List<TopHotItemEntity> topHotList;
    private int topHotLocation;
    private String wether_url;

    /**
     * When hot_spot is null, creates and stores an empty list on the first call. Later calls
     * return that same list, so items a caller adds to it stay in this entity.
     */
    public List<NewsListItemEntity> getHot_spot() {
        if (this.hot_spot == null) {
            this.hot_spot = new ArrayList<>();
        }
        return this.hot_spot;
    }

    public void setHot_spot(List<NewsListItemEntity> hotSpot) {
        this.hot_spot = hotSpot;
    }

    public void setLive_total(int liveTotal) {
        this.live_total = liveTotal;
    }

    public int getLive_total() {
        return this.live_total;
    }

    public int getTemperature() {
        return this.temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public String getWether_url() {
        return this.wether_url;
    }

    public void setWether_url(String wetherUrl) {
        this.wether_url = wetherUrl;
    }

    public void setGovernor_list(List<NewsListItemEntity> govList) {
        this.governor_list = govList;
    }

    /**
     * Returns null when unset; unlike getHot_spot, this getter has no fallback.
     */
    public List<NewsListItemEntity> getHot_list() {
        return this.hot_list;
    }

    public void setHot_list(List<NewsListItemEntity> hotList) {
        this.hot_list = hotList;
    }

    public List<NewsListItemEntity> getGovernor_list() {
        return this.governor_list;
    }

    /**
     * The main item list. It is null if setList was never called, so callers must check before
     * iterating.
     */
    public List<NewsListItemEntity> getList() {
        return this.list;
    }

    public void setList(List<NewsListItemEntity> list) {
        this.list = list;
    }

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getLast_ad_id() {
        return this.last_ad_id;
    }

    public void setLast_ad_id(long lastAdId) {
        this.last_ad_id = lastAdId;
    }

    public List<NewsListItemEntity> getAdvert() {
        return this.advert;
    }

    public void setAdvert(List<NewsListItemEntity> advertList) {
        this.advert = advertList;
    }

    public List<String> getRecTags() {
        return this.recTags;
    }

    public void setRecTags(List<String> recTags) {
        this.recTags = recTags;
    }

    /**
     * When recommends is null, returns a new empty list without storing it. Items added to that
     * result are lost, and each such call returns a different list. Once setRecommends stores a
     * non-null list, that same list is returned every time.
     */
    public List<NewsListItemEntity> getRecommends() {
        if (this.recommends == null) {
            return new ArrayList<>();
        }
        return this.recommends;
    }

    public void setRecommends(List<NewsListItemEntity> recommends) {
        this.recommends = recommends;
    }

    public List<String> getFeedIDs() {
        return this.feedIDs;
    }

    public void setFeedIDs(List<String> feedIDs) {
        this.feedIDs = feedIDs;
    }

    public String getSessionID() {
        return this.sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getImpressionID() {
        return this.impressionID;
    }

    public void setImpressionID(String impressionID) {
        this.impressionID = impressionID;
    }

    public List<NewsListItemEntity> getFullcolumns() {
        return this.fullcolumns;
    }

    public void setFullcolumns(List<NewsListItemEntity> fullcolumns) {
        this.fullcolumns = fullcolumns;
    }

    public List<NewsListItemEntity> getFloatballs() {
        return this.floatballs;
    }

    public void setFloatballs(List<NewsListItemEntity> floatballs) {
        this.floatballs = floatballs;
    }

    public List<NewsListItemEntity> getColumns() {
        return this.columns;
    }

    public void setColumns(List<NewsListItemEntity> columns) {
        this.columns = columns;
    }

    public long getLast_id() {
        return this.last_id;
    }

    public void setLast_id(long lastId) {
        this.last_id = lastId;
    }

    public List<NewsListItemEntity> getBanner() {
        return this.banner;
    }

    public void setBanner(List<NewsListItemEntity> banner) {
        this.banner = banner;
    }

    public long getLast_news_id() {
        return this.last_news_id;
    }

    public void setLast_news_id(long lastNewsId) {
        this.last_news_id = lastNewsId;
    }

    public int getTopHotLocation() {
        return this.topHotLocation;
    }

    public void setTopHotLocation(int topHotLocation) {
        this.topHotLocation = topHotLocation;
    }

    public List<TopHotItemEntity> getTopHotList() {
        return this.topHotList;
    }

    public void setTopHotList(List<TopHotItemEntity> topHotList) {
        this.topHotList = topHotList;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return this.imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public List<MessageEntity> getPush_list() {
        return this.push_list;
    }

    public void setPush_list(List<MessageEntity> pushList) {
        this.push_list = pushList;
    }

    public List<MessageEntity> getPush_count() {
        return this.push_count;
    }

    public void setPush_count(List<MessageEntity> pushCount) {
        this.push_count = pushCount;
    }
}
