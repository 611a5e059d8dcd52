/*
 * Abstract source of item views: a count, a view built per position, and a change listener whose
 * interface declares no methods.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

public abstract class ItemProvider<T> {
    public abstract int getCount();

    public abstract View createView(int position);

    public abstract void setOnItemChangeListener(OnItemChangeListener itemChangeListener);

    public interface OnItemChangeListener {
    }
}
