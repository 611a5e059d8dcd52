/*
 * Follow-user callback whose constructor ignores the given RecommendAnchorViewHolder and whose
 * success and failure handlers do nothing, so a follow result gets no reaction.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

class EmptyAnchorListenerC implements FollowActions.FollowUserCallback {
    EmptyAnchorListenerC(final HaotiChannelAdapter.RecommendAnchorViewHolder recommendAnchorViewHolder) {

    }

    @Override
    public void onSuccess(FollowFansEntity followFansEntity) {

    }

    @Override
    public void onFailure() {

    }
}
