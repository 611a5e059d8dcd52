/*
 * Click handler for a row's follow icon that holds the row's holder, context and topic, and on a
 * click passes a FollowRequestTask built from itself to LoginManager's login check.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.Topic;

import app.social.core.LoginManager;

class FollowClickListener implements View.OnClickListener {

    final TopicCollectionAdapter.TopicMixtureHolder holder;
    final Context context;
    final Topic topic;

    FollowClickListener(TopicCollectionAdapter.TopicMixtureHolder holder, Context context, Topic topic) {
        this.holder = holder;
        this.context = context;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        LoginManager.getInstance().checkLoginWithCallback(context , new FollowRequestTask(this));
    }
}
