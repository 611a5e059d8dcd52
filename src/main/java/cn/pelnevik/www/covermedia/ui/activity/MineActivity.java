/*
 * Shows SetFragment in R.id.container on a screen of its own, recorded under PAGE_MINE_SETTING,
 * and adds the fragment only when the container is still empty.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.fragment.SetFragment;

import com.aheading.news.langzhong.R;

/**
 * 我的：the "mine" page (SetFragment) on a screen of its own, for places outside the home tabs.
 */
public class MineActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.PAGE_MINE_SETTING;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // After a configuration change the fragment manager restores the earlier SetFragment on
        // its own, so adding another one would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container, new SetFragment());
        ft.commit();
    }
}
