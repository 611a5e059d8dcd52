/*
 * Binds the six view fields of a PlistaHolder and attaches a click listener to the
 * imageView_delete view that forwards to onDeleteClick. The delete view is not a holder field, so
 * it is kept in deleteClickView for unbind to detach the listener. unbind nulls the holder fields,
 * removes the listener and drops the stored view.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public class PlistaHolder_ViewBinding implements Unbinder {
    private PlistaHolder target;

    public PlistaHolder_ViewBinding(PlistaHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", BigSingleImageView.class);
        target.imageViewLive = Utils.findRequiredViewAsType(source, R.id.image_label, "field 'imageViewLive'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtSource = Utils.findRequiredViewAsType(source, R.id.textView_source, "field 'mTxtSource'", TextView.class);
        target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", LinearLayout.class);
        target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");

        View deleteClickView = Utils.findRequiredView(source, R.id.imageView_delete, "method 'onDeleteClick'");
        this.deleteClickView = deleteClickView;
        // DebouncingOnClickListener ignores a tap that arrives while an earlier debounced click is
        // still being handled, so rapid taps do not call onDeleteClick repeatedly.
        deleteClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDeleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        PlistaHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.imageViewLive = null;
        target.mTxtTitle = null;
        target.mTxtSource = null;
        target.itemBg = null;
        target.viewEffect = null;
        // Detaching the listener stops the anonymous class from calling onDeleteClick on the
        // holder after it has been unbound.
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
    }

    /**
     * Kept only so unbind can reach the view that carries the listener; it is null after unbind.
     */
    private View deleteClickView;
}
