/*
 * FollowCallback posts this with a reporter id and its new follow state.
 */
package cn.pelnevik.business.reporter.event;

public class ReporterEvent {

    public long id;
    public int is_followed;
}
