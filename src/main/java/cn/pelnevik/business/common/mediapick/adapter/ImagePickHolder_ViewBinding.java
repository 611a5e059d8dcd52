/*
 * Connects ImagePickHolder's five view fields to views looked up by id inside the item view, and
 * clears them again on unbind. The constructor assigns every field at once. unbind clears the
 * stored holder first, so a second call finds it null and throws IllegalStateException.
 */
package cn.pelnevik.business.common.mediapick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.view.VerticalProgressBar;

import app.res2.ViewIds;

public class ImagePickHolder_ViewBinding implements Unbinder
{
    private ImagePickHolder holder;

    public ImagePickHolder_ViewBinding(ImagePickHolder holder, View view) {
        this.holder = holder;
        // findRequiredViewAsType throws when the id is not found under the given view, and the
        // quoted field name in each call identifies which lookup failed.
        holder.item_media_img = Utils.findRequiredViewAsType(view, ViewIds.item_media_img, "field 'item_media_img'", ImageView.class);
        holder.item_media_del = Utils.findRequiredViewAsType(view, ViewIds.item_media_del, "field 'item_media_del'", ImageView.class);
        holder.item_media_state = Utils.findRequiredViewAsType(view, ViewIds.item_media_state, "field 'item_media_state'", TextView.class);
        holder.progressBar = Utils.findRequiredViewAsType(view, ViewIds.progressBar, "field 'progressBar'", VerticalProgressBar.class);
        holder.media_item_gif = Utils.findRequiredViewAsType(view, ViewIds.media_item_gif, "field 'media_item_gif'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImagePickHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is nulled before the fields, which makes any later unbind fail
        // fast.
        this.holder = null;
        holder.item_media_img = null;
        holder.item_media_del = null;
        holder.item_media_state = null;
        holder.progressBar = null;
        holder.media_item_gif = null;
    }
}
