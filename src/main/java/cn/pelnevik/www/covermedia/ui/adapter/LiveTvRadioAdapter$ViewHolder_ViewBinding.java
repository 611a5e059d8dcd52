/*
 * Binds a LiveTvRadioAdapter.ViewHolder's cover, title, share and divide fields to views found by
 * id in the source view, and nulls them on unbind. A second unbind throws because target is
 * cleared before the fields.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LiveTvRadioAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LiveTvRadioAdapter.ViewHolder target;

    public LiveTvRadioAdapter$ViewHolder_ViewBinding(LiveTvRadioAdapter.ViewHolder target, View source) {
        this.target = target;

        target.cover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'cover'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'title'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.iv_live_share, "field 'share'", ImageView.class);
        // divide is looked up as a plain View, so it only has to exist; its class is not checked.
        target.divide = Utils.findRequiredView(source, R.id.view_live_divide, "field 'divide'");
    }

    @Override
    public void unbind() {
        LiveTvRadioAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.title = null;
        target.share = null;
        target.divide = null;
    }
}
