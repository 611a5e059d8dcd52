/*
 * Binds the single imageView of the active-image holder to a BigSingleImageView, on top of the
 * fields that the base content binding fills. unbind clears it again.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$ActiveImageHolder_ViewBinding extends NewsListRecyclerAdapter$BaseContentViewHolder_ViewBinding {
    private NewsListRecyclerAdapter.ActiveImageHolder target;

    /**
     * The superclass constructor runs first, so the shared base fields are set before imageView.
     * If R.id.imageView is missing or is not a BigSingleImageView, the lookup throws
     * IllegalStateException.
     */
    public NewsListRecyclerAdapter$ActiveImageHolder_ViewBinding(NewsListRecyclerAdapter.ActiveImageHolder activeImageHolder, View view) {
        super(activeImageHolder, view);
        this.target = activeImageHolder;
        activeImageHolder.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", BigSingleImageView.class);
    }

    /**
     * This subclass's field is cleared before the base unbind runs. Because target is nulled
     * first, a second call throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        NewsListRecyclerAdapter.ActiveImageHolder activeImageHolder = this.target;
        if (activeImageHolder != null) {
            this.target = null;
            activeImageHolder.imageView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
