/*
 * Shows one paged list of advise entries for a single type. Pages come from "brokeNews/list" or
 * "brokeNews/myList" through a last-id cursor, and the code drives the refresh and load-more
 * indicators plus the empty and error views. The type entity either arrives through newInstance
 * or, when absent, is built in onCreate from router-injected arguments. The shared refreshing flag
 * decides whether a request sends the cursor, which indicator it uses, and whether results replace
 * or append to the items. Row clicks open the detail or rank screens or the service's menus, while
 * EventBus events patch single rows or trigger a reload.
 */
package cn.pelnevik.business.advise.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.advise.data.AdviseListRefreshEvent;
import cn.pelnevik.business.advise.data.AdvisePublishBaseInfo;
import cn.pelnevik.business.advise.data.AdviseTypeEntity;
import cn.pelnevik.business.advise.data.NewsAdviseEvent;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.advise.data.NewsAdviseListItemEntity;
import cn.pelnevik.lib.common.aop.SingleClickAspect;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.module.ModuleManager;
import app.pipe.PipeRegistry;
import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;
import app.resources.drawable.AdviseConfig;
import app.resources.drawable.AdviseLayouts;
import app.resources.drawable.AdviseService;
import app.resources.drawable.StringRes;
import cn.pelnevik.business.advise.action.AdviseRecallHelper;
import cn.pelnevik.business.advise.adapter.AdviseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/advise/sub")
public class AdviseSubFragment extends BaseFragment implements AdviseItemView.ActionListener, SuperRecyclerView.OnItemClickListener {
    protected AdviseListAdapter adapter;
    @BindView(2186)
    public SuperRecyclerView mRecyclerView;
    protected AdviseTypeEntity typeEntity;
    /**
     * Cursor taken from the last successful page response; load-more passes it back as
     * last_data_id.
     */
    protected long lastDataId;
    @BindView(1904)
    public ImageView advisePostIv;
    @Autowired(name = "type")
    public int label;
    @Autowired(name = "name")
    public String channel;
    @Autowired(name = "rule")
    public String actionUrl;
    @Autowired(name = "my")
    public boolean my;
    @Autowired(name = "from")
    public int from = 0;

    protected int pageSize = 15;
    /**
     * True means the current request is a first-page load: no cursor is sent, the swipe indicator
     * is used and results replace the items. It starts true, so the first load counts as a
     * refresh.
     */
    protected boolean refreshing = true;

    /**
     * Without a bundle getArguments() returns null, and the injector's first getInt call would
     * then fail.
     */
    public static AdviseSubFragment newInstance(AdviseTypeEntity typeEntity) {
        AdviseSubFragment fragment = new AdviseSubFragment();
        // The router's injector in onCreate reads the arguments; the type entity still wins.
        fragment.setArguments(new Bundle());
        fragment.setTypeEntity(typeEntity);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return AdviseLayouts.advise_fragment_sub;
    }

    @Override
    protected void onViewInflated(View view) {

    }

    @Override
    public void onViewCreated(View view) {
        // Leaves the view unwired when there is no type entity; the shown onCreate always supplies
        // one before this runs.
        if (null == typeEntity) {
            return;
        }
        adapter = new AdviseListAdapter(mRecyclerView, this);
        // The adapter's page is the numeric label, and it also gets the whole entity.
        adapter.setPage(getTypeEntity().getLabel());
        adapter.setType(getTypeEntity());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnSuperRecyclerItemClickInterface(this);

        mRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(PipeRegistry.getPipe(AdviseService.class).getConfig().refreshColor);
        setupViews();
        loadFirstPage();
    }

    public AdviseTypeEntity getTypeEntity() {
        return typeEntity;
    }

    /**
     * Builds the request from the flag as it stands when called. For example, with refreshing
     * false, dataId 120 and label 2 the params are last_data_id=120, page_size=15, type=2. When
     * refreshing, the cursor is omitted and type is still sent. The callbacks read refreshing
     * again when the reply arrives.
     */
    protected void loadList(final long dataId) {
        HashMap<String, Object> params = new HashMap<>();
        if (!refreshing) {
            params.put("last_data_id", dataId);
        }
        params.put("page_size", pageSize);
        params.put("type", getTypeEntity().getLabel());

        String url = getListUrl();

        if (null != mRecyclerView) {
            if (refreshing) {
                mRecyclerView.setRefreshing(true);
            } else {
                mRecyclerView.startLoadMore();
            }
        }

        HttpUtil.getInstance().postData(url, params, NewsAdviseListItemEntity.class, new HttpResultObserver<HttpResultEntity<NewsAdviseListItemEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);

                if (null != mRecyclerView) {
                    if (refreshing) {
                        mRecyclerView.setRefreshing(false);
                    } else {
                        mRecyclerView.stopLoadMore();
                    }
                    // dataId 0 means a first-page request, so the list is cleared before the empty
                    // or error state is shown; a failed later page keeps the items already loaded.
                    showEmptyOrError(dataId <= 0);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsAdviseListItemEntity> ret) {
                super.onSuccess(ret);

                // A reply arriving after the fragment is destroyed is dropped before any view is
                // touched.
                if (isFragmentDestroyed()) {
                    return;
                }

                if (null != mRecyclerView) {
                    if (refreshing) {
                        mRecyclerView.setRefreshing(false);
                    } else {
                        mRecyclerView.stopLoadMore();
                    }
                }

                // An empty page on the first request clears the list. On a later page the items
                // are kept, but the empty or error state is still requested.
                if (ret == null || ret.getObject() == null || ListUtils.isEmpty(ret.getObject().getList())) {
                    showEmptyOrError(dataId <= 0);
                    return;
                }

                mRecyclerView.showContent();
                // The cursor only moves on a non-empty page, so a retried load-more asks again
                // from the same point.
                lastDataId = ret.getObject().getLast_data_id();
                if (refreshing) {
                    showList(ret.getObject().getList());
                } else {
                    adapter.addAll(ret.getObject().getList());
                }
            }
        });
    }

    protected String getListUrl() {
        String url;
        // item type 3 marks the user's own list
        if (getTypeEntity().getItemType() == 3) {
            url = "brokeNews/myList";
        } else {
            url = "brokeNews/list";
        }

        return url;
    }

    protected void showList(List<NewsAdviseInfoEntity> items) {
        adapter.replaceItems(items);
    }

    /**
     * The request reads refreshing before this assignment runs; the assignment only affects how
     * the callbacks and later calls treat the reply.
     */
    protected void loadFirstPage() {
        loadList(0L);
        refreshing = true;
    }

    /**
     * Ignored before the view exists, while a load is running, or without a type entity. Otherwise
     * it jumps to the top and reloads from cursor 0.
     */
    public void refreshData() {
        if (null == mRecyclerView || mRecyclerView.isLoading()) {
            return;
        }
        if (null == typeEntity) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
        refreshing = true;
        loadList(0L);
    }

    public void setTypeEntity(AdviseTypeEntity typeEntity) {
        this.typeEntity = typeEntity;
    }

    @Override
    public void onMediaClick(View view, int action, int position, int ownerType) {
        NewsAdviseInfoEntity info = adapter.getItems().get(position);
        // Example: action 4 with owner type 2 opens the detail screen, while action 3 or owner
        // type 1 shows the service's action menu. The detail screen is told the list is the user's
        // own when the item type is 3.
        if (action > 3 &&
                ownerType >= 2) {
            NewsAdviseDetailActivity.start(getActivity(), info.getId(), position, getTypeEntity().getLabel(), getTypeEntity().getItemType() == 3);
        } else {
            PipeRegistry.getPipe(AdviseService.class).showActionMenu(getActivity(), view, info, ownerType);
        }
    }

    /**
     * With show true the items are emptied first. With no network the error view wins; otherwise a
     * positive custom empty resource is used, or else a formatted message. Label 1 uses the clue
     * text with the clue title, label 2 the advise text with the advise title, and any other label
     * the advise text with the other title.
     */
    protected void showEmptyOrError(boolean show) {
        if (null == mRecyclerView) {
            return;
        }

        if (show) {
            adapter.replaceItems(new ArrayList<NewsAdviseInfoEntity>());
        }

        if (!NetworkUtils.isConnected(ModuleManager.getInstance().getApplication())) {
            mRecyclerView.showErrorView();
        } else {
            AdviseConfig config = PipeRegistry.getPipe(AdviseService.class).getConfig();
            int custom = config.customEmptyRes;
            if (custom > 0) {
                mRecyclerView.showCustomEmpty(custom);
            } else {
                String what;
                if (typeEntity.getLabel() == 1) {
                    what = getResources().getString(StringRes.advise_clue_channel_no_data);
                    what = String.format(what, getResources().getString(config.clueTitleRes));
                } else if (typeEntity.getLabel() == 2) {
                    what = getResources().getString(StringRes.advise_advise_channel_no_data);
                    what = String.format(what, getResources().getString(config.adviseTitleRes));
                } else {
                    what = getResources().getString(StringRes.advise_advise_channel_no_data);
                    what = String.format(what, getResources().getString(config.otherTitleRes));
                }
                mRecyclerView.showEmpty(what);
            }
        }
    }

    protected void setupViews() {
        // The post button is hidden on the user's own list. Label 1 gets the clue icon and label 2
        // the advise icon; any other label shows the button with no image.
        if (getTypeEntity().getItemType() == 3) {
            advisePostIv.setVisibility(View.GONE);
        } else {
            if (getTypeEntity().getLabel() == 1) {
                advisePostIv.setImageResource(PipeRegistry.getPipe(AdviseService.class).getConfig().cluePostIcon);
            } else if (getTypeEntity().getLabel() == 2) {
                advisePostIv.setImageResource(PipeRegistry.getPipe(AdviseService.class).getConfig().advisePostIcon);
            } else {
                advisePostIv.setImageBitmap(null);
            }
            advisePostIv.setVisibility(View.VISIBLE);
        }

        mRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more switches to append mode and continues from the stored cursor, while
                // refresh returns to cursor 0.
                refreshing = false;
                loadList(lastDataId);
            }

            @Override
            public void onRefresh() {
                refreshing = true;
                loadList(0L);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so events reach the fragment
        // for its whole created lifetime.
        EventBus.getDefault().register(this);

        ARouter.getInstance().inject(this);
        // Only builds an entity from injected values when newInstance did not set one. For
        // example, my true gives item type 3, the user's own list.
        if (null == typeEntity) {
            typeEntity = new AdviseTypeEntity();
            typeEntity.setChannel(channel);
            typeEntity.setItemType(my ? 3 : 0);
            typeEntity.setAction_url(actionUrl);
            typeEntity.setLabel(label);
        }
    }

    @Override
    public void onClueClick(int p) {
        // Unlike the media click, this checks the position first, so a stale index does nothing.
        if (adapter.isValidPosition(p)) {
            NewsAdviseInfoEntity info = adapter.getItems().get(p);
            NewsAdviseDetailActivity.start(getActivity(), info.getId(), p, getTypeEntity().getLabel(), getTypeEntity().getItemType() == 3);
        }
    }

    @Override
    public void onItemClick(View view, int p) {
        // Only rows with show type 1 open the rank screen, which receives the type's label,
        // channel and rule URL.
        if (adapter.isValidPosition(p) &&
                adapter.getItems().get(p).getShowType() == 1) {

            AdvisePublishBaseInfo info = new AdvisePublishBaseInfo();
            info.setType(typeEntity.getLabel());
            info.setName(typeEntity.getChannel());
            info.setRuleUrl(typeEntity.getAction_url());
            NewsAdviseRankActivity.start(getActivity(), info);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onArticleClick(int position, int action) {
        PipeRegistry.getPipe(AdviseService.class).openArticle(getActivity(), adapter.getItems().get(position), action);
    }

    @Override
    public void onCancelClick(final int position) {
        // The entity and position are captured now, and the recall result updates that entity and
        // redraws that row.
        final NewsAdviseInfoEntity entity = adapter.getItems().get(position);
        AdviseRecallHelper.recallNews(getActivity(), entity, new AdviseRecallHelper.RecallCallback() {
            @Override
            public void onStatus(int status) {
                entity.setStatus(status);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(String err) {
                DialogUtils.showToastTextOnce(getActivity(), err, true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsAdviseEvent event) {
        // An event is applied only when its type equals this list's label, its position is in
        // range, and the row there has the same id. For example, type 2, position 5, id 42 updates
        // row 5 only if the label is 2, at least six items exist and row 5 has id 42.
        if (event.getType() == getTypeEntity().getLabel() &&
                event.getPosition() >= 0 && event.getPosition() < adapter.getItems().size()) {
            NewsAdviseInfoEntity info = adapter.getItems().get(event.getPosition());
            if (info.getId() == event.getId()) {
                info.setHas_new_reply(event.isNewReply());
                info.setStatus(event.getStatus());
                adapter.notifyItemChanged(event.getPosition());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(AdviseListRefreshEvent event) {
        // Goes through refreshData, so the event is dropped while a load is running.
        if (null != event && mRecyclerView != null) {
            refreshData();
        }
    }

    @Override
    public String getChannelName() {
        return getTypeEntity().getChannel();
    }

    @OnClick(1904)
    public void onViewClicked() {
        // Returns early whenever SingleClickAspect.isFastDoubleClick(1000L) reports true.
        if (SingleClickAspect.isFastDoubleClick(1000L)) {
            return;
        }
        if (null == typeEntity) {
            return;
        }
        PipeRegistry.getPipe(AdviseService.class).openPublish(getActivity(), typeEntity, from);
    }
}
