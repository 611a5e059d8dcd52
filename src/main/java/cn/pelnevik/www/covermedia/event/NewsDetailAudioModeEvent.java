/*
 * One public isPlayAudio flag, false until the sender sets it.
 */
package cn.pelnevik.www.covermedia.event;

public class NewsDetailAudioModeEvent {
    public boolean isPlayAudio;
}
