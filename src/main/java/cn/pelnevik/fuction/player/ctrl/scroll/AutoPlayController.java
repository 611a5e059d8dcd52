/*
 * Picks which video player in a RecyclerView should autoplay, and releases it once it is scrolled
 * too far out of view. findPosition dispatches on the layout manager, which it caches lazily. For
 * a LinearLayoutManager it either reads the manager's visible or completely visible position range
 * (when mode is 0 and offset and ratio are each exactly 0 or 1), or measures each visible item
 * with isVisibleEnough and computeVisibilityRatios. Other managers yield -1. Each linear search
 * ends in updatePlayer, which calls BasePlayerView.swapPlayerView from the held player to the
 * chosen one and records player and currentPosition. The two Rect fields are shared scratch space:
 * isVisibleEnough must fill them before computeVisibilityRatios reads them.
 */
package cn.pelnevik.fuction.player.ctrl.scroll;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.player.view.BasePlayerView;
import cn.pelnevik.fuction.player.ctrl.ControllerParam;
import cn.pelnevik.fuction.player.ctrl.ParamHolder;
import cn.pelnevik.fuction.player.ctrl.base.PlayerControlView;
import cn.pelnevik.lib.common.utils.Logger;

import java.util.Locale;

public class AutoPlayController extends BaseScrollController {

    protected ControllerParam controllerParam;
    /**
     * Taken from controllerParam.recyclerView the first time it is needed while null, and kept
     * from then on.
     */
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Scratch rect reused by every visibility check; getLocalVisibleRect overwrites it, and
     * computeVisibilityRatios and onScrolled read whatever the latest call left there.
     */
    protected Rect visibleRect;
    /**
     * Filled by isVisibleEnough through getGlobalVisibleRect and read by computeVisibilityRatios
     * only when controllerParam.extra is not 0.
     */
    protected Rect globalVisibleRect;
    /**
     * Adapter position recorded by the last updatePlayer, or -1 when cleared; compared with new
     * picks to tell a re-selection of the same player from a switch.
     */
    protected int currentPosition = -1;

    public AutoPlayController(ControllerParam param) {
        this.controllerParam = param;
        this.visibleRect = new Rect();
        this.globalVisibleRect = new Rect();
    }

    @Override
    protected void validateParam() {
        super.validateParam();
        if (controllerParam == null) {
            throw new NullPointerException("controllerParam is null");
        }
    }

    /**
     * Searches without skipping any player, so the first qualifying player from the top of the
     * visible range wins.
     */
    protected int findVisiblePosition() {
        return findPosition(null);
    }

    /**
     * Returns the chosen adapter position or -1. GridLayoutManager, being a LinearLayoutManager
     * subclass, takes the linear path. A staggered, missing or other manager yields -1 without
     * calling updatePlayer, so the held player is left alone. With ignorePlayer given, only
     * players after it can be picked; if it is not among the visible items, nothing is picked.
     */
    protected int findPosition(PlayerControlView ignorePlayer) {
        if (null == controllerParam) return -1;
        int lastPosition = -1;
        if (layoutManager == null) {
            layoutManager = controllerParam.recyclerView.getLayoutManager();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastPosition = findPositionStaggered((StaggeredGridLayoutManager) layoutManager, ignorePlayer);
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastPosition = findPositionLinear((LinearLayoutManager) layoutManager, ignorePlayer);
        }
        return lastPosition;
    }

    /**
     * The shortcut applies only to the exact values 0 and 1, where the layout manager's own first
     * and last positions replace per-view measurement. Mode 1 or any other offset or ratio sends
     * the search to the measuring scan.
     */
    protected int findPositionLinear(LinearLayoutManager llm, PlayerControlView ignorePlayer) {
        if (controllerParam.mode == 0 && (controllerParam.offset == 0 || controllerParam.offset == 1)
            && (controllerParam.ratio == 0 || controllerParam.ratio == 1)) {
            return findPositionInRange(llm, ignorePlayer);
        } else {
            return scanLinearPositions(llm, ignorePlayer);
        }
    }

    /**
     * Walks visible positions in order and stops at the first item whose player view is VISIBLE,
     * has a video, follows ignorePlayer if one is given, and passes isVisibleEnough. Items with no
     * laid-out view are skipped. The result always goes to updatePlayer, so finding nothing passes
     * null and -1 and swaps the held player out.
     */
    protected int scanLinearPositions(LinearLayoutManager llm, PlayerControlView ignorePlayer) {
        long startTime = 0L;
        // Timing is measured and logged only when ParamHolder reports debug.
        boolean debug = ParamHolder.getInstance().isDebug();
        if (debug) {
            startTime = System.currentTimeMillis();
        }
        int lastPosition = -1;
        PlayerControlView lastPlayer = null;
        int start = llm.findFirstVisibleItemPosition();
        int end = llm.findLastVisibleItemPosition();
        if (start != -1) {
            boolean hasIgnorePlayer = ignorePlayer != null;
            boolean shouldIgnore = hasIgnorePlayer;
            for (int i = start; i <= end; i++) {
                View itemView = llm.findViewByPosition(i);
                if (null == itemView) continue;
                View candidateView = itemView.findViewById(controllerParam.playerResId);
                if (candidateView instanceof PlayerControlView && candidateView.getVisibility() == View.VISIBLE) {
                    PlayerControlView playerView = (PlayerControlView) candidateView;
                    if (playerView.hasVideo()) {
                        if (candidateView == ignorePlayer) {
                            shouldIgnore = false;
                            continue;
                        }

                        // only players after the ignored one are candidates
                        if (shouldIgnore) continue;

                        // Mode 1 measures the player view itself, any other mode the whole item
                        // view. A player that is already playing is judged by its clipped offset
                        // rather than its visible area, because isCurrentlyPlaying becomes the
                        // ignore flag.
                        View offsetView = controllerParam.mode == 1 ? candidateView : itemView;
                        if (isVisibleEnough(offsetView, playerView.isCurrentlyPlaying(), i,
                                llm.getOrientation(), false)) {
                            lastPosition = i;
                            lastPlayer = playerView;
                            break;
                        }
                    }
                }
            }
        }
        if (ParamHolder.getInstance().isDebug()) {
            startTime = System.currentTimeMillis() - startTime;
            Logger.info("ttzt", String.format(Locale.CHINA, "Time cost %d ms", startTime));
        }
        updatePlayer(lastPlayer, lastPosition);
        return lastPosition;
    }

    /**
     * Picks the first playable player within a range chosen by the flags. The start is the first
     * visible position when offset is 1, else the first completely visible one. The end is the
     * last visible position when ratio is 0, else the last completely visible one. Example:
     * visible 3..7 and completely visible 4..6 give 3..7 for offset 1 and ratio 0, and 4..6 for
     * offset 0 and ratio 1.
     */
    protected int findPositionInRange(LinearLayoutManager llm, PlayerControlView ignorePlayer) {
        long startTime = 0L;
        boolean debug = ParamHolder.getInstance().isDebug();
        if (debug) {
            startTime = System.currentTimeMillis();
        }
        PlayerControlView lastPlayer = null;
        int lastPosition = -1;
        int visibleStart = llm.findFirstVisibleItemPosition();
        int completeStart = llm.findFirstCompletelyVisibleItemPosition();
        int visibleEnd = llm.findLastVisibleItemPosition();
        int completeEnd = llm.findLastCompletelyVisibleItemPosition();

        // The do/while(false) lets each break jump straight to the timing log and updatePlayer. A
        // completely visible start of -1, as when no item fits entirely on screen, ends the search
        // even when offset is 1 and the visible start would have been used.
        do {
            if (visibleStart == -1 || completeStart == -1) break;
            boolean shouldIgnore = ignorePlayer != null;
            int realStart = controllerParam.offset == 1 ? visibleStart : completeStart;
            int realEnd = controllerParam.ratio == 0 ? visibleEnd : completeEnd;
            if (realStart > realEnd) break;
            for (int i = realStart; i <= realEnd; i++) {
                View itemView = llm.findViewByPosition(i);
                if (null == itemView) continue;
                View candidateView = itemView.findViewById(controllerParam.playerResId);
                if (candidateView instanceof PlayerControlView && candidateView.getVisibility() == View.VISIBLE) {
                    PlayerControlView playerView = (PlayerControlView) candidateView;
                    if (!playerView.hasVideo()) continue;
                    if (candidateView == ignorePlayer) {
                        shouldIgnore = false;
                        continue;
                    }

                    // only players after the ignored one are candidates
                    if (shouldIgnore) continue;

                    if (ParamHolder.getInstance().isDebug()) {
                        String debugLog = String.format(Locale.CHINA,
                                "\n limit [exit - %f, enter - %f]"
                                + "\n manager [fv - %d, fc - %d, lv - %d, lc - %d]"
                                + "\n real [start - %d, end - %d, index - %d]",
                                controllerParam.offset, controllerParam.ratio,
                                visibleStart, completeStart, visibleEnd, completeEnd,
                                realStart, realEnd, i);
                        Logger.debug("ttzt", debugLog);
                    }
                    lastPosition = i;
                    lastPlayer = playerView;
                    break;
                }
            }
        } while (false);

        if (ParamHolder.getInstance().isDebug()) {
            startTime = System.currentTimeMillis() - startTime;
            Logger.info("ttzt", String.format(Locale.CHINA, "Time cost %d ms", startTime));
        }
        updatePlayer(lastPlayer, lastPosition);
        return lastPosition;
    }

    /**
     * Staggered grids are not searched: the result is always -1 and updatePlayer is not called, so
     * the held player is kept.
     */
    protected int findPositionStaggered(StaggeredGridLayoutManager sglm, PlayerControlView ignorePlayer) {
        return -1;
    }

    /**
     * Picking the same player at the same position calls togglePlay and attachPlayer on it instead
     * of swapping. Any other pick, including null, is swapped in from the held player before
     * player and currentPosition are overwritten. Example: holding position 4, picking that same
     * view at 4 toggles it; picking null at -1 swaps the held player out and clears both fields.
     */
    protected void updatePlayer(PlayerControlView player, int lastPosition) {
        if (player != null && player == this.player && lastPosition == currentPosition) {
            player.togglePlay();
            player.attachPlayer();
            return;
        }
        BasePlayerView.swapPlayerView(this.player, player);
        currentPosition = lastPosition;
        this.player = player;
    }

    /**
     * Passes the held player as ignorePlayer, so this returns the next qualifying player after the
     * current one and also switches to it through updatePlayer; with no held player it acts like
     * findVisiblePosition.
     */
    @Override
    public int getCurrentPosition() {
        return findPosition(player);
    }

    /**
     * Only a player that is currently playing is watched, and only under a LinearLayoutManager. It
     * is released, with player and currentPosition cleared, when its position leaves the visible
     * range, when its view is fully clipped, or when the larger clipped fraction exceeds
     * controllerParam.offset. A position with no laid-out view returns unchanged. Any exception is
     * printed and swallowed.
     */
    @Override
    public void onScrolled() {
        super.onScrolled();
        try {
            if (player == null || !player.isCurrentlyPlaying()) return;

            if (layoutManager == null) {
                layoutManager = controllerParam.recyclerView.getLayoutManager();
            }

            if (null == layoutManager) return;
            if (!(layoutManager instanceof LinearLayoutManager)) return;
            int firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (currentPosition >= firstVisible && currentPosition <= lastVisible) {
                View view = layoutManager.findViewByPosition(currentPosition);
                if (null == view) return;
                View offsetView = controllerParam.mode == 1 ? player : view;
                boolean visible = offsetView.getLocalVisibleRect(visibleRect);
                if (!visible) {
                    player.release(true);
                    player = null;
                    currentPosition = -1;
                    return;
                }
                // Heights only. Example: height 400 with visible top 120 and bottom 400 gives
                // max(0.3, 0) = 0.3, which is released when offset is 0.25. A zero height yields
                // NaN, so the check returns and the player keeps playing.
                float measuredHeight = offsetView.getMeasuredHeight();
                float topOffset = visibleRect.top / measuredHeight;
                float bottomOffset = (measuredHeight - visibleRect.bottom) / measuredHeight;
                float maxOffset = Math.max(topOffset, bottomOffset);
                if (!(maxOffset > 0) || !(maxOffset > controllerParam.offset)) return;
                player.release(true);
                player = null;
                currentPosition = -1;
            } else {
                player.release(true);
                player = null;
                currentPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On orientation 1 (RecyclerView.VERTICAL), with muteOnScroll set and a position held, the
     * player is re-read from that position and the base class toggles it, returning -1 without a
     * search; if no view is laid out there, player becomes null and nothing is toggled. Otherwise
     * a fresh search from the top picks and switches the player.
     */
    @Override
    public int findTargetPosition(int orientation) {
        if (orientation == 1 && controllerParam.muteOnScroll && currentPosition >= 0) {
            restorePlayer();
            return super.findTargetPosition(orientation);
        }
        return findVisiblePosition();
    }

    /**
     * Forces the player at the given position with no visibility or hasVideo check. If no player
     * view exists there, updatePlayer swaps the held player out and records the position with a
     * null player.
     */
    @Override
    public void selectPosition(int position) {
        validateParam();
        PlayerControlView player = findPlayerAt(position);
        updatePlayer(player, position);
    }

    /**
     * Returns null in several cases: the RecyclerView is missing, playerResId is not positive,
     * there is no layout manager, the position has no laid-out view, or the id does not resolve to
     * a PlayerControlView.
     */
    protected PlayerControlView findPlayerAt(int position) {
        if (controllerParam.recyclerView == null || controllerParam.playerResId <= 0) return null;
        if (layoutManager == null) {
            layoutManager = controllerParam.recyclerView.getLayoutManager();
        }
        if (null == layoutManager) return null;
        View view = layoutManager.findViewByPosition(position);
        if (null == view) return null;
        View candidateView = view.findViewById(controllerParam.playerResId);
        if (candidateView instanceof PlayerControlView) {
            return (PlayerControlView) candidateView;
        }
        return null;
    }

    /**
     * 检测view是否满足要求，包括偏移占比和曝光占比
     *
     * @param view        待检测的view
     * @param ignore      true表示正在播放的view
     * @param position    视频view的位置
     * @param orientation recyclerView 的 orientation（Vertical or horizontal）
     * @return true 校验通过，否则校验不通过
     */
    protected boolean isVisibleEnough(View view, boolean ignore, int position, int orientation, boolean staggered) {
        // Both rects must be filled here before computeVisibilityRatios runs, since it reads them
        // instead of querying the view. A view with no visible part by either measure fails at
        // once.
        boolean visible = view.getLocalVisibleRect(visibleRect);
        if (!visible || !view.getGlobalVisibleRect(globalVisibleRect)) return false;
        float[] ret = computeVisibilityRatios(view, ignore, orientation, staggered);
        float offsetTop = ret[0];
        float areaRatio = ret[1];

        // A positive offset only arises for a playing view (ignore true), where areaRatio stays 1,
        // so the second test reduces to 1 - offsetTop >= ratio. Example: offsetTop 0.2 with offset
        // 0.25 and ratio 0.7 passes, since 0.8 >= 0.7. At the current position only the offset
        // limit applies.
        boolean result;
        if (offsetTop > 0) {
            if (currentPosition == position) {
                result = offsetTop <= controllerParam.offset;
            } else {
                result = offsetTop <= controllerParam.offset && (areaRatio - offsetTop) >= controllerParam.ratio;
            }
        } else if (areaRatio < 1 && areaRatio < controllerParam.ratio) {
            result = false;
        } else {
            result = true;
        }

        if (ParamHolder.getInstance().isDebug()) {
            float width = view.getMeasuredWidth();
            float height = view.getMeasuredHeight();
            String mainSizeDescription = orientation == 0 ? "horizontal" : "vertical";
            String typeDescription = controllerParam.mode == 1 ? "video_view" : "view_holder";
            String log = String.format(Locale.CHINA, " \n Orientation - %s, \n limit " +
                            "[scrollType - %s, exit - %f, enter - %f] \n real [width - %f, " +
                            "height - %f, exit - %f, enter - %f] \n rect - %s \n global rect - %s" +
                            " \n result[%b]", mainSizeDescription, typeDescription,
                    controllerParam.offset, controllerParam.ratio, width, height,
                    offsetTop, areaRatio, visibleRect.toString(), globalVisibleRect.toString(),
                    result);
            Logger.debug("ttzt", log);
        }
        return result;
    }

    /**
     * 计算视图的可见区域比例和偏移比例
     *
     * @param view         目标视图
     * @param ignore       true时计算偏移比例，否则计算可见区域比例
     * @param orientation  recyclerView 的 orientation（Vertical or horizontal）
     * @return { offset, area } 包含两个比例值的数组：
     *         - offset: 视图的偏移比例，表示视图在特定方向上的偏移程度
     *         - area: 视图的可见区域比例，表示视图在特定方向上的可见程度
     */
    protected float[] computeVisibilityRatios(View view, boolean ignore, int orientation, boolean staggered) {
        // offsetTop is computed only when ignore is true and areaRatio only when it is false; the
        // other keeps its default of 0 or 1, which isVisibleEnough depends on.
        float offsetTop = 0;
        float areaRatio = 1;
        float measuredSize;
        // With extra 0 the local visible rect is measured along the scroll axis: width for
        // RecyclerView.HORIZONTAL, height otherwise. Example: width 500 with visible left 100 and
        // right 500 gives offset max(0.2, 0) = 0.2, or area 400 / 500 = 0.8.
        if (controllerParam.extra == 0) {
            if (orientation == RecyclerView.HORIZONTAL) {
                measuredSize = view.getMeasuredWidth();
                if (ignore) {
                    offsetTop = Math.max(visibleRect.left / measuredSize, (measuredSize - visibleRect.right) / measuredSize);
                } else {
                    // For staggered layouts with bit 0x100 of scrollFlags set, the area stays 1,
                    // so the exposure check always passes.
                    if (!staggered || (controllerParam.scrollFlags & 0x100) != 0x100) {
                        areaRatio = visibleRect.width() / measuredSize;
                    }
                }
            } else {
                measuredSize = view.getMeasuredHeight();
                if (ignore) {
                    offsetTop = Math.max(visibleRect.top / measuredSize, (measuredSize - visibleRect.bottom) / measuredSize);
                } else {
                    if (!staggered || (controllerParam.scrollFlags & 0x100) != 0x100) {
                        areaRatio = visibleRect.height() / measuredSize;
                    }
                }
            }
        } else {
            // A non-zero extra is used as a screen coordinate on the scroll axis, and the global
            // visible rect is measured against it. Vertical example: height 400, extra 200, global
            // top 100 and bottom 500 give area (500 - 200) / 400 = 0.75, and for a playing view
            // offset (200 - 100) / 400 = 0.25.
            if (orientation == RecyclerView.HORIZONTAL) {
                measuredSize = view.getMeasuredWidth();
                if (ignore) {
                    if (globalVisibleRect.left < measuredSize) {
                        offsetTop = (controllerParam.extra - globalVisibleRect.left) / measuredSize;
                    } else if (globalVisibleRect.width() < measuredSize) {
                        offsetTop = 1 - (globalVisibleRect.right - globalVisibleRect.left) / measuredSize;
                    }
                } else {
                    areaRatio = (globalVisibleRect.left < controllerParam.extra ? (globalVisibleRect.right - controllerParam.extra) : globalVisibleRect.width()) / measuredSize;
                }
            } else {
                measuredSize = view.getMeasuredHeight();
                if (ignore) {
                    // When the global top is at or beyond the view's height, the offset falls back
                    // to the hidden fraction: 300 of 400 px shown gives 0.25. If neither test
                    // holds, the offset stays 0.
                    if (globalVisibleRect.top < measuredSize) {
                        offsetTop = (controllerParam.extra - globalVisibleRect.top) / measuredSize;
                    } else if (globalVisibleRect.height() < measuredSize) {
                        offsetTop = 1 - (globalVisibleRect.bottom - globalVisibleRect.top) / measuredSize;
                    }
                } else {
                    areaRatio = (globalVisibleRect.top < controllerParam.extra ? (globalVisibleRect.bottom - controllerParam.extra) : globalVisibleRect.height()) / measuredSize;
                }
            }
        }
        return new float[]{offsetTop, areaRatio};
    }

    /**
     * Re-reads the player at currentPosition without swapping or visibility checks; the result is
     * null when that position has no laid-out player view.
     */
    protected void restorePlayer() {
        player = findPlayerAt(currentPosition);
    }

    /**
     * Only currentPosition is cleared; the held player is kept, so the next updatePlayer treats
     * any pick as a switch.
     */
    @Override
    public void reset() {
        super.reset();
        currentPosition = -1;
    }

}
