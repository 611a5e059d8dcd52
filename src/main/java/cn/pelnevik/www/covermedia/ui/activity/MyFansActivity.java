/*
 * Shows a single MyFansFollowFragment whose list kind and account come from the intent extras
 * "fans_type" and "account_id". initViews() reads both extras, sets the toolbar title to match the
 * kind, and adds the fragment only when frame_layout is empty. onReload() reapplies the night
 * theme to the toolbar.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.fragment.MyFansFollowFragment;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

import app.social.core.LoginManager;

public class MyFansActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolBar;

    /**
     * Stays 0 when the intent has no "account_id" extra.
     */
    private long accountId = 0;

    /**
     * Default 2 matches the default used when reading the "fans_type" extra.
     */
    private int fansType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initViews() {
        super.initViews();
        accountId = getIntent().getLongExtra("account_id",0);
        fansType = getIntent().getIntExtra("fans_type",2);

        updateTitle();
        addFansFragment();
    }

    @Override
    public void onReload() {
        super.onReload();
        if(mToolBar != null){
            mToolBar.applyNightTheme();
        }
    }

    private void addFansFragment(){
        // A fragment restored after recreation is kept as is, so it keeps the arguments it was
        // first created with.
        MyFansFollowFragment myFansFollowFragment = (MyFansFollowFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout);
        if(myFansFollowFragment == null){
            myFansFollowFragment = MyFansFollowFragment.newInstance(fansType,accountId);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame_layout,myFansFollowFragment);
            transaction.commit();
        }
    }

    private void updateTitle(){
        mToolBar.setNavigationIcon(R.mipmap.ic_back_new);
        // Type 2 shows the my_fans title only when accountId is the logged-in account and a blank
        // title otherwise; types 3, 4 and 5 show fixed strings; any other value also gets a blank
        // title.
        switch (fansType){
            case 2:
                if(LoginManager.getInstance().isSameAccount(accountId)){
                    mToolBar.setMyTitle(getResources().getString(R.string.my_fans));
                }else{
                    mToolBar.setMyTitle("");
                }
                break;
            case 3:
                mToolBar.setMyTitle(getResources().getString(R.string.user_fans));
                break;
            case 5:
                mToolBar.setMyTitle(getResources().getString(R.string.text_follow_head_title_vlogger));
                break;
            case 4:
                mToolBar.setMyTitle(getResources().getString(R.string.rmt_text_follow_head_title_subject));
                break;
            default:
                mToolBar.setMyTitle("");

        }
    }
}
