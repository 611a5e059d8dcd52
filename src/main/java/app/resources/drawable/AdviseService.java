package app.resources.drawable;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.core.base.view.holder.BaseViewHolder;
import cn.pelnevik.business.advise.data.AdviseTypeEntity;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;

/**
 * The tips module's service, looked up through PipeRegistry: its settings, the pages and rows it
 * builds, and where its taps lead. The app registers its implementation at start.
 */
public interface AdviseService {
    AdviseConfig getConfig();

    BaseFragment createTypeFragment(AdviseTypeEntity type);

    BaseViewHolder createListViewHolder(Context context, ViewGroup parent, int viewType);

    BaseViewHolder createRankViewHolder(Context context, ViewGroup parent, int viewType);

    BaseViewHolder createReplyViewHolder(Context context, ViewGroup parent, int viewType);

    /** Opens related article number index of the tip. */
    void openArticle(Context context, NewsAdviseInfoEntity item, int index);

    void openRelevanceNews(Context context, NewsAdviseInfoEntity item, int index);

    /** Shows the tip's pictures and videos from number index. */
    void openMedia(Context context, View view, NewsAdviseInfoEntity item, int index);

    void showActionMenu(Activity activity, View view, NewsAdviseInfoEntity item, int index);

    void openPublish(Activity activity, AdviseTypeEntity type, int from);

    String formatTime(long time);
}
