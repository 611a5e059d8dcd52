/*
 * Animator listener for the fades that AuxViewManager starts. When a fade ends, it posts a
 * RemoveViewRunnable to the parent, which detaches the target and restores its alpha.
 */
package cn.pelnevik.lib.views.view;

import android.animation.Animator;
import android.view.View;

class FadeOutListener implements Animator.AnimatorListener {
    final View parent;
    final View target;

    FadeOutListener(AuxViewManager manager, View parent, View target) {
        this.parent = parent;
        this.target = target;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        try {
            // Removal runs later from the parent's message queue; any exception from posting is
            // printed.
            parent.post(new RemoveViewRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
