/*
 * Wires the group-label holder's name text view to the view with the matching id in the item
 * layout, and releases it on unbind.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ChannelRecyclerAdapter$ChannelGroupLabelHolder_ViewBinding implements Unbinder {
    private ChannelRecyclerAdapter.ChannelGroupLabelHolder target;

    public ChannelRecyclerAdapter$ChannelGroupLabelHolder_ViewBinding(ChannelRecyclerAdapter.ChannelGroupLabelHolder target, View source) {
        this.target = target;

        target.textViewGroupName = Utils.findRequiredViewAsType(source, R.id.textView_groupName, "field 'textViewGroupName'", TextView.class);

    }

    @Override
    public void unbind() {
        ChannelRecyclerAdapter.ChannelGroupLabelHolder target = this.target;
        // Target is nulled before the holder field, so a repeated unbind fails at this check
        // instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewGroupName = null;
    }
}
