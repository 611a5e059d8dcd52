/*
 * BaseEvent with a DynamicItemEntity payload; the int constructor presets event_code only and
 * leaves data null.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;

public class TopicAddEvent extends BaseEvent<DynamicItemEntity> {

    public TopicAddEvent() {
    }

    public TopicAddEvent(int event_code) {
        this.event_code = event_code;
    }
}
