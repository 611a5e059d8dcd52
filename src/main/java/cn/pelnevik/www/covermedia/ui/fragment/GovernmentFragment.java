/*
 * Lists governor entries from the "getGovernor" request in the news-list layout and opens a
 * letter-publishing screen for logged-in users. Paging is off: load-more is disabled and loadMore
 * does nothing, so each refresh fetches the whole list with an empty parameter map. The publish
 * button first checks login, then runs PublishCallback, which starts the publish activity.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GovernmentFragment extends NewsListFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_government;
    }


    @Override
    public void initViews(View view) {
        super.initViews(view);
        superRecyclerView.setLoadMore(false);
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refreshData() {
        // The empty view is hidden before the request is sent; showEmptyState is called again when
        // the response arrives, on both success and failure.
        superRecyclerView.hideEmptyView();
        HashMap<String,Object> params = new HashMap<>();
        HttpUtil.getInstance().postData("getGovernor", params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
            @Override
            protected void onFailure(int resultCode, String message) {
                super.onFailure(resultCode, message);
                //刷新失败的逻辑
                showEmptyState();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if(superRecyclerView != null){
                    //请求完成后去掉下拉刷新的loading
                    superRecyclerView.setRefreshing(false);
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> entity) {
                super.onSuccess(entity);
                //请求成功后的数据处理逻辑
                if(entity != null && null != entity.getObject() && entity.getObject().getGovernor_list() != null) {
                    List<NewsListItemEntity> entities = entity.getObject().getGovernor_list();
                    adapter.replaceItems(entities);
                }
                showEmptyState();
            }
        });
    }

    public static GovernmentFragment newInstance(ChannelEntity entity){
        GovernmentFragment fragment = new GovernmentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_CHANNEL_DATA", entity);
        bundle.putBoolean("EXTRA_HIDE_DELETE_BUTTON", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_letter_publish)
    @SingleClick
    public void onPublishClick(View v) {
        // Publishing needs a logged-in user. PublishCallback holds this fragment and starts the
        // publish activity when it is run.
        LoginManager.getInstance().verifyLogin(getContext(), new PublishCallback(this));

    }
}
