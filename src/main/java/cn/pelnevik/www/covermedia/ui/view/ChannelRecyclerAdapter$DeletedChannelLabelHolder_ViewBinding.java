/*
 * Binds the deleted-section label holder's hint text, add-channel text and divider line to views
 * in the label layout, and clears them on unbind.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ChannelRecyclerAdapter$DeletedChannelLabelHolder_ViewBinding implements Unbinder {
    private ChannelRecyclerAdapter.DeletedChannelLabelHolder target;

    public ChannelRecyclerAdapter$DeletedChannelLabelHolder_ViewBinding(ChannelRecyclerAdapter.DeletedChannelLabelHolder target, View source) {
        this.target = target;

        target.textViewDeletedChannelHint = Utils.findRequiredViewAsType(source, R.id.label_deleted_channel, "field 'textViewDeletedChannelHint'", TextView.class);
        target.textViewAddChannelLabel = Utils.findRequiredViewAsType(source, R.id.add_channel_hint, "field 'textViewAddChannelLabel'", TextView.class);
        // The divider is kept as a plain View, so this lookup only checks that the view exists,
        // not its widget type.
        target.viewHorizontalLine = Utils.findRequiredView(source, R.id.lineH, "field 'viewHorizontalLine'");
    }

    @Override
    public void unbind() {
        ChannelRecyclerAdapter.DeletedChannelLabelHolder target = this.target;
        // Target is null only after a previous unbind, so this guard makes a second call throw
        // rather than clear nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDeletedChannelHint = null;
        target.textViewAddChannelLabel = null;
        target.viewHorizontalLine = null;
    }
}
