/*
 * Flat record for one message-center entry, with one group of fields for each kind of activity
 * (replies, likes, follows, system notices, broke-news and topic items); a kind that does not use
 * a field leaves it at its default. Four lists of this same type (replies, follows, likes and
 * system notices) let one entry carry grouped child entries, so the data forms a tree whose depth
 * depends on whoever fills it. Several accessor pairs are named differently from their fields, and
 * some fields have only a getter, so find the backing field before renaming or remapping anything.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.business.common.mediapick.data.TopicImage;

import java.util.List;

/**
 * 消息中心实体类
 */
public class UserMessageEntity {

    /**
     * labelKind and label are read and written only through getLabelKind/getLabel and their
     * setters; no other method here consults them.
     */
    private int labelKind;
    private String label;
    /**
     * img_url is exposed only as getNewsImageUrl/setNewsImageUrl, not under its own name; it is
     * separate from pic_url and img_urls, and setting one leaves the others unchanged.
     */
    private String img_url;

    /**
     * Public constant with value 1; nothing in this class compares typeId or any other field
     * against it.
     */
    public static final int MESSAGE_TYPE_ID_TASK = 1;
    //视频相关
    private VideoEntity video_detail; //视频详情
    private boolean is_video;//是否为视频

    /**
     * news_deleted, replyme_deleted, audio_deleted, dynamic_deleted and my_comment_delete are
     * separate flags, each false by default; no method combines them into an overall deleted
     * state.
     */
    private boolean news_deleted;//新闻是否被删除
    /**
     * reply_count is stored as given and is not derived from reply_list's size; feed_count,
     * broke_news_reply_count and question_reply_count are likewise independent counters.
     */
    private int reply_count;


    /**
     * The reply-to-me accessors mix naming styles (getReplyMeContent, getReplyme_userid,
     * getReplyMeTime), so match each getter to its setter by the field it touches, not by its
     * name.
     */
    private boolean replyme_deleted;
    private long replyme_id;
    private String replyme_content;
    private long replyme_userid;//回复我的用户id
    private String replyme_avatar;
    private String replyme_nickname;
    private long replyme_time;

    /**
     * type, kind and typeId are separate ints with no link between them here; typeId has a getter
     * but no setter in this class.
     */
    private int type;
    private int kind;
    private int typeId;//类型
    /**
     * flag starts at 1 rather than 0, so an entry that was never given a flag reads back 1 from
     * getFlag.
     */
    private int flag = 1;

    /**
     * my_content backs two accessor pairs, getMy_content/setMy_content and
     * getMyComment/setMyComment, so a write through one pair is seen by the other.
     */
    private String my_content;
    private long my_replyid;
    private long news_id;
    private long child_userid;
    private String child_nickname;
    private boolean my_comment_delete;
    private long audio_id;
    private String audio_title;
    private boolean audio_deleted;
    private String fans_avatar;//被关注者头像
    private String fans_nickname;//被关注者昵称
    private long fans_id;//被关注者Id
    private long fans_time; //关注时间

    private long dynamic_id;
    private String dynamic_title;
    private boolean dynamic_deleted; //动态是否被删除

    private String pic_url; //动态图片

    /**
     * fans_type is a plain int stored as given; this class defines no constants for its values.
     */
    private int fans_type; //关注我的来源
    private int fans_count; //关注我的数量
    private int feed_count;//新闻点赞和评论的数量
    private int broke_news_reply_count;//爆料新闻回复消息数
    /**
     * question_reply_count is public and has no accessor, so callers read and write it directly;
     * it starts at 0.
     */
    public int question_reply_count = 0;//提问回复数
    /**
     * praiseme_accountid is reached only through getPraiseme_userid/setPraiseme_userid and is
     * distinct from praiseme_id, which has its own pair.
     */
    private long praiseme_time;
    private long praiseme_accountid; //赞我的人id
    /**
     * fansCount (long, via getFansCount) and fans_count (int, via getFans_count) are two
     * independent fields; setting one leaves the other unchanged.
     */
    private long fansCount;

    /**
     * sys_count is stored as given and is not computed from sys_list, so an entry can report a
     * count that differs from the size of the list it carries.
     */
    private long notice_time;//系统消息时间
    private String sys_avatar;
    private int sys_count;//系统消息数量
    private long sys_id;
    private String sys_name;
    private String sys_content;
    private String img_urls;//系统消息图片

    /**
     * topic_id is kept apart from news_id and dynamic_id; an entry can carry several of these ids
     * at once, and nothing here picks one over another.
     */
    private String topic_title;//专题点赞和回复的 专题标题
    private long topic_id;//专题点赞和回复的 专题ID

    /**
     * profit_info, brokenews_tel and hyperlink are stored exactly as set; the telephone and link
     * strings are neither parsed nor checked here.
     */
    private int profit_info;
    private String brokenews_tel;//爆料
    private String hyperlink;//爆料
    /**
     * last_praise_id and first_id are plain longs stored as given; no method here orders or
     * compares entries by them.
     */
    private long last_praise_id;
    private String praiseme_avatar;
    private long praiseme_id;//点赞我的 id
    private String praiseme_nickname;
    private int praise_count;// 赞我的人数

    private String news_title;
    private long first_id;
    /**
     * The getter returns the stored list reference itself, so changes made to the returned list
     * show through this entity; it is null until set.
     */
    private List<TopicImage> topic_img_url;

    public List<TopicImage> getTopic_img_url() {
        return topic_img_url;
    }

    public void setTopic_img_url(List<TopicImage> topic_img_url) {
        this.topic_img_url = topic_img_url;
    }



    /**
     * Like the other three nested lists, reply_list is null until set, so callers that iterate it
     * must check for null first.
     */
    public List<UserMessageEntity> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<UserMessageEntity> reply_list) {
        this.reply_list = reply_list;
    }

    private List<UserMessageEntity> reply_list;
    public List<UserMessageEntity> getFans_list() {
        return fans_list;
    }

    public void setFans_list(List<UserMessageEntity> fans_list) {
        this.fans_list = fans_list;
    }

    private List<UserMessageEntity> fans_list;
    public List<UserMessageEntity> getPraise_list() {
        return praise_list;
    }

    public void setPraise_list(List<UserMessageEntity> praise_list) {
        this.praise_list = praise_list;
    }

    private List<UserMessageEntity> praise_list;
    public List<UserMessageEntity> getSys_list() {
        return sys_list;
    }

    public void setSys_list(List<UserMessageEntity> sys_list) {
        this.sys_list = sys_list;
    }

    private List<UserMessageEntity> sys_list;//系统消息多条合用

    public long getLast_praise_id() {
        return last_praise_id;
    }

    public void setLast_praise_id(long last_praise_id) {
        this.last_praise_id = last_praise_id;
    }

    public long getFirst_id() {
        return first_id;
    }

    public void setFirst_id(long first_id) {
        this.first_id = first_id;
    }

    public String getMy_content() {

        return my_content;
    }

    public void setMy_content(String my_content) {
        this.my_content = my_content;
    }

    public String getMyComment() {
        return my_content;
    }

    public void setMyComment(String my_comment) {
        this.my_content = my_comment;
    }

    public long getMy_replyid() {
        return my_replyid;
    }

    public void setMy_replyid(long my_replyid) {
        this.my_replyid = my_replyid;
    }

    public long getNews_id() {
        return news_id;
    }

    public void setNews_id(long news_id) {
        this.news_id = news_id;
    }

    public String getImg_urls() {

        return img_urls;
    }

    public void setImg_urls(String img_urls) {
        this.img_urls = img_urls;
    }

    public int getBroke_news_reply_count() {
        return broke_news_reply_count;
    }

    public void setBroke_news_reply_count(int broke_news_reply_count) {
        this.broke_news_reply_count = broke_news_reply_count;
    }

    public boolean isMyCommentDelete() {
        return my_comment_delete;
    }

    public void setMyCommentDelete(boolean my_comment_delete) {
        this.my_comment_delete = my_comment_delete;
    }

    public int getLabelKind() {

        return labelKind;
    }

    public void setLabelKind(int labelKind) {
        this.labelKind = labelKind;
    }

    public String getLabel() {

        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getChild_userid() {
        return child_userid;
    }

    public void setChild_userid(long child_userid) {
        this.child_userid = child_userid;
    }

    public String getChild_nickname() {
        return child_nickname;
    }

    public void setChild_nickname(String child_nickname) {
        this.child_nickname = child_nickname;
    }

    public long getAudio_id() {
        return audio_id;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setAudio_id(long audio_id) {
        this.audio_id = audio_id;
    }

    public String getAudio_title() {
        return audio_title;
    }

    public void setAudio_title(String audio_title) {
        this.audio_title = audio_title;
    }

    public boolean isAudio_deleted() {
        return audio_deleted;
    }

    public void setAudio_deleted(boolean audio_deleted) {
        this.audio_deleted = audio_deleted;
    }

    public long getFans_time() {
        return fans_time;
    }

    public void setFans_time(long fans_time) {
        this.fans_time = fans_time;
    }

    public String getFans_avatar() {
        return fans_avatar;
    }

    public void setFans_avatar(String fans_avatar) {
        this.fans_avatar = fans_avatar;
    }

    public String getFans_nickname() {
        return fans_nickname;
    }

    public void setFans_nickname(String fans_nickname) {
        this.fans_nickname = fans_nickname;
    }

    public long getFans_id() {
        return fans_id;
    }

    public void setFans_id(long fans_id) {
        this.fans_id = fans_id;
    }


    public long getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(long dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public String getDynamic_title() {
        return dynamic_title;
    }

    public void setDynamic_title(String dynamic_title) {
        this.dynamic_title = dynamic_title;
    }

    public boolean isDynamic_deleted() {
        return dynamic_deleted;
    }

    public void setDynamic_deleted(boolean dynamic_deleted) {
        this.dynamic_deleted = dynamic_deleted;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public void setHyperlink(String hyperlink) {
        this.hyperlink = hyperlink;
    }

    public String getBrokenews_tel() {
        return brokenews_tel;
    }

    public void setBrokenews_tel(String brokenews_tel) {
        this.brokenews_tel = brokenews_tel;
    }

    public int getProfit_info() {
        return profit_info;
    }

    public void setProfit_info(int profit_info) {
        this.profit_info = profit_info;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    /**
     * feed_count has a getter only, so it stays 0 unless written by some means other than this
     * class's methods.
     */
    public int getFeed_count() {
        return feed_count;
    }


    public long getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(long notice_time) {
        this.notice_time = notice_time;
    }

    public int getSys_count() {
        return sys_count;
    }

    public void setSys_count(int sys_count) {
        this.sys_count = sys_count;
    }

    public long getSys_id() {
        return sys_id;
    }

    public void setSys_id(long sys_id) {
        this.sys_id = sys_id;
    }

    public String getSys_name() {
        return sys_name;
    }

    public void setSys_name(String sys_name) {
        this.sys_name = sys_name;
    }

    public String getSys_avatar() {
        return sys_avatar;
    }

    public void setSys_avatar(String sys_avatar) {
        this.sys_avatar = sys_avatar;
    }

    public String getSys_content() {
        return sys_content;
    }

    public void setSys_content(String sys_content) {
        this.sys_content = sys_content;
    }

    public long getPraiseme_id() {
        return praiseme_id;
    }

    public void setPraiseme_id(long praiseme_id) {
        this.praiseme_id = praiseme_id;
    }

    public String getPraiseme_nickname() {
        return praiseme_nickname;
    }

    public void setPraiseme_nickname(String praiseme_nickname) {
        this.praiseme_nickname = praiseme_nickname;
    }

    public boolean isNews_deleted() {
        return news_deleted;
    }

    public void setNews_deleted(boolean news_deleted) {
        this.news_deleted = news_deleted;
    }

    public boolean isReplyme_deleted() {
        return replyme_deleted;
    }

    public void setReplyme_deleted(boolean replyme_deleted) {
        this.replyme_deleted = replyme_deleted;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getFans_type() {
        return fans_type;
    }

    public void setFans_type(int fans_type) {
        this.fans_type = fans_type;
    }

    /**
     * The getter and setter are named differently (getReplyMeNickName and setReplyNickName), but
     * both use replyme_nickname.
     */
    public String getReplyMeNickName(){
        return replyme_nickname;
    }
    public void setReplyNickName(String replyme_nickname){
        this.replyme_nickname = replyme_nickname;
    }

    public long getFansCount() {
        return fansCount;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public long getPraiseme_time() {
        return praiseme_time;
    }

    public void setPraiseme_time(long praiseme_time) {
        this.praiseme_time = praiseme_time;
    }

    /**
     * Named for a user id but backed by praiseme_accountid; setPraiseme_userid writes that same
     * field.
     */
    public long getPraiseme_userid() {
        return praiseme_accountid;
    }

    public void setPraiseme_userid(long praiseme_accountid) {
        this.praiseme_accountid = praiseme_accountid;
    }


    public String getPraiseme_avatar() {
        return praiseme_avatar;
    }

    public void setPraiseme_avatar(String praiseme_avatar) {
        this.praiseme_avatar = praiseme_avatar;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public long getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }

    public String getReplyMeContent() {
        return replyme_content;
    }

    public void setReplyMeContent(String replyme_content) {
        this.replyme_content = replyme_content;
    }

    public long getReplyme_userid() {
        return replyme_userid;
    }

    public void setReplyme_userid(long replyme_userid) {
        this.replyme_userid = replyme_userid;
    }

    /**
     * is_video and video_detail are set independently: a true flag does not mean video_detail is
     * non-null, and neither setter updates the other.
     */
    public boolean isIs_video() {
        return is_video;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public VideoEntity getVideo_detail() {
        return video_detail;
    }

    public void setVideo_detail(VideoEntity video_detail) {
        this.video_detail = video_detail;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public long getReplyme_id() {
        return replyme_id;
    }

    public void setReplyme_id(long replyme_id) {
        this.replyme_id = replyme_id;
    }

    /**
     * Returns replyme_time exactly as stored; no unit or time-zone conversion happens here.
     */
    public long getReplyMeTime(){
        return replyme_time;
    }
    public void setReplyMeTime(long replyme_time){
        this.replyme_time = replyme_time;
    }

    public String getNewsImageUrl(){
        return img_url;
    }
    public void setNewsImageUrl(String img_url){
        this.img_url = img_url;
    }

    public String getNewsTitle(){
        return news_title;
    }
    public void setNewsTitle(String news_title){
        this.news_title = news_title;

    }

    public String getReplyMeAvatarUrl(){
        return replyme_avatar;
    }
    public void setReplyMeAvatarUrl(String replyme_avatar){
        this.replyme_avatar = replyme_avatar;
    }

}
