/*
 * Shows the matrix list as a three-column grid. It fetches the list by POSTing an empty parameter
 * map to "/matrix/list" when the view is created and on each pull-to-refresh. A successful
 * response replaces the adapter's items with the response list. Load-more does nothing, so the
 * grid only ever holds one response's worth of items. onFinish turns off the refresh indicator.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;

public class MatrixFragment extends ChannelBaseFragment {
    @BindView(R.id.matrix_rv)
    SuperRecyclerView mMatrixRecyclerView;
    MatrixAdapter matrixAdapter;

    public static MatrixFragment newInstance() {
        return new MatrixFragment();
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        mMatrixRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() { }
        });

        // The adapter must exist before loadData runs, because the success callback writes to
        // matrixAdapter.
        matrixAdapter = new MatrixAdapter(mMatrixRecyclerView);
        mMatrixRecyclerView.setAdapter(matrixAdapter);
        // A span count of 3 lays the tiles out three per row.
        mMatrixRecyclerView.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 3));
        loadData();
    }

    protected void loadData() {
        HttpUtil.getInstance().postData("/matrix/list", new HashMap<>(), NewsListItemEntity.class, new HttpResultObserver<HttpResultEntity<NewsListItemEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<NewsListItemEntity> entity) {
                super.onSuccess(entity);
                // A null result or a missing object leaves the current items on screen.
                if (null == entity || null == entity.getObject()) {
                    return;
                }
                matrixAdapter.setItems(entity.getObject().getList());
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Stopping the indicator here means it is reset whenever onFinish fires, however
                // the request ended.
                mMatrixRecyclerView.setRefreshing(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matrix;
    }

}
