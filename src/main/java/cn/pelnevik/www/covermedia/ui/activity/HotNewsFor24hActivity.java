/*
 * Lists news for the id passed as the "news_id" extra, loading through HotNewsFor24hPresenter,
 * which drives the list through the NewsListView callbacks this activity implements. initViews
 * reads the id (0 when the extra is absent), creates the presenter, registers the activity as the
 * list's refresh and load-more listener, and starts the first refresh. The callbacks act by what
 * their bodies do rather than by their names: for example, setPageNumber ends the refresh spinner
 * and scrollToPosition ends load-more. firstLoad is true for the first refresh and again after a
 * retry click.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.mvp.presenter.hotnews.HotNewsFor24hPresenter;
import cn.pelnevik.www.covermedia.mvp.presenter.hotnews.HotNewsPresenter;
import cn.pelnevik.www.covermedia.mvp.view.list.NewsListView;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class HotNewsFor24hActivity extends BaseActivity implements NewsListView, SuperRecyclerView.OnSuperRecyclerListener{

    @BindView(R.id.toolbar)
    CoverToolBarLayout toolBarLayout;

    @BindView(R.id.recycler_list_view)
    SuperRecyclerView recyclerView;

    private HotNewsPresenter presenter;

    private boolean firstLoad = true;

    /**
     * Read once from the intent in initViews and passed to every presenter refresh.
     */
    long newsId;

    public static void start(Context context, long newsId) {
        Intent intent = new Intent(context, HotNewsFor24hActivity.class);
        intent.putExtra("news_id", newsId);
        context.startActivity(intent);
    }

    public BaseActivity getSelf() {
        return this;
    }

    @Override
    public void setPageNumber(int pageNumber) {
        // The argument is used as a delay in milliseconds: 0 or less stops the spinner at once,
        // while 500 stops it 500 ms later through the toolbar's message queue.
        if(pageNumber <= 0){
            recyclerView.setRefreshing(false);
        }else {
            toolBarLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setRefreshing(false);
                }
            },pageNumber);
        }
    }

    @Override
    public void refreshList() {
        recyclerView.showContent();
    }

    @Override
    public void showErrorState(int pageNumber) {
        recyclerView.showLoadMoreStatus(pageNumber);
    }

    @Override
    public void loadMore() {
        // Shows the network error view and arms its retry button; a retry sets firstLoad back to
        // true so the next refresh is treated as an initial load.
        recyclerView.setRefreshing(false);
        recyclerView.showNetworkError();
        recyclerView.setRetryButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstLoad = true;
                onRefresh();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Asks the presenter for more only when the widget reports that more can be loaded.
        if(recyclerView.canLoadMore()){
            recyclerView.showLoadingMore();
            presenter.loadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_news_for_24h;
    }

    @Override
    public SuperRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void scrollToPosition(int pageNumber) {
        // Uses the same delay rule as setPageNumber, but finishes load-more instead of the refresh
        // spinner.
        if(pageNumber <= 0){
            recyclerView.finishLoadMore();
        }else {
            toolBarLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.finishLoadMore();
                }
            },pageNumber);
        }
    }

    @Override
    public void onRefresh() {
        recyclerView.setRefreshing(true);
        // firstLoad is passed before it is reset, so only the first call, or the first call after
        // a retry, hands true to the presenter.
        presenter.refresh(firstLoad,newsId);
        firstLoad = false;
    }

    @Override
    public Activity getActivity() {
        return getSelf();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Toggles whether load-more is allowed, not the pull-to-refresh spinner.
        recyclerView.setLoadMore(refreshing);
    }

    @Override
    public void hideLoading() {
        recyclerView.showEmptyWithIcon(getResources().getString(R.string.no_article_yet), R.mipmap.rmt_ic_empty_content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base activity's own teardown has run.
        presenter.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        newsId = getIntent().getLongExtra("news_id", 0);
        presenter = new HotNewsFor24hPresenter(this);
        recyclerView.setOnSuperRecyclerInterface(this);
        onRefresh();
    }
}
