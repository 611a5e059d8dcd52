/*
 * Builds the medical news detail list. refreshItems turns the loaded newsDetail into two typed
 * rows (1018 and 1002) followed by a registration section taken from its medical data.
 * onRelatedLoaded appends the related news as recommendations.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import cn.pelnevik.www.covermedia.data.entity.NewsDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class MedicalDetailFragment extends GenericDetailFragment {

    @Override
    protected void onRelatedLoaded() {
        adapter.addRecommendNews(relatedNews);
    }

    @Override
    protected void refreshItems() {

        // Until newsDetail is loaded, the adapter keeps whatever it already shows.
        if (newsDetail == null) {
            return;
        }

        List<NewsDetailEntity> itemList = new ArrayList<>();
        itemList.add(new NewsDetailEntity(1018, newsDetail));
        itemList.add(new NewsDetailEntity(1002, newsDetail));

        adapter.setEntities(itemList);
        adapter.addRegistration(newsDetail.medical);
        adapter.notifyDataSetChanged();
    }

}
