/*
 * Read-only holder of a user's nickname, unionid and headimgurl strings; nothing in the class
 * assigns them, so each stays null unless filled reflectively.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class UserInfoWX implements Serializable {
    private String nickname;
    private String unionid;
    private String headimgurl;


    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
