/*
 * Loads the user's push history page by page from "getPushList" into pushes. After each response
 * it rebuilds the whole row list with groupByDay and hands that list to PushHistoryAdapter.
 * Pull-to-refresh and load-more both go through loadPushes: a refresh empties pushes once its
 * result arrives, and load-more appends to it. groupByDay rewrites kinds and flags on the stored
 * push entities every time, so the rows stay consistent when a new page continues the last day.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.PushHistoryAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 历史推送：按天分组的推送列表，每天前面一行日期标题（kind -10029），推送行 kind -10030。
 * Pages with the news_id of the last push as push_id; refresh starts again from the top.
 */
public class PushHistoryActivity extends BaseActivity {
    private static final int KIND_DAY_TITLE = -10029;
    private static final int KIND_PUSH = -10030;

    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolBar;
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView mRecyclerView;
    private PushHistoryAdapter adapter;
    /** The pushes loaded so far, without the day titles. */
    private final List<NewsListItemEntity> pushes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_history;
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.PAGE_MINE_SETTING;
    }

    @Override
    protected void initViews() {
        mToolBar.setMyTitle(getString(R.string.text_user_center_push));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new PushHistoryAdapter(mRecyclerView, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadPushes(false);
            }

            @Override
            public void onRefresh() {
                loadPushes(true);
            }
        });
        // The spinner is turned on by hand because this first load is not started by a pull;
        // onFinish turns it off.
        mRecyclerView.setRefreshing(true);
        loadPushes(true);
    }

    private void loadPushes(final boolean refresh) {
        HashMap<String, Object> params = new HashMap<>();
        // The cursor is the news_id of the last loaded push; a refresh or an empty list sends 0
        // instead. For example, if pushes ends with news_id 512, load-more sends push_id 512.
        params.put("push_id", refresh || pushes.isEmpty() ? 0 : pushes.get(pushes.size() - 1).getNews_id());
        HttpUtil.getInstance().postData("getPushList", params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> result) {
                super.onSuccess(result);
                // The response can arrive while the activity is closing; returning here leaves the
                // adapter untouched.
                if (isFinishing()) {
                    return;
                }
                List<NewsListItemEntity> list = result != null && result.getObject() != null ? result.getObject().getList() : null;
                // pushes is cleared only once the refresh result is in, so a refresh request that
                // never succeeds leaves the old rows on screen.
                if (refresh) {
                    pushes.clear();
                }
                if (!EmptyUtils.isListEmpty(list)) {
                    pushes.addAll(list);
                }
                // The full list is regrouped instead of appended, because a new page may continue
                // the day that ended the previous one, and that day's bottom flag has to move.
                adapter.setData(groupByDay(pushes));
                if (pushes.isEmpty()) {
                    mRecyclerView.showEmpty(getString(R.string.text_empty_push), R.mipmap.rmt_ic_empty_content);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Both the refresh indicator and the load-more footer are reset, since this
                // observer does not know which gesture started the load; the null check guards
                // against cleared bindings.
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(false);
                    mRecyclerView.finishLoadMore();
                }
            }
        });
    }

    /**
     * Puts a day title before the first push of each day and marks the first and last push of a
     * day, which the rows use for their timeline decoration.
     */
    private List<NewsListItemEntity> groupByDay(List<NewsListItemEntity> list) {
        List<NewsListItemEntity> rows = new ArrayList<>();
        String lastDay = null;
        NewsListItemEntity lastPush = null;
        for (NewsListItemEntity push : list) {
            // Days are compared as "yyyy-MM-dd" strings of push_time, so two pushes share a title
            // exactly when their formatted dates are equal.
            String day = DateUtils2.formatMillis(push.getPush_time(), "yyyy-MM-dd");
            push.setOwnType(KIND_PUSH);
            push.setKind(KIND_PUSH);
            // Trace for days A, A, B: the rows become title A (firstDay true), p1 (top), p2, title
            // B (firstDay false), p3 (top). When B starts, p2 is marked last of its day, and after
            // the loop p3 is too.
            push.setDayTopPush(!day.equals(lastDay));
            // The flag is reset first because the same entities are regrouped after every page,
            // and a push that ended its day before may no longer do so.
            push.setLastDayBottomPush(false);
            if (!day.equals(lastDay)) {
                if (lastPush != null) lastPush.setLastDayBottomPush(true);
                NewsListItemEntity title = new NewsListItemEntity();
                title.setOwnType(KIND_DAY_TITLE);
                title.setKind(KIND_DAY_TITLE);
                title.setFirstDay(lastDay == null);
                // The title reads "today" or "yesterday" from the string resources, and otherwise
                // the plain date string.
                title.setTitle(DateUtils2.isToday(day) ? getString(R.string.today)
                        : DateUtils2.isYesterday(day) ? getString(R.string.yesterday) : day);
                rows.add(title);
                lastDay = day;
            }
            rows.add(push);
            lastPush = push;
        }
        // Closes the final day; for an empty list lastPush stays null and no rows are returned.
        if (lastPush != null) lastPush.setLastDayBottomPush(true);
        return rows;
    }
}
