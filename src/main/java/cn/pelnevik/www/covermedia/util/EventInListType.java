/*
 * Gives Gson a Type object for EventInListEntity through a TypeToken subclass.
 */
package cn.pelnevik.www.covermedia.util;

import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;

import com.google.gson.reflect.TypeToken;

class EventInListType extends TypeToken<EventInListEntity> {
}
