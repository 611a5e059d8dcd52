// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library, not served by a registry): asks for the next page when the
// last row is bound, until the caller reports the end.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {
    private OnLoadMoreListener listener;
    private boolean enabled = true;
    private boolean loading;
    private boolean ended;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        this.enabled = enable;
    }

    public boolean isEnableLoadMore() {
        return enabled;
    }

    public void loadMoreComplete() {
        loading = false;
        ended = false;
    }

    public void loadMoreEnd(boolean gone) {
        loading = false;
        ended = true;
    }

    public void loadMoreFail() {
        loading = false;
    }

    /** Called by the adapter when the row at position is bound. */
    public void autoLoadMore(int position, int itemCount) {
        if (enabled && !loading && !ended && listener != null && itemCount > 0 && position == itemCount - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
