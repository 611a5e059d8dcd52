/*
 * Connects an uploaded-media cell to ClueImagePickAdapter.ImageViewHolder. The picture, delete
 * button, status label and progress bar are found by id and stored in the holder. Three of them
 * get click listeners that call onMediaClick, onMediaDeleteClick and uploadFile. Those three views
 * are kept so unbind can detach their listeners; unbind also nulls every holder field and fails if
 * run twice.
 */
package cn.pelnevik.business.common.mediapick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.view.VerticalProgressBar;

import app.res2.ViewIds;

public class ClueImagePickAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    private ClueImagePickAdapter.ImageViewHolder target;

    private View view1;

    private View view2;

    private View view3;

    public ClueImagePickAdapter$ImageViewHolder_ViewBinding(final ClueImagePickAdapter.ImageViewHolder target,
            View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from source, so the inflated layout must contain
        // all four views.
        view = Utils.findRequiredView(source, ViewIds.item_media_img, "field 'item_media_img' and method 'onMediaClick'");
        target.item_media_img = Utils.castView(view, ViewIds.item_media_img, "field 'item_media_img'", ImageView.class);
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMediaClick();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.item_media_del, "field 'item_media_del' and method 'onMediaDeleteClick'");
        target.item_media_del = Utils.castView(view, ViewIds.item_media_del, "field 'item_media_del'", ImageView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMediaDeleteClick();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.item_media_state, "field 'item_media_state' and method 'uploadFile'");
        target.item_media_state = Utils.castView(view, ViewIds.item_media_state, "field 'item_media_state'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadFile();
            }
        });
        // The progress bar gets no listener, so no view is saved for it to clear later.
        target.progressBar = Utils.findRequiredViewAsType(source, ViewIds.progressBar, "field 'progressBar'", VerticalProgressBar.class);
    }

    @Override
    public void unbind() {
        ClueImagePickAdapter.ImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_media_img = null;
        target.item_media_del = null;
        target.item_media_state = null;
        target.progressBar = null;

        // Detaching the listeners drops their references to the holder, which each one captured as
        // target.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
