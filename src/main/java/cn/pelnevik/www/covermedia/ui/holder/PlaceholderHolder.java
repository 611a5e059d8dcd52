/*
 * Bare ViewHolder that is built with no item view.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

public class PlaceholderHolder extends RecyclerView.ViewHolder {
    protected PlaceholderHolder() {
        super(null);
    }
}
