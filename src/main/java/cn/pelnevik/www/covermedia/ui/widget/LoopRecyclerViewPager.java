/*
 * RecyclerView that rescales its visible children after every scroll, so the item nearest a
 * centred 159 dp slot is full size and its neighbours shrink towards 0.8. scrollToMiddle moves to
 * position 1 when more than two items exist, jumping on the first call or after a scroll step over
 * 10 px and scrolling smoothly otherwise, as tracked by needsCenter. getCurrentPosition asks
 * NavigationBarUtils for the visible item, and restoring state shifts the saved anchor by
 * reflection.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.adapter.GuessFavouriteHorizontalAdapter;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.NavigationBarUtils;

import java.lang.reflect.Field;

public class LoopRecyclerViewPager extends RecyclerView {
    /**
     * flingFactor and triggerOffset are only stored and returned by their accessors in this class.
     */
    private float flingFactor = 0.15f;
    private float triggerOffset = 0.25f;
    /**
     * True until scrollToMiddle jumps; set again whenever a horizontal scroll step exceeds 10 px.
     */
    private boolean needsCenter = true;

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    private void updateItemScales() {
        int count = getChildCount();
        if (count <= 0) {
            return;
        }
        int box = (int) DisplayUtils.dpToPxByApp(159f);
        // center is the left edge a box-wide child would have if centred. Example: width 1080 and
        // box 477 px give center (1080 - 477) / 2 = 301; a child at left 301 gets scale 1.0, one
        // at left 63 gets 1 - 0.2 * 238 / 477 ≈ 0.9.
        int center = (getWidth() - box) / 2;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getLeft() <= center) {
                if (child.getLeft() < center - box) {
                    // has reach end side of box, set to min scale
                    child.setScaleY(1.0f - 0.2f);
                    child.setScaleX(1.0f - 0.2f);
                } else {
                    float childTempScale = (center - child.getLeft()) * 1.0f / box;// 0~1
                    float scale = 0.2f * childTempScale;
                    child.setScaleY(1.0f - scale);
                    child.setScaleX(1.0f - scale);
                }
            } else {
                // Right of center the scale falls from 1.0 to 0.8 as the left edge moves away:
                // with the numbers above, left 540 gives 0.8 + 0.2 * (779 - 540) / 477 ≈ 0.9, and
                // any left past 779 stays at 0.8.
                float childTempScale = 0f;
                if (child.getLeft() <= getWidth() - center) {
                    childTempScale = (getWidth() - center - child.getLeft()) * 1.0f / box;// 0~1
                }
                float scale = 0.2f * childTempScale;
                child.setScaleY(0.8f + scale);
                child.setScaleX(0.8f + scale);
            }
        }
    }

    public void setFlingFactor(float factor) {
        flingFactor = factor;
    }

    public void setTriggerOffset(float f) {
        triggerOffset = f;
    }

    public float getTriggerOffset() {
        return triggerOffset;
    }

    public void setSinglePageFling(boolean single) {
    }

    public float getFlingFactor() {
        return flingFactor;
    }

    private int getActualItemCountFromAdapter() {
        GuessFavouriteHorizontalAdapter adapter = (GuessFavouriteHorizontalAdapter) getAdapter();
        return adapter.getCount();

    }

    private int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    /**
     * item数量大于2时返回1，否则返回0
     */
    private int getMiddlePosition() {
        return getItemCount() > 2 ? 1 : 0;
    }

    public void scrollToMiddle() {
        if (needsCenter) {
            scrollToPosition(getMiddlePosition());
            needsCenter = false;
        } else {
            smoothScrollToPosition(getMiddlePosition());
        }
    }

    public int getCurrentPosition() {
        int position;
        // Requires a layout manager; its orientation picks the horizontal or vertical lookup.
        if (getLayoutManager().canScrollHorizontally()) {
            position = NavigationBarUtils.findHorizontallyVisibleItem(this);
        } else {
            position = NavigationBarUtils.findVerticallyVisibleItem(this);
        }
        // A negative lookup result falls back to the middle position.
        return position < 0 ? getMiddlePosition() : position;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Scales are refreshed on every scroll callback, so they follow the items continuously.
        updateItemScales();
        if (Math.abs(dx) > 10) {
            needsCenter = true;
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // 通过反射修正恢复时的锚点位置，并清零锚点偏移
        try {
            Field mLayoutField = state.getClass().getDeclaredField("mLayoutState");
            mLayoutField.setAccessible(true);
            Object layoutState = mLayoutField.get(state);
            Field mAnchorOffsetField = layoutState.getClass().getDeclaredField("mAnchorOffset");
            Field mAnchorPositionField = layoutState.getClass().getDeclaredField(
                    "mAnchorPosition");
            mAnchorPositionField.setAccessible(true);
            mAnchorOffsetField.setAccessible(true);
            // Example: a saved anchor at position 5 with offset 12 becomes position 4 with offset
            // 0; a negative offset moves it to 6 instead.
            if (mAnchorOffsetField.getInt(layoutState) > 0) {
                mAnchorPositionField.set(layoutState, mAnchorPositionField.getInt(layoutState) - 1);
            } else if (mAnchorOffsetField.getInt(layoutState) < 0) {
                mAnchorPositionField.set(layoutState, mAnchorPositionField.getInt(layoutState) + 1);
            }
            mAnchorOffsetField.setInt(layoutState, 0);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.onRestoreInstanceState(state);
    }
}
