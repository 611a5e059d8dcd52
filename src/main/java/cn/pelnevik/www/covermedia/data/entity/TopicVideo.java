/*
 * Video variant of a topic media item that carries its own video link, cover image link, duration
 * and size. It decides readiness from the two links: each link counts as present when it is
 * neither null nor empty, and the item is ready only when both are.
 */
package cn.pelnevik.www.covermedia.data.entity;

import android.text.TextUtils;

import cn.pelnevik.business.common.mediapick.data.TopicImage;

public class TopicVideo extends TopicImage {

    private String video_url;
    private String img_url;
    private long video_duration;
    private long video_size;

    @Override
    public String getVideo_url() {
        return video_url;
    }

    @Override
    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public String getImg_url() {
        return img_url;
    }

    @Override
    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    @Override
    public long getVideo_duration() {
        return video_duration;
    }

    @Override
    public void setVideo_duration(long video_duration) {
        this.video_duration = video_duration;
    }

    @Override
    public long getVideo_size() {
        return video_size;
    }

    @Override
    public void setVideo_size(long video_size) {
        this.video_size = video_size;
    }

    /**
     * True once a cover image link is set; a null link and a zero-length link both count as
     * missing.
     */
    @Override
    public boolean isImageReady() {
        return !TextUtils.isEmpty(img_url);
    }

    @Override
    public boolean isVideoReady() {
        return !TextUtils.isEmpty(video_url);
    }

    @Override
    public boolean isReady() {
        return isVideoReady() && isImageReady();
    }
}
