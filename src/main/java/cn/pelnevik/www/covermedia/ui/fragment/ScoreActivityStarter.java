/*
 * Callback that ChannelFragment.scoreTaskBody hands to LoginManager's login check. run starts
 * ScoreActivity from the fragment's context, and cancel does nothing.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;

import cn.pelnevik.www.covermedia.ui.activity.ScoreActivity;

import app.social.callback.CancelableTask;

class ScoreActivityStarter implements CancelableTask {

    final ChannelFragment fragment;

    ScoreActivityStarter(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void run() {
        fragment.getContext().startActivity(new Intent(fragment.getContext(), ScoreActivity.class));
    }
}
