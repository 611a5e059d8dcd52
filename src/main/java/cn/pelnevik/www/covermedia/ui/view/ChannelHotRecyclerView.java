/*
 * Adds nothing to RecyclerView: its three constructors pass straight to the parent's, the two- and
 * three-argument ones letting layouts create it from XML.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The inner list of the home feed's hot strip (ChannelHotViewHolder).
 */
public class ChannelHotRecyclerView extends RecyclerView {

    public ChannelHotRecyclerView(Context context) {
        super(context);
    }

    public ChannelHotRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelHotRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
