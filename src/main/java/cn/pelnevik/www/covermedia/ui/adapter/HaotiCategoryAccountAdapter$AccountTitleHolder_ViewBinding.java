/*
 * Binds an AccountTitleHolder to the header layout, the divider and the title text inside an item
 * view, and clears those three fields on unbind(). All three ids are required, so a layout that
 * lacks any of them fails here with the field name in the message.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HaotiCategoryAccountAdapter$AccountTitleHolder_ViewBinding implements Unbinder {
    private HaotiCategoryAccountAdapter.AccountTitleHolder target;

    public HaotiCategoryAccountAdapter$AccountTitleHolder_ViewBinding(HaotiCategoryAccountAdapter.AccountTitleHolder target, View source) {
        this.target = target;

        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.ll_haoti_header_layout, "field 'headerLayout'", LinearLayout.class);
        // headerDivide stays a plain View because the adapter only toggles its visibility.
        target.headerDivide = Utils.findRequiredView(source, R.id.view_haoti_header_divide, "field 'headerDivide'");
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.tv_haoti_header_title, "field 'headerTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HaotiCategoryAccountAdapter.AccountTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLayout = null;
        target.headerDivide = null;
        target.headerTitle = null;
    }
}
