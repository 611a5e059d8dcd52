/*
 * Callback that receives a share request: the social share payload, the news item being shared,
 * and a record share type.
 */
package cn.pelnevik.www.covermedia.callback;

import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;

/**
 * 请求分享
 */
public interface ShareCallback {

    /**
     * All three arguments arrive together, so the share payload and the statistics share type can
     * be handled in one call.
     */
    void onShare(SocialShareEntity entity, NewsListItemEntity contentEntity, RecordManager.ShareType shareType);

}
