package cn.pelnevik.www.covermedia.event;

/**
 * An event that carries nothing but its code.
 */
public class EmptyEvent extends BaseEvent {
}
