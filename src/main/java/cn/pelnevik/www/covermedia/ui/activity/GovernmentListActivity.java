/*
 * Lists the items of one parent channel. The ChannelEntity from the "data" extra sets the toolbar
 * title and is passed to a NewsListFragment placed in the container.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.ui.fragment.NewsListFragment;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

//政务公开文件列表
public class GovernmentListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolbar;

    ChannelEntity channel=null;//政务公开父频道

    @Override
    protected int getLayoutId() {
        return R.layout.activity_government;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The launching intent must carry a ChannelEntity under "data", because initViews calls
        // getChannel on it without a null check.
        channel= (ChannelEntity) getIntent().getSerializableExtra("data");

    }

    @Override
    protected void initViews() {
        super.initViews();
        mToolbar.setMyTitle(channel.getChannel());
        // A fragment restored into the container after recreation is kept, and no second list is
        // added.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        NewsListFragment fragment= NewsListFragment.newInstance(channel);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }
}
