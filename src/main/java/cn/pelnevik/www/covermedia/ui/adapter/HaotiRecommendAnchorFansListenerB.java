/*
 * Implements FollowActions.FollowUserCallback with empty success and failure handlers; the
 * HaotiRecommendAnchorAdapter passed to the constructor is not stored.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

class HaotiRecommendAnchorFansListenerB implements FollowActions.FollowUserCallback{

    HaotiRecommendAnchorFansListenerB(HaotiRecommendAnchorAdapter adapter) {
    }

    @Override
    public void onSuccess(FollowFansEntity entity) {
    }

    @Override
    public void onFailure() {

    }
}
