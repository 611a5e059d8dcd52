/*
 * Binds the four views of PersonQuestionActivity (tool bar, empty view, recycler view and swipe
 * refresh layout) from a root view, and nulls them on unbind. ButterKnife's required lookup fails
 * at bind time if any id is missing or has the wrong type, so all four views must exist in the
 * layout.
 */
package cn.pelnevik.business.reporter.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.view.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;

import app.res.ids.ViewIds;

public class PersonQuestionActivity_ViewBinding implements Unbinder {
    private PersonQuestionActivity target;

    /**
     * The fields are assigned in order. A failure on a later lookup leaves the earlier fields
     * already set.
     */
    public PersonQuestionActivity_ViewBinding(PersonQuestionActivity target, View view) {
        this.target = target;

        target.coverToolBarLayout = Utils.findRequiredViewAsType(view, ViewIds.cover_tool_bar, "field 'coverToolBarLayout'", CoverToolBarLayout.class);
        target.emptyMessageView = Utils.findRequiredViewAsType(view, ViewIds.empty_view, "field 'emptyMessageView'", EmptyMessageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, ViewIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, ViewIds.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PersonQuestionActivity target = this.target;
        // Guards against a double unbind; target is set to null first, so a repeated call throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.coverToolBarLayout = null;
        target.emptyMessageView = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
