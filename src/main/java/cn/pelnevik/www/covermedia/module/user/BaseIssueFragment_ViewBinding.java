/*
 * Binds the background layout and the SuperRecyclerView of BaseIssueFragment by id, and nulls both
 * on unbind. Both lookups are required and throw with the quoted field name if a view is missing
 * or has the wrong type. unbind throws IllegalStateException when the bindings were already
 * cleared.
 */
package cn.pelnevik.www.covermedia.module.user;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class BaseIssueFragment_ViewBinding implements Unbinder {
    private BaseIssueFragment target;

    public BaseIssueFragment_ViewBinding(BaseIssueFragment target, View source) {
        this.target = target;

        target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", ConstraintLayout.class);
        target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecylerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseIssueFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutBg = null;
        target.mRecylerView = null;
    }
}
