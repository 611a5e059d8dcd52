/*
 * Turns taps on follow buttons into follow or unfollow requests. A topic row's tap first goes
 * through the login check, whose task is FollowRequestCallback; that task sends the topic request,
 * and FollowSuccessCallback or UnfollowSuccessCallback then update the row's icon and the shared
 * Topic. An account tap skips the login check and acts at once on the entity's follow status. The
 * two constructors each fill only their own group of fields, and onClick tells them apart by
 * whether accountAdapter is null.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.social.core.LoginManager;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

/**
 * Follow taps of two rows. A topic row (holder/context/topic) keeps the topic from bind time, so a
 * click acts on the topic that row showed. An account of the recommended-accounts strip
 * (accountAdapter/entity/followView) follows or unfollows that account.
 */
class FollowClickListener implements View.OnClickListener {

    final TopicNormalHolder holder;
    final Context context;
    final Topic topic;

    final AccountAdapter accountAdapter;
    final NewsListItemEntity entity;
    final ImageView followView;

    FollowClickListener(TopicNormalHolder holder,Context context,Topic topic) {
        this.holder=holder;
        this.context=context;
        this.topic=topic;
        this.accountAdapter = null;
        this.entity = null;
        this.followView = null;
    }

    FollowClickListener(AccountAdapter adapter, NewsListItemEntity entity, ImageView view) {
        this.holder = null;
        this.context = null;
        this.topic = null;
        this.accountAdapter = adapter;
        this.entity = entity;
        this.followView = view;
    }

    @Override
    public void onClick(View v) {
        // A non-null accountAdapter marks an account tap; otherwise the topic fields are the ones
        // set.
        if (accountAdapter != null) {
            onAccountClick();
            return;
        }
        LoginManager.getInstance().checkLoginWithCallback(this.context, new FollowRequestCallback(this));
    }

    /**
     * The toggle listener, when set, is told false before the request is sent. Status 0 or 2 sends
     * a follow and 1 or 3 sends an unfollow; for example, status 2 leads to followUser with the
     * entity's account id. Any other status sends nothing.
     */
    private void onAccountClick() {
        if (accountAdapter.toggleListener != null) {
            accountAdapter.toggleListener.onToggle(false);
        }
        switch (entity.getFollow_status()) {
            case 0:
            case 2:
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
