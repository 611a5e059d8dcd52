/*
 * Abstract base for a paged, pull-to-refresh list of dynamic items. onViewCreated builds the
 * adapter, binds it to the SuperRecyclerView, attaches the list video player and the scroll
 * listener, then calls refreshData, which asks the subclass for the first page through fetchData;
 * onLoadMore asks for later pages through loadData, and subclasses report completion through
 * finishLoading. When the attached context is an AppBarController, it receives scroll offsets, app
 * bar toggles and scroll resets. Between onCreate and onDestroy the fragment is registered on
 * EventBus, and each event patches matching items in the adapter. When isPendingEnabled returns
 * true, newly published topics are inserted locally and tracked until a loaded page contains them.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.fuction.player.ctrl.ControllerBuilder;
import cn.pelnevik.fuction.player.ctrl.ListPlayerController;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.event.DynamicNewCommentEvent;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.PraiseStateChangeEvent;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.event.TopicAddEvent;
import cn.pelnevik.www.covermedia.event.TopicFollowEvent;
import cn.pelnevik.www.covermedia.event.UserCenterRefreshEvent;
import cn.pelnevik.www.covermedia.module.dynamic.appbar.AppBarController;
import cn.pelnevik.www.covermedia.ui.fragment.TimedBaseFragment;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

import com.aheading.news.langzhong.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDynamicListFragment extends TimedBaseFragment implements SuperRecyclerView.OnSuperRecyclerListener {
    @BindView(R.id.srv_dynamic_list_srv)
    protected SuperRecyclerView superRecyclerView;
    @BindView(R.id.iv_dynamic_list_publish)
    ImageView publish;

    protected DynamicListAdapter adapter;
    /**
     * Created lazily by the first TopicAddEvent with event_code 2 that arrives while pending items
     * are enabled; null until then, so both pending helpers check it.
     */
    private PendingItems pendingItems;

    /**
     * 0 hides the publish button; any other value shows it, and 2 also lets the scroll listener
     * hide and show it when there is no host. restoreState sets it from the saved state or the
     * arguments.
     */
    private int publishVisibleType = 0;
    /**
     * Set by restoreState and false when no key is found; it switches the pull-to-refresh layout
     * on and decides whether refreshData shows the refreshing indicator.
     */
    private boolean refreshEnabled = false;
    /**
     * Set only when the context given to onAttach implements AppBarController, and cleared in onDetach. Every
     * host-dependent step is skipped while it is null.
     */
    private AppBarController host;

    /**
     * Applies the publish button visibility, then adds a scroll listener only when
     * publishVisibleType is 2 or the host reports an expanded app bar; otherwise the list scrolls
     * with no listener at all.
     */
    private void initScrollListener() {
        publish.setVisibility(publishVisibleType != 0 ? View.VISIBLE : View.GONE);
        if (publishVisibleType == 2 || (host != null && host.isExpanded())) {
            superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView,newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Logger.logVerbose("ttzt", String.format("RecyclerView scroll dy is %d", dy));
                    // With a host, every scroll delta goes to host.setOffset, and the publish
                    // button is never toggled here.
                    if (host != null) {
                        host.setOffset(dy);
                    } else {
                        // Hide the publish button while scrolling down, show it again while scrolling up
                        if (publishVisibleType == 2) {
                            // Small deltas are ignored to avoid flicker: dy = 30 hides a visible
                            // button, dy = -40 shows a hidden one, and dy = 20 or -10 changes
                            // nothing.
                            if (Math.abs(dy) > 26) {
                                int visibility = publish.getVisibility();
                                if (dy > 0) {
                                    if (visibility == View.VISIBLE) {
                                        publish.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (visibility == View.GONE) {
                                        publish.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Writes the same keys that onSaveInstanceState saves and restoreState reads.
     */
    public static void putListArgs(Bundle args, int publishVisibleType, boolean refreshEnable) {
        // The keys must stay identical to those in onSaveInstanceState and restoreState, or the
        // values set here are never read.
        args.putInt("args_publish_visible_type", publishVisibleType);
        args.putBoolean("args_refresh_enable", refreshEnable);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Order matters: bindRecyclerView passes the adapter field, so initAdapter must run first,
        // and refreshData runs last so the first page arrives with the adapter, player and
        // listener already in place.
        initAdapter();
        bindRecyclerView();
        initPlayer();
        initScrollListener();
        refreshData();
    }


    /**
     * Called from onLoadMore to fetch the next page; fetchData is called from refreshData for the
     * first page. Both should end with finishLoading.
     */
    protected abstract void loadData();
    protected abstract void fetchData();


    protected int getEmptyIconRes() {

        return R.mipmap.rmt_ic_empty_content;
    }

    protected String getEmptyText() {
        // Returns null instead of looking up the string when getContext() is null.
        if (getContext() == null) {
            return null;
        }
        return getContext().getString(R.string.home_channel_no_data);
    }

    /**
     * Bound to the publish button through the view binding; does nothing here, so subclasses
     * override it to react to the tap.
     */
    @OnClick(R.id.iv_dynamic_list_publish) public void onPublishClick() {

    }

    protected void initAdapter() {
        adapter = new DynamicListAdapter(superRecyclerView);
        // A refresh requested by the adapter runs the same path as pull-to-refresh.
        adapter.setRefreshCallback(this::onRefresh);
    }

    protected void initPlayer() {
        // The player controller is tied to the RecyclerView and, when the host provides one, the
        // app bar layout, and uses the player view id weight_dynamic_player inside the items.
        ControllerBuilder builder = ControllerBuilder.forClass(ListPlayerController.class);
        if (host != null && host.getAppBarLayout() != null) {
            builder.setAppBarLayout(host.getAppBarLayout());
        }
        builder.setPlayerResId(R.id.weight_dynamic_player);
        builder.setRecyclerView(superRecyclerView.getRecyclerView());
        builder.build(this);
    }

    protected void bindRecyclerView() {
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setRefreshLayoutEnable(refreshEnabled);
        superRecyclerView.setLoadMore(true);
        superRecyclerView.setOnSuperRecyclerInterface(this);
    }

    /**
     * Reports true when the views are missing or the list is empty; otherwise the list is at the
     * top when it cannot scroll further upward.
     */
    public boolean isAtTop() {
        if (superRecyclerView != null && superRecyclerView.getRecyclerView() != null && adapter.getDataList().size() != 0) {
            return !superRecyclerView.getRecyclerView().canScrollVertically(-1);
        } else {
            return true;
        }
    }

    /**
     * topItem is true for the first page: the host scroll is reset even after the view is gone,
     * and onLoadFinished plus showContent run only while the view is alive. Both the refresh and
     * load-more indicators are always stopped while the view is alive, for either page.
     */
    protected void finishLoading(boolean topItem) {
        if (topItem && host != null) host.resetScroll();
        if (!isViewDestroyed() && superRecyclerView != null) {
            if (topItem) {
                onLoadFinished();
                superRecyclerView.showContent();
            }
            superRecyclerView.setRefreshing(false);
            superRecyclerView.completeLoadMore();
        }
    }

    /**
     * Returns false by default, which turns off all pending-item handling: TopicAddEvent,
     * clearPendingItems and removePendingItems then do nothing.
     */
    protected boolean isPendingEnabled() {
        return false;
    }

    /**
     * Only forgets the tracked items; anything already inserted stays in the adapter.
     */
    protected void clearPendingItems() {
        if (isPendingEnabled() && pendingItems != null) {
            pendingItems.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppBarController) {
            host = (AppBarController) context;
        }
    }

    /**
     * Meant to receive a freshly loaded list so that locally inserted items it contains are taken
     * out of the adapter and no longer tracked.
     */
    protected void removePendingItems(List<DynamicItemEntity> list) {
        if (isPendingEnabled() && pendingItems != null) {
            pendingItems.removeMatching(list);
        }
    }

    /**
     * With withAdapter false, a non-empty list just shows its content and an empty one shows the
     * empty or no-network view.
     */
    protected void refreshEmptyState() {
        updateEmptyView(false);
    }

    @Override
    public void onLoadMore() {
        // Shows the load-more indicator before the subclass starts fetching.
        if (superRecyclerView != null) {
            superRecyclerView.startLoadMore();
        }
        loadData();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Hooks around the first page: called before it is requested and once it has been shown.
     * Empty here; subclasses override them.
     */
    protected void onLoadStarted() {
    }

    protected void onLoadFinished() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * With withAdapter true, existing data is cleared and the empty state is shown anyway; with
     * false, data makes it show the content and return. Example: 3 items and false shows the
     * content, 3 items and true empties the list and shows the empty view, or the no-network view
     * when offline. Nothing happens before the view or context exists.
     */
    protected void updateEmptyView(boolean withAdapter) {
        if (superRecyclerView != null && getContext() != null) {
            if (adapter.getDataList().size() > 0) {
                if (!withAdapter) {
                    superRecyclerView.showContent();
                    return;
                }
                adapter.setDataList(new ArrayList<>());
            }
            if (!NetworkUtils.isNetworkAvailable(FMApplication.getInstance())) {
                superRecyclerView.showNoNetwork();
            } else {
                superRecyclerView.showEmpty(getEmptyText(), getEmptyIconRes());
            }
        }
    }

    @Override
    public void refreshData() {
        // When the view is gone, only the host scroll reset in finishLoading takes effect and no
        // fetch is started.
        if (isViewDestroyed()) {
            finishLoading(true);
            return;
        }
        if (superRecyclerView != null) {
            if (refreshEnabled) {
                superRecyclerView.setRefreshing(true);
                superRecyclerView.showContent();
            }
            // Each refresh scrolls back to the first item and toggles the host app bar before
            // onLoadStarted and fetchData, then posts a UserCenterRefreshEvent.
            superRecyclerView.scrollToPosition(0);
        }
        if (host != null) host.toggleAppBar();
        onLoadStarted();
        fetchData();
        EventBus.getDefault().post(new UserCenterRefreshEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop after destruction.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDetach() {
        // Cleared before super.onDetach so later scroll and load callbacks skip the host.
        host = null;
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent event) {
        // Each event handler that touches items returns early once the view is destroyed.
        if (isViewDestroyed()) return;
        if (adapter != null) {
            adapter.removeByDynamicId(event.dynamicId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicNewCommentEvent event) {
        if (isViewDestroyed()) return;
        if (adapter != null) {
            // Passes true only when event_code is 1.
            adapter.updateCommentNum(event.dynamicId, event.event_code == 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        if (isViewDestroyed()) return;
        if (adapter != null) {
            adapter.updateUserFollowStatus(event.fansUserId, (byte) event.followStatus);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseStateChangeEvent event) {
        if (isViewDestroyed())
            return;
        if (adapter != null
                && event.getType() == 1) {
            adapter.updateLikeState(event.getId(), event.isStatus(), event.getCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent event) {
        // Reloads the whole list with no destroyed-view check here, because refreshData handles
        // that case itself.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicAddEvent event) {
        // Only event_code 2 is handled, and only when pending items are enabled; every other event
        // is dropped.
        if (event.event_code != 2) return;
        if (isPendingEnabled()) {
            if (isViewDestroyed()) {
                return;
            }
            if (adapter == null || superRecyclerView == null) return;
            if (pendingItems == null) {
                pendingItems = new PendingItems(adapter);
            }
            DynamicItemEntity item;
            try {
                // Inserts the value returned by clone rather than the event's own object. If
                // cloning throws, nothing is inserted, but refreshEmptyState still runs.
                item = (DynamicItemEntity) event.getData().clone();
            } catch (CloneNotSupportedException e) {
                item = null;
                e.printStackTrace();
            }
            if (item != null) {
                pendingItems.add(item);
            }
            refreshEmptyState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicFollowEvent event) {
        if (isViewDestroyed()) return;
        if (adapter != null) {
            adapter.updateTopicFollowStatus(event.topicId, event.isFollow);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same keys as putListArgs so restoreState reads both sources the same
        // way.
        outState.putInt("args_publish_visible_type", publishVisibleType);
        outState.putBoolean("args_refresh_enable", refreshEnabled);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_dynamic_list;
    }

    @Override
    public void restoreState(Bundle savedState) {
        super.restoreState(savedState);
        Bundle args;
        if (savedState != null) {
            publishVisibleType = savedState.getInt("args_publish_visible_type", publishVisibleType);
            args = savedState;
        } else {
            if (getArguments() == null) return;
            args = getArguments();
            publishVisibleType = args.getInt("args_publish_visible_type", publishVisibleType);
        }
        refreshEnabled = args.getBoolean("args_refresh_enable", false);
    }

    // Items inserted locally after publishing; dropped once a loaded list contains the same dynamic
    private static class PendingItems {
        /**
         * A weak reference, so the tracker does not keep the adapter alive; when the adapter is
         * gone, add still records the item and removeMatching still untracks it.
         */
        private WeakReference<DynamicListAdapter> adapterRef;
        private List<DynamicItemEntity> items = new ArrayList<>();

        PendingItems(DynamicListAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        /**
         * Puts the item into the adapter before its special item and tracks it; a null item is
         * ignored.
         */
        void add(DynamicItemEntity item) {
            if (item != null) {
                if (adapterRef.get() != null) {
                    adapterRef.get().insertBeforeSpecialItem(item);
                }
                items.add(item);
            }
        }

        void clear() {
            items.clear();
        }

        /**
         * For each loaded item, the first tracked item with the same dynamic_id is removed from
         * the adapter and from tracking. The break is required because removing during the inner
         * for-each would otherwise fail on the next iteration. Example: tracked [id 5], loaded [id
         * 5, id 6] removes id 5, and the method then returns before checking id 6.
         */
        void removeMatching(List<DynamicItemEntity> linked) {
            if (EmptyUtils.isListEmpty(items) || EmptyUtils.isListEmpty(linked)) return;
            for (DynamicItemEntity itemThis : linked) {
                for (DynamicItemEntity item : items) {
                    if (itemThis.getDynamic_id() == item.getDynamic_id()) {
                        if (adapterRef.get() != null) {
                            adapterRef.get().removeItem(item);
                        }
                        items.remove(item);
                        break;
                    }
                }
                if (EmptyUtils.isListEmpty(items)) return;
            }
        }
    }
}
