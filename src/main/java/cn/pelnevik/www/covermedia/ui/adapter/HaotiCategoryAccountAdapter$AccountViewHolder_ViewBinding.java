/*
 * Attaches an AccountViewHolder to one account row. The constructor resolves the row container,
 * avatar, name, summary and status icon by id, checks each one's type and assigns it to the
 * holder. unbind() reverses this by nulling the same five fields, after which the binding cannot
 * be used again.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HaotiCategoryAccountAdapter$AccountViewHolder_ViewBinding implements Unbinder {
    private HaotiCategoryAccountAdapter.AccountViewHolder target;

    public HaotiCategoryAccountAdapter$AccountViewHolder_ViewBinding(HaotiCategoryAccountAdapter.AccountViewHolder target, View source) {
        this.target = target;

        target.accountLayout = Utils.findRequiredViewAsType(source, R.id.ll_haoti_account_layout, "field 'accountLayout'", LinearLayout.class);
        target.accountAvatar = Utils.findRequiredViewAsType(source, R.id.iv_haoti_account_avatar, "field 'accountAvatar'", ImageView.class);
        target.accountName = Utils.findRequiredViewAsType(source, R.id.tv_haoti_account_name, "field 'accountName'", TextView.class);
        target.accountSummary = Utils.findRequiredViewAsType(source, R.id.tv_haoti_account_summary, "field 'accountSummary'", TextView.class);
        // accountStatus must be an ImageView because the adapter swaps the followed and unfollowed
        // icons on it with setImageResource().
        target.accountStatus = Utils.findRequiredViewAsType(source, R.id.iv_haoti_account_status, "field 'accountStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
        HaotiCategoryAccountAdapter.AccountViewHolder target = this.target;
        // The target is set to null before the fields are cleared, so a repeated unbind() is
        // caught by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountLayout = null;
        target.accountAvatar = null;
        target.accountName = null;
        target.accountSummary = null;
        target.accountStatus = null;
    }
}
