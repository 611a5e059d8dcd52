package com.alibaba.ailabs.ar.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The focus region's reaction to a recognised target: the four corners close in on the centre (by
 * a third of the half sizes given) and the scan tips fade out; restoreAnimations puts them back.
 */
public class FocusRegionAnimation {
    private static final int DURATION = 300;

    private final View[] corners;
    private final TextView tips;
    private final float dx;
    private final float dy;
    private AnimatorSet running;

    public FocusRegionAnimation(ImageView topLeft, ImageView topRight, ImageView bottomLeft, ImageView bottomRight,
                                TextView tips, int halfWidth, int halfHeight) {
        this.corners = new View[]{topLeft, topRight, bottomLeft, bottomRight};
        this.tips = tips;
        this.dx = halfWidth / 3f;
        this.dy = halfHeight / 3f;
    }

    public void startAnimations() {
        animate(new float[][]{{dx, dy}, {-dx, dy}, {dx, -dy}, {-dx, -dy}}, 0f);
    }

    public void restoreAnimations() {
        animate(new float[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}}, 1f);
    }

    private void animate(float[][] offsets, float tipsAlpha) {
        if (running != null) {
            running.cancel();
        }
        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(tips, "alpha", tipsAlpha));
        for (int i = 0; i < corners.length; i++) {
            builder.with(ObjectAnimator.ofFloat(corners[i], "translationX", offsets[i][0]));
            builder.with(ObjectAnimator.ofFloat(corners[i], "translationY", offsets[i][1]));
        }
        set.setDuration(DURATION);
        set.start();
        running = set;
    }
}
