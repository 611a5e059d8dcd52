/*
 * Binds the click on layout_more_topic to the fragment's onAddMoreClick through a debouncing
 * listener, on top of the bindings made by MyFollowFragment_ViewBinding. unbind clears the
 * listener and the references, then calls the parent's unbind.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class MyTopicFollowFragment_ViewBinding extends MyFollowFragment_ViewBinding {

    private MyTopicFollowFragment target;

    private View addMoreView;

    public MyTopicFollowFragment_ViewBinding(final MyTopicFollowFragment target, View source) {
        super(target, source);
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.layout_more_topic, "method 'onAddMoreClick'");
        addMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing the listener drops the click handler's reference to the fragment.
        addMoreView.setOnClickListener(null);
        addMoreView = null;
        super.unbind();
    }
}
