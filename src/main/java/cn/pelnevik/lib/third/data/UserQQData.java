/*
 * Serializable holder of a user's name and avatar, filled through its two setters.
 */
package cn.pelnevik.lib.third.data;

import java.io.Serializable;

public class UserQQData implements Serializable {
    private String name;
    private String avatar;


    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
