/*
 * Listens to the like-icon animation of a bottom-info news holder and puts the icon's X and Y
 * scale back to 1 when the animation ends or is cancelled, so a stopped scale animation does not
 * leave the icon resized.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.animation.Animator;

class LikeAnimatorListener implements Animator.AnimatorListener {
    /**
     * The holder whose likeImage is reset. It is held for the listener's lifetime, so the listener
     * should not outlive that row binding.
     */
    final HaotiChannelAdapter.BottomInfoNewsViewHolder holder;
    LikeAnimatorListener(HaotiChannelAdapter.BottomInfoNewsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        holder.likeImage.setScaleX(1.0f);
        holder.likeImage.setScaleY(1.0f);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        holder.likeImage.setScaleX(1.0f);
        holder.likeImage.setScaleY(1.0f);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
