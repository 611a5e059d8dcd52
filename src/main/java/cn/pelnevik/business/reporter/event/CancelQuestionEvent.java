/*
 * Event payload holding a single id with no other state or behaviour.
 */
package cn.pelnevik.business.reporter.event;

public class CancelQuestionEvent {

    public long id;

}
