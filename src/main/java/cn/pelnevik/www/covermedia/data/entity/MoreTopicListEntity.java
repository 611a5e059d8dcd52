package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class MoreTopicListEntity implements Serializable {
    private List<NewsListItemEntity> channel_list1;


    public List<NewsListItemEntity> getChannel_list1() {
        return channel_list1;
    }
}
