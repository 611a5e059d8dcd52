/*
 * Holds one pushed message as parsed from server data: type, counts, dates, text, a target id and
 * link, read and flag values, and an optional video. The text and routing fields have only
 * getters, so they are filled from outside. id, the dates, type, count, external_url and
 * video_detail can also be set. No field is derived from another.
 */
package cn.pelnevik.www.covermedia.data.entity;

public class MessageEntity {
    private int push_type;
    private int total_count;
    private long id;
    private long push_date;
    private long push_time;
    private String content;
    private long detail_id;
    private String title;
    private int url_to;
    private int un_read;
    private int flag;
    private String external_url;

    private VideoEntity video_detail;

    public String getExternal_url() {
        return external_url;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPush_date() {
        return push_date;
    }

    public void setPush_date(long push_date) {
        this.push_date = push_date;
    }

    public long getPush_time() {
        return push_time;
    }

    public void setPush_time(long push_time) {
        this.push_time = push_time;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getContent() {
        return content;
    }

    public long getDetail_id() {
        return detail_id;
    }

    public String getTitle() {
        return title;
    }

    public int getUrl_to() {
        return url_to;
    }

    /**
     * Reads the un_read field under a camel-case name.
     */
    public int getUnRead() {
        return un_read;
    }

    public int getFlag(){
        return flag;
    }

    public VideoEntity getVideo_detail() {
        return video_detail;
    }

    public void setVideo_detail(VideoEntity video_detail) {
        this.video_detail = video_detail;
    }

    /**
     * Prints content, detail_id, title, url_to, un_read and flag in that order as comma-separated
     * name:value pairs. id, push_type, total_count, the dates, external_url and video_detail are
     * left out, and a null text field prints as null.
     */
    @Override
    public String toString(){
        return "content:" + content +"," +
                "detail_id:" + detail_id +"," +
                "title:" + title +"," +
                "url_to:" + url_to +"," +
                "un_read:" + un_read +"," +
                "flag:" + flag;
    }
}
