/*
 * Drives auto-play in a RecyclerView list. After a scroll or an AppBar offset change it asks the
 * player processor to start an item, and after playback starts it can smooth-scroll to that item.
 * init() installs the listeners only when listPlayEnabled is set. The scroll listener gathers
 * per-axis deltas, which onRvScrollStateChanged reads once scrolling goes idle. Deferred work runs
 * on the shared handler through two cancellable runnables, both of which removeAllRunnable also
 * clears.
 */
package cn.pelnevik.fuction.player.ctrl;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import cn.pelnevik.fuction.player.ctrl.base.AbsController;
import cn.pelnevik.fuction.player.ctrl.model.Range;
import cn.pelnevik.fuction.player.ctrl.callback.ControllerHost;
import cn.pelnevik.fuction.player.ctrl.scroll.AutoPlayController;
import cn.pelnevik.fuction.player.ctrl.network.SnapScroller;

/**
 * 列表播放控制类<br>
 * 适应场景：RecyclerView<br>
 * 功能：<br>
 * 1.滚动停止时自动播放。<br>
 * 2.AppBar偏移变化时自动播放。<br>
 * 3.页面不可见时暂停,可见时恢复播放。<br>
 * 4.播放开始后平滑滚动到播放位置。<br>
 */

public class ListPlayerController extends AbsController {

    protected static final long DELAY_SMOOTH_TO_TOP = 200L;
    /**
     * mCurScrollDy and mCurScrollDx hold the last non-zero delta, and the Total fields hold the
     * sum since the last idle state. All four reset when scrolling goes idle.
     */
    protected int mCurScrollTotalDy = 0;
    protected int mCurScrollDy = 0;
    protected int mCurScrollTotalDx = 0;
    protected int mCurScrollDx = 0;
    /**
     * This is the last non-idle state seen. IDLE never overwrites it, so at idle it tells whether
     * the state just before idle was SETTLING.
     */
    protected int mRecyclerScrollState = RecyclerView.SCROLL_STATE_IDLE;
    protected AppBarLayout.OnOffsetChangedListener appbarScrollListener;
    protected RecyclerView.OnScrollListener listScrollListener;
    protected Runnable autoSmoothRunnable;
    protected Runnable appbarOffsetRunnable;
    protected RecyclerView.SmoothScroller smoothScroller;

    public ListPlayerController(ControllerHost controllerHost, ControllerParam controllerParam) {
        super(controllerHost, controllerParam);
        init();
    }

    @Override
    protected void checkParam() {
        super.checkParam();
        if (controllerParam.recyclerView == null) {
            throw new NullPointerException("controllerParam.recyclerView is null");
        }
    }

    /**
     * 播放开始后平滑滚动的延迟时间
     *
     * @return 毫秒
     */
    protected long getSmoothToTopDelayTime() {
        return DELAY_SMOOTH_TO_TOP;
    }

    protected void init() {
        // With list play off, no listeners, processor or smooth scroller are installed here.
        if (!controllerParam.listPlayEnabled)
            return;

        if (controllerParam.appBarLayout != null) {
            appbarScrollListener = new AppBarLayout.OnOffsetChangedListener() {
                private int lastOffset = 0;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    // Turns the absolute offset into the change since the last callback. For
                    // example, offsets -40 and then -40 give deltas -40 and then 0, and the zero
                    // delta is ignored downstream.
                    ListPlayerController.this.onAppBarOffsetChanged(appBarLayout, i - lastOffset);
                    lastOffset = i;
                }
            };
            controllerParam.appBarLayout.addOnOffsetChangedListener(appbarScrollListener);
        }

        listScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!flagStarted)
                    return;

                // This runs before the idle reset below, so onRvScrollStateChanged still sees the
                // deltas gathered during this gesture.
                if (!controllerParam.userPaused && isPageVisibleToUser)
                    onRvScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mCurScrollDy = 0;
                    mCurScrollTotalDy = 0;
                    mCurScrollDx = 0;
                    mCurScrollTotalDx = 0;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0)
                    mCurScrollDy = dy;
                mCurScrollTotalDy += dy;

                if (dx != 0)
                    mCurScrollDx = dx;
                mCurScrollTotalDx += dx;
            }
        };

        controllerParam.recyclerView.addOnScrollListener(listScrollListener);

        // The SnapScroller set here takes the place of RecyclerView.smoothScrollToPosition for the
        // post-start scroll in onPlayerStarted.
        setPlayerProcessor(new AutoPlayController(controllerParam));
        if (controllerParam != null
                && controllerParam.recyclerView != null
                && controllerParam.recyclerView.getContext() != null)
            setSmoothScroll(new SnapScroller(controllerParam.recyclerView.getContext()));
    }

    @Override
    public void notifyStop() {
        super.notifyStop();
    }

    protected void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (!isPageVisibleToUser || offset == 0)
            return;

        // Debounces the start: each new offset change cancels the pending start, so a continuous
        // AppBar drag triggers a single playerStart(2) 100 ms after the last change.
        removeAppbarOffsetRunnable();
        appbarOffsetRunnable = new Runnable() {
            @Override
            public void run() {
                playerStart(2);
            }
        };
        handler.postDelayed(appbarOffsetRunnable, 100);

    }

    @Override
    public void onDestroy() {
        if (controllerParam.appBarLayout != null && appbarScrollListener != null)
            controllerParam.appBarLayout.removeOnOffsetChangedListener(appbarScrollListener);

        controllerParam.recyclerView.removeOnScrollListener(listScrollListener);
        super.onDestroy();
    }

    @Override
    protected void onPlayerOptEvent(Range range) {
        if (playerProcessor == null)
            return;

        // The range start carries the event code and the range end carries the adapter position.
        // Code 1 clears the user pause, then selects and scrolls to the position. Code 2 marks a
        // user pause, which blocks scroll-driven starts. Code 3 plays the next item when
        // playNextEnabled is set.
        if (range.getStart() == 1) {
            controllerParam.userPaused = false;

            playerProcessor.selectPosition(range.getEnd());
            // Passing scrollFlags as the stream flags means the mask check in onPlayerStarted
            // always passes on this path.
            onPlayerStarted(range.getEnd(), controllerParam.scrollFlags);
        } else if (range.getStart() == 2) {
            controllerParam.userPaused = true;
        } else if (range.getStart() == 3 && controllerParam.playNextEnabled) {
            playerStartNext();
        }
    }

    @Override
    protected void onPlayerStarted(final int position, int streamFlags) {

        // Any earlier pending scroll is cancelled first, so only the latest started position is
        // scrolled to.
        removeAutoSmoothRunnable();

        if (position == -1)
            return;

        // Scrolls only if every bit of streamFlags is also set in scrollFlags. For example,
        // scrollFlags 0b011 with streamFlags 0b010 passes, streamFlags 0b100 returns early, and
        // streamFlags 0 always passes.
        if (((controllerParam != null ? controllerParam.scrollFlags : 0) & streamFlags) != streamFlags)
            return;

        autoSmoothRunnable = new Runnable() {
            @Override
            public void run() {

                removeAutoSmoothRunnable();

                if (controllerParam == null
                        || controllerParam.recyclerView == null)
                    return;
                try {
                    // With no scroller set, the RecyclerView's own smooth scroll is used. A set
                    // scroller is retargeted and started through the layout manager. Exceptions
                    // from either path are ignored.
                    if (smoothScroller == null)
                        controllerParam.recyclerView.smoothScrollToPosition(position);
                    else {
                        smoothScroller.setTargetPosition(position);
                        if (controllerParam.recyclerView.getLayoutManager() != null)
                            controllerParam.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                    }
                } catch (Exception e) {
                }
            }
        };
        handler.postDelayed(autoSmoothRunnable, getSmoothToTopDelayTime());

    }

    protected void onRvScrollStateChanged(RecyclerView recyclerView, int newState) {

        // Non-idle states are only recorded here; the decision to start waits for idle.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || controllerParam == null) {
            mRecyclerScrollState = newState;
            return;
        }

        if (playerProcessor == null)
            return;

        int scrollDistance = mCurScrollDy;
        int scrollTotalDistance = mCurScrollTotalDy;
        // 横向列表使用水平方向的滚动距离
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == 0) {
            scrollDistance = mCurScrollDx;
            scrollTotalDistance = mCurScrollTotalDx;
        }

        // Starts only if the last delta was non-zero and either the total moved or the previous
        // state was SETTLING. For example, a drag of +30 then +20 leaves a last delta of 20 and a
        // total of 50, so it starts. A gesture with no onScrolled calls leaves both at 0 and does
        // nothing.
        if (scrollDistance != 0 && (scrollTotalDistance != 0 || mRecyclerScrollState == RecyclerView.SCROLL_STATE_SETTLING))
            playerStart(2);

    }

    @Override
    public void onVisibleChanged(boolean visibleToUser, boolean skip) {
        super.onVisibleChanged(visibleToUser, skip);

        if (!flagStarted)
            return;
        if (playerProcessor == null)
            return;

        // Becoming visible restarts play after the visibility delay with event 1; becoming hidden
        // pauses with event 1.
        if (visibleToUser)
            playerDelayStart(1, getPlayerStartDelayTimeWhenVisible());
        else
            playerPause(1);
    }

    @Override
    protected void removeAllRunnable() {
        // Extends the base cleanup so that the pending AppBar start and the post-start scroll are
        // cancelled as well.
        super.removeAllRunnable();

        removeAutoSmoothRunnable();
        removeAppbarOffsetRunnable();
    }

    protected void removeAppbarOffsetRunnable() {
        if (appbarOffsetRunnable != null) {
            handler.removeCallbacks(appbarOffsetRunnable);
            appbarOffsetRunnable = null;
        }
    }

    protected void removeAutoSmoothRunnable() {
        if (autoSmoothRunnable != null) {
            handler.removeCallbacks(autoSmoothRunnable);
            autoSmoothRunnable = null;
        }
    }

    /**
     * 设置平滑滚动器
     */
    public void setSmoothScroll(RecyclerView.SmoothScroller scroller) {
        smoothScroller = scroller;
    }

}
