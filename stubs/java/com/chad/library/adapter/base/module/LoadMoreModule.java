// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library, not served by a registry): adapters that page implement it.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
