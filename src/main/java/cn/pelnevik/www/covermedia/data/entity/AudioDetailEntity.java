/*
 * Holds the details of one audio item. It can be built empty, or from a MusicPlayEntity whose
 * artist string carries extra fields as JSON. The getters expose the data, and getAudio_date turns
 * a stored timestamp into a yyyy/MM/dd string. setShare fills the share fields inherited from
 * DynamicInfo, and isEmpty reports whether there is an audio URL to play.
 */
package cn.pelnevik.www.covermedia.data.entity;

import android.text.TextUtils;

import cn.pelnevik.www.covermedia.util.DateUtils2;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 功能：音频详情
 */

public class AudioDetailEntity extends DynamicInfo {
    private long audio_id;
    private String title;// 标题 title
    private String img_url;// 图片 image
    private String audio_url;// 音频url audio
    private String size;// 大小 audio size
    private int audio_time;// 时长 duration/length
    private String share_content;// 分享文本 share text
    private int kind;// 类型 type
    private String audio_date;// 发布日期
    private long happen_time;// 没有发布日期时使用此时间
    private String subject_name;// 所属专辑
    private long subject_id;// 所属专辑id
    private int subject_type;// 专辑类型

    public AudioDetailEntity() {

    }

    /**
     * Copies the id, title, image and duration from the play entity, then decodes its artist text
     * with Gson into a MusicExtraEntity, so that text must hold those extra fields as JSON.
     * audio_url, kind, happen_time and subject_type keep their defaults, so isEmpty() returns true
     * for an object made here.
     */
    public AudioDetailEntity(MusicPlayEntity entity) {
        this.audio_id = entity.getNewsId();
        this.title = entity.getTitle();
        this.img_url = entity.getImage();
        this.audio_time = entity.getDuration();
        MusicExtraEntity extraEntity = new Gson().fromJson(entity.getArtist(), MusicExtraEntity.class);
        this.size = extraEntity.getAudioSize();
        this.share_content = extraEntity.getAudioShareContent();
        this.share_title = extraEntity.getAudioShareTitle();
        this.share_url = extraEntity.getAudioShareUrl();
        this.audio_date = extraEntity.getAudioDate();
        this.subject_name = extraEntity.getAudioSubjectName();
        this.subject_id = extraEntity.getAudioSubjectId();
        // Runs after the copy from entity.getImage(), so the image URL from the JSON extras is the
        // one kept.
        this.img_url = extraEntity.getAudioImageUrl();
    }

    /**
     * audio_date is read as a number for DateUtils2.toDate, then formatted with a new
     * SimpleDateFormat that uses the default locale and time zone.
     */
    public String getAudio_date() {
        // With no date, happen_time is written into the field as text, so later calls reuse it;
        // for example, happen_time 0 makes audio_date "0".
        if (TextUtils.isEmpty(audio_date)) {
            audio_date = happen_time + "";
        }
        try {
            return DateUtils2.format(DateUtils2.toDate(Long.parseLong(audio_date)), new SimpleDateFormat
                    ("yyyy/MM/dd"));
        } catch (ParseException e) {
            // A ParseException gives an empty string instead of a date.
            e.printStackTrace();
            return "";
        }
    }

    public long getAudio_id() {
        return audio_id;
    }

    public int getAudio_time() {
        return audio_time;
    }

    public String getAudio_url() {
        return audio_url;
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

    public String getShareContent() {
        return share_content;
    }

    public String getShareTitle() {
        return share_title;
    }

    public String getShareUrl() {
        return share_url;
    }

    @Override
    public String getShare_img() {
        return share_img;
    }

    public String getSize() {
        return size;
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

    public boolean isEmpty() {
        return TextUtils.isEmpty(audio_url);
    }

    public void setSubject_id(long subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    public void setShare(String shareTitle, String shareContent, String shareUrl, String shareImg) {
        this.share_title = shareTitle;
        this.share_content = shareContent;
        this.share_url = shareUrl;
        this.share_img = shareImg;
    }
}
