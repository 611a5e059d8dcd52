/*
 * Serializable video record that ties a video to news, user dynamics, topics, ads or share data,
 * using flag to decide which id a constructor fills and which type and source category the getters
 * report. The id-plus-flag constructors route the id into news_id, dynamic_id or video_id. getType
 * then maps flag lazily to a VIDEO_TYPE value, while equals and getParentType choose between
 * dynamic_id and news_id. Share data is kept in the nested ShareInfo and turned into a
 * SocialShareEntity on request.
 */
package cn.pelnevik.www.covermedia.data.entity;

import android.os.Parcel;

import cn.pelnevik.lib.third.data.SocialShareEntity;

import java.io.Serializable;

public class VideoEntity implements Serializable {

    // 视频类型，根据flag得到type

    /** 没有关联任何内容*/
    public static final int VIDEO_TYPE_NONE = 0;
    /** 封面号内容 关联 新闻 */
    public static final int VIDEO_TYPE_NEWS_OF_COVER = 1;
    /** 用户动态 */
    public static final int VIDEO_TYPE_ACCOUNT_WITH_USER = 2;
    /** 用户分享新闻/投稿新闻 */
    public static final int VIDEO_TYPE_ACCOUNT_WITH_NEWS = 3;
    /** 广告 */
    public static final int VIDEO_TYPE_AD = 4;

    /**
     * These flag values drive the constructors' id routing, intType, getSourceType and isAd; isAd
     * tests the literal 5, which equals VIDEO_FLAG_AD.
     */
    public static final int VIDEO_FLAG_USER = 0;
    public static final int VIDEO_FLAG_COVER = 1;
    public static final int VIDEO_FLAG_SUBJECT = 2;
    public static final int VIDEO_FLAG_NEWS = 3;
    public static final int VIDEO_FLAG_UGC_NEWS = 4;
    public static final int VIDEO_FLAG_AD = 5;

    private long video_id;  //视频id
    private long praise_count;  //赞的个数
    private long reply_count;  //回复个数
    private boolean is_collect; //是否已经收藏
    private boolean is_praise; //是否已经点赞
    private String video_url;  //视频地址
    private String extra_data; //额外参数
    private int follow_status; //关注状态
    private int video_time;  //视频时长
    private boolean can_ope; //营销号运营权限
    /**
     * can_comment defaults to true and has no setter here, so commenting stays allowed unless the
     * value is filled by some means other than these methods.
     */
    private boolean can_comment = true; //是否能评论
    private String avatar; //头像
    private String nickname; //用户昵称
    private String brief; //简介
    private String title; //视频标题
    private String label; //标签
    private long account_id; //账号id
    // 分享信息
    private ShareInfo share;
    private String img_url; //图片
    private long news_id;
    private long dynamic_id;
    // 窗口分类
    private int label_kind;
    /**
     * flag keeps -1 when the single-id constructor is used, so getSourceType then returns -1 and
     * getType resolves to VIDEO_TYPE_NONE.
     */
    private int flag = -1;
    // 视频来源
    private int source_id;
    // 视频所属专题名称
    private String source_name;
    // 广告视频link描述
    private String link_desc;
    // 详情链接
    private String detail_link;
    // 是否有详情链接
    private int has_detail_link;

    private int type;
    // 专题ID
    private long topic_id;
    // 专题标题
    private String topic_title;
    private boolean screen_shot_switch; // 是否支持截屏 true 支持  false  不支持

    public VideoEntity(long video_id) {
        this.video_id = video_id;
    }

    /**
     * Routes id by flag: VIDEO_FLAG_UGC_NEWS or 42 fills news_id, 104 fills dynamic_id, and any
     * other flag fills video_id. For example, (9, 4, 77) gives news_id 9, account_id 77 and
     * video_id 0.
     */
    public VideoEntity(long id, int flag, long userId) {
        this.account_id = userId;
        this.flag = flag;
        switch (flag) {
            case VideoEntity.VIDEO_FLAG_UGC_NEWS:
            case 42:
                news_id = id;
                break;
            case 104:
                dynamic_id = id;
                break;
            default:
                video_id = id;
        }
    }

    /**
     * Same id routing as the three-argument constructor, but account_id stays 0, so hasAccountInfo
     * returns false.
     */
    public VideoEntity(long id, int flag) {
        this.flag = flag;
        switch (flag) {
            case VideoEntity.VIDEO_FLAG_UGC_NEWS:
            case 42:
                news_id = id;
                break;
            case 104:
                dynamic_id = id;
                break;
            default:
                video_id = id;
        }
    }

    /**
     * Maps flag to a VIDEO_TYPE constant: cover and subject give ACCOUNT_WITH_NEWS, news and UGC
     * news give NEWS_OF_COVER, user gives ACCOUNT_WITH_USER, ad gives AD, anything else gives
     * NONE. For example, flag 2 sets type 3.
     */
    private void intType(int flag) {
        switch (flag) {
            case VIDEO_FLAG_COVER:
            case VIDEO_FLAG_SUBJECT:
                type = VIDEO_TYPE_ACCOUNT_WITH_NEWS;
                break;
            case VIDEO_FLAG_NEWS:
                type = VIDEO_TYPE_NEWS_OF_COVER;
                break;
            case VIDEO_FLAG_UGC_NEWS:
                type = VIDEO_TYPE_NEWS_OF_COVER;
                break;
            case VIDEO_FLAG_USER:
                type = VIDEO_TYPE_ACCOUNT_WITH_USER;
                break;
            case VIDEO_FLAG_AD:
                type = VIDEO_TYPE_AD;
                break;
            default:
                type = VIDEO_TYPE_NONE;
        }

    }

    /**
     * The parent type is taken from this object and applied to both sides: if this entity has a
     * positive dynamic_id the two dynamic_ids are compared, otherwise the two news_ids. For
     * example, entities built with flag 0 and ids 5 and 6 both have news_id 0, so equals returns
     * true.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof VideoEntity) {
            VideoEntity other = (VideoEntity) obj;
            return getId(getParentType()) == other.getId(getParentType());
        }
        return false;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public long getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(long praise_count) {
        this.praise_count = praise_count;
    }

    public String getAvatar() {
        return avatar;
    }


    public String getLabel() {
        return label;
    }

    public long getAccount_id() {
        return account_id;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Substitutes an empty string for a null brief on each call, without storing it.
     */
    public String getBrief() {
        return brief == null ? "" : brief;
    }

    public int getVideo_time() {
        return video_time;
    }

    public void setVideo_time(int video_time) {
        this.video_time = video_time;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike getBrief, a null extra_data is replaced and stored, so after the first call the field
     * itself is no longer null.
     */
    public String getExtra_data() {
        if (extra_data == null) {
            extra_data = "";
        }
        return extra_data;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public int getLabel_kind() {
        return label_kind;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public long getVideo_id() {
        return video_id;
    }

    public long getReply_count() {
        return reply_count;
    }

    public void setReply_count(long reply_count) {
        this.reply_count = reply_count;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Returns 1 when dynamic_id is positive, else 0; getId treats 0 as news and any other value as
     * dynamic.
     */
    public int getParentType() {
        return getDynamic_id() > 0 ? 1 : 0;
    }

    public long getId(int mParentType) {
        return mParentType == 0 ? getNews_id() : getDynamic_id();
    }

    /**
     * Returns null when there is no share data. Otherwise it copies the four share strings, uses
     * the video title as the poster title, and copies the poster and mini-program fields. news_id
     * becomes the first positive of news_id and dynamic_id, falling back to video_id: news_id 0,
     * dynamic_id 7 and video_id 3 give 7.
     */
    public SocialShareEntity getSocialShareEntity() {
        if (share == null) {
            return null;
        } else {
            SocialShareEntity mSocial = new SocialShareEntity(share.share_url, share.share_img, share.share_title
                    , share.share_brief);
            mSocial.mTitlePoster = title;
            mSocial.mPicUrlPoster = share.poster_share_img;
            if (share != null) {
                mSocial.mMiniProgramId = share.share_minipro_id;
                mSocial.mMiniProgramPath = share.share_minipro_path;
                mSocial.mPicUrlMiniProgram = share.share_minipro_img;
                mSocial.mMiniProgramType = share.share_minipro_type;
            }
            mSocial.news_id = news_id > 0 ? news_id : (dynamic_id > 0 ? dynamic_id : video_id);
            return mSocial;
        }
    }

    public long getNews_id() {
        return news_id;
    }

    public long getDynamic_id() {
        return dynamic_id;
    }

    /**
     * Cover, subject and user flags give 0, news gives 1 and UGC news gives 2; ad and the unset
     * flag -1 both give -1.
     */
    public int getSourceType() {
        switch (flag) {
            case VIDEO_FLAG_COVER:
            case VIDEO_FLAG_SUBJECT:
            case VIDEO_FLAG_USER:
                return 0; // 视频
            case VIDEO_FLAG_NEWS:
                return 1; // 新闻
            case VIDEO_FLAG_UGC_NEWS:
                return 2; // 新闻
            default:
                return -1;
        }
    }

    public boolean hasAccountInfo() {
        return account_id > 0;
    }

    public boolean hasInfo() {
        return hasAccountInfo() || source_id > 0 || topic_id > 0;
    }

    public boolean isCan_ope() {
        return can_ope;
    }

    public boolean isCan_comment() {
        return can_comment;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    /**
     * Type is computed from flag on first read. Because VIDEO_TYPE_NONE is 0, an entity whose flag
     * maps to NONE recomputes on every call and still gets 0.
     */
    public int getType() {
        if (type <= 0) {
            intType(getFlag());
        }
        return type;
    }

    public boolean isScreen_shot_switch() {
        return screen_shot_switch;
    }

    public boolean isAd() {
        return flag == 5;
    }

    public String getVideoUrl() {
        return video_url;
    }

    /**
     * getSocialShareEntity reads these package-private fields directly.
     */
    static class ShareInfo implements Serializable {
        String share_url;
        String share_img;
        String share_title;
        String share_brief;

        /**
         * 海报视频分享 - 视频封面图
         */
        String poster_share_img;
        /**
         * 海报视频分享 - miniproId
         */
        String share_minipro_id;
        /**
         * 海报视频分享 - miniproId path
         */
        String share_minipro_path;
        /**
         * 海报视频分享 - miniproId 图片
         */
        String share_minipro_img;
        /**
         * 海报视频分享 - 类型
         */
        String share_minipro_type;

        /**
         * Reads nine strings in a fixed order (url, title, image, brief, the four mini-program
         * fields, then the poster image), which differs from the field declaration order, so
         * whatever writes the Parcel must use this same order.
         */
        protected ShareInfo(Parcel in) {
            share_url = in.readString();
            share_title = in.readString();
            share_img = in.readString();
            share_brief = in.readString();
            share_minipro_id = in.readString();
            share_minipro_path = in.readString();
            share_minipro_img = in.readString();
            share_minipro_type = in.readString();
            poster_share_img = in.readString();
        }


    }

    public String getLink_desc() {
        return link_desc;
    }

    public String getDetail_link() {
        return detail_link;
    }

    /**
     * Any positive has_detail_link counts as true; 0 or a negative value counts as false.
     */
    public boolean has_detail_link() {
        return has_detail_link > 0 ? true : false;
    }

    public String getSource_name() {
        return source_name;
    }

    public int getSource_id() {
        return source_id;
    }

    public long getTopic_id() {
        return topic_id;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setIs_praise(boolean is_praise) {this.is_praise = is_praise;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setExtra_data(String extra_data) {
        this.extra_data = extra_data;
    }

}
