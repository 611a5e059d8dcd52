/*
 * Toggles a topic's follow state: a status of 0 leads to a follow request answered by
 * FollowCallback, any other status to an unfollow request answered by UnfollowCallback. Before
 * either request it records a home-page click event carrying the topic id and the type of
 * operation.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;

import app.social.callback.CancelableTask;

import java.util.HashMap;

class FollowRequestTask implements CancelableTask {

    final FollowClickListener clickListener;

    FollowRequestTask(FollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        if(clickListener.topic.getFollow_status()==0){
            HashMap<String, Object> record = new HashMap<>();
            record.put("topicId", clickListener.topic.getTopic_id());
            // Type 1 marks a follow click; the record is written before the request is sent, so it
            // is logged whatever the outcome.
            record.put("type", 1);
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_FOCUS_IN_TOPIC_COLLECTION, record);
            FollowActions.followTopic(clickListener.context , clickListener.topic.getTopic_id(), new FollowCallback(this));
        }else{
            HashMap<String, Object> record = new HashMap<>();
            record.put("topicId", clickListener.topic.getTopic_id());
            record.put("type", 0);
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_FOCUS_IN_TOPIC_COLLECTION, record);
            FollowActions.unfollowTopic(clickListener.context , clickListener.topic.getTopic_id(), new UnfollowCallback(this));
        }
    }

    @Override
    public void cancel() {
    }
}
