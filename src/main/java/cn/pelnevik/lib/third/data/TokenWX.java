/*
 * Holds a token reply as three strings. Gson maps the keys access_token and refresh_token onto the
 * camel-case fields through @SerializedName.
 */
package cn.pelnevik.lib.third.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenWX implements Serializable {
    @SerializedName("access_token")
    private String accessToken;
    /**
     * The key and the field name already match, so no annotation is needed.
     */
    private String openid;
    @SerializedName("refresh_token")
    private String refreshToken;


    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
