/*
 * Click listener for an item row's topic label. On click it hands the holder's current itemData to
 * onTopicClick, which opens that topic's home screen.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.view.View;

import cn.pelnevik.lib.common.aop.SingleClick;

class DynamicTopicClickListener implements View.OnClickListener {
    final DynamicListAdapter.DynamicViewHolder holder;

    DynamicTopicClickListener(DynamicListAdapter.DynamicViewHolder dynamicViewHolder) {
        this.holder = dynamicViewHolder;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        this.holder.onTopicClick(this.holder.itemData);
    }
}
