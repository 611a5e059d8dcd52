/*
 * Binds SetFragment's user-centre screen. Each field is looked up by id in the inflated layout and
 * cast to its declared type. Seven of the views also get ButterKnife's debouncing click listener,
 * which calls a fragment method. Nickname and avatar both lead to goProfileOrLogin, while the
 * message, push and favourite tabs, the login sign icon and the signed-score image each call their
 * own handler. unbind nulls every field, detaches the seven listeners and throws if called a
 * second time.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.MySetItemView;
import cn.pelnevik.www.covermedia.ui.widget.NestScrollView;
import cn.pelnevik.www.covermedia.ui.widget.UserCenterItemView;

import com.aheading.news.langzhong.R;

public class SetFragment_ViewBinding implements Unbinder {
    private SetFragment target;

    /**
     * Each clickable view gets its own field so that unbind can still clear its listener after the
     * target's fields are nulled.
     */
    private View viewNickname;
    private View viewAvatar;
    private View viewTabMsg;
    private View viewTabPush;
    private View viewTabFavourite;
    private View viewLoginSign;
    private View viewUserSigned;

    public SetFragment_ViewBinding(final SetFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error about a missing id
        // reports both; findRequiredView throws in that case.
        view = Utils.findRequiredView(source, R.id.textView_nickname, "field 'textViewNickname' and method 'goProfileOrLogin'");
        target.textViewNickname = Utils.castView(view, R.id.textView_nickname, "field 'textViewNickname'", TextView.class);
        viewNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goProfileOrLogin();
            }
        });
        // Uses the same handler as the nickname, so tapping either one reaches goProfileOrLogin.
        view = Utils.findRequiredView(source, R.id.imageView_avatar_in_set, "field 'imageViewAvatar' and method 'goProfileOrLogin'");
        target.imageViewAvatar = Utils.castView(view, R.id.imageView_avatar_in_set, "field 'imageViewAvatar'", ImageView.class);
        viewAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goProfileOrLogin();
            }
        });
        // Display-only views such as the score number get no listener and so need no saved
        // reference.
        target.mScoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_score_number, "field 'mScoreNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tab_msg, "field 'mTabMsgItem' and method 'goUserMessage'");
        target.mTabMsgItem = Utils.castView(view, R.id.tab_msg, "field 'mTabMsgItem'", UserCenterItemView.class);
        viewTabMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUserMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_push, "field 'mTabPushItem' and method 'goUserSubscribe'");
        target.mTabPushItem = Utils.castView(view, R.id.tab_push, "field 'mTabPushItem'", UserCenterItemView.class);
        viewTabPush = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUserSubscribe();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_favourite, "field 'mTabFavouriteItem' and method 'goMyFavourite'");
        target.mTabFavouriteItem = Utils.castView(view, R.id.tab_favourite, "field 'mTabFavouriteItem'", UserCenterItemView.class);
        viewTabFavourite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMyFavourite();
            }
        });
        // These seven item views are only assigned; no click listener is attached to them here.
        target.mMyQuestionItem = Utils.findRequiredViewAsType(source, R.id.item_my_question, "field 'mMyQuestionItem'", MySetItemView.class);
        target.mMySetAdviseItem = Utils.findRequiredViewAsType(source, R.id.item_my_advise, "field 'mMySetAdviseItem'", MySetItemView.class);
        target.mMySubscribeItem = Utils.findRequiredViewAsType(source, R.id.item_my_subscribe, "field 'mMySubscribeItem'", MySetItemView.class);
        target.mScoreTaskItem = Utils.findRequiredViewAsType(source, R.id.item_score_task, "field 'mScoreTaskItem'", MySetItemView.class);
        target.mScoreMarketItem = Utils.findRequiredViewAsType(source, R.id.item_score_market, "field 'mScoreMarketItem'", MySetItemView.class);
        target.mMySetItem = Utils.findRequiredViewAsType(source, R.id.item_my_set, "field 'mMySetItem'", MySetItemView.class);
        target.mHotlineView = Utils.findRequiredViewAsType(source, R.id.item_feedback_hotline, "field 'mHotlineView'", MySetItemView.class);
        // The field name is kept as it stands; the layout id and the onLoginClick handler are what
        // tie it to the view.
        view = Utils.findRequiredView(source, R.id.iv_login_set_sign, "field 'mSignToSore' and method 'onLoginClick'");
        target.mSignToSore = Utils.castView(view, R.id.iv_login_set_sign, "field 'mSignToSore'", ImageView.class);
        viewLoginSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
        target.mLayoutUserSigned = Utils.findRequiredViewAsType(source, R.id.user_signed_layout, "field 'mLayoutUserSigned'", LinearLayout.class);
        // The signed-score image has its own handler, onSignScoreClick, separate from the login
        // sign icon's.
        view = Utils.findRequiredView(source, R.id.img_user_signed, "field 'mImgUserSign' and method 'onSignScoreClick'");
        target.mImgUserSign = Utils.castView(view, R.id.img_user_signed, "field 'mImgUserSign'", ImageView.class);
        viewUserSigned = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignScoreClick();
            }
        });
        target.txtSignTips = Utils.findRequiredViewAsType(source, R.id.txt_sign_tips, "field 'txtSignTips'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollView'", NestScrollView.class);
        target.mImgHeadBg = Utils.findRequiredViewAsType(source, R.id.img_head_bg, "field 'mImgHeadBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        SetFragment target = this.target;
        // The guard makes unbind single-use; the target is detached first, and the fields and
        // listeners are cleared after it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewNickname = null;
        target.imageViewAvatar = null;
        target.mScoreNumber = null;
        target.mTabMsgItem = null;
        target.mTabPushItem = null;
        target.mTabFavouriteItem = null;
        target.mMyQuestionItem = null;
        target.mMySetAdviseItem = null;
        target.mMySubscribeItem = null;
        target.mScoreTaskItem = null;
        target.mScoreMarketItem = null;
        target.mMySetItem = null;
        target.mHotlineView = null;
        target.mSignToSore = null;
        target.mLayoutUserSigned = null;
        target.mImgUserSign = null;
        target.txtSignTips = null;
        target.mScrollView = null;
        target.mImgHeadBg = null;

        // Listeners are removed through the saved views, because the target's fields are already
        // null by now; the saved references are then dropped as well.
        viewNickname.setOnClickListener(null);
        viewNickname = null;
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewTabMsg.setOnClickListener(null);
        viewTabMsg = null;
        viewTabPush.setOnClickListener(null);
        viewTabPush = null;
        viewTabFavourite.setOnClickListener(null);
        viewTabFavourite = null;
        viewLoginSign.setOnClickListener(null);
        viewLoginSign = null;
        viewUserSigned.setOnClickListener(null);
        viewUserSigned = null;
    }
}
