/*
 * Handles a topic follow result: success shows the followed icon on the row and sets the topic's
 * status to 1, while failure leaves both unchanged.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.www.covermedia.navigation.FollowActions;

import com.aheading.news.langzhong.R;

class FollowCallback implements FollowActions.TopicOperateCallback{
    final FollowRequestTask task;

    FollowCallback(FollowRequestTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {

        task.clickListener.holder.focusIv.setImageResource(R.mipmap.rmt_ic_followed);
        task.clickListener.topic.setFollow_status((byte) 1);
    }

    @Override
    public void onFailure() {

    }
}
