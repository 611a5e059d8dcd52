/*
 * A ListView that calls a LoadMoreListener each time scrolling comes to rest with the last row in
 * view. In the constructor it adds a footer row holding a spinner, hidden at first, and registers
 * itself as its own scroll listener. The caller shows or hides the spinner around the page load
 * with setFooterVisible.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * ListView that asks for the next page when scrolled to its last row, with a spinner footer
 * shown while that page loads.
 */
public class CoverListView extends ListView implements AbsListView.OnScrollListener {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    private LinearLayout footer;
    private ProgressBar footerProgress;

    public CoverListView(Context context) {
        this(context, null);
    }

    public CoverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerProgress = new ProgressBar(context);
        footer.addView(footerProgress);
        footerProgress.setVisibility(GONE);
        // A ListView may need its footer added before setAdapter, so it is added here. The false
        // makes the footer row unselectable.
        addFooterView(footer, null, false);
        // The view listens to its own scrolling; a later setOnScrollListener by a caller would
        // replace this and stop load-more.
        setOnScrollListener(this);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setFooterVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden spinner takes no height in the footer.
        footerProgress.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer row. With 20 rows the count is 21, so this fires once
        // position 20, the footer, is visible. Nothing here tracks a running load, so every stop
        // at the end calls again.
        if (scrollState == SCROLL_STATE_IDLE && loadMoreListener != null
                && getCount() > 0 && getLastVisiblePosition() >= getCount() - 1) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
