package cn.pelnevik.www.covermedia.event;

public class UserFocusEvent {
    public long focusUserId;
}
