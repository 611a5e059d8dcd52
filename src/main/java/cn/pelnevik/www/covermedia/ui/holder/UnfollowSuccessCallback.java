/*
 * Success handler for a topic unfollow request: it shows the not-followed icon on the row and
 * marks the shared Topic as not followed.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import com.aheading.news.langzhong.R;

import cn.pelnevik.www.covermedia.navigation.FollowActions;

class UnfollowSuccessCallback implements FollowActions.TopicOperateCallback {

    /**
     * Reaches the row holder and the topic through the listener held by this request.
     */
    final FollowRequestCallback requestCallback;

    UnfollowSuccessCallback(FollowRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onSuccess() {
        this.requestCallback.listener.holder.focusIv.setImageResource(R.mipmap.rmt_ic_unfollowed);
        // Setting status 0 on the Topic means the next tap sends a follow, and a later bind of the
        // same object shows the not-followed icon.
        this.requestCallback.listener.topic.setFollow_status((byte) 0);
    }


    @Override
    public void onFailure() {

    }
}
