/*
 * A BaseEvent typed to MediaInfoEntity that adds a public int pickerType.
 */
package cn.pelnevik.business.common.mediapick.data;

import cn.pelnevik.www.covermedia.event.BaseEvent;

public class MediaEvent extends BaseEvent<MediaInfoEntity> {
    public int pickerType;
}
