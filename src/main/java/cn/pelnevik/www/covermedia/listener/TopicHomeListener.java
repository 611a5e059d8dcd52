/*
 * Callbacks for topic home data: a refresh signal with no payload, and delivery of a loaded
 * TopicHomePageEntity.
 */
package cn.pelnevik.www.covermedia.listener;

import cn.pelnevik.www.covermedia.data.entity.TopicHomePageEntity;

/**
 * 功能：
 * 专题首页数据回调
 */


public interface TopicHomeListener {
    void onTopicHomeRefresh();

    void onTopicHomeLoaded(TopicHomePageEntity topicHomePageEntity);
}
