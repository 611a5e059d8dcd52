/*
 * Base for a paged list of an issue's items in a pull-to-refresh SuperRecyclerView. initView wires
 * pull-to-refresh, load-more and the retry button to refresh() and loadMore(). Both end in
 * loadData(boolean), which is empty here and left to subclasses; they then call stopLoading with
 * the same flag. refresh() resets page to 0 before loading, and a user pull also posts an
 * IssueRefreshEvent. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy, and onPageHidden reapplies theme colors to the bound views.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.event.IssueRefreshEvent;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.decoration.GridItemDecoration;

import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseIssueFragment extends TimedBaseFragment {

    @BindView(R.id.list)
    SuperRecyclerView mRecylerView;
    /**
     * Page cursor; refresh() sets it back to 0, and nothing in this class advances it.
     */
    long page = 0;

    public void setIssueId(long issueId){
        this.issueId = issueId;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        mRecylerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                refresh();
                // Posted only for a pull-to-refresh; the retry button and reload() call refresh()
                // without sending this event.
                EventBus.getDefault().post(new IssueRefreshEvent());
            }
        });
        mRecylerView.setItemDecoration(new GridItemDecoration(getContext()));
        mRecylerView.setRetryButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        // Loads the first page as soon as the view is set up, so no separate initial load call is
        // needed.
        refresh();
    }
    @Override
    public void onPageHidden() {
        super.onPageHidden();
        // Both views are null-checked because this can run while the bindings are not set.
        if(mLayoutBg != null){
            ThemeAttrUtils.setBackgroundThemeColor(getContext(),mLayoutBg,R.attr.g2);
        }
        if(mRecylerView!=null){
            mRecylerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(),R.attr.g2));
            // notifyDataSetChanged rebinds the rows so they redraw after the color change.
            if(mRecylerView.getAdapter()!=null){
                mRecylerView.getAdapter().notifyDataSetChanged();
            }
            if (NightModeUtils.isNightMode(getContext())) {
                mRecylerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            } else {
                mRecylerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_issue;
    }

    @BindView(R.id.layout_bg)
    ConstraintLayout mLayoutBg;
    /**
     * 重新加载
     */
    public void reload(){
        refresh();
    }

    protected void loadMore(){
        loadData(false);
    }



    public void refresh(){
        page = 0;
        loadData(true);
    }

    /**
     * Hook for subclasses. refresh is true for the page-0 load from refresh() and false for a
     * load-more; the matching stopLoading(refresh) call ends the right indicator.
     */
    protected void loadData(boolean refresh) {

    }
    long issueId ;
    String issueName;

    public String getIssueName() {
        return issueName;
    }

    protected void stopLoading(boolean refresh) {
        // Returns quietly once the list view is unbound, so a late load callback never touches a
        // null view.
        if (mRecylerView == null) {
            return;
        }
        if (refresh) {
            mRecylerView.setRefreshing(false);
        } else {
            mRecylerView.stopLoadMore();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent event) {
    }
}
