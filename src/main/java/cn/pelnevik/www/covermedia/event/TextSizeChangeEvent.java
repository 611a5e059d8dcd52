/*
 * BaseEvent with a boxed Integer payload; it declares no members.
 */
package cn.pelnevik.www.covermedia.event;

public class TextSizeChangeEvent extends BaseEvent<Integer> {

}
