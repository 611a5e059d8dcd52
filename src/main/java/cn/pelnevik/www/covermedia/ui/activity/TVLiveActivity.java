/*
 * Shows a two-column grid of live TV channels and hot channels fetched from the "/live/getTVIndex"
 * endpoint. initViews sets the title, wires pull-to-refresh to loadTvIndex, builds the adapter and
 * grid layout, then starts the first load. On success buildChannelList flattens the response into
 * one list in which a header row goes before each non-empty group, and the adapter shows it. The
 * grid's span lookup reads the same list to make headers fill a whole row. On failure or empty
 * data an empty view is shown only while the adapter holds nothing.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.TvSingleEntity;
import cn.pelnevik.www.covermedia.ui.adapter.TVLiveAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播Tv
 */
public class TVLiveActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    SuperRecyclerView mRecyclerView;
    @BindView(R.id.my_toolbar)
    CoverToolBarLayout mToolBar;

    private TVLiveAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_live;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mToolBar.setMyTitle(getString(R.string.server_tv_live));
        mRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the whole index; the adapter's list is replaced, not
                // appended to.
                loadTvIndex();
            }
        });
        setupRecyclerView();
        // setupRecyclerView must run before this first load, because the callbacks and
        // showEmptyView use adapter.
        loadTvIndex();
    }

    /**
     * 获取电视直播/热门频道
     **/
    private void loadTvIndex() {
        mRecyclerView.hideEmptyView();
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(true);
        }
        HashMap<String, String> params = new HashMap<>();
        // The request is sent with an empty parameter map; the response object is parsed as a
        // single TvSingleEntity that holds both channel lists.
        HttpUtil.getInstance().postData("/live/getTVIndex", params,TvSingleEntity.class, new HttpResultObserver<HttpResultEntity<TvSingleEntity>>() {
            @Override
            protected void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                // The callback may arrive after the activity has begun finishing; it returns early
                // so views of a closing page are left untouched.
                if (isFinishing()) {
                    return;
                }
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(false);
                }
                // On failure any list already shown stays in place, because showEmptyView does
                // nothing while the adapter has data.
                showEmptyView();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<TvSingleEntity> entity) {
                super.onSuccess(entity);
                if (isFinishing()) {
                    return;
                }
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(false);
                }
                // Only status 0 with a non-null object counts as data. Any other status, or a
                // response whose lists build to nothing, falls through to showEmptyView.
                if (entity != null && entity.getStatus() == 0 && entity.getObject() != null) {
                    List<TvSingleEntity> tvSingleEntities = buildChannelList(entity.getObject());
                    if (!EmptyUtils.isListEmpty(tvSingleEntities)) {
                        adapter.setDataList(tvSingleEntities);
                        return;
                    }
                }
                showEmptyView();
            }
        });
    }

    /**
     * 装配数据
     * */
    private List<TvSingleEntity> buildChannelList(TvSingleEntity entity) {
        // Example: 3 TV channels and 2 hot channels give 7 rows: a live header (kind 1), the 3
        // channels (kind 2, type 1), a hot-channel header (kind 1), then the 2 hot channels (kind
        // 2, type 2). Kind and type are set on the response's own channel objects, not on copies.
        // If both lists are empty the result is empty.
        List<TvSingleEntity> tvSingleEntityList = new ArrayList<>();
        if (!EmptyUtils.isListEmpty(entity.getTvChannelList())) {
            TvSingleEntity tvSingleEntity = new TvSingleEntity();
            tvSingleEntity.setKind(1);
            tvSingleEntity.setTitle(getString(R.string.tv_list_title_live));
            // The header row's sourceId holds a drawable resource id for its icon, not a server
            // id.
            tvSingleEntity.setSourceId(R.mipmap.ic_tv_list_title_live);
            tvSingleEntityList.add(tvSingleEntity);
            for (TvSingleEntity single : entity.getTvChannelList()) {
                single.setKind(2);
                single.setType(1);
            }
            tvSingleEntityList.addAll(entity.getTvChannelList());
        }
        if (!EmptyUtils.isListEmpty(entity.getHotChannelList())) {
            TvSingleEntity tvSingleEntity = new TvSingleEntity();
            tvSingleEntity.setKind(1);
            tvSingleEntity.setTitle(getString(R.string.tv_list_title_subject));
            tvSingleEntity.setSourceId(R.mipmap.ic_tv_list_title_subject);
            tvSingleEntityList.add(tvSingleEntity);
            for (TvSingleEntity single : entity.getHotChannelList()) {
                single.setKind(2);
                single.setType(2);
            }
            tvSingleEntityList.addAll(entity.getHotChannelList());
        }
        return tvSingleEntityList;
    }

    private void setupRecyclerView() {
        adapter = new TVLiveAdapter(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // Two spans per row: a channel item takes one span and a header takes both.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 标题项占满整行，频道项每行两个
                return !EmptyUtils.isListEmpty(adapter.getDataList()) && position >= 0 && position < adapter.getDataList().size() && adapter.getDataList().get(position).getKind() != 1 ? 1 : 2;
            }
        });
        mRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
    }

    private void showEmptyView() {
        if (!EmptyUtils.isListEmpty(adapter.getDataList())) {
            return;
        }
        // This is reached only when the adapter's list is null or empty.
        mRecyclerView.showEmpty(getString(R.string.tv_live_no_data), R.mipmap.rmt_ic_empty_content);
    }

}
