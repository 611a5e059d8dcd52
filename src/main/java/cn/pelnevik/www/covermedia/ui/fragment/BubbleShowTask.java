/*
 * Shows the task bubble popup on the main thread once its image file is on disk. It decodes the
 * file, sizes the popup's image view, places the popup against the anchor, saves the bubble as
 * seen and starts the ten-second auto-dismiss timer. The popup and the timer come from the
 * ChannelFragment held by the callback, so initTaskPopup and onViewCreated must have run first.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;

import com.aheading.news.langzhong.R;

import java.io.File;

class BubbleShowTask implements Runnable {

    BubbleShowTask(BubbleImageCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapFactory.decodeFile(this.file.getAbsolutePath());
        Drawable drawable = new BitmapDrawable(this.callback.fragment.getResources(), bitmap);
        // Nothing is shown if the tab stopped being visible while the image was downloading.
        if (this.callback.fragment.getUserVisibleHint()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.callback.imageView.getLayoutParams();
            int height = drawable.getIntrinsicHeight();
            int width = drawable.getIntrinsicWidth();
            this.callback.imageView.setImageDrawable(drawable);
            float ratio = 1.0F * (float) height / (float) width;
            float maxSize = 200;
            // 图片超过200dp时按比例缩小
            if ((float) width > DisplayUtils.dpToPxByApp(maxSize) || (float) height > DisplayUtils.dpToPxByApp(maxSize)) {
                float size = DisplayUtils.dpToPxByApp(maxSize);
                // The longer side is clamped to 200dp and the other side follows ratio. Example,
                // on a screen where 200dp is 400px: a 600x300 image has ratio 0.5 and becomes
                // 400x200, while a 300x600 image has ratio 2 and becomes 200x400.
                if (width > height) {
                    width = (int) size;
                    height = (int) (ratio * width);
                } else {
                    height = (int) size;
                    width = (int) (height / ratio);
                }
            }

            layoutParams.height = height;
            layoutParams.width = width;
            this.callback.imageView.setLayoutParams(layoutParams);
            int[] location = new int[2];
            this.callback.anchorView.getLocationOnScreen(location);
            int anchorHeight = this.callback.anchorView.getHeight();
            int anchorWidth = this.callback.anchorView.getWidth();
            View contentView = this.callback.fragment.taskTipsPopup.getContentView();
            // measure(0, 0) gives the popup, which is not yet on screen, a measured size to place
            // it by.
            contentView.measure(0, 0);
            int measuredHeight = contentView.getMeasuredHeight();
            // With gravity 0 the offsets are from the window's top-left. x puts the popup's right
            // edge 10dp inside the anchor's width, and y puts its bottom on the anchor's bottom.
            int x = anchorWidth - contentView.getMeasuredWidth() - (int) DisplayUtils.dpToPxByApp(10.0F);
            int y = location[1] + anchorHeight - measuredHeight;
            // Saves "id@dateUpdate" (id 12 and stamp 345 give "12@345"), which
            // ChannelFragment.loadBubbleData sends back to the presenter. A zero id or stamp saves
            // nothing.
            if (this.callback.id != 0 && this.callback.dateUpdate != 0L) {
                String value = this.callback.id + "@" + this.callback.dateUpdate;
                PreferenceUtils.putStringPref(this.callback.fragment.getContext(), this.callback.fragment.getString(R.string.preference_task_bubble_data), value);
            }

            this.callback.fragment.bubbleCountDown.start();
            this.callback.fragment.taskTipsPopup.showAtLocation(this.callback.anchorView, 0, x, y);
        }

    }

    final BubbleImageCallback callback;
    final File file;
}
