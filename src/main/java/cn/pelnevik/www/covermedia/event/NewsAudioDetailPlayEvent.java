/*
 * Carries one public NewsAudioPlayEntity, which is null until the sender assigns it.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.NewsAudioPlayEntity;

public class NewsAudioDetailPlayEvent {
    public NewsAudioPlayEntity mPlayEntity;
}
