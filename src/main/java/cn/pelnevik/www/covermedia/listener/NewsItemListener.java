/*
 * Callback that receives the NewsListItemEntity of a clicked news list item.
 */
package cn.pelnevik.www.covermedia.listener;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;

/**
 * 功能：
 * 新闻列表项回调接口
 */


public interface NewsItemListener {
    void onNewsItemClick(NewsListItemEntity newsListItemEntity);
}
