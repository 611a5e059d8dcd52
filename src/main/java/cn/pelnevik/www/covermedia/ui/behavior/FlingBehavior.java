/*
 * AppBarLayout behavior that corrects each nested fling before passing it to the default handling.
 * The fling direction is made to match the last pre-scroll direction. When the fling goes toward
 * the top and the list is a RecyclerView, directly or as the first child of a SwipeRefreshLayout,
 * the fling is reported as consumed unless the list is scrolled to its first row.
 */
package cn.pelnevik.www.covermedia.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {


    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Written by onNestedPreScroll and read by onNestedFling, so it reflects the most recent
     * scroll step; false until the first pre-scroll.
     */
    private boolean scrollingDown;


    @Override
    public boolean onNestedFling(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target, final float velocityX, final float velocityY, final boolean consumed) {
        float actualVelocityY = velocityY;
        // Flips the velocity sign when it disagrees with the last scroll direction, for example
        // velocityY 3000 after a dy of -12 becomes -3000.
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            actualVelocityY = velocityY * -1;
        }
        View actualFlingTarget = target;
        // Only for flings toward the top, the SwipeRefreshLayout's first child becomes the target
        // so the RecyclerView check below can see the actual list.
        if (target instanceof SwipeRefreshLayout && actualVelocityY < 0) {
            actualFlingTarget = ((SwipeRefreshLayout) target).getChildAt(0);
        }
        boolean actualConsumed = consumed;
        if (actualFlingTarget instanceof RecyclerView && actualVelocityY < 0) {
            // The first attached child is the topmost laid-out row; an adapter position above 0
            // means earlier rows are still off screen, so the fling counts as consumed.
            actualConsumed = ((RecyclerView) actualFlingTarget).getChildAdapterPosition(((RecyclerView) actualFlingTarget).getChildAt(0)) > 0;
        }
        return super.onNestedFling(coordinatorLayout, child, actualFlingTarget, velocityX, actualVelocityY, actualConsumed);
    }



    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target, final int dx, final int dy, final int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // A dy of 0 counts as not scrolling down.
        scrollingDown = dy > 0;
    }




}
