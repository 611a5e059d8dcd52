/*
 * Binds a LiveMomentAdapter.MomentViewHolder's cover, title and root fields to views found by id
 * in the given source view, and nulls them again on unbind. All lookups run in the constructor.
 * unbind can succeed once: it clears target first, so a second call throws.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LiveMomentAdapter$MomentViewHolder_ViewBinding implements Unbinder {
    private LiveMomentAdapter.MomentViewHolder target;

    public LiveMomentAdapter$MomentViewHolder_ViewBinding(LiveMomentAdapter.MomentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view is not of the
        // given class, and the quoted field name appears in that failure message.
        target.cover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'cover'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'title'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.fl_live_root, "field 'root'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LiveMomentAdapter.MomentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.title = null;
        target.root = null;
    }
}
