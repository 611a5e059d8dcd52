package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.UserInfoWX;

public class WxUserInfoEvent extends BaseEvent<UserInfoWX> {

    public WxUserInfoEvent() {
    }

    public WxUserInfoEvent(UserInfoWX data) {
        setData(data);
    }
}
