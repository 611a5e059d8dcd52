/*
 * Supplies a ListView-style BaseAdapter over a list of T, so subclasses give only a row layout id
 * and a view holder factory. getView inflates that layout when there is no row to recycle and
 * stores the new holder in the row's tag. On every call it hands the holder the item at that
 * position to bind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import cn.pelnevik.www.covermedia.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayBaseAdapter<T> extends BaseAdapter {

    /**
     * May stay null until setItems or getItems runs; getCount treats null as zero rows, so getView
     * is not asked for a row then.
     */
    protected List<T> items;

    protected android.content.Context context;

    public ArrayBaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        // Created on first access so callers can add to the returned list directly; such edits
        // still need notifyDataSetChanged to show.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    protected abstract BaseViewHolder2 createViewHolder(View view);

    protected abstract int getLayoutId();

    /**
     * set items to adapter
     *
     * @param items        data source
     * @param notifyChange notify to invalidate view
     */
    public void setItems(List<T> items, boolean notifyChange) {
        // The caller's list is kept, not copied, so later edits to it change what the adapter
        // shows.
        this.items = items;
        if (notifyChange) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return EmptyUtils.isListEmpty(items) ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        BaseViewHolder2 viewHolder;
        // A null convertView means there is no row to recycle. The layout is inflated without
        // attaching it, since the list attaches the row itself. Its holder is kept in the tag so a
        // reused row skips creating a new one.
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            viewHolder = createViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder2) rowView.getTag();
        }
        viewHolder.bindData(context, items.get(position), position);
        return rowView;
    }

    public static abstract class BaseViewHolder2<Y> {

        public BaseViewHolder2(View view) {
            // Binds the subclass's annotated view fields from this row view, so they are ready
            // before bindData runs.
            ButterKnife.bind(this, view);
        }

        public abstract void bindData(Context context, Y entity, int position);
    }
}
