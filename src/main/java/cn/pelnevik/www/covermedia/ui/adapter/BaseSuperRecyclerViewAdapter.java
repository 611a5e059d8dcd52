/*
 * Backs a SuperRecyclerView's inner RecyclerView with a list of items and turns row taps into item
 * clicks. The constructor hooks every row as it attaches: rows with no click listener get one that
 * reads the row's current adapter position and calls onItemClick, which drops rows without an item
 * before telling the list's listener and the subclass. Items are replaced by copying the caller's
 * list, or appended with an insert notification, and the many item method names end in these few
 * bodies. The view is held weakly, so calls that reach it first check that it still exists.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

/**
 * The list adapter of a SuperRecyclerView: it keeps the items, turns taps on rows into
 * onItemClick, and leaves the rows to the subclass. A subclass makes and binds its rows by overriding one of
 * the create/bind/type hooks below (each default passes on to the next name), or the
 * RecyclerView methods themselves.
 */
public abstract class BaseSuperRecyclerViewAdapter<T> extends RecyclerView.Adapter<ButterKnifeHolder>
        implements SuperRecyclerView.OnItemClickListener {
    /**
     * setData and refreshItems copy the caller's list into a new one and addData appends to it;
     * the getters hand out this same live list, so changes made through them reach the rows only
     * after a notify.
     */
    protected List<T> data = new ArrayList<>();
    protected Context context;
    /**
     * Held weakly so the adapter does not keep the view alive; the getters below return null once
     * it has been collected.
     */
    private final WeakReference<SuperRecyclerView> recyclerViewRef;

    public BaseSuperRecyclerViewAdapter(SuperRecyclerView recyclerView) {
        recyclerViewRef = new WeakReference<>(recyclerView);
        // A null view is accepted: context then stays null and no row gets click or attach
        // handling.
        if (recyclerView != null) {
            context = recyclerView.getContext();
            final RecyclerView list = recyclerView.getRecyclerView();
            list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // A row's own click listener is kept. The position is read at click time, so
                    // it follows the row's current place.
                    if (!view.hasOnClickListeners()) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // At click time the position can be NO_POSITION (-1), for example
                                // while a row animates out after removeItem; onItemClick then
                                // drops it through isDataPosition.
                                RecyclerView.ViewHolder holder = list.findContainingViewHolder(v);
                                if (holder != null) {
                                    onItemClick(v, holder.getAdapterPosition());
                                }
                            }
                        });
                    }
                    // Runs for every attached row, whether or not the adapter set its click
                    // listener.
                    onItemViewAttached(view);
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    onItemViewDetached(view);
                }
            });
        }
    }

    /**
     * Told when the list starts or stops scrolling.
     */
    public interface OnScrollStateListener {
        void onScrollStateChanged(RecyclerView view, int newState);
    }

    /**
     * Forwards the list's scroll state changes to the listener.
     */
    public void setOnScrollStateListener(final OnScrollStateListener listener) {
        RecyclerView view = getRecyclerView();
        if (view != null && listener != null) {
            // Each call adds one more scroll listener and none is removed here, so calling it
            // twice makes the listener hear each change twice; a missing list or null listener
            // adds nothing.
            view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    public void onItemViewAttached(View view) {
    }

    public void onItemViewDetached(View view) {
    }

    /**
     * Called when the list shows its empty view.
     */
    public void onEmptyViewAttached(View emptyView) {
    }

    public Context getContext() {
        return context;
    }

    public Context getContext2() {
        return context;
    }

    public WeakReference<SuperRecyclerView> getRecyclerViewRef() {
        return recyclerViewRef;
    }

    public SuperRecyclerView getSuperRecyclerView() {
        return recyclerViewRef.get();
    }

    public RecyclerView getRecyclerView() {
        SuperRecyclerView view = recyclerViewRef.get();
        // Null once the SuperRecyclerView has been collected, or when none was given.
        return view == null ? null : view.getRecyclerView();
    }

    // ---- items ----

    public List<T> getData() {
        return data;
    }

    public List<T> getDataList() {
        return data;
    }

    public List<T> getItems() {
        return data;
    }

    public List<T> getList() {
        return data;
    }

    public void setDataList(List<T> list) {
        setData(list);
    }

    public void refreshData(List<T> list) {
        setData(list);
    }

    /**
     * Replaces the items; the rows are redrawn only with notify.
     */
    public void refreshItems(List<T> list, boolean notify) {
        // The copy keeps later changes to the caller's list out of the adapter, and null gives an
        // empty list. Without notify the RecyclerView keeps the old count until the caller
        // notifies it.
        data = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void appendItems(List<T> list) {
        addData(list, true);
    }

    public void appendData(List<T> list) {
        addData(list, true);
    }

    public void setData(List<T> list) {
        // Same copy as refreshItems, but every row is always redrawn.
        data = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        setData(list);
    }

    /**
     * Replaces the items; the rows are redrawn only with notify.
     */
    public void setItems(List<T> list, boolean notify) {
        refreshItems(list, notify);
    }

    public void setData(List<T> list, boolean notify) {
        refreshItems(list, notify);
    }

    public void replaceItems(List<T> list) {
        setData(list);
    }

    /**
     * Adds the items at the end, or replaces all of them when append is false.
     */
    public void addData(List<T> list, boolean append) {
        // append false is a full replace through setData, with its copy and full redraw.
        if (!append) {
            setData(list);
            return;
        }
        // A null or empty list changes nothing and sends no notification.
        if (list != null && !list.isEmpty()) {
            int start = data.size();
            data.addAll(list);
            // Example: with 10 items and 5 appended, start is 10 and rows 10 to 14 are reported
            // inserted, so the rows already shown are not rebound.
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void addData(List<T> list) {
        addData(list, true);
    }

    public void appendData(List<T> list, boolean append) {
        addData(list, append);
    }

    public void addAll(List<T> list) {
        addData(list, true);
    }

    public void updateItems(List<T> list, boolean append) {
        addData(list, append);
    }

    public void updateItems(List<T> list) {
        setData(list);
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing, the same as a null item;
        // isDataPosition tells the two apart.
        return isValidPosition(position) ? data.get(position) : null;
    }

    public boolean isValidPosition(int position) {
        return position >= 0 && position < data.size();
    }

    /**
     * A row that holds an item (not a header, footer or loading placeholder, which are null).
     */
    public boolean isDataPosition(int position) {
        // Example: for items [a, null], position 1 is valid but is not a data position.
        return isValidPosition(position) && data.get(position) != null;
    }

    public boolean isItemPosition(int position) {
        return isDataPosition(position);
    }

    public void removeLastItem() {
        // On an empty list this asks for position -1, which removeItem rejects, so nothing
        // happens.
        removeItem(data.size() - 1);
    }

    public void removeItem(int position) {
        if (isValidPosition(position)) {
            // position is an int, so List.remove(int) removes by index, not by element.
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Clears the current list in place, so a list taken from getData since the last
        // replacement is emptied too.
        data.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // ---- rows: one hook under its several names ----

    @Override
    public int getItemViewType(int position) {
        // Each default passes the position down the chain to getContentItemViewType; the first
        // overridden link reached decides, unless it calls super.
        return getMyItemViewType(position);
    }

    public int getMyItemViewType(int position) {
        return getItemType(position);
    }

    public int getItemType(int position) {
        return getViewType(position);
    }

    public int getViewType(int position) {
        return getDataItemViewType(position);
    }

    public int getDataItemViewType(int position) {
        return getContentItemViewType(position);
    }

    public int getContentItemViewType(int position) {
        // With no override every row has type 0.
        return 0;
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creation follows the same chain as the view type, ending in onCreateContentViewHolder.
        return onCreateMyViewHolder(parent, viewType);
    }

    public ButterKnifeHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    public ButterKnifeHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    public ButterKnifeHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ButterKnifeHolder createItemHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ButterKnifeHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ButterKnifeHolder createHolder(ViewGroup parent, int viewType) {
        return onCreateDataViewHolder(parent, viewType);
    }

    public ButterKnifeHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return onCreateContentViewHolder(parent, viewType);
    }

    public ButterKnifeHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Reached only when a subclass overrides none of the create methods above; the message
        // names the subclass and the view type.
        throw new IllegalStateException(getClass().getName() + " makes no rows of type " + viewType);
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        // Binding follows the same chain, ending in onBindContentViewHolder.
        onBindMyViewHolder(holder, position);
    }

    public void onBindMyViewHolder(ButterKnifeHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    public void onBindItemHolder(ButterKnifeHolder holder, int position) {
        onBindHolder(holder, position);
    }

    public void onBindHolder(ButterKnifeHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public void bindItemHolder(ButterKnifeHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ButterKnifeHolder holder, int position) {
        onBindDataViewHolder(holder, position);
    }

    public void onBindDataViewHolder(ButterKnifeHolder holder, int position) {
        onBindContentViewHolder(holder, position);
    }

    /**
     * The default binds nothing, so rows stay as they were inflated.
     */
    public void onBindContentViewHolder(ButterKnifeHolder holder, int position) {
    }

    // ---- clicks ----

    /**
     * A row was tapped. Rows without an item (headers, footers, the loading row) are ignored;
     * otherwise the list's item click listener, if any, is told, then the subclass hooks.
     */
    @Override
    public void onItemClick(View view, int position) {
        // position may be -1 from getAdapterPosition; isDataPosition rejects it, as it rejects
        // rows whose item is null.
        if (!isClickable() || !isDataPosition(position)) {
            return;
        }
        SuperRecyclerView recyclerView = recyclerViewRef.get();
        // If this adapter is itself the list's item click listener, calling it would re-enter this
        // method endlessly, so that case is skipped.
        if (recyclerView != null && recyclerView.getSuperRecyclerItemClickInterface() != null
                && recyclerView.getSuperRecyclerItemClickInterface() != this) {
            recyclerView.getSuperRecyclerItemClickInterface().onItemClick(view, position);
        }
        onDataItemClick(view, position);
        // The view type is worked out again through the getItemViewType chain for the same
        // position.
        onClick(view, getItemViewType(position));
    }

    public boolean isClickable() {
        return true;
    }

    /**
     * A row of the given view type was clicked.
     */
    public void onClick(View view, int viewType) {
    }

    public void onDataItemClick(View view, int position) {
    }

    /**
     * Called after an item was deleted at position.
     */
    public void onItemDeleted(int position) {
    }

    /**
     * Whether more items can be loaded after these.
     */
    protected boolean hasMore() {
        // False once the list view is gone.
        return isLoadMoreEnabled();
    }

    public boolean isLoadMoreEnabled() {
        SuperRecyclerView view = recyclerViewRef.get();
        return view != null && view.isLoadMore();
    }

    /**
     * Ends the list's refresh and load-more states.
     */
    public void finishLoading() {
        SuperRecyclerView view = recyclerViewRef.get();
        if (view != null) {
            // Does nothing once the list view has been collected.
            view.finishLoading();
        }
    }
}
