/*
 * Holds the data for one list entry as a flat set of fields. The @SerializedName annotations show
 * it is mapped by Gson, which matches JSON keys to field names, with a few alternate keys.
 * Identity rests on news_id alone: equals and hashCode read nothing else, so lists, sets and maps
 * treat two entries with the same news_id as one. newDeleteInstance relies on this to build a
 * marker that matches the entry it came from. Several fields hold lists or single instances of
 * this same class, so one entry can carry nested entries. The is* predicates classify an entry
 * purely from the integer flag, and a handful of getters hand back empty values in place of null.
 */
package cn.pelnevik.www.covermedia.data.entity;

import android.os.Parcelable;

import cn.pelnevik.business.reporter.entity.ReporterEntity;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiAccountItemEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends VideoItem, which supplies the video_url field read and written by getVideo_url and
 * setVideo_url. Implements Serializable, so Java serialization writes every non-transient field,
 * including the nested lists whose elements are this same class.
 */
@SuppressWarnings ("unused")
public class NewsListItemEntity extends VideoItem implements Serializable {
    // audioPlayStatus starts at 0, equal to AUDIO_PLAY_STATUS_STOP, so a freshly built or freshly
    // parsed entry reads as stopped when compared with these constants.
    public final static int AUDIO_PLAY_STATUS_PAUSE = 2;
    public final static int AUDIO_PLAY_STATUS_PLAY  = 1;
    public final static int AUDIO_PLAY_STATUS_STOP  = 0;
    // Several constant groups reuse the same small numbers. For example, 1 is TYPE_BANNER,
    // AUDIO_PLAY_STATUS_PLAY, TYPE_RELATE_TYPE_AUDIO and TYPE_SOURCE_TYPE_CHANNEL, so a value only
    // has meaning next to the field it is compared with. The COVER_LIST_ITEM_* group sits apart at
    // 10000 to 10003.
    public final static int COVER_LIST_ITEM_ARTICLE           = 10003;//:微封面article
    public final static int COVER_LIST_ITEM_COVER             = 10002;//:微封面title
    public final static int COVER_LIST_ITEM_LABEL             = 10001;//:微封面列表的微封面标签
    public final static int COVER_LIST_ITEM_TYPE              = 10000;//:微封面预览列表simple的type
    public final static int TYPE_BANNER=1;//:图片轮播
    // The negative *_NEWS_ID markers are stored in news_id. Because equals compares only news_id,
    // any two entries holding the same marker compare equal and share one hash code, whatever else
    // they contain.
    public final static int TYPE_BANNER_NEWS_ID   = -100001;//newsId标记banner
    public final static int TYPE_CHANNEL_TOP_HOT=10;//:频道头条
    public final static int TYPE_COLUMN=6;//:专栏标识
    public final static int TYPE_COLUMN_NEWS_ID   = -100002;//newsId标记专栏
    public final static int TYPE_COVER = 30;
    public final static int TYPE_COVER_BANNER = 31;
    public final static int TYPE_COVER_HOT_ARTICLE = 32;
    public final static int TYPE_COVER_LABEL = 34;//:微封面标签
    public final static int TYPE_COVER_NORMAL_ARTICLE = 33;
    public final static int TYPE_HOT_SPOT=9;//:热点
    public final static int TYPE_HOT_SPOT_NEWS_ID = -100005;//item全部为热点
    public final static int TYPE_LIVE_ACTION_RADIO = 204;//:直播电台标识
    public final static int TYPE_LIVE_ACTION_TV = 203;//:直播电视台标识
    public final static int TYPE_LIVE_BANNER = 101;//:直播标识
    public final static int TYPE_LIVE_INLIVE    = 201;//:直播中标识
    public final static int TYPE_LIVE_LIVED     = 202;//:直播结束标识
    public final static int TYPE_LIVE_MOMENT                  = 205;//正在直播
    public final static int TYPE_LIVE_MORE = 100;//:直播更多标识
    public final static int TYPE_LIVE_NOTICE  = 200;//:直播未开始标识
    public final static int TYPE_LIVE_TV_RADIO=210;
    public final static int TYPE_LOCATION=7;//:地址栏标识
    public final static int TYPE_LOCATION_LABEL_ID= -100003;//newsId标记位置
    // type is an int with no initialiser, so an entry whose type is never set or parsed holds 0
    // and therefore TYPE_NONE.
    public final static int TYPE_NONE=0;//:不放在任何列表中展示
    public final static int TYPE_REFRESH=3;//:刷新提醒列表项
    // relate_type has no initialiser, so it defaults to 0, which equals TYPE_RELATE_TYPE_SUBJECT.
    public final static int TYPE_RELATE_TYPE_AUDIO = 1;
    public final static int TYPE_RELATE_TYPE_SUBJECT = 0;
    public final static int TYPE_ROLE=4;
    public final static int TYPE_SEARCH=2;//:搜索框中的最新搜索
    public final static int TYPE_SECOND_CHANNEL=8;//:二级栏目(下拉框)
    public final static int TYPE_SKELETON_NEWS_ID = -100004;//标记骨架屏数据
    // sourceType is initialised to 0, which equals TYPE_SOURCE_TYPE_NORMAL, so entries default to
    // that source type unless JSON or setSourceType supplies 1.
    public final static int TYPE_SOURCE_TYPE_CHANNEL = 1;
    public final static int TYPE_SOURCE_TYPE_NORMAL = 0;
    public final static int TYPE_SUBSCRIBE_MORE=5;//:更多订阅
    public final static int TYPE_TITLE            = -10000;//微封面多图标签
    // From here down to the videos field, no field has an initialiser, so each starts at 0, false
    // or null. Null strings and lists reach callers unchanged, except where a getter below
    // substitutes an empty value: avatar, nickname, extra_data, img_list and recommends.
    private int account_id;
    private int ad_index;
    private int ad_type;
    private String app_id;
    private String app_path;
    private String audio_content;
    private boolean audio_flag;
    private long audio_id;
    private long audio_time;
    private String audio_url;
    private String avatar;
    private String background_url;
    private String background_url_52;
    protected String channel;
    private ChannelEntity channelEntity;
    public List<NewsListItemEntity> channelHotListData;
    protected long channel_id;
    protected List<NewsListItemEntity> channel_list1;
    protected List<NewsListItemEntity> channel_list2;
    public String channel_list_name;
    private String channel_name;
    protected int   channel_type;
    private int column_id;
    private int  comment_num;//评论的数量
    protected String content;
    private  long create_time;
    protected long   date_update;
    protected String day;
    private byte deletable;//是否可以删除 订阅专用
    private int detail_from;
    private long detail_id;
    protected String dislike_reason;//列表底部显示信息
    private long dynamic_id;
    protected EventInListEntity event_today;
    public String external_link_url;
    public String external_url;
    private String extra_data;
    private int fans_count;
    private int follow_status;
    private int   forward_count;
    protected int   from;
    private ChannelEntity fromChannelEntity;
    protected TopicListEntity guess_cover_list;
    protected List<NewsListItemEntity> guess_list;
    protected TopicListEntity guess_topic_list;
    protected long happen_time;
    protected boolean has_red;
    private boolean has_video;
    protected boolean hideSubscribe;
    public List<NewsListItemEntity> hotSpotList;
    protected long id;
    private int img_count;
    private List<String> img_list;
    protected String impressionID;
    protected int index;
    private   byte isDisable;
    protected boolean isNextToTime;
    protected int isRead;
    protected boolean is_booked;
    private int is_fold;
    protected boolean is_hot;
    protected boolean is_last_article;
    private   byte   is_like_oped;//话题的红心
    protected int is_new;
    protected boolean is_praise;
    private DynamicItemEntity.Selected is_selected;
    protected boolean is_subject;
    protected boolean is_subscribe;
    private int label_kind;
    private String label_name;
    private long last_data_id;
    protected long last_sub_id;
    protected long last_subject_id;
    // transient keeps this field out of Java serialization, and Gson skips transient fields by
    // default too. It therefore lives only on the in-memory object and is null after either kind
    // of round trip.
    protected transient Parcelable layoutManagerParcelable;
    private int like_num;
    protected  String linkUrl;
    private String link_url;
    protected List<NewsListItemEntity> list;
    private  AudioListItemEntity mAudioListItemEntity;
    private SearchResultDynamicEntity mSearchResultDynamicEntity;
    private SearchResultUserEntity mSearchResultUserEntity;
    private NewsSubjectListEntity mSubjectListEntity;
    protected List<NewsListItemEntity> my_list;
    private String name;
    // Gson reads this field from either "nickname" or "nick_name" and always writes it back as
    // "nickname". If a JSON object carries both keys, the one read last wins.
    @SerializedName(alternate = "nick_name", value = "nickname")
    private String nickname;
    protected long open_date;
    protected int   ownType;
    public String person_name;
    public String person_position;
    public String person_url;
    private   String   pics;
    private  HaotiAccountItemEntity platformAccount;
    protected PlistaEntity plista;
    protected int pos;
    protected String position;
    protected int praise_count;
    private long push_time;
    private int push_type;
    protected String recTag;
    private List<NewsListItemEntity> recommends;
    protected long  relate_id;
    protected int   relate_type;
    protected String reply_count;
    protected ReporterEntity reporterEntity;
    // resume, third_config and the list fields can point to other instances of this class. Gson
    // follows such references recursively, so an entry must not be able to reach itself through
    // them, or serialization would never end.
    public NewsListItemEntity resume;
    protected String review_count;
    protected String sessionID;
    protected int sharp;
    protected ChannelEntity source_channel;
    private   byte status;
    private int style;
    public List<ChannelEntity> sub_channels;
    // Filled from "sub_list" or, failing that, "sub_news" when parsed. It is always written as
    // "sub_list". Being public, it can also be replaced directly without going through
    // setSub_list.
    @SerializedName(alternate="sub_news",value="sub_list")
    public List<NewsListItemEntity> sub_list;
    protected List<NewsListItemEntity> subject_list;
    protected NewsListItemEntity third_config;
    protected List<String> third_content;
    protected String third_title;
    protected String time;
    protected String title;
    private   Topic topic;//话题
    private String topic_content;
    private int topic_id;
    // Parsed from "topic_img" or "pic_url", and written out as "topic_img". getTopic_img returns
    // whichever of the two keys supplied the value, with no marker of which one.
    @SerializedName(alternate = "pic_url",value="topic_img")
    private String topic_img;
    private String topic_title;
    protected int type;
    protected String url;
    private   int url_to;
    private long user_id;
    private String user_name;
    private   VideoEntity video_detail;
    protected int video_time;
    private   String  videos;
    // Fields from here on carry initialisers. Because a no-argument constructor exists, Gson runs
    // them when it builds an instance, so keys missing from the JSON keep these values instead of
    // null. An explicit JSON null still overwrites a String or object field with null.
    protected String news_title="";
    protected String img_url ="";
    protected String gif_url="";
    protected String load_url ="";
    protected String brief="";
    protected String source = "";
    protected String source_url ="";
    // kind defaults to -1. newDeleteInstance sets it to 100 on the markers it creates, so kind is
    // the one field besides news_id that tells such a marker apart from a plain default entry.
    protected int kind = -1;
    private int news_kind = -1;
    protected int label = -1;
    // flag defaults to -1. With that value, isAudio, isLive, isLink and isVr all return false and
    // isNormalImageTextNew returns true, so an entry that never receives a flag is classed as
    // normal.
    protected int flag = -1;
    protected int face_label = -1;
    protected long subject_id = -1L;
    protected String subject_name = "";
    protected String subject_desc = "";
    protected String big_img = "";
    // subject_type starts at 5 rather than 0, so entries without a subject_type key report 5.
    protected int subject_type = 5;
    protected String share_title = "";//分享的标题
    protected String subject_icon = "";
    protected boolean topicStayFirst = true;
    protected int news_flag = -1;
    protected int flag_bak = -1;
    protected String share_url ="";//分享到微博或微信朋友圈的链接
    protected String head_img= "";
    protected int fromForTopicAndCover = -1;
    protected String author = "";
    protected boolean all_read=true;
    protected boolean single_read=true;
    protected String img_url_opt ="";
    protected String share_img = "";
    protected String share_brief ="";
    // Public and pre-filled with an empty ArrayList, so callers can add to it without a null
    // check. That holds unless the JSON sends an explicit null or code assigns null to the field
    // directly.
    public List<TopHotItemEntity> topHotList = new ArrayList<>();
    // category_id starts at -1 rather than 0, so a missing value reads as -1.
    private long category_id = -1L;
    public int channelHotType = 0;
    private boolean showTopicSubjectBigImage = false;
    private boolean effectiveTopHotData = false;
    private boolean isSubjectChannel = false;
    private String column_url = "";
    private int audio_content_flag = 0;
    private int audioPlayStatus = 0;
    private boolean isFirstDay = false;
    private boolean isDayTopPush = false;
    private boolean isLastDayBottomPush = false;
    private boolean isBelongToTopic = false;
    private int sourceType = 0;//0:普通推荐  1:频道推荐
    private boolean scrollToComment = false;
    private boolean showCommentPop = false;
    private int is_show_label = 0;
    // news_id is the only key used by equals and hashCode. Entries built with the no-argument
    // constructor, or from a null message, all hold 0 and so compare equal to one another.
    protected long news_id;

    // Leaves news_id at 0 and every other field at its declared default. Its presence lets Gson
    // construct instances normally, which is what makes the field initialisers above take effect.
    public  NewsListItemEntity(){

    }
    // Sets only news_id, which is enough to give the entry its identity for equals-based lookups.
    // All other fields keep their defaults.
    public  NewsListItemEntity(long newsId){
        this.news_id = newsId;
    }
    // Sets news_id and flag, so the predicates such as isLive or isAudio already answer correctly
    // for the new entry.
    public NewsListItemEntity(long newsId, int flag) {
        this.news_id = newsId;
        this.flag=flag;
    }
    public NewsListItemEntity(MessageEntity message) {
        // A null message is tolerated. The entry then keeps news_id 0, flag -1 and an empty
        // news_title, and it equals every other entry whose news_id is 0.
        if(message!=null) {
            this.news_id = message.getDetail_id();
            this.flag = message.getFlag();
            this.setNews_title(message.getTitle());
        }
    }

    /**
     * 创建一个只带有 news_id 的删除标记条目
     */
    public static NewsListItemEntity newDeleteInstance(NewsListItemEntity entity) {
        // A null source yields null rather than a marker, so callers must check the result before
        // using it.
        if(entity==null){
            return null;
        }
        // Only kind, set to 100, and news_id differ from the defaults. Since equals uses news_id
        // alone, the marker equals the entry it was made from, and List.remove or indexOf with the
        // marker finds that original entry.
        NewsListItemEntity delete = new NewsListItemEntity();
        delete.kind = 100;
        delete.setNews_id(entity.getNews_id());
        return delete;
    }
    // Compares only news_id. Title, flag, kind and every other field are ignored, so an updated
    // copy of an entry matches the stale one. The instanceof test also lets a subclass instance
    // equal a plain instance with the same id.
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o instanceof NewsListItemEntity) {
            NewsListItemEntity entity = (NewsListItemEntity) o;
            if(entity.news_id==this.news_id) return true;
        }
        return false;
    }

    // Folds the 64-bit news_id into 32 bits by XOR-ing its high and low halves, the same mix
    // Long.hashCode uses, so equal ids always give equal hashes. For example, news_id 5 gives 5,
    // while news_id -1 gives 0xFFFFFFFF ^ 0xFFFFFFFF = 0, the same hash as news_id 0.
    @Override
    public int hashCode() {
        return (int) (news_id ^ (news_id >>> 32));
    }


    public int getAccount_id() {
        return account_id;
    }

    public int getAd_index() {
        return ad_index;
    }

    public int getAd_type() {
        return ad_type;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_path() {
        return app_path;
    }

    public AudioListItemEntity getAudioListItemEntity() {
        return mAudioListItemEntity;
    }

    public int getAudioPlayStatus() {
        return audioPlayStatus;
    }

    public String getAudio_content() {
        return audio_content;
    }

    public int getAudio_content_flag() {
        return audio_content_flag;
    }

    public long getAudio_id() {
        return audio_id;
    }

    public long getAudio_time() {
        return audio_time;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getAuthor() {
        return author;
    }

    // Substitutes an empty string for a null avatar without storing it, so the field itself stays
    // null and Gson still omits it when writing.
    public String getAvatar() {
        return avatar==null?"":avatar;
    }

    public String getBackground_url() {
        return background_url;
    }

    public String getBackground_url_52() {
        return background_url_52;
    }

    public String getBig_img() {
        return big_img;
    }

    public String getBrief() {
        return brief;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getChannel() {
        return channel;
    }

    public ChannelEntity getChannelEntity() {
        return channelEntity;
    }

    public long getChannel_id() {
        return channel_id;
    }

    public List<NewsListItemEntity> getChannel_list1() {
        return channel_list1;
    }

    public List<NewsListItemEntity> getChannel_list2() {
        return channel_list2;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public int getChannel_type() {
        return channel_type;
    }

    public int getColumn_id() {
        return column_id;
    }

    public String getColumn_url() {
        return column_url;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getDate_update() {
        return date_update;
    }

    public String getDay() {
        return day;
    }

    public byte getDeletable() {
        return deletable;
    }

    public int getDetail_from() {
        return detail_from;
    }

    public long getDetail_id() {
        return this.detail_id;
    }

    public String getDislike_reason() {
        return dislike_reason;
    }

    public long getDynamic_id() {
        return dynamic_id;
    }

    public EventInListEntity getEvent_today() {
        return event_today;
    }

    public String getExternal_link_url() {
        return external_link_url;
    }

    public String getExtra_data() {
        // Unlike getAvatar, this replaces a null field with "" and keeps it. After the first call,
        // Gson, which skips null fields by default, writes "extra_data":"" where before it wrote
        // nothing.
        if(extra_data==null){
            extra_data="";
        }
        return extra_data;
    }

    public int getFace_label() {
        return face_label;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFlag() {
        return flag;
    }

    public int getFlag_bak() {
        return flag_bak;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public int getForward_count() {
        return forward_count;
    }

    public int getFrom() {
        return from;
    }

    public ChannelEntity getFromChannelEntity() {
        return fromChannelEntity;
    }

    public int getFromForTopicAndCover() {
        return fromForTopicAndCover;
    }

    public String getGif_url() {
        return gif_url;
    }

    public TopicListEntity getGuess_cover_list() {
        return guess_cover_list;
    }

    public List<NewsListItemEntity> getGuess_list() {
        return guess_list;
    }

    public TopicListEntity getGuess_topic_list() {
        return guess_topic_list;
    }

    public long getHappen_time() {
        return happen_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public List<NewsListItemEntity> getHotSpotList() {
        return hotSpotList;
    }

    public long getId() {
        return id;
    }

    public int getImg_count() {
        return img_count;
    }

    public List<String> getImg_list() {
        // When img_list is null, each call returns a new empty list that is not stored. Anything
        // added to that list is lost, and setImg_list must be called to keep the items.
        return img_list==null?new ArrayList<>():img_list;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getImg_url_opt() {
        return img_url_opt;
    }

    public String getImpressionID() {
        return impressionID;
    }

    public int getIndex() {
        return index;
    }

    public byte getIsDisable() {
        return isDisable;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIs_fold() {
        return is_fold;
    }

    public byte getIs_like_oped() {
        return is_like_oped;
    }

    public DynamicItemEntity.Selected getIs_selected() {
        return is_selected;
    }

    public int getIs_show_label() {
        return is_show_label;
    }

    public int getKind() {
        return kind;
    }

    public int getLabel() {
        return label;
    }

    public int getLabel_kind() {
        return label_kind;
    }

    public String getLabel_name() {
        return label_name;
    }

    public long getLast_data_id() {
        return last_data_id;
    }

    public long getLast_sub_id() {
        return last_sub_id;
    }

    public long getLast_subject_id() {
        return last_subject_id;
    }

    // Returns null after Java or Gson deserialization, because the field is transient and is never
    // restored.
    public Parcelable getLayoutManagerParcelable() {
        return layoutManagerParcelable;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLink_url() {
        return link_url;
    }

    public List<NewsListItemEntity> getList() {

        return list;
    }

    public String getLoad_url() {
        // Falls back to img_url when load_url is empty. For example, load_url "" and img_url
        // "a.jpg" returns "a.jpg". load_url must not be null, because isEmpty is called on it
        // directly, and the fallback can still return null if img_url was set to null.
        return (load_url.isEmpty()) ? img_url : load_url;
    }

    public List<NewsListItemEntity> getMy_list() {
        return my_list;
    }

    public String getName() {
        return name;
    }

    public int getNews_flag() {
        return news_flag;
    }

    // The sole identity key. Code that tracks entries in sets or maps is effectively tracking this
    // number.
    public long getNews_id() {
        return news_id;
    }

    public int getNews_kind() {
        return news_kind;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNickname() {
        // Returns "" instead of null, but leaves the field null, so the nickname key stays absent
        // from Gson output until a value is set.
        return nickname==null?"":nickname;
    }

    public long getOpen_date() {
        return open_date;
    }

    public int getOwnType() {
        return ownType;
    }

    public String getPics() {
        return pics;
    }

    public HaotiAccountItemEntity getPlatformAccount() {
        return platformAccount;
    }

    public PlistaEntity getPlista() {
        return plista;
    }

    public int getPos() {
        return pos;
    }

    public String getPosition() {
        return position;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public long getPush_time() {
        return push_time;
    }

    public int getPush_type() {
        return push_type;
    }

    public String getRecTag() {
        return recTag;
    }

    public List<NewsListItemEntity> getRecommends() {
        // Same pattern as getImg_list: a null field yields a new, unstored empty list on each
        // call, so additions to it are discarded.
        return recommends==null?new ArrayList<>():recommends;
    }

    public long getRelate_id() {
        return relate_id;
    }

    public int getRelate_type() {
        return relate_type;
    }

    public String getReply_count() {
        return reply_count;
    }

    public ReporterEntity getReporterEntity() {
        return reporterEntity;
    }

    public String getReview_count() {
        return review_count;
    }

    public SearchResultDynamicEntity getSearchResultDynamicEntity() {
        return mSearchResultDynamicEntity;
    }

    public SearchResultUserEntity getSearchResultUserEntity() {
        return mSearchResultUserEntity;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getShare_brief() {
        return share_brief;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getSharp() {
        return sharp;
    }

    public String getSource() {
        return source;
    }

    public int getSourceType() {
        return sourceType;
    }

    public ChannelEntity getSource_channel() {
        return source_channel;
    }

    public String getSource_url() {
        return source_url;
    }

    public byte getStatus() {
        return status;
    }

    public int getStyle() {
        return style;
    }

    public List<NewsListItemEntity> getSub_list() {
        return sub_list;
    }

    public NewsSubjectListEntity getSubjectListEntity() {
        return mSubjectListEntity;
    }

    public String getSubject_desc() {
        return subject_desc;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public long getSubject_id() {
        return subject_id;
    }

    public List<NewsListItemEntity> getSubject_list() {
        return subject_list;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getSubject_type() {
        return subject_type;
    }

    public NewsListItemEntity getThird_config() {
        return third_config;
    }

    public List<String> getThird_content() {
        return third_content;
    }

    public String getThird_title() {
        return third_title;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public Topic getTopic() {
        return topic;
    }

    public String getTopic_content() {
        return topic_content;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_img() {
        return topic_img;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getUrl_to() {
        return url_to;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public VideoEntity getVideo_detail() {
        return video_detail;
    }

    public int getVideo_time() {
        return video_time;
    }

    public String getVideo_url() {
        // video_url is not declared in this class and is resolved from VideoItem, so the value
        // read here is shared with any VideoItem code that uses the same field.
        return video_url;
    }

    public String getVideos() {
        return videos;
    }

    public boolean isAll_read() {
        return all_read;
    }

    public boolean isAudio() {
        // 10001 and 10002 are also excluded by isNormalImageTextNew, so an entry for which this
        // returns true never counts as normal image-text.
        return this.flag==10001||this.flag==10002;
    }

    public boolean isAudio_flag() {
        return audio_flag;
    }

    public boolean isBelongToTopic() {
        return isBelongToTopic;
    }

    public boolean isDayTopPush() {
        return isDayTopPush;
    }

    public boolean isEffectiveTopHotData() {
        return effectiveTopHotData;
    }

    public boolean isFirstDay() {
        return isFirstDay;
    }

    // Returns the raw int from, the same value as getFrom, not a boolean. Callers must compare the
    // number themselves.
    public int isFromNewsBox() {
        return from;
    }

    public boolean isHas_red() {
        return has_red;
    }

    public boolean isHas_video() {
        return has_video;
    }

    public boolean isHideSubscribe() {
        return hideSubscribe;
    }

    public boolean isIs_new() {
        // Turns the int is_new into a boolean by testing for a positive value. For example, 1 or 3
        // gives true, and 0 or -1 gives false.
        return is_new>0;
    }

    public boolean isLastDayBottomPush() {
        return isLastDayBottomPush;
    }

    public boolean isLink() {
        // Neither 10 nor 14 appears in isLive or in the exclusions of isNormalImageTextNew, so an
        // entry with either flag reports true from both this method and isNormalImageTextNew.
        return (this.flag == 10 || this.flag == 14);
    }

    public boolean isLive() {
        // Tests eleven flag values, listed out of order. Sorted, they are 7, 8, 9, 19 through 25,
        // and 27. The result feeds isNormalImageTextNew, so adding or removing a value here also
        // changes that method.
        return this.flag == 9 || this.flag == 21 || this.flag == 24 || this.flag==7 || this.flag == 19||this.flag==22||this.flag==8|| this.flag==20||this.flag==23||this.flag==27 || this.flag==25;
    }

    public boolean isNextToTime() {
        return isNextToTime;
    }

    public boolean isNormalImageTextNew() {

        // True when the flag is not a live value and is none of 4, 10001, 10002 or 11. For
        // example, flag -1 gives true, flag 9 gives false through isLive, flag 11 gives false, and
        // flag 12 gives true.
        if(!isLive() && this.flag!=4 && this.flag!=10001 && this.flag!=10002 && this.flag!=11){
            return true;
        }
        return false;
    }

    // Returns the int isRead, the same value as getIsRead, not a boolean, so callers compare the
    // number themselves.
    public int isRead() {
        return isRead;
    }

    public boolean isScrollToComment() {
        return scrollToComment;
    }

    public boolean isShowCommentPop() {
        return showCommentPop;
    }

    public boolean isShowTopicSubjectBigImage() {
        return showTopicSubjectBigImage;
    }

    public boolean isSingle_read() {
        return single_read;
    }

    public boolean isSubjectChannel() {
        return isSubjectChannel;
    }

    public boolean isSubscribed() {
        // Reads is_subscribe. Gson maps fields rather than methods, so the JSON key stays
        // "is_subscribe" even though the accessors are named isSubscribed and setSubscribed.
        return is_subscribe;
    }

    public boolean isTopicStayFirst() {
        return topicStayFirst;
    }

    public boolean isVr() {
        // Flag 11 is also excluded by isNormalImageTextNew, while 12 is not, so an entry with flag
        // 12 reports true from both this method and isNormalImageTextNew.
        return this.flag== 11 || this.flag== 12;
    }

    public boolean is_booked() {
        return is_booked;
    }

    public boolean is_hot() {
        return is_hot;
    }

    public boolean is_last_article() {
        return is_last_article;
    }

    public boolean is_praise() {
        return is_praise;
    }

    public boolean is_subject() {
        return is_subject;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public void setAd_index(int ad_index) {
        this.ad_index = ad_index;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setAll_read(boolean all_read) {
        this.all_read = all_read;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_path(String app_path) {
        this.app_path = app_path;
    }

    public void setAudioListItemEntity(AudioListItemEntity audioListItemEntity) {
        this.mAudioListItemEntity = audioListItemEntity;
    }

    // Any int is accepted. Only 0, 1 and 2 match the AUDIO_PLAY_STATUS_* constants declared at the
    // top.
    public void setAudioPlayStatus(int audioPlayStatus) {
        this.audioPlayStatus = audioPlayStatus;
    }

    public void setAudio_content(String audio_content) {
        this.audio_content = audio_content;
    }

    public void setAudio_content_flag(int audio_content_flag) {
        this.audio_content_flag = audio_content_flag;
    }

    public void setAudio_flag(boolean audio_flag) {
        this.audio_flag = audio_flag;
    }

    public void setAudio_id(long audio_id) {
        this.audio_id = audio_id;
    }

    public void setAudio_time(long audio_time) {
        this.audio_time = audio_time;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    // Storing null here is allowed, because getAvatar turns it back into an empty string for
    // callers.
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setBackground_url_52(String background_url_52) {
        this.background_url_52 = background_url_52;
    }

    public void setBelongToTopic(boolean belongToTopic) {
        isBelongToTopic = belongToTopic;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelEntity(ChannelEntity channelEntity) {
        this.channelEntity = channelEntity;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_list1(List<NewsListItemEntity> channel_list1) {
        this.channel_list1 = channel_list1;
    }

    public void setChannel_list2(List<NewsListItemEntity> channel_list2) {
        this.channel_list2 = channel_list2;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setChannel_type(int channel_type) {
        this.channel_type = channel_type;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public void setColumn_url(String column_url) {
        this.column_url = column_url;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDate_update(long date_update) {
        this.date_update = date_update;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayTopPush(boolean dayTopPush) {
        isDayTopPush = dayTopPush;
    }

    public void setDeletable(byte deletable) {
        this.deletable = deletable;
    }

    public void setDetail_from(int detail_from) {
        this.detail_from = detail_from;
    }

    public void setDetail_id(long detail_id) {
        this.detail_id = detail_id;
    }

    public void setDynamic_id(long dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public void setEffectiveTopHotData(boolean effectiveTopHotData) {
        this.effectiveTopHotData = effectiveTopHotData;
    }

    public void setEvent_today(EventInListEntity event_today) {
        this.event_today = event_today;
    }

    public void setExternal_link_url(String external_link_url) {
        this.external_link_url = external_link_url;
    }

    // A null passed here is replaced by "" on the next call to getExtra_data, and stays replaced.
    public void setExtra_data(String extra_data) {
        this.extra_data = extra_data;
    }

    public void setFace_label(int face_label) {
        this.face_label = face_label;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setFirstDay(boolean firstDay) {
        isFirstDay = firstDay;
    }

    // Changing flag changes what isAudio, isLive, isLink, isVr and isNormalImageTextNew return,
    // since all of them read only this field.
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFlag_bak(int flag_bak) {
        this.flag_bak = flag_bak;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setFromChannelEntity(ChannelEntity fromChannelEntity) {
        this.fromChannelEntity = fromChannelEntity;
    }

    public void setFromForTopicAndCover(int fromForTopicAndCover) {
        this.fromForTopicAndCover = fromForTopicAndCover;
    }

    public void setGif_url(String gif_url) {
        this.gif_url = gif_url;
    }

    public void setGuess_cover_list(TopicListEntity guess_cover_list) {
        this.guess_cover_list = guess_cover_list;
    }

    public void setGuess_list(List<NewsListItemEntity> guess_list) {
        this.guess_list = guess_list;
    }

    public void setGuess_topic_list(TopicListEntity guess_topic_list) {
        this.guess_topic_list = guess_topic_list;
    }

    public void setHappen_time(long happen_time) {
        this.happen_time = happen_time;
    }

    public void setHas_red(boolean has_red) {
        this.has_red = has_red;
    }

    public void setHas_video(boolean has_video) {
        this.has_video = has_video;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setHideSubscribe(boolean hideSubscribe) {
        this.hideSubscribe = hideSubscribe;
    }

    public void setHotSpotList(List<NewsListItemEntity> hotSpotList) {
        this.hotSpotList = hotSpotList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg_count(int img_count) {
        this.img_count = img_count;
    }

    // null is accepted, and getImg_list then hands out unstored empty lists instead of the field.
    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    // img_url also serves as the fallback in getLoad_url whenever load_url is empty.
    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setImg_url_opt(String img_url_opt) {
        this.img_url_opt = img_url_opt;
    }

    public void setImpressionID(String impressionID) {
        this.impressionID = impressionID;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsDisable(byte isDisable) {
        this.isDisable = isDisable;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setIs_booked(boolean is_booked) {
        this.is_booked = is_booked;
    }

    public void setIs_fold(int is_fold) {
        this.is_fold = is_fold;
    }

    public void setIs_hot(boolean is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_last_article(boolean is_last_article) {
        this.is_last_article = is_last_article;
    }

    public void setIs_like_oped(byte is_like_oped) {
        this.is_like_oped = is_like_oped;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public void setIs_selected(DynamicItemEntity.Selected is_selected) {
        this.is_selected = is_selected;
    }

    public void setIs_show_label(int is_show_label) {
        this.is_show_label = is_show_label;
    }

    public void setIs_subject(boolean is_subject) {
        this.is_subject = is_subject;
    }

    // Any value is stored. 100 is the value newDeleteInstance uses for its delete markers, so
    // setting it here makes an entry look like one.
    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setLabel_kind(int label_kind) {
        this.label_kind = label_kind;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setLastDayBottomPush(boolean lastDayBottomPush) {
        isLastDayBottomPush = lastDayBottomPush;
    }

    public void setLast_data_id(long last_data_id) {
        this.last_data_id = last_data_id;
    }

    public void setLast_sub_id(long last_sub_id) {
        this.last_sub_id = last_sub_id;
    }

    public void setLast_subject_id(long last_subject_id) {
        this.last_subject_id = last_subject_id;
    }

    // The value is kept only in memory. It is dropped by both Java serialization and Gson, because
    // the field is transient.
    public void setLayoutManagerParcelable(Parcelable layoutManagerParcelable) {
        this.layoutManagerParcelable = layoutManagerParcelable;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setList(List<NewsListItemEntity> list) {
        this.list = list;
    }

    // An empty string makes getLoad_url fall back to img_url. Passing null would make getLoad_url
    // fail, because it calls isEmpty on this field.
    public void setLoad_url(String load_url) {
        this.load_url = load_url;
    }

    public void setMy_list(List<NewsListItemEntity> my_list) {
        this.my_list = my_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNews_flag(int news_flag) {
        this.news_flag = news_flag;
    }

    // Changes equality and the hash code. Changing it while the entry is stored in a HashSet, or
    // used as a HashMap key, leaves the entry in the wrong bucket, where later lookups cannot find
    // it.
    public void setNews_id(long news_id) {
        this.news_id = news_id;
    }

    public void setNews_kind(int news_kind) {
        this.news_kind = news_kind;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public void setNextToTime(boolean nextToTime) {
        isNextToTime = nextToTime;
    }

    // null is allowed, since getNickname maps it back to an empty string.
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOwnType(int ownType) {
        this.ownType = ownType;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setPlatformAccount(HaotiAccountItemEntity platformAccount) {
        this.platformAccount = platformAccount;
    }

    public void setPlista(PlistaEntity plista) {
        this.plista = plista;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPraise_count(int praise_count) {
        // Negative counts are clamped, so -3 becomes 0, while 0 and positive values are stored as
        // given. Gson sets fields directly, so a negative praise_count in JSON bypasses this
        // check.
        if (praise_count < 0) {
            praise_count = 0;
        }
        this.praise_count = praise_count;
    }

    public void setPush_time(long push_time) {
        this.push_time = push_time;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public void setRecTag(String recTag) {
        this.recTag = recTag;
    }

    // null is accepted, and getRecommends then returns a fresh empty list on every call.
    public void setRecommends(List<NewsListItemEntity> recommends) {
        this.recommends = recommends;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public void setReporterEntity(ReporterEntity reporterEntity) {
        this.reporterEntity = reporterEntity;
    }

    public void setReview_count(String review_count) {
        this.review_count = review_count;
    }

    public void setScrollToComment(boolean scrollToComment) {
        this.scrollToComment = scrollToComment;
    }

    public void setSearchResultDynamicEntity(SearchResultDynamicEntity searchResultDynamicEntity) {
        this.mSearchResultDynamicEntity = searchResultDynamicEntity;
    }

    public void setSearchResultUserEntity(SearchResultUserEntity searchResultUserEntity) {
        this.mSearchResultUserEntity = searchResultUserEntity;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setShare_brief(String share_brief) {
        this.share_brief = share_brief;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSharp(int sharp) {
        this.sharp = sharp;
    }

    public void setShowCommentPop(boolean showCommentPop) {
        this.showCommentPop = showCommentPop;
    }

    public void setShowTopicSubjectBigImage(boolean showTopicSubjectBigImage) {
        this.showTopicSubjectBigImage = showTopicSubjectBigImage;
    }

    public void setSingle_read(boolean single_read) {
        this.single_read = single_read;
    }

    public void setSource(String source) {
        this.source = source;
    }

    // Accepts any int. Only 0 and 1 match the TYPE_SOURCE_TYPE_* constants.
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSource_channel(ChannelEntity source_channel) {
        this.source_channel = source_channel;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    // Sets the same public field that Gson fills from "sub_list" or "sub_news".
    public void setSub_list(List<NewsListItemEntity> sub_list) {
        this.sub_list = sub_list;
    }

    public void setSubjectChannel(boolean subjectChannel) {
        isSubjectChannel = subjectChannel;
    }

    public void setSubjectListEntity(NewsSubjectListEntity subjectListEntity) {
        this.mSubjectListEntity = subjectListEntity;
    }

    public void setSubject_desc(String subject_desc) {
        this.subject_desc = subject_desc;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public void setSubject_id(long subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_list(List<NewsListItemEntity> subject_list) {
        this.subject_list = subject_list;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    // Writes is_subscribe, the field behind isSubscribed and behind the "is_subscribe" JSON key.
    public void setSubscribed(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    // Accepts another instance of this class. It must not be this entry itself or one of its
    // ancestors, or Gson would recurse without end when writing it.
    public void setThird_config(NewsListItemEntity third_config) {
        this.third_config = third_config;
    }

    public void setThird_content(List<String> third_content) {
        this.third_content = third_content;
    }

    public void setThird_title(String third_title) {
        this.third_title = third_title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setTopicStayFirst(boolean topicStayFirst) {
        this.topicStayFirst = topicStayFirst;
    }

    public void setTopic_content(String topic_content) {
        this.topic_content = topic_content;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_img(String topic_img) {
        this.topic_img = topic_img;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    // Leaving type at 0 is equivalent to TYPE_NONE.
    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_to(int url_to) {
        this.url_to = url_to;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVideo_detail(VideoEntity video_detail) {
        this.video_detail = video_detail;
    }

    public void setVideo_time(int video_time) {
        this.video_time = video_time;
    }

    // Writes the video_url field inherited from VideoItem. The change is therefore seen by any
    // VideoItem code reading the same field.
    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }
}
