/*
 * BaseEvent typed to an EventInListEntity payload, with no members of its own.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;

public class EventSubscribeEvent extends BaseEvent<EventInListEntity> {

}
