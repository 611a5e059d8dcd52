/*
 * Connects the my-channel label holder's four views (two hint texts, an edit image and an edit
 * text label) to the views with matching ids, and releases them on unbind.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ChannelRecyclerAdapter$MyChannelLabelHolder_ViewBinding implements Unbinder {
    private ChannelRecyclerAdapter.MyChannelLabelHolder target;

    public ChannelRecyclerAdapter$MyChannelLabelHolder_ViewBinding(ChannelRecyclerAdapter.MyChannelLabelHolder target, View source) {
        this.target = target;

        target.textViewMyChannelHint = Utils.findRequiredViewAsType(source, R.id.textView_my_subscribed_channel_hint, "field 'textViewMyChannelHint'", TextView.class);
        target.textViewMyChannelLabel = Utils.findRequiredViewAsType(source, R.id.label_my_subscribed_channel, "field 'textViewMyChannelLabel'", TextView.class);
        // textViewViewEdit is typed as an ImageView here, matching the holder field, so the view
        // at my_subscribed_buttonEdit must be an ImageView or the lookup throws.
        target.textViewViewEdit = Utils.findRequiredViewAsType(source, R.id.my_subscribed_buttonEdit, "field 'textViewViewEdit'", ImageView.class);
        target.labelSubscribedEdit = Utils.findRequiredViewAsType(source,R.id.label_subscribed_edit,"field 'labelSubscribedEdit'",TextView.class);
    }

    @Override
    public void unbind() {
        ChannelRecyclerAdapter.MyChannelLabelHolder target = this.target;
        // A null target means the bindings were already cleared, so the call throws instead of
        // repeating the clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewMyChannelHint = null;
        target.textViewMyChannelLabel = null;
        target.textViewViewEdit = null;
        target.labelSubscribedEdit = null;
    }
}
