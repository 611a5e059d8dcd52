/*
 * Hosts the three message pages in a ViewPager behind a TabLayout. Each tab title is a string
 * resource plus that page's unread count from UserMessageHelper. A page resets its own count
 * through clearUnreadForPage, and a UserMessageEvent on the main thread re-reads every count into
 * the tab texts. Page index 0 means replies, 1 praise and 2 notices, and the fragment list,
 * titles, clearUnreadForPage and unreadCount all use that order, so adding or reordering a page
 * means changing all four.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.event.UserMessageEvent;
import cn.pelnevik.www.covermedia.helper.UserMessageHelper;
import cn.pelnevik.www.covermedia.ui.fragment.PraiseMessageFragment;
import cn.pelnevik.www.covermedia.ui.fragment.ReplyMessageFragment;
import cn.pelnevik.www.covermedia.ui.fragment.SysNoticeFragment;
import cn.pelnevik.www.covermedia.ui.fragment.UserMessageFragment;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

import app.core.lib.ui.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心：回复、点赞、系统通知三个页。Extra "default_page" (0, 1 or 2) picks the first page.
 * A page's unread count is cleared when the page loads (UserMessageFragment.switchHostTab).
 */
public class UserMessageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolBar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Indexed by page position; its length of 3 also bounds the default_page extra.
     */
    private final int[] titles = {R.string.user_msg_reply, R.string.user_msg_thumb, R.string.user_msg_notification};
    private MessagePagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message;
    }

    @Override
    protected void initViews() {
        mToolBar.setMyTitle(getString(R.string.text_user_center_msg));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<UserMessageFragment> fragments = new ArrayList<>();
        fragments.add(new ReplyMessageFragment());
        fragments.add(new PraiseMessageFragment());
        fragments.add(new SysNoticeFragment());
        adapter = new MessagePagerAdapter();
        adapter.setData(fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 2 with three pages keeps every page alive once created, so switching tabs
        // does not rebuild a fragment.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        int page = getIntent().getIntExtra("default_page", 0);
        // An out-of-range default_page is ignored, and the pager stays on its first page, replies.
        if (page >= 0 && page < titles.length) {
            mViewPager.setCurrentItem(page, false);
        }
    }

    /**
     * Clears the unread count of a page: 0 replies, 1 praise, 2 notices.
     */
    public void clearUnreadForPage(int page) {
        switch (page) {
            case 0:
                UserMessageHelper.setCommentUnreadCount(this, 0);
                break;
            case 1:
                UserMessageHelper.setThumbUnreadCount(this, 0);
                break;
            case 2:
                UserMessageHelper.setNotifyUnreadCount(this, 0);
                break;
            // Other values do nothing here, whereas unreadCount maps any other page to notices.
            default:
        }
    }

    /** Unread counts changed: the tab titles show the new numbers. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserMessageEvent event) {
        // The titles are re-read from the adapter rather than taken from the event, and a tab the
        // layout returns as null is skipped.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) tab.setText(adapter.getPageTitle(i));
        }
    }

    private int unreadCount(int page) {
        switch (page) {
            case 0:
                return UserMessageHelper.getCommentUnreadCount(this);
            case 1:
                return UserMessageHelper.getThumbUnreadCount(this);
            // The default case covers page 2 and any index outside 0 to 2.
            default:
                return UserMessageHelper.getNotifyUnreadCount(this);
        }
    }

    /**
     * An inner class so that getPageTitle can reach titles and unreadCount of this activity.
     */
    private class MessagePagerAdapter extends BaseFragmentPagerAdapter<UserMessageFragment> {
        MessagePagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With 3 unread replies, page 0 reads the reply title followed by " 3"; with 0 it
            // reads the title alone. position must be below 3 because it indexes titles.
            int count = unreadCount(position);
            return getString(titles[position]) + (count > 0 ? " " + count : "");
        }
    }
}
