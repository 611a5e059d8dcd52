/*
 * Empty marker event that holds no channel data of its own.
 */
package cn.pelnevik.www.covermedia.event;

public class NewChannelAddedEvent {

}
