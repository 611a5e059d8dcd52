/*
 * Shows a refreshable list of departments loaded from the server, or an empty-state view when the
 * request fails or returns nothing. onViewCreated sets up the list and its adapter, then starts
 * the first load, and pull-to-refresh runs the same load. Replies arrive through an asynchronous
 * observer that checks isViewDestroyed before it touches any view, so a reply that comes after
 * teardown is ignored. The adapter has to exist before a successful reply comes in, and the call
 * order in onViewCreated makes sure of that.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DepartListEntity;
import cn.pelnevik.www.covermedia.ui.adapter.DepartmentListAdapter;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class DepartmentListFragment extends ChannelBaseFragment {
    @BindView(R.id.recyclerView)
    SuperRecyclerView mDepartmentList;
    @BindView(R.id.empty_view)
    EmptyMessageView emptyMessageView;
    private DepartmentListAdapter adapter;

    private void loadDepartments() {
        if (mDepartmentList != null) {
            // Only onSuccess switches the refreshing state back off.
            mDepartmentList.setRefreshing(true);
        }
        String api = "/org/external/list";
        // Posts an empty parameter map and has the reply parsed as DepartListEntity.
        HttpUtil.getInstance().postData(api, new HashMap<>(), DepartListEntity.class, new HttpResultObserver<HttpResultEntity<DepartListEntity>>() {


            @Override
            protected void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                if (isViewDestroyed()) {
                    return;
                }
                showEmptyView();
            }

            @Override
            protected void onFinish() {
                super.onFinish();

            }

            @Override
            protected void onSuccess(HttpResultEntity<DepartListEntity> data) {
                super.onSuccess(data);
                if (isViewDestroyed()) {
                    return;
                }
                if (mDepartmentList != null) {
                    mDepartmentList.setRefreshing(false);
                }
                // A null body object counts as empty. A non-null object still shows the list, even
                // when the list inside it is empty.
                if (data != null && data.getObject() != null) {
                    showList();
                    adapter.setData(data.getObject().getList());
                } else {
                    showEmptyView();
                }
            }
        });


    }

    private void showList() {
        mDepartmentList.setVisibility(View.VISIBLE);
        emptyMessageView.setVisibility(View.GONE);
    }

    /**
     * The channel goes into the arguments Bundle under EXTRA_CHANNEL_DATA, so it is kept when the
     * fragment is recreated.
     */
    public static DepartmentListFragment newInstance(ChannelEntity channelEntity) {

        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CHANNEL_DATA", channelEntity);
        DepartmentListFragment fragment = new DepartmentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        mDepartmentList.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                loadDepartments();
            }
        });
        // The adapter is given the list view itself, and must exist before any reply reaches
        // onSuccess.
        adapter = new DepartmentListAdapter(mDepartmentList);
        mDepartmentList.setAdapter(adapter);
    }

    /**
     * Hides the list, shows the empty view and sets its hint and image again on every call.
     */
    private void showEmptyView() {
        mDepartmentList.setVisibility(View.GONE);
        emptyMessageView.setVisibility(View.VISIBLE);
        emptyMessageView.setEmptyHint(getResources().getString(R.string.department_empty_txt));
        emptyMessageView.setRefreshImage(R.mipmap.rmt_ic_empty_content);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initRecyclerView();
        loadDepartments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.depart_list_fragment;
    }

}
