package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;

import cn.pelnevik.www.covermedia.ui.activity.NewsFavouriteActivity;

import app.social.callback.CancelableTask;

/**
 * Opens favourites after login. It calls startActivity on the result of fragment.getContext() instead of
 * going through the fragment's own startActivity.
 */
class OpenFavouriteCallback implements CancelableTask {
    final SetFragment fragment;

    OpenFavouriteCallback(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
       Intent intent = new Intent(fragment.getContext(), NewsFavouriteActivity.class);
        fragment.getContext().startActivity(intent);
    }

    @Override
    public void cancel() {
    }
}
