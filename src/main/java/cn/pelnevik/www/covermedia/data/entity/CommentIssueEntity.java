/*
 * Holds one entry of a reply list, as read from the server. It carries kind and flag, the
 * first-level reply with its author, time and deleted flag, and an optional second reply. It also
 * names the item the reply belongs to, which may be news, a topic, a dynamic or an audio, each
 * with its own id, title and deleted flag. Praise state and count, a label kind and video details
 * come with it. Only the praise flag can change after parsing, through setIs_praised.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.business.common.mediapick.data.TopicImage;
import java.io.Serializable;
import java.util.List;

public class CommentIssueEntity implements Serializable {
    private int kind;
    private int flag;
    private boolean first_reply;
    private String first_user_avatr;
    private String first_user_nickname;
    private String first_reply_content;
    private boolean first_reply_deleted;
    private long first_reply_id;
    private long first_reply_time;
    private long first_user_id;
    private String second_reply_content;
    private boolean parent_discuss_deleted;
    private String img_url;
    private String news_title;
    private long news_id;
    private boolean news_deleted;
    private long first_id;
    private long topic_id;
    private String topic_title;
    private long dynamic_id;
    private String dynamic_title;
    private boolean dynamic_deleted;
    /**
     * Unlike img_url, which is one string, topic images come as a list of TopicImage objects.
     */
    private List<TopicImage> topic_img_url;
    private long audio_id;
    private String audio_title;
    private boolean audio_deleted;
    private boolean is_video;
    private VideoEntity video_detail;
    private int label_kind;
    /**
     * Because of the leading underscore, the accessors of this flag are is_praised and
     * setIs_praised rather than names built from the field.
     */
    private boolean _praised;
    private int praise_count;
    private String second_user_nickname;
    private boolean topic_deleted;
    private String dynamic_nickname;


    public int getKind() {
        return kind;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isFirst_reply() {
        return first_reply;
    }

    public String getFirst_user_avatr() {
        return first_user_avatr;
    }

    public String getFirst_user_nickname() {
        return first_user_nickname;
    }

    public String getFirst_reply_content() {
        return first_reply_content;
    }

    public boolean isFirst_reply_deleted() {
        return first_reply_deleted;
    }

    public long getFirst_reply_id() {
        return first_reply_id;
    }

    public long getFirst_reply_time() {
        return first_reply_time;
    }

    public long getFirst_user_id() {
        return first_user_id;
    }

    public String getSecond_reply_content() {
        return second_reply_content;
    }

    public boolean isParent_discuss_deleted() {
        return parent_discuss_deleted;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getNews_title() {
        return news_title;
    }

    public long getNews_id() {
        return news_id;
    }

    public boolean isNews_deleted() {
        return news_deleted;
    }

    public long getFirst_id() {
        return first_id;
    }

    public long getTopic_id() {
        return topic_id;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public long getDynamic_id() {
        return dynamic_id;
    }

    public String getDynamic_title() {
        return dynamic_title;
    }

    public boolean isDynamic_deleted() {
        return dynamic_deleted;
    }

    public List<TopicImage> getTopic_img_url() {
        return topic_img_url;
    }

    public long getAudio_id() {
        return audio_id;
    }

    public String getAudio_title() {
        return audio_title;
    }

    public boolean isAudio_deleted() {
        return audio_deleted;
    }

    /**
     * Named getIs_video rather than isIs_video, unlike most boolean getters here.
     */
    public boolean getIs_video() {
        return is_video;
    }

    public VideoEntity getVideo_detail() {
        return video_detail;
    }

    public int getLabel_kind() {
        return label_kind;
    }

    public boolean is_praised() {
        return _praised;
    }

    /**
     * Changes the flag alone; praise_count keeps its parsed value, so a caller toggling praise
     * must track the count itself.
     */
    public void setIs_praised(boolean praised) {
        this._praised = praised;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public String getSecond_user_nickname() {
        return second_user_nickname;
    }

    public boolean isTopic_deleted() {
        return topic_deleted;
    }

    public String getDynamic_nickname() {
        return dynamic_nickname;
    }
}
