/*
 * Shows the subjects of one channel as a paged list whose items can be subscribed or unsubscribed.
 * initViews reads the channel entity from the intent, wires pull-to-refresh to loadData and
 * load-more to loadMoreData, then requests the first page. Both loaders post "getFmChannel" with
 * the channel id and a subject_id cursor, 0 for the first page and lastSubId for later ones.
 * subjectListEntity holds the loaded list and is shared by the loaders, the TopicEvent handler and
 * updateEmptyView, which either shows an empty hint or pushes the list into CoverTypeAdapter.
 * Tapping an item toggles its subscription through SubscriptionManager.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.listener.NewsItemListener;
import cn.pelnevik.www.covermedia.navigation.SubscriptionManager;
import cn.pelnevik.www.covermedia.ui.adapter.CoverTypeAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoverTypeActivity extends BaseActivity implements NewsItemListener {
  @BindView(R.id.recyclerView)
  SuperRecyclerView mRecyclerView;
  @BindView(R.id.my_toolbar)
  CoverToolBarLayout mToolBarLayout;
  @BindView(R.id.empty_view)
  EmptyMessageView mEmptyView;
  private CoverTypeAdapter adapter;
  /**
   * Null until the first successful first-page response; later pages append to its sub_list.
   */
  private NewsListItemEntity subjectListEntity;
  /**
   * Cursor for the next page, taken from each response's last_sub_id; it starts at 0, the same
   * value the first-page request sends.
   */
  private long lastSubId = 0;
  private NewsListItemEntity typeEntity;

  /**
   * A missing response counts as an empty list, so calling updateEmptyView before any data arrives
   * shows the empty state.
   */
  private boolean isSubListEmpty() {
    if (subjectListEntity == null) {
      return true;
    }
    return EmptyUtils.isListEmpty(subjectListEntity.getSub_list());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_cover_type;
  }

  /**
   * Copies the subscribed flag from the event onto every loaded item with the same subject_id,
   * then re-renders through updateEmptyView. Events that arrive before the first page has loaded
   * are dropped.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(TopicEvent event) {
    if (event == null) {
      return;
    }
    if (event.getData() == null) {
      return;
    }
    if(subjectListEntity==null){
      return;
    }
    NewsListItemEntity itemEntity = event.getData();
    List<NewsListItemEntity> list=  subjectListEntity.getSub_list();
    for (NewsListItemEntity item:list){
      if(item.getSubject_id()!= itemEntity.getSubject_id()){
        continue;
      }
      item.setSubscribed(itemEntity.isSubscribed());

    }

    updateEmptyView();
  }
  @Override
  protected void initViews() {
    super.initViews();
    // The caller must put the channel entity under "type_entity"; the toolbar title and the
    // channel id of every request come from it.
    typeEntity=(NewsListItemEntity) getIntent().getSerializableExtra("type_entity");
    mToolBarLayout.setMyTitle(typeEntity.getChannel());
    // The adapter is created before loadData runs, because the load callbacks reach it through
    // updateEmptyView.
    initRecyclerView();
    loadData();
  }

  private void loadMoreData() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("channel_id", typeEntity.getChannel_id());
    // lastSubId acts as the paging cursor, so the server returns the subjects that follow the last
    // one already shown.
    params.put("subject_id", lastSubId);
    Logger.logError("CoverTypeActivity", "dataMoreFromServer channel_id:" + typeEntity.getChannel_id());
    Logger.logError("CoverTypeActivity", "dataMoreFromServer subject_id:" + lastSubId);
    HttpUtil.getInstance().postDataWithLifecycle(this, "getFmChannel", params,
            NewsListItemEntity.class, new HttpResultObserver<HttpResultEntity<NewsListItemEntity>>() {
              @Override
              protected void onFailure(int code, String msg) {
                if (isFinishing()) {
                  return;
                }
                if (mRecyclerView != null) {
                  // Ends the load-more indicator on failure and on success alike, so the footer
                  // never stays spinning.
                  mRecyclerView.finishLoadMore();
                }
                showNetworkError();
              }

              @Override
              protected void onSuccess(HttpResultEntity<NewsListItemEntity> result) {
                if (isFinishing()) {
                  return;
                }
                if (mRecyclerView != null) {
                  mRecyclerView.finishLoadMore();
                }
                if (result != null && result.getObject() != null) {
                  // The cursor is updated even when the page comes back empty.
                  lastSubId = result.getObject().getLast_sub_id();
                  // An empty page means there is nothing further to load: the user gets a "no
                  // more" toast and the list is left unchanged.
                  if (EmptyUtils.isListEmpty(result.getObject().getSub_list())) {
                    ToastUtils.showToast(CoverTypeActivity.this, R.string.no_more, true);
                  } else {
                    // The new items go into both subjectListEntity and the adapter, so a later
                    // refreshSubItems from updateEmptyView, for example after a TopicEvent, still
                    // includes the appended pages.
                    subjectListEntity.setLast_sub_id(lastSubId);
                    subjectListEntity.getSub_list().addAll(result.getObject().getSub_list());
                    adapter.appendSubItems(result.getObject());
                    adapter.notifyDataSetChanged();
                  }
                }
              }
            });
  }

  private void initRecyclerView() {
    adapter = new CoverTypeAdapter(mRecyclerView,this);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
      @Override
      public void onLoadMore() {
        loadMoreData();
      }

      @Override
      public void onRefresh() {
        loadData();
      }
    });
  }

  private void loadData() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("channel_id", typeEntity.getChannel_id());
    // Cursor 0 requests the first page; loadData also serves pull-to-refresh.
    params.put("subject_id", 0);
    HttpUtil.getInstance().postDataWithLifecycle(this, "getFmChannel", params,
            NewsListItemEntity.class, new HttpResultObserver<HttpResultEntity<NewsListItemEntity>>() {
              @Override
              protected void onFailure(int code, String msg) {
                if (isFinishing()) {
                  return;
                }
                if (mRecyclerView != null) {
                  mRecyclerView.setRefreshing(false);
                }
                showNetworkError();
              }

              @Override
              protected void onSuccess(HttpResultEntity<NewsListItemEntity> result) {
                if (isFinishing()) {
                  return;
                }
                if (mRecyclerView != null) {
                  mRecyclerView.setRefreshing(false);
                }
                if (result != null && result.getObject() != null) {
                  // Replaces the whole list, discarding any appended pages. A response without an
                  // object keeps the previous list.
                  subjectListEntity = result.getObject();
                  lastSubId=subjectListEntity.getLast_sub_id();
                }
                updateEmptyView();
              }
            });
  }

  /**
   * Unlike the empty state in updateEmptyView, the network-error state shows the retry button.
   */
  private void showNetworkError() {
    mEmptyView.setVisibility(View.VISIBLE);
    mEmptyView.setEmptyHint(getString(R.string.public_topic_network_error));
    mEmptyView.setRetryButtonVisible(View.VISIBLE);
    mEmptyView.setRefreshImage(R.mipmap.rmt_ic_load_fail_no_network);
  }

  /**
   * Reapplies the current theme: the toolbar colors, the list background from attribute g5, and
   * the refresh spinner background chosen by night mode. It then rebinds the rows so they pick up
   * the new colors.
   */
  @Override
  public void onReload() {
    super.onReload();
    if (mToolBarLayout != null) {
      mToolBarLayout.applyNightTheme();
    }
    if (mRecyclerView != null) {
      mRecyclerView.setBackgroundColor(
              ThemeAttrUtils.resolveThemeColor(this, R.attr.g5));
      if (NightModeUtils.isNightMode(this)) {
        mRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(
                R.color.swipe_night);
      }else {
        mRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(
                R.color.swipe_day);
      }
    }
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * With no subjects it shows the empty message without a retry button. Otherwise it hides the
   * message and hands the whole accumulated entity to the adapter.
   */
  private void updateEmptyView() {
    if (isSubListEmpty()) {
      mEmptyView.setVisibility(View.VISIBLE);
      mEmptyView.setEmptyViewTitle(getString(R.string.rmt_empty_cover_sub_type));
      mEmptyView.setEmptyHint(getString(R.string.rmt_text_empty_title_more_sub_cover_expected));
      mEmptyView.setRetryButtonVisible(View.GONE);
      mEmptyView.setRefreshImage(R.mipmap.rmt_ic_empty_content);
    } else {
      mEmptyView.setVisibility(View.INVISIBLE);
     adapter.refreshSubItems(subjectListEntity);
     adapter.notifyDataSetChanged();
    }
  }

  /**
   * Picks unsubscribe or subscribe from the item's current flag, passing the item to the callback
   * so it can act on that same entity.
   */
  private void toggleSubscribe(NewsListItemEntity itemEntity) {
    if (itemEntity.isSubscribed()) {
      SubscriptionManager.getInstance().unsubscribeChannel(this, itemEntity.getSubject_id(), itemEntity.getSubject_name(), itemEntity.getSubject_type(), new SubscriptionManager.CancelFollowCallback(this, itemEntity));
    } else {
      SubscriptionManager.getInstance().subscribeChannel(this, itemEntity.getSubject_id(), itemEntity.getSubject_name(), itemEntity.getSubject_type(), new SubscriptionManager.FollowCallback(this, itemEntity));
    }
  }
  @Override
  public void onNewsItemClick(NewsListItemEntity itemEntity) {
    toggleSubscribe(itemEntity);
  }
}
