/*
 * ButterKnife binding that fills DynamicSinglePicView's image and tag fields from its inflated
 * layout; unbind sets them back to null.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.LongImageView;

import com.aheading.news.langzhong.R;

public class DynamicSinglePicView_ViewBinding implements Unbinder {
    private DynamicSinglePicView target;

    public DynamicSinglePicView_ViewBinding(DynamicSinglePicView target, View source) {
        this.target = target;

        // Throws an error naming the quoted field when the id is missing or the view has another
        // type.
        target.image = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_single_pic, "field 'image'", LongImageView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_single_tag, "field 'tag'", ImageView.class);
    }

    @Override
    public void unbind() {
        DynamicSinglePicView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind call reaches the exception above.
        this.target = null;

        target.image = null;
        target.tag = null;
    }
}
