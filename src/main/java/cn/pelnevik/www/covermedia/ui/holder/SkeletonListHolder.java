/*
 * Row holder for the news list that draws a loading skeleton instead of item data. bindView
 * ignores the entity and position. It picks the double-list or single-list skeleton from a flag
 * set through setDoubleList before binding.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.view.SkeletonView;

import com.aheading.news.langzhong.R;

/**
 * 骨架屏
 *
 */
public class SkeletonListHolder extends NewsListHolder {

    @BindView(R.id.skeletonView)
    SkeletonView skeletonView;

    /**
     * Defaults to false, which gives the single-list skeleton until setDoubleList(true) is called.
     */
    private boolean doubleList;

    public SkeletonListHolder(View convertView, NewsListRecyclerAdapter adapter) {
        super(convertView, adapter);
    }

    @Override
    public void bindView(Context context, NewsListItemEntity entity, int position) {
        skeletonView.showSkeleton(doubleList ? SkeletonView.ViewType.VIEW_TYPE_DOUBLE_LIST : SkeletonView.ViewType.VIEW_TYPE_LIST);
    }

    public void setDoubleList(boolean doubleList) {
        this.doubleList = doubleList;
    }
}
