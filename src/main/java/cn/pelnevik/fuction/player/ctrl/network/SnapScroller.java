package cn.pelnevik.fuction.player.ctrl.network;

import android.content.Context;

import androidx.recyclerview.widget.m_2;

/**
 * Both overrides below return the fixed value -1.
 */
public class SnapScroller extends m_2 {

    public SnapScroller(Context context) {
        super(context);
    }

    @Override
    protected int z() {
        return -1;
    }

    @Override
    protected int B() {
        return -1;
    }
}
