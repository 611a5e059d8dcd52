/*
 * Abstract RecyclerView adapter whose holders extend PlaceholderHolder; subclasses must implement
 * the multi-select, edit-mode and selection-listener setters, and SelectionListener declares no
 * methods.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.holder.PlaceholderHolder;

public abstract class SelectableAdapter<T, VH extends PlaceholderHolder> extends RecyclerView.Adapter<VH> {
    public interface SelectionListener {

    }

    public abstract void setMultiSelect(boolean multiSelect);

    public abstract void setEditMode(boolean editMode);

    public abstract void setSelectionListener(SelectionListener listener);
}
