package cn.pelnevik.www.covermedia.ui.fragment;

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

/**
 * Looks up eight views of a DynamicDetailFragment by id and sends clicks on four of them to the
 * fragment's single onClick method. The constructor finds each view and casts it to its field
 * type. For the clickable ones it also keeps the plain View in a private field, so that unbind can
 * remove the listener later. unbind clears the target first, sets every fragment field to null,
 * then removes each click listener, so the views no longer point back to the fragment.
 */
public class DynamicDetailFragment_ViewBinding implements Unbinder {
    private DynamicDetailFragment target;

    /**
     * These are kept only so unbind can remove their click listeners.
     */
    private View titleHeadView;
    private View editCommentView;
    private View titleNameView;
    private View titleFocusView;

    public DynamicDetailFragment_ViewBinding(final DynamicDetailFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, from its lookup to setting its listener.
        View view;
        target.mListview = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListview'", SuperRecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CoverToolBarLayout.class);
        // The view is fetched untyped first, so the same instance serves both the cast field and
        // the listener; the text names the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.tv_edit_comment, "field 'mEditCommentTv' and method 'onClick'");
        target.mEditCommentTv = Utils.castView(view, R.id.tv_edit_comment, "field 'mEditCommentTv'", TextView.class);
        editCommentView = view;
        // DebouncingOnClickListener drops repeat clicks that come before the first one is handled,
        // then passes the clicked view on, so one onClick serves all four views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // mFloatTitleRL and mEditCommentLL are bound without click listeners.
        target.mFloatTitleRL = Utils.findRequiredViewAsType(source, R.id.rl_float_title, "field 'mFloatTitleRL'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_head, "field 'mTitleHeadIv' and method 'onClick'");
        target.mTitleHeadIv = Utils.castView(view, R.id.iv_title_head, "field 'mTitleHeadIv'", ImageView.class);
        titleHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'mTitleNameTv' and method 'onClick'");
        target.mTitleNameTv = Utils.castView(view, R.id.tv_title_name, "field 'mTitleNameTv'", TextView.class);
        titleNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_focus, "field 'mTitleFocusIv' and method 'onClick'");
        target.mTitleFocusIv = Utils.castView(view, R.id.iv_title_focus, "field 'mTitleFocusIv'", ImageView.class);
        titleFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mEditCommentLL = Utils.findRequiredViewAsType(source, R.id.ll_edit_comment, "field 'mEditCommentLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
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

        // Each anonymous listener holds the final target, so removing the listeners leaves the
        // views with no reference to the fragment. Each view field must still be set here, or this
        // line throws.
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
