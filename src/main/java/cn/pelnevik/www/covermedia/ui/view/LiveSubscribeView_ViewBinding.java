/*
 * Connects LiveSubscribeView to its inflated children. It stores the share, content and subscribe
 * views in the view's fields and sends clicks on share and subscribe to the matching methods.
 * unbind undoes both and throws if called twice.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public final class LiveSubscribeView_ViewBinding implements Unbinder {
    private LiveSubscribeView target;

    private View shareView;
    private View subscribeView;

    public LiveSubscribeView_ViewBinding(LiveSubscribeView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        // The raw view is kept so unbind can remove the click listener set on it.
        shareView = view;
        // The listener captures the constructor's target parameter, not the field, so clearing the
        // field does not stop it and it is removed explicitly in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.subscribe, "field 'subscribe' and method 'subscribe'");
        target.subscribe = Utils.castView(view, R.id.subscribe, "field 'subscribe'", ImageView.class);
        subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subscribe();
            }
        });
    }

    @Override
    public void unbind() {
        LiveSubscribeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.share = null;
        target.content = null;
        target.subscribe= null;

        // Removing the listeners in unbind means later clicks no longer reach the unbound view.
        shareView.setOnClickListener(null);
        shareView = null;
        subscribeView.setOnClickListener(null);
        subscribeView = null;
    }
}
