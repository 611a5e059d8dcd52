/*
 * Base for paged user-message lists: it sets up a pull-to-refresh recycler view with a message
 * adapter, and subclasses supply the source, data loading, paging state, empty text and image, and
 * the last item's id. The first load is posted 300 ms after the view is created. Pull-to-refresh
 * resets paging and loads again. Subclasses hand results back through showItems, which fills the
 * adapter and then either shows the empty view or records lastId.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.callback.WhereProvider;
import cn.pelnevik.www.covermedia.data.entity.UserMessageEntity;
import cn.pelnevik.www.covermedia.ui.activity.UserMessageActivity;
import cn.pelnevik.www.covermedia.ui.adapter.UserMessageItemAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

import java.util.List;

public abstract class UserMessageFragment extends BaseFragment implements WhereProvider {
    @BindView(R.id.recyclerView)
    SuperRecyclerView mSuperRecyclerView;

    protected UserMessageItemAdapter adapter;
    /**
     * Id of the last item shown, taken from parseLastId after a non-empty result; it stays -1
     * until then.
     */
    protected long lastId = -1;

    @BindView(R.id.layout_bg)
    FrameLayout mLayoutBg;

    /**
     * initSource runs inside this constructor, before any subclass field initializers and before
     * the view exists, so implementations must not depend on either.
     */
    public UserMessageFragment(){
        initSource();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_msg;
    }

    /**
     * Posted to the main looper, so loadData runs on the main thread 300 ms after the view setup
     * below has finished.
     */
    private void postLoadDelayed(){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        } ,300);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mSuperRecyclerView.setRefreshing(true);
        adapter = new UserMessageItemAdapter(mSuperRecyclerView);
        adapter.setFragment(getFragmentManager());
        mSuperRecyclerView.setAdapter(adapter);
        mSuperRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end loads no further page here; it only stops the refresh indicator
                // and leaves the rest to onRefreshComplete.
                mSuperRecyclerView.setRefreshing(false);
                onRefreshComplete();
            }

            @Override
            public void onRefresh() {
                // Subclass paging state is cleared before the new load starts.
                resetPaging();
                mSuperRecyclerView.setRefreshing(true);
                loadData();
            }
        });

        postLoadDelayed();
    }

    /**
     * Re-resolves the background and swipe-indicator colors from the current theme (day or night)
     * and redraws the rows; each view is null-checked because this can run when no view has been
     * created.
     */
    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if(mSuperRecyclerView!=null){
            int color= ThemeAttrUtils.resolveThemeColor(getContext(),R.attr.g4);
            mSuperRecyclerView.setBackgroundColor(color);
            if(NightModeUtils.isNightMode(getContext())){
                mSuperRecyclerView.getSwipeRefreshLayout()
                        .setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            }else{
                mSuperRecyclerView.getSwipeRefreshLayout()
                        .setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
        }
        if(mLayoutBg!=null){
            mLayoutBg.setBackgroundColor(ThemeAttrUtils
                    .resolveThemeColor(getContext(),R.attr.g3));
        }
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Skipped while a load is in progress so requests don't overlap; otherwise the list scrolls to
     * the top and reloads.
     */
    public void refreshIfIdle() {
        if (mSuperRecyclerView == null) {
            return;
        }
        if (!mSuperRecyclerView.isLoading()) {
            mSuperRecyclerView.scrollToPosition(0);
            loadData();
        }
    }

    protected abstract void initSource();

    protected abstract void loadData();

    protected abstract int getPageSize();

    // never request fewer than 15 items per page
    protected int getEffectivePageSize(){
        // For example, a page size of 10 becomes 15, while 20 is kept as is.
        int size=getPageSize();
        if(size<15){
            size=15;
        }
        return size;
    }

    protected abstract void resetPaging();

    protected abstract void onRefreshComplete();

    protected abstract long parseLastId(List<UserMessageEntity> mbList);

    protected abstract String getEmptyText();

    protected abstract int getEmptyImageRes();

    /**
     * Has effect only when hosted by UserMessageActivity, where it clears the unread state for the
     * given tab.
     */
    protected void switchHostTab(int tab) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof UserMessageActivity) {
            ((UserMessageActivity) activity).clearUnreadForPage(tab);
        }
    }

    protected void showItems(List<UserMessageEntity> list){
        if(adapter!=null&&mSuperRecyclerView!=null){
            adapter.setData(list);
            // An empty result still replaces the adapter data, so old items are gone before the
            // empty view shows; lastId changes only for a non-empty list.
            if (EmptyUtils.isListEmpty(list)) {
                mSuperRecyclerView.showEmpty(getEmptyText(), getEmptyImageRes());
            } else if (mSuperRecyclerView != null && adapter != null) {
                lastId=parseLastId(list);
                mSuperRecyclerView.completeLoad();
            }
        }
    }
}
