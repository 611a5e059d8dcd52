// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library, not served by a registry): an item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
