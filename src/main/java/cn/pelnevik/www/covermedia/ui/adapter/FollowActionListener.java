/*
 * Follow-user callback that takes a news view holder but keeps no reference to it; its success and
 * failure callbacks are both empty, so follow results are ignored.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

class FollowActionListener implements FollowActions.FollowUserCallback {
    FollowActionListener(HaotiChannelAdapter.NewsViewHolder newsViewHolder) {

    }

    @Override
    public void onSuccess(FollowFansEntity entity) {
    }

    @Override
    public void onFailure() {

    }
}
