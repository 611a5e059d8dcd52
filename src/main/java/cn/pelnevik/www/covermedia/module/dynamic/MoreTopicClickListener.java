/*
 * Click listener for the more-topic row. It keeps only the adapter and opens the topic collection
 * screen with the adapter's context when clicked.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.view.View;

import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

class MoreTopicClickListener implements View.OnClickListener {
    private final DynamicListAdapter adapter;

    MoreTopicClickListener(DynamicListAdapter.MoreTopicHolder moreTopicHolder, DynamicListAdapter dynamicListAdapter) {
        this.adapter = dynamicListAdapter;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        FollowActions.openTopicCollection(this.adapter.getContext());
    }
}
