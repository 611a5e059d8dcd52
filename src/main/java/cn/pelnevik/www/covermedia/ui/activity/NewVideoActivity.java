/*
 * Plays either a live TV channel or a channel's list of clips in one screen, chosen by the type
 * extra: type 1 fetches channel info and plays its live stream, and any other type shows a
 * refreshable list whose selection drives the player. initParams reads the launch extras before
 * initViews, which starts a minute-by-minute watch report and picks the mode. In list mode,
 * fetched items go through applyChannelItems, which chooses a starting clip from the launch id or
 * the saved resume entry in CacheStore.counts. playPosition and playEntity then mark that item and
 * start it, and completion callbacks chain on to the next clip. On destroy, the current clip and
 * its position replace whatever CacheStore.counts held, so a later launch can resume there.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.cache.CacheStore;
import cn.pelnevik.www.covermedia.data.entity.TvSingleEntity;
import cn.pelnevik.www.covermedia.data.entity.TvSubjectEntity;
import cn.pelnevik.www.covermedia.data.entity.live.TvRadioItemEntity;
import cn.pelnevik.www.covermedia.event.CurrentVideoEvent;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.record.ProvinceRecordManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.VideoSubjectAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.StreamSource;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.TvVideoView;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioCallBack;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewVideoActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start, startWithEntity and initParams; ARG_BUNDLE_ENTITY carries
     * a whole parcelable channel whose id overrides ARG_BUNDLE_ID.
     */
    private static final String ARG_BUNDLE_TYPE = "ARG_BUNDLE_TYPE";
    private static final String ARG_BUNDLE_ENTITY = "ARG_BUNDLE_ENTITY";
    private static final String ARG_BUNDLE_ID = "ARG_BUNDLE_ID";
    private static final String ARG_BUNDLE_CURRENT_ID = "ARG_BUNDLE_CURRENT_ID";
    @BindView(R.id.player)
    TvVideoView player;
    @BindView(R.id.list_container)
    RelativeLayout listContainer;
    @BindView(R.id.list)
    SuperRecyclerView list;
    @BindView(R.id.live_container)
    RelativeLayout liveContainer;
    /**
     * Channel id sent to both endpoints and to the watch report; it is -1 when no id extra was
     * given, and the entity's id replaces it when an entity was passed.
     */
    private long channelId;
    private TvRadioItemEntity tvEntity;
    private int bundleType;
    private io.reactivex.disposables.CompositeDisposable disposables;
    VideoSubjectAdapter videoAdapter;
    ShareMenuDialog shareDialog;
    /**
     * Value isActivityOnTop returns when the running task can't be read; it must also be true for
     * a positive answer, and nothing here sets it false.
     */
    boolean fallbackTop = true;
    /**
     * True while a list refresh or load-more is in flight, as set by the list listener; while set,
     * playPosition keeps the selection and playEntity doesn't start the player, so reloaded data
     * only re-marks the current item. Selecting an item, playNext and the completion event clear
     * it.
     */
    private boolean isLoadingList = false;
    private Timer timer;

    /**
     * Clip to start on, from the launch extra; -1 means none, so applyChannelItems falls back to
     * the saved resume entry or the first item.
     */
    private long initialCurrentId = -1L;
    /**
     * Together with seekPosition, makes play() seek only once, on the first play callback, to the
     * value read from CacheStore.counts, or 0 when no entry matched.
     */
    private boolean isFirstPlay = true;
    private int seekPosition = 0;

    /**
     * Set when the last clip finishes so that onResume doesn't restart playback; any later
     * playPosition or buffering callback clears it.
     */
    private boolean isPlaybackEnded = false;

    /**
     * Fetches live channel details for channelId and, on a non-null result, stores them in
     * tvEntity (read by the timer and the share button) and starts the live stream. An empty
     * response keeps the old tvEntity, and the progress view is removed on success or failure
     * alike.
     */
    private void loadTvInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tvId", String.valueOf(channelId));
        HttpUtil.getInstance().request("live/getTVInfo", params, TvRadioItemEntity.class,
                new HttpResultObserver<HttpResultEntity<TvRadioItemEntity>>() {

                    @Override
                    protected void onFailure(int errorType, String error) {
                        super.onFailure(errorType, error);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        AuxViewManager.getInstance().removeProgressView(NewVideoActivity.this);
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<TvRadioItemEntity> entity) {
                        super.onSuccess(entity);
                        if (entity == null || entity.getObject() == null) {
                            return;
                        }
                        tvEntity = entity.getObject();
                        playLiveStream();
                    }
                });
    }

    /**
     * Requests the channel's items; loadMore only decides which list indicator is shown and later
     * cleared, since the same request and params are sent either way and both results go through
     * applyChannelItems.
     */
    private void loadChannelItems(final boolean loadMore) {
        HashMap<String, String> params = new HashMap<>();
        params.put("channelId", String.valueOf(channelId));
        if (list != null) {
            if (loadMore) {
                list.startLoadMore();
            } else {
                list.setRefreshing(true);
            }
        }
        HttpUtil.getInstance().request("live/getChanelItems", params, TvSubjectEntity.class,
                new HttpResultObserver<HttpResultEntity<TvSubjectEntity>>() {

                    @Override
                    protected void onFailure(int errorType, String error) {
                        super.onFailure(errorType, error);
                        if (list != null) {
                            if (loadMore) {
                                list.finishLoadMore();
                            } else {
                                list.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        AuxViewManager.getInstance().removeProgressView(NewVideoActivity.this);
                    }

                    // Collects each request's Disposable so onDestroy can clear them; the set is
                    // created on the first subscription.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        if (disposables == null) {
                            disposables = new io.reactivex.disposables.CompositeDisposable(d);
                        } else {
                            disposables.add(d);
                        }
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<TvSubjectEntity> entity) {
                        super.onSuccess(entity);

                        // The indicator is cleared before the null check, so an empty response
                        // doesn't leave it spinning.
                        if (list != null) {
                            if (loadMore) {
                                list.finishLoadMore();
                            } else {
                                list.setRefreshing(false);
                            }
                        }
                        if (entity == null || entity.getObject() == null) {
                            return;
                        }
                        applyChannelItems(entity.getObject());
                    }
                });
    }

    /**
     * Binds the adapter and list listeners, then does the first load. A tap clears isLoadingList
     * first so the selection really moves and plays, while refresh and load-more set it so the
     * reload doesn't restart playback.
     */
    private void setupList() {
        videoAdapter = new VideoSubjectAdapter(list);
        videoAdapter.setListener(new VideoSubjectAdapter.SubjectActionListener() {
            @Override
            public void onShare(TvSingleEntity entity) {
                showShareDialog(entity);
            }

            @Override
            public void onItemSelected(int pos, TvSingleEntity entity) {
                isLoadingList = false;
                playPosition(pos);
            }
        });
        list.setAdapter(videoAdapter);
        list.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                isLoadingList = true;
                loadChannelItems(true);
            }

            @Override
            public void onRefresh() {
                isLoadingList = true;
                loadChannelItems(false);
            }
        });
        loadChannelItems(false);
    }

    /**
     * Launches in list mode by ids: id is the channel and currentId the clip to begin on, with -1
     * meaning none.
     */
    public static void start(Context context, int type, long id, long currentId) {
        Intent intent = new Intent(context, NewVideoActivity.class);
        intent.putExtra(ARG_BUNDLE_ID, id);
        intent.putExtra(ARG_BUNDLE_TYPE, type);
        intent.putExtra(ARG_BUNDLE_CURRENT_ID, currentId);
        context.startActivity(intent);
    }

    /**
     * Launches with a ready channel entity, from which initParams takes channelId.
     */
    public static void startWithEntity(Context context, int type, TvRadioItemEntity entity) {
        Intent intent = new Intent(context, NewVideoActivity.class);
        intent.putExtra(ARG_BUNDLE_TYPE, type);
        intent.putExtra(ARG_BUNDLE_ENTITY, entity);
        context.startActivity(intent);
    }

    /**
     * Reads the top activity of the most recent running task and returns true only when its
     * package is this app's and fallbackTop is true; a missing service, a null component or any
     * exception yields fallbackTop. Only the package is compared, so another screen of this app on
     * top also counts.
     */
    private boolean isActivityOnTop() {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null) {
                return fallbackTop;
            }
            ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
            if (cn == null) {
                return fallbackTop;
            }
            String topActivity = cn.getPackageName();

            if (!TextUtils.isEmpty(topActivity) && topActivity.equals(getPackageName()) && fallbackTop) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return fallbackTop;
        }
    }

    /**
     * At the last item, marks playback ended, stops and shows the controls; otherwise plays the
     * next position. For example, with 5 items and selection 4 playback stops, and at selection 2
     * it plays index 3.
     */
    private void playNext() {
        if (videoAdapter.getSelectedPosition() == videoAdapter.getData().size() - 1) {
            isPlaybackEnded=true;
            player.stopPlay();
            player.showController(true);
            return;
        }
        isLoadingList = false;
        playPosition(videoAdapter.getSelectedPosition() + 1);
    }

    /**
     * Reuses one dialog for list items and for the live share button, replacing its listener each
     * time; here the poster image and title come from the item's share fields.
     */
    private void showShareDialog(TvSingleEntity item) {
        if (shareDialog == null) {
            shareDialog = new ShareMenuDialog(this);
        }
        shareDialog.setPostShareEnabled(true);
        shareDialog.setScreenShotEnabled(false);
        SocialShareEntity entity = new SocialShareEntity(item.getShareUrl(), item.getShareImg(),
                item.getShareTitle(), item.getShareBrief());
        entity.mPicUrlPoster = item.getShareImg();
        entity.mTitlePoster = item.getShareTitle();
        shareDialog.setShareListener(new ShareHelper(this, entity));
        shareDialog.show();
    }

    /**
     * Outside a reload, starts the clip as a non-live source and records a quick-mode play with
     * network 1 when offline and 0 when online, then marks only the clip with a matching id as
     * playing. During a reload it skips playback and re-marks the item at the kept selection,
     * guarded because the new list may be shorter.
     */
    private void playEntity(TvSingleEntity entity) {
        if (player != null && !isLoadingList) {
            player.setSourceAndPlay(new StreamSource(entity.getId(), entity.getVideoUrl()), false);

            HashMap<String, Object> ext = new HashMap<>();
            ext.put("type", 1);
            ext.put("network", !NetworkUtils.isNetworkAvailable(NewVideoActivity.this) ? 1 : 0);
            RecordManager.recordWithOps(null, RecordManager.Action.VIDEO_QUICK_MODE, ext);
        }
        if (!isLoadingList) {
            for (TvSingleEntity v : videoAdapter.getData()) {
                v.setPlaying(v.getId() == entity.getId());
            }
        } else if (videoAdapter.getSelectedPosition() < videoAdapter.getData().size()) {
            videoAdapter.getData().get(videoAdapter.getSelectedPosition()).setPlaying(true);
        }
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the ended flag first, then returns early when finishing, not on top, out of range or
     * empty; otherwise it scrolls to pos and plays that item. For example, pos 3 with 3 items
     * returns with nothing changed.
     */
    private void playPosition(int pos) {
        isPlaybackEnded=false;
        if (isFinishing() || !isActivityOnTop()) {
            return;
        }
        if (pos >= videoAdapter.getItemCount() || pos < 0) {
            return;
        }
        if (EmptyUtils.isListEmpty(videoAdapter.getData())) {
            return;
        }
        list.getRecyclerView().scrollToPosition(pos);
        if (!isLoadingList) {
            videoAdapter.setSelectedPosition(pos);
        }
        TvSingleEntity entity = videoAdapter.getData().get(pos);
        playEntity(entity);
    }

    /**
     * Plays tvEntity's URL as a live source keyed by channelId and shows its title, so tvEntity
     * must already be set.
     */
    private void playLiveStream() {
        player.setSourceAndPlay(new StreamSource(channelId, tvEntity.getTvUrl()), true);
        player.setTitle(tvEntity.getTitle());
    }

    /**
     * Shows the new items, then picks a start: first the launch clip id with its saved seek if
     * any, then the first item that has a saved entry, else item 0. The launch-id branch runs even
     * during a reload, but the saved-entry branch returns during a reload without playing.
     * Example: launch id 42 at index 2 with counts {42→15000} sets seekPosition to 15000 and plays
     * index 2.
     */
    private void applyChannelItems(TvSubjectEntity entity) {
        player.setTitle(entity.getChannelInfo().getTitle());
        List<TvSingleEntity> items = entity.getChannelItemList();
        videoAdapter.setData(items);

        // With no items, only the title and the empty data are applied and nothing plays.
        if (EmptyUtils.isListEmpty(entity.getChannelItemList())) {
            return;
        }

        if (initialCurrentId != -1L) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == initialCurrentId) {
                    Integer seek = CacheStore.counts.get(items.get(i).getId());
                    if (seek != null) {
                        seekPosition = seek;
                    }
                    playPosition(i);
                    return;
                }
            }
        }
        if (!CacheStore.counts.isEmpty()) {
            if (isLoadingList) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                if (CacheStore.counts.containsKey(items.get(i).getId())) {
                    Integer seek = CacheStore.counts.get(items.get(i).getId());
                    // A key mapped to null restarts from item 0 instead of the matching item.
                    if (seek == null) {
                        playPosition(0);
                    } else {
                        seekPosition = seek;
                        playPosition(i);
                    }
                    return;
                }
            }
        }

        playPosition(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_video;
    }

    /**
     * Takes a View so it can serve as a click handler, and behaves like the back key.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // The player gets the back press first; the activity closes only when the player doesn't
        // consume it.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Cancels the report timer and pending requests, then keeps a single resume entry:
     * CacheStore.counts is emptied and receives the selected clip's id mapped to the player's seek
     * position. Errors are printed and swallowed so super.onDestroy still runs, and the
     * keep-screen-on flag is cleared last.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        try {
            if (disposables != null) {
                disposables.clear();
            }
            if (player != null) {
                if (!videoAdapter.getData().isEmpty()) {
                    TvSingleEntity entity = videoAdapter.getData().get(videoAdapter.getSelectedPosition());
                    CacheStore.counts.clear();
                    CacheStore.counts.put(entity.getId(), player.getSeekToPos());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Event code 2 advances to the next position; past the end, playPosition just returns, unlike
     * playNext, which stops the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CurrentVideoEvent event) {
        if (event == null) {
            return;
        }
        if (event.event_code == 2) {
            isLoadingList = false;
            playPosition(videoAdapter.getSelectedPosition() + 1);
        }
    }

    /**
     * Playback stops on pause, and onResume toggles it back unless the last clip had ended.
     */
    @Override
    protected void onPause() {
        super.onPause();
        player.stopPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!isPlaybackEnded){
            player.togglePlay();
        }
    }

    /**
     * Reads the launch extras; an entity extra's id takes precedence over the id extra.
     */
    @Override
    protected void initParams() {
        super.initParams();
        bundleType = getIntent().getIntExtra(ARG_BUNDLE_TYPE, 0);
        channelId = getIntent().getLongExtra(ARG_BUNDLE_ID, -1);
        initialCurrentId = getIntent().getLongExtra(ARG_BUNDLE_CURRENT_ID, -1);
        tvEntity = getIntent().getParcelableExtra(ARG_BUNDLE_ENTITY);
        if (tvEntity != null) {
            channelId = tvEntity.getId();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Reports the watched channel once a minute
        timer = new Timer();
        // Runs on the Timer's own thread, first at once and then every 60000 ms; it does nothing
        // until tvEntity is set, so list mode launched by id never reports. The uid is the login's
        // mobile, else its user id when the mobile is empty, else empty when logged out.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (tvEntity == null) {
                    return;
                }
                BaseLoginResultEntity entity = LoginManager.getInstance().getLoginResult();
                String uid = entity == null ? "" : entity.getMobile();

                if (TextUtils.isEmpty(uid)) {
                    uid = entity == null ? "" : entity.getUser_id() + "";
                }

                ProvinceRecordManager
                        .tvPlay(uid, channelId + "", tvEntity.getTitle(), 60);
            }
        }, 0, 60000);

        // The screen stays on while this activity lives, until onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Removed by either request's onFinish.
        AuxViewManager.getInstance().showCustomProgress(this, R.layout.progress_news_detail_layout);
        // Type 1 is live mode and every other type is list mode; player callbacks are installed
        // only for list mode.
        if (bundleType == 1) {
            liveContainer.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
            loadTvInfo();
        } else {
            liveContainer.setVisibility(View.GONE);
            listContainer.setVisibility(View.VISIBLE);
            player.setAudioCallBack(new IAudioCallBack() {
                @Override
                public void onBuffering() {
                    isPlaybackEnded=false;
                    // TvVideoView reports a clip's end here, so the list moves on as at completion.
                    onCompletion();
                }

                @Override
                public void onPrepared() {

                }

                @Override
                public void onSongChanged(int what, String url, String duration) {

                }

                @Override
                public void onCompletion() {
                    // Advances after 200 ms, posted on the player view's queue.
                    player.postDelayed(() -> playNext(), 200);
                }

                @Override
                public void onStop() {

                }

                @Override
                public void pause() {

                }

                @Override
                public void play() {
                    // Applies the saved seek once, on the first play; a failure is logged, not
                    // thrown.
                    try {
                        if (isFirstPlay && player != null
                                && bundleType != 1) {
                            isFirstPlay = false;
                            player.setVideoSeek(seekPosition);
                        }
                    } catch (Exception e) {
                        Logger.logVerbose("NewVideoActivity", e.getMessage());
                    }
                }
            });
            setupList();
        }
    }

    @Override
    protected void setStatusBarColor(int statusBarResColor) {
    }

    /**
     * Shares the live channel and is ignored until tvEntity is loaded or passed in; unlike list
     * items, the poster uses the channel image and plain title.
     */
    @OnClick(R.id.live_share_btn)
    public void share() {
        if (tvEntity == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareMenuDialog(this);
        }
        shareDialog.setPostShareEnabled(true);
        shareDialog.setScreenShotEnabled(false);
        SocialShareEntity entity = new SocialShareEntity(tvEntity.getShareUrl(), tvEntity.getShareImg(),
                tvEntity.getShareTitle(), tvEntity.getShareBrief());
        entity.mPicUrlPoster = tvEntity.getImgUrl();
        entity.mTitlePoster = tvEntity.getTitle();
        shareDialog.setShareListener(new ShareHelper(this, entity));
        shareDialog.show();
    }
}
