/*
 * Pages through the topic list with FollowActions.searchTopics, wraps each topic as
 * MyFollowListItemEntity and feeds the results to MyFollowRecyclerAdapter. page holds the next
 * page to request: a refresh resets it to 1, and it advances only when a response brings topics.
 * The adapter type is 1 when from is 1 and 0 otherwise.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.FollowTopicEntity;
import cn.pelnevik.www.covermedia.data.entity.MyFollowListItemEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.adapter.MyFollowRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

/**
 * The topic list: every topic, paged. Started with extra "from" 1 (publishing a post), a tap picks
 * the topic (the adapter posts TopicCheckEvent and closes this screen); otherwise a tap opens the
 * topic's home page, where it can be followed.
 */
public class TopicSetActivity extends BaseActivity {

    @BindView(R.id.list)
    SuperRecyclerView list;
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolbar;

    /**
     * Read in initParams; initViews relies on it already being set when it chooses the adapter
     * type.
     */
    private int from;
    /**
     * The next page to request, counted from 1.
     */
    private int page = 1;
    protected MyFollowRecyclerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broadcaster_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mToolbar.setMyTitle(getString(R.string.all_topic));
        adapter = new MyFollowRecyclerAdapter(list);
        adapter.setType(from == 1 ? 1 : 0);
        list.setAdapter(adapter);
        list.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadTopics(false);
            }

            @Override
            public void onRefresh() {
                loadTopics(true);
            }
        });
        loadTopics(true);
    }

    private void loadTopics(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        FollowActions.searchTopics(this, page, null, new FollowActions.TopicListCallback() {
            @Override
            public void onSuccess(FollowTopicEntity object) {
                // Only the indicator that matches the gesture that started this load is stopped.
                if (refresh) {
                    list.setRefreshing(false);
                } else {
                    list.finishLoadMore();
                }
                List<MyFollowListItemEntity> items = new ArrayList<>();
                if (object != null && !EmptyUtils.isListEmpty(object.getList())) {
                    for (FollowTopicEntity topic : object.getList()) {
                        // Null entries are skipped, so items may hold fewer topics than the
                        // response.
                        if (topic != null) {
                            items.add(new MyFollowListItemEntity(topic));
                        }
                    }
                    // page advances once per non-empty response, so an empty page leaves it as is
                    // and the next load-more asks for the same page again. For example, after
                    // pages 1 and 2, page is 3, and it stays 3 if page 3 comes back empty.
                    page++;
                    adapter.setFollowCount(object.getTotal_count());
                }
                if (refresh) {
                    // A refresh replaces the data and load-more appends, so an empty refresh
                    // clears the list.
                    adapter.setData(items);
                } else {
                    adapter.addAll(items);
                }
                // The empty view appears only when the adapter holds nothing, so an empty
                // load-more page keeps the list already shown.
                if (adapter.getItemCount() <= 0) {
                    list.showEmptyView(getString(R.string.empty_topic_set));
                }
            }

            @Override
            public void onFailure(int errorCode, String reason) {
                if (refresh) {
                    list.setRefreshing(false);
                } else {
                    list.finishLoadMore();
                }
                // On failure the loaded items stay; the error view replaces them only when nothing
                // has been loaded.
                if (adapter.getItemCount() <= 0) {
                    list.showErrorView();
                }
            }
        });
    }
}
