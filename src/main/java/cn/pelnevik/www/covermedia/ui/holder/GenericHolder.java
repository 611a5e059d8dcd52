/*
 * Generic row holder that gives ItemHolder an empty bindView, so subclasses override it only when
 * they need to.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.View;

public abstract class GenericHolder<T> extends ItemHolder<T> {
    public GenericHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bindView(Context context,T data,final int position) {
    }
}
