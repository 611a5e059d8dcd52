/*
 * Vertical LinearLayout that acts as a nested-scrolling parent and turns vertical drags from a
 * child scrolled to its top into height changes of an attached video view. setVideoView attaches
 * the video and, once the video's maximum height is known, clamps the stretch cap and expands the
 * video to it; until then canScrollVideo is false and nested scrolls are refused. During a touch
 * scroll, onNestedPreScroll hands each dy to consumeVideoScroll, which grows the video for
 * negative dy and shrinks it for positive dy between the 16:9 default and the cap. The consumed
 * part is reported back, so the child scrolls only the rest.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.ViewCompat;

import cn.pelnevik.lib.common.utils.ScreenUtils2;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.NormalVideoView;
import cn.pelnevik.www.covermedia.util.Logger;

public class NewsDetailFragmentLinearLayout extends LinearLayout implements NestedScrollingParent2,NestedScrollingParent3{

    public interface VideoSizeInitCallback {
        void onVideoSizeReady();
    }

    /**
     * Video whose height is driven here; it is null until setVideoView, and while it is null every
     * resizing path returns early and nested scrolls are refused.
     */
    private NormalVideoView videoView;
    /**
     * Scratch buffer that the six-argument onNestedScroll passes to the seven-argument overload.
     */
    private final int[] consumedOffset = new int[2];
    private int lastDeltaY = 0;  //上次滑动的距离
    private int skipCount = 0;  //滑动方向改变后已跳过的次数
    private int defaultVideoHeight;  //默认宽高比16/9 ==1.7777f
    private int limitVideoHeight;   //视频可达到的最大高度
    private int screenWidth;  //屏幕宽
    private int contentHeight; //整个屏幕高度减去状态栏剩余内容的高度

    public NewsDetailFragmentLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsDetailFragmentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NewsDetailFragmentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        screenWidth = ScreenUtils2.getScreenWidth(context);
        int screenHeight = ScreenUtils2.getScreenHeight(context);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        contentHeight = (screenHeight - statusBarHeight);
        // 16:9 height derived from the width: on a 1080 px wide screen, 1080 / 1.7778 gives 607
        // after truncation.
        defaultVideoHeight = (int) (screenWidth / (16 / 9.0f));
        // The stretch cap is the smaller of three quarters of the content height and a 9:16
        // portrait height. For example, content 2260 px gives 1695 and width 1080 gives 1920, so
        // the cap starts at 1695 until updateVideoHeight clamps it further.
        limitVideoHeight = (int) Math.min(contentHeight * 0.75f, screenWidth / (9 / 16.0f));
    }


    /**
     * Returns the part of dy absorbed by resizing the video, with the same sign as dy, and leaves
     * the remainder for the scrolling child. Trace: with height 1650, cap 1695 and dy -100, the
     * target is 1750, so the video stops at 1695 and -45 is returned.
     */
    private int consumeVideoScroll(int dy) {
        if (!canScrollVideo()) {//不能滑动返回0
            return 0;
        }

        int height = videoView.getLayoutParams().height; //得到当前视频高度
        // Layout params hold a non-positive value for MATCH_PARENT or WRAP_CONTENT, so the 16:9
        // default is used as the starting height.
        if (height <= 0) {
            height = defaultVideoHeight;
        }
        int newHeight;
        if (dy < 0) {//dy小于0时视频变高
            newHeight = limitVideoHeight;
            if (height >= newHeight) {   //已达到最大高度，不进行改变
                return 0;
            }
            int targetHeight = height - dy;
            if (targetHeight <= newHeight) {
                newHeight = targetHeight;
            } else {  //超出最大高度的部分不消耗
                dy += targetHeight - newHeight;
            }
        } else if (dy > 0) {//dy大于0时视频变矮
            newHeight = defaultVideoHeight;
            if (height <= newHeight) { //已达到默认高度，不进行改变
                return 0;
            }
            int targetHeight = height - dy;
            if (targetHeight >= newHeight) {
                newHeight = targetHeight;
            } else {  //低于默认高度的部分不消耗
                dy += targetHeight - newHeight;
            }
        } else {
            return 0;
        }
        videoView.setVideoHeight(newHeight);
        return dy;  //返回消耗的距离
    }

    /**
     * Lowers the cap to the video's own maximum height but never below the default, then expands
     * the video to that cap. If the maximum is not above the default, the cap equals the default
     * and canScrollVideo turns false.
     */
    private void updateVideoHeight() {
        if (videoView == null) {
            return;
        }
        Logger.logVerbose("ttzt", String.format("limitH - %d, maxH - %d", limitVideoHeight, videoView.getMaxVideoHeight()));
        limitVideoHeight = Math.min(limitVideoHeight, videoView.getMaxVideoHeight());
        limitVideoHeight = Math.max(limitVideoHeight, defaultVideoHeight);
        setVideoViewHeight(limitVideoHeight);
    }

    private boolean canScrollVideo() {
        if (videoView == null) {
            return false;
        }
        return limitVideoHeight > defaultVideoHeight;
    }

    private void setVideoViewHeight(int newHeight) {
        if (videoView == null) {
            return;
        }
        // Width is pinned to the screen width, and setLayoutParams comes last so that the new size
        // is applied through a single layout request.
        ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();
        videoParams.width = screenWidth;
        videoParams.height = newHeight;
        videoView.setVideoHeight(newHeight);
        videoView.setLayoutParams(videoParams);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedOffset);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Only vertical scrolls are taken, and only while the video can change size; otherwise the
        // child scrolls on its own.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0 && canScrollVideo();
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {

    }

    @Override
    public void onStopNestedScroll(View target, int type) {

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Resizing happens only while the child sits at its top, so a child scrolled into its
        // content scrolls normally.
        if (dy != 0 && target.getScrollY() == 0) {
            // Worked case: with lastDeltaY 0, a dy of 20 counts as a direction change, so that
            // event is swallowed whole with no resize and lastDeltaY is kept. The next positive dy
            // therefore also counts as a change; it brings skipCount to 2, which resets it and
            // lets the resize happen. A first negative dy passes straight through, because 0 reads
            // as non-positive.
            if ((dy > 0) ^ (lastDeltaY > 0)) {  //滑动方向改变
                if (++skipCount <= 1) {
                    consumed[1] = dy;
                    return;
                }
                skipCount = 0;
            }
            lastDeltaY = dy;
            consumed[1] = consumeVideoScroll(dy);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }


    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onStopNestedScroll(target, 0);
    }

    /**
     * Passing null only detaches the video. Otherwise the cap is applied at once if the video's
     * maximum height is known; if not, a one-shot callback clears itself and applies the cap once
     * the size is available.
     */
    public void setVideoView(NormalVideoView videoView) {
        this.videoView = videoView;
        if (videoView == null) {
            return;
        }
        if (videoView.getMaxVideoHeight() > 0) {
            updateVideoHeight();
        } else {
            videoView.setVideoSizeInitCallback(() -> {
                videoView.setVideoSizeInitCallback(null);
                updateVideoHeight();
            });
        }
    }
}
