/*
 * Keeps a list in which a null at index 0 stands for a loading row shown at the top.
 * getItemViewType turns that null into PROGRESS_BAR. onCreateViewHolder and onBindViewHolder then
 * handle that row here, and they hand every other row to the subclass's abstract methods. A scroll
 * listener set up in the constructor sets the loading flag and calls the load-more listener.
 * Callers are expected to show the row with addLoadingHeader, prepend older data with
 * addAllToHead, and call removeLoadingHeader, which clears the flag again.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.RobotRecyclerView;
import cn.pelnevik.www.covermedia.util.CollectionUtils;

import com.aheading.news.langzhong.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加了robot recycler view顶部加载更多等功能的适配器
 */
public abstract class BaseRobotRecyclerViewAdapter<T> extends RecyclerView.Adapter<ButterKnifeHolder> {
    // 列表中的 null 项表示顶部的加载进度条
    private static final int PROGRESS_BAR = -1000;
    /**
     * Created on first use by getItems, or replaced by setItems. The count, the view types and
     * binding all read this same list, so each change to it must be followed by a notify call.
     */
    private List<T> items;
    // 正在加载更多时为 true，移除加载头后复位
    private boolean loading;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Held weakly, so the adapter does not by itself keep the view reachable. The referenced view
     * can be gone when it is read later.
     */
    private WeakReference<RobotRecyclerView> recyclerViewRef;

    public BaseRobotRecyclerViewAdapter(RobotRecyclerView recyclerView) {
        super();
        this.recyclerViewRef = new WeakReference<>(recyclerView);

        // The listener is added only when the layout manager is a LinearLayoutManager or a
        // subclass of it; otherwise scrolling never starts a load.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx,
                                       int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    layoutManager.findLastCompletelyVisibleItemPosition();
                    layoutManager.findLastVisibleItemPosition();
                    // 滚动到顶部并继续向上滑动时触发加载更多
                    if (!loading && firstVisibleItem == 0) {
                        if (getLoadMoreListener() != null) {
                            // A negative dy means the content moved toward its top. For example,
                            // with item 0 visible and dy = -12, loading becomes true and
                            // onLoadMore runs once. Later scroll events are ignored until
                            // removeLoadingHeader resets the flag.
                            if (dy < 0) {
                                // The flag is set before the listener runs, so scroll events
                                // arriving during or after the call cannot start a second load.
                                loading = true;
                                getLoadMoreListener().onLoadMore();
                            }
                        }
                    }

                }
            });
        }
    }

    public void onRefreshStart() {
    }

    public void onLoadMoreData(List<T> list) {


    }

    public void addAllToHead(List<T> list) {
        if (!CollectionUtils.isEmpty(list)) {
            // Walking backward while inserting at 0 keeps the given order. For [a, b, c],
            // inserting c, then b, then a yields [a, b, c, old items]. Each insertion is announced
            // at position 0.
            for (int i = list.size() - 1; i >= 0; i--) {
                T data = list.get(i);
                getItems().add(0, data);
                notifyItemInserted(0);
            }
        }

    }

    public void onItemRemoved(T t) {
    }

    public void onItemAdded(T t) {
    }

    /**
     * Adds one message; subclasses decide where it goes.
     */
    public void addEntity(T t) {
    }

    /**
     * Replaces the waiting row with the reply, or adds the reply when no row is waiting.
     */
    public void updateEntity(T t) {
    }

    /**
     * Marks the message with this id as failed to send.
     */
    public void markSendFailed(String itemId) {
    }

    /**
     * A reply arrived: AssistantRecyclerViewAdapter puts it in the waiting row's place in
     * onItemRemoved.
     */
    public void updateItem(T t) {
        // Does nothing here beyond calling the onItemRemoved hook, which is itself empty unless
        // overridden.
        onItemRemoved(t);
    }

    public void onRefresh() {


    }

    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public abstract int getItemType(int position);

    public OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public WeakReference<RobotRecyclerView> getRecyclerView() {
        return recyclerViewRef;
    }

    public void removeLoadingHeader() {
        if (getItems().size() == 0) {
            return;
        }
        // Only a null at index 0 counts as the header. The loading flag is reset only in that
        // branch, so when no header is present the flag stays as it is.
        if (getItems().get(0) == null) {
            getItems().remove(0);
            notifyItemRemoved(0);
            loading = false;
        }
    }

    public abstract void bindItemViewHolder(ButterKnifeHolder holder,
                                            int position);

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        // A progress row has no data to bind, so the subclass is asked to bind only real items.
        if (getItemViewType(position) != PROGRESS_BAR) {
            bindItemViewHolder(holder, position);
        }
    }

    public abstract ButterKnifeHolder createItemViewHolder(ViewGroup parent,
                                                           int viewType);

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PROGRESS_BAR) {
            // Inflated with the referenced view's context, and parent is passed without attaching,
            // so the parent's layout params apply.
            return new ProgressBarHolder(LayoutInflater.from(recyclerViewRef.get().getContext()).inflate(R.layout.item_progressbar, parent, false));
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void addLoadingHeader() {
        // An empty list gets no header, and a list whose first item is already null gets no second
        // one, so there is at most one header at a time.
        if (getItems().size() == 0) {
            return;
        }
        if (getItems().get(0) == null) {
            return;
        }
        getItems().add(0, null);
        notifyItemInserted(0);
        if (getRecyclerView() != null) {
            if (getRecyclerView().get() != null) {
                // Scrolling to 0 makes the newly inserted progress row visible.
                getRecyclerView().get().scrollToPosition(0);
            }
        }
    }

    public void onError2(String str) {

    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Subclasses are asked for a type only for non-null items, so their types should differ
        // from PROGRESS_BAR (-1000).
        if (getItems().get(position) == null) {
            return PROGRESS_BAR;
        } else {
            return getItemType(position);
        }
    }

    /**
     * The two fields are filled and cleared by the generated ViewBinding class, not by this
     * constructor.
     */
    public static class ProgressBarHolder extends ButterKnifeHolder {
        @BindView(R.id.progressWheel)
        ProgressWheel progressWheel;
        @BindView(R.id.textView_click_load_more)
        TextView textViewLoadMore;

        public ProgressBarHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
