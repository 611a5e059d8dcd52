/*
 * Click listener for an item row's effect view. On click it opens the detail screen for the
 * holder's itemData as it is at click time.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.view.View;

import cn.pelnevik.lib.common.aop.SingleClick;

class DynamicDetailClickListener implements View.OnClickListener {
    final DynamicListAdapter.DynamicViewHolder holder;

    DynamicDetailClickListener(DynamicListAdapter.DynamicViewHolder dynamicViewHolder) {
        this.holder = dynamicViewHolder;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        this.holder.openDetail(this.holder.itemData);
    }
}
