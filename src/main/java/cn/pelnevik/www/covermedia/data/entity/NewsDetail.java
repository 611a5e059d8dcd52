/*
 * Holds the full detail of one news item as public fields on top of VideoItem. Three nested
 * public-field holders carry the owning channel, a medical block and timeline entries. Equality
 * depends only on news_id, and hasSubchlUnderTitle derives a yes-or-no answer from flag and
 * img_top.
 */
package cn.pelnevik.www.covermedia.data.entity;

import android.text.TextUtils;

import java.util.List;

public class NewsDetail extends VideoItem {
    public static class ChannelInfo {
        public long channelId;
        public String channelName;
        public int channelType;
        public long pgcId;
    }

    public static class Medical {
        public String img_url;
        public NewsListItemEntity third_config;
        public String url;
    }

    public static class TimeLine {
        public String brief;
        public String news_id;
        public long time;
        public String title;
    }

    public long news_id;
    public String news_title;
    public int kind;
    public long happen_time;
    public String img_url;
    public String img_video;
    public String imgs_url;
    public String source;
    public String content;
    public String keywords;
    public String share_url;
    public String share_img;
    public String brief;
    public String author;
    public boolean is_show_ad;
    public String img_top;
    public int flag;
    public List<String> urls;
    public List<TimeLine> timeline;
    public String share_title;
    public int video_time;
    public String external_url;
    public String live_url;
    /**
     * A boxed Long, so unlike the primitive ids it can be null. getLive_id and setLive_id pass it
     * through unchanged.
     */
    public Long live_id;
    public String websocket_url;
    public List<ChannelEntity> related_channel;
    public long date_update;
    public long open_date;
    public boolean can_comment;
    public List<ChannelEntity> second_channels;
    public List<CardEntity> sections;
    public List<LiveBackPoint> aspect_list;
    public ChannelInfo owner;
    public boolean screen_shot_switch;
    public Medical medical;

    public Long getLive_id() {
        return this.live_id;
    }

    public void setLive_id(Long liveId) {
        this.live_id = liveId;
    }

    /**
     * True when flag is 17, 4, 12, 11, 10 or 14, or when TextUtils.isEmpty says img_top is neither
     * null nor empty. For example, flag 17 with a null img_top gives true, and flag 5 with an
     * empty img_top gives false.
     */
    public boolean hasSubchlUnderTitle() {
        return this.flag == 17 || this.flag == 4 || this.flag == 12 || this.flag == 11 || this.flag == 10 || this.flag == 14 || !TextUtils.isEmpty(this.img_top);
    }

    /**
     * Two objects are equal when both are NewsDetail instances with the same news_id. Every other
     * field is ignored, including kind and the content.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof NewsDetail && ((NewsDetail) object).news_id == this.news_id;
    }
}
