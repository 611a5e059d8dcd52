/*
 * Base for paged issue lists shown in fragment_my_issue's SuperRecyclerView. onViewCreated sends
 * pull-to-refresh, load-more and retry to refreshData or onLoadMore, which call loadData(true) or
 * loadData(false); subclasses override loadData to make the request. refreshData resets the lastId
 * cursor first, and finishLoading stops either the refresh spinner or the load-more footer.
 * onPageHidden reapplies theme colors to the background, the list and the swipe spinner.
 */
package cn.pelnevik.www.covermedia.module.user;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.event.IssueRefreshEvent;
import cn.pelnevik.www.covermedia.callback.Refreshable;
import cn.pelnevik.www.covermedia.ui.fragment.TimedBaseFragment;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.decoration.GridItemDecoration;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分页列表 fragment 的基类
 */

public abstract class BaseIssueFragment extends TimedBaseFragment implements AccountIdSetter,
        Refreshable {

    @BindView(R.id.list)
    SuperRecyclerView mRecylerView;
    @BindView(R.id.layout_bg)
    ConstraintLayout mLayoutBg;
    /**
     * Paging cursor for load-more. Subclasses update it from responses, and refreshData sets it
     * back to 0.
     */
    long lastId = 0L;
    /**
     * Account filter read by subclasses when they build requests; zero means no filter in
     * CommentIssueFragment.
     */
    long accountId;

    @Override
    public void setAccountId(long id) {
        this.accountId = id;
    }

    /**
     * This ends with refreshData, so a subclass must create and attach its adapter before calling
     * super, as CommentIssueFragment does.
     */
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mRecylerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                BaseIssueFragment.this.onLoadMore();
            }

            // Only a swipe refresh also posts IssueRefreshEvent; retry and onRefresh reload
            // without posting it.
            @Override
            public void onRefresh() {
                refreshData();
                EventBus.getDefault().post(new IssueRefreshEvent());
            }
        });


        mRecylerView.setItemDecoration(new GridItemDecoration(getContext()));
        mRecylerView.setRetryButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        refreshData();
    }


    /**
     * Background, list and spinner colors are resolved again from the current theme, and all items
     * are notified so they redraw with day or night colors.
     */
    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (mLayoutBg != null) {
            ThemeAttrUtils.setBackgroundThemeColor(getContext(), mLayoutBg, R.attr.g2);
        }
        if (mRecylerView != null) {
            mRecylerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(),
                    R.attr.g2));
            if (mRecylerView.getAdapter() != null) {
                mRecylerView.getAdapter().notifyDataSetChanged();
            }
            if (NightModeUtils.isNightMode(getContext())) {
                mRecylerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            } else {
                mRecylerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
        }
    }

    /**
     * Empty here, and subclasses override it to react to deletions. Event bus registration begins
     * in onCreated and ends in onDestroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent event) {

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Keeps lastId, so the request continues after the last loaded item.
     */
    protected void onLoadMore() {
        loadData(false);
    }

    /**
     * The cursor is reset before loading so the request starts from the first page.
     */
    protected void refreshData() {
        lastId = 0L;
        loadData(true);
    }

    /**
     * Does nothing here; a subclass that does not override it never loads any data.
     */
    protected void loadData(boolean refresh) {
    }


    /**
     * After the view is destroyed mRecylerView can be null; then nothing is stopped. true stops
     * the refresh spinner and false stops the load-more footer.
     */
    protected void finishLoading(boolean isRefresh) {
        if (mRecylerView == null) {
            return;
        }
        if (isRefresh) {
            mRecylerView.setRefreshing(false);
        } else {
            mRecylerView.stopLoadMore();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_issue;
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);
        // Registration lasts from creation to destruction, so deletion events also arrive while
        // the page is not visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        EventBus.getDefault().unregister(this);
    }
}
