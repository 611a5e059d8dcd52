/*
 * Callback that receives a RecyclerView together with its horizontal and vertical scroll amounts.
 */
package cn.pelnevik.www.covermedia.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能：
 * 滚动监听
 */


public interface ScrollListener {

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
