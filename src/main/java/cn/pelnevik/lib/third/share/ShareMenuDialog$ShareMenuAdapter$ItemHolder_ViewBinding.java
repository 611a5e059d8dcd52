/*
 * Binds a share menu grid holder's name label, icon and item container, and forwards debounced
 * container clicks to the holder's onItemClick(View). unbind clears the three fields and that
 * listener once, and throws IllegalStateException if called again.
 */
package cn.pelnevik.lib.third.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ShareMenuDialog$ShareMenuAdapter$ItemHolder_ViewBinding implements Unbinder {
    private ShareMenuDialog.ShareMenuAdapter.ItemHolder target;

    private View itemRLView;

    public ShareMenuDialog$ShareMenuAdapter$ItemHolder_ViewBinding(
        final ShareMenuDialog.ShareMenuAdapter.ItemHolder target, View source) {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
        // The container is both a field and the click target; onItemClick reads the tag that
        // bind(position) stores on it.
        view = Utils.findRequiredView(source, R.id.rl_item, "field 'itemRL' and method 'onItemClick'");
        target.itemRL = Utils.castView(view, R.id.rl_item, "field 'itemRL'", RelativeLayout.class);
        itemRLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        final ShareMenuDialog.ShareMenuAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.iconIv = null;
        target.itemRL = null;

        itemRLView.setOnClickListener(null);
        itemRLView = null;
    }
}
