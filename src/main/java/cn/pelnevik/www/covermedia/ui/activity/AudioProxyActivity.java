/*
 * Starts audio playback through the shared audio presenter and then closes itself. onStart
 * connects to the presenter and polls until it is ready, then reads the intent. When "from" is 1,
 * one audio item is fetched by id; otherwise a playlist is built from a NewsAudioListEntity. The
 * wanted list is kept in playList, and playMusic hands it to the presenter. The presenter's copy
 * returns through updatePlaylist into latestPlayList, which is what playMusic indexes. When
 * showNowPlaying reports an item, it is checked against the intent's request: a mismatch clears
 * the player, and a match closes the activity; the single-item path first opens the matching
 * detail screen.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.AudioDetailEntity;
import cn.pelnevik.www.covermedia.data.entity.AudioListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.MusicExtraEntity;
import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsAudioListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.MusicListRefreshEvent;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioWrapperFactory;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioPresenter;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;

import com.aheading.news.langzhong.R;
import com.google.gson.Gson;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述: 音频播放
 */

public class AudioProxyActivity extends BaseActivity implements IAudioView {
    /**
     * Shared instance from AudioWrapperFactory; attached in initViews and detached in onDestroy.
     */
    private IAudioPresenter audioPresenter;
    /**
     * Counts the polling attempts in onStart; reset on every onStart.
     */
    private int retryCount = 0;
    /**
     * The list this activity wants played, filled by showPlaylist from the intent data.
     */
    private List<MusicPlayEntity> playList = new ArrayList<>();
    /**
     * Set by showNowPlaying and onPlaybackResumed; cleared by onPlaybackStopped and when a new
     * playlist is sent.
     */
    private MusicPlayEntity currentPlayEntity = null;
    /**
     * The presenter's own copy of the playlist, delivered through updatePlaylist; the index passed
     * to playMusic refers to this list.
     */
    private List<MusicPlayEntity> latestPlayList = new ArrayList<>();
    /**
     * Decides whether showNowPlaying closes the activity; set by playMusic and by a matching
     * showNowPlaying.
     */
    private boolean playRequested = false;

    /**
     * Stops the presenter and posts a MusicListRefreshEvent with an empty list, so subscribers
     * also show an empty playlist.
     */
    private void postEmptyPlaylistEvent() {
        audioPresenter.clearAndStop();
        MusicListRefreshEvent event = new MusicListRefreshEvent();
        List<MusicPlayEntity> list = new ArrayList<>();
        event.setPlayEntityList(list);
        EventBus.getDefault().post(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_proxy;
    }

    private void initAudioPresenter() {
        audioPresenter = AudioWrapperFactory.getInstance();
        audioPresenter.attachView(this);
    }

    private void startPlayFromIntent() {
        // With "from" 1 the "data" extra is a long audio id (default 0); otherwise it must be a
        // serialized NewsAudioListEntity.
        if (getIntent().getIntExtra("from", 0) == 1) {
            HashMap<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("audio_id", getIntent().getLongExtra("data", 0L));
            HttpUtil.getInstance().postData("getCoverAudioDetail", stringObjectMap, AudioDetailEntity.class,
                    new HttpResultObserver<HttpResultEntity<AudioDetailEntity>>() {

                        @Override
                        protected void onSuccess(HttpResultEntity<AudioDetailEntity> entity) {
                            super.onSuccess(entity);
                            // The reply can arrive after the activity has started finishing, and
                            // then nothing more is done.
                            if (isFinishing()) {
                                return;
                            }
                            if (entity != null && entity.getObject() != null) {
                                playAudioDetail(entity.getObject());
                            } else {
                                // A reply without an object, or a failure below, closes the
                                // activity with nothing played.
                                finish();
                            }
                        }

                        @Override
                        protected void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            finish();
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                        }

                    });
        } else {
            playFromNewsList();
        }
    }

    private void playFromNewsList() {
        NewsAudioListEntity entity = (NewsAudioListEntity) getIntent().getSerializableExtra("data");
        // An empty audio list closes the activity at once.
        if (EmptyUtils.isListEmpty(entity.getAudioListEntity())) {
            finish();
            return;
        }
        int index = entity.getPlayIndex();
        List<MusicPlayEntity> list = new ArrayList<>();
        MusicPlayEntity musicPlayEntity;
        for (AudioListItemEntity item : entity.getAudioListEntity()) {
            MusicExtraEntity extraEntity = new MusicExtraEntity(item.getAudio_url(),
                    item.getTitle(), item.getTitle(), String.valueOf(item.getHappen_time()),
                    String.valueOf(item.getAudio_size()), item.getSubject_name(), item.getSubject_id(), item
                    .getImg_url(), item.getAudio_time(), item.getSubject_type());
            musicPlayEntity = new MusicPlayEntity();
            musicPlayEntity.setNewsId(item.getAudio_id());
            // The list item's audio_time is used as the duration without scaling, whereas
            // playAudioDetail multiplies its audio_time by 1000.
            musicPlayEntity.setDuration((int) item.getAudio_time());
            musicPlayEntity.setTitle(String.valueOf(item.getTitle()));
            // All item metadata is stored as JSON in the artist field.
            musicPlayEntity.setArtist(GsonProvider.getGson().toJson(extraEntity));
            musicPlayEntity.setSource(item.getAudio_url());
            musicPlayEntity.setImage(item.getImg_url());
            musicPlayEntity.setAudioDate(item.getHappen_time());
            list.add(musicPlayEntity);
        }
        // The list is only stored locally here; playMusic is what passes it to the presenter.
        showPlaylist(list);
        playMusic(index);
    }

    private void playAudioDetail(final AudioDetailEntity audioDetailEntity) {
        ScoreTaskManager.getInstance().release();
        List<MusicPlayEntity> list = new ArrayList<>();
        MusicExtraEntity extraEntity = new MusicExtraEntity(audioDetailEntity.getAudio_url(), audioDetailEntity.getTitle(), audioDetailEntity.getTitle(),
                String.valueOf(audioDetailEntity.getHappen_time()), String.valueOf(audioDetailEntity.getSize()),
                audioDetailEntity.getSubject_name(), 0L, audioDetailEntity.getImg_url(), audioDetailEntity.getAudio_time() * 1000, 0);
        MusicPlayEntity musicPlayEntity = new MusicPlayEntity();
        musicPlayEntity.setNewsId(audioDetailEntity.getAudio_id());
        // Seconds to milliseconds, e.g. an audio_time of 90 gives 90000.
        musicPlayEntity.setDuration(audioDetailEntity.getAudio_time() * 1000);
        musicPlayEntity.setTitle(String.valueOf(audioDetailEntity.getTitle()));
        musicPlayEntity.setArtist(new Gson().toJson(extraEntity));
        musicPlayEntity.setSource(audioDetailEntity.getAudio_url());
        musicPlayEntity.setImage(audioDetailEntity.getImg_url());
        musicPlayEntity.setAudioDate(audioDetailEntity.getHappen_time());
        list.add(musicPlayEntity);
        showPlaylist(list);
        // The list holds exactly one entry, so index 0 is the only valid choice.
        playMusic(0);
    }


    @Override
    public void bindPresenter(IAudioPresenter presenter) {

    }

    @Override
    public void playMusic(final int index) {
        Logger.logInfo("AudioProxyActivity", "playMusic enter, index:" + index);
        Logger.logInfo("AudioProxyActivity", "playMusic enter, mCurrentPlayEntity is null:" + (currentPlayEntity == null));
        // Set before the early returns, so a later showNowPlaying still closes the activity even
        // if this call stops early.
        playRequested = true;
        if (audioPresenter == null) {
            return;
        }
        // Not connected yet: start the connection and return without retrying; the polling in
        // onStart calls startPlayFromIntent again once connected.
        if (!audioPresenter.isConnected()) {
            audioPresenter.onStart();
            return;
        }

        // A different playlist is reset, sent to the presenter, and this call is retried on the
        // main thread 500 ms later. The retry repeats every 500 ms for as long as isSamePlaylist
        // is false, and latestPlayList is refilled only by updatePlaylist.
        if (!audioPresenter.isSamePlaylist(playList)) {
            currentPlayEntity = null;
            latestPlayList.clear();
            audioPresenter.clearAndStop();
            audioPresenter.setPlaylist(playList);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playMusic(index);
                }
            }, 500);
            return;
        }
        // The first branch covers a null currentPlayEntity, so the second is reached with it
        // non-null whenever the list is long enough. A matching newsId means nothing is played
        // again. An index past the end matches no branch, e.g. index 3 with three entries.
        if (currentPlayEntity == null && latestPlayList.size() > index) {
            audioPresenter.playEntity(latestPlayList.get(index));
        } else if (latestPlayList.size() > index && latestPlayList.get(index).getNewsId() == currentPlayEntity.getNewsId()) {
            // The requested entry is already the current one
        } else if (latestPlayList.size() > index) {
            audioPresenter.playEntity(latestPlayList.get(index));
            Logger.logInfo("AudioProxyActivity", "mCoverAudioView.mPlayStatus: play");
        }
    }

    @Override
    public void updatePlaylist(List<MusicPlayEntity> entity) {
        // Replaces the snapshot before calling syncPlaybackState.
        latestPlayList.clear();
        latestPlayList.addAll(entity);
        audioPresenter.syncPlaybackState();
    }

    @Override
    public void setButtonsEnabled(boolean prevEnabled, boolean nextEnabled) {

    }

    @Override
    public void showPlaylist(List<MusicPlayEntity> playEntityList) {
        playList.clear();
        playList.addAll(playEntityList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These values are set before super.onCreate runs. "notify_has_audio" is cleared and
        // "last_home_time" is reset to 0.
        shouldHandleLifecycle = false;
        playRequested = false;
        PreferenceUtils.putBooleanPref(this, "notify_has_audio", Boolean.FALSE);
        PreferenceUtils.putLongPref(this, "last_home_time", 0L);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The layout has no views to bind here; only the presenter is set up.
        initAudioPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioPresenter.detachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Poll every 200 ms, at most 20 times, until the presenter is ready
        final Handler handler = new Handler(Looper.myLooper());
        // Starts the connection now; the polling below checks whether it succeeded.
        audioPresenter.onStart();
        // Every onStart gets 20 tries, about 4 seconds in all. After that the polling stops
        // silently and the activity stays open.
        retryCount = 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (retryCount >= 20) {
                    return;
                }
                retryCount++;
                if (!audioPresenter.isConnected()) {
                    handler.postDelayed(this, 200);
                    return;
                }
                // Runs again on every onStart that reaches a connected presenter, so returning to
                // this activity repeats the request.
                startPlayFromIntent();
            }
        }, 200);
    }

    @Override
    public void highlightEntity(MusicPlayEntity entity) {

    }

    @Override
    public void onPlaybackResumed(MusicPlayEntity entity) {
        Logger.logInfo("AudioProxyActivity", "onResume enter");
        // Stores the entity as the current one, and onPlaybackStopped clears it again.
        currentPlayEntity = entity;

    }

    @Override
    public void showNowPlaying(MusicPlayEntity musicPlayEntity) {
        Logger.logInfo("AudioProxyActivity", "onNewMusic enter");
        // The id is compared as text, e.g. a long 42 against a mediaId of "42". A mismatch clears
        // the player and returns without closing the activity.
        if (getIntent().getIntExtra("from", 0) == 1) {
            if (!String.valueOf(getIntent().getLongExtra("data", 0)).equals(musicPlayEntity.getMediaId())) {
                postEmptyPlaylistEvent();
                return;
            } else {
                playRequested = true;
            }
        } else {
            NewsAudioListEntity entity = (NewsAudioListEntity) getIntent().getSerializableExtra("data");
            if (!EmptyUtils.isListEmpty(entity.getAudioListEntity())) {
                boolean inList = false;
                // Any id in the intent's list counts as a match. An empty list skips the check
                // entirely and leaves playRequested as playMusic set it.
                for (AudioListItemEntity item : entity.getAudioListEntity()) {
                    if (String.valueOf(item.getAudio_id()).equals((musicPlayEntity.getMediaId()))) {
                        inList = true;
                    }
                }
                if (!inList) {
                    postEmptyPlaylistEvent();
                    return;
                } else {
                    playRequested = true;
                }
            }
        }
        currentPlayEntity = musicPlayEntity;
        long audioId = musicPlayEntity == null ? -1 : musicPlayEntity.getNewsId();
        if (getIntent().getIntExtra("from", 0) == 1) {
            NewsListItemEntity itemEntity = new NewsListItemEntity(audioId, 10001);
            // Only the single-id path opens the news detail screen with auto-play for this audio
            // id before closing.
            NewsActionHelper.openDetailAutoPlay(this, itemEntity, new DetailFromWhereEntity(26));
        }
        if (playRequested) {
            // If neither playMusic nor a matching item set playRequested, the activity stays open.
            finish();
        }
    }

    @Override
    public void onPlaybackStopped(MusicPlayEntity musicPlayEntity) {
        Logger.logInfo("AudioProxyActivity", "onStop enter");
        // Lets the next playMusic call treat the request as having nothing current.
        currentPlayEntity = null;
    }

    @Override
    public void onAudioServiceConnected() {
        if (audioPresenter != null) {
            // Once the service is bound, the presenter is asked for its music list.
            audioPresenter.queryMusicList();
        }
    }

    @Override
    public void onProgress(int totalLength) {

    }

    @Override
    public void onPlaybackPaused(MusicPlayEntity musicPlayEntity) {

    }

    @Override
    public void setPlayMode(int mode) {

    }

}
