/*
 * Shows a channel's service entries in a four-column grid. start() puts a ChannelEntity into the
 * launch intent, initParams() reads it back, and initViews() closes the screen when it is missing
 * or otherwise sets the title and starts loading. Loading reads the items from DbManager on a pool
 * thread, reshapes the list, then posts adapter and grid setup to the UI thread. Item clicks come
 * back through onServiceClick, which skips out-of-range positions and the appended placeholder
 * entry before opening the item.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.decoration.GridDividerDecoration;
import cn.pelnevik.www.covermedia.navigation.NewsItemNavigator;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.ui.adapter.MoreServiceListAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.DbManager;

import com.aheading.news.langzhong.R;

import java.util.List;

/**
 * 更多服务列表界面
 */
public class MoreServiceListActivity extends BaseActivity implements MoreServiceListAdapter.OnServiceClickListener {

    /**
     * Extra key written by start() and read by initParams(); both must use the same key or the
     * channel arrives as null.
     */
    private static final String KEY_CHANNEL_ENTITY = "key_channel";

    /**
     * 打开更多服务列表界面
     *
     * @param context 上下文
     * @param channel 栏目实体类
     */
    public static void start(Context context, ChannelEntity channel) {
        Intent intent = new Intent(context, MoreServiceListActivity.class);
        intent.putExtra(KEY_CHANNEL_ENTITY, channel);
        context.startActivity(intent);
    }

    @BindView(R.id.more_service_list_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    CoverToolBarLayout toolBarLayout;

    private ChannelEntity channel;
    private MoreServiceListAdapter adapter;

    /**
     * 新闻条目
     */
    private List<NewsListItemEntity> newsItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_service_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Null when the launching intent carried no channel extra; initViews() checks for this and
        // finishes the screen.
        channel = (ChannelEntity) getIntent().getSerializableExtra(KEY_CHANNEL_ENTITY);
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (channel == null) {
            finish();
        } else {
            toolBarLayout.setMyTitle("全部服务");
            loadNewsItems();
        }
    }

    /**
     * 加载每条新闻
     */
    private void loadNewsItems() {
        // The database read runs off the main thread; newsItems is assigned here and later read by
        // the UI-thread runnable in showNewsList() and by onServiceClick().
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                newsItems = DbManager.getInstance().getNewsFrom9(channel);
                if (newsItems == null || newsItems.size() == 0) {
                    showEmptyState();
                } else {
                    // A trailing entry of type 7 is dropped before the placeholder is appended, so
                    // [A, B, type-7] becomes [A, B, placeholder].
                    if (newsItems.get(newsItems.size() - 1).getType() == 7) {
                        newsItems.remove(newsItems.size() - 1);
                    }

                    NewsListItemEntity entity = new NewsListItemEntity();
                    // Type -110 marks this appended entry, which carries no news data;
                    // onServiceClick() ignores clicks on it.
                    entity.setType(-110);
                    newsItems.add(entity);
                    showNewsList();
                }
            }
        });
    }

    /**
     * 显示服务列表
     */
    private void showNewsList() {
        // Adapter and RecyclerView setup must happen on the UI thread because loadNewsItems()
        // calls this from a pool thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter = new MoreServiceListAdapter(MoreServiceListActivity.this, newsItems);
                adapter.setListener(MoreServiceListActivity.this);
                recyclerView.setLayoutManager(new GridLayoutManager(MoreServiceListActivity.this, 4));
                recyclerView.setAdapter(adapter);
                recyclerView.addItemDecoration(new GridDividerDecoration(getResources().getDrawable(R.drawable.more_service_item_divider)));
            }
        });
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {

    }

    @Override
    public void onServiceClick(int position) {
        // Positions outside the list are ignored, so a stale position reported by the adapter
        // cannot cause an index exception.
        if (position < 0 || position >= newsItems.size()) {
            return;
        }

        if (newsItems.get(position).getType() == -110) {
            return;
        }

        // 处理点击事件
        NewsItemNavigator.openNewsItem(this, newsItems.get(position));
    }
}
