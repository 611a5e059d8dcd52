/*
 * Wires a TopicChannelFragment to its layout. The constructor finds the recycler view and three
 * image buttons in the source view and stores them in the fragment's fields. It also attaches
 * click listeners that call the fragment's onClick, onClickHelp and onClickUserInfo. unbind undoes
 * all of this and can run only once per binding.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class TopicChannelFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; setting it to null marks the binding as cleared, which is how a second
     * unbind is detected.
     */
    private TopicChannelFragment target;

    /**
     * Kept only so unbind can detach the listeners from the same views they were attached to.
     */
    private View publishView;
    private View helpView;
    private View userInfoView;

    public TopicChannelFragment_ViewBinding(final TopicChannelFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so
        // the layout must contain all four ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_publish, "field 'mPublishIv' and method 'onClick'");
        target.mPublishIv = Utils.castView(view, R.id.iv_publish, "field 'mPublishIv'", ImageView.class);
        publishView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'helpIv' and method 'onClickHelp'");
        target.helpIv = Utils.castView(view, R.id.iv_help, "field 'helpIv'", ImageView.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_info, "field 'userInfoIv' and method 'onClickUserInfo'");
        target.userInfoIv = Utils.castView(view, R.id.iv_user_info, "field 'userInfoIv'", ImageView.class);
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserInfo();
            }
        });
    }

    @Override
    public void unbind() {
        TopicChannelFragment target = this.target;
        // A second unbind finds target already null and throws instead of working on cleared
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPublishIv = null;
        target.helpIv = null;
        target.userInfoIv = null;

        // Listeners are removed so the views no longer hold anonymous classes that reference the
        // fragment.
        publishView.setOnClickListener(null);
        publishView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
    }
}
