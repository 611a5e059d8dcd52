/*
 * Contract for an object that drives a RecyclerView list: setting up the view and Context,
 * refreshing, loading more, and showing or hiding an empty state.
 */
package cn.pelnevik.www.covermedia.listener;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能：
 * 列表控制器接口
 */


public interface ListController {
    void bindRecyclerView(RecyclerView recyclerView);

    void initContext(Context context);

    void refresh();

    void loadMore();

    void showEmpty();

    void hideEmpty();

    void setRecyclerView(RecyclerView recyclerView);
}
