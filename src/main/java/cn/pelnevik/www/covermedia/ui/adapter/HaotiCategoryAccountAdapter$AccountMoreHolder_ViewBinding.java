/*
 * Wires an AccountMoreHolder to its layout. It looks up the required txt_more_account view, stores
 * it in the holder as a TextView and routes clicks on it to onMoreAccountClick(). The view is also
 * kept in this binding, so unbind() can detach the listener after it has cleared the holder's
 * field.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HaotiCategoryAccountAdapter$AccountMoreHolder_ViewBinding implements Unbinder {
    private HaotiCategoryAccountAdapter.AccountMoreHolder target;

    private View txtMoreAccountView;

    public HaotiCategoryAccountAdapter$AccountMoreHolder_ViewBinding(final HaotiCategoryAccountAdapter.AccountMoreHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.txt_more_account, "field 'txtMoreAccount' and method 'onMoreAccountClick'");
        target.txtMoreAccount = Utils.castView(view, R.id.txt_more_account, "field 'txtMoreAccount'", TextView.class);
        txtMoreAccountView = view;
        // DebouncingOnClickListener ignores clicks that follow the first one until it re-enables
        // itself on the main thread, so a quick double tap calls onMoreAccountClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreAccountClick();
            }
        });
    }

    @Override
    public void unbind() {
        HaotiCategoryAccountAdapter.AccountMoreHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtMoreAccount = null;

        // The listener is removed through the stored view rather than the holder field, because
        // that field was already nulled above.
        txtMoreAccountView.setOnClickListener(null);
        txtMoreAccountView = null;
    }
}
