/*
 * Task handed to the login check. run opens the letter publish activity from the held fragment,
 * and cancel does nothing.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;

import cn.pelnevik.www.covermedia.letter.LetterPublishActivity;

import app.social.callback.CancelableTask;

class PublishCallback implements CancelableTask {

    final GovernmentFragment fragment;

    PublishCallback(GovernmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void run() {
        fragment.startActivity(new Intent(fragment.getContext(), LetterPublishActivity.class));
    }
}
