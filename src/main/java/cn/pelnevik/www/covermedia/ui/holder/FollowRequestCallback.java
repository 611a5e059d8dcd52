/*
 * Work run for a topic follow tap once it is handed to the login check. It reads the topic
 * captured by its FollowClickListener, records the tap and then sends a follow or unfollow request
 * for that topic.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import app.social.callback.CancelableTask;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;

import java.util.HashMap;

class FollowRequestCallback implements CancelableTask {

    // ref to listener
    final FollowClickListener listener;

    FollowRequestCallback(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Only status 0 counts as not followed, so it records type 1 and sends a follow; every
        // other status records type 0 and sends an unfollow. The record is written before the
        // request, whether or not the request succeeds.
        if (this.listener.topic.getFollow_status() == 0) {
            HashMap<Object, Object> recordParams = new HashMap<Object, Object>();
            recordParams.put("topicId", this.listener.topic.getTopic_id());
            recordParams.put("type", 1);
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME,
                    RecordManager.Action.CLICK_FOCUS_IN_TOPIC_COLLECTION,
                    recordParams);
            FollowActions.followTopic(this.listener.context, this.listener.topic.getTopic_id(),new FollowSuccessCallback(this));
        } else {
            HashMap<Object, Object> recordParams = new HashMap<Object, Object>();
            recordParams.put("topicId", this.listener.topic.getTopic_id());
            recordParams.put("type", 0);
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME,
                    RecordManager.Action.CLICK_FOCUS_IN_TOPIC_COLLECTION,
                    recordParams);
            FollowActions.unfollowTopic(this.listener.context, this.listener.topic.getTopic_id(), new UnfollowSuccessCallback(this));
        }
    }

    @Override
    public void cancel() {

    }

}
