/*
 * Shows the advise ranking screen. start packs an AdvisePublishBaseInfo into the intent, and
 * initViews reads it back, sets the title, back icon and list, then fires one POST request whose
 * callback fills the adapter. The loadingMore flag decides whether a progress overlay is shown and
 * whether results replace or extend the adapter's items. Butter Knife injects the annotated views
 * and click handlers before initViews uses them, and the rule click reads the stored base info.
 */
package cn.pelnevik.business.advise.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.advise.data.AdvisePublishBaseInfo;
import cn.pelnevik.business.advise.data.NewsAdviseRankInfoEntity;
import cn.pelnevik.business.advise.data.NewsAdviseRankListEntity;
import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.recyclerView.LoadMoreAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.lib.views.view.AuxViewManager;

import com.alibaba.android.arouter.launcher.ARouter;

import app.resources.drawable.AdviseLayouts;
import app.resources.drawable.DrawableIdsExtra;
import app.resources.drawable.StringRes;
import cn.pelnevik.business.advise.adapter.AdviseRankAdapter;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.BaseActivity;
import app.common.base.util.theme.NightModeUtils;

import java.util.HashMap;
import java.util.List;

public class NewsAdviseRankActivity extends BaseActivity implements SuperRecyclerView.OnSuperRecyclerInterface {
    @BindView(2444)
    public TextView tvTitleView;

    @BindView(2024)
    public ImageView ivBackView;

    @BindView(1905)
    public SuperRecyclerView rankListView;

    protected AdviseRankAdapter adapter;
    /**
     * Selects paging mode: when true, loadRankList skips the progress overlay and appends results
     * instead of replacing them.
     */
    protected boolean loadingMore = false;
    protected AdvisePublishBaseInfo baseInfo;


    /**
     * The extra key must match the one initViews reads, and the info travels as a Serializable
     * extra.
     */
    public static void start(Context context, AdvisePublishBaseInfo baseInfo) {
        Intent intent = new Intent(context, NewsAdviseRankActivity.class);
        intent.putExtra("key_advise_base", baseInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return AdviseLayouts.advise_activity_rank_layout;
    }


    @OnClick(2038)
    public void onRuleClick() {
        // Opens the routed container page with the rule URL taken from the base info that
        // initViews read.
        ARouter.getInstance().build("/main/active_container").withString("URL", baseInfo.getRuleUrl()).navigation();
    }


    @OnClick(2024)
    public void onBackClick() {
        finish();
    }


    @Override
    protected void initViews() {
        baseInfo = (AdvisePublishBaseInfo) getIntent().getSerializableExtra("key_advise_base");
        // Missing base info closes the screen; otherwise the fixed ranking title is shown.
        if (baseInfo == null) {
            finish();
        } else {
            tvTitleView.setText("问政榜单");
        }

        // Picks the back icon variant that matches the current night-mode setting.
        ivBackView.setImageResource(NightModeUtils.isNightMode(this) ? DrawableIdsExtra.ic_back_night : DrawableIdsExtra.ic_back_day);

        adapter = new AdviseRankAdapter(rankListView);
        rankListView.setAdapter(adapter);
        rankListView.setOnSuperRecyclerInterface(this);
        loadRankList();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }


    protected void loadRankList() {
        // The progress view is only shown for the first load, not when paging
        if (!loadingMore) {
            AuxViewManager.getInstance().showProgress(this);
        }

        HashMap params = new HashMap<>();

        HttpUtil.getInstance().postData("brokeNews/politics/list",
                params,
                NewsAdviseRankListEntity.class,
                new HttpResultObserver<HttpResultEntity<NewsAdviseRankListEntity>>() {
                    @Override
                    protected void onFailure(int what, String msg) {
                        super.onFailure(what, msg);
                        // A failed request leaves the list showing the no-data empty view.
                        rankListView.showEmptyView(getResources().getString(StringRes.advise_no_data));
                    }


                    @Override
                    protected void onSuccess(HttpResultEntity<NewsAdviseRankListEntity> result) {
                        super.onSuccess(result);
                        // A null result, a null payload or an empty list counts as no data and
                        // shows the empty view.
                        if (result != null && result.getObject() != null && !ListUtils.isEmpty(result.getObject().getList())) {
                            // Reads the activity's flag and adapter explicitly because the
                            // callback is an anonymous inner class, and these locals shadow the
                            // field names.
                            boolean loadingMore = NewsAdviseRankActivity.this.loadingMore;
                            LoadMoreAdapter adapter = NewsAdviseRankActivity.this.adapter;
                            List<NewsAdviseRankInfoEntity> list = result.getObject().getList();
                            // On a first load, replaceItems swaps out the existing rows. When
                            // paging, addAll appends them and the list's loading-more state is
                            // ended.
                            if (!loadingMore) {
                                adapter.replaceItems(list);
                            } else {
                                adapter.addAll(list);
                                rankListView.finishLoading();
                            }
                        } else {
                            rankListView.showEmptyView(getResources().getString(StringRes.advise_no_data));
                        }

                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();

                        // Removes the overlays that loadRankList may have shown and resets the
                        // list's loading indicator once the observer finishes.
                        AuxViewManager.getInstance().removeNoNetworkView(NewsAdviseRankActivity.this);
                        AuxViewManager.getInstance().removeProgressView(NewsAdviseRankActivity.this);
                        rankListView.finishLoading();
                    }
                });

    }
}
