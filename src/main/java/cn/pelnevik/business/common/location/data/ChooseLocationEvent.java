/*
 * A BaseEvent typed to LocationItemEntity; it adds no members.
 */
package cn.pelnevik.business.common.location.data;

import cn.pelnevik.www.covermedia.event.BaseEvent;

public class ChooseLocationEvent extends BaseEvent<LocationItemEntity> {

}
