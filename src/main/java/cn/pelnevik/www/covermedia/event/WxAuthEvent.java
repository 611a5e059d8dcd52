/*
 * Authorisation result event. event_code holds EVENT_AUTH_FAILURE (1) or EVENT_AUTH_SUCCESS (2).
 * The five string fields start as empty strings rather than null.
 */
package cn.pelnevik.www.covermedia.event;

public class WxAuthEvent extends BaseEvent {
    public static final int EVENT_AUTH_FAILURE = 1;
    public static final int EVENT_AUTH_SUCCESS = 2;

    public String openId = "";
    public String unionId = "";
    public String username = "";
    public String headimgurl = "";
    public String access_token = "";

    public WxAuthEvent() {
    }

    public WxAuthEvent(int eventCode) {
        this.event_code = eventCode;
    }
}
