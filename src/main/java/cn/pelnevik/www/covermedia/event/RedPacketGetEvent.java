/*
 * A public isSuccess flag and packetInfo string, defaulting to false and null.
 */
package cn.pelnevik.www.covermedia.event;

public class RedPacketGetEvent {
    public boolean isSuccess;
    public String packetInfo;
}
