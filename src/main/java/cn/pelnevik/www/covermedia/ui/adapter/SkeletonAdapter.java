/*
 * Shows a placeholder loading list in which each SkeletonItem's type chooses which skeleton layout
 * to inflate. All rows use PlaceholderHolder2, and onBindViewHolder binds nothing, so only the
 * static layout appears. setItems replaces the list and refreshes everything.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.SkeletonItem;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.PlaceholderHolder2;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class SkeletonAdapter extends RecyclerView.Adapter<ButterKnifeHolder> {
    /**
     * Starts empty, so the count is zero before setItems. setItems keeps the given list by
     * reference and calls size() on it, so it must not be null.
     */
    private List<SkeletonItem> items = new ArrayList<>();

    public SkeletonAdapter(Context context) {
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootview;
        // Type 3 uses the banner skeleton, 1 the list, 5 the grid list and 2 the tab skeleton; any
        // other type falls back to the content skeleton.
        if (viewType == 3) {
            rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news_skeleton_child_banner_layout, parent, false);
        } else if (viewType == 1) {
            rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news_skeleton_child_list_layout, parent, false);
        } else if (viewType == 5) {
            rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news_skeleton_child_grid_list_layout, parent, false);
        } else if (viewType == 2) {
            rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news_skeleton_child_tab_layout, parent, false);
        } else {
            rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news_skeleton_child_content_layout, parent, false);
        }
        return new PlaceholderHolder2(rootview);
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
    }

    public void setItems(List<SkeletonItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item's own type is what routes it to the matching layout in
        // onCreateViewHolder.
        return items.get(position).getType();
    }

    public SkeletonItem getItem(int pos) {
        return items.get(pos);
    }

}
