/*
 * Receives the result of the task-bubble image download started in ChannelFragment.showTaskBubble.
 * When the file exists, it posts a BubbleShowTask to the main thread, handing over the popup's
 * image view, the anchor view and the bubble's id and update stamp. A failed download or a missing
 * file shows nothing.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;

import java.io.File;

class BubbleImageCallback implements ImageLoader.LoadCallback {

    final ChannelFragment fragment;
    final ImageView imageView;
    final View anchorView;
    final int id;
    final long dateUpdate;

    BubbleImageCallback(ChannelFragment fragment, ImageView imageView, View anchorView, int id, long dateUpdate) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.anchorView = anchorView;
        this.id = id;
        this.dateUpdate = dateUpdate;
    }

    @Override
    public void onSuccess(File file) {
        if (file != null && file.exists()) {
            ThreadPoolManager.getInstance().postToMainThread(new BubbleShowTask(this, file));

        }
    }

    @Override
    public void onFailure() {
    }
}
