/*
 * Base RecyclerView adapter over a list of T that leaves holder creation and binding to subclasses
 * through createItemHolder and bindItem. It takes its context from the RecyclerView it was given
 * and counts rows from getItems.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.holder.ItemHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ListRecyclerAdapter<T> extends RecyclerView.Adapter<ItemHolder> {

    private RecyclerView recyclerView;
    private List<T> items;

    public ListRecyclerAdapter(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    public void setItems(List<T> items){
        // Keeps the caller's list, not a copy, and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    public Context getContext(){
        return recyclerView.getContext();
    }

    public List<T> getItems(){
        // Created lazily, so a fresh adapter reports zero rows instead of failing on null.
        if(items==null){
            items = new ArrayList<T>();
        }
        return items;
    }

    public abstract void bindItem(ItemHolder holder, final int position);

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindItem(holder,position);
    }

    public abstract ItemHolder createItemHolder(ViewGroup parent, int viewType);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}
