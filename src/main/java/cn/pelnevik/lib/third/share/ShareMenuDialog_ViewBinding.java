/*
 * Wires a ShareMenuDialog to its inflated views. The constructor fills the dialog's list and
 * cancel fields from the source view and attaches the cancel click, and unbind reverses this.
 * unbind may run only once after construction.
 */
package cn.pelnevik.lib.third.share;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

/**
 * Binds the share grid and the cancel button of new_share_menu_dialog; a cancel tap goes to
 * target.onClick().
 */
public class ShareMenuDialog_ViewBinding implements Unbinder {
    private ShareMenuDialog target;

    private View cancelView;

    public ShareMenuDialog_ViewBinding(final ShareMenuDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or of another type; the quoted text names the field in
        // that error.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelTv' and method 'onClick'");
        target.mCancelTv = Utils.castView(view, R.id.cancel, "field 'mCancelTv'", TextView.class);
        // Kept so that unbind can remove the listener later.
        cancelView = view;
        // The debouncing listener ignores a tap that comes right after another, so onClick does
        // not run twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShareMenuDialog target = this.target;
        // A second unbind fails at once instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mCancelTv = null;

        // Dropping the listener releases the anonymous class's hold on the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
