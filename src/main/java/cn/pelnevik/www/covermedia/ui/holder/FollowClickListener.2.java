package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.ImageView;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

class FollowClickListener implements View.OnClickListener {
    final AccountAdapter accountAdapter;
    final NewsListItemEntity entity;
    final ImageView followView;

    FollowClickListener(AccountAdapter adapter, NewsListItemEntity entity, ImageView view) {
        this.accountAdapter = adapter;
        this.entity = entity;
        this.followView = view;
    }

    @Override
    public void onClick(View v) {
        if (accountAdapter.toggleListener != null) {
            // The toggle is disabled before the request. Only a failure callback sends
            // onToggle(true).
            accountAdapter.toggleListener.onToggle(false);
        }

        // Statuses 0 and 2 follow and 1 and 3 unfollow. Any other value sends no request, although
        // onToggle(false) has already been sent.
        switch (entity.getFollow_status()) {
            case 0:
            case 2:
                // The status is not changed here. The callback sets it from the server response.
                FollowActions.followUser(accountAdapter.getContext(), entity.getAccount_id(), new FollowCallback(this));
                break;
            case 1:
            case 3:
                FollowActions.unfollowUser(accountAdapter.getContext(), entity.getAccount_id(), new UnfollowCallback(this));
                break;
            default:
                break;
        }
    }
}
