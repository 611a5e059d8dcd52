/*
 * Binds the tool bar and recycler view of PersonDetailQuestionActivity from a root view, and
 * clears those fields again on unbind. Each lookup uses ButterKnife's required-view helper, which
 * fails when a view id is absent or has the wrong type.
 */
package cn.pelnevik.business.reporter.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.view.CoverToolBarLayout;

import app.res.ids.ViewIds;

public class PersonDetailQuestionActivity_ViewBinding implements Unbinder {
    private PersonDetailQuestionActivity target;

    public PersonDetailQuestionActivity_ViewBinding(PersonDetailQuestionActivity target, View view) {
        this.target = target;

        target.coverToolBarLayout = Utils.findRequiredViewAsType(view, ViewIds.cover_tool_bar, "field 'coverToolBarLayout'", CoverToolBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, ViewIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonDetailQuestionActivity target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverToolBarLayout = null;
        target.recyclerView = null;
    }
}
