/*
 * Declares the data calls behind the channel screen: two requests answer later through callbacks,
 * and the channel list returns at once.
 */
package cn.pelnevik.www.covermedia.mvp.model.channel;

import android.content.Context;

import cn.pelnevik.www.covermedia.data.entity.BubbleEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;

import java.util.List;

/**
 * Data side of ChannelModifyPresenter: the task bubble, the floating news item and the channel list.
 */
public interface ChannelModifyRemote {

    void requestBubble(Context context, String currentChannelId, String currentChannelTag, BubbleCallback callback);

    /**
     * NewsDataImpl passes null to onNewsLoaded when the page has no floating item or when the
     * request fails.
     */
    void requestNewsList(Context context, NewsListCallback callback);

    List<ChannelEntity> getChannels();

    interface BubbleCallback {
        void onBubbleLoaded(BubbleEntity bubbleEntity);
    }

    interface NewsListCallback {
        void onNewsLoaded(NewsListItemEntity item);
    }
}
