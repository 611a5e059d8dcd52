/*
 * Binds the views of a fan row to its holder. A tap on the row background opens the fan's user
 * page, and a tap on the follow icon toggles following. Both clickable views are kept so unbind
 * can detach their debouncing listeners. The other views are looked up by id and cast to their
 * widget types, so a missing id or a wrong widget type throws during construction. unbind clears
 * the holder's fields first, then the listeners, and it throws if called twice.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class UserMessageItemAdapter$UserMessageFansHolder_ViewBinding implements Unbinder  {
    private UserMessageItemAdapter.UserMessageFansHolder target;

    private View itemBgView;
    private View followView;

    public UserMessageItemAdapter$UserMessageFansHolder_ViewBinding(final UserMessageItemAdapter.UserMessageFansHolder target, View source) {
        this.target = target;

        View view;
        // The outer frame and the inner item background are separate views with separate fields;
        // only the inner one is clickable.
        target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", FrameLayout.class);
        // The listener sits on the row background, so taps on non-clickable children such as the
        // avatar or title reach goUserCenter as well.
        view = Utils.findRequiredView(source, R.id.item_bg, "field 'mItemBg' and method 'goUserCenter'");
        target.mItemBg = Utils.castView(view, R.id.item_bg, "field 'mItemBg'", RelativeLayout.class);
        itemBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUserCenter();
            }
        });
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.imgLabel = Utils.findRequiredViewAsType(source, R.id.imgLabel, "field 'imgLabel'", ImageView.class);
        target.mTxtFans = Utils.findRequiredViewAsType(source, R.id.txt_fans_count, "field 'mTxtFans'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'txtTitle'", TextView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.textView_subtitle, "field 'txtSubTitle'", TextView.class);
        // The follow icon has its own listener, so a tap on it goes to onFollowUserClick and not
        // to the row's goUserCenter.
        view = Utils.findRequiredView(source, R.id.img_follow, "field 'imgFollow' and method 'onFollowUserClick'");
        target.imgFollow = Utils.castView(view, R.id.img_follow, "field 'imgFollow'", ImageView.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowUserClick();
            }
        });
        // A plain View, so it is looked up without a cast.
        target.lines = Utils.findRequiredView(source, R.id.hLine, "field 'lines'");
    }

    @Override
    public void unbind() {
        UserMessageItemAdapter.UserMessageFansHolder target = this.target;
        // Guards against a second call, which would otherwise dereference the listener views
        // already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutBg = null;
        target.mItemBg = null;
        target.imageView = null;
        target.imgLabel = null;
        target.mTxtFans = null;
        target.txtTitle = null;
        target.txtSubTitle = null;
        target.imgFollow = null;
        target.lines = null;

        // Detaching both listeners stops the views from keeping the holder reachable through them.
        this.itemBgView.setOnClickListener(null);
        this.itemBgView = null;
        this.followView.setOnClickListener(null);
        this.followView = null;
    }
}
