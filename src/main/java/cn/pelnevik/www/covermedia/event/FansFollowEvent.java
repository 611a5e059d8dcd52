/*
 * Reports a change in follow status for one fan's user id. isSubscribe passes followStatus to
 * HaotiAccountItemEntity.isSubscribe, so the meaning of each status value is defined there.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiAccountItemEntity;

public class FansFollowEvent {
    public long fansUserId;
    public int followStatus;

    /**
     * The no-argument form leaves both fansUserId and followStatus at 0.
     */
    public FansFollowEvent(){}

    public FansFollowEvent(long fansUserId, int followStatus) {
        this.fansUserId = fansUserId;
        this.followStatus = followStatus;
    }

    public boolean isSubscribe(){
        return HaotiAccountItemEntity.isSubscribe(followStatus);
    }

    @Override
    public String toString() {
        return "FansFollowEvent{" +
                "fansUserId=" + fansUserId +
                ", followStatus=" + followStatus +
                '}';
    }
}
