/*
 * Turns raw touches on a RecyclerView into item-level click and long-press callbacks. Both touch
 * hooks feed a GestureDetectorCompat; its callback finds the child view under the event point and
 * passes that child's ViewHolder to the abstract methods subclasses implement.
 * onInterceptTouchEvent always returns false, so the list still scrolls and its children still
 * receive touches.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GestureItemTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    public GestureItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureCallback());
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);
    public abstract void onItemLongPress(RecyclerView.ViewHolder viewHolder);

    private class GestureCallback extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            // A press over a gap where no child lies produces no callback.
            View v = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (v != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(v);
                onItemLongPress(vh);
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View v = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (v != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(v);
                onItemClick(vh);
            }
            return true;
        }
    }
}
