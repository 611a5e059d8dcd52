/*
 * Connects MediaPickActivity's four view fields and three click handlers to the inflated layout,
 * and undoes them in unbind. The folder and confirm buttons serve both as fields and click
 * targets, the back button only as a click target, and the folder label and recyclerView only as
 * fields. Each click listener is a DebouncingOnClickListener, which ignores a rapid repeat click.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.mediapick.R;

public class MediaPickActivity_ViewBinding implements Unbinder {
    private MediaPickActivity target;

    private View btnFolderView;
    private View btnConfirmView;
    private View btnBackView;

    public MediaPickActivity_ViewBinding(final MediaPickActivity target, View source) {
        this.target = target;

        View view;
        // One required lookup serves both the field and the click handler; the message names both
        // so a missing id is easy to trace.
        view = Utils.findRequiredView(source, R.id.btn_folder, "field 'btn_folder' and method 'onFolder'");
        // castView checks the found view's type before it is stored in the field.
        target.btn_folder = Utils.castView(view, R.id.btn_folder, "field 'btn_folder'", TextView.class);
        btnFolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFolder();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'confirm'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", ImageView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        // Required lookups throw if the layout lacks the id or holds another view type.
        target.media_folder_name = Utils.findRequiredViewAsType(source, R.id.media_folder_name, "field 'media_folder_name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back button has no field in the activity, so it is kept only in btnBackView for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        MediaPickActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_folder = null;
        target.btn_confirm = null;
        target.media_folder_name = null;
        target.recyclerView = null;

        // Clearing each listener drops the anonymous class that holds the activity.
        btnFolderView.setOnClickListener(null);
        btnFolderView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
