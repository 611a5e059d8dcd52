/*
 * When an animation ends or is cancelled, the holder's imageParse view is set back to scale 1.0 on
 * both axes, so a stopped scale animation still leaves the image at normal size. Start and repeat
 * events do nothing.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.animation.Animator;

/**
 * 动画结束或取消时恢复图片缩放
 */
class VideoRecommendedAnimatorListener implements Animator.AnimatorListener {

    final NewsListRecyclerAdapter.VideoRecommendedHolder holder;

    VideoRecommendedAnimatorListener(NewsListRecyclerAdapter.VideoRecommendedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.imageParse.setScaleX(1.0f);
        holder.imageParse.setScaleY(1.0f);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        holder.imageParse.setScaleX(1.0f);
        holder.imageParse.setScaleY(1.0f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
