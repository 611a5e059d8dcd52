/*
 * Binds the recyclerView field of a TopicCollectionFragment to the superRecyclerView view in
 * source, failing if that id is missing. unbind clears the field and can run only once per
 * binding.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class TopicCollectionFragment_ViewBinding implements Unbinder {

    private TopicCollectionFragment target;

    public TopicCollectionFragment_ViewBinding(TopicCollectionFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        TopicCollectionFragment target = this.target;
        // A second call sees target already null and throws rather than clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
