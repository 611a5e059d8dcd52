/*
 * Binds the views of a notification row that shows an image. Five fields are looked up and cast by
 * id. Only the content layout gets a click listener, which forwards to onNotifyContentClick, and
 * that layout is kept in a field so unbind can detach the listener. unbind nulls the holder's
 * fields, clears the listener and rejects a second call with IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class UserMessageItemAdapter$UserMessageImageNotificationHolder_ViewBinding implements Unbinder {
    private UserMessageItemAdapter.UserMessageImageNotificationHolder target;

    private View notifyContentView;

    public UserMessageItemAdapter$UserMessageImageNotificationHolder_ViewBinding(final UserMessageItemAdapter.UserMessageImageNotificationHolder target, View source) {
        this.target = target;


        // In this row the avatar and nickname get no listeners, unlike in the comment rows.
        target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'mImageAvatar'", ImageView.class);
        target.mTextNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mTextNickName'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTextTime'", TextView.class);

        target.mImageNotifyContent = Utils.findRequiredViewAsType(source, R.id.img_notify_content, "field 'mImageNotifyContent'", ImageView.class);

        target.mTextNotifyContent = Utils.findRequiredViewAsType(source, R.id.textView_notify_content, "field 'mTextNotifyContent'", TextView.class);

        View view;
        // The listener sits on the enclosing layout, so taps on the image or the text inside it
        // reach the same handler.
        view = Utils.findRequiredView(source, R.id.layout_notify_content, "method 'onNotifyContentClick'");
        notifyContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotifyContentClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserMessageItemAdapter.UserMessageImageNotificationHolder target = this.target;
        // A second unbind throws here, before it reaches notifyContentView, which is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageAvatar = null;
        target.mTextNickName = null;
        target.mTextTime = null;
        target.mImageNotifyContent = null;
        target.mTextNotifyContent = null;

        // Removing the listener stops the layout from keeping the holder reachable.
        this.notifyContentView.setOnClickListener(null);
        this.notifyContentView = null;
    }
}
