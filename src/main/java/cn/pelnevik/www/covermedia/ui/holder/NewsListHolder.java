/*
 * Base holder for news list rows. It keeps its adapter only through a weak reference and has
 * default bind methods for a plain item and a keyword-highlighted item.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;

import java.lang.ref.WeakReference;

public class NewsListHolder extends ButterKnifeHolder {

    protected Context context;
    /**
     * Weak, so it does not keep the adapter alive; get() may return null.
     */
    protected WeakReference<NewsListRecyclerAdapter> adapterRef;

    public NewsListHolder(View itemView, NewsListRecyclerAdapter adapter) {
        super(itemView);
        this.adapterRef = new WeakReference<NewsListRecyclerAdapter>(adapter);
    }

    public void bindView(Context context, NewsListItemEntity item, int position) {
        // Stores the bind-time context, since the constructor does not receive one.
        this.context = context;
    }

    /**
     * Does nothing here; a subclass that shows keyword results overrides it.
     */
    public void bindKeyword(Context context, NewsListItemEntity item, String keyword) {

    }
}
