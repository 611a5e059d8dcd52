/*
 * Binds a plain-text notification row. The avatar, nickname, time, separator and background are
 * bound only as fields. The notification text is both a field and the click target that calls
 * onNotifyContentClick. The listener calls that method on the target, so a subclass override
 * decides what a tap does. unbind nulls the fields, detaches the listener and throws on a second
 * call.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class UserMessageItemAdapter$UserMessageTextNotificationHolder_ViewBinding implements Unbinder {
    private UserMessageItemAdapter.UserMessageTextNotificationHolder target;

    private View notifyContentView;

    public UserMessageItemAdapter$UserMessageTextNotificationHolder_ViewBinding(final UserMessageItemAdapter.UserMessageTextNotificationHolder target, View source) {
        this.target = target;

        target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'mImageAvatar'", ImageView.class);
        target.mTextNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mTextNickName'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTextTime'", TextView.class);
        View view;
        // The listener sits on the text view itself, not on a surrounding layout as in the image
        // row, so only taps on the text trigger it.
        view = Utils.findRequiredView(source, R.id.textView_notify_content, "field 'mTextNotifyContent' and method 'onNotifyContentClick'");
        target.mTextNotifyContent = Utils.castView(view, R.id.textView_notify_content, "field 'mTextNotifyContent'", TextView.class);
        notifyContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotifyContentClick();
            }
        });
        // Looked up as a plain View, with no cast.
        target.lines = Utils.findRequiredView(source, R.id.hLine, "field 'lines'");
        // Cast to LinearLayout here, while the comment and thumb rows cast item_bg to
        // RelativeLayout, so this row's layout must use a LinearLayout under that id.
        target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserMessageItemAdapter.UserMessageTextNotificationHolder target = this.target;
        // Guards against a second call, which would otherwise reach notifyContentView after it was
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageAvatar = null;
        target.mTextNickName = null;
        target.mTextTime = null;
        target.mTextNotifyContent = null;
        target.lines = null;
        target.mItemBg = null;

        // Clearing the listener stops taps on a recycled or discarded view from reaching this
        // holder.
        this.notifyContentView.setOnClickListener(null);
        this.notifyContentView = null;
    }
}
