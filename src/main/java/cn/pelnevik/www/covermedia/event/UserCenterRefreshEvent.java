/*
 * Has no fields, so only the event's type tells receivers anything.
 */
package cn.pelnevik.www.covermedia.event;

@SuppressWarnings("unused")
public class UserCenterRefreshEvent {

    public UserCenterRefreshEvent() {
    }
}
