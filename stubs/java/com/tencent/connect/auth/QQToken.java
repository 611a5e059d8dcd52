// Stand-in for the QQ open SDK (com.tencent.connect.auth.QQToken), which no registry serves: the
// app id, access token, open id and expiry that Tencent holds for the signed-in user.
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;
    private String accessToken;
    private String openId;
    private long expireTimeInSecond;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public long getExpireTimeInSecond() {
        return expireTimeInSecond;
    }

    /** expiresIn is in seconds from now, as the SDK's sign-in result gives it; "null" or junk clears it. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds = 0;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (Exception ignored) {
        }
        this.expireTimeInSecond = seconds;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
