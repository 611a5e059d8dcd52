/*
 * Shows the news articles of one category within a subject, loaded in pages of 15 from
 * "getCategoryNews". initParams builds a CategoryListEntity and a ChannelEntity from intent
 * extras; initViews configures the adapter with them and starts refreshData. refreshData fetches
 * page 1 and replaces the list; loadNextPage posts the page counter and the last news id and
 * appends. Both put the server's reply into the category field, so later requests read their ids
 * and last news id from the latest reply, and page moves forward only when a reply has items.
 * onReload reapplies day or night colours to the toolbar and list.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import cn.pelnevik.lib.views.view.AuxViewManager;
import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.CategoryListEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 专题 - 下面所有的文章
 */
public class CategoryActivity extends BaseActivity {
    @BindView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolbar;

    NewsListRecyclerAdapter adapter;
    CategoryListEntity category;
    ChannelEntity channel;
    /**
     * The next page number to request.
     */
    private int page;

    public CategoryActivity() {
        super();
        page = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initParams() {
        super.initParams();
        category = new CategoryListEntity();
        // Missing ids default to -1, which both loaders treat as invalid, so no request is sent.
        category.setSubject_id(getIntent().getLongExtra("subject_id", -1));
        category.setCategory_id(getIntent().getLongExtra("category_id", -1));
        category.setCategory_name(getIntent().getStringExtra("category_name"));
        channel = new ChannelEntity();
        channel.setChannel_id(getIntent().getLongExtra("channel_id", 0L));
        channel.setType(getIntent().getIntExtra("channel_type", -1));
    }

    @Override
    protected void initViews() {
        super.initViews();
        mToolbar.setMyTitle(category.getCategory_name());

        adapter = new NewsListRecyclerAdapter(mRecyclerView, null);
        adapter.bindChannel(channel);
        adapter.setShowNewsInfo(false);
        // Sets the detail source, carrying the subject id and the category id, that the adapter
        // uses for articles opened from this list.
        DetailFromWhereEntity entity = new DetailFromWhereEntity(107,
                category.getSubject_id(), 5);
        entity.setCategoryId(category.getCategory_id());
        adapter.setDetailFrom(entity);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }

            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        refreshData();
    }

    private void loadNextPage() {
        // Same guard as refreshData: with either id negative, no load is attempted.
        if (category.getCategory_id() < 0 || category.getSubject_id() < 0) return;

        HashMap<String, Object> param = new HashMap<>();
        param.put("subject_id", category.getSubject_id());
        param.put("category_id", category.getCategory_id());
        param.put("page", page);
        param.put("page_size", 15);
        // Taken from category, which after any load holds the server's latest reply, so each page
        // continues from the previous reply's last article.
        param.put("news_id", category.getLast_news_id());

        if (null != mRecyclerView) {
            // The load-more footer is shown here and closed in both callbacks.
            mRecyclerView.startLoadMore();
        }

        HttpUtil.getInstance().postData("getCategoryNews", param, CategoryListEntity.class,
                new HttpResultObserver<HttpResultEntity<CategoryListEntity>>() {


                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Replies that arrive after the activity starts finishing are ignored.
                        if (isFinishing()) return;
                        if(null!=mRecyclerView){
                            mRecyclerView.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<CategoryListEntity> entity) {
                        super.onSuccess(entity);
                        if (isFinishing()) return;
                        if(null!=mRecyclerView){
                            mRecyclerView.finishLoadMore();
                        }
                        // A missing body is shown as a "no more" toast; page stays the same, so
                        // the next scroll asks for the same page again.
                        if (entity == null || entity.getObject() == null) {
                            ToastUtils.showToast(CategoryActivity.this, R.string.no_more, true);
                        } else {
                            category = entity.getObject();
                            adapter.addAll(category.getList());
                            if (!EmptyUtils.isListEmpty(category.getList())) {
                                // An empty page leaves the counter alone: if page 3 returns items
                                // page becomes 4, and if it returns none it stays 3.
                                page++;
                            }
                        }
                    }
                });
    }

    private void refreshData() {
        if (category.getCategory_id() < 0 || category.getSubject_id() < 0) return;
        // The progress overlay is removed in onFinish.
        AuxViewManager.getInstance().showProgress(this);

        HashMap<String, Object> param = new HashMap<>();
        param.put("subject_id", category.getSubject_id());
        param.put("category_id", category.getCategory_id());
        param.put("page", 1);
        param.put("page_size", 15);
        // Page 1 with news_id 0 starts from the top, ignoring any paging done so far.
        param.put("news_id", 0);

        HttpUtil.getInstance().postData("getCategoryNews", param, CategoryListEntity.class,
                new HttpResultObserver<HttpResultEntity<CategoryListEntity>>() {

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Clears both the overlay and the swipe spinner when the request ends,
                        // since a pull-to-refresh and the first load both come through here.
                        AuxViewManager.getInstance().removeProgressView(CategoryActivity.this);
                        if (null != mRecyclerView) {
                            mRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<CategoryListEntity> entity) {
                        super.onSuccess(entity);
                        // A reply after the activity starts finishing changes no data or views.
                        if (isFinishing()) return;
                        if (entity != null && entity.getObject() != null) {
                            category = entity.getObject();
                            // Reset to 1 and then raised to 2 when the first page has items, so
                            // the next loadNextPage asks for page 2.
                            page = 1;
                            mToolbar.setMyTitle(category.getCategory_name());
                            adapter.setData(category.getList());
                            if (!EmptyUtils.isListEmpty(category.getList())) {
                                page++;
                            }
                        }
                    }
                });
    }


    @Override
    public void onReload() {
        super.onReload();
        if (mToolbar != null) {
            mToolbar.applyNightTheme();
        }

        if (mRecyclerView != null) {
            mRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(NightModeUtils.isNightMode(this) ? R.color.swipe_night : R.color.swipe_day);
            mRecyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));
            if (mRecyclerView.getAdapter() != null) {
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
