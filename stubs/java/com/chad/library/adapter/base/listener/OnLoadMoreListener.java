// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library, not served by a registry).
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
