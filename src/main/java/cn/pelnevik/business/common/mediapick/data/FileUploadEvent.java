/*
 * A BaseEvent typed to MediaInfoEntity that adds no members of its own.
 */
package cn.pelnevik.business.common.mediapick.data;

import cn.pelnevik.www.covermedia.event.BaseEvent;

public class FileUploadEvent extends BaseEvent<MediaInfoEntity> {

}
