/*
 * Shows one channel's list of audio items and plays them one at a time in an embedded player, with
 * a seek bar, previous/next and play/pause buttons, and sharing of either one item or the whole
 * channel. initParams reads the channel and an optional item id from the intent, and initViews
 * wires the player callbacks and buttons before initList starts the first load. Each successful
 * load replaces subject and calls bindChannel, which picks a starting index and calls playAt;
 * playAt updates the header and buttons and then calls playEntity to start the stream. The
 * isLoading flag separates list reloads from user navigation: while it is set, the adapter
 * position and the running stream are left alone. CacheStore.lastValues carries a resume position
 * across instances: onDestroy clears it and stores the current item's id with its seek position,
 * bindChannel reads it, and the first play callback seeks there once.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.imageview.RoundImageView;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.cache.CacheStore;
import cn.pelnevik.www.covermedia.data.entity.TvSingleEntity;
import cn.pelnevik.www.covermedia.data.entity.TvSubjectEntity;
import cn.pelnevik.www.covermedia.data.entity.live.TvRadioItemEntity;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.ui.adapter.AudioSubjectAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.StreamSource;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.TvVideoView;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioCallBack;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DensityUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AudioListenerBackDetailActivity extends BaseActivity {

    @BindView(R.id.player)
    TvVideoView player;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_audio_name)
    TextView tvAudioName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_share)
    AppCompatImageView tvShare;
    @BindView(R.id.img_icon)
    RoundImageView imgIcon;
    @BindView(R.id.img_pre)
    AppCompatImageView imgPre;
    @BindView(R.id.img_next)
    AppCompatImageView imgNext;
    @BindView(R.id.img_play_status)
    AppCompatImageView imgPlayStatus;
    @BindView(R.id.recycle_view_listener_list)
    SuperRecyclerView recycleViewListenerList;

    private AudioSubjectAdapter adapter;

    private long channelId;
    /**
     * -1 means no particular item was requested, so bindChannel falls back to a cached item or to
     * the first one.
     */
    private long currentId = -1L;

    /**
     * Resume position copied from CacheStore for the item being started; applied only once, by the
     * first play callback.
     */
    private int savedSeekPos = 0;
    /**
     * Returned by isAppInForeground when the top task cannot be read, and ANDed into the result
     * when this package is on top.
     */
    boolean checkForeground = true;
    /**
     * Set by pull-to-refresh and load-more, cleared by item taps, previous/next and the initial
     * load; while set, playAt keeps the adapter position and playEntity does not restart the
     * player.
     */
    private boolean isLoading = false;
    private TvSubjectEntity subject;
    /**
     * Cleared on first use so only the first play callback jumps to savedSeekPos.
     */
    private boolean needSeek = true;

    private CompositeDisposable disposables;

    /**
     * Set when playNext runs past the last item; stops onResume from restarting playback until an
     * item is prepared, chosen or toggled.
     */
    private boolean playbackEnded = false;
    ShareMenuDialog shareDialog;

    /**
     * Refresh and load-more send the same request with only channelId. subject is replaced by
     * each successful response and then rebound.
     */
    private void loadItems(final boolean loadMore) {
        HashMap<String, String> map = new HashMap<>();
        map.put("channelId", String.valueOf(channelId));
        HttpUtil.getInstance().postDataWithLifecycle(this, "live/getChanelItems", map, TvSubjectEntity.class, new HttpResultObserver<HttpResultEntity<TvSubjectEntity>>() {
            @Override
            protected void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // The list view is checked for null, since the response may arrive after the bound
                // views are cleared.
                if (recycleViewListenerList != null) {
                    if (loadMore) {
                        recycleViewListenerList.finishLoadingMore();
                    } else {
                        recycleViewListenerList.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeProgressView(AudioListenerBackDetailActivity.this);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The set is created with the first subscription so that onDestroy can dispose any
                // request still pending.
                if (disposables == null) {
                    disposables = new CompositeDisposable(d);
                } else {
                    disposables.add(d);
                }
                super.onSubscribe(d);
                if (recycleViewListenerList != null) {
                    if (loadMore) {
                        recycleViewListenerList.showLoadingMore();
                    } else {
                        recycleViewListenerList.setRefreshing(true);
                    }
                }
            }

            @Override
            public void onSuccess(HttpResultEntity<TvSubjectEntity> data) {
                super.onSuccess(data);
                if (recycleViewListenerList != null) {
                    if (loadMore) {
                        recycleViewListenerList.finishLoadingMore();
                    } else {
                        recycleViewListenerList.setRefreshing(false);
                    }
                }
                // On an empty response, subject keeps its previous value and the list is not
                // rebound.
                if (data != null && data.getObject() != null) {
                    subject = data.getObject();
                    bindChannel();
                }
            }
        });
    }

    private void initList() {
        adapter = new AudioSubjectAdapter(recycleViewListenerList);
        adapter.setListener(new AudioSubjectAdapter.OnItemActionListener() {
            @Override
            public void onShareClick(TvSingleEntity entity) {
                shareItem(entity);
            }

            @Override
            public void onItemClick(int position, TvSingleEntity meta) {
                // A tap is user navigation, so clearing the flag lets playAt move the adapter
                // position and playEntity restart the player.
                isLoading = false;
                playAt(position);
            }
        });

        recycleViewListenerList.setAdapter(adapter);
        recycleViewListenerList.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                isLoading = true;
                loadItems(true);
            }

            @Override
            public void onRefresh() {
                isLoading = true;
                loadItems(false);
            }
        });
        // The first load runs with the flag cleared so that bindChannel chooses the starting item
        // itself.
        isLoading = false;
        loadItems(false);
    }

    public static void start(Context activity, long channelId, long currentId) {
        Intent launchIntent = new Intent(activity, AudioListenerBackDetailActivity.class);
        // The channel id goes under the same key that startWithEntity uses for a parcelable;
        // initParams reads that key both ways.
        launchIntent.putExtra("ARG_BUNDLE_ENTITY", channelId);
        launchIntent.putExtra("ARG_BUNDLE_CURRENT_ID", currentId);
        activity.startActivity(launchIntent);

    }

    public static void startWithEntity(Context activity, TvRadioItemEntity entity) {
        Intent launchIntent = new Intent(activity, AudioListenerBackDetailActivity.class);
        launchIntent.putExtra("ARG_BUNDLE_ENTITY", entity);
        activity.startActivity(launchIntent);
    }

    // True when this app's task is on top and foreground checking is on
    private boolean isAppInForeground() {
        try {
            ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager == null) {
                return checkForeground;
            }
            // Only the top task is read; an empty task list throws, and the catch falls back to
            // checkForeground.
            ComponentName componentInfo = mActivityManager.getRunningTasks(1).get(0).topActivity;
            if (componentInfo == null)
                return checkForeground;
            String pkgName = componentInfo.getPackageName();
            if (!TextUtils.isEmpty(pkgName) && pkgName.equals(getPackageName())) {
                return true && checkForeground;
            } else {
                // Another package on top always gives false, whatever checkForeground holds.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkForeground;
    }

    private void disableControls() {
        imgNext.setEnabled(false);
        imgPre.setEnabled(false);
        seekBar.setEnabled(false);
        imgPlayStatus.setEnabled(false);
    }

    private void playNext() {
        isLoading = false;
        // At the last index playback stops and the controller is shown instead of wrapping;
        // playbackEnded then keeps onResume from restarting.
        if (adapter.getPosition() == adapter.getData().size() - 1) {
            playbackEnded = true;
            player.stopPlay();
            player.showController(true);
        } else {
            playAt(adapter.getPosition() + 1);
        }
    }

    private void playPrevious() {
        isLoading = false;
        int dest;
        // From index 0 the target becomes size - 1, wrapping to the last item; with 5 items,
        // position 0 plays index 4 and position 3 plays index 2.
        if (adapter.getPosition() == 0) {
            dest = adapter.getData().size();
        } else {
            dest = adapter.getPosition();
        }
        playAt(dest - 1);
    }

    private void updateControlState() {
        seekBar.setEnabled(true);
        imgPlayStatus.setEnabled(true);
        // With a single item both previous and next are disabled, since its position is both first
        // and last.
        if (adapter.getPosition() == adapter.getData().size() - 1) {
            imgNext.setEnabled(false);
        } else {
            imgNext.setEnabled(true);
        }
        if (adapter.getPosition() == 0) {
            imgPre.setEnabled(false);
        } else {
            imgPre.setEnabled(true);
        }
    }

    private void shareItem(TvSingleEntity entity) {
        if (entity == null) {
            Toast.makeText(this, R.string.audio_share_error_notice, Toast.LENGTH_SHORT).show();
            return;
        }
        // One dialog is created lazily and reused, with its listener replaced on every share.
        if (shareDialog == null) {
            shareDialog = new ShareMenuDialog(this);
        }
        shareDialog.setPostShareEnabled(true);
        shareDialog.setScreenShotEnabled(false);
        // The poster fields repeat the share image and title, so the poster matches the link card.
        SocialShareEntity socialShare = new SocialShareEntity(entity.getShareUrl(), entity.getShareImg(), entity.getShareTitle(), entity.getShareBrief());
        socialShare.mPicUrlPoster = entity.getShareImg();
        socialShare.mTitlePoster = entity.getShareTitle();
        shareDialog.setShareListener(new ShareHelper(this, socialShare));
        shareDialog.show();
    }

    private void shareChannel(TvSubjectEntity subject) {
        // Without a loaded subject or its channel info nothing can be shared, so a notice is shown
        // instead.
        if (subject == null || subject.getChannelInfo() == null) {
            Toast.makeText(this, R.string.audio_share_error_notice, Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareMenuDialog(this);
        }

        shareDialog.setPostShareEnabled(true);
        shareDialog.setScreenShotEnabled(false);
        SocialShareEntity socialShare = new SocialShareEntity(subject.getChannelInfo().getShareUrl(), subject.getChannelInfo().getShareImg(), subject.getChannelInfo().getShareTitle(), subject.getChannelInfo().getShareBrief());
        socialShare.mPicUrlPoster = subject.getChannelInfo().getShareImg();
        socialShare.mTitlePoster = subject.getChannelInfo().getShareTitle();
        shareDialog.setShareListener(new ShareHelper(this, socialShare));
        shareDialog.show();
    }

    private void playEntity(TvSingleEntity entity) {
        // During a reload the running stream is not restarted; only the playing marks are
        // refreshed.
        if (player != null && !isLoading) {
            StreamSource streamSource = new StreamSource(entity.getId(), entity.getVideoUrl());
            player.setSourceAndPlay(streamSource, false);
            player.unmute(false);
        }

        if (!isLoading) {
            for (TvSingleEntity item : adapter.getData()) {
                // Items are matched by id, so exactly one entry is marked playing unless several
                // share that id.
                item.setPlaying(item.getId() == entity.getId());
            }
        } else {
            // During a reload only the entry at the kept adapter position is marked; other entries
            // keep their marks.
            adapter.getData().get(adapter.getPosition()).setPlaying(true);
        }

        adapter.notifyDataSetChanged();
    }

    private void playAt(int position) {
        // Cleared before the guard, so even a rejected call lets onResume restart playback.
        playbackEnded = false;
        // A finishing activity, a background app, an out-of-range index or an empty list makes the
        // call a no-op, leaving the UI unchanged.
        if (this.isFinishing() || !isAppInForeground() || position >= adapter.getItemCount() || position < 0 || EmptyUtils.isListEmpty(adapter.getData())) {
            return;
        }
        recycleViewListenerList.getRecyclerView().scrollToPosition(position);
        // During a reload the adapter position stays where the user left it, even though the
        // header shows the item at the given index.
        if (!isLoading) {
            adapter.setPosition(position);
        }
        updateControlState();
        TvSingleEntity entity = adapter.getData().get(position);
        tvAudioName.setText(entity.getTitle());
        ImageLoader.getInstance().loadSized(AudioListenerBackDetailActivity.this, entity.getImgUrl(), imgIcon, R.mipmap.rmt_icon_default_img_1_1, R.mipmap.rmt_icon_default_img_1_1);
        // A create time of 0 leaves the previous date text in place.
        if (adapter.getData().get(position).getCreateTime() != 0) {
            tvTime.setText(DateUtils2.formatWithPattern("yyyy.MM.dd", new Date(adapter.getData().get(position).getCreateTime())));
        }

        playEntity(adapter.getData().get(position));
    }

    // Starts with the requested item, else with the one whose position was remembered, else with the first
    private void bindChannel() {
        // The title and the adapter data are replaced before the empty check, so an empty response
        // still clears the list.
        tvTitle.setText(subject.getChannelInfo().getTitle());
        List<TvSingleEntity> data = subject.getChannelItemList();
        adapter.setData(data);
        if (EmptyUtils.isListEmpty(subject.getChannelItemList())) {
            disableControls();
            return;
        }
        if (currentId != -1) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == currentId) {
                    // This local shadows the field; the field changes only when the cache holds a
                    // position for this id.
                    Integer savedSeekPos = CacheStore.lastValues.get(data.get(i).getId());
                    if (savedSeekPos != null) {
                        this.savedSeekPos = savedSeekPos;
                    }
                    // During a reload the item the user moved to stays shown.
                    playAt(isLoading ? adapter.getPosition() : i);
                    return;
                }
            }
        }
        // Second choice: the first item in list order whose id appears in the cache.
        if (!CacheStore.lastValues.isEmpty()) {
            // During a reload with no matching requested id, nothing is restarted and the current
            // playback continues.
            if (isLoading) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                if (CacheStore.lastValues.containsKey(data.get(i).getId())) {
                    Integer savedSeekPos = CacheStore.lastValues.get(data.get(i).getId());
                    // A key present with a null value falls back to the first item rather than to
                    // the cached one.
                    if (savedSeekPos == null) {
                        playAt(0);
                    } else {
                        this.savedSeekPos = savedSeekPos;
                        playAt(i);
                    }
                    return;
                }
            }
        }

        // Last choice: index 0 on the first load, or the kept adapter position during a reload.
        playAt(isLoading ? adapter.getPosition() : 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_listener_back_detail;
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The player may consume back first, for example to leave a full-screen controller.
        if (player != null && player.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        try {
            // CacheStore.loaded is a nullable Boolean: null leaves the player untouched, true
            // mutes it and false unmutes it.
            if (player != null && CacheStore.loaded != null) {
                if (CacheStore.loaded) {
                    player.mute();
                } else {
                    player.unmute(false);
                }
            }
            if (disposables != null) {
                disposables.dispose();
            }
            // Remember the position of the current item so it can be resumed later
            if (player != null && !adapter.getData().isEmpty()) {
                TvSingleEntity entity = adapter.getData().get(adapter.getPosition());
                // The cache is cleared first, so it holds only this item and bindChannel's lookups
                // find at most this one.
                CacheStore.lastValues.clear();
                CacheStore.lastValues.put(entity.getId(), player.getSeekToPos());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Removes the keep-screen-on flag that initViews adds.
        AudioListenerBackDetailActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground; onResume decides whether to
        // restart it.
        player.stopPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped after the end of the list, so returning to the screen does not restart the last
        // item.
        if (!playbackEnded) {
            player.togglePlay();
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Both ids default to -1; Bundle returns the default on a type mismatch, so an entity
        // launch leaves channelId at -1 until the parcelable overrides it.
        channelId = getIntent().getLongExtra("ARG_BUNDLE_ENTITY", -1);
        currentId = getIntent().getLongExtra("ARG_BUNDLE_CURRENT_ID", -1);
        // For a start() launch this lookup finds a long and returns null, leaving the channel id
        // read above.
        TvRadioItemEntity entity = getIntent().getParcelableExtra("ARG_BUNDLE_ENTITY");
        if (entity != null) {
            channelId = entity.getId();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        player.standalone = true;
        player.setAudioCallBack(new IAudioCallBack() {
            @Override
            public void onPrepared() {
                playbackEnded = false;
            }

            @Override
            public void onCompletion() {
                // Shows the audio play error notice toast each time the player reports completion.
                Toast.makeText(AudioListenerBackDetailActivity.this, R.string.audio_play_error_notice, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSongChanged(int position, String currentPosition, String totalProgress) {
                // Called with progress updates: the labels receive the formatted times and the
                // seek bar the raw position, and the progress overlay is removed once playback
                // reports.
                tvStartTime.setText(currentPosition);
                tvEndTime.setText(totalProgress);
                seekBar.setProgress(position);
                AuxViewManager.getInstance().removeProgressView(AudioListenerBackDetailActivity.this);
            }

            @Override
            public void onBuffering() {
                // A buffering report advances to the next item through playNext, which stops at
                // the end of the list.
                playNext();
            }

            @Override
            public void onStop() {

            }

            @Override
            public void pause() {
                imgPlayStatus.setImageResource(R.mipmap.icon_audio_play);
            }

            @Override
            public void play() {
                try {
                    // Seek once to the remembered position on first playback
                    if (needSeek && player != null) {
                        needSeek = false;
                        player.setVideoSeek(savedSeekPos);
                    }
                } catch (Exception e) {
                    Logger.logVerbose("AudioListenerBackDetailActivity", e.getMessage());
                }
                imgPlayStatus.setImageResource(R.mipmap.icon_audio_pause);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is stored, including those set by onSongChanged, so the stored
                // target follows playback until the user drags.
                player.setSeekToPos(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only when the thumb is released, and only for a stored target
                // above 0.
                if (player.getSeekToPos() > 0) {
                    player.setVideoSeek(player.getSeekToPos());
                }
            }
        });
        imgPre.setOnClickListener(view -> playPrevious());
        imgNext.setOnClickListener(view -> playNext());
        tvShare.setOnClickListener(view -> {
            shareChannel(subject);
        });
        imgPlayStatus.setOnClickListener(view -> {
            // Does nothing until the player has a presenter; clearing playbackEnded lets onResume
            // restart playback afterwards.
            if (player.getPresenter() != null) {
                playbackEnded = false;
                if (player.getPresenter().isPlaying()) {
                    player.stopPlay();
                } else {
                    player.togglePlay();
                }
            }
        });
        imgIcon.setRadius(DensityUtils.dp2px(this, 5.0F));
        // The screen stays on while this screen is open; onDestroy removes the flag.
        AudioListenerBackDetailActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The list is loaded last, after the player callbacks exist, because a successful load can
        // start playback at once.
        initList();
        ScoreTaskManager.getInstance().release();
    }
}
