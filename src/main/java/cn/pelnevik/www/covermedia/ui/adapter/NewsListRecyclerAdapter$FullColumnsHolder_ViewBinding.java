/*
 * Binds the full-column item's image and sends taps on it to the holder's onImageViewClick through
 * a debouncing listener. unbind removes that listener and drops both references.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$FullColumnsHolder_ViewBinding implements Unbinder {
    private NewsListRecyclerAdapter.FullColumnsHolder target;
    /**
     * The clicked view is kept here, apart from the holder field, so unbind can detach its
     * listener after the field is nulled.
     */
    private View viewImageView;

    public NewsListRecyclerAdapter$FullColumnsHolder_ViewBinding(final NewsListRecyclerAdapter.FullColumnsHolder fullColumnsHolder, View view) {
        this.target = fullColumnsHolder;
        // A single required lookup feeds both the field and the click binding, and castView then
        // checks that the view is an ImageView.
        View findRequiredView = Utils.findRequiredView(view, R.id.imageView, "field 'imageView' and method 'onImageViewClick'");
        fullColumnsHolder.imageView = Utils.castView(findRequiredView, R.id.imageView, "field 'imageView'", ImageView.class);
        this.viewImageView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fullColumnsHolder.onImageViewClick();
            }
        });
    }

    /**
     * Nulls the target and field, then removes the click listener, which captures the holder. A
     * second call throws.
     */
    @Override
    public void unbind() {
        NewsListRecyclerAdapter.FullColumnsHolder fullColumnsHolder = this.target;
        if (fullColumnsHolder != null) {
            this.target = null;
            fullColumnsHolder.imageView = null;
            this.viewImageView.setOnClickListener(null);
            this.viewImageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
