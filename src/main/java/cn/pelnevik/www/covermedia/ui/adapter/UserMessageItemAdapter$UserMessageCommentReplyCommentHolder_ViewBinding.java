/*
 * Adds the extra bindings for a reply row on a comment, on top of the base comment-row binding.
 * After the parent wires the shared views, this constructor binds the news-title row to the
 * subclass field layoutNewContent. It gives the news-content layout a click listener and replaces
 * the my-comment listener, and both listeners call the holder's overridden methods. unbind clears
 * these before it hands over to the parent.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class UserMessageItemAdapter$UserMessageCommentReplyCommentHolder_ViewBinding extends UserMessageItemAdapter$UserMessageCommentHolder_ViewBinding{
    private UserMessageItemAdapter.UserMessageCommentReplyCommentHolder target;

    private View newsContentView;
    private View myCommentView;

    public UserMessageItemAdapter$UserMessageCommentReplyCommentHolder_ViewBinding(final UserMessageItemAdapter.UserMessageCommentReplyCommentHolder target, View source) {
        super(target, source);

        this.target = target;

        // This is the same view the parent binds as mLayoutNewsTitle with a goNewsDetail listener,
        // and that listener stays in place.
        target.layoutNewContent = Utils.findRequiredViewAsType(source, R.id.layout_news_title, "field 'layoutNewContent'", LinearLayout.class);
        View view;
        // The parent binds this layout only as a field, so this is its first click listener.
        view = Utils.findRequiredView(source, R.id.layout_news_content, "method 'goNewsDetail'");
        newsContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNewsDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_my_comment, "method 'goNewsComment'");
        myCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNewsComment();
            }
        });
    }

    @Override
    public void unbind() {
        UserMessageItemAdapter.UserMessageCommentReplyCommentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutNewContent = null;

        this.newsContentView.setOnClickListener(null);
        this.newsContentView = null;

        this.myCommentView.setOnClickListener(null);
        this.myCommentView = null;

        // The parent's unbind runs after this class's own fields are cleared, and it makes its own
        // double-unbind check.
        super.unbind();
    }
}
