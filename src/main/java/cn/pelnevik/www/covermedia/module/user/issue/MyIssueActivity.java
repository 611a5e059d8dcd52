/*
 * Shows the signed-in account's own content in a two-tab pager: a dynamics list and a comment
 * list. The annotated fields are filled by MyIssueActivity_ViewBinding; initViews builds the
 * pages, links the tab strip to the pager and logs each tab tap. onReload restyles the toolbar and
 * tabs from the current theme.
 */
package cn.pelnevik.www.covermedia.module.user.issue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.base.common.adapter.TabFragmentAdapter;
import cn.pelnevik.www.covermedia.module.user.AccountDynamicFragment;
import cn.pelnevik.www.covermedia.module.user.CommentIssueFragment;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.social.core.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class MyIssueActivity extends BaseActivity {
    @BindView(R.id.page_container)
    ViewPager mContainer;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_issue;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The toolbar's navigation arrow acts like the system back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToolbar.setNavigationIcon(R.mipmap.ic_back_new);
        // titles and fragments are filled in the same order, so index 0 is the dynamics tab and
        // index 1 the comment tab. Adding to one list but not the other would pair a title with
        // the wrong page.
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        List<CharSequence> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add(getString(R.string.text_trend_issue_title));
        titles.add(getString(R.string.text_comment_issue_title));
        // Both pages take the account id from the current login result. The 0 and true arguments
        // are passed to AccountDynamicFragment as given.
        fragments.add(AccountDynamicFragment.newInstance(LoginManager.getInstance().getLoginResult().getAccount_id(), 0, true));
        fragments.add(CommentIssueFragment.newInstance(getString(R.string.text_comment_issue_title), LoginManager.getInstance().getLoginResult().getAccount_id()));
        fragmentAdapter.setPages(titles, fragments);
        // The adapter is set before setupWithViewPager so the tab layout links to a pager that
        // already holds its pages and titles.
        mContainer.setAdapter(fragmentAdapter);
        // First colour is for unselected tabs and second for the selected tab, both resolved from
        // the current theme's b3 and b1 attributes.
        mTabLayout.setTabTextColors(ThemeAttrUtils.resolveThemeColor(this, R.attr.b3),ThemeAttrUtils.resolveThemeColor(this, R.attr.b1));
        mTabLayout.setupWithViewPager(mContainer);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 logs the dynamics-tab action and any other position the praise-tab
                // action, both under the mine-setting page. For example, tapping the comment tab
                // at position 1 records PRAISE_TAB_CLICK_IN_PUBLISH.
                RecordManager.record(RecordManager.Where.PAGE_MINE_SETTING, tab.getPosition()==0? RecordManager.Action.DYNAMIC_TAB_CLICK_IN_PUBLISH: RecordManager.Action.PRAISE_TAB_CLICK_IN_PUBLISH);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected tab is logged the same way as selecting it.
                RecordManager.record(RecordManager.Where.PAGE_MINE_SETTING, tab.getPosition()==0? RecordManager.Action.DYNAMIC_TAB_CLICK_IN_PUBLISH: RecordManager.Action.PRAISE_TAB_CLICK_IN_PUBLISH);
            }
        });
    }


    /**
     * Re-applies theme colours after a reload. The null checks skip restyling while the views are
     * unbound. Here the tabs use b4 and b2 on a g3 background, not the b3 and b1 set in initViews.
     */
    @Override
    public void onReload() {
        super.onReload();
        if (mToolbar!=null){
            mToolbar.applyNightTheme();
        }
        if (mTabLayout!=null){
            mTabLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));
            mTabLayout.setTabTextColors(ThemeAttrUtils.resolveThemeColor(this, R.attr.b4),ThemeAttrUtils.resolveThemeColor(this, R.attr.b2));
        }
    }
}
