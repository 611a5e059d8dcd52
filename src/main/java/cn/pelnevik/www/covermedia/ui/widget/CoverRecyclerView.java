/*
 * Wraps a grid RecyclerView in a pull-to-refresh container and an empty-page view, all inflated
 * into this RelativeLayout. The constructor reads XML attributes into fields first, then inflates
 * the layout and applies those fields to the swipe spinner, the grid and the empty view. One
 * ReloadListener serves both the swipe gesture and the empty page's retry button. A
 * SelectableAdapter, once set, has its multi-select and edit-mode flags driven by scrolling,
 * refreshing and setLoadMore.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pelnevik.www.covermedia.ui.adapter.SelectableAdapter;
import cn.pelnevik.www.covermedia.ui.view.NoAutoScrollRecyclerView;
import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;

/**
 * 对RecyclerView 封装了下拉刷新 、 空页面、 将Layout变为rootView
 */

public class CoverRecyclerView extends RelativeLayout {

    private View rootView;
    private NoAutoScrollRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EmptyMessageView emptyView;
    private LinearLayout hintBox;
    private TextView hintText;
    /**
     * Resource id of the empty-page hint; -1 means none, and setupEmptyView then shows an empty
     * string.
     */
    private int emptyHintRes;
    private int emptyImageRes;
    private int retryTextRes;
    // attrs
    private boolean refreshEnabled; //下拉是否允许刷新
    private boolean loadMore;
    private int swipeColorRes;
    private boolean retryButtonVisible;
    private SelectableAdapter adapter;
    /**
     * Column count for the GridLayoutManager; 2 unless setSpanCount changes it.
     */
    private int spanCount = 2;
    /**
     * Callback shared by the swipe-to-refresh gesture and the empty page's retry button.
     */
    public interface ReloadListener{
        void onReload();
    }

    /**
     * Attributes must be read before initViews, because every setup step there reads the fields
     * filled by readAttributes.
     */
    public CoverRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews();
    }

    private void readAttributes(AttributeSet attrs) {
        // Values are read by their position in the styleable array. Absent attributes fall back to
        // the defaults given: refresh and load-more on, retry button hidden, and default colour,
        // image and retry text.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                com.aheading.news.langzhong.R.styleable.SuperRecyclerView);
        try {
            refreshEnabled = a.getBoolean(5, true);
            loadMore = a.getBoolean(4, true);
            swipeColorRes = a.getResourceId(6,
                    R.color.colorSwipe);
            emptyImageRes = a.getResourceId(1,
                    R.mipmap.rmt_ic_empty_content);
            emptyHintRes = a.getResourceId(0, -1);
            retryButtonVisible = a.getBoolean(
                    3, false);
            retryTextRes = a.getResourceId(2,
                    R.string.network_retry);
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            a.recycle();
        }
    }

    private void initViews() {
        // With attachToRoot true, inflate returns this layout itself, so rootView is this and the
        // lookups below search the inflated children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.super_recycler_view,this,true);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        emptyView = rootView.findViewById(R.id.empty_view);
        hintBox = rootView.findViewById(R.id.box_hint);
        hintText = rootView.findViewById(R.id.textView_hint);
        // setup Swipe View
        setupSwipeRefresh();
        setupLayoutManager();
        setupEmptyView();
    }


    private void setupEmptyView() {
        //设置无数据提示语
        emptyView.setEmptyHint(emptyHintRes >= 0 ? getContext().getString(emptyHintRes) : "");
        //设置  图标
        emptyView.setRefreshImage(emptyImageRes);
        emptyView.setRetryButtonVisible(retryButtonVisible ? VISIBLE : GONE);
        emptyView.setRetryButtonText(getContext().getString(retryTextRes));
        // The listener is looked up at click time, so a ReloadListener set later through
        // setRecyclerViewInterface still receives clicks; while it is null, a click does nothing.
        emptyView.setRetryButtonListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 空页面刷新按钮点击
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });
        hideEmptyView();
    }

    private  ReloadListener reloadListener;

    private void setupLayoutManager() {
        // Builds a new GridLayoutManager on every call, replacing the old one; with the default
        // spanCount of 2, items are laid out in two columns.
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    private void setupSwipeRefresh() {
        if (!refreshEnabled) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
        // 加载中图标动画颜色
        swipeRefreshLayout.setColorSchemeResources(swipeColorRes);
        // Night mode is checked only here, during construction, so the spinner background does not
        // follow a later theme switch.
        if (NightModeUtils.isNightMode(getContext())) {
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.swipe_night);
        } else {
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.swipe_day);
        }
    }

    // 隐藏空页面
    public void hideEmptyView() {
        if (emptyView != null) emptyView.setVisibility(GONE);
    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setAdapter(SelectableAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (this.adapter != null) {
            // Each call with a non-null adapter registers another scroll listener. Because each
            // one reads the adapter field, every listener acts on the most recently set adapter.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // A positive dy means the list moved toward later items, and any such scroll
                    // turns multi-select off.
                    if (dy > 0) {
                        CoverRecyclerView.this.adapter.setMultiSelect(false);
                    }
                }
            });
        }
    }

    /**
     * 设置空页面提示语
     */
    public void setEmptyHint(int hint) {
        // Unlike the String overload, this also records the resource id; getString throws
        // Resources.NotFoundException for an id that does not exist.
        this.emptyHintRes = hint;
        emptyView.setEmptyHint(getContext().getString(hint));
    }

    public void setEmptyHint(String emptyHint) {
        emptyView.setEmptyHint(emptyHint);
    }

    /**
     * 设置空页面图标
     *
     * @param icon 资源Id
     */
    public void setEmptyImageIcon(int icon) {
        this.emptyImageRes = icon;
        emptyView.setRefreshImage(icon);
    }

    /**
     * 空页面是否有刷新按钮
     */
    public void setEmptyViewHasRetryBtn(boolean hasRetryBtn) {
        this.retryButtonVisible = hasRetryBtn;
        emptyView.setRetryButtonVisible(retryButtonVisible ? VISIBLE : GONE);
    }

    public void setEmptyViewTitle(String emptyViewTitle) {
        emptyView.setEmptyViewTitle(emptyViewTitle);
    }
    /**
     * 设置是否加载更多
     */
    public void setLoadMore(boolean isLoadMore) {
        // If no adapter is set yet, the flag is only stored; setRecyclerViewInterface applies it
        // later, provided an adapter exists by then.
        this.loadMore = isLoadMore;
        if (adapter != null) {
            adapter.setEditMode(loadMore);
        }
    }

    public void setRecyclerViewInterface(ReloadListener recyclerViewInterface) {
        // A null argument is ignored, so any listener set earlier stays in place.
        if (recyclerViewInterface == null) return;
        this.reloadListener = recyclerViewInterface;
        // On a swipe refresh, multi-select is switched on before onReload and edit mode after it.
        // The spinner keeps running until setRefreshing(false) is called.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    adapter.setMultiSelect(true);
                }
                reloadListener.onReload();
                if (adapter != null) {
                    adapter.setEditMode(true);
                }
            }
        });
        // Runs only if setAdapter was called first; otherwise the load-more flag is not pushed to
        // the adapter here.
        if (this.adapter != null) {
            adapter.setEditMode(loadMore);
            adapter.setSelectionListener(new SelectableAdapter.SelectionListener() {
            });
        }
    }

    /**
     * 设置下拉时候是否刷新
     *
     * @param isRefresh true 允许刷新  false 不允许
     */
    public void setRefresh(boolean isRefresh) {
        this.refreshEnabled = isRefresh;
        swipeRefreshLayout.setEnabled(refreshEnabled);
    }

    /**
     * 设置是否正在刷新
     */
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * 设置刷新按钮文字
     */
    public void setRetryBtnText(int btnText) {
        this.retryTextRes = btnText;
        emptyView.setRetryButtonText(getContext().getString(btnText));

    }

    public void setRetryBtnText(String btn) {
        emptyView.setRetryButtonText(btn);
    }

    /**
     * 设置刷新按钮点击监听
     */
    public void setRetryButtonListener(View.OnClickListener listener) {
        emptyView.setRetryButtonListener(listener);
    }


    /**
     * Applies at once by rebuilding the layout manager; for example, setSpanCount(3) switches the
     * grid to three columns.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        setupLayoutManager();
    }

}
