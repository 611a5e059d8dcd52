/*
 * Plain holder for a user's profile data: account id, nickname, label, avatar, follow state, two
 * emptiness flags, and share text, image and link. It does no checks, so every getter returns
 * whatever was last set, or null, zero or false for a field never written.
 */
package cn.pelnevik.www.covermedia.data.entity;

public class UserInfoEntity {

    private long account_id;
    private String nickname;
    private String label_name;
    private int label_kind;
    private String avatar;
    private int follow_status;
    private boolean news_empty;
    private int flag;
    private boolean video_empty;
    private String share_title;
    private String share_url;
    private String share_img;
    private String share_brief;
    public long getAccount_id() {
        return account_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLabel_name() {
        return label_name;
    }

    public int getLabel_kind() {
        return label_kind;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFollow_status() {
        return follow_status;
    }

    /**
     * No setter in this class writes news_empty or video_empty, so they stay false unless written
     * by some means other than these methods.
     */
    public boolean isNews_empty() {
        return news_empty;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isVideo_empty() {
        return video_empty;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setLabel_kind(int label_kind) {
        this.label_kind = label_kind;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Alias of setAccount_id: both write account_id, so a value set through either pair is read
     * back by both getAccount_id and getUserId.
     */
    public void setUserId(long userId) {
        account_id = userId;
    }

    public long getUserId() {
        return account_id;
    }

    /**
     * The four share fields are independent strings; nothing here fills one from another, so an
     * unset title stays null even when the link is set.
     */
    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public void setShare_brief(String share_brief) {
        this.share_brief = share_brief;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_brief() {
        return share_brief;
    }
}
