/*
 * Shows a ranking list in three tabs (week, month, year) and reloads it from the server whenever a
 * tab is selected, on pull-to-refresh, and once at start. initViews builds the tabs, wires the tab
 * listener and the list's refresh callback to loadRankList, and issues the first load. rankType is
 * shared state: the tab listener writes it, loadRankList sends it as the "type" parameter, and the
 * callbacks compare it with the value captured at request time so that a reply for a tab no longer
 * selected is dropped. Results are sorted by news_count, highest first, before they replace the
 * adapter's items.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.data.entity.BandEntity;
import cn.pelnevik.www.covermedia.data.entity.BandListEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BandAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import com.uber.autodispose.AutoDispose;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 榜单列表页
 */
public class BandActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView superRecyclerView;

    private BandAdapter adapter;

    /**
     * 0周榜；1-月榜;2-年榜
     */
    private int rankType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_band;
    }

    @Override
    protected void initViews() {
        mToolbar.getTextViewTitle().setTextSize(20);
        TabLayout.Tab weekTab = tabLayout.newTab();
        weekTab.setText("周榜");
        tabLayout.addTab(weekTab);
        TabLayout.Tab monthTab = tabLayout.newTab();
        monthTab.setText("月榜");
        tabLayout.addTab(monthTab);
        TabLayout.Tab yearTab = tabLayout.newTab();
        yearTab.setText("年榜");
        tabLayout.addTab(yearTab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position doubles as the rank type, so the tabs must stay added in week,
                // month, year order to match 0, 1, 2.
                rankType = tab.getPosition();
                loadRankList();
            }
        });
        adapter = new BandAdapter(superRecyclerView);
        // The whole ranking comes in one request, so paging is off and onLoadMore is left empty.
        superRecyclerView.setLoadMore(false);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                loadRankList();
            }
        });
        loadRankList();
    }

    private void loadRankList() {
        // The spinner is shown for every load, tab switches included, and both callbacks below
        // turn it off for the current tab's request.
        superRecyclerView.setRefreshing(true);
        // Captured so a late reply can be matched to the tab that asked for it: switching from
        // week (0) to month (1) before the week reply arrives gives requestType 0 against rankType
        // 1, so the week reply is ignored.
        final int requestType = rankType;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", rankType);
        // The request runs on the io scheduler, its callbacks run on the main thread, and it is
        // disposed at ON_DESTROY so no callback reaches the views of a destroyed activity.
        HttpUtil.getInstance().postObservable("/rank/platform/list", params)
                .parseObject(BandListEntity.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpResultObserver<HttpResultEntity<BandListEntity>>() {

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                // A reply for an earlier tab leaves the spinner alone, since the spinner now
                // belongs to the current tab's request.
                if (requestType != rankType) {
                    return;
                }
                superRecyclerView.setRefresh(false);
            }

            @Override
            protected void onSuccess(HttpResultEntity<BandListEntity> entity) {
                super.onSuccess(entity);
                if (requestType != rankType) {
                    return;
                }
                superRecyclerView.setRefresh(false);
                superRecyclerView.completeLoad();
                // A reply with no data keeps the previous list on screen.
                if (null != entity.getData()) {
                    List<BandEntity> list = entity.getData().list;
                    // Sorts the returned list in place by news_count, highest first; counts 3, 9,
                    // 5 become 9, 5, 3.
                    Collections.sort(list, (entity1, entity2) -> entity2.news_count - entity1.news_count);
                    adapter.replaceItems(list);
                }
            }
        });
    }
}
