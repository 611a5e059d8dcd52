/*
 * Looks up the subscribed-channel holder's text, close icon and box views by id in the inflated
 * item, casts each to its widget type and stores it on the holder; unbind reverses this.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ChannelRecyclerAdapter$ChannelSubscribedHolder_ViewBinding implements Unbinder {
    private ChannelRecyclerAdapter.ChannelSubscribedHolder target;

    public ChannelRecyclerAdapter$ChannelSubscribedHolder_ViewBinding(ChannelRecyclerAdapter.ChannelSubscribedHolder target, View source) {
        this.target = target;

        // All three ids must exist in channel_grid_item_layout, which the adapter inflates for
        // this holder, or construction throws.
        target.textViewChannel = Utils.findRequiredViewAsType(source, R.id.textView_channel, "field 'textViewChannel'", TextView.class);
        target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
        target.textBox = Utils.findRequiredViewAsType(source, R.id.textBox, "field 'textBox'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChannelRecyclerAdapter.ChannelSubscribedHolder target = this.target;
        // Clearing target first makes unbind one-shot; the fields below are then set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewChannel = null;
        target.imageViewClose = null;
        target.textBox = null;
    }
}
