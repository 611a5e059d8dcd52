/*
 * Shows one subject account's home page: a header with avatar, name, article and fan counts and a
 * follow button, above a paged news list fetched from the "getSubject" endpoint. onCreate reads
 * the account id from the arguments, and every page request sends it. A refresh replaces the list
 * with a header item plus page one, while load-more appends later pages until an empty page stops
 * paging. Follow taps go through FollowActions, and the header changes only when a FansFollowEvent
 * for this account arrives over EventBus, which edits item 0 and rebinds the views.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.ShareDataProvider;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsSubjectListEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.adapter.HaotiHomePageNewsListAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HaoTiHomePageFragment extends TimedBaseFragment {

    @BindView(R.id.hao_page_title)
    TextView haoPageTitle;
    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.img_user_share)
    ImageView imgUserShare;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.nick_name_tv)
    TextView nickNameTv;
    @BindView(R.id.haoti_icon)
    ImageView haotiIcon;
    @BindView(R.id.article_num_tv)
    TextView articleNumTv;
    @BindView(R.id.fans_num_tv)
    TextView fansNumTv;
    @BindView(R.id.follow_iv)
    ImageView followIv;
    @BindView(R.id.empty_content_view)
    EmptyMessageView emptyContentView;
    @BindView(R.id.news_list_view)
    SuperRecyclerView mRecyclerView;
    /**
     * Starts at 1. onRefresh resets it to 1 and each non-empty page adds one: a refresh loads page
     * 1 and leaves 2, and the next load-more asks for 2 and leaves 3.
     */
    private int pageIndex = 1;//下一页页码
    /**
     * Stays 0 when the fragment has no arguments; onCreate fills it before onViewCreated hands it
     * to the adapter.
     */
    private long accountId = 0;
    /**
     * Held as the base adapter type; onViewCreated casts it to HaotiHomePageNewsListAdapter to
     * pass the account id.
     */
    private NewsListRecyclerAdapter newsAdapter;

    /**
     * Replaced on every successful refresh; onFollowClicked reads its subscribe flag to choose
     * follow or unfollow and does nothing while it is still null.
     */
    private NewsSubjectListEntity subjectEntity; //号体信息
    private SocialShareEntity shareEntity;//分享信息

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        newsAdapter = new HaotiHomePageNewsListAdapter(mRecyclerView, null);
        newsAdapter.setShowNewsInfo(false);
        newsAdapter.setShowInfoAtBottom(true);
        ((HaotiHomePageNewsListAdapter) newsAdapter).setAccountId(getAccountId());
        mRecyclerView.setAdapter(newsAdapter);
        // Pull-to-refresh restarts from page 1. Load-more asks for a page only while the list
        // still allows it, which stops after an empty page and resumes at the next refresh.
        mRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadSubjectList(true);
            }

            @Override
            public void onLoadMore() {
                if (mRecyclerView.isLoadMore()) {
                    loadSubjectList(false);
                }
            }
        });
        // The first load runs as a refresh, so it also builds the header item and the share info.
        loadSubjectList(true);
    }

    public long getAccountId() {
        return accountId;
    }

    /**
     * Requests page pageIndex, 16 items, for this account. A refresh rebuilds the whole list, and
     * otherwise the page is appended. pageIndex advances only when a page brings items, so a
     * failed request leaves it unchanged and the next attempt asks for the same page.
     */
    private void loadSubjectList(final boolean refresh) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("channel_type", 10);
        requestMap.put("page_size", 16);
        requestMap.put("page", pageIndex);
        requestMap.put("account_id", getAccountId());

        // A refresh switches load-more back on, since an earlier empty page may have turned it
        // off, and calls finishLoadMore before the new request goes out.
        if (refresh) {
            mRecyclerView.setRefreshing(true);
            mRecyclerView.setLoadMore(true);
            mRecyclerView.finishLoadMore();
        } else {
            mRecyclerView.startLoadMore();
        }

        HttpUtil.getInstance().postData("getSubject", requestMap,
                NewsSubjectListEntity.class, new HttpResultObserver<HttpResultEntity<NewsSubjectListEntity>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<NewsSubjectListEntity> entity) {
                        super.onSuccess(entity);
                        // A result that arrives after the view is gone is dropped, since the bound
                        // view fields are cleared by unbind.
                        if (isViewDestroyed()) return;
                        // A null body or a null object leaves the list and header as they were.
                        if (entity != null && entity.getObject() != null) {
                            if (refresh) {
                                subjectEntity = entity.getObject();
                                // Share info is rebuilt only on a successful refresh, so
                                // showShareDialog does nothing until this has run once.
                                shareEntity = new SocialShareEntity(
                                        entity.getObject().getShare_url(), entity.getObject().getShare_img(),
                                        entity.getObject().getShare_title(), entity.getObject().getShare_brief());
                                bindSubjectInfo(subjectEntity);
                                List<NewsListItemEntity> newList = new ArrayList<>();
                                // header item carrying the subject info
                                NewsListItemEntity subjectItem = new NewsListItemEntity();
                                // A refreshed list always puts this header item at index 0, which
                                // onEventMainThread relies on when it reads item 0.
                                subjectItem.setKind(117);
                                subjectItem.setSubjectListEntity(subjectEntity);
                                newList.add(subjectItem);
                                if (!EmptyUtils.isListEmpty(entity.getObject().getList())) {
                                    newList.addAll(entity.getObject().getList());
                                    pageIndex += 1;
                                } else {
                                    // An empty first page still shows the header, followed by a
                                    // kind 118 item, and paging stops.
                                    NewsListItemEntity endItem = new NewsListItemEntity();
                                    endItem.setKind(118);
                                    newList.add(endItem);
                                    mRecyclerView.setLoadMore(false);
                                }
                                newsAdapter.setData(newList);
                            } else {
                                // A load-more first calls finishLoadMore, then adds a non-empty
                                // page after the existing items.
                                mRecyclerView.finishLoadMore();
                                if (!EmptyUtils.isListEmpty(entity.getObject().getList())) {
                                    newsAdapter.appendData(entity.getObject().getList());
                                    pageIndex += 1;
                                } else {
                                    // An empty later page appends one kind -10031 item and turns
                                    // load-more off, so onLoadMore requests nothing more until the
                                    // next refresh.
                                    NewsListItemEntity endItem = new NewsListItemEntity();
                                    endItem.setKind(-10031);
                                    List<NewsListItemEntity> newsList = new ArrayList<>();
                                    newsList.add(endItem);
                                    newsAdapter.appendData(newsList);
                                    mRecyclerView.setLoadMore(false);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (TextUtils.isEmpty(message)) {
                            super.onFailure(code, message);
                        } else {
                            ToastUtils.showToast(getContext(), message);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (isViewDestroyed()) return;
                        // Only a refresh switched the refreshing indicator on, so only a refresh
                        // switches it off here, whether the request succeeded or failed.
                        if (refresh) {
                            mRecyclerView.setRefreshing(false);
                        }
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The account comes in the arguments under the key HaotiHomeActivity reads it by.
        if (getArguments() != null) {
            accountId = getArguments().getLong("arg_account_id", 0);
        }
        // Paired with the unregister in onDestroy. While registered, FansFollowEvent reaches
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events for other accounts, or any that arrive before the list has data, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        if (event == null) {
            return;
        }
        long fansUserId = event.fansUserId;
        int followStatus = event.followStatus;
        if (fansUserId != getAccountId()) {
            return;
        }
        // Before the first successful refresh the adapter has no header item to update.
        if (newsAdapter.getData().isEmpty()) {
            return;
        }

        // Item 0 is the header item from the last refresh, and its subject entity is changed in
        // place.
        NewsListItemEntity entity = (NewsListItemEntity) newsAdapter.getData().get(0);
        // Statuses 0 and 2 mark the account unfollowed and subtract one fan, and 1 and 3 mark it
        // followed and add one: 120 fans with status 1 becomes 121. Any other status changes
        // nothing but still redraws item 0.
        switch (followStatus) {
            case 0:
                entity.getSubjectListEntity().setIs_subscribe(false);
                entity.getSubjectListEntity().setFans_count(entity.getSubjectListEntity().getFans_count() - 1L);
                break;
            case 1:
                entity.getSubjectListEntity().setIs_subscribe(true);
                entity.getSubjectListEntity().setFans_count(entity.getSubjectListEntity().getFans_count() + 1L);
                break;
            case 2:
                entity.getSubjectListEntity().setIs_subscribe(false);
                entity.getSubjectListEntity().setFans_count(entity.getSubjectListEntity().getFans_count() - 1L);
                break;
            case 3:
                entity.getSubjectListEntity().setIs_subscribe(true);
                entity.getSubjectListEntity().setFans_count(entity.getSubjectListEntity().getFans_count() + 1L);
                break;
        }
        // The list item is redrawn in any case, but the fixed header views are rebound only while
        // they still exist.
        newsAdapter.notifyItemChanged(0);
        if (!isViewDestroyed()) {
            bindSubjectInfo(entity.getSubjectListEntity());
        }
    }

    /**
     * Fills the fixed header views from the entity, using the same default avatar as both the
     * loading placeholder and the error image. Both counts go through
     * NumberFormatUtils2.formatCount, and the follow icon follows the subscribe flag.
     */
    private void bindSubjectInfo(NewsSubjectListEntity subjectEntity) {
        ImageLoader.getInstance().loadNoTransition(getContext(), subjectEntity.getHead_img(), headIv,
                R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
        nickNameTv.setText(subjectEntity.getSubject_name());
        haoPageTitle.setText(subjectEntity.getSubject_name());
        articleNumTv.setText(NumberFormatUtils2.formatCount(subjectEntity.getArticle_count()));
        fansNumTv.setText(NumberFormatUtils2.formatCount(subjectEntity.getFans_count()));
        followIv.setImageResource(subjectEntity.is_subscribe() ? R.mipmap.haoti_followed : R.mipmap.haoti_unfollow);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.haoti_home_page_fragment;
    }

    /**
     * These three ids are the ones HaoTiHomePageFragment_ViewBinding wires to this method.
     */
    @OnClick({R.id.view_back, R.id.img_user_share, R.id.follow_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                getActivity().finish();
                break;
            case R.id.img_user_share:
                showShareDialog();
                break;
            case R.id.follow_iv:
                onFollowClicked();
                break;
        }
    }

    /**
     * The button stays unclickable until onFinish or onResume re-enables it, so repeated taps send no
     * overlapping requests. The callbacks leave the header as is; it only changes when a
     * FansFollowEvent reaches onEventMainThread.
     */
    private void onFollowClicked() {
        followIv.setClickable(false);
        if(subjectEntity != null){
            if (subjectEntity.is_subscribe()) {
                FollowActions.unfollowUser(getContext(), getAccountId(), new FollowActions.FollowUserFinishCallback() {
                    @Override
                    public void onSuccess(FollowFansEntity entity) {

                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onFinish() {
                        // Re-enables the button and removes any progress view AuxViewManager holds
                        // for this context; the follow branch below does the same.
                        followIv.setClickable(true);
                        AuxViewManager.getInstance().removeProgressView(getContext());
                    }
                });

            } else {
                FollowActions.followUser(getContext(), getAccountId(), new FollowActions.FollowUserFinishCallback() {
                    @Override
                    public void onSuccess(FollowFansEntity entity) {

                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onFinish() {
                        followIv.setClickable(true);
                        AuxViewManager.getInstance().removeProgressView(getContext());
                    }
                });
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        followIv.setClickable(true);
    }

    /**
     * Does nothing while the fragment has no activity or before a refresh has stored share info.
     * Otherwise the dialog's choices go to a ShareHelper built from the stored share entity.
     */
    private void showShareDialog() {
        if (getActivity() == null) return;
        if (shareEntity == null) return;
        ShareMenuDialog shareDialog = new ShareMenuDialog(getActivity());
        ShareHelper shareHelper = new ShareHelper(getActivity(), shareEntity, new ShareDataProvider() {
            @Override
            public void onShareStart() {
            }

            @Override
            public SocialShareEntity getShareEntity() {
                return null;
            }
        });
        shareDialog.setShareListener(shareHelper);
        shareDialog.show();
    }

}
