/*
 * Shows a list of kinds beside a grouped list of accounts for the selected kind. onViewCreated
 * requests the kinds. A successful reply selects the first kind, and onKindSelected stores it and
 * requests that kind's account groups, which are flattened into header, account and footer rows
 * for one adapter. Both requests add their subscriptions to one CompositeDisposable, which is
 * cleared before each account request is sent and when the view is destroyed. Failures and empty
 * replies end in showEmptyState, or in a toast on reloads. Retry, refresh and login reloads fetch
 * the kinds while none is selected, and the accounts otherwise.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiAccountItemEntity;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiCategoryAccountEntity;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiCategoryKindEntity;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiKindItemEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.ui.adapter.HaotiCategoryAccountAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.HaotiCategoryKindAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import com.aheading.news.langzhong.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HaotiCategoryFragment extends BaseFragment implements HaotiCategoryKindAdapter.OnKindSelectedListener {
    @BindView(R.id.rv_haoti_kind)
    RecyclerView kindList;
    @BindView(R.id.srv_haoti_account)
    SuperRecyclerView accountSuperRecyclerView;
    private HaotiCategoryKindAdapter kindAdapter;
    private HaotiCategoryAccountAdapter accountAdapter;
    /**
     * Null until a kind list loads. While it is null, loadAccounts and every retry path request
     * the kinds instead of accounts.
     */
    private HaotiKindItemEntity selectedKind;
    /**
     * Sent as the "type" of the kind request. It stays 2 unless readArguments finds another value.
     */
    private int argType = 2;
    /**
     * Created lazily by getDisposables and shared by the kind and account requests, so clearing it
     * cancels both.
     */
    private CompositeDisposable disposables;

    /**
     * Called before each account request and from onDestroyView. Any exception from the call is
     * printed and swallowed.
     */
    private void cancelRequests() {
        try {
            if (null != disposables) {
                disposables.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CompositeDisposable getDisposables() {
        if (null == disposables) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Ends both the refresh spinner and the loading state, and removes the progress view shown by
     * onViewCreated or onKindSelected. It does nothing once the view is gone.
     */
    private void finishRefresh() {
        if (isViewDestroyed() || accountSuperRecyclerView == null) return;
        accountSuperRecyclerView.setRefreshing(false);
        accountSuperRecyclerView.finishLoading();
        AuxViewManager.getInstance().removeProgressView(getContext());
    }

    private void loadKinds() {
        HashMap map = new HashMap<>();
        map.put("type", String.valueOf(argType));
        map.put("page_size", String.valueOf(Integer.MAX_VALUE));
        HttpUtil.getInstance().postData("rmh/getKindList", map, HaotiCategoryKindEntity.class, new HttpResultObserver<HttpResultEntity<HaotiCategoryKindEntity>>() {

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                finishRefresh();
                // A failed kind request shows the network error view. Its retry button calls
                // loadKinds again while selectedKind is null.
                showEmptyState(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                getDisposables().add(d);
            }

            @Override
            protected void onSuccess(HttpResultEntity<HaotiCategoryKindEntity> entity) {
                super.onSuccess(entity);
                finishRefresh();
                if (isViewDestroyed() || kindList == null || kindAdapter == null)
                    return;
                // A missing or empty kind list leaves selectedKind unset and shows the no-content
                // view rather than the network error.
                if (entity == null || entity.getObject() == null || EmptyUtils.isListEmpty(entity.getObject().getList())) {
                    showEmptyState(false);
                } else {
                    kindAdapter.setItems(entity.getObject().getList());
                    // Selecting the first kind here starts the first account request, with null
                    // passed as the old kind.
                    onKindSelected(entity.getObject().getList().get(0), null);
                }
            }
        });
    }

    /**
     * The type is stored under "arg_type", the key that readArguments and onSaveInstanceState use.
     */
    public static HaotiCategoryFragment newInstance(int argType) {
        HaotiCategoryFragment fragment = new HaotiCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("arg_type", argType);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Refresh, retry and login reloads pass true: the refresh spinner is shown, and errors become
     * toasts while the current rows stay. Kind selection passes false, so errors replace the rows
     * with the empty or network view.
     */
    private void loadAccounts(boolean showLoadingOnError) {
        if (selectedKind == null) {
            loadKinds();
            return;
        }
        // Disposes any request still running, including one for an earlier kind, so its slower
        // reply does not overwrite this kind's rows.
        cancelRequests();
        if (showLoadingOnError && accountSuperRecyclerView != null) {
            accountSuperRecyclerView.setRefreshing(true);
        }
        HashMap map = new HashMap<>();
        map.put("catetory_id", selectedKind.getCatetory_id());
        // last_data_id is always 0, so every call asks for the first page again.
        map.put("last_data_id", 0);
        map.put("page_size", 16);
        HttpUtil.getInstance().postData("rmh/accountList", map, HaotiCategoryAccountEntity.class, new HttpResultObserver<HttpResultEntity<HaotiCategoryAccountEntity>>() {

            // showLoadingOnError picks the display: either a toast of errorMsgRes, or
            // showEmptyState, where isNetwork chooses between the retry view and the no-content
            // view.
            private void showError(boolean isNetwork, int errorMsgRes) {
                if (showLoadingOnError) {
                    ToastUtils.show(getContext(), errorMsgRes);
                } else {
                    showEmptyState(isNetwork);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                finishRefresh();
                showError(true, R.string.http_connect_fail);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                getDisposables().add(d);
            }

            @Override
            protected void onSuccess(HttpResultEntity<HaotiCategoryAccountEntity> entity) {
                super.onSuccess(entity);
                finishRefresh();
                if (isViewDestroyed() || kindList == null || accountAdapter == null || accountSuperRecyclerView == null)
                    return;
                accountSuperRecyclerView.hideStatusView();
                if (entity == null || entity.getObject() == null) {
                    // When showLoadingOnError is false, a reply without a body shows the
                    // no-content view rather than the network error. When it is true, the reply
                    // only raises a toast.
                    showError(false, R.string.stay);
                } else {
                    kindList.setVisibility(View.VISIBLE);
                    List<HaotiCategoryAccountEntity.AccountListEntity> haotiList = entity.getObject().getList();
                    // Header rows have type 3 and footer rows type 2, and only the footer carries
                    // the category id. For example, a group of 14 accounts adds 12 rows (header,
                    // 10 accounts, footer), a group of 4 adds 5, and a group with no accounts adds
                    // none.
                    List<HaotiAccountItemEntity> allList = new ArrayList<>();
                    if (!EmptyUtils.isListEmpty(haotiList)) {
                        for (HaotiCategoryAccountEntity.AccountListEntity accountItem : haotiList) {
                            if (EmptyUtils.isListEmpty(accountItem.getAccounts()))
                                continue;
                            HaotiAccountItemEntity headerItem = new HaotiAccountItemEntity();
                            headerItem.setChannel(accountItem.getChannel());
                            headerItem.setChannelId(accountItem.getChannel_id());
                            headerItem.setType(3);
                            allList.add(headerItem);
                            // Groups with more than 10 accounts show the first 10 and a "more" footer
                            if (accountItem.getAccounts().size() > 10) {
                                allList.addAll(accountItem.getAccounts().subList(0, 10));
                                HaotiAccountItemEntity footerItem = new HaotiAccountItemEntity();
                                footerItem.setChannel(accountItem.getChannel());
                                footerItem.setChannelId(accountItem.getChannel_id());
                                footerItem.setType(2);
                                footerItem.setCategoryId(selectedKind.getCatetory_id());
                                allList.add(footerItem);
                            } else {
                                allList.addAll(accountItem.getAccounts());
                            }
                        }
                    }
                    accountAdapter.setData(allList);
                    // If every group was empty, the adapter first gets the empty list. Then
                    // showEmptyState clears it and shows the no-content view.
                    if (EmptyUtils.isListEmpty(allList)) {
                        showEmptyState(false);
                    }
                }
            }
        });
    }

    private void showEmptyState(boolean isNetwork) {
        // Skipped when the views are unbound, the adapter is not yet built, or the fragment has no
        // context.
        if (accountSuperRecyclerView == null || accountAdapter == null || getContext() == null) return;
        accountAdapter.setData(null);
        if (isNetwork) {
            accountSuperRecyclerView.showNetworkError();
            // The listener is set again on each network error. It reloads whichever stage failed,
            // judged by whether a kind has been selected.
            accountSuperRecyclerView.setRetryButtonListener(view -> {
                if (selectedKind == null) {
                    loadKinds();
                } else {
                    loadAccounts(true);
                }
            });
        } else {
            accountSuperRecyclerView.showEmpty(getString(R.string.no_content));
        }
    }

    /**
     * Falls back to getArguments() when arguments is null, and to type 2 when both are null.
     */
    @Override
    public void readArguments(Bundle arguments) {
        if (arguments == null) {
            if (getArguments() == null) {
                argType = 2;
                return;
            }
            arguments = getArguments();
        }
        argType = arguments.getInt("arg_type", 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_haoti_category;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("arg_type", argType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // The adapters are built here, after the views are bound, so the network callbacks check
        // them for null before use.
        kindAdapter = new HaotiCategoryKindAdapter();
        kindAdapter.setListener(this);
        kindList.setLayoutManager(new LinearLayoutManager(getContext()));
        kindList.setAdapter(kindAdapter);

        accountAdapter = new HaotiCategoryAccountAdapter(accountSuperRecyclerView);
        accountSuperRecyclerView.setAdapter(accountAdapter);
        accountSuperRecyclerView.setRefreshLayoutEnable(true);
        // Load-more stays off, and onLoadMore reloads just as onRefresh does, since loadAccounts
        // always requests the first page.
        accountSuperRecyclerView.setLoadMore(false);
        accountSuperRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {
                loadAccounts(true);
            }

            @Override
            public void onLoadMore() {
                loadAccounts(true);
            }
        });

        // The kind list stays hidden until the accounts have loaded.
        kindList.setVisibility(View.GONE);
        AuxViewManager.getInstance().showProgress(getContext());
        loadKinds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, so registration is skipped if this
        // instance is already registered. It lasts until onDestroy, past onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending kind or account request before the views are released, and removes
        // every auxiliary view AuxViewManager holds for this context.
        cancelRequests();
        AuxViewManager.getInstance().removeAll(getContext());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        // Events can arrive while no view exists, since registration outlives the view. Only the
        // adapter's follow status for event.fansUserId is updated.
        if (accountAdapter != null) {
            accountAdapter.updateSubscribeStatus(event.fansUserId, event.followStatus);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent event) {
        // Only event_code 0 triggers a reload: of the kinds if none is selected yet, and of the
        // current kind's accounts otherwise.
        if (event.event_code == 0) {
            if (selectedKind == null) {
                loadKinds();
            } else {
                loadAccounts(true);
            }
        }
    }

    @Override
    public void onKindSelected(HaotiKindItemEntity newKind, HaotiKindItemEntity oldKind) {
        // Hides a status view left by a failed or empty load before the new request starts.
        accountSuperRecyclerView.hideStatusView();
        selectedKind = newKind;
        AuxViewManager.getInstance().showProgress(getContext());
        // false routes errors to showEmptyState, which clears the previous kind's rows instead of
        // leaving them under a toast.
        loadAccounts(false);
        kindAdapter.setSelectedKind(newKind);
    }
}
