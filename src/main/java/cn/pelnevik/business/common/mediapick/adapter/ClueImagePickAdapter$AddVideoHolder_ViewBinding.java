/*
 * Binds the add-video cell in two steps. The add-image binding first fills the inherited fields
 * and listener, then this class fills the subclass's own same-named fields from the same view ids.
 * Both sets of fields therefore point at the same views. unbind clears the subclass state before
 * the inherited state.
 */
package cn.pelnevik.business.common.mediapick.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class ClueImagePickAdapter$AddVideoHolder_ViewBinding extends ClueImagePickAdapter$AddImageHolder_ViewBinding {
    private ClueImagePickAdapter.AddVideoHolder target;

    private View view2;

    public ClueImagePickAdapter$AddVideoHolder_ViewBinding(final ClueImagePickAdapter.AddVideoHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, ViewIds.item_media_img, "field 'item_media_img' and method 'onMediaClick'");
        target.item_media_img = Utils.castView(view, ViewIds.item_media_img, "field 'item_media_img'", ImageView.class);
        view2 = view;
        // Replaces the listener the parent binding set on this same view; either listener ends in
        // AddVideoHolder.onMediaClick through virtual dispatch.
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
        ClueImagePickAdapter.AddVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_media_img = null;
        target.item_media_del = null;

        view2.setOnClickListener(null);
        view2 = null;

        // Runs last so the parent can clear its fields and remove its listener from the same view.
        super.unbind();
    }
}
