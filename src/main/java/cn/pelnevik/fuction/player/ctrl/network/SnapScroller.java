/*
 * Makes a RecyclerView smooth scroll end with the target item's start edge aligned to the start of
 * the list, both horizontally and vertically.
 */
package cn.pelnevik.fuction.player.ctrl.network;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SnapScroller extends LinearSmoothScroller {

    public SnapScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
