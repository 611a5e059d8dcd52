/*
 * Event with location outcome codes, 2 for success and 1 for failure, plus a hasChange flag.
 */
package cn.pelnevik.business.common.location.data;

import cn.pelnevik.www.covermedia.event.BaseEvent;

public class LocationEvent extends BaseEvent {

    public static final int EVENT_LOCATION_SUCCESS = 2;//定位成功
    public static final int EVENT_LOCATION_FAILURE = 1;//定位失败

    public boolean hasChange;
}
