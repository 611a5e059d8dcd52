/*
 * Assigns the five media cell views of MediaHolder from the cell's root view, and sets them all
 * back to null in unbind.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.mediapick.CheckView;
import cn.pelnevik.lib.mediapick.R;

public class MediaHolder_ViewBinding implements Unbinder {
    private MediaHolder target;

    public MediaHolder_ViewBinding(MediaHolder target, View source) {
        this.target = target;

        // Every lookup is required, so a cell layout missing any of these ids throws when the
        // holder is bound.
        target.media_item_duration = Utils.findRequiredViewAsType(source, R.id.media_item_duration, "field 'media_item_duration'", TextView.class);
        target.media_item_duration_layout = Utils.findRequiredViewAsType(source, R.id.media_item_duration_layout, "field 'media_item_duration_layout'", FrameLayout.class);
        target.media_item_img = Utils.findRequiredViewAsType(source, R.id.media_item_img, "field 'media_item_img'", ImageView.class);
        target.media_item_gif = Utils.findRequiredViewAsType(source, R.id.media_item_gif, "field 'media_item_gif'", ImageView.class);
        // CheckView is this library's own view type; the cast check fails if the layout places
        // another view under this id.
        target.checkView = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'checkView'", CheckView.class);
    }

    @Override
    public void unbind() {
        MediaHolder target = this.target;
        // Unbinding twice throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; the disposable field is left as it is.
        target.media_item_duration = null;
        target.media_item_duration_layout = null;
        target.media_item_img = null;
        target.media_item_gif = null;
        target.checkView = null;
    }
}
