package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.NewsDetailEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;

import java.util.HashMap;

class PraiseClickListener implements View.OnClickListener  {

    final NewsDetailRecyclerViewAdapter.ShareHolder shareHolder;
    final NewsDetailEntity newsEntity;

    PraiseClickListener(NewsDetailRecyclerViewAdapter.ShareHolder shareHolder, NewsDetailEntity newsEntity) {
        this.shareHolder = shareHolder;
        this.newsEntity = newsEntity;
    }

    @Override
    public void onClick(View view) {
        // Already-praised news returns here, so repeat clicks neither record an event nor send
        // another praise.
        if(newsEntity.dynamicInfo.is_praise) return;
        HashMap map = new HashMap<>();
        map.put("newsId", newsEntity.news_id);
        RecordManager.recordEvent(RecordManager.getInstance(), RecordManager.Action.CLICK_PRAISE_IN_NORMAL_NEWS_DETAIL, map);
        // The is_praise value passed here is always false, because a true value returned above.
        shareHolder.praise(newsEntity.news_id, newsEntity.dynamicInfo.is_praise, new PraiseCallback(PraiseClickListener.this));
    }
}
