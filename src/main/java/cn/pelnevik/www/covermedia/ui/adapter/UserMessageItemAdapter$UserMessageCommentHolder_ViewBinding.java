/*
 * Connects a comment-reply row's layout views to the holder's fields and click methods. The
 * constructor looks up each view by id and casts it where a field needs a specific widget type.
 * Each clickable view gets a debouncing listener that forwards to the holder and is also kept in a
 * private field. unbind must be called at most once: it nulls the holder's view fields, then
 * detaches and forgets every listener, so the row's views no longer call into the holder. Subclass
 * bindings call this constructor first and call this unbind last.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.MoreTextView;

import com.aheading.news.langzhong.R;

public class UserMessageItemAdapter$UserMessageCommentHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; while it is non-null the bindings are live.
     */
    private UserMessageItemAdapter.UserMessageCommentHolder target;

    /**
     * Each of these six views gets a click listener here, and they are held only so unbind can
     * remove it.
     */
    private View avatarView;
    private View nicknameView;
    private View myCommentView;
    private View replyView;
    private View newsTitleView;
    private View otherReplyView;

    public UserMessageItemAdapter$UserMessageCommentHolder_ViewBinding(final UserMessageItemAdapter.UserMessageCommentHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the inflated layout, and the text
        // argument names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_user_avatar, "field 'mImageAvatar' and method 'goUserCenter'");
        // castView throws if the found view is not an ImageView. The same view then also receives
        // the click listener below.
        target.mImageAvatar = Utils.castView(view, R.id.img_user_avatar, "field 'mImageAvatar'", ImageView.class);
        avatarView = view;
        // The avatar and the nickname both call goUserCenter, so tapping either one opens the same
        // user page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUserCenter();
            }
        });
        target.imgLabel = Utils.findRequiredViewAsType(source, R.id.imgLabel, "field 'imgLabel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.nickname, "field 'mTextNickName' and method 'goUserCenter'");
        target.mTextNickName = Utils.castView(view, R.id.nickname, "field 'mTextNickName'", TextView.class);
        nicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUserCenter();
            }
        });
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTextTime'", TextView.class);
        // The view under this id must be a MoreTextView or a subclass of it, or the cast fails at
        // construction.
        target.mTextOtherReply = Utils.findRequiredViewAsType(source, R.id.textView_other_reply, "field 'mTextOtherReply'", MoreTextView.class);
        view = Utils.findRequiredView(source, R.id.textView_my_comment, "field 'mTextMyContent' and method 'goNewsComment'");
        target.mTextMyContent = Utils.castView(view, R.id.textView_my_comment, "field 'mTextMyContent'", TextView.class);
        myCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNewsComment();
            }
        });
        target.mImageNews = Utils.findRequiredViewAsType(source, R.id.img_news_image, "field 'mImageNews'", ImageView.class);
        target.mLayoutNewsImage = Utils.findRequiredViewAsType(source, R.id.layout_news_image, "field 'mLayoutNewsImage'", RelativeLayout.class);
        target.mVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'mVideoPlay'", ImageView.class);
        target.mTextNewsTitle = Utils.findRequiredViewAsType(source, R.id.textView_news_title, "field 'mTextNewsTitle'", TextView.class);

        // The reply button and the other-reply layout both call onReplyClick, so either one opens
        // the reply dialog.
        view = Utils.findRequiredView(source, R.id.textView_reply, "field 'mTextReply' and method 'onReplyClick'");
        target.mTextReply = Utils.castView(view, R.id.textView_reply, "field 'mTextReply'", TextView.class);
        replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReplyClick();
            }
        });
        target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", RelativeLayout.class);
        target.mReplyTips = Utils.findRequiredViewAsType(source, R.id.reply_tips, "field 'mReplyTips'", TextView.class);

        target.mLayoutReplyContent = Utils.findRequiredViewAsType(source, R.id.layout_reply_content, "field 'mLayoutReplyContent'", LinearLayout.class);

        target.mLayoutNewsContent = Utils.findRequiredViewAsType(source, R.id.layout_news_content, "field 'mLayoutNewsContent'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.layout_news_title, "field 'mLayoutNewsTitle' and method 'goNewsDetail'");
        target.mLayoutNewsTitle = Utils.castView(view, R.id.layout_news_title, "field 'mLayoutNewsTitle'", LinearLayout.class);
        newsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNewsDetail();
            }
        });
        // Looked up without a cast because the field is a plain View.
        target.line = Utils.findRequiredView(source, R.id.hLine, "field 'line'");
        // Only a listener is attached here; the holder has no field for this layout.
        view = Utils.findRequiredView(source, R.id.layout_other_reply, "method 'onReplyClick'");
        otherReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReplyClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the holder's fields can still be cleared after the binding's own
        // reference is nulled.
        UserMessageItemAdapter.UserMessageCommentHolder target = this.target;
        // Guards against a second call, which would otherwise reach the listener views below after
        // they were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields drops its references to the inflated views.
        target.mImageAvatar = null;
        target.imgLabel = null;
        target.mTextNickName = null;
        target.mTextTime = null;
        target.mTextOtherReply = null;
        target.mTextMyContent = null;

        target.mImageNews = null;
        target.mLayoutNewsImage = null;
        target.mVideoPlay = null;
        target.mTextNewsTitle = null;
        target.mTextReply = null;
        target.mItemBg = null;
        target.mReplyTips = null;

        target.mLayoutReplyContent = null;
        target.mLayoutNewsContent = null;
        target.mLayoutNewsTitle = null;

        target.line = null;

        // Setting each listener to null stops the view from keeping the anonymous listener, and
        // through it the holder, reachable.
        this.avatarView.setOnClickListener(null);
        this.avatarView = null;
        this.nicknameView.setOnClickListener(null);
        this.nicknameView = null;

        this.myCommentView.setOnClickListener(null);
        this.myCommentView = null;
        this.replyView.setOnClickListener(null);
        this.replyView = null;
        this.newsTitleView.setOnClickListener(null);
        this.newsTitleView = null;
        this.otherReplyView.setOnClickListener(null);
        this.otherReplyView = null;
    }
}
