/*
 * Describes one reporter, including name, avatar, counts, follow state and share data, and can
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * transfer the same thirteen fields in the same order, and CREATOR relies on that order to rebuild
 * an instance. getSection turns the pinyin name into an index letter and getFans_num clamps the
 * fan count, while the other accessors read and write fields directly.
 */
package cn.pelnevik.business.reporter.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ReporterEntity implements Parcelable {

    private long reporter_id;
    private String reporter_name = "";
    private String avatar =""; //头像地址
    private String brief = ""; //记者简介
    private String tag = ""; //标签
    private int article_num; //关联文章总数
    public int fans_num; //粉丝数
    /**
     * Gson fills this field from the JSON key fullname_pinyin; getSection reads its first
     * character.
     */
    @SerializedName("fullname_pinyin")
    private String fullNameCh = "";//记者拼音

    /**
     * 0 means not followed; FollowTask and FollowCallback treat any other value as followed.
     */
    private int is_followed; //是否已被关注


    private String share_url = ""; //分享地址
    private String share_img = "";//分享图片地址
    private String share_title=""; //分享标题
    private String share_brief = ""; //分享简介

    /**
     * kind is not written to the Parcel, so an unparcelled copy always has the initial value 1.
     */
    public int kind = 1;

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_NO_MORE = 2;

    /**
     * The empty constructor keeps the field initializers, so string fields start as empty strings
     * and kind starts as 1 before any setter runs.
     */
    public ReporterEntity(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    protected ReporterEntity(Parcel in) {
        this.reporter_id = in.readLong();
        this.reporter_name = in.readString();
        this.avatar = in.readString();
        this.brief = in.readString();
        this.tag = in.readString();
        this.article_num = in.readInt();
        this.fans_num = in.readInt();
        this.fullNameCh = in.readString();
        this.is_followed = in.readInt();
        this.share_url = in.readString();
        this.share_img = in.readString();
        this.share_title = in.readString();
        this.share_brief = in.readString();
    }

    public int getArticle_num() {
        return article_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBrief() {
        return brief;
    }

    /**
     * A negative count is stored back as 0 (for example, -3 becomes 0), so later reads and
     * parcelling also see 0.
     */
    public int getFans_num() {
        if(fans_num <0) fans_num=0;
        return fans_num;
    }

    public String getFullNameCh() {
        return fullNameCh;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public long getReporter_id() {
        return reporter_id;
    }

    public String getReporter_name() {
        return reporter_name;
    }

    /**
     * Uppercases the pinyin and takes its first character: zhangsan gives Z, while 3abc, an empty
     * value or null gives #.
     */
    public String getSection(){
        if (TextUtils.isEmpty(fullNameCh)) {
            return "#";
        }
        char ch = fullNameCh.toUpperCase().charAt(0);
        if (Character.isUpperCase(ch)) {
            return String.valueOf(ch);
        }
        return "#";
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

    public String getTag() {
        return tag;
    }

    public void setArticle_num(int article_num) {
        this.article_num = article_num;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public void setFullNameCh(String fullNameCh) {
        this.fullNameCh = fullNameCh;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setReporter_id(long reporter_id) {
        this.reporter_id = reporter_id;
    }

    public void setReporter_name(String reporter_name) {
        this.reporter_name = reporter_name;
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

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.reporter_id);
        dest.writeString(this.reporter_name);
        dest.writeString(this.avatar);
        dest.writeString(this.brief);
        dest.writeString(this.tag);
        dest.writeInt(this.article_num);
        dest.writeInt(this.fans_num);
        dest.writeString(this.fullNameCh);
        dest.writeInt(this.is_followed);
        dest.writeString(this.share_url);
        dest.writeString(this.share_img);
        dest.writeString(this.share_title);
        dest.writeString(this.share_brief);
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when reading the Parcel.
     */
    public static final Creator<ReporterEntity> CREATOR = new Creator<ReporterEntity>() {
        @Override
        public ReporterEntity createFromParcel(Parcel source) {
            return new ReporterEntity(source);
        }

        @Override
        public ReporterEntity[] newArray(int size) {
            return new ReporterEntity[size];
        }
    };
}
