/*
 * Jump request whose channelId starts at -1 and index at 0. WHERE_SCORE and WHERE_INCOME are
 * provided as values for where.
 */
package cn.pelnevik.www.covermedia.event;

public class JumpToChannelEvent {
    public static final int WHERE_SCORE = 1;
    public static final int WHERE_INCOME = 2;


    public long channelId = -1;
    public int index = 0;
    public int where;
}
