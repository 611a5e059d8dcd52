/*
 * Unbinder that fills the text, divider and strip fields of TitleTextView from the source view,
 * and sets them back to null on unbind.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.aheading.news.langzhong.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TitleTextView_ViewBinding implements Unbinder {
    private TitleTextView target;

    public TitleTextView_ViewBinding(TitleTextView target, View source) {
        this.target = target;

        // Only mText is checked as a TextView; the divider and strip are bound as plain Views.
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
        target.mDivider = Utils.findRequiredView(source, com.aheading.news.langzhong.R.id.divider, "field 'mDivider'");
        target.mStrip = Utils.findRequiredView(source, com.aheading.news.langzhong.R.id.strip, "field 'mStrip'");
    }

    @Override
    public void unbind() {
        TitleTextView target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;
        target.mDivider = null;
        target.mStrip = null;
    }
}
