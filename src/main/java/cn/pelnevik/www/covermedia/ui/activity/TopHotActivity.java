/*
 * Hosts a TopHotFragment for the channel id passed in through start(). The page draws under a
 * translucent status bar, so onCreate pushes the back icon down by the status bar height.
 * initParams reads the channel id from the intent. initViews wires the back icon to finish() and
 * adds the fragment only when the container is still empty.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import app.common.util.StatusBarUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.pelnevik.lib.common.utils.ScreenUtils2;
import cn.pelnevik.www.covermedia.ui.fragment.TopHotFragment;

import com.aheading.news.langzhong.R;

/**
 * 功能:    承载 TopHotFragment 的页面
 */
public class TopHotActivity extends BaseActivity {

    /**
     * The empty default is replaced in initParams by the intent extra, which is null if the extra
     * was not set.
     */
    private String channelId = "";

    public static void start(Context context,String channelId){
        Intent intent = new Intent(context, TopHotActivity.class);
        // The extra key must match the one read in initParams, or the fragment gets a null channel
        // id.
        intent.putExtra("cn.pelnevik.covermedia.EXTRA_CHANNEL_ID",channelId);
        context.startActivity(intent);
    }

    @BindView(R.id.icon_back)
    ImageView mIconBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_hot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(this, true);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(this);
        // The cast assumes the back icon's parent in activity_top_hot is a ConstraintLayout.
        // mIconBack must already be bound when super.onCreate returns.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mIconBack.getLayoutParams();
        // The root does not fit system windows (see setStatusBarColor), so without this margin the
        // icon would sit under the status bar.
        lp.topMargin = statusBarHeight;
        mIconBack.setLayoutParams(lp);
    }

    @Override
    protected void initParams() {
        super.initParams();
        channelId = getIntent().getStringExtra("cn.pelnevik.covermedia.EXTRA_CHANNEL_ID");
    }

    @Override
    protected void initViews() {
        super.initViews();
        mIconBack.setOnClickListener(view -> finish());
        // A fragment is built on every call. When the activity is recreated, the fragment manager
        // restores the previous one into R.id.container, and the new instance is dropped.
        TopHotFragment fragment = TopHotFragment.newInstance(channelId);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.container, fragment);
            // commitAllowingStateLoss lets the add go through even after state was saved; the add
            // is then lost if the state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void setStatusBarColor(int hintColor) {
        // On devices without status bar support the default look is kept.
        if (!StatusBarUtils.isSupported()) {
            return;
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucentStatus(this);
        // If the status bar icons cannot be switched to their light-mode setting, a solid
        // hintColor is painted behind the status bar instead.
        if (!StatusBarUtils.setStatusBarLightMode(this, false)) {
            StatusBarUtils.setStatusBarColor(this, hintColor);
        }
    }
}
