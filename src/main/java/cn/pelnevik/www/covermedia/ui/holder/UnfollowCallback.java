/*
 * Applies the result of an unfollow request to the row that started it, updating the same icon and
 * entity that FollowCallback updates.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

import com.aheading.news.langzhong.R;

class UnfollowCallback implements FollowActions.FollowUserCallback {
    final FollowClickListener clickListener;

    UnfollowCallback(FollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(FollowFansEntity result) {
        // Status 1 or 3 still shows the followed icon, so the icon tracks the returned status
        // rather than the request that was made.
        if(result.getFollowStatus() == 1 || result.getFollowStatus() == 3) {
            clickListener.followView.setImageResource(R.mipmap.rmt_ic_followed);
        } else {
            clickListener.followView.setImageResource(R.mipmap.rmt_ic_unfollowed);
        }
        clickListener.entity.setFollow_status(result.getFollowStatus());
    }

    @Override
    public void onFailure() {
        // A failure only notifies the adapter's toggle listener with true, and only when one was
        // given.
        if (clickListener.accountAdapter.toggleListener != null) {
            clickListener.accountAdapter.toggleListener.onToggle(true);
        }
    }
}
