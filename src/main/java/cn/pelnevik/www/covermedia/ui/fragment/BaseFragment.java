package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The root of the app's fragments. onCreateView inflates getLayoutResId() (getLayoutId() unless
 * overridden) and binds its views; then onViewCreated(View), initViews, initView and initData run
 * in that order (with the onViewInflated, prepareView and initListeners hooks around them).
 * onFragmentVisible and onVisible run whenever the fragment becomes the one shown.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected boolean isVisibleToUser;
    private Unbinder unbinder;
    private boolean destroyed;
    private boolean shownBeforeResume;

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        readArguments(getArguments());
        parseArguments();
        restoreState(savedInstanceState);
        onCreated(savedInstanceState);
    }

    protected void parseArguments() {
    }

    /**
     * Runs at the end of onCreate; onDestroyed runs in onDestroy.
     */
    public void onCreated(Bundle savedInstanceState) {
    }

    public void onDestroyed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyed();
    }

    /**
     * Takes back what onSaveInstanceState kept; savedInstanceState is null on a fresh start.
     */
    public void restoreState(Bundle savedInstanceState) {
    }

    /**
     * Reads the fragment's arguments; runs in onCreate.
     */
    protected void readArguments() {
    }

    public void readArguments(Bundle arguments) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        destroyed = false;
        int layout = getLayoutResId();
        if (layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        rootView = inflater.inflate(layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewInflated(view);
        prepareView(view);
        onViewCreated(view);
        initViews(view);
        initView(view);
        initListeners(view);
        initData();
    }

    protected void onViewInflated(View view) {
    }

    protected void prepareView(View view) {
    }

    protected void initListeners(View view) {
    }

    /**
     * Sizes a view that stands in for the status bar; subclasses with one override it.
     */
    protected void setupFakeBar(View fakeBar) {
    }

    public void onViewCreated(View rootView) {
    }

    public void initViews(View rootView) {
    }

    public void initView(View rootView) {
    }

    protected void initData() {
    }

    /**
     * Loads the fragment's data; the pages call it when they are first shown.
     */
    public void onLoadData() {
    }

    public void onFragmentVisible() {
    }

    public void onVisible() {
    }

    public void onPageHidden() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Reloads the fragment's content; by default through onRefresh.
     */
    public void refresh() {
        onRefresh();
    }

    public void onRefresh() {
    }

    /**
     * Loads the list again from its first page.
     */
    protected void refreshData() {
    }

    /**
     * The page title a pager shows for this fragment; null for none.
     */
    public String getPageTitle() {
        return null;
    }

    /**
     * The name of the channel this fragment shows; null for none.
     */
    public String getChannelName() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        shownBeforeResume = isVisibleToUser && !isResumed();
        if (isVisibleToUser && isResumed()) {
            onFragmentVisible();
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shownBeforeResume && isVisibleToUser) {
            shownBeforeResume = false;
            onFragmentVisible();
            onVisible();
        }
    }

    public boolean isFragmentDestroyed() {
        return destroyed || getActivity() == null || getActivity().isFinishing();
    }

    public boolean isDestroyed() {
        return isFragmentDestroyed();
    }

    public boolean isViewDestroyed() {
        return isFragmentDestroyed();
    }

    public boolean isPageDestroyed() {
        return isFragmentDestroyed();
    }

    /**
     * Added to an activity, not hidden, and its view not torn down.
     */
    public boolean isFragmentActive() {
        return isAdded() && !isHidden() && !destroyed;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyed = true;
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
            }
            unbinder = null;
        }
    }
}
