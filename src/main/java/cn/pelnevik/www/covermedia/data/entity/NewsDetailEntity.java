/*
 * Wraps NewsDetail as one typed row of a detail page. kind holds one of the DETAIL_TYPE codes, and
 * each constructor fills only the payload that row needs: a comment, related news item, ad,
 * dynamic info, medical block, channel or header title. The NewsDetail constructor carries the
 * article fields over, so the same article data can appear under a different kind.
 */
package cn.pelnevik.www.covermedia.data.entity;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;

public class NewsDetailEntity extends NewsDetail {
    /**
     * Row type codes stored in the inherited kind field. The 22 values cover 1000 through 1021
     * with no gaps and no repeats.
     */
    public static final int DETAIL_TYPE_AD = 1011;
    public static final int DETAIL_TYPE_BANNER_IMAGE = 1016;
    public static final int DETAIL_TYPE_CHANNEL = 1020;
    public static final int DETAIL_TYPE_COMMENT = 1007;
    public static final int DETAIL_TYPE_COMMENT_TITLE = 1006;
    public static final int DETAIL_TYPE_CONTENT = 1002;
    public static final int DETAIL_TYPE_DYNAMIC_INFO = 1003;
    public static final int DETAIL_TYPE_IMAGE = 1009;
    public static final int DETAIL_TYPE_MORE_COMMENT = 1014;
    public static final int DETAIL_TYPE_NONE_COMMENT = 1013;
    public static final int DETAIL_TYPE_QM_RELATIVE_NEWS = 1017;
    public static final int DETAIL_TYPE_QM_TITLE = 1018;
    public static final int DETAIL_TYPE_REPORTER_INFO = 1021;
    public static final int DETAIL_TYPE_RELATIVE_NEWS = 1005;
    public static final int DETAIL_TYPE_RELATIVE_NEWS_TITLE = 1004;
    public static final int DETAIL_TYPE_RIGISTRATION = 1012;
    public static final int DETAIL_TYPE_SECOND_COMMENT = 1015;
    public static final int DETAIL_TYPE_SUBJECT = 1019;
    public static final int DETAIL_TYPE_SUBSCRIBED_VIEW = 1001;
    public static final int DETAIL_TYPE_SUB_CHL = 1010;
    public static final int DETAIL_TYPE_TITLE = 1000;
    public static final int DETAIL_TYPE_VIDEO = 1008;
    public NewAdEntity adInfo;
    public Comment comment = null;
    public DynamicInfo dynamicInfo;
    /**
     * Drawable resource id for a section header. It stays 0 unless the (kind, name) constructor
     * picks an icon.
     */
    public int icon_res_id;
    public NewsListItemEntity relatedNews = null;
    /**
     * Header text set by the (kind, name) constructor. It is separate from the inherited
     * news_title.
     */
    public String title;

    public NewsDetailEntity(int kind) {
        this.kind = kind;
    }

    public NewsDetailEntity(int kind, NewsListItemEntity relatedNews) {
        this.kind = kind;
        this.relatedNews = relatedNews;
    }

    /**
     * Picks the header icon by kind. Kind 1004 (DETAIL_TYPE_RELATIVE_NEWS_TITLE) gets
     * detail_recommend_news, kind 1006 (DETAIL_TYPE_COMMENT_TITLE) gets comment_logo, and any
     * other kind leaves icon_res_id at 0. For example, kind 1006 with a name yields a row titled
     * by that name with the comment_logo icon.
     */
    public NewsDetailEntity(int kind, String name) {
        this.kind = kind;
        this.title = name;
        if (kind != 1004) {
            if (kind == 1006) {
                this.icon_res_id = R.mipmap.comment_logo;
            }
        } else {
            this.icon_res_id = R.mipmap.detail_recommend_news;
        }
    }

    public NewsDetailEntity(int kind, Comment head) {
        this.kind = kind;
        this.comment = head;
    }

    public NewsDetailEntity(int kind, DynamicInfo refreshDynamicEntity) {
        this.kind = kind;
        this.dynamicInfo = refreshDynamicEntity;
    }

    public NewsDetailEntity(int kind, NewAdEntity adEntity) {
        this.kind = kind;
        this.adInfo = adEntity;
    }

    public NewsDetailEntity(int kind, NewsDetail.Medical medical) {
        this.kind = kind;
        this.medical = medical;
    }

    /**
     * second_channels is null on a fresh instance, so this always builds a new list holding only
     * channelEntity.
     */
    public NewsDetailEntity(int kind, ChannelEntity channelEntity) {
        this.kind = kind;
        if (this.second_channels == null) {
            this.second_channels = new ArrayList<>();
        }
        this.second_channels.add(channelEntity);
    }

    /**
     * Assigns the article fields directly, so list fields such as urls, timeline, sections and
     * second_channels are the same list objects as in other, and changes through one show in the
     * other. kind comes from the argument, never from other.
     */
    public NewsDetailEntity(int kind, NewsDetail other) {
        this.news_id = other.news_id;
        this.news_title = other.news_title;
        this.happen_time = other.happen_time;
        this.img_url = other.img_url;
        this.imgs_url = other.imgs_url;
        this.img_video = other.img_video;
        this.source = other.source;
        this.content = other.content;
        this.keywords = other.keywords;
        this.share_url = other.share_url;
        this.share_img = other.share_img;
        this.brief = other.brief;
        this.author = other.author;
        this.kind = kind;
        this.img_top = other.img_top;
        this.urls = other.urls;
        this.share_title = other.share_title;
        this.timeline = other.timeline;
        this.video_time = other.video_time;
        this.is_show_ad = other.is_show_ad;
        this.external_url = other.external_url;
        this.live_url = other.live_url;
        this.live_id = other.live_id;
        this.related_channel = other.related_channel;
        this.date_update = other.date_update;
        this.open_date = other.open_date;
        this.websocket_url = other.websocket_url;
        this.can_comment = other.can_comment;
        this.flag = other.flag;
        this.second_channels = other.second_channels;
        this.sections = other.sections;
        this.aspect_list = other.aspect_list;
        this.medical = other.medical;
        this.owner = other.owner;
        this.kind = kind;
    }
}
