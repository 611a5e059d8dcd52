/*
 * Binds the unsubscribed-section label holder's hint text, add-channel text and divider to views
 * found by id, and clears them when unbound.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ChannelRecyclerAdapter$UnSubscribedChannelLabelHolder_ViewBinding implements Unbinder {
    private ChannelRecyclerAdapter.UnSubscribedChannelLabelHolder target;

    public ChannelRecyclerAdapter$UnSubscribedChannelLabelHolder_ViewBinding(ChannelRecyclerAdapter.UnSubscribedChannelLabelHolder target, View source) {
        this.target = target;

        target.textViewUnSubscribedChannelHint = Utils.findRequiredViewAsType(source, R.id.label_unsubscribed_channel, "field 'textViewUnSubscribedChannelHint'", TextView.class);
        // add_channel_hint and lineH are the same ids the deleted-section label binding requires,
        // so both label layouts must contain them.
        target.textViewAddChannelLabel = Utils.findRequiredViewAsType(source, R.id.add_channel_hint, "field 'textViewAddChannelLabel'", TextView.class);
        target.viewHorizontalLine = Utils.findRequiredView(source, R.id.lineH, "field 'viewHorizontalLine'");
    }

    @Override
    public void unbind() {
        ChannelRecyclerAdapter.UnSubscribedChannelLabelHolder target = this.target;
        // This guard makes unbind single-use: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewUnSubscribedChannelHint = null;
        target.textViewAddChannelLabel = null;
        target.viewHorizontalLine = null;
    }
}
