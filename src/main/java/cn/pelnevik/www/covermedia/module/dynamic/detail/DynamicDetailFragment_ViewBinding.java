/*
 * Connects DynamicDetailFragment's view fields to views found under a source view, and routes
 * clicks on four of them to the fragment's onClick. The constructor looks up each required id,
 * casts it to the field's type, and keeps the clickable views so unbind can detach their
 * listeners. unbind then nulls every field it set. It may run only once and throws
 * IllegalStateException on a second call. Clicks pass through DebouncingOnClickListener, which
 * filters out rapid repeated clicks before calling doClick.
 */
package cn.pelnevik.www.covermedia.module.dynamic.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class DynamicDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private DynamicDetailFragment target;

    /**
     * Kept only so unbind can remove the click listener from the edit-comment view; the three
     * title view fields below follow the same pattern.
     */
    private View editCommentView;

    private View titleHeadView;

    private View titleFocusView;

    private View titleNameView;

    public DynamicDetailFragment_ViewBinding(final DynamicDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout must contain every bound id.
        target.mListview = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListview'", SuperRecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CoverToolBarLayout.class);
        // The description names both the field and the method, so a failure message identifies
        // which binding broke.
        view = Utils.findRequiredView(source, R.id.tv_edit_comment, "field 'mEditCommentTv' and method 'onClick'");
        target.mEditCommentTv = Utils.castView(view, R.id.tv_edit_comment, "field 'mEditCommentTv'", TextView.class);
        editCommentView = view;
        // Each of the four listeners passes the clicked view itself, so the fragment's single
        // onClick can tell the sources apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFloatTitleRL = Utils.findRequiredViewAsType(source, R.id.rl_float_title, "field 'mFloatTitleRL'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_head, "field 'mTitleHeadIv' and method 'onClick'");
        target.mTitleHeadIv = Utils.castView(view, R.id.iv_title_head, "field 'mTitleHeadIv'", ImageView.class);
        titleHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'mTitleNameTv' and method 'onClick'");
        target.mTitleNameTv = Utils.castView(view, R.id.tv_title_name, "field 'mTitleNameTv'", TextView.class);
        titleNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_focus, "field 'mTitleFocusIv' and method 'onClick'");
        target.mTitleFocusIv = Utils.castView(view, R.id.iv_title_focus, "field 'mTitleFocusIv'", ImageView.class);
        titleFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEditCommentLL = Utils.findRequiredViewAsType(source, R.id.ll_edit_comment, "field 'mEditCommentLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before anything else, so a second unbind
        // throws instead of touching released views.
        DynamicDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListview = null;
        target.mToolbar = null;
        target.mEditCommentTv = null;
        target.mFloatTitleRL = null;
        target.mTitleHeadIv = null;
        target.mTitleNameTv = null;
        target.mTitleFocusIv = null;
        target.mEditCommentLL = null;

        // Removing the listeners releases the anonymous listener objects, which capture the
        // fragment.
        editCommentView.setOnClickListener(null);
        editCommentView = null;
        titleHeadView.setOnClickListener(null);
        titleHeadView = null;
        titleNameView.setOnClickListener(null);
        titleNameView = null;
        titleFocusView.setOnClickListener(null);
        titleFocusView = null;
    }
}
