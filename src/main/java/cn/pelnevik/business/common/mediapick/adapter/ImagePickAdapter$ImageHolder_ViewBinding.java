/*
 * Fills the two image-view fields of ImagePickAdapter.ImageHolder from the given root view and
 * clears them again on unbind; unlike the Clue bindings, it attaches no click listeners.
 */
package cn.pelnevik.business.common.mediapick.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class ImagePickAdapter$ImageHolder_ViewBinding implements Unbinder {
    private ImagePickAdapter.ImageHolder target;

    public ImagePickAdapter$ImageHolder_ViewBinding(ImagePickAdapter.ImageHolder target, View source) {
        this.target = target;

        target.item_media_img = Utils.findRequiredViewAsType(source, ViewIds.item_media_img, "field 'item_media_img'", ImageView.class);
        target.item_media_del = Utils.findRequiredViewAsType(source, ViewIds.item_media_del, "field 'item_media_del'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImagePickAdapter.ImageHolder target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_media_img = null;
        target.item_media_del = null;
    }
}
