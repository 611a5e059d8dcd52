/*
 * Holder whose item view is itself a DynamicItemView; binding turns on autoplay, hands the view
 * its data and hands it the actions object that handles its events.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemActions;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemView;

public class DynamicItemHolder extends AdapterHolder {

    private DynamicItemView dynamicView;


    public DynamicItemHolder(View itemView, BaseSuperRecyclerViewAdapter adapter) {
        super(itemView, adapter);
        // The item view must be a DynamicItemView, or this cast throws ClassCastException while
        // the holder is being built.
        this.dynamicView = (DynamicItemView) itemView;
    }

    /**
     * Autoplay is switched on for every bind before the data is set, so a recycled view never
     * keeps an earlier setting.
     */
    public void bindDynamicItem(Context context, DynamicItemData entity, DynamicItemActions prenter){
        this.dynamicView.setAutoPlay(true);
        this.dynamicView.setData(entity);
        this.dynamicView.setPrenter(prenter);
    }
}
