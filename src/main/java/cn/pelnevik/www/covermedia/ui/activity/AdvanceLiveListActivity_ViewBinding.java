/*
 * Butter Knife binder for the list screen: the constructor looks up the required R.id.list view in
 * source as a SuperRecyclerView and stores it on the activity. unbind drops its activity reference
 * before nulling the field, so a second call throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class AdvanceLiveListActivity_ViewBinding implements Unbinder {
    private AdvanceLiveListActivity activity;

    public AdvanceLiveListActivity_ViewBinding(AdvanceLiveListActivity activity, View source) {
        this.activity = activity;

        activity.mSuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mSuperRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        AdvanceLiveListActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.mSuperRecyclerView = null;

    }
}
