/*
 * Follow-user callback whose success and failure handlers do nothing; the constructor takes a
 * recommend-platform adapter but does not keep it.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

class FollowFansCallbackA implements FollowActions.FollowUserCallback {
    FollowFansCallbackA(final HaotiChannelAdapter.RecommendPlatformAdapter recommendPlatformAdapter) {
    }

    @Override
    public void onSuccess(FollowFansEntity response) {

    }

    @Override
    public void onFailure() {

    }


}
