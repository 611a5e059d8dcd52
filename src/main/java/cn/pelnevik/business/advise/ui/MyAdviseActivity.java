/*
 * Hosts an AdviseFragment in the advise container below a toolbar whose title and colour come from
 * the advise service config. In initViews the fragment is added only when none is attached yet, so
 * after recreation the restored instance is reused. The back icon's click runs onBackPressed.
 */
package cn.pelnevik.business.advise.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.pipe.PipeRegistry;
import app.common.base.BaseActivity;
import app.common.util.StatusBarUtils;
import app.resources.drawable.AdviseConfig;
import app.resources.drawable.AdviseLayouts;
import app.resources.drawable.AdviseService;
import app.resources.drawable.ViewIds;

/**
 * 要闻爆料 - 我的
 */
@Route(path = "/advise/my")
public class MyAdviseActivity extends BaseActivity {

    @BindView(2237)
    public ViewGroup myToolbarView;
    @BindView(2438)
    public TextView tvTitleView;

    @Override
    protected int getLayoutId() {
        return AdviseLayouts.advise_activity_my_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();

        AdviseConfig config = PipeRegistry.getPipe(AdviseService.class).getConfig();
        // A value of 0 or below keeps the title and toolbar colour from the layout.
        if (config.titleRes > 0) {
            tvTitleView.setText(config.titleRes);
        }
        if (config.toolbarColorRes > 0) {
            StatusBarUtils.setStatusBarColor(MyAdviseActivity.this, getResources().getColor(config.toolbarColorRes));
            myToolbarView.setBackgroundColor(getResources().getColor(config.toolbarColorRes));
        }

        // After recreation the fragment manager already holds the restored fragment. Adding
        // another one would stack a second fragment in the container, so only the status-bar flag
        // is set again.
        AdviseFragment restored = (AdviseFragment) getSupportFragmentManager().findFragmentById(ViewIds.advise_container);
        if (restored != null) {
            restored.setTransparentStatusBar(true);
            return;
        }
        AdviseFragment fragment = new AdviseFragment();
        // The flag is set before the transaction commits, so the fragment has it from its first
        // lifecycle call.
        fragment.setTransparentStatusBar(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(ViewIds.advise_container, fragment);
        transaction.commit();
    }

    @OnClick(2040)
    public void onBackClick(View view){
        onBackPressed();
    }

}
