/*
 * Wraps a single TopicListEntity under the field channel_list1, exposed read-only.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class MoreTopicListEntity implements Serializable {
    private TopicListEntity channel_list1;

    public TopicListEntity getChannel_list1() {
        return channel_list1;
    }
}
