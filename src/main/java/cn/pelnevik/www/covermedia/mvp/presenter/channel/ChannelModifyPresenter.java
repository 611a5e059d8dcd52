/*
 * Operations a channel presenter offers: loading a bubble and news items, and handling a
 * ChannelModifyEvent.
 */
package cn.pelnevik.www.covermedia.mvp.presenter.channel;

import cn.pelnevik.www.covermedia.event.ChannelModifyEvent;

public interface ChannelModifyPresenter { 

    /**
     * 加载气泡
     */
    void loadBubble(String currentChannelId, String currentChannelTag);

    /**
     * 加载新闻条目
     */
    void loadNewsList();

    /**
     * 处理频道修改事件
     */
    void onChannelModified(ChannelModifyEvent event, boolean fromPager);

}
