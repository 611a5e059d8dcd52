/*
 * Connects a ReporterHomeEmptyHolder to its view by finding the text and image views by id with a
 * type check. unbind() clears both fields and throws if called a second time.
 */
package cn.pelnevik.www.covermedia.reporter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ReporterHomeEmptyHolder_ViewBinding implements Unbinder {

    private ReporterHomeEmptyHolder target;

    public ReporterHomeEmptyHolder_ViewBinding(ReporterHomeEmptyHolder target, View source) {
        this.target = target;
        // A missing id or a different view class throws here, naming the field.
        target.mNotLoginTv = Utils.findRequiredViewAsType(source, R.id.not_login_tv, "field 'mNotLoginTv'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReporterHomeEmptyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNotLoginTv = null;
        target.image = null;
    }
}
