/*
 * Shows service columns in a four-column grid with pull-to-refresh. loadColumns posts a fixed
 * channel id to the column endpoint and shows the spinner. On a non-empty result it stores the
 * list, appends a non-clickable closing item and hands the list to the adapter; a failure or an
 * empty result swaps the grid for the empty-state view instead. Loading starts when the view is
 * created, on a pull and on onLoadData. Taps reach onServiceClick, which opens the tapped column
 * unless it is the closing item.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.decoration.GridDividerDecoration;
import cn.pelnevik.www.covermedia.navigation.NewsItemNavigator;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.MoreServiceListAdapter;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;
import java.util.List;

public class ServiceListFragment extends ChannelBaseFragment implements MoreServiceListAdapter.OnServiceClickListener {

    @BindView(R.id.live_list)
    RecyclerView mServiceList;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_view)
    EmptyMessageView emptyMessageView;

    private MoreServiceListAdapter serviceAdapter;
    /**
     * Null until the first successful load; afterwards it holds the server's items plus the
     * appended closing item, so its size is one more than the server returned.
     */
    private List<NewsListItemEntity> columns;

    @Override
    protected int getLayoutResId() {
        return R.layout.service_list_fragment;
    }

    private HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        // The channel id sent is always 1, whatever channel was passed to newInstance.
        params.put("channel_id", 1);


        return params;
    }

    private void showList() {
        mServiceList.setVisibility(View.VISIBLE);
        emptyMessageView.setVisibility(View.GONE);
    }

    /**
     * Puts the channel in the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static ServiceListFragment newInstance(ChannelEntity channel) {
        ServiceListFragment fragment = new ServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_CHANNEL_DATA", channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadColumns() {
        // The spinner is shown before the request is sent; onFinish clears it.
        swipeRefreshLayout.setRefreshing(true);

        HttpUtil.getInstance().postData("getAllColumn", buildRequestParams(), NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {

            @Override
            protected void onFailure(int code, String errStr) {
                super.onFailure(code, errStr);
                showEmptyState();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> data) {
                super.onSuccess(data);
                // A null response, a null object, null columns or zero columns all count as empty.
                if (data == null || data.getObject() == null || data.getObject().getColumns() == null || data.getObject().getColumns().size() <= 0) {
                    showEmptyState();
                } else {
                    showList();
                    // Keeps the server's own list, so the closing item is appended to that same
                    // list.
                    columns = data.getObject().getColumns();
                    // Trailing item that only closes the grid and is not clickable
                    NewsListItemEntity layoutBottom = new NewsListItemEntity();
                    // Type -110 marks the closing cell, and onServiceClick checks for it.
                    layoutBottom.setType(-110);
                    columns.add(layoutBottom);
                    serviceAdapter.setItems(columns);
                }
            }
        });

    }

    private void setupRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorSwipe);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadColumns();
            }
        });
    }

    private void showEmptyState() {
        mServiceList.setVisibility(View.GONE);
        emptyMessageView.setVisibility(View.VISIBLE);
        emptyMessageView.setEmptyHint(getResources().getString(R.string.service_empty_txt));
        emptyMessageView.setRefreshImage(R.mipmap.rmt_ic_empty_content);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // The adapter starts with no items, and this fragment receives its clicks.
        serviceAdapter = new MoreServiceListAdapter(getContext(), null);
        serviceAdapter.setListener(this);
        mServiceList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mServiceList.addItemDecoration(new GridDividerDecoration(getResources().getDrawable(R.drawable.more_service_item_divider)));
        mServiceList.setAdapter(serviceAdapter);

        setupRefresh();
        loadColumns();
    }

    @Override
    public void onLoadData() {
        // Scrolls back to the first row before reloading.
        mServiceList.scrollToPosition(0);
        loadColumns();
    }

    @Override
    public void onServiceClick(int position) {
        // Bounds-checks against columns. For example, with three server items plus the closing
        // item, positions 0 to 2 open a column and position 3 is ignored.
        if (position >= 0 && position < columns.size()) {
            if (columns.get(position).getType() == -110) {
                return;
            }
            NewsItemNavigator.openNewsItem(getContext(), columns.get(position));
        }
    }

    @Override
    public String getChannelName() {
        return getChannel().channel;
    }
}
