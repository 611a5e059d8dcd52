/*
 * Carries a count and a type that selects one of the FOLLOW_COUNT_TYPE constants, numbered 1 to 5.
 * The count starts at 0 until it is set.
 */
package cn.pelnevik.www.covermedia.event;

public class FollowTopicFansCountEvent {
    public static final int FOLLOW_COUNT_TYPE_FANS = 1;
    public static final int FOLLOW_COUNT_TYPE_COLUMN = 2;
    public static final int FOLLOW_COUNT_TYPE_HAO_TI = 3;
    public static final int FOLLOW_COUNT_TYPE_TOPIC = 4;
    public static final int FOLLOW_COUNT_TYPE_REPORTERS = 5;



    public int count = 0;
    public int type;
}
