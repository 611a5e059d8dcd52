/*
 * Base row holder that keeps the adapter it was created for only through a weak reference, and
 * gives subclasses an empty bindView to override for showing one DynamicItemEntity at a position.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;

import java.lang.ref.WeakReference;

public class AdapterHolder extends ButterKnifeHolder {

    /**
     * Weak, so a holder that outlives its adapter does not keep the adapter alive; callers must
     * expect get() to return null.
     */
    protected WeakReference<BaseSuperRecyclerViewAdapter> adapterRef;

    public AdapterHolder(View itemView, BaseSuperRecyclerViewAdapter adapter) {
        super(itemView);
        this.adapterRef = new WeakReference<BaseSuperRecyclerViewAdapter>(adapter);
    }

    public void bindView(Context context, DynamicItemEntity entity, int position) {

    }
}
