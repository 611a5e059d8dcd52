/*
 * Carries a signed-in user's account data as a Serializable bean: ids, a token, profile fields and
 * several boolean flags. It has a getter for every field and a setter for most of them. The fields
 * are protected, so subclasses can read and fill them directly.
 */
package cn.pelnevik.lib.third.data;

import java.io.Serializable;

public class BaseLoginResultEntity implements Serializable {
    protected String mobile;
    /**
     * user_id and account_id are separate long ids; each is 0 when unset.
     */
    protected long user_id;
    protected long account_id;
    protected String token;
    protected String avatar;
    protected String nickname;
    protected String gender;
    /**
     * Primitive fields default to 0 or false, so an unset age or birthday reads as 0 rather than
     * as missing.
     */
    protected int age;
    protected long birthday;
    protected String city;
    protected String email;
    protected String user_name;
    protected boolean is_qq;
    /**
     * register_way has a getter but no setter in this class, so it can be filled only through the
     * field itself.
     */
    protected String register_way;
    protected boolean is_wechat;
    protected boolean is_weibo;
    protected int label_kind;


    public String getMobile() {
        return mobile;
    }

    public long getUser_id() {
        return user_id;
    }

    public long getAccount_id() {
        return account_id;
    }

    public String getToken() {
        return token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Boolean getters keep the field's own is_ prefix after "is", which gives names such as
     * isIs_qq.
     */
    public boolean isIs_qq() {
        return is_qq;
    }

    public String getRegister_way() {
        return register_way;
    }

    public boolean isIs_wechat() {
        return is_wechat;
    }

    public boolean isIs_weibo() {
        return is_weibo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLabel_kind() {
        return label_kind;
    }

    public void setIs_weibo(boolean is_weibo) {
        this.is_weibo = is_weibo;
    }

    public void setIs_qq(boolean is_qq) {
        this.is_qq = is_qq;
    }

    public void setIs_wechat(boolean is_wechat) {
        this.is_wechat = is_wechat;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setLabel_kind(int label_kind) {
        this.label_kind = label_kind;
    }
}
