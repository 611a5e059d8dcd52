/*
 * Holder that looks up child views by id and caches each result, so later lookups skip
 * findViewById.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.util.SparseArray;
import android.view.View;

public class SparseViewHolder extends ButterKnifeHolder {

    private SparseArray<View> viewCache;

    public SparseViewHolder(View itemView) {
        super(itemView);
        this.viewCache = new SparseArray<View>();
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails at the caller's use site. An id
     * that is not found gets stored as null and is searched again on the next call, because a null
     * from the cache counts as a miss.
     */
    public <V extends View> V getView(int idRes) {
        View view = viewCache.get(idRes);
        if (view == null) {
            view = itemView.findViewById(idRes);
            viewCache.put(idRes, view);
        }
        //noinspection unchecked
        return (V) view;
    }
}
