/*
 * Connects MediaFolderActivity's recyclerView field and its back button click to the activity, and
 * undoes both in unbind.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.mediapick.R;

public class MediaFolderActivity_ViewBinding implements Unbinder {
    private MediaFolderActivity target;

    private View btnBackView;

    public MediaFolderActivity_ViewBinding(final MediaFolderActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired helpers throw when the id is absent from the layout or the
        // view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        btnBackView = view;
        // DebouncingOnClickListener ignores a rapid repeat click, so onBack is not run twice for
        // one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        MediaFolderActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listener drops the anonymous class that still refers to the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
