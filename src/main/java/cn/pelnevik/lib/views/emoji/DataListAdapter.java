/*
 * Base list adapter that keeps its items in a lazily created list and derives count, item and id
 * from it, leaving views to subclasses.
 */
package cn.pelnevik.lib.views.emoji;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataListAdapter<T> extends BaseAdapter {
    private List<T> items;

    public DataListAdapter(Context context) {
    }

    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<T>();
        }
        return items;
    }

    /**
     * Stores the given list reference, not a copy, and refreshes; after a null, getItems hands out
     * a new empty list.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public Object getItem(int i) {
        return getItems().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
