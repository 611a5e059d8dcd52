/*
 * Describes an account with a long id, avatar, nickname and an int follow status; follow status is
 * the only field with a setter, so it alone can change after creation.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class PaikerEntity implements Serializable {
    private long account_id;
    private int follow_status;
    private String avatar;
    private String nickname;


    public long getAccount_id() {
        return account_id;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
