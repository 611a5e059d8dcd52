/*
 * Serializable item for audio lists that can stand for a single track, for a subject with its
 * description and images, or for a container. In a container, the list, banner and audio_list
 * fields hold nested items of the same type. Besides the server fields it carries play and
 * favorite counts, a creation time, a sort-order flag and a playing flag. All members are plain
 * getters and setters except the constructor defaults and the last_audio_id accessors, whose names
 * differ from the field.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class AudioListItemEntity implements Serializable {

    /**
     * Fixed type codes for banner and subject entries. This class never reads them itself; they
     * are values for callers to compare against.
     */
    public static final int ITEM_TYPE_BANNER = 10000;
    public static final int ITEM_TYPE_SUBJECT = 10001;
    private int kind;
    private String subject_name;
    private long subject_id;
    private String subject_desc;
    private String img_url;
    private String big_img;
    private int subject_type;

    /**
     * These nested lists make the type recursive, since each element may hold further lists of its
     * own. Any of them is null until it is set.
     */
    private List<AudioListItemEntity> list;
    private long audio_id;
    private String title;
    private long audio_time;
    private String audio_url;
    private long audio_size;
    private String source;
    private String trackTitle;

    /**
     * last_audio_id can only be reached through getLast_news_id and setLast_news_id.
     */
    private long happen_time;
    private long last_audio_id;

    private boolean isXmRes;
    /**
     * The counts and createAt start at 0, so an item whose values were never set reports zero
     * instead of failing.
     */
    private int playCount = 0;        //播放量
    private int favoriteCount = 0;    //收藏数

    private long createAt = 0;  //创建时间
    /**
     * The sort-order and playing flags get their starting values in the constructor, not here.
     */
    private boolean isAudioAsc;
    private boolean isAudioPlay;    //音频是否正在播放
    private int ownType;


    private List<AudioListItemEntity> banner;

    private List<AudioListItemEntity> audio_list;

    /**
     * Starts in ascending order and not playing; every other field keeps the Java default of 0,
     * false or null.
     */
    public AudioListItemEntity() {
        isAudioAsc = true;
        isAudioPlay = false;
    }

    public long getAudio_id() {
        return audio_id;
    }

    public List<AudioListItemEntity> getAudio_list() {
        return audio_list;
    }

    public long getAudio_size() {
        return audio_size;
    }

    public long getAudio_time() {
        return audio_time;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public List<AudioListItemEntity> getBanner() {
        return banner;
    }

    public String getBig_img() {
        return big_img;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public long getHappen_time() {
        return happen_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getKind() {
        return kind;
    }

    /**
     * Returns last_audio_id even though the getter's name uses "news".
     */
    public long getLast_news_id() {
        return last_audio_id;
    }

    public List<AudioListItemEntity> getList() {
        return list;
    }

    public int getOwnType() {
        return ownType;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getSource() {
        return source;
    }

    public String getSubject_desc() {
        return subject_desc;
    }

    public long getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getSubject_type() {
        return subject_type;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public boolean isAudioAsc() {
        return isAudioAsc;
    }

    public boolean isAudioPlay() {
        return isAudioPlay;
    }

    public boolean isXmRes() {
        return isXmRes;
    }

    /**
     * 升降序
     *
     * @param audioAsc 是否升序
     */
    public void setAudioAsc(boolean audioAsc) {
        // true means ascending and false descending; this only records the choice, and nothing
        // here reorders list or audio_list.
        isAudioAsc = audioAsc;
    }

    /**
     * Only stores the flag; nothing here clears it on other items, so several items can be marked
     * as playing at the same time.
     */
    public void setAudioPlay(boolean audioPlay) {
        isAudioPlay = audioPlay;
    }

    public void setAudio_id(long audio_id) {
        this.audio_id = audio_id;
    }

    public void setAudio_list(List<AudioListItemEntity> audio_list) {
        this.audio_list = audio_list;
    }

    public void setAudio_size(long audio_size) {
        this.audio_size = audio_size;
    }

    public void setAudio_time(long audio_time) {
        this.audio_time = audio_time;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setBanner(List<AudioListItemEntity> banner) {
        this.banner = banner;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setHappen_time(long happen_time) {
        this.happen_time = happen_time;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    /**
     * Writes last_audio_id, the same field that getLast_news_id reads.
     */
    public void setLast_news_id(long last_news_id) {
        this.last_audio_id = last_news_id;
    }

    public void setList(List<AudioListItemEntity> list) {
        this.list = list;
    }

    public void setOwnType(int ownType) {
        this.ownType = ownType;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubject_desc(String subject_desc) {
        this.subject_desc = subject_desc;
    }

    public void setSubject_id(long subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public void setXmRes(boolean xmRes) {
        isXmRes = xmRes;
    }
}
