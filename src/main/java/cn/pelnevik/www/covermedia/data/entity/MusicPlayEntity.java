/*
 * Mutable record of one playable audio item: news id, duration, title, artist, source, image,
 * album, media id, play and favourite counts, dates, subject type and id, and a playback progress
 * value. It has only the implicit default constructor, so every field starts at zero or null and
 * is filled one setter at a time; a reader sees whatever setters have run so far.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class MusicPlayEntity implements Serializable {
    private long newsId;
    /**
     * duration is an int whereas progress is a long; compare them by widening duration, not by
     * casting progress down, or large progress values are truncated.
     */
    private int duration;
    private String title;
    private String artist;
    private String source;
    private String image;
    private long audioDate;
    private int playCount;
    private int favoriteCount;
    private long createAt;
    private int subjectType;
    private long subjectId;
    private String mediaId;
    private String album;
    /**
     * Starts at 0 and keeps that value until setProgress is called.
     */
    private long progress;


    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAudioDate(long audioDate) {
        this.audioDate = audioDate;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getArtist() {
        return artist;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public String getSource() {
        return source;
    }

    public String getAlbum() {
        return album;
    }
}
