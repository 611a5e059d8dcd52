/*
 * Bundles the extra details of one audio item: share text, title and link, date, size, subject
 * name and id, image link, a type code and a time value. It is either created empty or filled all
 * at once by the ten-argument constructor, and after that its fields cannot change, since the
 * class has no setter.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class MusicExtraEntity implements Serializable {
    private String audioSize;
    private String audioShareContent;
    private String audioShareTitle;
    private String audioShareUrl;
    private String audioDate;
    private String audioSubjectName;
    private long audioSubjectId;
    private String audioImageUrl;
    private int type;
    private long audioTime;

    public MusicExtraEntity() {
    }

    /**
     * Arguments run in a different order from the field declarations, starting with the share URL;
     * most are Strings, so swapping two of them still compiles and silently stores values in the
     * wrong fields.
     */
    public MusicExtraEntity(String audioShareUrl, String audioShareTitle, String audioShareContent, String audioDate, String audioSize, String audioSubjectName, long audioSubjectId, String audioImageUrl, long audioTime, int type) {
        this.audioShareUrl = audioShareUrl;
        this.audioShareTitle = audioShareTitle;
        this.audioShareContent = audioShareContent;
        this.audioDate = audioDate;
        this.audioSize = audioSize;
        this.audioSubjectName = audioSubjectName;
        this.audioSubjectId = audioSubjectId;
        this.audioImageUrl = audioImageUrl;
        this.audioTime = audioTime;
        this.type = type;
    }


    public String getAudioSize() {
        return audioSize;
    }

    public String getAudioShareContent() {
        return audioShareContent;
    }

    public String getAudioShareTitle() {
        return audioShareTitle;
    }

    public String getAudioShareUrl() {
        return audioShareUrl;
    }

    public String getAudioDate() {
        return audioDate;
    }

    public String getAudioSubjectName() {
        return audioSubjectName;
    }

    public long getAudioSubjectId() {
        return audioSubjectId;
    }

    public String getAudioImageUrl() {
        return audioImageUrl;
    }

    public int getType() {
        return type;
    }
}
