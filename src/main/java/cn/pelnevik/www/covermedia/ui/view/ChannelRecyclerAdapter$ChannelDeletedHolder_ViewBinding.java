/*
 * Binds the deleted-channel holder's channel text and its surrounding box to views looked up by id
 * in the item view, and clears those fields again on unbind.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ChannelRecyclerAdapter$ChannelDeletedHolder_ViewBinding implements Unbinder {
    private ChannelRecyclerAdapter.ChannelDeletedHolder target;

    /**
     * A missing id throws here instead of leaving a null field on the holder.
     */
    public ChannelRecyclerAdapter$ChannelDeletedHolder_ViewBinding(ChannelRecyclerAdapter.ChannelDeletedHolder target, View source) {
        this.target = target;

        target.textViewChannel = Utils.findRequiredViewAsType(source, R.id.textView_channel, "field 'textViewChannel'", TextView.class);
        target.textBox = Utils.findRequiredViewAsType(source, R.id.textBox, "field 'textBox'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChannelRecyclerAdapter.ChannelDeletedHolder target = this.target;
        // A second unbind throws, because the first call already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewChannel = null;
        target.textBox = null;
    }
}
