/*
 * Wraps BaseCommentDialog so its data doubles as the reply target, and picks the input's hint each
 * time bindData runs. An explicit hint wins. Next comes "回复 " plus the nickname when the data is a
 * Comment with a nickname, and R.string.text_to_comment otherwise. The many show and listener
 * methods are aliases over the base class's calls.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import cn.pelnevik.lib.views.comment.BaseCommentDialog;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.www.covermedia.data.entity.Comment;

import com.aheading.news.langzhong.R;

/**
 * The app's comment input: BaseCommentDialog whose data is the reply target (null for a new
 * comment, which shows the comment hint). Replying to a Comment shows "回复 nickname" as the hint.
 */
@SuppressLint("ValidFragment")
public class CommentDialog extends BaseCommentDialog<Object> {
    /**
     * A hint set here outranks the reply hint for every later bindData until it is set again; null
     * or empty falls back to the other rules.
     */
    private String hint;

    public CommentDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void bindData(Object data) {
        // While superEditText is null no hint is applied, and none is kept for later.
        if (superEditText == null) {
            return;
        }
        String text = hint;
        // Example: no explicit hint and a Comment with nickname "Li" gives the hint "回复 Li"; a
        // Comment with an empty nickname gets the default comment hint.
        if (TextUtils.isEmpty(text) && data instanceof Comment && !TextUtils.isEmpty(((Comment) data).nickname)) {
            text = "回复 " + ((Comment) data).nickname;
        }
        superEditText.setHint(TextUtils.isEmpty(text) ? getString(R.string.text_to_comment) : text);
    }

    /**
     * Same as setOnSendListener; both go to setSendListener.
     */
    public void attach(OnSendListener listener) {
        setSendListener(listener);
    }

    public void setOnSendListener(OnSendListener listener) {
        setSendListener(listener);
    }

    public Object getReplyTarget() {
        return getData();
    }

    public void setReplyTarget(Object target) {
        setData(target);
    }

    public void setComment(Comment comment) {
        setData(comment);
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * show, showDialog and showInput all open the same dialog.
     */
    public void show() {
        showCommentDialog();
    }

    public void showDialog() {
        showCommentDialog();
    }

    public void showInput() {
        showCommentDialog();
    }
}
