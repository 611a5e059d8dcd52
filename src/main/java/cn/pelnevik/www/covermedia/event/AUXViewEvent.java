/*
 * Raw BaseEvent subclass adding nothing; it uses only the inherited data, codes and msg.
 */
package cn.pelnevik.www.covermedia.event;

public class AUXViewEvent extends BaseEvent {

}
