/*
 * Butter Knife binding for NewActiveContainerActivity. It finds the activity's views in the source
 * view, assigns them to its fields and sends feedback-button clicks to goFeedback through a
 * debouncing listener, while unbind reverses all of this before handing over to the
 * WebViewActivity binding.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class NewActiveContainerActivity_ViewBinding extends WebViewActivity_ViewBinding {

    private NewActiveContainerActivity target;

    private View goFeedbackView;

    public NewActiveContainerActivity_ViewBinding(final NewActiveContainerActivity target, View source) {
        // The parent binding runs first and binds the fields inherited from WebViewActivity. Every
        // lookup here is required, so a layout missing one of these ids throws at bind time.
        super(target, source);
        this.target = target;

        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", CoverToolBarLayout.class);
        View view = Utils.findRequiredView(source, R.id.go_feedback_btn, "field 'mGoFeedbackBtn' and method 'goFeedback'");
        target.mGoFeedbackBtn = Utils.castView(view, R.id.go_feedback_btn, "field 'mGoFeedbackBtn'", ViewGroup.class);
        // The raw view is kept so unbind can remove its click listener after the field has been
        // cleared.
        goFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goFeedback();
            }
        });
        target.mFeedbackRedPoint = Utils.findRequiredViewAsType(source, R.id.feedback_red_point, "field 'mFeedbackRedPoint'", ImageView.class);
        target.mFullLayout = Utils.findRequiredViewAsType(source, R.id.full_layout, "field 'mFullLayout'", ViewGroup.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NewActiveContainerActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myToolbar = null;
        target.mGoFeedbackBtn = null;
        target.mFeedbackRedPoint = null;
        target.mFullLayout = null;
        target.mFrameLayout = null;

        goFeedbackView.setOnClickListener(null);
        goFeedbackView = null;

        // The parent's bindings are released last, after this class's own fields.
        super.unbind();
    }
}
