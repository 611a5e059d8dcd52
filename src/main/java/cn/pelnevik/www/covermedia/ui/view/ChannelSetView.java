/*
 * A slide-in panel for editing the user's channel subscriptions, laid out as a grid of channel
 * tiles. showChannelSet stores the position to select and starts the open animation. That
 * animation's start makes the panel visible and loads the user's channels from the "getMyChannels"
 * endpoint, then requests suggested channels and appends them below. A long press on a draggable
 * tile starts an ItemTouchHelper drag, which reorders the adapter's list in place. saveMyChannels
 * posts the edited list to "setMyChannels", fetches it again, queues a one-shot
 * MoveToChannelListener and posts a close event; the close animation's end hides the panel and
 * fires that listener once. EventBus registration is done in initViews and undone when the view is
 * detached.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewSuggestChannelEntity;
import cn.pelnevik.www.covermedia.event.ChannelModifyEvent;
import cn.pelnevik.www.covermedia.event.ChooseCityActivityCloseEvent;
import cn.pelnevik.www.covermedia.event.CloseChannelSetViewEvent;
import cn.pelnevik.www.covermedia.event.PlusCloseEvent;
import cn.pelnevik.www.covermedia.event.SaveSubscribedChannelEvent;
import cn.pelnevik.www.covermedia.event.SubscribeChannelFromCityListEvent;
import cn.pelnevik.www.covermedia.event.UnSubscribeChannelFromCityListEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.callback.WhereProvider;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.ChannelListCallback;
import cn.pelnevik.www.covermedia.util.ChannelUtils;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;
import com.google.gson.Gson;

import app.location.prefs.LocationPrefs;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelSetView extends LinearLayout implements WhereProvider {

    /**
     * Column count of the grid, and also the span given to full-row items in the span lookup.
     */
    private static int spanCount = 3;
    private RelativeLayout toolBar;
    private ImageView backButton;
    private NoTouchRecyclerView recyclerView;
    private ChannelRecyclerAdapter adapter;
    /**
     * List built by ChannelUtils.prepareChannelList from myChannels and handed to the adapter.
     */
    private List<ChannelEntity> displayChannels;
    /**
     * Raw channel list from the last successful "getMyChannels" response; stays null until one
     * arrives unless getMyChannelList creates it.
     */
    private List<ChannelEntity> myChannels;
    private ItemTouchHelper itemTouchHelper;
    private ItemTouchHelper.Callback touchCallback;

    private Handler handler;
    private Animation openAnimation;
    private Animation closeAnimation;
    private LinearLayout rootView;
    private AnimationCallback animationCallback;
    private MoveToChannelListener moveToChannelCallback;

    /**
     * Selection index passed to showChannelSet and applied only after the channel list has loaded;
     * -1 until the panel is first shown.
     */
    private int pendingPosition = -1;

    /**
     * The animation callback's onShowStart runs when the open animation starts, and its onHideEnd
     * runs when the close animation ends.
     */
    public AnimationCallback getiAnimation() {
        return animationCallback;
    }

    public void setiAnimation(AnimationCallback animationCallback) {
        this.animationCallback = animationCallback;
    }

    public MoveToChannelListener getiMoveToChannel() {
        return moveToChannelCallback;
    }

    /**
     * The listener is fired at most once: the close animation's end calls it and then sets the
     * field back to null.
     */
    public void setiMoveToChannel(MoveToChannelListener moveToChannelCallback) {
        this.moveToChannelCallback = moveToChannelCallback;
    }


    /**
     * Only the XML-inflation constructor exists; it builds the views and registers this view with
     * EventBus.
     */
    public ChannelSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Despite its name, this posts the saved city and district to "getMyChannels". On success it
     * keeps the list, passes it to DbManager on the callback's thread, and then, through handler,
     * rebuilds the grid, selects pendingPosition, posts ChannelModifyEvent and starts the
     * suggestion request. If the response or its data is null, nothing changes.
     */
    private void getMyChannelFromLocal() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("position", LocationPrefs.getSavedCity(getContext()));
        param.put("county", LocationPrefs.getSavedDistrict(getContext()));
        HttpUtil.getInstance().postData("getMyChannels", param, ChannelListEntity.class, new HttpResultObserver<HttpResultEntity<ChannelListEntity>>() {
            @Override
            protected void onFailure(int code, String error) {
                super.onFailure(code, error);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<ChannelListEntity> entity) {
                if (entity != null && entity.getData() != null) {
                    ChannelListEntity channelListEntity = entity.getData();
                    myChannels = channelListEntity.getList();

                    DbManager.getInstance().replaceChannelsOwner0(myChannels);

                    // handler was created in initViews, so this work runs on the looper of the
                    // thread that built the view, where the adapter may be touched.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            displayChannels = ChannelUtils.prepareChannelList(myChannels);
                            updateChannels(displayChannels);

                            // Selecting after setChannelList makes the index refer to the freshly
                            // loaded list rather than the previous one.
                            adapter.selectChannel(pendingPosition);
                            EventBus.getDefault().post(ChannelModifyEvent.getInstance());
                            // the suggestions go below the user's channels, which setChannelList has just replaced
                            getRecommendChannelFromServer();
                        }
                    });
                }
            }
        });

        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    /**
     * Shows a progress view and posts the saved city and district to "getSuggestChannels";
     * onFinish removes the progress view whatever the outcome. The suggestions are read through
     * getObject, not getData, and are skipped when either is null.
     */
    private void getRecommendChannelFromServer() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("position", LocationPrefs.getSavedCity(getContext()));
        param.put("county", LocationPrefs.getSavedDistrict(getContext()));
        AuxViewManager.getInstance().showProgress(getContext());
        HttpUtil.getInstance().postData("getSuggestChannels", param, ChannelListEntity.class, new HttpResultObserver<HttpResultEntity<ChannelListEntity>>() {
            @Override
            protected void onFailure(int code, String error) {
                super.onFailure(code, error);
            }

            @Override
            protected void onFinish() {
                AuxViewManager.getInstance().removeProgressView(getContext());
            }

            @Override
            protected void onSuccess(HttpResultEntity<ChannelListEntity> entity) {
                if (entity != null) {
                    final ChannelListEntity suggestEntity = entity.getObject();
                    if (suggestEntity != null && suggestEntity.getSuggest() != null) {
                        // The worker thread only reads the suggestion list; building the tile list
                        // and appending it are posted back through handler so the adapter is
                        // changed on its own thread.
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                final List<NewSuggestChannelEntity> unsubscribeChannels = suggestEntity.getSuggest();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<ChannelEntity> display = ChannelUtils.buildUnsubscribedChannelList(unsubscribeChannels);
                                        addSuggestedChannels(display);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Returns true unconditionally, whatever the panel's state.
     */
    public boolean canDismiss() {
        return true;
    }

    /**
     * Wires the grid, drag handling and both animations. inflate with attachToRoot true returns
     * the root passed in, so rootView is this view itself.
     */
    private void initViews(Context context) {
        EventBus.getDefault().register(this);
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.channel_set, this, true);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        toolBar = rootView.findViewById(R.id.layout_tool_bar);
        // Returning true consumes every touch on the toolbar, so taps there do not reach the views
        // behind the panel.
        toolBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Logger.logInfo("skywalker", "touch");
                return true;
            }
        });
        backButton = rootView.findViewById(R.id.img_back);
        // The back button saves nothing here; it only posts SaveSubscribedChannelEvent for
        // whichever subscriber handles it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SaveSubscribedChannelEvent());
            }
        });

        final GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        // With spanCount 3, three type-0 tiles share one row, while an item of type 3 takes all
        // three cells. The lookup reads the adapter field, which is assigned below before the
        // RecyclerView lays out.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // item types 0, 1 and 2 take a single cell, all others span the full row
                int type = adapter.getItem(position).getItemType();
                return type == 0
                        || type == 1
                        || type == 2 ? 1 : spanCount;
            }
        });
        recyclerView.setLayoutManager(manager);

        adapter = new ChannelRecyclerAdapter(context, recyclerView);
        recyclerView.setAdapter(adapter);

        // Long press is the only way a drag starts, because the touch callback turns off
        // ItemTouchHelper's own long-press drag.
        recyclerView.addOnItemTouchListener(new GestureItemTouchListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            public void onTouchStateChanged(boolean active) {
            }

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {
                // Ignores long presses while the panel is gone or before an adapter exists.
                if (adapter == null || getVisibility() == View.GONE) {
                    return;
                }
                // getAdapterPosition gives -1 while a holder is detached from the adapter; get(-1)
                // then throws, and the catch below turns that into a logged no-op.
                try {
                    int position = vh.getAdapterPosition();
                    ChannelEntity item = adapter.getItems().get(position);
                    if (item.isSwipeEnabled()) {
                        RecordManager.record(RecordManager.Where.PAGE_CHANNEL, RecordManager.Action.DRAG_CHANNEL);
                        itemTouchHelper.startDrag(vh);

                        //震动
                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        // A 100 ms vibration signals that the drag has started.
                        vibrator.vibrate(100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        touchCallback = new ItemTouchHelper.Callback() {

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Reorders by adjacent swaps. Example: moving from 1 to 4 swaps (1,2), (2,3),
                // (3,4), so the dragged item lands at 4 and items 2 to 4 each shift up one,
                // keeping their order. The list is changed before notifyItemMoved so the adapter
                // reports the new order.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getItems(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getItems(), i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int position = target.getAdapterPosition();
                //只能与可拖动的频道交换位置
                return adapter.getItems().get(position).isSwipeEnabled();
            }

            // False here means a drag begins only through startDrag in onItemLongPress, which
            // first checks isSwipeEnabled.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs when a drag or its settle animation ends, and puts the adapter back into
                // edit mode.
                adapter.setEditMode(true);
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // drag in all four directions, no swipe
                return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
            }
        };
        // The callback must be fully defined before it is attached, since the helper reads its
        // flags while touches are under way.
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        handler = new Handler();

        // Visibility and touch are switched on at the animation's start, so the panel is visible
        // while it slides in, and the channel request runs while it animates.
        openAnimation = AnimationUtils.loadAnimation(context, R.anim.channel_set_open);
        openAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setCanTouch(true);
                recyclerView.setClickable(true);
                if (animationCallback != null) {
                    animationCallback.onShowStart();
                }
                getMyChannelFromLocal();
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // At the close animation's end the panel is hidden, touch is switched off, and any
        // progress or blank overlay left by an unfinished request is removed. The one-shot move
        // listener then fires and is cleared, and the adapter leaves edit mode.
        closeAnimation = AnimationUtils.loadAnimation(context, R.anim.channel_set_close);
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
                recyclerView.setCanTouch(false);
                recyclerView.setVisibility(View.GONE);
                recyclerView.setClickable(false);
                AuxViewManager.getInstance().removeBlankProgressView(getContext());
                AuxViewManager.getInstance().removeProgressView(getContext());
                if (animationCallback != null) {
                    animationCallback.onHideEnd();
                }
                if (moveToChannelCallback != null) {
                    moveToChannelCallback.onMoveToChannel();
                    ChannelSetView.this.moveToChannelCallback = null;
                }

                if (adapter != null) {
                    adapter.exitEditMode();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Sends a copy of the given list as "list" to "setMyChannels" behind a blank overlay. When the
     * status is 0, it fetches "getMyChannels" again; the ChannelListCallback's
     * notifyChannelsChanged queues a move to the current position and posts
     * CloseChannelSetViewEvent. The overlay is removed on failure, on a non-zero status and when
     * the refetch finishes.
     */
    private void setMyChannelFromServer(final List<ChannelEntity> channelEntityList) {
        try {
            List<ChannelEntity> temp = new ArrayList<>(channelEntityList);
            HashMap<String, Object> param = new HashMap<>();
            param.put("list", temp);
            AuxViewManager.getInstance().showBlankOverlay(getContext());
            HttpUtil.getInstance().postData("setMyChannels", param, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {

                @Override
                protected void onFailure(int code, String error) {
                    super.onFailure(code, error);
                    AuxViewManager.getInstance().removeBlankProgressView(getContext());
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                }

                @Override
                protected void onSuccess(HttpResultEntity<Object> result) {
                    if (result.getStatus() == 0) {

                        HashMap<String, Object> param = new HashMap<>();
                        param.put("position", LocationPrefs.getSavedCity(getContext()));
                        param.put("county", LocationPrefs.getSavedDistrict(getContext()));
                        HttpUtil.getInstance().postData("getMyChannels", param, ChannelListEntity.class, new ChannelListCallback(getContext(), true) {
                            @Override
                            public void notifyChannelsChanged() {
                                // The position is read now and captured by the listener, so the
                                // event carries the selection as it was when the save completed,
                                // not when the close animation ends.
                                final int position = adapter.getCurrentPosition();

                                setiMoveToChannel(new MoveToChannelListener() {
                                    @Override
                                    public void onMoveToChannel() {
                                        EventBus.getDefault().post(ChannelModifyEvent.getInstanceForSet(position));
                                    }
                                });
                                EventBus.getDefault().post(new CloseChannelSetViewEvent());
                                AuxViewManager.getInstance().removeBlankProgressView(getContext());
                            }

                            @Override
                            public void onFinish() {
                                AuxViewManager.getInstance().removeBlankProgressView(getContext());
                            }
                        });

                    } else {
                        AuxViewManager.getInstance().removeBlankProgressView(getContext());
                    }

                }
            });
        } catch (Exception ignored) {

        }


        // Records the subscription right after the request is started, without waiting for its
        // result. Each entry holds channelId and channelType, and the whole list goes as one JSON
        // string under "channels", with type 0.
        try {
            //  记录订阅的频道
            List<HashMap<String, Object>> channelList = new ArrayList<>();
            for (ChannelEntity channel : channelEntityList) {
                HashMap<String, Object> temp = new HashMap<>();
                temp.put("channelId", channel.getChannel_id());
                temp.put("channelType", channel.getType());
                channelList.add(temp);
            }

            HashMap<String, Object> ops = new HashMap<>();
            ops.put("type", 0);
            ops.put("channels", new Gson().toJson(channelList));
            RecordManager.recordWithOps(getWhere(), RecordManager.Action.SUBSCRIBE, ops);
        } catch (Exception ignored) {

        }
    }


    /**
     * Creates an empty list on first use if no fetch has yet succeeded; a later successful fetch
     * replaces the field with a new list.
     */
    public List<ChannelEntity> getMyChannelList() {
        if (myChannels == null) {
            myChannels = new ArrayList<>();
        }
        return myChannels;
    }

    /**
     * Reflects the adapter's current, possibly edited, order, unlike myChannels, which holds the
     * last fetched list.
     */
    public List<ChannelEntity> getMySubscribedChannels() {
        return adapter.getSubscribedChannels();
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.CHANNEL_SET;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in initViews; after this, the city-list events below stop
        // reaching this view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * All three handlers run on the main thread and do nothing until the adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(ChooseCityActivityCloseEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(SubscribeChannelFromCityListEvent event) {
        if (adapter != null) {
            adapter.addChannel(event.getEntity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(UnSubscribeChannelFromCityListEvent event) {
        if (adapter != null) {
            adapter.deleteChannel(event.getEntity());
        }
    }

    public void updateChannels(List<ChannelEntity> list) {
        if (adapter != null) {
            adapter.setChannelList(list);
        }
    }

    public void addSuggestedChannels(List<ChannelEntity> list) {
        if (adapter != null) {
            adapter.appendChannels(list);
        }
    }

    /**
     * Clears the selection before the close animation starts; the panel is only hidden once that
     * animation ends.
     */
    public void hideChannelSet() {
        adapter.clearSelection();
        startAnimation(closeAnimation);
        EventBus.getDefault().post(new PlusCloseEvent());
    }

    /**
     * Resolves the g3 theme attribute for the grid background, then rebinds every tile so the
     * items pick up the current theme.
     */
    public void applyTheme() {
        recyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        adapter.notifyDataSetChanged();
    }

    public interface AnimationCallback {
        void onShowStart();

        void onHideEnd();
    }

    public interface MoveToChannelListener {
        void onMoveToChannel();
    }


    /**
     * Returns without opening when channel is null. Otherwise the index is held until the open
     * animation's start loads the list and applies it.
     */
    public void showChannelSet(ChannelEntity channel, int selected) {
        if (channel == null) {
            return;
        }
        pendingPosition = selected;
        ChannelSetView.this.startAnimation(openAnimation);
    }

    /**
     * Saves the adapter's subscribed channels in their current grid order.
     */
    public void saveMyChannels() {
        setMyChannelFromServer(adapter.getSubscribedChannels());
    }

}
