/*
 * Connects the add-image cell's views to a ClueImagePickAdapter.AddImageHolder. The constructor
 * finds the picture and delete views in the inflated item, stores them in the holder's fields, and
 * sends picture taps to onMediaClick. unbind undoes all of this and may run only once per binding.
 */
package cn.pelnevik.business.common.mediapick.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class ClueImagePickAdapter$AddImageHolder_ViewBinding implements Unbinder {
    private ClueImagePickAdapter.AddImageHolder target;

    private View view1;

    public ClueImagePickAdapter$AddImageHolder_ViewBinding(final ClueImagePickAdapter.AddImageHolder target,
            View source) {
        this.target = target;

        View view;
        // Throws if source has no view with this id; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, ViewIds.item_media_img, "field 'item_media_img' and method 'onMediaClick'");
        target.item_media_img = Utils.castView(view, ViewIds.item_media_img, "field 'item_media_img'", ImageView.class);
        view1 = view;
        // The debouncing listener filters out rapid repeat taps. onMediaClick is dispatched
        // virtually, so a subclass override is the one that runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMediaClick();
            }
        });
        target.item_media_del = Utils.findRequiredViewAsType(source, ViewIds.item_media_del, "field 'item_media_del'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClueImagePickAdapter.AddImageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_media_img = null;
        target.item_media_del = null;

        view1.setOnClickListener(null);
        view1 = null;
    }
}
