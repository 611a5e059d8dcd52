/*
 * Generic row holder base that keeps a context and one data item of type T, and leaves binding to
 * subclasses.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHolder<T> extends ButterKnifeHolder{

    protected Context context;

    public ItemHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * This constructor ignores the adapter and leaves context null, so subclasses built this way
     * must use the context passed to bindView.
     */
    public ItemHolder(View itemView,RecyclerView.Adapter recyclerAdapter){
        super(itemView);
    }
    /**
     * Set only through setData; it is separate from the data argument of bindView, which does not
     * store it.
     */
    protected T data;

    public void setData(T data) {
        this.data = data;
    }

    public abstract void bindView(Context context, T data,int position);
}
