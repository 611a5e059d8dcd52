/*
 * Shows a pull-to-refresh list of recommended entries fetched by posting kind "1" to
 * "rmh/getRecommend", with load-more turned off. initViews wires the toolbar back button and the
 * refresh callback, creates the adapter and starts the first load. Each load first clears earlier
 * requests held in the shared CompositeDisposable. The observer then stops the refresh spinner and
 * either hands the list to the adapter or falls back to showEmptyState. A main-thread
 * FansFollowEvent handler passes each event's fans user id and follow status to the adapter, and
 * onDestroy clears pending requests before the base teardown.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiRecommendEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.ui.adapter.HaotiRecommendAnchorAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HaotiRecommendAnchorActivity extends BaseActivity {

    @BindView(R.id.ll_haoti_toolbar)
    CoverToolBarLayout toolbar;
    @BindView(R.id.srv_haoti_list)
    SuperRecyclerView superRecyclerView;
    private HaotiRecommendAnchorAdapter adapter;
    /**
     * Created lazily by getCompositeDisposable when the first request subscribes, so it stays null
     * until then and disposeRequests has to null-check it.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    /**
     * Runs at the start of both callbacks, so the spinner stops whatever the outcome; the null
     * check covers the view field after unbind has set it to null.
     */
    private void finishRefreshing() {
        if (superRecyclerView == null) {
            return;
        }
        superRecyclerView.setRefreshing(false);
        superRecyclerView.showContent();
    }

    private io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        return compositeDisposable;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HaotiRecommendAnchorActivity.class);
        context.startActivity(intent);
    }

    private void loadRecommend() {
        // Clearing before the new call means a repeated pull-to-refresh cancels the earlier
        // in-flight request, so only the latest response reaches the adapter; clear() rather than
        // dispose() keeps the container usable for the add below.
        disposeRequests();
        HashMap<String, Object> param = new HashMap<>();
        param.put("kind", "1");
        HttpUtil.getInstance().postData("rmh/getRecommend", param, HaotiRecommendEntity.class,
                new HttpResultObserver<HttpResultEntity<HaotiRecommendEntity>>() {

                    @Override
                    protected void onFailure(int status, String msg) {
                        super.onFailure(status, msg);
                        finishRefreshing();
                        showEmptyState();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        super.onSubscribe(d);
                        // Registering the Disposable here is what lets disposeRequests and
                        // onDestroy cancel this request.
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<HaotiRecommendEntity> newsListEntity) {
                        super.onSuccess(newsListEntity);
                        finishRefreshing();
                        // The response can arrive after the screen has started closing; the
                        // spinner is already stopped above, but the list is left untouched.
                        if (isFinishing()) {
                            return;
                        }
                        if (adapter == null) {
                            return;
                        }
                        if (superRecyclerView == null) {
                            return;
                        }
                        // A null response, a missing object and an empty list are all treated as
                        // no data and go to showEmptyState, which keeps any rows already shown.
                        if (newsListEntity == null || newsListEntity.getObject() == null || EmptyUtils.isListEmpty(newsListEntity.getObject().getList())) {
                            showEmptyState();
                            return;
                        }

                        superRecyclerView.showContent();
                        // Replaces the adapter's whole list, so a refresh does not append to
                        // earlier results.
                        adapter.setDataList(newsListEntity.getObject().getList());
                    }

                });

    }

    // Keeps already listed items and only shows a hint; otherwise shows the network error or empty view.
    private void showEmptyState() {
        if (superRecyclerView == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (adapter.getDataList().size() > 0) {
            ToastUtils.showTipRes(this, R.string.stay);
        } else {
            // The connectivity check uses the application context; with no rows and no connection,
            // the network error view takes precedence over the no-content message.
            if (!NetworkUtils.isNetworkConnected(FMApplication.getInstance())) {
                superRecyclerView.showNetworkError();
            } else {
                superRecyclerView.showEmpty(getString(R.string.no_content));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_haoti_recommend_anchor;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests so their callbacks do not touch this activity after it is
        // destroyed.
        disposeRequests();
        super.onDestroy();
    }

    private void disposeRequests() {
        // Any exception from clearing is printed rather than allowed to escape onDestroy or a
        // reload.
        try {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        if (adapter != null) {
            adapter.updateSubscribeStatus(event.fansUserId, event.followStatus);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setMenuItemLeftClickListener(v -> onBackPressed());

        superRecyclerView.setRefreshLayoutEnable(true);
        // Load-more is off, which is why onLoadMore below does nothing.
        superRecyclerView.setLoadMore(false);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {
                if (superRecyclerView != null) {
                    // The spinner is shown before loading so that finishRefreshing in either
                    // callback has a refresh state to end.
                    superRecyclerView.setRefreshing(true);
                    loadRecommend();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The adapter must exist before the first load, because the success path returns without
        // showing data while adapter is null.
        adapter = new HaotiRecommendAnchorAdapter(superRecyclerView);
        superRecyclerView.setAdapter(adapter);

        loadRecommend();
    }
}
