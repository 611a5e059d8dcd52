/*
 * Base class for hot-list row holders: bind stores the context and the current entity in protected
 * fields, and subclasses read them after calling super.bind.
 */
package cn.pelnevik.www.covermedia.ui.holder.topHot;

import android.content.Context;
import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import java.lang.ref.WeakReference;

public abstract class TopHotBaseViewHolder extends ButterKnifeHolder {

    protected Context context;

    protected TopHotItemEntity item;

    public TopHotBaseViewHolder(View itemView,BaseSuperRecyclerViewAdapter<TopHotItemEntity> adapter) {
        super(itemView);
        WeakReference<BaseSuperRecyclerViewAdapter<TopHotItemEntity>> weakAdapter=new WeakReference<>(adapter);
    }

    /**
     * This must run before any subclass binding logic, because subclasses read context and item;
     * the position argument is not used here.
     */
    public void bind(Context context, TopHotItemEntity entity, int positionn){
        this.context=context;
        this.item=entity;
    }
}
