/*
 * Hosts the home channel tabs: a TabLayout bound to a ViewPager whose ChannelPageAdapter has one
 * page per channel, with a hot-word scroller, score, weather, search and a channel-edit panel
 * above them. postChannelModify runs the presenter on a pool thread. onChannelsChanged, the view
 * callback that receives the list, moves the work to the main thread, where setupTabs wires the
 * pager once and applyChannelList picks the tab. EventBus events, registered in onCreate and
 * unregistered in onDestroy, drive edits, selection and refreshes. The task bubble goes
 * loadBubbleData, presenter, showBubble, showTaskBubble, then BubbleImageCallback and
 * BubbleShowTask.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelnevik.fuction.player.ctrl.base.ControllerFragment;
import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.lib.common.aop.SingleClickAspect;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.lib.views.view.StatusBarHeightView;
import cn.pelnevik.www.covermedia.data.entity.BubbleEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.KeyListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.ScoreTaskEntity;
import cn.pelnevik.www.covermedia.data.entity.TheDayWeatherEntity;
import cn.pelnevik.www.covermedia.event.AUXViewEvent;
import cn.pelnevik.www.covermedia.event.ChannelModifyEvent;
import cn.pelnevik.www.covermedia.event.ChannelResetEvent;
import cn.pelnevik.www.covermedia.event.CloseChannelSetEvent;
import cn.pelnevik.www.covermedia.event.CloseChannelSetViewEvent;
import cn.pelnevik.www.covermedia.event.GetHotWordsEvent;
import cn.pelnevik.www.covermedia.event.GoToChannelEvent;
import cn.pelnevik.www.covermedia.event.HomeTabbarEvent;
import cn.pelnevik.www.covermedia.event.NewChannelAddedEvent;
import cn.pelnevik.www.covermedia.event.NewsDiscoverScrollToTopEvent;
import cn.pelnevik.www.covermedia.event.PlusCloseEvent;
import cn.pelnevik.www.covermedia.event.SaveSubscribedChannelEvent;
import cn.pelnevik.www.covermedia.event.SelectChannelEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.HomeChannelRefresher;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.mvp.model.channel.NewsDataImpl;
import cn.pelnevik.www.covermedia.mvp.presenter.channel.ChannelModifyPresenter;
import cn.pelnevik.www.covermedia.mvp.presenter.channel.ChannelModifyPresenterImpl;
import cn.pelnevik.www.covermedia.mvp.view.channel.ChannelModifyView;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.ARScanActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewSearchActivity;
import cn.pelnevik.www.covermedia.ui.adapter.ChannelPageAdapter;
import cn.pelnevik.www.covermedia.ui.view.AutoVerticalScrollTextView;
import cn.pelnevik.www.covermedia.ui.view.AutoVerticalScroller;
import cn.pelnevik.www.covermedia.ui.view.ChannelSetView;
import cn.pelnevik.www.covermedia.ui.view.SkeletonView;
import cn.pelnevik.www.covermedia.ui.widget.DragView;
import cn.pelnevik.www.covermedia.util.ChannelUtils;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ThemeUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;
import app.common.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 频道模块的Tab项
 */
public class ChannelFragment extends TimedBaseFragment implements ChannelSetView.AnimationCallback, ChannelModifyView {

    @BindView(R.id.layout_all)
    RelativeLayout allLayout;

    @BindView(R.id.top_layout)
    RelativeLayout top_layout;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.status_bar_view)
    StatusBarHeightView statusBarHeightView;

    @BindView(R.id.imageView_red_dot)
    ImageView imageViewRedDot;

    @BindView(R.id.imageView_plus)
    ImageView imageViewPlus;

    @BindView(R.id.tab_bar_layout)
    RelativeLayout topLayout;

    @BindView(R.id.box_search)
    RelativeLayout boxSearch;

    @BindView(R.id.channelSetView)
    ChannelSetView channelSetView;

    @BindView(R.id.textView_myTitle)
    TextView textViewMyTitle;

    @BindView(R.id.discover_viewPager)
    ViewPager viewPager;

    @BindView(R.id.dragView)
    DragView dragView;

    @BindView(R.id.textView_hot_search)
    AutoVerticalScrollTextView textViewHotSearch;

    @BindView(R.id.tv_score)
    TextView mScoreNumber;

    @BindView(R.id.skeletonView)
    SkeletonView skeletonView;

    @BindView(R.id.tv_search_hint)
    TextView searchHintView;

    @BindView(R.id.rl_weather_layout)
    RelativeLayout weatherLayout;

    @BindView(R.id.tv_weather_temp)
    TextView weatherTempView;

    @BindView(R.id.iv_weather_icon)
    ImageView weatherImgView;

    Unbinder unbinder;

    /**
     * Created by setupTabs, which runs only once a non-empty channel list has arrived. Until then
     * it is null, which is why several handlers check it.
     */
    private ChannelPageAdapter channelAdapter;

    /**
     * Package-private because HotWordClickListener reads it to choose the search hint: true means the
     * clicked scrolling title is used.
     */
    boolean hotSearchRolling;

    /**
     * The single static hot word shown when the list does not roll; HotWordClickListener passes it on
     * click.
     */
    String hotSearchWord;

    /**
     * True while channelSetView's edit panel is open; only enterChannelEdit and exitChannelEdit
     * flip it.
     */
    private boolean channelEditing;

    private Animation titleShowAnim;

    private Animation titleHideAnim;

    private Animation tabTitleShowAnim;

    /**
     * Channel list behind the tabs. It is refilled only on the main thread in onChannelsChanged,
     * and onEventMainThread(ChannelEntity) replaces single entries in place.
     */
    private List<ChannelEntity> channels = new ArrayList<>();

    /**
     * Channel of the page last reported by onPageSelected. getDefaultChannelIndex prefers it when
     * a list reloads, and showNewsItem checks its type.
     */
    private ChannelEntity currentChannel;

    /**
     * One presenter serves three flows: channel lists, the task bubble and the floating news item.
     */
    private ChannelModifyPresenter bubblePresenter;

    /**
     * Time in ms when the tab became visible, or 0 when no visible interval is open.
     * setUserVisibleHint and onDestroyView report the elapsed time and reset it to 0.
     */
    private long pageStartTime;

    private TheDayWeatherEntity weatherEntity;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel;
    }

    /**
     * Wires the views each time the view is created. bubblePresenter must exist before
     * postChannelModify and loadBubbleData use it, and the skeleton stays up until the first list
     * arrives.
     */
    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);
        ThemeUtils.applyGradientBackground(top_layout);
        hotSearchScroller = new AutoVerticalScroller(textViewHotSearch);
        hotSearchScroller.setOnTextClickListener(new HotWordClickListener(this));
        bubblePresenter = new ChannelModifyPresenterImpl(getContext(), this, new NewsDataImpl());
        skeletonView.showSkeleton(SkeletonView.ViewType.VIEW_TYPE_MAIN);
        // The first load passes start as true; later ChannelModifyEvents pass false.
        postChannelModify(ChannelModifyEvent.getInstance(), true);
        channelSetView.setiAnimation(this);
        Animation mPlusRotateOpen = AnimationUtils.loadAnimation(getContext(), R.anim.plus_rotate_open);
        Animation mPlusRotateClose = AnimationUtils.loadAnimation(getContext(), R.anim.plus_rotate_close);
        titleShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.title_show);
        titleHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.title_hide);
        tabTitleShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.title_show);
        Animation tabTitleHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.title_hide);
        titleShowAnim.setAnimationListener(new Animation.AnimationListener() {
            // As the title fades in, it and the plus button are raised above the tab layout.
            @Override
            public void onAnimationStart(Animation animation) {
                textViewMyTitle.bringToFront();
                imageViewPlus.bringToFront();
                textViewMyTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });


        titleHideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // Once the title has faded out, the tab layout returns to the front and the plus
            // button is kept above it.
            @Override
            public void onAnimationEnd(Animation animation) {
                textViewMyTitle.setVisibility(View.GONE);
                tabLayout.bringToFront();
                imageViewPlus.bringToFront();
            }
        });
        // The red dot follows the saved new-channel flag, which hideTabbarAndRedDot clears.
        if (imageViewRedDot != null) {
            imageViewRedDot.setVisibility(ChannelUtils.hasNewChannelFlag(getContext()) ? View.VISIBLE : View.GONE);
        }
        // Applies the index chosen by applyChannelList once the tab strip has laid out the new
        // tabs. It then resets the index to -1 so later layout passes don't scroll again.
        tabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (pendingTabIndex < 0) return;
                tabLayout.setScrollPosition(pendingTabIndex, 0, true);
                pendingTabIndex = -1;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any exception here, such as a position past the list, is swallowed so a page
                // change cannot crash the tab.
                try {
                    currentChannel = channels.get(position);
                    userSwitchingPage = true;
                    // When onTabUnselected has raised pendingSwitchRecord, the switch is recorded
                    // with type 0 in onTabSelected, so this type 1 record is skipped. Setting
                    // userSwitchingPage stops the next unselect from raising the flag.
                    if (!pendingSwitchRecord) {
                        HashMap<String, Object> ops = new HashMap<>();
                        ops.put("type", 1);
                        ops.put("channelId", currentChannel.getChannel_id());
                        RecordManager.recordWithOps(getWhere(), RecordManager.Action.CHANNEL_SWITCH, ops);
                    }
                    // Stores the channel id under key 1 in ChannelSession, the same key setupTabs
                    // seeds with the first channel.
                    ChannelSession.getInstance().putChannel(1, currentChannel.getChannel_id());
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Auto-dismiss timer for the bubble: ten seconds, with one-second ticks that do nothing.
        // BubbleShowTask starts it; onPause, hiding and the close button cancel it.
        bubbleCountDown = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (taskTipsPopup != null && taskTipsPopup.isShowing()) {
                    taskTipsPopup.dismiss();
                }
            }
        };
        dragView.setAnchorView(viewPager);
        // Returns at once unless the tab is visible.
        loadBubbleData();
    }

    /**
     * Receives a reloaded channel list, possibly on a pool thread, so every view change it makes
     * is posted to the main thread.
     */
    @Override
    public void onChannelsChanged(List<ChannelEntity> list, ChannelModifyEvent event) {
        // Stops early once the fragment is destroyed, because the posted tasks would touch
        // released views.
        if (isDestroyed()) return;
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                // An empty view from an earlier load is removed first, so a non-empty reload
                // clears it.
                AuxViewManager.getInstance().removeEmptyView(getContext());
            }
        });
        // An empty list leaves channels and the pages as they were and shows an empty view.
        // Tapping that view refreshes the home channels and the hot words.
        if (EmptyUtils.isListEmpty(list)) {
            skeletonView.hideSkeleton();
            ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    AuxViewManager.getInstance().showEmptyView(getContext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HomeChannelRefresher.refreshHomeChannels(getContext(), true);
                            loadHotSearch();
                        }
                    });
                }
            });
            return;
        }
        skeletonView.hideSkeleton();
        // channels is refilled on the main thread, where setupTabs and applyChannelList read it, so
        // two reloads that land together on pool threads don't both fill it.
        // Logging only; a failure here must not stop the list from being applied.
        try {
            StringBuilder builder = new StringBuilder("");
            for (ChannelEntity channelEntity : list) {
                builder.append(channelEntity.getChannel() + ",");
            }
            Log.i("skywalker", "showMyChannelList channelList:" + builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                // setupTabs must run before applyChannelList, which needs channelAdapter for
                // setChannels and selectTab.
                channels.clear();
                channels.addAll(list);
                setupTabs();
                applyChannelList(channels, event);
            }
        });
    }

    /**
     * Prepares the header for editing: it tells the home tab bar to hide. If the red dot was
     * showing, it hides the dot and clears the saved flag so onViewCreated won't show it again.
     */
    private void hideTabbarAndRedDot() {
        EventBus.getDefault().post(new HomeTabbarEvent(false));
        if (imageViewRedDot != null && imageViewRedDot.getVisibility() == View.VISIBLE) {
            imageViewRedDot.setVisibility(View.GONE);
            ChannelUtils.setNewChannelFlag(getContext(), false);
        }
        StatusBarUtils.refreshStatusBar();
    }

    /**
     * Jumps to the page without animation. Out-of-range positions, such as the -1 returned for an
     * unknown channel, are ignored. channelAdapter must already be set.
     */
    private void selectTab(int position) {
        if (position >= 0 && position < channelAdapter.getCount() && viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Tab the strip scrolls to on its next layout change; -1 means none.
     */
    private int pendingTabIndex = -1;

    /**
     * True from notifyChannelSwitching until showNewsItem answers, so tab changes in between don't
     * request another news item.
     */
    private boolean channelSwitching = false;

    CountDownTimer bubbleCountDown;

    private Handler handler = new Handler();

    /**
     * 用户已经滑动Page标记
     */
    private boolean userSwitchingPage = false;

    /**
     * Raised by onTabUnselected when no onPageSelected has run since the last tab selection. While
     * it is set, onPageSelected skips its type 1 record and onTabSelected writes a type 0 record,
     * then clears it.
     */
    private boolean pendingSwitchRecord = false;

    /**
     * Built once by initTaskPopup and reused. It is null until the first bubble, which is why
     * every dismiss path checks it.
     */
    PopupWindow taskTipsPopup;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stops the hot-word rotation; onResume and setUserVisibleHint start it again.
        super.onStop();
        if (hotSearchScroller != null) {
            if (hotSearchScroller.isRunning()) {
                hotSearchScroller.stop();
            }
        }
    }

    /**
     * Styles a tab's custom text view for its channel: 16sp, plus the selected colour and bold
     * when select is true. Positions outside channels are ignored, which covers tabs that outlast
     * a shorter list.
     */
    private void styleTabText(View view, int position, boolean select) {
        if (view == null || channels == null || position < 0 || position >= channels.size())
            return;
        TextView textView = (TextView) view;
        textView.setText(channels.get(position).getChannel());
        final int colorId = select ? R.color.main_channel_tab_selected_color : R.color.main_channel_tab_unselected_color;
        textView.setTextColor(getResources().getColor(colorId));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTypeface(Typeface.defaultFromStyle(select ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Resolves the background and text colours from the current theme attributes on each call, so
     * calling it after a theme change updates the views in place.
     */
    private void applyThemeColors() {
        allLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        channelSetView.applyTheme();
        textViewMyTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b1));
        topLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        tabLayout.setTabTextColors(getResources().getColor(R.color.main_channel_tab_unselected_color),
                getResources().getColor(R.color.main_channel_tab_selected_color));
    }

    /**
     * Builds the adapter and tab wiring once per view; later calls leave it as it is, and only
     * applyChannelList changes the data.
     */
    private void setupTabs() {
        // Also rebuilds when the pager has no adapter, as on a new view while channelAdapter still
        // holds an adapter from the old one.
        if (channelAdapter == null || viewPager.getAdapter() == null) {
            channelAdapter = new ChannelPageAdapter(getContext(), getChildFragmentManager());
            viewPager.setAdapter(channelAdapter);
            // Keeps three pages on each side of the current one alive, so nearby channel pages
            // aren't torn down when the user moves away.
            viewPager.setOffscreenPageLimit(3);
            tabLayout.setupWithViewPager(viewPager);
            // New tabs start styled as unselected; onTabSelected then makes the chosen one bold.
            tabLayout.setOnCreateTabCustomViewListener((parent, position) -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_layout_tab_text, parent, false);
                styleTabText(view, position, false);
                return view;
            });
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    // For each selection: bold the tab, call markTime on its page, then either
                    // hide the floating view on a type 36 channel or request a news item. When
                    // pendingSwitchRecord is set, the switch is recorded with type 0.
                    try {
                        final int position = tab.getPosition();
                        // Tabs can outnumber the adapter's channels for a moment; such positions
                        // are skipped.
                        if (position >= channelAdapter.getChannels().size()) return;
                        styleTabText(tab.getCustomView(), position, true);
                        if (channelAdapter.getFragment(position) != null) {
                            ((ChannelBaseFragment) channelAdapter.getFragment(position)).markTime();
                        }
                        ChannelEntity entity = channelAdapter.getItemAt(position);
                        if (entity == null) return;
                        if (entity.getType() == 36) {
                            dragView.setVisibility(View.GONE);
                        } else if (!channelSwitching) {
                            notifyChannelSwitching();
                        }
                        if (pendingSwitchRecord) {
                            HashMap<String, Object> ops = new HashMap<>();
                            ops.put("type", 0);
                            ops.put("channelId", entity.getChannel_id());
                            RecordManager.recordWithOps(getWhere(), RecordManager.Action.CHANNEL_SWITCH, ops);
                        }
                        pendingSwitchRecord = false;
                        userSwitchingPage = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Tapping the already selected tab reloads its page.
                    super.onTabReselected(tab);
                    refreshCurrentPage();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    // An unselect with no onPageSelected since the last selection means the tab
                    // strip began the switch, so the record waits for onTabSelected.
                    if (!userSwitchingPage) {
                        pendingSwitchRecord = true;
                    }
                    if (tab.getPosition() >= channelAdapter.getChannels().size()) return;
                    styleTabText(tab.getCustomView(), tab.getPosition(), false);
                    channelAdapter.getFragment(tab.getPosition());
                }
            });
            // Seeds ChannelSession with the first channel, if there is one, before any page change
            // has stored one.
            if (!channels.isEmpty() && channels.get(0) != null) {
                ChannelSession.getInstance().putChannel(1, channels.get(0).getChannel_id());
            }
        }
    }

    /**
     * Picks the tab from the event type: type 1 uses the event's scroll index, type 2 the position
     * of the event's channel, type 3 the channel from before onPause (or 0), and any other type
     * getDefaultChannelIndex. selectTab moves the pager now; pendingTabIndex moves the strip on
     * its next layout.
     */
    private void applyChannelList(List<ChannelEntity> channels, ChannelModifyEvent event) {
        if (channels != null && channels.size() > 0) {
            switch (event.getEvent_type()) {
                case 1:
                    pendingTabIndex = event.getScrollTo();
                    break;
                case 2:
                    // indexOf relies on ChannelEntity equality. A channel missing from the list
                    // gives -1, which both selectTab and the layout listener ignore.
                    pendingTabIndex = channels.indexOf(event.getData());
                    break;
                case 3:
                    // 回到暂停前的频道，找不到时回到第一个
                    if (channelBeforePause == null) {
                        pendingTabIndex = 0;
                    } else {
                        pendingTabIndex = channels.indexOf(channelBeforePause);
                    }
                    if (pendingTabIndex < 0) {
                        pendingTabIndex = 0;
                    }
                    break;
                default:
                    pendingTabIndex = getDefaultChannelIndex();
                    break;
            }
            if (channelAdapter != null) {
                skeletonView.hideSkeleton();
                channelAdapter.setChannels(channels);
            }

            selectTab(pendingTabIndex);

        } else {
            if (channelAdapter != null) {
                skeletonView.hideSkeleton();
                channelAdapter.setChannels(new ArrayList<>());
            }
        }
    }

    /**
     * Channel showing at the last onPause; event type 3 returns to it.
     */
    private ChannelEntity channelBeforePause;

    @Override
    public void onPause() {
        super.onPause();
        // Saved before the bubble is closed, so type 3 restores whatever page was visible.
        channelBeforePause = getCurrentChannel();
        if (taskTipsPopup != null && taskTipsPopup.isShowing()) {
            taskTipsPopup.dismiss();
            bubbleCountDown.cancel();
        }
    }

    @OnClick(R.id.iv_scan)
    public void gotoARScan() {
        startActivity(new Intent(getContext(), ARScanActivity.class));
    }

    @OnClick(R.id.rl_weather_layout)
    public void gotoWeatherDetail() {
        // Opens the weather page only when weather data with a jump URL is present; otherwise the
        // tap does nothing.
        if (weatherEntity != null && !TextUtils.isEmpty(weatherEntity.getJump_url())) {
            Intent intent = new Intent(getContext(), NewActiveContainerActivity.class);
            intent.putExtra("URL", weatherEntity.getJump_url());
            startActivity(intent);
        }
    }

    /**
     * Builds the bubble popup once, sized WRAP_CONTENT, with a close button that also cancels the
     * countdown. setFocusable(false) overrides the focusable true passed to the constructor, and
     * outside touches don't close it.
     */
    private void initTaskPopup() {
        if (taskTipsPopup == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popu_task_tips_layout, null);
            taskTipsPopup = new PopupWindow(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            contentView.findViewById(R.id.popu_task_close_btn_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (taskTipsPopup != null && taskTipsPopup.isShowing()) {
                        taskTipsPopup.dismiss();
                        bubbleCountDown.cancel();
                    }
                }
            });
            taskTipsPopup.setBackgroundDrawable(new ColorDrawable());
            taskTipsPopup.setOutsideTouchable(false);
            taskTipsPopup.setFocusable(false);
        }
    }

    private AutoVerticalScroller hotSearchScroller;

    /**
     * Starts a bubble by downloading its image; BubbleShowTask shows it after the download. An
     * attached activity and a non-empty image URL are required. A bubble already on screen is
     * dismissed first, and the fragment's root view is the anchor for placement.
     */
    private void showTaskBubble(BubbleEntity entity) {
        if (getActivity() == null) return;
        final int id = entity.getId();
        final long dateUpdate = entity.getDateUpdate();
        String imgStr = entity.getImg();
        if (TextUtils.isEmpty(imgStr)) {
            return;
        }
        View rootView = getView();
        initTaskPopup();
        if (taskTipsPopup.isShowing()) {
            taskTipsPopup.dismiss();
        }
        ImageView closeImg = (ImageView) taskTipsPopup.getContentView().findViewById(R.id.popu_task_img);
        ImageLoader.getInstance().downloadWithCheck(getContext(), imgStr, true, new BubbleImageCallback(this, closeImg, rootView, id, dateUpdate));
    }

    /**
     * Asks the presenter for a bubble and sends the id and stamp of the last one shown, which
     * BubbleShowTask saved as "id@stamp". For example, "12@345" sends "12" and "345". Both are
     * empty strings when nothing was saved.
     */
    private void loadBubbleData() {
        if (!getUserVisibleHint()) return;
        String oldBubble = PreferenceUtils.getStringPref(getContext(), getString(R.string.preference_task_bubble_data));
        String id = "";
        String updateTimes = "";
        if (!TextUtils.isEmpty(oldBubble)) {
            String[] bubbleArr = oldBubble.split("@");
            id = bubbleArr[0];
            updateTimes = bubbleArr[1];
        }
        bubblePresenter.loadBubble(id, updateTimes);
    }

    @Override
    public void onDestroyView() {
        // Closes any open visible-time interval before teardown, the same report
        // setUserVisibleHint makes on hiding.
        if (pageStartTime != 0) {
            reportTimeUse(22, System.currentTimeMillis() - pageStartTime);
            pageStartTime = 0;
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the adapter's channel list. It unregisters from EventBus to balance the register
        // in onCreate.
        if (channelAdapter != null && !EmptyUtils.isListEmpty(channelAdapter.getChannels())) {
            channelAdapter.setChannels(new ArrayList<>());
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.PAGE_CHANNEL;
    }

    public String getPageName() {
        return "";
    }

    /**
     * Index of the first channel of type 1, or -1 when there is none or the list is empty.
     */
    private int findSpecialChannelIndex() {
        if (EmptyUtils.isListEmpty(channels)) {
            return -1;
        }
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getType() == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index used when the event names no tab: the current channel's position if it is still in the
     * list, else the first type 1 channel, else 0. It returns -1 only for an empty list. Example:
     * types [5, 1, 3] with no current channel give 1.
     */
    private int getDefaultChannelIndex() {
        if (EmptyUtils.isListEmpty(channels)) {
            return -1;
        }
        int idx = currentChannel != null ? channels.indexOf(currentChannel) : -1;
        if (idx == -1) {
            idx = findSpecialChannelIndex();
        }
        return idx == -1 ? 0 : idx;
    }

    /**
     * Presenter callback. A null bubble or a destroyed fragment is ignored; otherwise
     * showTaskBubble runs on the main thread.
     */
    @Override
    public void showBubble(BubbleEntity bubble) {
        if (isDestroyed()) return;
        if (bubble == null) return;
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                showTaskBubble(bubble);
            }
        });
    }

    /**
     * Presenter answer to notifyChannelSwitching. It clears channelSwitching at once so the next
     * tab change may ask again. Then, on the main thread, it shows the item in the floating view,
     * or hides the view for a null item or a type 36 current channel.
     */
    @Override
    public void showNewsItem(NewsListItemEntity item) {
        if (isDestroyed()) return;
        channelSwitching = false;
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                // Ignored until the adapter has channels.
                if (EmptyUtils.isListEmpty(channelAdapter.getChannels())) return;
                if (item == null || (currentChannel != null && currentChannel.getType() == 36)) {
                    dragView.setVisibility(View.GONE);
                } else {
                    dragView.setVisibility(View.VISIBLE);
                    dragView.setImage(item.getTopic_img());
                    dragView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the cached detail for this news id before opening it. The
                            // click is recorded against PAGE_HOME with the current ChannelSession
                            // channel.
                            NewsActionHelper.getInstance().removeCachedNewsDetail(String.valueOf(item.getNews_id()));
                            NewsActionHelper.openDetail(getContext(), item, new DetailFromWhereEntity(28));
                            HashMap<String, Object> ops = new HashMap<>();
                            ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_FLOAT_BALL, ops);
                        }
                    });
                }
            }
        });


    }

    /**
     * Raises channelSwitching before the request so onTabSelected won't send another until
     * showNewsItem clears it.
     */
    private void notifyChannelSwitching() {
        channelSwitching = true;
        bubblePresenter.loadNewsList();
    }

    /**
     * Hiding the tab closes the bubble and its timer, reports the time since pageStartTime, stops
     * the scroller and, during an edit, posts SaveSubscribedChannelEvent. Showing it sets
     * pageStartTime, records the tab view, reloads hot words and starts the scroller. Example:
     * shown at 1000 ms and hidden at 6000 ms reports 5000 ms.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (taskTipsPopup != null && taskTipsPopup.isShowing()) {
                taskTipsPopup.dismiss();
                bubbleCountDown.cancel();
            }
        }
        if (isVisibleToUser) {
            pageStartTime = System.currentTimeMillis();
            RecordManager.record(RecordManager.Where.PAGE_CHANNEL, RecordManager.Action.SHOW_CHANNEL_TAB);
            loadHotSearch();
            // 开启热词轮播
            if (hotSearchScroller != null) {
                if (!hotSearchScroller.isRunning()) {
                    hotSearchScroller.start();
                }
            }
        } else {
            if (pageStartTime != 0) {
                reportTimeUse(22, System.currentTimeMillis() - pageStartTime);
                pageStartTime = 0;
            }
            // 暂停热词轮播
            if (hotSearchScroller != null) {
                if (hotSearchScroller.isRunning()) {
                    hotSearchScroller.stop();
                }
            }
        }
        if (!isVisibleToUser && channelEditing) {
            EventBus.getDefault().post(new SaveSubscribedChannelEvent());
        }
    }

    /**
     * Leaves edit mode: fades the title back to the tabs, restores the plus icon and tab bar,
     * hides the panel and shows the top layout. It does nothing when not editing, so repeated
     * close events have no further effect.
     */
    private void exitChannelEdit() {
        if (channelEditing) {
            startTitleSwap();
            showPlusButton();
            channelSetView.hideChannelSet();
            top_layout.setVisibility(View.VISIBLE);

            channelEditing = !channelEditing;
        }
    }

    /**
     * The plus button toggles editing. The first tap opens the panel; the second records the order
     * change and posts SaveSubscribedChannelEvent, whose handler either saves or exits.
     */
    @OnClick(R.id.imageView_plus)
    public void setChannel() {
        if (!channelEditing) {
            enterChannelEdit();
            RecordManager.record(RecordManager.Where.PAGE_CHANNEL, RecordManager.Action.CLICK_SORT_IN_CHANNEL);
        } else {
            // The order record reads the database, so it runs on a pool thread. Channel names are
            // joined with commas, so A, B, C give "A,B,C", and a null list skips the record.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    List<ChannelEntity> originalList = DbManager.getInstance().getChannelsOwner0();
                    List<ChannelEntity> finalList = channelSetView.getMySubscribedChannels();
                    if (originalList == null || finalList == null) return;
                    String originalOrder = "";
                    String finalOrder = "";
                    for (int i = 0; i < originalList.size(); i++) {
                        originalOrder += originalList.get(i).getChannel();
                        if (i < originalList.size() - 1) {
                            originalOrder += ",";
                        }
                    }
                    for (int i = 0; i < finalList.size(); i++) {
                        finalOrder += finalList.get(i).getChannel();
                        if (i < finalList.size() - 1) {
                            finalOrder += ",";
                        }
                    }
                    HashMap<String, Object> ops = new HashMap<>();
                    ops.put("originalOrder", originalOrder);
                    ops.put("finalOrder", finalOrder);
                    RecordManager.recordWithOps(RecordManager.Where.PAGE_CHANNEL, RecordManager.Action.EXIT_CHANNEL_ORDER_ADJUST, ops);
                }
            });
            EventBus.getDefault().post(new SaveSubscribedChannelEvent());
        }

    }

    /**
     * Opens the panel at the current channel and index and hides the top layout and the home tab
     * bar.
     */
    private void enterChannelEdit() {
        if (!channelEditing) {
            hideTabbarAndRedDot();
            channelSetView.showChannelSet(getCurrentChannel(), getCurrentIndex());
            top_layout.setVisibility(View.GONE);
            channelEditing = !channelEditing;
        }
    }

    /**
     * An updated channel replaces the first entry of the same type and keeps that entry's icons.
     * The list is saved to the database, and after 500 ms that page becomes current. A type not in
     * the list changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelEntity entity) {
        if (EmptyUtils.isListEmpty(channels)) return;
        int index = -1;
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getType() == entity.getType()) {
                index = i;
                ChannelEntity temp = channels.get(i);
                entity.icon_normal = temp.icon_normal;
                entity.icon_selected = temp.icon_selected;
                channels.set(i, entity);
                break;
            }
        }
        if (index <= -1) return;
        DbManager.getInstance().replaceChannelsOwner0(channels);
        try {
            channelAdapter.setChannels(channels);
            final int targetIndex = index;
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(targetIndex);
                    tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0, true);
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the bubble for this one event code and ignores every other code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AUXViewEvent event) {
        if (event.event_code == 100001) {
            loadBubbleData();
        }
    }

    /**
     * Fades the edit title out and the tabs in; titleHideAnim's end listener then hides the title
     * and fixes the z-order.
     */
    private void startTitleSwap() {
        textViewMyTitle.startAnimation(titleHideAnim);
        tabLayout.startAnimation(tabTitleShowAnim);
    }

    /**
     * Counterpart of hideTabbarAndRedDot: restores the plus icon and asks the home tab bar to
     * reappear.
     */
    private void showPlusButton() {
        imageViewPlus.setImageResource(R.mipmap.ic_plus_in_mainpage);
        EventBus.getDefault().post(new HomeTabbarEvent(true));
        StatusBarUtils.refreshStatusBar();
    }

    /**
     * Only shows the dot; the saved flag is read in onViewCreated and cleared in
     * hideTabbarAndRedDot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(NewChannelAddedEvent event) {
        if (imageViewRedDot != null) {
            imageViewRedDot.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(ChannelModifyEvent event) {
        postChannelModify(event, false);
    }

    /**
     * Gives each page its channel again. Each index has its own try, so one failing page doesn't
     * stop the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(ChannelResetEvent event) {
        if (channelAdapter == null) return;
        if (EmptyUtils.isListEmpty(channelAdapter.getChannels())) return;
        final int size = channelAdapter.getChannels().size();
        for (int i = 0; i < size; i++) {
            try {
                ((ChannelBaseFragment) channelAdapter.getFragment(i)).setChannel((ChannelEntity) channelAdapter.getChannels().get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A move-to-channel callback carried by the event is handed to the panel before the panel
     * closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(CloseChannelSetViewEvent event) {
        if (event.iMoveToChannel != null) {
            channelSetView.setiMoveToChannel(event.iMoveToChannel);
        }
        exitChannelEdit();
    }

    /**
     * Runs the presenter's channel update on a pool thread, which is why onChannelsChanged posts
     * its view work to the main thread. A null event is ignored.
     */
    private void postChannelModify(ChannelModifyEvent event, boolean start) {
        if (event == null) return;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                bubblePresenter.onChannelModified(event, start);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(PlusCloseEvent event) {
        showPlusButton();
    }

    /**
     * Selects the page whose channel id matches. No match leaves position at -1, which selectTab
     * ignores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(GoToChannelEvent event) {
        if (EmptyUtils.isListEmpty(channelAdapter.getChannels())) return;
        int length = channelAdapter.getChannels().size();
        int position = -1;
        for (int i = 0; i < length; i++) {
            if (((ChannelEntity) channelAdapter.getChannels().get(i)).getChannel_id() == event.getChannel_id()) {
                position = i;
                break;
            }
        }
        selectTab(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseChannelSetEvent event) {
        exitChannelEdit();
    }

    /**
     * If the panel reports it can close, its channels are saved; otherwise edit mode is left
     * without saving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveSubscribedChannelEvent event) {
        if (channelSetView != null && channelSetView.canDismiss()) {
            channelSetView.saveMyChannels();
        } else {
            exitChannelEdit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(NewsDiscoverScrollToTopEvent event) {
        refreshCurrentPage();
    }

    @Override
    public void onShowStart() {
    }

    @Override
    public void onHideEnd() {

    }

    /**
     * Refreshes the score each time the fragment becomes visible.
     */
    @Override
    public void dispatchVisibleChanged(boolean visible, boolean invokeInResumeOrPause) {
        super.dispatchVisibleChanged(visible, invokeInResumeOrPause);
        if (visible) {
            loadScoreTask();
        }
    }

    /**
     * Restarts the hot-word rotation and resets the header so the tabs are in front and the edit
     * title is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 开启热词轮播
        if (hotSearchScroller != null) {
            if (!hotSearchScroller.isRunning()) {
                hotSearchScroller.start();
            }
        }
        textViewMyTitle.setVisibility(View.GONE);
        tabLayout.bringToFront();
        imageViewPlus.bringToFront();
    }

    /**
     * Channel at the pager's current item, or null when the adapter or pager isn't ready or the
     * index has no item.
     */
    private ChannelEntity getCurrentChannel() {
        try {
            return channelAdapter.getItemAt(viewPager.getCurrentItem());
        } catch (Exception e) {
            return null;
        }
    }

    private int getCurrentIndex() {
        try {
            return viewPager.getCurrentItem();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The subscription lasts from onCreate to onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Fetches hot words with index 1. A non-rolling answer stops the scroller and shows the first
     * word statically, kept in hotSearchWord. A rolling answer starts the scroller on the list
     * every 3000 ms unless it is already running. An empty or missing list changes nothing.
     */
    private void loadHotSearch() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", 1);
        Class<KeyListEntity> entityClass = KeyListEntity.class;
        HttpUtil.getInstance().postData("getHotSearch", map, entityClass, new HttpResultObserver<HttpResultEntity<KeyListEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<KeyListEntity> result) {
                super.onSuccess(result);
                if (isDestroyed()) return;
                if (result == null) return;
                KeyListEntity entity = result.getObject();
                if (entity == null || EmptyUtils.isListEmpty(entity.getList())) {
                    return;
                }
                hotSearchRolling = result.getObject().isRoll();
                if (!result.getObject().isRoll()) {
                    if (hotSearchScroller.isRunning()) {
                        hotSearchScroller.stop();
                    }
                    String keyword = (String) result.getObject().getList().get(0);
                    hotSearchWord = keyword;
                    if (!TextUtils.isEmpty(keyword)) {
                        if (textViewHotSearch != null) {
                            textViewHotSearch.setmAnimationDuration(0);
                            textViewHotSearch.setText(keyword);
                            hotSearchScroller.setTextColor(getResources().getColor(R.color.hot_word_color));
                        }
                    }
                } else if (!hotSearchScroller.isRunning()) {
                    textViewHotSearch.setmAnimationDuration(1000);
                    // setPendingAdvance(true) is set when the first rolling word equals the static
                    // word already on screen.
                    if (hotSearchWord != null && hotSearchWord.equals(result.getObject().getList().get(0))) {
                        hotSearchScroller.setPendingAdvance(true);
                    }
                    hotSearchScroller.setItems(result.getObject().getList());
                    hotSearchScroller.setInterval(3000);
                    hotSearchScroller.setTextColor(getResources().getColor(R.color.hot_word_color));
                    hotSearchScroller.setTextSize(12);
                    hotSearchScroller.start();
                }
                // The placeholder hint is hidden once any hot word is available.
                searchHintView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the points total and shows its integral sum. An empty response body or a missing
     * operation gather leaves the old number.
     */
    private void loadScoreTask() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtil.getInstance().postData("getOperationParm", map, ScoreTaskEntity.class, new HttpResultObserver<HttpResultEntity<ScoreTaskEntity>>() {

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                isDestroyed();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<ScoreTaskEntity> result) {
                super.onSuccess(result);
                if (isDestroyed()) return;
                if (result == null || TextUtils.isEmpty(result.getResponse())) return;
                try {
                    ScoreTaskEntity entity = result.getObject();
                    if (entity.getOperationGather() != null) {
                        int score = entity.getOperationGather().getIntegralSum();
                        mScoreNumber.setText(String.valueOf(score));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Action of the gift-icon click: LoginManager checks login and receives a ScoreActivityStarter
     * as the task that opens ScoreActivity.
     */
    static final void scoreTaskBody(ChannelFragment channelFragment, JoinPoint joinPoint) {
        LoginManager.getInstance().checkLoginWithCallback(channelFragment.getContext(), new ScoreActivityStarter(channelFragment));
    }

    /**
     * The click runs through SingleClickAspect. A join point for this method is built from
     * scoreTaskJoinPoint and handed, together with this fragment, to the aspect's around advice in
     * a ChannelS3Call closure.
     */
    @OnClick(R.id.iv_gift)
    @SingleClick
    public void gotoScoreTask() {
        JoinPoint joinPoint = Factory.makeJP(scoreTaskJoinPoint, this, this);
        SingleClickAspect.aspectOf().aroundJoinPoint(new ChannelS3Call(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Opens search without a hint word, unlike the search box and the hot-word click.
     */
    static final void searchBody(ChannelFragment channelFragment, JoinPoint joinPoint) {
        channelFragment.startActivity(new Intent(channelFragment.getContext(), NewSearchActivity.class));
    }

    /**
     * Same route through SingleClickAspect as gotoScoreTask, built from searchJoinPoint and
     * wrapped in a ChannelT3Call closure.
     */
    @OnClick(R.id.iv_search)
    @SingleClick
    public void gotoSearch() {
        JoinPoint joinPoint = Factory.makeJP(searchJoinPoint, this, this);
        SingleClickAspect.aspectOf().aroundJoinPoint(new ChannelT3Call(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }


    /**
     * Static join-point descriptions of gotoSearch and gotoScoreTask, built once by initJoinPoints
     * when the class loads.
     */
    private static JoinPoint.StaticPart searchJoinPoint;
    private static JoinPoint.StaticPart scoreTaskJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChannelFragment.java", ChannelFragment.class);
        searchJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "gotoSearch", "cn.pelnevik.www.covermedia.ui.fragment.ChannelFragment", "", "", "", "void"), 536);
        scoreTaskJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "gotoScoreTask", "cn.pelnevik.www.covermedia.ui.fragment.ChannelFragment", "", "", "", "void"), 547);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetHotWordsEvent event) {
        loadHotSearch();
    }

    /**
     * Waits 100 ms, then selects the first channel with the event's id; an empty list or no match
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectChannelEvent event) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (EmptyUtils.isListEmpty(channels)) return;
                int size = channels.size();
                for (int i = 0; i < size; i++) {
                    if (channels.get(i).getChannel_id() == event.channelId) {
                        selectTab(i);
                        break;
                    }
                }
            }
        }, 100);
    }

    /**
     * Passes the scroller's current text to search as hintHotKeyWord.
     */
    @OnClick(R.id.box_search)
    public void onViewClicked() {
        String hintWord = "";
        if (hotSearchScroller != null) {
            hintWord = hotSearchScroller.getCurrentText();
        }
        startActivity(new Intent(getContext(), NewSearchActivity.class).putExtra("hintHotKeyWord", hintWord));
    }

    /**
     * Calls onLoadData on the visible page when it is a ChannelBaseFragment; tab reselection and
     * the scroll-to-top event both use it.
     */
    public void refreshCurrentPage() {
        if (channelAdapter == null) return;
        if (viewPager == null) return;
        try {
            if (channelAdapter.getFragment(viewPager.getCurrentItem()) instanceof ChannelBaseFragment) {
                ((ChannelBaseFragment) channelAdapter.getFragment(viewPager.getCurrentItem())).onLoadData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back closes the edit panel first. Otherwise it goes to the current page's controller
     * fragment and stays unhandled when there is none.
     */
    @Override
    public boolean onBackPressed() {
        if (channelEditing) {
            exitChannelEdit();
            return true;
        }
        if (channelAdapter == null) return false;
        ControllerFragment fragment = channelAdapter.getControllerFragment(viewPager.getCurrentItem());
        return fragment != null && fragment.onBackPressed();
    }

    public void setUserInvisible() {
        applyThemeColors();
    }

    /**
     * Click handler for the hot-word scroller. It goes through SingleClickAspect like the other
     * clicks and opens search with a hint word.
     */
    static class HotWordClickListener implements AutoVerticalScroller.OnTextClickListener {

        private static JoinPoint.StaticPart clickJoinPoint;
        final ChannelFragment fragment;

        static {
            initJoinPoints();
        }

        HotWordClickListener(ChannelFragment fragment) {
            this.fragment = fragment;
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("ChannelFragment.java", HotWordClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMyClickListener", "cn.pelnevik.www.covermedia.ui.fragment.ChannelFragment$HotWordClickListener", "int:java.lang.String", "position:title", "", "void"), 229);
        }

        /**
         * When words don't roll, the hint is the stored static word; when they roll, it is the
         * clicked title.
         */
        static final void openSearchFromHint(HotWordClickListener listener, int position, String title, JoinPoint joinPoint) {
            String savedHintWord = !listener.fragment.hotSearchRolling ? listener.fragment.hotSearchWord : title;
            listener.fragment.startActivity(new Intent(listener.fragment.getContext(), NewSearchActivity.class).putExtra("hintHotKeyWord", savedHintWord));
        }

        @SingleClick
        @Override
        public void onMyClickListener(int position, String title) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, Conversions.intObject(position), title);
            SingleClickAspect.aspectOf().aroundJoinPoint(new ChannelFragmentInvoker(new Object[]{this, Conversions.intObject(position), title, joinPoint}).linkClosureAndJoinPoint(69648));
        }
    }
}
