/*
 * Wires clicks for the audio-reply comment row on top of the base comment-row binding. The parent
 * constructor binds every shared field and listener first. This constructor then puts new
 * listeners on the my-comment text and the news-title row, which call this holder's goNewsComment
 * and goNewsDetail. unbind clears its own two listeners and then lets the parent clear the rest.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class UserMessageItemAdapter$UserMessageCommentAudioReplyHolder_ViewBinding extends UserMessageItemAdapter$UserMessageCommentHolder_ViewBinding{
    private UserMessageItemAdapter.UserMessageCommentAudioReplyHolder target;

    private View myCommentView;
    private View newsTitleView;

    public UserMessageItemAdapter$UserMessageCommentAudioReplyHolder_ViewBinding(final UserMessageItemAdapter.UserMessageCommentAudioReplyHolder target, View source) {
        // Must run first: the parent looks up the same two views and sets listeners on them, and
        // the calls below replace those listeners.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.textView_my_comment, "method 'goNewsComment'");
        myCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNewsComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_news_title, "method 'goNewsDetail'");
        newsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNewsDetail();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, before the parent's own check is reached.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.myCommentView.setOnClickListener(null);
        this.myCommentView = null;
        this.newsTitleView.setOnClickListener(null);
        this.newsTitleView = null;

        // Runs last, so the parent again sets a null listener on the two views cleared above.
        super.unbind();
    }
}
