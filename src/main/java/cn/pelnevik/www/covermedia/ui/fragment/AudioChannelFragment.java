/*
 * Shows a fixed audio channel as a list and drives a bottom play bar for it. Refresh and load-more
 * both post "getCoverAudioIndex", with audio_id 0 or the lastNewsId cursor, multiply each
 * audio_time by 1000 and hand the rows to the adapter; refresh also puts a banner placeholder
 * first. As the IAudioView of the presenter from AudioWrapperFactory, the fragment receives
 * playback callbacks that update mAudioPlayBar, currentPlayEntity and playState, and post
 * TingAudioStartEvent or TingAudioStopEvent. EventBus events either turn a subject group into a
 * playlist and start it, or move the play flag between list rows. The EventBus subscription runs
 * from onCreate to onDestroy, the presenter is attached in onStart, and onDestroy resets the
 * shared play managers.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.AudioChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.AudioListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.MusicExtraEntity;
import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.AudioStatusEvent;
import cn.pelnevik.www.covermedia.event.EmptyEvent;
import cn.pelnevik.www.covermedia.event.SubjectItemPlayEvent;
import cn.pelnevik.www.covermedia.event.TingAudioStartEvent;
import cn.pelnevik.www.covermedia.event.TingAudioStopEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.audio.AudioPlayManager;
import cn.pelnevik.www.covermedia.helper.audio.AudioPlayStateManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.service.CountDownService;
import cn.pelnevik.www.covermedia.ui.adapter.AudioCenterRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.media.audio.CoverAudioPlayBar;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioWrapperFactory;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioPresenter;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 听风页
 */
public class AudioChannelFragment extends ChannelBaseFragment implements IAudioView {

    /**
     * Bound by ButterKnife from the layout; the HTTP callbacks check it for null before touching
     * it.
     */
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView superRecyclerView;
    /**
     * Created in initAdapter; both EventBus handlers scan its data list to find rows to update.
     */
    protected AudioCenterRecyclerAdapter adapter;
    /**
     * Paging cursor, taken from last_news_id of each non-empty response. loadMoreAudio sends it as
     * audio_id, and refreshAudio compares the new value with it to detect that nothing new
     * arrived.
     */
    protected long lastNewsId;
    /**
     * Set in onViewInflated, may be replaced by restoreState, and saved under "channel_entity" in
     * onSaveInstanceState.
     */
    public AudioChannelEntity channelEntity;
    @BindView(R.id.audio_bar)
    CoverAudioPlayBar mAudioPlayBar;
    /**
     * Receives showPlaylist and playMusic from the SubjectItemPlayEvent handler and is passed to
     * the adapter; onViewInflated sets it to this fragment.
     */
    private IAudioView audioView;
    /**
     * Null until initPresenter runs, which is why onStart and playMusic check it.
     */
    private IAudioPresenter audioPresenter;
    /**
     * Mirrors setUserVisibleHint; refreshAudio shows its "nothing new" toast only while this is
     * true.
     */
    private boolean isUserVisible = true;
    /**
     * Last entity reported by showNowPlaying or onPlaybackResumed, cleared on stop. The play bar
     * handlers send id 0 for analytics or -1 for the detail page when it is null, and playMusic
     * uses it to skip restarting the same item.
     */
    private MusicPlayEntity currentPlayEntity = null;

    /**
     * Takes no arguments; the channel is assigned later in onViewInflated.
     */
    public static AudioChannelFragment newInstance() {
        AudioChannelFragment audioChannelFragment = new AudioChannelFragment();
        return audioChannelFragment;
    }

    /**
     * Requires channelEntity to be non-null. Records a refresh with type 1, then asks for up to
     * 200 rows after lastNewsId. A non-empty result advances the cursor, scales the times and goes
     * to adapter.setData; an empty list shows the no_more toast.
     */
    private void loadMoreAudio() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("channelId", channelEntity.getChannel_id()); // 频道id
        params.put("from", RecordManager.getSourceCode());
        RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.REFRESH_NEWS, params);
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("channel_id", channelEntity.getChannel_id());
        requestParams.put("channel_type", channelEntity.getChannel_type());
        requestParams.put("page_size", 200);
        // 最后一条音频id
        requestParams.put("audio_id", lastNewsId);
        // The loading indicator set here is hidden in onFailure and onSuccess, not in onFinish.
        if (null != superRecyclerView) {
            superRecyclerView.showLoading();
        }
        HttpUtil.getInstance().postData("getCoverAudioIndex", requestParams, AudioListItemEntity.class, new HttpResultObserver<HttpResultEntity<AudioListItemEntity>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);

                // The callback can arrive after the fragment is destroyed, so it returns before
                // touching any view.
                if (isFragmentDestroyed()) {
                    return;
                }

                if (null != superRecyclerView) {
                    superRecyclerView.hideLoading();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();

            }

            @Override
            protected void onSuccess(HttpResultEntity<AudioListItemEntity> audioListItemEntityHttpResultEntity) {
                super.onSuccess(audioListItemEntityHttpResultEntity);

                if (isFragmentDestroyed()) {
                    return;
                }

                if (null == superRecyclerView) {
                    return;
                }

                superRecyclerView.hideLoading();
                if (audioListItemEntityHttpResultEntity != null && audioListItemEntityHttpResultEntity.getObject() != null && !EmptyUtils.isListEmpty(audioListItemEntityHttpResultEntity.getObject().getList())) {

                    AudioListItemEntity entity = audioListItemEntityHttpResultEntity.getObject();
                    // The cursor moves before the rows are processed, so the next load-more
                    // continues after this page.
                    lastNewsId = entity.getLast_news_id();
                    if (null != superRecyclerView) {
                        for (AudioListItemEntity item : entity.getList()) {
                            if (null == item) {
                                continue;
                            }
                            // Kind 1 is a single audio and kind 2 a group whose children sit in
                            // audio_list; each time is multiplied by 1000, so 90 becomes 90000.
                            // That is the value later cast to int as the MusicPlayEntity duration.
                            if (item.getKind() == 1) {
                                item.setAudio_time((item.getAudio_time()) * 1000L);
                            } else if (item.getKind() == 2) {
                                if (!EmptyUtils.isListEmpty(item.getAudio_list())) {
                                    for (AudioListItemEntity itemSub : item.getAudio_list()) {
                                        itemSub.setAudio_time((itemSub.getAudio_time()) * 1000L);
                                    }
                                }
                            }
                        }
                        adapter.setData(entity.getList());
                    }
                } else if (audioListItemEntityHttpResultEntity.getObject() != null && EmptyUtils.isListEmpty(audioListItemEntityHttpResultEntity.getObject().getList())) {
                    ToastUtils.showToast(getActivity(), R.string.no_more, true);
                }
            }
        });

    }

    /**
     * Loads the first page: audio_id is 0 and the analytics type is 0. Does nothing when no
     * channel is set.
     */
    private void refreshAudio() {
        if (null == channelEntity) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 0);
        params.put("channelId", channelEntity.getChannel_id()); // 频道id
        params.put("from", RecordManager.getSourceCode());
        RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.REFRESH_NEWS, params);

        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("channel_id", channelEntity.getChannel_id());
        requestParams.put("channel_type", channelEntity.getChannel_type());
        requestParams.put("page_size", 200);
        requestParams.put("audio_id", 0);

        if (null != superRecyclerView) {
            // When offline it only shows the error view; the refreshing state is still set and the
            // request is still sent.
            if (!NetworkUtils.isNetworkAvailable(getHostContext())) {
                superRecyclerView.showError();
            }
            superRecyclerView.setRefreshing(true);
        }
        HttpUtil.getInstance().postData("getCoverAudioIndex", requestParams, AudioListItemEntity.class, new HttpResultObserver<HttpResultEntity<AudioListItemEntity>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                if (isFragmentDestroyed()) {
                    return;
                }
                if (null != superRecyclerView) {
                    // With no rows yet the no_article_yet text fills the view; otherwise the error
                    // view is shown.
                    if (EmptyUtils.isListEmpty(adapter.getDataList())) {
                        superRecyclerView.showEmptyText(FMApplication.getInstance().getString(R.string.no_article_yet));
                    } else {
                        superRecyclerView.showError();
                    }
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Clears the refreshing state that refreshAudio set before the request.
                if (null != superRecyclerView) {
                    superRecyclerView.setRefreshing(false);
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<AudioListItemEntity> audioListItemEntityHttpResultEntity) {
                super.onSuccess(audioListItemEntityHttpResultEntity);
                if (isFragmentDestroyed()) {
                    return;
                }
                if (null == superRecyclerView) {
                    return;
                }
                if (audioListItemEntityHttpResultEntity != null && audioListItemEntityHttpResultEntity.getObject() != null && !EmptyUtils.isListEmpty(audioListItemEntityHttpResultEntity.getObject().getList())) {
                    AudioListItemEntity entity = audioListItemEntityHttpResultEntity.getObject();
                    // An unchanged cursor means the server returned the same newest item. For
                    // example, with lastNewsId 500 and a response of 500, the
                    // audio_refresh_empty_hint toast appears when visible, and the list is still
                    // re-set below.
                    if (entity.getLast_news_id() == lastNewsId) {
                        if (isUserVisible) {
                            ToastUtils.showToast(getActivity(), R.string.audio_refresh_empty_hint);
                        }
                    }
                    lastNewsId = entity.getLast_news_id();
                    for (AudioListItemEntity item : entity.getList()) {
                        if (null == item) {
                            continue;
                        }
                        if (item.getKind() == 1) {
                            item.setAudio_time((item.getAudio_time()) * 1000L);
                        } else if (item.getKind() == 2) {
                            if (!EmptyUtils.isListEmpty(item.getAudio_list())) {
                                for (AudioListItemEntity itemSub : item.getAudio_list()) {
                                    itemSub.setAudio_time((itemSub.getAudio_time()) * 1000L);
                                }
                            }
                        }
                    }
                    // The adapter gets both the merged list, whose first row may be the banner
                    // placeholder, and the raw banner list.
                    List<AudioListItemEntity> newList = mergeBanner(entity.getList(), entity.getBanner());
                    adapter.setDataWithBanner(newList, entity.getBanner());
                } else {
                    // Covers a null response, a null object or an empty list; the empty_audio text
                    // appears only when nothing is shown yet.
                    if (EmptyUtils.isListEmpty(adapter.getDataList())) {
                        superRecyclerView.showEmptyText(FMApplication.getInstance().getString(R.string.empty_audio));
                    } else {
                        superRecyclerView.showError();
                    }
                }

            }
        });
    }

    /**
     * Returns a new list: an item with ownType 10000 first when banner is non-empty, then all of
     * data. The banner entries are not added. For example, 3 banners and 20 rows give 21 items, no
     * banner gives a copy of the 20, and both empty give an empty list.
     */
    private List<AudioListItemEntity> mergeBanner(List<AudioListItemEntity> data, List<AudioListItemEntity> banner) {
        List<AudioListItemEntity> newList = new ArrayList<>();
        if (!EmptyUtils.isListEmpty(banner)) {
            // 占位项，用于显示banner
            AudioListItemEntity headerItem = new AudioListItemEntity();
            headerItem.setOwnType(10000);
            newList.add(headerItem);
        }
        if (!EmptyUtils.isListEmpty(data)) {
            newList.addAll(data);
        }
        return newList;
    }

    protected void initAdapter() {
        // Needs superRecyclerView, audioView and channelEntity to be set already, because all
        // three are handed to the adapter here.
        AudioCenterRecyclerAdapter audioAdapter = new AudioCenterRecyclerAdapter(superRecyclerView, audioView);
        audioAdapter.addScrollListener(channelEntity);
        adapter = audioAdapter;
    }

    /**
     * Wires pull-to-refresh to refreshAudio and load-more to loadMoreAudio, then gets the
     * presenter, binds the play bar and starts the first refresh. The item-click and scroll
     * listeners add no behaviour of their own.
     */
    @Override
    public void onViewCreated(View rootView) {
        initAdapter();
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {
                refreshAudio();
            }

            @Override
            public void onLoadMore() {
                loadMoreAudio();
            }
        });

        superRecyclerView.setOnSuperRecyclerItemClickInterface(new SuperRecyclerView.OnItemClickInterface() {
            @Override
            public void onItemClick(View itemView, int position) {

            }
        });

        // Any exception while adding the scroll listener is printed and setup continues.
        try {
            superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        initPresenter();
        bindPlayBar();
        refreshAudio();
    }

    private void bindPlayBar() {
        // Stop records the click with the current audio id, stops and clears the presenter, hides
        // the bar, drops the current entity and playList, and stops CountDownService.
        mAudioPlayBar.setStopOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                HashMap<String, Object> params = new HashMap<>();
                params.put("audioId", currentPlayEntity == null ? 0 : currentPlayEntity.getNewsId());
                RecordManager.recordWithOps(where, RecordManager.Action.CLICK_TING_FENG_BOTTOM_PLAYER_STOP, params);
                audioPresenter.clearAndStop();
                mAudioPlayBar.setVisibility(View.GONE);
                currentPlayEntity = null;
                playList.clear();
                CountDownService.stopCountDown(AudioChannelFragment.this.getActivity());
            }
        });

        // Passes currentPlayEntity as it is, which may be null.
        mAudioPlayBar.setPlayOrPauseOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioPresenter.togglePlayPause(currentPlayEntity);
            }
        });

        // Title clicks open the detail page with item type 10001 and from-where 52 and record the
        // click; a click on the bar itself opens the same page without recording.
        mAudioPlayBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long newsId = currentPlayEntity == null ? -1 : currentPlayEntity.getNewsId();
                NewsActionHelper.openDetail(getActivity(), new NewsListItemEntity(newsId, 10001), new DetailFromWhereEntity(52));
                RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                HashMap<String, Object> params = new HashMap<>();
                params.put("audioId", currentPlayEntity == null ? 0 : currentPlayEntity.getNewsId());
                RecordManager.recordWithOps(where, RecordManager.Action.CLICK_TING_FENG_BOTTOM_PLAYER_TITLE, params);
            }
        });
        mAudioPlayBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long newsId = currentPlayEntity == null ? -1 : currentPlayEntity.getNewsId();
                NewsActionHelper.openDetail(getActivity(), new NewsListItemEntity(newsId, 10001), new DetailFromWhereEntity(52));
            }
        });
    }

    private void initPresenter() {
        audioPresenter=AudioWrapperFactory.getInstance();
    }

    /**
     * Returns NEWS_DISCOVER whatever the channel is.
     */
    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.NEWS_DISCOVER;
    }

    private void setChannelEntity(AudioChannelEntity channelEntity) {
        this.channelEntity = channelEntity;
    }

    /**
     * channelEntity is replaced only when the bundle holds a non-null "channel_entity" value.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        if (null != savedInstanceState) {
            if (savedInstanceState.containsKey("channel_entity")) {
                if (null != savedInstanceState.getSerializable("channel_entity")) {
                    this.channelEntity = (AudioChannelEntity) savedInstanceState.getSerializable("channel_entity");
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_center_list;
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        // Set before onViewCreated(View), whose adapter and first refresh need the channel.
        // The channel type and id are fixed here rather than taken from arguments. restoreState
        // may replace channelEntity with the saved one.
        AudioChannelEntity channelEntity=new AudioChannelEntity();
        channelEntity.setChannel_type(26);
        channelEntity.setChannel_id(3685);
        setChannelEntity(channelEntity);
        // With audioView set to this fragment, the playlist calls made by the SubjectItemPlayEvent
        // handler land back in showPlaylist and playMusic here.
        setAudioView(this);
    }

    /**
     * The name comes from the base class's getChannel(), not from channelEntity.
     */
    @Override
    public String getChannelName() {
        return getChannel().getChannel();
    }

    public void setAudioView(IAudioView audioView) {
        this.audioView = audioView;
    }

    @Override
    public void highlightEntity(MusicPlayEntity entity) {
    }

    /**
     * Ignores a null entity or one with an empty title. Because the event post sits inside the
     * try, an exception from the bar prints and skips TingAudioStartEvent.
     */
    @Override
    public void onPlaybackResumed(MusicPlayEntity entity) {
        if (null==entity||TextUtils.isEmpty(entity.getTitle())) return;
        Logger.logInfo(TAG, "onResume, title:" + entity.getTitle());
        try{
            mAudioPlayBar.setAudioEntity(entity);
            mAudioPlayBar.showPlaying();
            playState=2;
            currentPlayEntity = entity;
            mAudioPlayBar.setMaxProgress(entity.getDuration());
            EventBus.getDefault().post(new TingAudioStartEvent());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Forwards the presenter's progress straight to the bar.
     */
    @Override
    public void onProgress(int progress) {
        mAudioPlayBar.setPlayProgress(progress);
    }

    @Override
    public void setButtonsEnabled(boolean previous, boolean isPlaying) {
    }

    /**
     * Marks the span from onStart to onPause. updatePlaylist and onAudioServiceConnected act only inside it.
     */
    private boolean isResumed=false;
    /**
     * Attaches and starts the presenter on every start; isResumed is set first, so callbacks that
     * arrive during onStart already see it true.
     */
    @Override
    public void onStart() {
        super.onStart();
        isResumed=true;
        if(audioPresenter!=null){
            audioPresenter.attachView(this);
            audioPresenter.onStart();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // From here until the next onStart, updatePlaylist and onAudioServiceConnected do nothing
        // beyond caching.
        isResumed = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods only run
        // between the two.
        EventBus.getDefault().register(this);
    }

    /**
     * Besides detaching, this resets the AudioPlayManager and AudioPlayStateManager singletons to
     * id 0 and state (0, 0, 0), whatever they held.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is detached here to pair with attachView in onStart.
        if(audioPresenter!=null){
            audioPresenter.detachView(this);
        }
        AudioPlayManager.getInstance().setCurrentAudioId(0L);
        AudioPlayStateManager.getInstance().updateState(0,0L,0L);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the channel is saved; list data and playback state are not.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        bundle.putSerializable("channel_entity",this.channelEntity);
    }

    /**
     * Only sets the bar's maximum progress to the given value; no mode is changed.
     */
    @Override
    public void setPlayMode(int duration) {
        Logger.logInfo(TAG, "onDuration enter");
        mAudioPlayBar.setMaxProgress(duration);
    }

    @Override
    public void bindPresenter(IAudioPresenter mguiPresenter) {

    }

    /**
     * Acts only right after onPlaybackResumed, when playState is 2. After showNowPlaying sets 1, a
     * pause is ignored: the bar keeps showing playing and no stop event is posted.
     */
    @Override
    public void onPlaybackPaused(MusicPlayEntity entity) {
        if(playState!=2) return;
        if(null==entity||TextUtils.isEmpty(entity.getTitle())) return;
        Logger.logInfo(TAG, "onPause enter, title:" + entity.getTitle());
        try{
            mAudioPlayBar.showPaused();
            playState = 3;
        }catch (Exception e){
            e.printStackTrace();
        }
        EventBus.getDefault().post(new TingAudioStopEvent());
    }

    /**
     * Logs only; the entity must be non-null because its media id is read.
     */
    @Override
    public void showBuffering(MusicPlayEntity entity) {
        Logger.logInfo(TAG, "onLoading enter, id:" + entity.getMediaId());
    }

    private static final String TAG = "AudioChannelFragment";
    /**
     * playList holds the entities from the last showPlaylist and is what playMusic hands to the
     * presenter; cachedPlayList holds what the presenter returned through updatePlaylist, and
     * playMusic indexes into it.
     */
    private List<MusicPlayEntity> playList=new ArrayList<>();
    private List<MusicPlayEntity> cachedPlayList=new ArrayList<>();
    /**
     * If the presenter is disconnected, it calls onStart and drops the request. If playList
     * differs from the presenter's list, it resets, sends playList, and calls itself again after
     * 100 ms on the main looper until the lists match. For example, choosing index 2 of a new
     * subject resets on the first pass, and a later pass with currentPlayEntity null plays
     * cachedPlayList.get(2). That requires updatePlaylist to have filled at least 3 entries, and
     * an item whose id matches the current one is not restarted.
     */
    @Override
    public void playMusic(final int index) {
        Logger.logInfo(TAG, "playMusic enter, index:" + index);
        if(audioPresenter==null)return ;
        if(!audioPresenter.isConnected()){
            audioPresenter.onStart();
            return;
        }
        if(!audioPresenter.isSamePlaylist(playList)){
            currentPlayEntity=null;
            cachedPlayList.clear();
            audioPresenter.clearAndStop();
            audioPresenter.setPlaylist(playList);
            Logger.logInfo(TAG, "playMusic enter, id:" + playList.get(index).getNewsId());
            // 播放列表切换后延迟重试播放
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    playMusic(index);
                }
            },100);
            return;
        }else if(currentPlayEntity==null){
            Logger.logInfo(TAG, "playMusic mCurrentPlayEntity is null");
            audioPresenter.playEntity(cachedPlayList.get(index));
            return;
        }else if(cachedPlayList.get(index).getNewsId()==currentPlayEntity.getNewsId()){
            Logger.logInfo(TAG, "playMusic this entity is playing");
            return;
        }else{
            audioPresenter.playEntity(cachedPlayList.get(index));
        }
        Logger.logInfo(TAG, "mCoverAudioView.mPlayStatus: play");
    }

    /**
     * Hides the bar and forgets the current entity. The stop event is posted outside the try, so
     * it is sent even if hiding the bar throws.
     */
    @Override
    public void onPlaybackStopped(MusicPlayEntity entity) {
        if(null==entity||TextUtils.isEmpty(entity.getTitle())) return;
        Logger.logInfo(TAG, "onStop enter, title:" + entity.getTitle());
        try{
            mAudioPlayBar.setVisibility(View.GONE);
            currentPlayEntity=null;
            playState = 4;
        }catch (Exception e){
            e.printStackTrace();
        }
        EventBus.getDefault().post(new TingAudioStopEvent());
    }

    /**
     * Unlike onPlaybackResumed, this sets the entity and state before the try and posts no start
     * event; the bar's maximum progress is left unchanged.
     */
    @Override
    public void showNowPlaying(MusicPlayEntity entity) {

        if(null==entity||TextUtils.isEmpty(entity.getTitle())) return;
        Logger.logInfo(TAG, "onNewMusic enter, title:" + entity.getTitle());
        currentPlayEntity=entity;
        playState=1;
        try{
            mAudioPlayBar.setAudioEntity(entity);
            mAudioPlayBar.showPlaying();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list is ignored, and the previous cache is kept.
     */
    @Override
    public void updatePlaylist(List<MusicPlayEntity> children) {
        Logger.logInfo(TAG, "onChildrenLoaded enter");
        if(EmptyUtils.isListEmpty(children)){
            Logger.logInfo(TAG, "onChildrenLoaded children is empty");
            return;
        }
        cachedPlayList.clear();
        cachedPlayList.addAll(children);
        // State is refreshed only between onStart and onPause.
        if(isResumed){
            audioPresenter.syncPlaybackState();
        }
    }

    /**
     * Replaces the contents of playList in place, so the list passed in must be non-null.
     */
    @Override
    public void showPlaylist(List<MusicPlayEntity> list) {
        playList.clear();
        playList.addAll(list);

    }

    /**
     * Needs a host context; it reapplies the g5 background, redraws every row and picks the swipe
     * progress colour for day or night mode.
     */
    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (null == getHostContext()) {
            return;
        }
        this.superRecyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getHostContext(), R.attr.g5));
        if (null != superRecyclerView) {
            if (null != superRecyclerView.getAdapter()) {
                superRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        if (NightModeUtils.isNightMode(getHostContext())) {
            superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
        } else {
            superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
        }

    }

    /**
     * Skipped while a load-more is running; otherwise it jumps to the top and refreshes.
     */
    @Override
    public void onLoadData() {
        if (null != superRecyclerView && !superRecyclerView.isLoadingMore()) {
            superRecyclerView.scrollToPosition(0);
            refreshAudio();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible with a channel set, an AUDIO_VIEW record is sent with
        // the channel id.
        this.isUserVisible = isVisibleToUser;

        if (this.isUserVisible) {
            if (null != channelEntity) {
                channelEntity.getChannel_id();

                HashMap<String, Object> params = new HashMap<>();
                params.put("channelId", channelEntity.getChannel_id()); // 频道id
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.AUDIO_VIEW, params);
            }
        }
    }

    /**
     * Asks the presenter for the music list only while resumed and once the presenter reports a
     * connection.
     */
    @Override
    public void onAudioServiceConnected() {
        if(!isResumed){
            return;
        }
        if(audioPresenter.isConnected()){
            audioPresenter.queryMusicList();
        }
    }

    /**
     * Set to 1 by showNowPlaying, 2 by onPlaybackResumed, 3 by onPlaybackPaused and 4 by onPlaybackStopped.
     * Only the value 2 is checked, in onPlaybackPaused.
     */
    private int playState=1;

    /**
     * Finds the first kind-2 row whose subject_id matches, turns each of its audios into a
     * MusicPlayEntity, and plays from the audio whose id matches the event. The index is the last
     * match, or 0 if none matches. For example, a group of 4 with the target at position 2 leads
     * to showPlaylist with 4 entities, then playMusic(2).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubjectItemPlayEvent subjectItemPlayEvent) {
        if(EmptyUtils.isListEmpty(adapter.getDataList())){
            return;
        }
        for(AudioListItemEntity channel : adapter.getDataList()){
            if(channel!=null&&channel.getKind()==2&&channel.getSubject_id()== subjectItemPlayEvent.subjectId){
                List<MusicPlayEntity> mEntityList = new ArrayList<>();
                int index=0;
                for(int i=0;i<channel.getAudio_list().size();i++){
                    AudioListItemEntity bean = channel.getAudio_list().get(i);
                    if(bean.getAudio_id()== subjectItemPlayEvent.audioId){
                        index=i;
                    }
                    // The artist field carries this extra data as JSON rather than a name; the
                    // duration is the millisecond time cast to int.
                    MusicExtraEntity musicExtraEntity = new MusicExtraEntity(bean.getAudio_url(), bean.getTitle(), bean.getTitle(), String.valueOf(bean.getHappen_time()), String.valueOf(bean.getAudio_size()), bean.getSubject_name(), bean.getSubject_id(), bean.getImg_url(), bean.getAudio_time(), 1);
                    MusicPlayEntity playEntity = new MusicPlayEntity();
                    playEntity.setNewsId(bean.getAudio_id());
                    playEntity.setDuration((int) bean.getAudio_time());
                    playEntity.setTitle(String.valueOf(bean.getTitle()));

                    playEntity.setArtist(GsonProvider.getGson().toJson(musicExtraEntity));
                    playEntity.setSource(bean.getAudio_url());
                    playEntity.setImage(bean.getImg_url());
                    playEntity.setAudioDate(bean.getHappen_time());
                    mEntityList.add(playEntity);
                }
                // These calls go through audioView, which initData sets to this fragment.
                // showPlaylist must come first so that playMusic sees the new playList.
                audioView.showPlaylist(mEntityList);
                audioView.playMusic(index);
                return;
            }
        }
    }

    /**
     * Subscribed but does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmptyEvent emptyEvent) {
    }

    /**
     * Moves the play flag to the rows matching the event's audio_id. For kind 1 the row itself is
     * compared; for kind 2 each child is, and the group row is redrawn. For example, with event id
     * 7, a playing row with id 3 is set false and a row with id 7 is set true, and both are
     * redrawn. A row already marked with id 7 is set true again and redrawn too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioStatusEvent audioStatusEvent) {
        if (adapter == null || EmptyUtils.isListEmpty(adapter.getDataList())) return;
        for (int i = 0; i <adapter.getDataList().size(); i++) {
            AudioListItemEntity channel = (AudioListItemEntity) adapter.getDataList().get(i);
            if (null == channel) {
                continue;
            }
            switch (channel.getKind()) {
                case 1:
                    if (audioStatusEvent.audio_id == channel.getAudio_id() || channel.isAudioPlay()) {
                        if (audioStatusEvent.audio_id != channel.getAudio_id() && channel.isAudioPlay()) {
                            channel.setAudioPlay(false);
                            adapter.notifyItemChanged(i);
                        } else if (audioStatusEvent.audio_id == channel.getAudio_id()) {
                            channel.setAudioPlay(true);
                            adapter.notifyItemChanged(i);
                        }
                    }
                    break;
                case 2:
                    if (!EmptyUtils.isListEmpty(channel.getAudio_list())) {
                        for (int j = 0; j < channel.getAudio_list().size(); j++) {
                            AudioListItemEntity channelSub = (AudioListItemEntity) channel.getAudio_list().get(j);
                            if (null == channelSub) {
                                continue;
                            }
                            if (audioStatusEvent.audio_id == channelSub.getAudio_id() || channelSub.isAudioPlay()) {
                                if (audioStatusEvent.audio_id != channelSub.getAudio_id() && channelSub.isAudioPlay()) {
                                    channelSub.setAudioPlay(false);
                                    adapter.notifyItemChanged(i);
                                } else if (audioStatusEvent.audio_id == channelSub.getAudio_id()) {
                                    channelSub.setAudioPlay(true);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }
}
