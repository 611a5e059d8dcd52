/*
 * A RecyclerView adapter that marks a "load more" footer row by storing a null element at the end
 * of its item list and mapping that null to its own view type, which shows a progress wheel or a
 * tap-to-load text. The constructor copies the footer colours and text from the SuperRecyclerView
 * and registers for child attach events so each row gets a click handler. When the layout manager
 * is a LinearLayoutManager, it also adds a scroll listener that calls the OnLoadMoreListener once
 * the last row is visible during a downward scroll. The loadingMore flag is shared by that
 * listener, the tap-to-load click, setItems and updateLoadMoreFooter. It is set when a load starts
 * and cleared only through removeLoadingFooter, so that call must follow each finished load before
 * another can start.
 */
package cn.pelnevik.lib.views.recyclerView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;

import com.aheading.news.langzhong.R;
import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerView.OnChildAttachStateChangeListener, SuperRecyclerView.OnItemClickListener{

    /**
     * Returned by getItemViewType for every null element; view types from getDataItemViewType must
     * differ from it, or onCreateViewHolder would build footer holders for data rows.
     */
    static final int ITEM_LOAD_MORE = -1000;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the start of a load until removeLoadingFooter; it stops the scroll trigger from
     * firing again and makes setItems append a footer to new lists.
     */
    private boolean loadingMore;
    /**
     * barColor, rimColor and textColor are colour resource ids resolved with ContextCompat on each
     * bind, and loadMoreText is a string resource id passed to setText.
     */
    private int barColor;
    private int rimColor;
    private int textColor;
    private int loadMoreText;

    private List<T> items;
    /**
     * Methods such as getContext and isRecyclerViewScrollable call get() without a null check, so
     * they rely on the view still being alive.
     */
    private WeakReference<SuperRecyclerView> recyclerViewRef;
    private OnLoadMoreListener loadMoreListener;

    /**
     * The RecyclerView must already have its layout manager, because the scroll listener is only
     * added if getLayoutManager() is a LinearLayoutManager at this moment.
     */
    public LoadMoreAdapter(SuperRecyclerView recyclerView) {
        barColor = recyclerView.loadMoreBarColor;
        rimColor = recyclerView.loadMoreRimColor;
        textColor = recyclerView.loadMoreTextColor;
        loadMoreText = recyclerView.loadMoreTextRes;

        this.recyclerViewRef = new WeakReference<>(recyclerView);
        // Each attached row then gets a click listener in onChildViewAttachedToWindow.
        this.recyclerViewRef.get().getRecyclerView().addOnChildAttachStateChangeListener(this);

        // 监听加载更多
        final SuperRecyclerView superRecyclerView = recyclerViewRef.get();
        if (superRecyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            // The manager is captured once, so the listener keeps reading this instance even if
            // another manager is set later.
            final LinearLayoutManager layoutManager = (LinearLayoutManager)superRecyclerView.getRecyclerView().getLayoutManager();
            superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // Example: with 20 rows, a load fires when findLastVisibleItemPosition returns
                    // 19, dy is positive, the first visible row is past 0, no refresh or load is
                    // running, and a listener is set.
                    if (!superRecyclerView.isRefreshing() && !loadingMore &&
                            /*this is last item*/ lastVisibleItem == (totalItemCount - 1)
                            && LoadMoreAdapter.this.getLoadMoreListener() != null
                            && !isAtTop()
                            && dy > 0 && superRecyclerView.isScrollable() /*recyclerView is scrollable*/) {
                        // If a footer is already the last item, a scroll only starts a load when
                        // its spinner is showing; when updateLoadMoreFooter has shown the tap text
                        // instead, loading waits for the tap, and a footer row not yet laid out
                        // also skips.
                        if (getItems().size() > 0 && getItems().get(getItems().size() - 1) == null) {
                            // 最后一项是加载更多的
                            View child = superRecyclerView.getRecyclerView().getLayoutManager().findViewByPosition(getItems().size() - 1);
                            if (child == null) {
                                return;
                            } else {
                                ProgressWheel progressWheel = (ProgressWheel)child.findViewById(R.id.lib_progressWheel);
                                if (progressWheel.getVisibility() != View.VISIBLE) {
                                    // 按钮显示的
                                    return;
                                }
                            }
                        }
                        // The flag is set before the listener runs, so a scroll event during
                        // onLoadMore cannot start a second load.
                        loadingMore = true;
                        getLoadMoreListener().onLoadMore();
                    }
                }

            });
        }
    }

    // 判断RecyclerView是否可以滚动
    private boolean isRecyclerViewScrollable() {
        return recyclerViewRef.get().isScrollable();
    }

    /**
     * Only removeLoadingFooter calls this, so that method is the single way to end a load.
     */
    private void resetLoadingMore() {
        loadingMore = false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A freshly bound footer always shows the spinner with the text hidden;
        // updateLoadMoreFooter may swap them afterwards.
        if (getItemViewType(position) == ITEM_LOAD_MORE) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            loadMoreHolder.loadMoreText.setVisibility(View.INVISIBLE);
            loadMoreHolder.progressWheel.setVisibility(View.VISIBLE);
            loadMoreHolder.progressWheel.setBarColor(ContextCompat.getColor(getContext(), barColor));
            loadMoreHolder.progressWheel.setRimColor(ContextCompat.getColor(getContext(), this.rimColor));
            loadMoreHolder.loadMoreText.setText(loadMoreText);
            loadMoreHolder.loadMoreText.setTextColor(ContextCompat.getColor(getContext(), textColor));
        } else {
            onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_LOAD_MORE) {
            LayoutInflater layoutInflater = LayoutInflater.from(recyclerViewRef.get().getContext());
            return new LoadMoreAdapter.LoadMoreViewHolder(layoutInflater.inflate(R.layout.lib_item_progressbar, parent, false));
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * Null or empty input is ignored; items are appended after whatever is last, including a
     * footer null, with one insert notification per item, so removeLoadingFooter normally runs
     * first.
     */
    public void addAll(List<T> newItems) {
        if (!ListUtils.isEmpty(newItems)) {
            for (T newItem : newItems) {
                getItems().add(newItem);
                notifyItemInserted(getItems().size() - 1);
            }
        }
    }

    public void replaceItems(List<T> newItems) {
        setItems(newItems, true);
    }

    /**
     * The given list itself becomes the backing list, and a footer null is appended to it while
     * loading, so it must be mutable; a null list leaves items null until getItems creates an
     * empty one, and with notify false the caller must notify.
     */
    public void setItems(List<T> newItems, boolean notify) {
        items = newItems;
        if (newItems != null && isLoadingMore()) {
            items.add(null);
        }
        if (notify)
            notifyDataSetChanged();
    }

    protected Context getContext() {
        return recyclerViewRef.get().getContext();
    }

    /**
     * The returned list is the live backing list, so direct edits need matching notify calls.
     */
    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * Called only for positions holding non-null items; footer positions are typed by
     * getItemViewType itself.
     */
    public abstract int getDataItemViewType(int position);

    public OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public WeakReference<SuperRecyclerView> getRecyclerViewRef() {
        return recyclerViewRef;
    }

    /**
     * The work is posted to the main looper, so it runs on the UI thread as a later message. At
     * the top of the list, a footer that is the only item is removed, which also clears
     * loadingMore, and otherwise a footer is added if addLoadingFooter allows it. Then, with no
     * load running and a footer row laid out, it shows the tap text when at the top and the
     * spinner otherwise.
     */
    public void updateLoadMoreFooter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isAtTop()) {
                    // 当前显示在顶部
                    if (getItems().size() == 1 && getItems().get(0) == null) {
                        // 有一个唯一一个的是加载更多
                        removeLoadingFooter();
                    } else {
                        addLoadingFooter();
                    }
                }
                // After the removal above, the list is empty and the method ends here.
                if (isLoadingMore() ||  getItems().size() == 0) {
                    // 加载更多中或者无item
                    return;
                }
                if (getItems().get(getItems().size() - 1) == null) {
                    // 如果最后一个显示加载更多
                    View child = recyclerViewRef.get().getRecyclerView().getLayoutManager().findViewByPosition(getItems().size() - 1);
                    if (child == null) {
                        return;
                    }
                    final ProgressWheel progressWheel = (ProgressWheel) child.findViewById(R.id.lib_progressWheel);
                    final TextView loadMoreText = (TextView) child.findViewById(R.id.lib_textView_click_load_more);
                    if (progressWheel == null || loadMoreText == null) {
                        return;
                    } else if (isAtTop()) {
                        progressWheel.setVisibility(View.INVISIBLE);
                        loadMoreText.setVisibility(View.VISIBLE);
                        loadMoreText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps are ignored during a refresh; the flag is set before
                                // calling the listener, as in the scroll path.
                                if (LoadMoreAdapter.this.loadMoreListener != null &&
                                        LoadMoreAdapter.this.recyclerViewRef != null &&
                                        LoadMoreAdapter.this.recyclerViewRef.get() != null &&
                                        !LoadMoreAdapter.this.recyclerViewRef.get().isRefreshing()) {
                                    progressWheel.setVisibility(View.VISIBLE);
                                    loadMoreText.setVisibility(View.INVISIBLE);
                                    loadingMore = true;
                                    loadMoreListener.onLoadMore();
                                }
                            }
                        });
                    } else {
                        progressWheel.setVisibility(View.VISIBLE);
                        loadMoreText.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The footer position counts as valid, since the whole list including the null is checked.
     */
    public boolean isValidPosition(int position) {
        return ListUtils.isValidIndex(getItems(), position);
    }

    /**
     * Only a trailing null is removed, and loadingMore is cleared even when no footer exists.
     * Example: with 11 entries and a footer at index 10, removal leaves size 10 and
     * notifyItemRemoved(10) reports the old index.
     */
    public void removeLoadingFooter() {
        if (getItems().size() == 0) {
            return;
        }
        if (getItems().get(getItems().size() - 1) == null) {
            getItems().remove(getItems().size() - 1);
            notifyItemRemoved(getItems().size());
        }
        resetLoadingMore();
    }

    // Implement this method to return what item the developer wants to show in the RecyclerView
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(
            ViewGroup parent, int viewType);

    // Implement this method to render the information in the RecyclerView
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder,
                                              int position);

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Positions 0 and -1 both count as top, so an empty or unlaid list is at top; a non-linear
     * manager or a cleared reference throws and yields false.
     */
    protected boolean isAtTop() {
        try {
            return ((LinearLayoutManager) recyclerViewRef.get().getRecyclerView().getLayoutManager())
                    .findFirstVisibleItemPosition() <= 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Positions out of range, such as -1 from a row being removed, and footer rows are dropped;
     * the rest go to the SuperRecyclerView item click interface.
     */
    @Override
    public void onItemClick(View view, int position) {
        int itemSize = getItems().size();
        if (position >= 0 && position < itemSize) {
            T t = getItems().get(position);
            if (t == null) {
                // 加载更多区域
                return;
            }
            if (getRecyclerViewRef() != null && getRecyclerViewRef().get() != null && getRecyclerViewRef().get().getSuperRecyclerItemClickInterface() != null) {
                getRecyclerViewRef().get().getSuperRecyclerItemClickInterface().onItemClick(view, position);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {

    }

    /**
     * The listener is set on each row's root view, replacing any click listener a subclass holder
     * put there, and reads the position at click time so it stays correct after inserts and
     * removals.
     */
    @Override
    public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecyclerViewRef() != null && getRecyclerViewRef().get() != null) {
                    int tag = getRecyclerViewRef().get().getRecyclerView().getChildViewHolder(view).getAdapterPosition();
                    onItemClick(view, tag);
                }
            }
        });
    }

    /**
     * The count includes the footer null when present.
     */
    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getItems().get(position) == null) {
            return ITEM_LOAD_MORE;
        } else {
            return getDataItemViewType(position);
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * No-op on an empty list, an existing footer or a view that cannot scroll; it does not set
     * loadingMore, so the footer can be shown before a load starts.
     */
    public void addLoadingFooter() {
        if (getItems().size() == 0) {
            return;
        }
        if (getItems().get(getItems().size() - 1) == null) {
            return;
        }
        if (!isRecyclerViewScrollable()) {
            return;
        }
        getItems().add(null);
        notifyItemInserted(getItems().size() - 1);
    }

    /**
     * Caches the footer's spinner and tap-to-load text so binding does no lookups.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public ProgressWheel progressWheel;
        public TextView loadMoreText;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressWheel = (ProgressWheel) itemView.findViewById(R.id.lib_progressWheel);
            loadMoreText = (TextView) itemView.findViewById(R.id.lib_textView_click_load_more);
        }
    }

    /**
     * Called on the main thread from the scroll listener or the tap text; implementations end each
     * load with removeLoadingFooter to clear loadingMore.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
