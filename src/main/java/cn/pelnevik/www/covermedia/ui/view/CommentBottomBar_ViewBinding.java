/*
 * Connects a CommentBottomBar to its inflated children. Each required view is looked up by id in
 * source, cast to its field's type and stored on the target, and the six clickable views get a
 * listener that calls target.action. The clickable views are also kept here so that unbind can
 * detach their listeners; unbind then clears the target's fields, after which the bar must not use
 * them.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

/**
 * Each instance serves one bar; target turns null after unbind, which marks the binding as spent.
 */
public class CommentBottomBar_ViewBinding implements Unbinder {
    private CommentBottomBar target;

    /**
     * These six views are held only so that unbind can remove the click listeners set on them.
     */
    private View viewLeftControl;
    private View viewRightControl;
    private View viewCommentIc;
    private View viewCollectControl;
    private View viewShare;
    private View viewTimePoint;

    public CommentBottomBar_ViewBinding(CommentBottomBar target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the layout
        // lacks the id, and castView throws when the view has a different type, so a layout
        // mismatch fails at bind time.
        view = Utils.findRequiredView(source, R.id.left_control, "field 'mLeftControl' and method 'action'");
        target.mLeftControl = Utils.castView(view, R.id.left_control, "field 'mLeftControl'", TextView.class);
        viewLeftControl = view;
        // DebouncingOnClickListener drops a click that follows another too closely, and it shares
        // that check across all such listeners, so a quick double tap reaches action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        // Display-only views are bound without a listener: this count here, and the collect icon,
        // collect count and container further down.
        target.mCommentNumber = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'mCommentNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_control, "field 'mRightControl' and method 'action'");
        target.mRightControl = Utils.castView(view, R.id.right_control, "field 'mRightControl'", LinearLayout.class);
        viewRightControl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        // The comment icon gets its own listener even though action sends it down the same
        // onCommentClick path as the right control.
        view = Utils.findRequiredView(source, R.id.comment_ic, "field 'mCommentIc' and method 'action'");
        target.mCommentIc = Utils.castView(view, R.id.comment_ic, "field 'mCommentIc'", ImageView.class);
        viewCommentIc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_control, "field 'mCollectControl' and method 'action'");
        target.mCollectControl = Utils.castView(view, R.id.collect_control, "field 'mCollectControl'", LinearLayout.class);
        viewCollectControl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        target.mCollect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'mCollect'", ImageView.class);
        target.mCollectNumber = Utils.findRequiredViewAsType(source, R.id.collect_number, "field 'mCollectNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'action'");
        target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_point, "field 'mTimePoint' and method 'action'");
        target.mTimePoint = Utils.castView(view, R.id.time_point, "field 'mTimePoint'", TextView.class);
        viewTimePoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        // The container is bound last, and only so that updateTheme can set its background.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.comment_bar_container, "field 'mContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommentBottomBar target = this.target;
        // A second unbind throws here instead of failing later on the fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any bar method that touches these fields throws a NullPointerException.
        target.mLeftControl = null;
        target.mCommentNumber = null;
        target.mRightControl = null;
        target.mCommentIc = null;
        target.mCollectControl = null;
        target.mCollect = null;
        target.mCollectNumber = null;
        target.mShare = null;
        target.mTimePoint = null;
        target.mContainer = null;

        // Removing the listeners stops a late click from calling action on a bar whose fields are
        // now null.
        viewLeftControl.setOnClickListener(null);
        viewLeftControl = null;
        viewRightControl.setOnClickListener(null);
        viewRightControl = null;
        viewCommentIc.setOnClickListener(null);
        viewCommentIc = null;
        viewCollectControl.setOnClickListener(null);
        viewCollectControl = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewTimePoint.setOnClickListener(null);
        viewTimePoint = null;
    }
}
