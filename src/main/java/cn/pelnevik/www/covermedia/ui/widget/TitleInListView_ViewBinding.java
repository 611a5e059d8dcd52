/*
 * Unbinder that fills the three child-view fields of TitleInListView from the inflated source
 * view, and sets them back to null on unbind.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TitleInListView_ViewBinding implements Unbinder {
    private TitleInListView target;

    public TitleInListView_ViewBinding(TitleInListView target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the source. The quoted string names the
        // field in that failure.
        target.mLeftCtrlView = Utils.findRequiredView(source, R.id.left_control, "field 'mLeftCtrlView'");
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
        target.mRightCtrlView = Utils.findRequiredViewAsType(source, R.id.right_control, "field 'mRightCtrlView'", TextView.class);
    }

    @Override
    public void unbind() {
        TitleInListView target = this.target;
        // unbind can run only once: target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftCtrlView = null;
        target.mTitleTextView = null;
        target.mRightCtrlView = null;
    }
}
