/*
 * Carries one public dynamicId, which is zero until the sender assigns it.
 */
package cn.pelnevik.www.covermedia.event;

public class DynamicDeleteEvent {
    public long dynamicId;
}
