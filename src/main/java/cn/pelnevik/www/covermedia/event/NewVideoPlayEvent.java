/*
 * Carries one public int pos, which is zero until a sender sets it.
 */
package cn.pelnevik.www.covermedia.event;

public class NewVideoPlayEvent {
    public int pos;
}
