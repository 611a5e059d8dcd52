/*
 * Drives a search screen: while the box is empty it lists history and hot words, while typing it
 * fetches suggestions, and after a search it shows paged results under category tabs. Control runs
 * from search() into doSearch(), whose callback builds the tabs once from the server's type list,
 * puts section rows first for the general category, and then fills or extends the adapter. The
 * callbacks share keyword, pageNumber, selectedTabIndex, searchTypes and historyVisible, and the
 * flags tabSwitching and fromHotWord each suppress one follow-up search or suggestion fetch.
 * EventBus subscribers patch rows already on screen when follow, topic or delete actions happen
 * elsewhere, and onReload re-applies the night-mode styling that initViews first sets.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;
import app.common.base.util.theme.NightModeUtils;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.KeyListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.SearchResultDynamicEntity;
import cn.pelnevik.www.covermedia.data.entity.SearchResultEntity;
import cn.pelnevik.www.covermedia.data.entity.SearchResultUserEntity;
import cn.pelnevik.www.covermedia.data.entity.SearchTypeEntity;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.HotWordEvent;
import cn.pelnevik.www.covermedia.event.SearchClickMoreJumpEvent;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.ProvinceRecordManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.SearchHotWordAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.SearchResultAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.SearchSuggestAdapter;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.HighlightUtils;
import cn.pelnevik.www.covermedia.util.NewsListUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSearchActivity extends BaseActivity {

    @BindView(R.id.news_list)
    SuperRecyclerView news_list;
    @BindView(R.id.et_keywords)
    AutoCompleteTextView et_keywords;
    @BindView(R.id.title)
    TextView mTitleTextView;
    @BindView(R.id.search_bar)
    ViewGroup mSearchBar;
    @BindView(R.id.empty_textview)
    TextView mEmptyTextView;
    @BindView(R.id.empty_layout)
    ViewGroup mEmptyLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.historyRecyclerView)
    RecyclerView historyRecyclerView;
    @BindView(R.id.btn_back)
    ImageView btn_back;

    private SearchHotWordAdapter historyAdapter;

    /**
     * One-based page number sent as "page"; search() resets it to 1 and onLoadMore increments it
     * before requesting the next page.
     */
    private int pageNumber = 1;
    /**
     * Last submitted keyword; load-more reuses it, so later pages keep the same term even if the
     * box text has changed since.
     */
    private String keyword;
    private SearchResultAdapter searchResultAdapter;
    private SearchSuggestAdapter suggestAdapter;
    /**
     * Hint passed by the launching intent under "hintHotKeyWord"; search() uses it as the keyword
     * when the box is empty.
     */
    private String defaultHint;
    /**
     * Null until the first non-load-more response carries a type list. While null, no search_type
     * is sent and no tabs exist. Once set it is not replaced in this class, and its indices match
     * tab positions.
     */
    private List<SearchTypeEntity> searchTypes;
    /**
     * Index into searchTypes and position of the selected tab; it picks the search_type for each
     * request.
     */
    private int selectedTabIndex = 0;
    /**
     * Set by the hot-word event just before it writes the box, so afterTextChanged skips one
     * suggestion request and clears the dropdown instead.
     */
    private boolean fromHotWord = false;
    /**
     * True only while the tabs are built and selected from code, so onTabSelected does not start a
     * second search; onTabSelected resets it on its next call.
     */
    private boolean tabSwitching = false;
    /**
     * Hot words, hot event short titles and topics (each serialized to JSON with Gson) from
     * getHotSearch, handed to the history adapter together with the stored history.
     */
    private List<String> hotSearchWords = new ArrayList<>();
    private List<String> hotEventTitles = new ArrayList<>();
    private List<String> topicJsonList = new ArrayList<>();
    /**
     * True while history or suggestions are showing and false once results arrive; back handling
     * uses it to choose between finishing and returning to history.
     */
    private boolean historyVisible = true;


    //<editor-fold desc="init views, accept intent">

    @OnClick(R.id.btn_search)
    public void search() {
        // The trimmed box text wins; the intent hint is only a fallback when that text is empty.
        keyword = et_keywords.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            // With no text and no hint the user gets a toast, and nothing is saved, recorded or
            // requested.
            if (TextUtils.isEmpty(defaultHint)) {
                ToastUtils.show(this, R.string.input_keywords);
                return;
            }
            keyword = defaultHint;
        }
        // The keyword is written to the history store on a pool thread so database work stays off
        // the main thread.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DbManager.getInstance().saveSearchKeyword(keyword);
            }
        });
        // A new search always starts at page 1 with an empty adapter; onRefresh and tab switches
        // reach this reset through this method.
        pageNumber = 1;
        searchResultAdapter.clearResults();
        doSearch(keyword, false);
        HashMap hashmap = new HashMap();
        hashmap.put("keyword", keyword);
        RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_SEARCH_IN_SEARCH_PAGE, hashmap);
        // The search log gets the login's mobile number, falling back to its user id as a string,
        // or "" when nobody is logged in; for example, no mobile and user id 42 gives "42".
        BaseLoginResultEntity loginResultEntity = LoginManager.getInstance().getLoginResult();
        String mobile = loginResultEntity == null ? "" : loginResultEntity.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            mobile = loginResultEntity != null ? loginResultEntity.getUser_id() + "" : "";
        }

        ProvinceRecordManager.searchLog(mobile, keyword);
    }


    @Override
    protected void initViews() {
        // Only a non-empty hint replaces the layout's own hint on the box.
        Intent intent = getIntent();
        if (null != intent) {
            defaultHint = intent.getStringExtra("hintHotKeyWord");
            if (!TextUtils.isEmpty(defaultHint)) {
                et_keywords.setHint(defaultHint);
            }
        }

        // The back icon follows night mode here; onReload repeats the same choice when the theme
        // changes.
        if (NightModeUtils.isNightMode(this)) {
            btn_back.setImageResource(R.mipmap.ic_back_night);
        } else {
            btn_back.setImageResource(R.mipmap.ic_back_day);
        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back from results returns to history; back from history or suggestions closes
                // the screen. Both paths record an event with type 3.
                if (historyVisible) {
                    finish();
                } else {
                    showHistory();
                }
                HashMap hashmap = new HashMap();
                hashmap.put("type", 3);
                RecordManager.recordWithOps(getWhere(), RecordManager.Action.SEARCH_NEW, hashmap);
            }
        });
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tab positions 0 to 4 map to fixed record actions, and any other position falls back to
        // the multiple-tab action.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab only records the click and does not search again.
                int index = tab.getPosition();
                RecordManager.Action action;
                if (index == 0) {
                    action = RecordManager.Action.CLICK_SEARCH_MULTIPLE_TAB;
                } else if (index == 1) {
                    action = RecordManager.Action.CLICK_SEARCH_VIDEO_TAB;
                } else if (index == 2) {
                    action = RecordManager.Action.CLICK_SEARCH_LIVE_TAB;
                } else if (index == 3) {
                    action = RecordManager.Action.CLICK_SEARCH_USER_TAB;
                } else if (index == 4) {
                    action = RecordManager.Action.CLICK_SEARCH_TOPIC_TAB;
                } else {
                    action = RecordManager.Action.CLICK_SEARCH_MULTIPLE_TAB;
                }
                RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), action);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tap by the user stores the new index and re-runs search() on the current box
                // text. A selection made from doSearch arrives with tabSwitching set, so it is
                // skipped, and the flag is cleared either way.
                if (!tabSwitching) {
                    selectedTabIndex = tab.getPosition();
                    search();
                }
                tabSwitching = false;
                // The record uses selectedTabIndex rather than the tab's position, so a skipped
                // programmatic selection still logs the stored index.
                int index = selectedTabIndex;
                RecordManager.Action action;
                if (index == 0) {
                    action = RecordManager.Action.CLICK_SEARCH_MULTIPLE_TAB;
                } else if (index == 1) {
                    action = RecordManager.Action.CLICK_SEARCH_VIDEO_TAB;
                } else if (index == 2) {
                    action = RecordManager.Action.CLICK_SEARCH_LIVE_TAB;
                } else if (index == 3) {
                    action = RecordManager.Action.CLICK_SEARCH_USER_TAB;
                } else if (index == 4) {
                    action = RecordManager.Action.CLICK_SEARCH_TOPIC_TAB;
                } else {
                    action = RecordManager.Action.CLICK_SEARCH_MULTIPLE_TAB;
                }
                RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), action);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        et_keywords.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows history, fetching hot words first only if none have loaded
                // yet. Any other text requests suggestions, unless the text was written by a
                // hot-word event.
                String word = s.toString();
                if (TextUtils.isEmpty(word)) {
                    if (EmptyUtils.isListEmpty(hotSearchWords)) {
                        loadHotSearch();
                    }
                    showHistory();
                } else {
                    if (fromHotWord) {
                        fromHotWord = false;
                        suggestAdapter.setKeyword(word);
                        suggestAdapter.setItems(new ArrayList<String>());
                    } else {
                        loadSuggestions(word);
                    }
                }
            }
        });
        // The adapter is built as a SearchResultAdapter; it is configured through its parent type
        // with news info hidden and the search-list detail route, then kept as searchResultAdapter
        // for the calls below.
        NewsListRecyclerAdapter adapter = new SearchResultAdapter(news_list, this);
        adapter.setShowNewsInfo(false);
        adapter.setRoute(RecordManager.NewsDetailRoute.SEARCH_LIST);
        searchResultAdapter = (SearchResultAdapter) adapter;

        news_list.setAdapter(searchResultAdapter);
        news_list.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                // The next page uses the stored keyword and is appended rather than replacing the
                // list.
                pageNumber++;
                doSearch(keyword, true);
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh clears the load-more state and reruns the whole search from page
                // 1.
                news_list.resetLoadMore();
                search();
            }

        });

        news_list.setOnSuperRecyclerItemClickInterface(new SuperRecyclerView.OnItemClickInterface() {
            @Override
            public void onItemClick(View v, int position) {
                NewsListItemEntity newsListItemEntity = news_list.<SearchResultAdapter>getAdapter().getDataList().get(position);
            }
        });

        // The text watcher is already attached, so this setText also passes through
        // afterTextChanged.
        et_keywords.setText(keyword);
        et_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action closes the suggestion list before searching; other
                // editor actions return false so the view handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    suggestAdapter.setItems(new ArrayList<String>());
                    search();
                    return true;
                } else {
                    return false;
                }

            }
        });
        if (NightModeUtils.isNightMode(this)) {
            mSearchBar.setBackgroundResource(R.drawable.search_bg_night);
        } else {
            mSearchBar.setBackgroundResource(R.drawable.search_bg);
        }
        // The suggestion adapter feeds the box's dropdown. When an item is picked, the view has
        // already put its text in the box, so search() reads the chosen word.
        suggestAdapter = new SearchSuggestAdapter();
        et_keywords.setAdapter(suggestAdapter);
        et_keywords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                search();
            }
        });
        // Hot words load once at startup; afterTextChanged reloads them later only if this left
        // the list empty.
        loadHotSearch();
    }

    /**
     * Posts the partial text to "getSearchKeywords" and fills the dropdown. Failures change
     * nothing on screen.
     */
    private void loadSuggestions(final String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        HttpUtil.getInstance().postData("getSearchKeywords", params, KeyListEntity.class,
                new HttpResultObserver<HttpResultEntity<KeyListEntity>>() {
                    @Override
                    protected void onFailure(int errorCode, String errorMessage) {
                        super.onFailure(errorCode, errorMessage);

                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<KeyListEntity> httpResult) {
                        super.onSuccess(httpResult);
                        // A response that arrives while the activity is finishing is dropped so no
                        // views are touched.
                        if (NewSearchActivity.this.isFinishing()) {
                            return;
                        }
                        if (httpResult != null && httpResult.getObject() != null) {
                            String[] keys = httpResult.getObject().getSuggest();
                            // Suggestions count as the history state for back handling, and tabs,
                            // empty view and history list are hidden behind the dropdown.
                            historyVisible = true;
                            tabLayout.setVisibility(View.GONE);
                            mEmptyLayout.setVisibility(View.GONE);
                            historyRecyclerView.setVisibility(View.GONE);
                            suggestAdapter.setKeyword(keyword);
                            // A null suggestion array becomes an empty list, so a reply with no
                            // suggestions clears the previous dropdown.
                            if (keys == null) {
                                keys = new String[]{};
                            }
                            suggestAdapter.setItems(Arrays.asList(keys));
                        }

                    }
                }
        );
    }

    //</editor-fold>

    //<editor-fold desc="handle actions when key words change">

    @OnClick(R.id.clear)
    public void clear() {
        // Emptying the box goes through afterTextChanged, which brings back the history view.
        et_keywords.setText("");
    }

    //</editor-fold>

    //<editor-fold desc="actual network calls">

    private void hideSoftInput() {
        // Any exception while hiding the keyboard, for example a missing window token, is printed
        // and ignored so the search still runs.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_keywords.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches hot words, hot events and topics with no parameters, then always ends by showing
     * history: on failure with whatever lists were already held, and on success with the refreshed
     * ones.
     */
    private void loadHotSearch() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().postData("getHotSearch", params, KeyListEntity.class, new HttpResultObserver<HttpResultEntity<KeyListEntity>>() {
            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                if (NewSearchActivity.this.isFinishing()) {
                    return;
                }
                showHistory();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<KeyListEntity> httpResult) {
                super.onSuccess(httpResult);
                if (NewSearchActivity.this.isFinishing()) {
                    return;
                }
                if (httpResult != null && httpResult.getObject() != null) {
                    List<String> list = httpResult.getObject().getList();
                    if (list != null) {
                        // The hot word list is replaced by the response list, and only when it is
                        // non-null; a reply without one keeps the old words.
                        hotSearchWords = list;
                    }
                    List<EventInListEntity> hotEventList = httpResult.getObject().getHotEventlist();
                    if (hotEventList != null) {
                        // Event titles and topics are cleared and refilled only when the response
                        // carries that list, so a missing list keeps the previous entries.
                        hotEventTitles.clear();
                        for (EventInListEntity eventEntity : hotEventList) {
                            hotEventTitles.add(eventEntity.getTitleShort());
                        }
                    }
                    List<Topic> topics = httpResult.getObject().getTopic();
                    if (topics != null) {
                        topicJsonList.clear();
                        for (Topic topic : topics) {
                            topicJsonList.add(GsonProvider.getGson().toJson(topic));
                        }
                    }

                }
                showHistory();
            }
        });
    }

    // For the general tab, section items are put at the top of the result list
    private void addSpecialItems(String search_type, List<NewsListItemEntity> list, SearchResultUserEntity searchResultUserEntity, SearchResultDynamicEntity searchResultDynamicEntity) {
        // Each section row is inserted at index 0, so the last one added ends up on top. For
        // results [a, b] with both user and dynamic data, the list becomes user (-10005), dynamic
        // (-10006), the -10007 row, a, b. The -10007 row appears only when there are ordinary
        // results.
        if (isGeneralKeyword(search_type)) {
            if (!EmptyUtils.isListEmpty(list)) {
                NewsListItemEntity doctorItem = new NewsListItemEntity();
                doctorItem.setKind(-10007);
                list.add(0, doctorItem);
            }
        }
        if (isGeneralKeyword(search_type)) {
            if (searchResultDynamicEntity != null && !EmptyUtils.isListEmpty(searchResultDynamicEntity.getList())) {
                NewsListItemEntity dynamicItem = new NewsListItemEntity();
                dynamicItem.setKind(-10006);
                dynamicItem.setSearchResultDynamicEntity(searchResultDynamicEntity);
                list.add(0, dynamicItem);
            }
        }
        if (isGeneralKeyword(search_type)) {
            if (searchResultUserEntity != null && !EmptyUtils.isListEmpty(searchResultUserEntity.getList())) {
                NewsListItemEntity userItem = new NewsListItemEntity();
                userItem.setKind(-10005);
                userItem.setSearchResultUserEntity(searchResultUserEntity);
                list.add(0, userItem);
            }
        }
    }

    /**
     * An empty type counts as general; that is the case before searchTypes arrives, when no
     * search_type is sent at all.
     */
    private boolean isGeneralKeyword(String search_type) {
        return TextUtils.isEmpty(search_type) || TextUtils.equals(search_type, "general");
    }

    /**
     * First resets to a visible result list with both loading indicators off. Only a first-page
     * call with show set swaps in the empty layout, so an empty load-more page leaves the existing
     * results in place.
     */
    private void showEmptyState(boolean show, boolean loadMore, String keyword) {
        try {
            news_list.hideLoadMore();
            news_list.setRefreshing(false);
            historyRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.GONE);
            news_list.setVisibility(View.VISIBLE);
            if (!loadMore && show) {
                news_list.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                String sourceName = "";
                // The selected tab's name is put into the no-result message. A name equal to the
                // first literal is blanked so the message names no source, and for a name equal to
                // the second literal one substring is removed from the message and "!" is
                // appended.
                if (searchTypes != null) {
                    sourceName = searchTypes.get(selectedTabIndex).getName();
                }
                if (sourceName.equals("\u7efc\u5408")) {
                    sourceName = "";
                }
                String message = getString(R.string.no_search_result_on_key, keyword, sourceName);
                if (sourceName.equals("\u7d2b\u725b\u53f7")) {
                    message = message.replace("\u5185\u5bb9", "") + "!";
                }
                // The keyword is highlighted inside the message before it is shown.
                SpannableStringBuilder builder = HighlightUtils.highlight(this, message, keyword);
                mEmptyTextView.setText(builder);
            }
        } catch (Exception e) {
            // Exceptions here are only printed, so a failed empty-state update never breaks the
            // search callback.
            e.printStackTrace();
        }

    }

    /**
     * Switches the screen to results mode before sending, with the keyboard hidden, history and
     * empty views hidden and the adapter given the keyword for highlighting.
     */
    private void doSearch(String keyword, final boolean loadMore) {
        hideSoftInput();
        searchResultAdapter.setKeyword(keyword);
        historyRecyclerView.setVisibility(View.GONE);
        news_list.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        // Pages hold 20 items; the page number comes from the shared pageNumber field.
        params.put("limit", "20");
        params.put("page", pageNumber + "");
        String search_type = "";
        // search_type is sent only once the tab types are known, which means the very first
        // request uses the server's default category.
        if (searchTypes != null) {
            search_type = searchTypes.get(selectedTabIndex).getSearch_type();
            params.put("search_type", search_type);
        }
        // Load-more shows the footer spinner, while a new search shows the pull-to-refresh
        // spinner; showEmptyState later hides both.
        if (loadMore) {
            news_list.setRefreshing(false);
            news_list.showLoadMore();
        } else {
            news_list.setRefreshing(true);
            news_list.hideLoadMore();
        }
        // Type and keyword are captured now, so a tab change before the reply arrives does not
        // alter how this reply is handled.
        final String finalSearch_type = search_type;
        final String finalKeyword = keyword;
        HttpUtil.getInstance().postData("search", params, SearchResultEntity.class,
                new HttpResultObserver<HttpResultEntity<SearchResultEntity>>() {

                    @Override
                    protected void onFinish() {
                        super.onFinish();

                    }


                    @Override
                    protected void onSuccess(HttpResultEntity<SearchResultEntity> httpResult) {
                        super.onSuccess(httpResult);
                        if (NewSearchActivity.this.isFinishing()) {
                            return;
                        }
                        if (httpResult != null && httpResult.getObject() != null) {
                            SearchResultEntity result = httpResult.getObject();
                            try {
                                List<SearchTypeEntity> searchTypes = result.getType();
                                // The tabs are built only from the first full response; later
                                // first-page responses just make them visible and leave results
                                // mode on.
                                if (!loadMore && searchTypes != null) {
                                    if (NewSearchActivity.this.searchTypes == null) {
                                        tabLayout.removeAllTabs();
                                        NewSearchActivity.this.searchTypes = searchTypes;
                                        // Selecting the initial tab must not start another search
                                        tabSwitching = true;
                                        for (SearchTypeEntity type : NewSearchActivity.this.searchTypes) {
                                            // Tabs are added unselected so no select callback
                                            // fires during the loop; the explicit select() that
                                            // follows is the single callback, and tabSwitching
                                            // absorbs it.
                                            tabLayout.addTab(tabLayout.newTab().setText(type.getName()), false);
                                        }
                                        tabLayout.getTabAt(selectedTabIndex).select();
                                    }
                                    tabLayout.setVisibility(View.VISIBLE);
                                    historyVisible = false;
                                }
                                List<NewsListItemEntity> list = result.getList();
                                SearchResultUserEntity searchResultUserEntity = result.getUser_info();
                                SearchResultDynamicEntity searchResultDynamicEntity = result.getDynamic_info();
                                // Section rows are added only for page 1, so later pages never
                                // repeat them.
                                if (!loadMore) {
                                    addSpecialItems(finalSearch_type, list, searchResultUserEntity, searchResultDynamicEntity);
                                }
                                // Every returned item gets source type 1 before reaching the
                                // adapter.
                                NewsListUtils.setAllSourceType(list, 1);
                                // The screen is reset to results mode first; an empty first page
                                // then switches to the empty layout, while setData still runs so
                                // the stale list is cleared.
                                showEmptyState(false, loadMore, finalKeyword);
                                if (loadMore) {
                                    searchResultAdapter.addData(list);
                                } else {
                                    if (EmptyUtils.isListEmpty(list)) {
                                        showEmptyState(true, loadMore, finalKeyword);
                                    }
                                    searchResultAdapter.setData(list);
                                }
                                // The return skips the fallback below. Only a null reply or an
                                // exception while handling it reaches the empty state at the end.
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        showEmptyState(true, loadMore, finalKeyword);
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMessage) {
                        super.onFailure(errorCode, errorMessage);
                        if (NewSearchActivity.this.isFinishing()) {
                            return;
                        }
                        // A failed request shows the no-result message for a new search; for
                        // load-more it only hides the spinners.
                        showEmptyState(true, loadMore, finalKeyword);
                    }
                });
        // Two record events follow every request, including load-more pages: a plain search event
        // and one with type 2, the keyword and the tab index.
        HashMap hashMap = new HashMap();
        hashMap.put("keyword", keyword);
        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SEARCH, hashMap);
        HashMap map = new HashMap();
        map.put("type", 2);
        map.put("keyword", keyword);
        map.put("from", selectedTabIndex);
        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SEARCH_NEW, map);
    }


    //</editor-fold>

    private void showHistory() {
        // The history view appears at once. The stored history is read on a pool thread and handed
        // to the adapter on the main thread, along with the hot lists as they stand when that post
        // runs.
        historyVisible = true;
        tabLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
        news_list.setVisibility(View.GONE);
        historyRecyclerView.setVisibility(View.VISIBLE);
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<String> items = DbManager.getInstance().getSearchHistory();
                ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The history adapter is created on first use and reused on later calls.
                        if (historyAdapter == null) {
                            historyAdapter = new SearchHotWordAdapter(NewSearchActivity.this);
                            historyRecyclerView.setAdapter(historyAdapter);
                        }
                        historyAdapter.setKeywordData(items, hotSearchWords, hotEventTitles, topicJsonList);
                    }
                });
            }
        });
    }

    //<editor-fold desc="handle nav actions">
    @Override
    public void onBackPressed() {
        // The first back press during a refresh only stops the spinner. After that, back closes
        // the screen from history, or returns to history from results.
        if (news_list.isRefreshing()) {
            news_list.setRefreshing(false);
        } else if (historyVisible) {
            super.onBackPressed();
        } else {
            showHistory();
        }
    }

    //</editor-fold>

    //<editor-fold desc="EventBus response">

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicEvent event) {
        // Updates the first result row whose subject id matches the event: event type 1002 marks
        // it subscribed and any other type clears it. The same value is written to the database on
        // a pool thread.
        if (event.getData() == null || searchResultAdapter == null) {
            return;
        }
        for (NewsListItemEntity entity : searchResultAdapter.getDataList()) {
            if (entity != null && entity.getSubject_id() == event.getData().getSubject_id()) {
                entity.setSubscribed(event.getEvent_type() == 1002);
                searchResultAdapter.notifyDataSetChanged();
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        DbManager.getInstance().updateNewsSubscribed(entity.getSubject_id(), event.getEvent_type() == 1002);
                    }
                });
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent dynamicDeleteEvent) {
        try {
            // Rows of kind 43 are matched by dynamic id and removed whole. A kind -10006 section
            // has the matching entry removed from its own list, and the section row is dropped
            // when that list becomes empty.
            for (int i = 0; i < searchResultAdapter.getDataList().size(); i++) {
                NewsListItemEntity entity = searchResultAdapter.getDataList().get(i);
                if (entity.getKind() == 43) {
                    if (entity.getDynamic_id() == dynamicDeleteEvent.dynamicId) {
                        searchResultAdapter.getDataList().remove(i);
                        searchResultAdapter.notifyDataSetChanged();
                        return;
                    }
                } else if (entity.getKind() == -10006) {
                    for (int j = 0; j < entity.getSearchResultDynamicEntity().getList().size(); j++) {
                        if (entity.getSearchResultDynamicEntity().getList().get(j).getDynamic_id() == dynamicDeleteEvent.dynamicId) {
                            entity.getSearchResultDynamicEntity().getList().remove(j);
                            if (EmptyUtils.isListEmpty(entity.getSearchResultDynamicEntity().getList())) {
                                searchResultAdapter.getDataList().remove(i);
                                searchResultAdapter.notifyDataSetChanged();
                                return;
                            }
                            break;
                        }
                    }
                    // Reaching the section row ends the scan even if nothing matched, redrawing
                    // only that row; rows after it are not checked.
                    searchResultAdapter.notifyItemChanged(i);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HotWordEvent event) {
        String word = event.getData();
        // The flag is set before writing the box, so the text watcher skips the suggestion
        // request; the cursor is moved to the end and the word is searched at once.
        fromHotWord = true;
        et_keywords.setText(word);
        et_keywords.setSelection(word.length());
        search();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchClickMoreJumpEvent event) {
        // Jump index 2 picks the tab whose type is "dynamic" and index 1 the "user" tab; any other
        // index keeps the current tab. This needs searchTypes, so it assumes a search has already
        // built the tabs.
        switch (event.getJumpToIndex()) {
            case 2:
                for (SearchTypeEntity typeEntity : searchTypes) {
                    if (typeEntity.getSearch_type().equals("dynamic")) {
                        selectedTabIndex = searchTypes.indexOf(typeEntity);
                        break;
                    }
                }
                break;
            case 1:
                for (SearchTypeEntity typeEntity : searchTypes) {
                    if (typeEntity.getSearch_type().equals("user")) {
                        selectedTabIndex = searchTypes.indexOf(typeEntity);
                        break;
                    }
                }
                break;
        }
        tabLayout.getTabAt(selectedTabIndex).select();
        search();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FansFollowEvent event) {
        long id = event.fansUserId;
        int follow_status = event.followStatus;
        // Adjusts the fan count of the first row for that account from its old follow status, then
        // stores the new one. Old status 0 or 2 adds one; 1 or 3 subtracts one but never goes
        // below 0, so a status of 1 with 0 fans stays at 0.
        for (NewsListItemEntity entity : searchResultAdapter.getDataList()) {
            if (entity != null && entity.getAccount_id() == id) {
                switch (entity.getFollow_status()) {
                    case 0:
                        entity.setFans_count(entity.getFans_count() + 1);
                        break;
                    case 1:
                    case 3:
                        if (entity.getFans_count() > 0) {
                            entity.setFans_count(entity.getFans_count() - 1);
                        }
                        break;
                    case 2:
                        entity.setFans_count(entity.getFans_count() + 1);
                        break;
                }
                entity.setFollow_status(follow_status);
                searchResultAdapter.notifyDataSetChanged();
                return;
            }
        }

    }

    //</editor-fold>

    //<editor-fold desc="others">

    @Override
    public RecordManager.Where getWhere() {
        // Search records made through getWhere() are filed under the search-result location.
        return RecordManager.Where.SEARCH_RESULT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //</editor-fold>


    @Override
    public void onReload() {
        super.onReload();
        // Re-applies the night-mode icons and theme-attribute colours set elsewhere, and redraws
        // the result rows so they pick up the new theme.
        if (NightModeUtils.isNightMode(this)) {
            btn_back.setImageResource(R.mipmap.ic_back_night);
        } else {
            btn_back.setImageResource(R.mipmap.ic_back_day);
        }
        if (NightModeUtils.isNightMode(this)) {
            mSearchBar.setBackgroundResource(R.drawable.search_bg_night);
        } else {
            mSearchBar.setBackgroundResource(R.drawable.search_bg);
        }
        searchResultAdapter.notifyDataSetChanged();
        findViewById(R.id.content).setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));
        ((TextView) findViewById(R.id.btn_search)).setTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b1));
        et_keywords.setTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b2));
        et_keywords.setHintTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b4));
        tabLayout.setSelectedTabIndicatorColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.r1));
        tabLayout.setTabTextColors(ThemeAttrUtils.resolveThemeColor(this, R.attr.b5), ThemeAttrUtils.resolveThemeColor(this, R.attr.b1));
        mEmptyTextView.setTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b2));
    }
}
