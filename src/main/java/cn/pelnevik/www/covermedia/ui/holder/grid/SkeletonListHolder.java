/*
 * Grid holder whose only bound view is a SkeletonView, assigned by its binding class.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.view.SkeletonView;

import com.aheading.news.langzhong.R;

/**
 * skeleton骨架屏
 *
 */
public class SkeletonListHolder extends GridViewHolder {
    @BindView(R.id.skeletonView)
    SkeletonView skeletonView;
}
