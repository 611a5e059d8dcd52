/*
 * Shows one account's published dynamics in a paged list and keeps a VideoAutoPlayController in
 * step with scrolling, visibility and the lifecycle. readArguments reads back the account id,
 * title and type that newInstance stored in the arguments. loadData posts the account id, a page
 * size of 20 and the last_data_id cursor held in page to /topic/getDynamicList, replacing the
 * adapter's list on refresh and appending on load-more. The controller receives the inner
 * RecyclerView after the first successful refresh and whenever a scroll comes to rest. EventBus
 * handlers on the main thread patch comment counts, likes and deletions in the loaded items in
 * place instead of reloading.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.listener.ListController;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.PublishedDynamicEntity;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.event.DynamicNewCommentEvent;
import cn.pelnevik.www.covermedia.event.PraiseStateChangeEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.helper.VideoAutoPlayController;
import cn.pelnevik.www.covermedia.ui.adapter.MyTrendIssumeAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DynamicItemRefresher;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;

import app.http.client.HttpUtil;

import app.cache.PlayerCacheManager;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserTrendFragment extends BaseIssueFragment{
    /**
     * The controller receives the inner RecyclerView after refreshes and idle scrolls, and the
     * visibility and lifecycle callbacks below call it.
     */
    private ListController presenter =new VideoAutoPlayController();
    MyTrendIssumeAdapter trendAdapter;
    /**
     * Set from EXTRA_TYPE in readArguments; within this class it is only returned by getIssueType.
     */
    private int issueType;
    /**
     * Decides whether onResume calls loadMore on the controller.
     */
    private boolean visible=false;

    /**
     * Cleared after the first successful refresh, so that refresh forces visible to true only
     * once.
     */
    private boolean firstLoad =true;

    /**
     * Stores name, account id and type under the same keys readArguments reads, so the keys must
     * match on both sides.
     */
    public static BaseIssueFragment newInstance(String name,long id,int type){
        UserTrendFragment fragment=new UserTrendFragment();
        Bundle bundle=new Bundle();
        bundle.putString("EXTRA_TITLE",name);
        bundle.putLong("EXTRA_ACCOUNT_ID",id);
        bundle.putInt("EXTRA_TYPE",type);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void initView(View view) {
        Logger.logInfo("zhubo", "initView");
            // The adapter is created and set before super.initView, so the base class already sees
            // trendAdapter on the list.
            trendAdapter = new MyTrendIssumeAdapter(mRecylerView,issueId,this);
            mRecylerView.setAdapter(trendAdapter);
        super.initView(view);
        mRecylerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The controller gets the view only once scrolling comes to rest, not while
                // dragging or settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    presenter.setRecyclerView(recyclerView) ;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Calls hideEmpty on the controller and releases every cached player, then returns false.
        presenter.hideEmpty();
        PlayerCacheManager.getInstance().releaseAll();
        return false;
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        super.loadData(isRefresh);
        HashMap<String, Object> param = new HashMap<>();
        // An issueId of 0 leaves account_id out of the request.
        if (issueId!=0){
            param.put("account_id",issueId);
        }
        param.put("page_size", 20);
        // page holds the last_data_id cursor from the previous response, not a page number.
        param.put("last_data_id", page);
        // This check comes after the params are built, so a missing list view returns before any
        // indicator starts or any request is sent.
        if (mRecylerView == null) {
            return;
        }
        if (isRefresh) {
            mRecylerView.setRefreshing(true);
        } else {
            mRecylerView.startLoadMore();
        }
        // Both callbacks return early when the fragment is destroyed, the activity is gone or
        // finishing, or the list view is null, because the response can arrive after the screen is
        // torn down.
        HttpUtil.getInstance().postData("/topic/getDynamicList", param, PublishedDynamicEntity.class, new HttpResultObserver<HttpResultEntity<PublishedDynamicEntity>>() {
            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (isFragmentDestroyed()) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing() || mRecylerView == null) {
                    return;
                }
                // Stops whichever indicator matches isRefresh. The empty view appears only if
                // nothing was loaded before, so a failed load-more keeps existing items on screen.
                stopLoading(isRefresh);
                if (EmptyUtils.isListEmpty(trendAdapter.getDataList())){
                    mRecylerView.showEmptyView(getContext().getString(R.string.text_empty_of_trend));
                }
            }


            @Override
            protected void onFinish() {
                super.onFinish();
            }


            @Override
            protected void onSuccess(HttpResultEntity<PublishedDynamicEntity> entity) {
                super.onSuccess(entity);
                if (isFragmentDestroyed()) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing() || mRecylerView == null) {
                    return;
                }
                stopLoading(isRefresh);
                if (entity != null && entity.getObject() != null) {
                    if (isRefresh) {
                        trendAdapter.setDataList(entity.getObject().getList());
                        // The first successful refresh marks the fragment visible, so the onResume
                        // override calls presenter.loadMore from then on.
                        if (firstLoad) {
                            visible = true;
                            firstLoad = false;
                        }
                        // After 200 ms, on the main thread, the controller receives the
                        // RecyclerView holding the new items.
                        scheduleAutoScroll(200);
                    } else {
                        trendAdapter.appendData(entity.getObject().getList());
                    }
                    // A last_data_id of 0 or less leaves page unchanged, so the next load-more
                    // sends the same cursor again. Example: a response of 57 sets page to 57, and
                    // a later response of 0 keeps it at 57.
                    if (entity.getObject().getLast_data_id()>0){
                        page=entity.getObject().getLast_data_id();
                    }
                }
                // This runs even when the entity or its object is null, so a blank response on an
                // empty adapter still shows the icon empty state.
                if (EmptyUtils.isListEmpty(trendAdapter.getDataList())){
                    mRecylerView.showEmptyWithIcon(getString(R.string.text_empty_of_trend), R.mipmap.rmt_ic_topic_empty);
                }else {
                    mRecylerView.showContent();
                }
            }
        });
    }

    public SuperRecyclerView getRecyclerView() {
        return mRecylerView;
    }

    public int getIssueType() {
        return issueType;
    }


    public ListController getPresenter() {
        return presenter;
    }




    /**
     * Called after each successful refresh. The runnable reads mRecylerView when it fires, not
     * when it is scheduled.
     */
    public void scheduleAutoScroll(long delay) {
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.setRecyclerView(mRecylerView.getRecyclerView());
            }
        }, delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller receives its Context once, when the fragment is created.
        presenter.initContext(getContext());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls showEmpty on the controller after the base class has run its own onDestroy.
        presenter.showEmpty();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible calls loadMore on the controller and becoming hidden calls refresh, the
        // same pair that onResume and onPause use.
        super.setUserVisibleHint(isVisibleToUser);
        // visible follows the argument, so the onResume override calls loadMore only while the
        // fragment is shown.
        if (isVisibleToUser) {
            this.visible=true;
            presenter.loadMore();
        } else {
            this.visible=false;
            presenter.refresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentModifyEvent event) {
        // Only type 1 events apply. event_code 1 adds one comment and any other code removes one,
        // so a comment_num of 5 becomes 6 or 4. Only the first item with a matching dynamic id
        // changes.
        if (event.getType() == 1) {
            if (!EmptyUtils.isListEmpty(trendAdapter.getDataList())) {
                for (DynamicItemEntity dynamicItemEntity : trendAdapter.getDataList()) {
                    if (dynamicItemEntity != null && event.getId() == dynamicItemEntity.getDynamic_id()) {
                        int count = event.event_code == 1 ? dynamicItemEntity.getComment_num() + 1 : dynamicItemEntity.getComment_num() - 1;
                        dynamicItemEntity.setComment_num(count);
                        trendAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent event) {
        // The adapter removes the item by its dynamic id.
        trendAdapter.removeById(event.dynamicId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicNewCommentEvent event) {
        // The new count replaces the stored one instead of adjusting it, and the list is redrawn
        // even when no item matched.
        if (!EmptyUtils.isListEmpty(trendAdapter.getDataList())) {
            for (DynamicItemEntity dynamicItemEntity : trendAdapter.getDataList()) {
                if (dynamicItemEntity != null && event.dynamicId == dynamicItemEntity.getDynamic_id()) {
                    dynamicItemEntity.setComment_num(event.commentNumber);
                    break;
                }
            }
            trendAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseStateChangeEvent event) {
        // Both branches store the event count cast to int; status only decides whether
        // is_like_oped is 1 or 0. Only the matching item is redrawn, through DynamicItemRefresher,
        // without a full notifyDataSetChanged.
        if (event.getType() == 1) {
            if (!EmptyUtils.isListEmpty(trendAdapter.getDataList())) {
                for (DynamicItemEntity dynamicItemEntity : trendAdapter.getDataList()) {
                    if (dynamicItemEntity != null && event.getId() == dynamicItemEntity.getDynamic_id()) {
                        if (event.isStatus()) {
                            dynamicItemEntity.setLike_num((int) event.getCount());
                            dynamicItemEntity.setIs_like_oped( (byte)1);
                        } else {
                            dynamicItemEntity.setLike_num( (int)event.getCount());
                            dynamicItemEntity.setIs_like_oped((byte) 0);
                        }
                        DynamicItemRefresher.refreshDynamicItemState(dynamicItemEntity, trendAdapter);
                        break;
                    }
                }
            }
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen calls refresh on the controller, matching the hidden branch of
        // setUserVisibleHint.
        presenter.refresh();
    }


    @Override
    public void onResume() {
        super.onResume();
         // visible is true after the first successful refresh, and afterwards it follows the last
         // user-visible hint.
         if (visible){
             presenter.loadMore();
         }

    }



    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle args = getArguments();
        // Without arguments, issueName, issueId and issueType are left as they were.
        if (args != null) {
            issueName = args.getString("EXTRA_TITLE");
            issueId = args.getLong("EXTRA_ACCOUNT_ID");
            issueType = args.getInt("EXTRA_TYPE");
        }
    }
}
