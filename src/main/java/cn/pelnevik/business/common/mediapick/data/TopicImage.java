/*
 * Describes one media element: image and picture urls, a width and height, a GIF flag compared
 * against NOT_GIF and IS_GIF, a mediaType code, video url, size and duration, and an index number.
 * The is-methods read mediaType as 1 image, 2 audio and 3 video. The ready checks look only at
 * whether the image and video urls are non-empty.
 */
package cn.pelnevik.business.common.mediapick.data;

import android.text.TextUtils;

import java.io.Serializable;

public class TopicImage implements Serializable {

    public static final int NOT_GIF = 0;
    public static final int IS_GIF = 1;

    private String img_url;
    private String pic_url;
    private float width;
    private float height;
    private int is_gif;
    /**
     * These codes differ from MediaInfoEntity's MEDIA_TYPE_ constants, where 2 means video and 3
     * means add-image, so the two must not be compared directly.
     */
    private int mediaType;//1 图片  2 音频 3 视频

    private String video_url;
    private long video_size;
    private  long video_duration;
    private int index_no;

    public int getIndex_no() {
        return index_no;
    }

    public void setIndex_no(int index_no) {
        this.index_no = index_no;
    }

    public long getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(long video_duration) {
        this.video_duration = video_duration;
    }

    public long getVideo_size() {
        return video_size;
    }

    public void setVideo_size(long video_size) {
        this.video_size = video_size;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Any code other than 1, 2 or 3 makes all three checks return false.
     */
    public boolean isVideo(){
        return mediaType==3;
    }
    public boolean isImage(){
        return mediaType==1;
    }
    public boolean isAudio(){
        return mediaType==2;
    }


    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getIs_gif() {
        return is_gif;
    }

    public void setIs_gif(int is_gif) {
        this.is_gif = is_gif;
    }

    /**
     * Requires both urls: an item with img_url set and video_url null or empty is not ready.
     */
    public boolean isReady(){
        return isVideoReady() && isImageReady();
    }
    public boolean isVideoReady(){
        // TextUtils.isEmpty treats null and "" alike, so either value counts as not ready.
        return !TextUtils.isEmpty(video_url);
    }

    public boolean isImageReady(){
        return !TextUtils.isEmpty(img_url);
    }


}
