/*
 * Handles a topic unfollow result: success shows the unfollowed icon on the row and sets the
 * topic's status back to 0, which makes the next click a follow again; failure changes nothing.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.www.covermedia.navigation.FollowActions;

import com.aheading.news.langzhong.R;

class UnfollowCallback implements FollowActions.TopicOperateCallback {
    final FollowRequestTask task;

    UnfollowCallback(FollowRequestTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {

        task.clickListener.holder.focusIv.setImageResource(R.mipmap.rmt_ic_unfollowed);
        task.clickListener.topic.setFollow_status((byte) 0);
    }

    @Override
    public void onFailure() {

    }
}
