/*
 * List adapter for advice entries. It swaps in AdviseStatusView for ad rows of view type 1 and for
 * normal rows of every other type. Tapping a related news item builds a minimal list entity and
 * opens its detail page. It also overrides the base list configuration with this app's colors,
 * title, icons and channel types.
 */
package cn.pelnevik.www.covermedia.advise;

import android.content.Context;
import android.view.ViewGroup;

import app.resources.drawable.AdviseConfig;
import app.cover.advise.list.BaseListAdapter;
import app.core.base.view.holder.BaseViewHolder;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.advise.holder.AdviseAdHolder;
import cn.pelnevik.business.advise.holder.AdviseNormalHolder;
import cn.pelnevik.www.covermedia.data.entity.AdVideoEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;

import com.aheading.news.langzhong.R;

public class AdviseAdapter extends BaseListAdapter {
    @Override
    public BaseViewHolder createAdHolder(Context context, ViewGroup parent, int viewType) {
        // Only type 1 gets the custom view here, while createNormalHolder handles every type
        // except 1. Together the two cover all view types.
        if (viewType == 1) {
            return new AdviseAdHolder(new AdviseStatusView(context));
        }
        return super.createAdHolder(context, parent, viewType);
    }

    @Override
    public BaseViewHolder createNormalHolder(Context context, ViewGroup parent, int viewType) {
        if (viewType != 1) {
            return new AdviseNormalHolder(new AdviseStatusView(context));
        }
        return super.createNormalHolder(context, parent, viewType);
    }

    @Override
    public void openRelevanceNews(Context context, NewsAdviseInfoEntity item, int index) {
        super.openRelevanceNews(context, item, index);
        //跳转到详情
        NewsAdviseInfoEntity.RelevanceNews relevance_news = item.getRelevance_news().get(index);
        NewsListItemEntity entity = new NewsListItemEntity();
        entity.setNews_id(relevance_news.getNews_id());
        entity.setExternal_link_url(relevance_news.getExternal_url());
        entity.setFlag(relevance_news.getFlag());
        // Items with flag 4 also get a video detail carrying the same id and flag.
        if (relevance_news.getFlag() == 4) {
            entity.setVideo_detail(new AdVideoEntity(relevance_news.getNews_id(), relevance_news.getFlag()));
        }
        DetailFromWhereEntity fromWhereEntity = new DetailFromWhereEntity(0);
        NewsActionHelper.openDetail(context, entity, fromWhereEntity);
    }

    @Override
    protected void configure(AdviseConfig config) {
        // The base defaults are applied first, so the assignments below win. The primary, theme,
        // refresh and toolbar colors all share one resource.
        super.configure(config);
        config.primaryColor = R.color.rmt_default_cor;
        config.themeColor = R.color.rmt_default_cor;
        config.refreshColor = R.color.rmt_default_cor;
        config.titleRes = R.string.text_travel;
        config.toolbarColorRes = R.color.rmt_default_cor;
        config.cluePostIcon = R.mipmap.ic_clue_publish;
        config.advisePostIcon = R.mipmap.ic_politics_publish;
        // Both channel types are passed in this order.
        config.channelTypes = new int[]{2, 1};
        config.showRule = false;
    }
}
