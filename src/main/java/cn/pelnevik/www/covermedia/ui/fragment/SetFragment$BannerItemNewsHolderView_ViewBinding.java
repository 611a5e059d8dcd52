/*
 * Fills the two view fields of a banner holder by ID from a source view, then clears them on
 * unbind. After the first unbind the target is null, so a second unbind throws
 * IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class SetFragment$BannerItemNewsHolderView_ViewBinding implements Unbinder {
    private SetFragment.BannerItemNewsHolderView target;

    public SetFragment$BannerItemNewsHolderView_ViewBinding(SetFragment.BannerItemNewsHolderView target, View source) {
        this.target = target;
        // If an ID is missing or the view has another type, findRequiredViewAsType throws, naming
        // the field in its message.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'",RelativeLayout.class);
        target.imageInBanner = Utils.findRequiredViewAsType(source, R.id.imageView,"field 'imageInBanner'", ImageView.class);
    }

    @Override
    public void unbind() {
        SetFragment.BannerItemNewsHolderView target = this.target;
        // Both fields are nulled after this check, so unbind succeeds only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.container = null;
        target.imageInBanner = null;
    }
}
