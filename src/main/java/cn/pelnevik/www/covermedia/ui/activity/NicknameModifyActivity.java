/*
 * Lets the logged-in user change their nickname: initViews pre-fills the field from LoginManager's
 * current login result, the complete button checks the text locally, and a valid name goes to
 * UserInfoUpdater.updateNickname. The screen closes only when a ProfileUpdateEvent arrives on the
 * main thread, so an update that never posts that event leaves it open.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.navigation.UserInfoUpdater;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.social.core.LoginManager;

public class NicknameModifyActivity extends BaseActivity {

    @BindView(R.id.nickname)
    EditText et_nickname;

    @BindView(R.id.my_toolbar)
    CoverToolBarLayout myToolBarLayout;



    @OnClick(R.id.buttonComplete)
    public void complete() {

        String nickname = et_nickname.getText().toString();
        if (isValidNickname(nickname)) {
            UserInfoUpdater.updateNickname(NicknameModifyActivity.this,nickname);

        } else {
            ToastUtils.showResToast(this, R.string.involid_format);
        }
    }

    //检测用户昵称是否合法（长度超过1 ，不包含空格）
    private boolean isValidNickname(String nickname) {
        // Example: "a" fails on length 1, "ab" passes, and "a b" fails on the space check; only
        // the plain space character is rejected, not tabs or other whitespace.
        if (nickname == null || nickname.length() < 2)
            return false;
        if (nickname.contains(" "))
            return false;
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nickname_modify;
    }

    @Override
    protected void initParams() {
        super.initParams();

    }

    /**
     * Any ProfileUpdateEvent delivered to this subscriber finishes the activity; the event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent event) {
        finish();
    }

    @Override
    protected void initViews() {
        super.initViews();
        et_nickname.setText(LoginManager.getInstance().getLoginResult().getNickname());
        myToolBarLayout.setBackgroundColor(getResources().getColor(R.color.tablayout_bg));
    }

}
