/*
 * Hosts one UserCenterFragment in the frame_layout container, built from the account and user ids
 * in the launching intent. initViews calls initFragment, which reuses a fragment already in that
 * container and adds a new one only when none is found.
 */
package cn.pelnevik.www.covermedia.module.user.center;

import androidx.fragment.app.FragmentTransaction;

import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;

import com.aheading.news.langzhong.R;

/**
 * 说明：用户主页
 */
public class UserCenterActivity extends BaseActivity {

    //主fragment
    UserCenterFragment userCenterFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    public void onBackPressed() {
        if (userCenterFragment != null) {
            // The fragment sees the back press first, and the default handling runs after it in
            // every case.
            userCenterFragment.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initFragment();
    }

    private void initFragment(){
        // Missing extras read as 0; newInstance takes the user id before the account id.
        long accountId = getIntent().getLongExtra("account_id",0);
        long userId = getIntent().getLongExtra("user_id",0);
        userCenterFragment = (UserCenterFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (userCenterFragment == null) {
            userCenterFragment = UserCenterFragment.newInstance(userId,accountId, null);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frame_layout, userCenterFragment);
            ft.commit();
        }
    }
}
