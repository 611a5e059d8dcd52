/*
 * Attaches the more-city holder's clickable box and its text view, found by id in the item view,
 * and drops both references on unbind so the holder no longer points at those views.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ChannelRecyclerAdapter$ChannelMoreCityHolder_ViewBinding implements Unbinder{
    private ChannelRecyclerAdapter.ChannelMoreCityHolder target;

    public ChannelRecyclerAdapter$ChannelMoreCityHolder_ViewBinding(ChannelRecyclerAdapter.ChannelMoreCityHolder target, View source){
        this.target = target;
        target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", RelativeLayout.class);
        target.textViewMoreCity = Utils.findRequiredViewAsType(source, R.id.textView_more_city, "field 'textViewMoreCity'", TextView.class);
    }

    @Override
    public void unbind() {
        ChannelRecyclerAdapter.ChannelMoreCityHolder target = this.target;
        // The target field also serves as the bound flag: null means unbind already ran, and
        // calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.box = null;
        target.textViewMoreCity = null;
    }
}
