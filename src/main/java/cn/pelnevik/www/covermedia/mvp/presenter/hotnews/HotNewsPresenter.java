/*
 * Actions a hot-news list screen drives: paging, refreshing toward a news id, and teardown.
 */
package cn.pelnevik.www.covermedia.mvp.presenter.hotnews;

public interface HotNewsPresenter {
    void loadMore();
    void refresh(boolean load,long newsId);
    void onDestroy();
}
