package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.View;

import app.social.core.LoginManager;
import cn.pelnevik.www.covermedia.data.entity.Topic;

/**
 * Keeps the holder, context and topic from bind time, so a click acts on the topic that row
 * showed.
 */
class FollowClickListener implements View.OnClickListener {

    final TopicNormalHolder holder;
    final Context context;
    final Topic topic;

    FollowClickListener(TopicNormalHolder holder,Context context,Topic topic) {
        this.holder=holder;
        this.context=context;
        this.topic=topic;
    }

    @Override
    public void onClick(View v) {
        // The request goes through the login check instead of being sent directly.
        LoginManager.getInstance().checkLoginWithCallback(this.context, new FollowRequestCallback(this));
    }
}
