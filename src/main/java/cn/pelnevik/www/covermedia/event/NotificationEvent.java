/*
 * BaseEvent with a boxed Integer payload, null until set; it has no members of its own.
 */
package cn.pelnevik.www.covermedia.event;

public class NotificationEvent extends BaseEvent<Integer> {

}
