/*
 * Stamps one source type, or one ChannelEntity, onto every item of a news list in place, and does
 * nothing for a null or empty list. Every item receives the same ChannelEntity reference.
 */
package cn.pelnevik.www.covermedia.util;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;

import java.util.List;

public class NewsListUtils {
    public static void setAllSourceType(List<NewsListItemEntity> news, int sourceType) {
        if (!EmptyUtils.isListEmpty(news)) {
            for (NewsListItemEntity item : news) {
                item.setSourceType(sourceType);
            }
        }
    }

    public static void setAllChannelEntity(List<NewsListItemEntity> news, ChannelEntity channelEntity) {
        if (!EmptyUtils.isListEmpty(news)) {
            for (NewsListItemEntity item : news) {
                item.setChannelEntity(channelEntity);
            }
        }
    }
}
