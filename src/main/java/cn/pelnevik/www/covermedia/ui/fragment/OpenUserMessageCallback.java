package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;

import cn.pelnevik.www.covermedia.ui.activity.UserMessageActivity;

import app.social.callback.CancelableTask;

/**
 * Opens the message center once the login check passes, through the fragment's startActivity.
 */
class OpenUserMessageCallback implements CancelableTask {
    final SetFragment fragment;

    OpenUserMessageCallback(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Intent intent = new Intent(fragment.getContext(), UserMessageActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public void cancel() {
    }
}
