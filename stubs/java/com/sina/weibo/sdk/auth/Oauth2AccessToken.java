// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.auth.Oauth2AccessToken), which no registry
// serves: the token of a Weibo sign-in. expires_in is given in seconds from now and kept as an
// absolute time in milliseconds, as the SDK does.
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {

    private String uid = "";
    private String token = "";
    private String refreshToken = "";
    private long expiresTime = 0;

    public Oauth2AccessToken() {
    }

    public Oauth2AccessToken(String token, String expiresIn) {
        this.token = token;
        setExpiresIn(expiresIn);
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresTime != 0 && System.currentTimeMillis() < expiresTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setExpiresIn(String expiresIn) {
        try {
            long seconds = Long.parseLong(expiresIn);
            if (seconds != 0) {
                expiresTime = System.currentTimeMillis() + seconds * 1000L;
            }
        } catch (Exception ignored) {
        }
    }
}
