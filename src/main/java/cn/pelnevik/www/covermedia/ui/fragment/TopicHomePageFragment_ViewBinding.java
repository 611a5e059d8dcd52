/*
 * Points the fragment's mRecyclerView at the view with id superRecyclerView when built, and sets
 * it back to null on unbind.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class TopicHomePageFragment_ViewBinding implements Unbinder {
    private TopicHomePageFragment target;

    public TopicHomePageFragment_ViewBinding(TopicHomePageFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        TopicHomePageFragment target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
