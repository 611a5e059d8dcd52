/*
 * Hosts one TopicListFragment in the container view under a toolbar. On first creation it builds
 * the fragment, calls postSuspensionEvent() on it and adds it. When the fragment manager has
 * already restored a TopicListFragment, that instance is reused. onReload() reapplies the night
 * theme to the toolbar.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.fragment.TopicListFragment;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class MoreTopicActivity extends BaseActivity{
    TopicListFragment topicFragment;

    @BindView(R.id.my_toolbar)
    CoverToolBarLayout mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.sub_channel_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // After recreation the fragment manager restores the earlier fragment, so adding a new one
        // here would stack two fragments in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof TopicListFragment) {
            topicFragment = (TopicListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            return;
        }
        topicFragment = new TopicListFragment();
        // Called only on a freshly created fragment, before the transaction adds it.
        topicFragment.postSuspensionEvent();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, topicFragment);
        transaction.commit();
    }

    @Override
    public void onReload() {
        super.onReload();
        if(mToolbar != null){
            mToolbar.applyNightTheme();
        }
    }
}
