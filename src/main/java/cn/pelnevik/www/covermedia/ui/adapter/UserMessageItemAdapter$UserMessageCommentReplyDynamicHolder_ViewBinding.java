/*
 * Extends the comment-row binding for replies on a dynamic post. The holder declares its own
 * mTextNewsTitle, which hides the parent's field, so the same title view is assigned to both. The
 * news-content layout and the my-comment text get listeners that call the holder's overridden
 * methods. unbind clears the subclass field and both listeners, then hands over to the parent.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class UserMessageItemAdapter$UserMessageCommentReplyDynamicHolder_ViewBinding extends UserMessageItemAdapter$UserMessageCommentHolder_ViewBinding {
    private UserMessageItemAdapter.UserMessageCommentReplyDynamicHolder target;

    private View newsContentView;
    private View myCommentView;

    public UserMessageItemAdapter$UserMessageCommentReplyDynamicHolder_ViewBinding(final UserMessageItemAdapter.UserMessageCommentReplyDynamicHolder target, View source) {
        super(target, source);

        this.target = target;

        // Written through the subclass type, so this fills the subclass field. The parent
        // constructor has already filled the hidden parent field with the same view.
        target.mTextNewsTitle = Utils.findRequiredViewAsType(source, R.id.textView_news_title, "field 'mTextNewsTitle'", TextView.class);
        View view;
        // The parent binds this layout only as a field, so this is the first listener it gets.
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
        UserMessageItemAdapter.UserMessageCommentReplyDynamicHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the subclass field is cleared here; the parent field with the same name is cleared
        // in super.unbind.
        target.mTextNewsTitle = null;

        this.newsContentView.setOnClickListener(null);
        this.newsContentView = null;

        this.myCommentView.setOnClickListener(null);
        this.myCommentView = null;

        super.unbind();
    }
}
