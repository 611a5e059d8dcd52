/*
 * Callbacks through which ChannelModifyPresenterImpl puts a bubble, single news items, and the
 * updated channel list with its triggering event on screen.
 */
package cn.pelnevik.www.covermedia.mvp.view.channel;

import cn.pelnevik.www.covermedia.data.entity.BubbleEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.ChannelModifyEvent;

import java.util.List;

public interface ChannelModifyView {

    void showBubble(BubbleEntity bubbleEntity);

    void showNewsItem(NewsListItemEntity entity);

    void onChannelsChanged(List<ChannelEntity> channels, ChannelModifyEvent event);


}
