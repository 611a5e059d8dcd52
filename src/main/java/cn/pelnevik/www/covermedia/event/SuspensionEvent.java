/*
 * Raw BaseEvent subclass that adds nothing and relies on the inherited fields.
 */
package cn.pelnevik.www.covermedia.event;

public class SuspensionEvent extends BaseEvent {

}
