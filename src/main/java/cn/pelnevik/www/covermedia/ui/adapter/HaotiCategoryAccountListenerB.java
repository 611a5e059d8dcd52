/*
 * A FollowActions.FollowUserCallback taking a HaotiCategoryAccountAdapter that it does not store;
 * onSuccess and onFailure leave all state as it is.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

class  HaotiCategoryAccountListenerB implements FollowActions.FollowUserCallback{

    HaotiCategoryAccountListenerB(HaotiCategoryAccountAdapter adapter) {
    }

    @Override
    public void onSuccess(FollowFansEntity followingEntity) {

    }

    @Override
    public void onFailure() {

    }
}
