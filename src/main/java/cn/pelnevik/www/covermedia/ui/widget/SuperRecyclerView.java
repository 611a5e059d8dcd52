/*
 * Stacks a SwipeRefreshLayout around a RecyclerView, an EmptyMessageView, a centred spinner and a
 * top tip banner in one FrameLayout. A pull calls the listener's onRefresh. Scrolling down to the
 * last item calls onLoadMore, guarded by the loadingMore flag, which only a finish call clears.
 * The empty or error page replaces the list until rows reach the adapter, where rowsObserver hides
 * it. The error page's Retry runs a refresh unless the caller handed in its own listener.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aheading.news.langzhong.R;

import java.util.List;

/**
 * A list with pull-to-refresh, load-more on scroll, an empty / no-network page shown in place of the
 * list, and a loading spinner shown over it. Callers name the same actions in several ways; those
 * names are kept as aliases below.
 */
public class SuperRecyclerView extends FrameLayout {

    /** Pull-to-refresh and scroll-to-end callbacks. */
    public interface OnSuperRecyclerListener {
        /**
         * Runs on a pull, and from the default Retry of the error page. The spinner stays until
         * the caller ends it with setRefreshing(false) or a finish alias.
         */
        void onRefresh();

        /**
         * Runs once per load: loadingMore stays true until finishLoadMore or one of its aliases
         * clears it.
         */
        void onLoadMore();
    }

    /**
     * Either subtype can be passed to setOnSuperRecyclerInterface.
     */
    public interface OnSuperRecyclerInterface extends OnSuperRecyclerListener {
    }

    public interface OnLoadListener extends OnSuperRecyclerListener {
    }

    /**
     * Only stored and returned here; nothing in this class calls onItemClick.
     */
    public interface OnItemClickInterface {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListener extends OnItemClickInterface {
    }

    /** Footer colours and text that the load-more adapters read. */
    public int loadMoreBarColor = R.color.colorPrimary;
    /**
     * These fields hold resource ids, not colour values.
     */
    public int loadMoreRimColor = android.R.color.transparent;
    public int loadMoreTextColor = android.R.color.darker_gray;
    public int loadMoreTextRes = R.string.click_load_more;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private EmptyMessageView emptyView;
    private ProgressBar loadingView;
    private TextView tipView;

    /**
     * One listener for both callbacks; each set replaces it, and null leaves a pull to stop at
     * once.
     */
    private OnSuperRecyclerListener superRecyclerListener;
    private OnItemClickInterface itemClickInterface;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore = false;
    /** Set once a caller hands Retry a listener; until then Retry on the error page does what a pull does. */
    private boolean retryHandedIn = false;

    /**
     * A single instance, so removeCallbacks can cancel the hide that is still pending.
     */
    private final Runnable hideTip = new Runnable() {
        @Override
        public void run() {
            tipView.setVisibility(GONE);
        }
    };

    /** Rows bound to the adapter take the empty page's place again: the page stays until data binds. */
    private final RecyclerView.AdapterDataObserver rowsObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Only a list that now has rows hides the page; an adapter that turns empty does not
            // bring it back.
            if (hasContent()) {
                hideEmptyView();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Inserts get the same check; removals and range changes are not watched.
            onChanged();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // Lists start as one vertical column; setLayoutManager or setGridLayoutManager replaces
        // this.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new EmptyMessageView(context);
        emptyView.setVisibility(GONE);
        // Children added later draw on top: the tip above the spinner, above the empty page, above
        // the list.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextColor(Color.WHITE);
        tipView.setBackgroundColor(0xCC3A7BD5);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        tipView.setPadding(padding, padding, padding, padding);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (superRecyclerListener != null) {
                    superRecyclerListener.onRefresh();
                } else {
                    // Without a listener nothing would end the refresh, so the spinner is stopped
                    // here.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // dy > 0 means a downward scroll. The dy = 0 calls after a layout change or an
                // upward scroll never start a load.
                if (dy > 0 && isAtEnd()) {
                    triggerLoadMore();
                }
            }
        });
    }

    private boolean isAtEnd() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // GridLayoutManager extends LinearLayoutManager, so grids pass; other managers never load
        // more.
        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null) {
            return false;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // With 10 items, last visible position 9 is the end.
        return last >= adapter.getItemCount() - 1;
    }

    private void triggerLoadMore() {
        // A load never starts while a pull refresh runs or another load is open.
        if (loadMoreEnabled && !loadingMore && !isRefreshing() && superRecyclerListener != null) {
            loadingMore = true;
            superRecyclerListener.onLoadMore();
        }
    }

    // ---- list ----

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (recyclerView.getAdapter() != null) {
            // The observer moves to the new adapter, so row changes in the old one no longer hide
            // the page.
            recyclerView.getAdapter().unregisterAdapterDataObserver(rowsObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(rowsObserver);
        }
        recyclerView.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    public <T extends RecyclerView.Adapter> T getAdapter() {
        // The cast is unchecked; the wrong type fails with ClassCastException where the caller
        // assigns it.
        return (T) recyclerView.getAdapter();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** Two columns; the lookup, when given, decides how many spans each row takes. */
    public void setGridLayoutManager(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        // Two spans. Without a lookup each item takes one span, two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        if (spanSizeLookup != null) {
            layoutManager.setSpanSizeLookup(spanSizeLookup);
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Kept so the next setItemDecoration can remove it.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Replaces the decoration set before; null leaves the list without one.
     */
    public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = decoration;
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void scrollToItem(int position) {
        scrollToPosition(position);
    }

    public boolean hasContent() {
        // Decides between the list and the empty page in showEmpty(String), showLoadFailed,
        // checkEmpty and the observer.
        return recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0;
    }

    public boolean isScrollable() {
        // 1 checks downward, -1 upward.
        return recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1);
    }

    // ---- listeners ----

    public void setOnSuperRecyclerInterface(OnSuperRecyclerListener listener) {
        this.superRecyclerListener = listener;
    }

    public void setOnSuperRecyclerItemClickInterface(OnItemClickInterface listener) {
        this.itemClickInterface = listener;
    }

    public OnItemClickInterface getSuperRecyclerItemClickInterface() {
        return itemClickInterface;
    }

    // ---- refresh ----

    public void setRefreshing(boolean refreshing) {
        // Setting true only shows the spinner; the refresh listener is not called.
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setRefresh(boolean refreshing) {
        setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void completeRefresh() {
        setRefreshing(false);
    }

    public void setRefreshLayoutEnable(boolean enable) {
        // Only the pull gesture goes; load-more on scroll still works.
        swipeRefreshLayout.setEnabled(enable);
    }

    // ---- load more ----

    public void setLoadMore(boolean loadMore) {
        // false stops scroll loads but leaves a running load's flag as it is.
        this.loadMoreEnabled = loadMore;
    }

    public boolean isLoadMore() {
        return loadMoreEnabled;
    }

    public boolean canLoadMore() {
        return loadMoreEnabled && !loadingMore;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public boolean isLoading() {
        return loadingMore || isRefreshing();
    }

    /** Marks a load-more request as running (no new one starts until it finishes). */
    public void startLoadMore() {
        // For loads the caller starts itself; the three aliases below do the same.
        loadingMore = true;
    }

    public void showLoadingMore() {
        startLoadMore();
    }

    public void showLoadMore() {
        startLoadMore();
    }

    public void showMoreProgress() {
        startLoadMore();
    }

    /** Ends the running load-more request; scrolling to the end may start the next one. */
    public void finishLoadMore() {
        // The aliases below only clear the flag too; loadFailed shows no error page.
        loadingMore = false;
    }

    public void completeLoadMore() {
        finishLoadMore();
    }

    public void stopLoadMore() {
        finishLoadMore();
    }

    public void finishLoadingMore() {
        finishLoadMore();
    }

    public void stopLoadingMore() {
        finishLoadMore();
    }

    public void loadMoreComplete() {
        finishLoadMore();
    }

    public void hideLoadMore() {
        finishLoadMore();
    }

    public void hideMoreProgress() {
        finishLoadMore();
    }

    public void loadFailed() {
        finishLoadMore();
    }

    public void resetLoadMore() {
        finishLoadMore();
    }

    /** A failed page: the no-network page when nothing is shown yet, else the list stays. */
    public void showLoadFailed() {
        // The spinners stop first, so they never stay over the error page.
        finishLoading();
        if (!hasContent()) {
            showNetworkError();
        }
    }

    /** Ends both a refresh and a load-more request. */
    public void finishLoading() {
        setRefreshing(false);
        finishLoadMore();
    }

    public void finishLoad() {
        finishLoading();
    }

    public void completeLoad() {
        finishLoading();
    }

    public void stopLoading() {
        finishLoading();
    }

    /** Back to the first state: load-more allowed, nothing running, the list shown. */
    public void reset() {
        // Rows in the adapter and a showing tip are left as they are.
        loadMoreEnabled = true;
        finishLoading();
        showContent();
    }

    /** A failure on the first page is a failed page (showLoadFailed); on later pages the list stays. */
    public void showLoadMoreStatus(int pageNumber) {
        // Page 0 and negative numbers count as the first page too.
        if (pageNumber <= 1) {
            showLoadFailed();
        } else {
            finishLoading();
        }
    }

    // ---- loading spinner ----

    public void showLoading() {
        // This does not stop a running refresh; the list shows behind the centred spinner.
        hideEmptyView();
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    // ---- empty and error page ----

    public EmptyMessageView getEmptyView() {
        return emptyView;
    }

    public void showEmptyView() {
        // A null hint hides the hint line.
        showEmpty(null, R.mipmap.rmt_ic_empty_content);
    }

    public void showEmptyView(String hint) {
        showEmpty(hint, R.mipmap.rmt_ic_empty_content);
    }

    public void showEmpty() {
        showEmptyView();
    }

    /** As checkEmpty: a list that holds rows keeps them (an empty next page), with no empty page over them. */
    public void showEmpty(String hint) {
        // Example: page 3 returns no rows while 20 are shown, so the 20 stay and the loaders stop.
        if (hasContent()) {
            finishLoading();
            showContent();
        } else {
            showEmptyView(hint);
        }
    }

    public void showEmptyText(String hint) {
        showEmptyView(hint);
    }

    public void showEmptyTips(String hint) {
        showEmptyView(hint);
    }

    public void showDefaultEmptyView() {
        showEmptyView(getContext().getString(R.string.no_article_yet));
    }

    public void showEmptyWithIcon(String hint, int iconRes) {
        showEmpty(hint, iconRes);
    }

    /** Shows the empty page with the text of the given string resource. */
    public void showCustomEmpty(int hintRes) {
        showEmptyView(getContext().getString(hintRes));
    }

    public void showEmpty(String hint, int iconRes) {
        // This also ends any refresh or load, so a spinner never stays over the page.
        finishLoading();
        hideLoading();
        // An icon id of 0 hides the icon.
        emptyView.setEmptyImageIcon(iconRes);
        emptyView.setEmptyHint(hint);
        emptyView.setVisibility(VISIBLE);
        // The page stands in place of the rows; the list, back at its top, lets a pull on the page refresh.
        recyclerView.stopScroll();
        recyclerView.scrollToPosition(0);
        // INVISIBLE, unlike GONE, keeps the list's size and place in the layout.
        recyclerView.setVisibility(INVISIBLE);
    }

    public void showEmptyView(String hint, int iconRes) {
        showEmpty(hint, iconRes);
    }

    public void showEmptyImage(String hint, int iconRes) {
        showEmpty(hint, iconRes);
    }

    public void showErrorView(String message) {
        showError(message);
    }

    /** Shows the empty page when the adapter holds nothing, the list otherwise. */
    public void checkEmpty() {
        // Example: after a refresh that bound 0 rows, the empty page shows with the default icon
        // and no hint.
        if (hasContent()) {
            showContent();
        } else {
            showEmptyView();
        }
    }

    public boolean isEmptyViewShown() {
        return emptyView.getVisibility() == VISIBLE;
    }

    public void setEmptyViewHasRetryBtn(boolean hasRetryBtn) {
        emptyView.setEmptyViewHasRetryBtn(hasRetryBtn);
    }

    public void setEmptyImageIcon(int iconRes) {
        emptyView.setEmptyImageIcon(iconRes);
    }

    public void setRetryButtonListener(View.OnClickListener listener) {
        // This is set even for a null listener, so passing null removes the default Retry action
        // from later error pages.
        retryHandedIn = true;
        emptyView.setRetryButtonListener(listener);
    }

    public void showNetworkError() {
        // The server-error text with the no-network icon.
        showEmpty(getContext().getString(R.string.empty_view_server_error), R.mipmap.rmt_ic_load_fail_no_network);
        if (!retryHandedIn) {
            // A new default listener goes in on each call. With no refresh listener a tap does
            // nothing.
            emptyView.setRetryButtonListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (superRecyclerListener != null) {
                        setRefreshing(true);
                        superRecyclerListener.onRefresh();
                    }
                }
            });
        }
        // Shows the button even after the caller hid it with setEmptyViewHasRetryBtn(false).
        emptyView.setEmptyViewHasRetryBtn(true);
    }

    public void showNoNetwork() {
        showNetworkError();
    }

    public void showNoNetworkView() {
        showNetworkError();
    }

    public void showNetworkErrorView() {
        showNetworkError();
    }

    public void showErrorView() {
        showNetworkError();
    }

    public void showError() {
        showNetworkError();
    }

    public void showError(String message) {
        showNetworkError();
        // The message replaces the default error text; a null or empty message hides the hint
        // line.
        emptyView.setEmptyHint(message);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(GONE);
        // The list turns visible again even when it holds no rows.
        recyclerView.setVisibility(VISIBLE);
    }

    public void hideEmpty() {
        hideEmptyView();
    }

    public void showContent() {
        hideEmptyView();
        // Also hides the centred spinner; the pull spinner is not touched.
        hideLoading();
    }

    public void showContentView() {
        showContent();
    }

    public void showRecycler() {
        showContent();
    }

    public void hideStateView() {
        showContent();
    }

    public void hideStatusView() {
        showContent();
    }

    // ---- refresh result tip ----

    /** After a refresh, tells for a moment how many of the new items were not in the old list. */
    public void showRefreshTip(List<?> newList, List<?> oldList) {
        int count = 0;
        if (newList != null) {
            for (Object item : newList) {
                // contains uses equals. Old [a, b] and new [c, a, d] count 2. A null old list
                // counts every non-null item, and repeats in the new list each count.
                if (item != null && (oldList == null || !oldList.contains(item))) {
                    count++;
                }
            }
        }
        // No tip when nothing is new.
        if (count <= 0) {
            return;
        }
        // Example: count 2 gives the cover_new_content text, then " 2".
        tipView.setText(getContext().getString(R.string.cover_new_content) + " " + count);
        tipView.setVisibility(VISIBLE);
        // Cancelling the pending hide gives a second tip its full 2000 ms.
        removeCallbacks(hideTip);
        postDelayed(hideTip, 2000);
    }

    public void showUpdateHint(List<?> newList, List<?> oldList) {
        // This and the next three methods are aliases for showRefreshTip.
        showRefreshTip(newList, oldList);
    }

    public void notifyRefreshResult(List<?> newList, List<?> oldList) {
        showRefreshTip(newList, oldList);
    }

    public void onRefreshResult(List<?> newList, List<?> oldList) {
        showRefreshTip(newList, oldList);
    }

    public void showUpdateCount(List<?> newList, List<?> oldList) {
        showRefreshTip(newList, oldList);
    }
}
