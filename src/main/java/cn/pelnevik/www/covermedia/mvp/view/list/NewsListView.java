/*
 * View contract for a paged news list screen: scrolling, loading more, refresh and loading
 * indicators, error display, page number, and access to its SuperRecyclerView.
 */
package cn.pelnevik.www.covermedia.mvp.view.list;

import cn.pelnevik.www.covermedia.mvp.view.base.ActivityHost;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

public interface NewsListView extends ActivityHost {
    void scrollToPosition(int position);

    void loadMore();

    void hideLoading();

    SuperRecyclerView getRecyclerView();

    void refreshList();

    /**
     * Lets the caller set which page the list reports as current for later paged loads.
     */
    void setPageNumber(int pageNumber);

    void setRefreshing(boolean refresh);

    void showErrorState(int errorCode);
}
