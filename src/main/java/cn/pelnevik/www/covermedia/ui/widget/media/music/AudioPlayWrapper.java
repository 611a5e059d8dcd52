/*
 * Keeps one shared bridge between a MediaBrowserCompat connection to AudioService and any number
 * of attached IAudioView objects. onStart connects the browser; onConnected registers the
 * controller callback and tells views the service is ready. setPlaylist stores the app's entities
 * in musicList and, 50 ms later, queryMusicList subscribes to a fixed parent id, whose children
 * are matched back by news id into browsedList. Controller callbacks turn metadata and
 * playback-state changes into view calls, EventBus AudioStatusEvents, and play records or saved
 * progress in AudioPlayManager or AudioPlayStateManager, chosen by the type parsed from the
 * entity's artist JSON. A single-thread scheduler ticks every 300 ms and posts progress updates to
 * the main-thread handler.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.MusicExtraEntity;
import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import cn.pelnevik.www.covermedia.event.AudioStatusEvent;
import cn.pelnevik.www.covermedia.event.MusicListRefreshEvent;
import cn.pelnevik.www.covermedia.event.SwitchAudioEvent;
import cn.pelnevik.www.covermedia.helper.audio.AudioPlayManager;
import cn.pelnevik.www.covermedia.helper.audio.AudioPlayStateManager;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioPresenter;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioView;
import cn.pelnevik.www.covermedia.ui.widget.media.music.util.MediaIDHelper;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AudioPlayWrapper implements IAudioPresenter {

    private static final String TAG = "AudioPlayWrapper";
    /**
     * Prefix of the subscribed parent id; queryMusicList joins it with "/cover", giving
     * "__BY_GENRE__/cover".
     */
    private static final String MEDIA_ID_BY_GENRE = "__BY_GENRE__";
    /**
     * Used only to time progress ticks; each tick posts the actual view work to the main-thread
     * handler.
     */
    private final ScheduledExecutorService executor;
    /**
     * Created on the first getInstance call.
     */
    private static AudioPlayWrapper instance;

    private Context context;

    /**
     * Set by queryMusicList to the parent id it subscribes to.
     */
    String currentParentId = null;

    /**
     * Views that receive every callback; each loop over it skips null entries.
     */
    private List<IAudioView> audioViews = new ArrayList<>();

    /**
     * Entities from musicList that matched the service's children, in the service's order, with
     * their media ids filled in; hasNext, hasPrevious, playEntity and isSamePlaylist read it.
     */
    private List<MusicPlayEntity> browsedList = new ArrayList<>();

    /**
     * Playlist given to setPlaylist; it is the pool toMusicPlayEntities matches against, and
     * isAvailable requires it to be non-empty.
     */
    private List<MusicPlayEntity> musicList = new ArrayList<>();

    private MediaBrowserCompat browser;
    /**
     * Last non-null state passed to updatePlaybackState; notifyProgress extrapolates the position
     * from it.
     */
    private PlaybackStateCompat playbackState;
    /**
     * Media id of the last metadata change that got past the early returns, so the same id is not
     * handled twice in a row.
     */
    private String lastMediaId = "";
    /**
     * Entity treated as playing now; set on new metadata and on STATE_PLAYING, cleared on
     * STATE_STOPPED, and its progress is written by notifyProgress.
     */
    private MusicPlayEntity currentEntity;

    /**
     * Reset to false when createController rebuilds the browser, so the callback is registered
     * again on the next controller.
     */
    private boolean callbackRegistered = false;

    private final MediaControllerCompat.Callback controllerCallback =
            new MediaControllerCompat.Callback() {


                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    String mediaId = "";
                    try {
                        if (metadata == null || metadata.getDescription() == null) {
                            return;
                        }
                        mediaId = metadata.getDescription().getMediaId();
                        // A repeat of the id handled last, or an empty id, is ignored; e.g. a
                        // second notification for the same track leaves views untouched.
                        if (TextUtils.equals(lastMediaId, mediaId) || TextUtils.isEmpty(mediaId))
                            return;
                        if (browser == null)
                            return;
                        // The metadata argument is not passed on; handleMetadataChanged reads the
                        // metadata again from a new controller.
                        handleMetadataChanged();
                        syncStateFromController();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached only after handling or after a caught exception; the early returns
                    // leave lastMediaId unchanged.
                    lastMediaId = mediaId;
                }

                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    try {
                        // Views are updated first, then recordPlaybackState may seek to a saved
                        // position when the state is STATE_PLAYING.
                        updatePlaybackState(state);
                        recordPlaybackState(state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            };


    private final MediaBrowserCompat.ConnectionCallback connectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {

                @Override
                public void onConnected() {
                    Logger.logVerbose(TAG, "Service onConnected");
                    try {
                        // getSessionToken throws IllegalStateException when the browser is not
                        // connected; the catch lets views still be notified below.
                        connectToSession(browser.getSessionToken());
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }

                    // Views are told of the connection even if registering the controller callback
                    // did not succeed.
                    notifyServiceConnected();
                }
            };

    /**
     * Main-looper handler, recreated by initBrowser; runs delayed metadata refreshes, the delayed
     * query from setPlaylist and progress ticks.
     */
    private Handler handler;

    private final MediaBrowserCompat.SubscriptionCallback subscriptionCallback =
            new MediaBrowserCompat.SubscriptionCallback() {
                // For each child, parses the news id out of its media id and takes the first
                // musicList entity with that id, writing the media id into that shared entity.
                // Children with no match are dropped, so the result follows the service's order;
                // e.g. children with news ids 5 and 9 over musicList [9, 5] give [entity 5, entity
                // 9]. A media id without a numeric news id throws NumberFormatException, which
                // onChildrenLoaded catches.
                private List<MusicPlayEntity> toMusicPlayEntities(List<MediaBrowserCompat.MediaItem> mediaItems) {
                    if (EmptyUtils.isListEmpty(mediaItems))
                        return new ArrayList<>();
                    List<MusicPlayEntity> entityList = new ArrayList<>();
                    for (MediaBrowserCompat.MediaItem item : mediaItems) {
                        long newsId = Long.valueOf(MediaIDHelper.extractNewsId(item.getMediaId()));
                        for (MusicPlayEntity entity : musicList) {
                            if (entity == null || newsId != entity.getNewsId())
                                continue;

                            entity.setMediaId(item.getMediaId());
                            entityList.add(entity);
                            break;
                        }
                    }
                    return entityList;
                }

                @Override
                public void onChildrenLoaded(String parentId,
                                             List<MediaBrowserCompat.MediaItem> children) {
                    try {
                        Logger.logVerbose(TAG,
                                "fragment onChildrenLoaded, parentId=" + parentId + "  count=" + children.size());

                        // The old order is dropped before the new one is added, so browsedList
                        // never mixes two loads.
                        browsedList.clear();
                        List<MusicPlayEntity> playEntities = toMusicPlayEntities(children);
                        browsedList.addAll(playEntities);

                        // browsedList is refreshed even when views are not notified, so hasNext,
                        // hasPrevious and isSamePlaylist still see the new order.
                        if (!isAvailable())
                            return;
                        for (IAudioView audioView : audioViews) {
                            if (audioView == null)
                                continue;
                            // Every view gets the same list instance.
                            audioView.updatePlaylist(playEntities);
                        }
                    } catch (Throwable t) {
                        Logger.logError(TAG, "Error on children loaded:" + t.getMessage());
                    }
                }

                @Override
                public void onError(String parentId) {
                    Logger.logError(TAG, "browse fragment subscription onError, id=" + parentId);
                }
            };

    /**
     * Double-checked lazy creation; the private constructor builds the browser but does not
     * connect it.
     */
    public static AudioPlayWrapper getInstance() {
        if (instance == null)
            synchronized (AudioPlayWrapper.class) {
                if (AudioPlayWrapper.instance == null) {
                    instance = new AudioPlayWrapper();
                }
            }
        return AudioPlayWrapper.instance;

    }

    /**
     * Builds a new controller from the browser's current session token on every call. If
     * construction throws, the browser is disconnected, the callback flag cleared and a new,
     * unconnected browser built; the method then returns null, so every caller must handle null
     * and onStart must run again to reconnect.
     */
    private MediaControllerCompat createController() {
        if (browser == null)
            return null;
        MediaControllerCompat mediaController = null;
        try {
            mediaController = new MediaControllerCompat(context, browser.getSessionToken());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        if (mediaController == null) {
            browser.disconnect();
            callbackRegistered = false;
            initBrowser();
        }
        return mediaController;
    }


    /**
     * True only when the entity is found and is not the last item; e.g. with three browsed items,
     * index 1 gives true and index 2 gives false.
     */
    private boolean hasNext(MusicPlayEntity musicPlayEntity) {
        int index = indexOfEntity(musicPlayEntity);
        if (index < 0)
            return false;
        return index < browsedList.size() - 1;
    }

    /**
     * Linear scan that does not stop at the first hit, so when two browsed items share a news id
     * the higher index is returned; -1 for an empty list, a null entity or no match.
     */
    private int indexOfEntity(MusicPlayEntity musicPlayEntity) {
        int ret = -1;
        if (EmptyUtils.isListEmpty(browsedList) || musicPlayEntity == null)
            return ret;
        for (int i = 0; i < browsedList.size(); i++) {
            long newsId = Long.valueOf(MediaIDHelper.extractNewsId(browsedList.get(i).getMediaId()));
            if (musicPlayEntity.getNewsId() == newsId) {
                ret = i;
            }
        }
        return ret;
    }

    /**
     * True only when the entity is found at an index above 0.
     */
    private boolean hasPrevious(MusicPlayEntity musicPlayEntity) {
        int index = indexOfEntity(musicPlayEntity);
        if (index < 0)
            return false;
        return index > 0;
    }

    /**
     * Binds the browser to AudioService with connectionCallback and no root hints; connecting is
     * left to onStart.
     */
    private void initBrowser() {

        browser = new MediaBrowserCompat(context,
                new ComponentName(context, AudioService.class),
                connectionCallback, null);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Unlike other places, the news id is parsed from the whole media id, so a non-numeric media
     * id throws NumberFormatException, and a null title throws NullPointerException; callers wrap
     * this in try blocks. The artist field carries JSON that notifyStatus and recordPlaybackState
     * decode.
     */
    private MusicPlayEntity entityFromMetadata(MediaMetadataCompat metadata) {
        MusicPlayEntity musicPlayEntity = new MusicPlayEntity();
        musicPlayEntity.setTitle(metadata.getDescription().getTitle().toString());
        musicPlayEntity.setMediaId(metadata.getDescription().getMediaId());
        musicPlayEntity.setNewsId(Long.valueOf(metadata.getDescription().getMediaId()));
        musicPlayEntity.setDuration((int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        musicPlayEntity.setAlbum(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
        musicPlayEntity.setArtist(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        musicPlayEntity.setImage(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
        return musicPlayEntity;
    }

    /**
     * Order matters: duration and progress go out first, then showNowPlaying, then the resume
     * check against the old currentEntity, and only then is currentEntity replaced and status 1
     * reported.
     */
    private void handleMetadataChanged() {
        MediaControllerCompat mediaController = createController();
        if (mediaController == null) {
            Logger.logInfo(TAG, "onMetadataChangedImpl mediaController is null");
            return;
        }
        MediaMetadataCompat metadata = mediaController.getMetadata();
        if (metadata != null) {
            notifyDuration(metadata);
            notifyProgress();
            try {
                MusicPlayEntity entityFromMetadata = entityFromMetadata(mediaController.getMetadata());
                Logger.logInfo(TAG, "onMetadataChangedImpl onNewMusic, title:" + entityFromMetadata.getTitle());

                for (IAudioView audioView : audioViews) {
                    if (audioView == null)
                        continue;
                    audioView.showNowPlaying(entityFromMetadata);
                }
                // When the new metadata has the same news id as the current entity, views are told
                // through onPlaybackResumed before currentEntity is replaced.
                if (currentEntity != null) {
                    if (currentEntity.getNewsId() == entityFromMetadata.getNewsId()) {
                        Logger.logInfo(TAG, "onMetadataChangedImpl onResume1, title:" + entityFromMetadata.getTitle());
                        for (IAudioView audioView : audioViews) {
                            if (audioView == null)
                                continue;
                            audioView.onPlaybackResumed(entityFromMetadata);
                        }
                    }
                }
                currentEntity = entityFromMetadata;


                // Status 1 also adds a play record for this news id in notifyStatus.
                notifyStatus(1, entityFromMetadata);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.logInfo(TAG, "onMetadataChangedImpl metadata is null");
        }

    }

    /**
     * Hands off to registerControllerCallback, which reads the session token itself through
     * createController.
     */
    private void connectToSession(MediaSessionCompat.Token token) {
        Logger.logInfo(TAG, "connectToSession enter");

        registerControllerCallback();


    }

    /**
     * Decodes the artist JSON into MusicExtraEntity; type 0 goes to AudioPlayManager, any other
     * type to AudioPlayStateManager keyed by type and subject id. Status 1 is used for playing, 2
     * for stopped or none. A null or malformed artist field ends in an exception that reaches the
     * caller.
     */
    private void notifyStatus(int status, MusicPlayEntity entityFromMetadata) {
        MusicExtraEntity extraEntity = GsonProvider.getGson().fromJson(entityFromMetadata.getArtist(), MusicExtraEntity.class);
        AudioStatusEvent audioStatusEvent = new AudioStatusEvent();
        audioStatusEvent.status = status;
        audioStatusEvent.type = extraEntity.getType();
        audioStatusEvent.subject_id = extraEntity.getAudioSubjectId();
        audioStatusEvent.audio_id = entityFromMetadata.getNewsId();
        EventBus.getDefault().post(audioStatusEvent);
        if (status == 1) {
            if (extraEntity.getType() == 0) {
                AudioPlayManager.getInstance().addPlayRecord(entityFromMetadata.getNewsId());
            } else {
                AudioPlayStateManager.getInstance().addPlayRecord(extraEntity.getType(), extraEntity.getAudioSubjectId(), entityFromMetadata.getNewsId());
            }
        }
        // Runs after the event is posted, so the current-playing markers follow the status just
        // sent.
        updatePlayRecord(status, entityFromMetadata);
    }

    private void notifyServiceConnected() {
        for (IAudioView audioView : audioViews) {
            if (audioView == null)
                continue;
            audioView.onAudioServiceConnected();
        }
    }


    /**
     * Saves progress only when more than 10 s have played and more than 10 s remain; e.g. duration
     * 180000 with progress 60000 is saved, progress 175000 (5000 left) or 8000 is not. Requires
     * currentEntity non-null, which recordPlaybackState checks.
     */
    private void recordProgress(MusicExtraEntity musicExtraEntity) {
        if (Math.abs(currentEntity.getDuration() - currentEntity.getProgress()) > 10000 && currentEntity.getProgress() > 10000) {
            if (musicExtraEntity.getType() == 0) {
                AudioPlayManager.getInstance().saveProgress(currentEntity.getNewsId(), currentEntity.getProgress());
            } else {
                AudioPlayStateManager.getInstance().saveProgress(musicExtraEntity.getType(), musicExtraEntity.getAudioSubjectId(), currentEntity.getNewsId(), currentEntity.getProgress());
            }
        }
    }

    /**
     * Pushes the controller's present state through recordPlaybackState, so a saved position is
     * applied if playback is already running.
     */
    private void recordCurrentState() {
        MediaControllerCompat mediaController = createController();
        if (mediaController == null)
            return;
        recordPlaybackState(mediaController.getPlaybackState());
    }

    /**
     * STATE_PLAYING looks up the saved position, marks the item started and seeks when that
     * position is above 0; STATE_PAUSED saves progress and posts an AudioStatusEvent carrying only
     * status 3; STATE_STOPPED saves progress and clears currentEntity.
     */
    private void recordPlaybackState(PlaybackStateCompat state) {
        if (currentEntity == null || state == null)
            return;
        MusicExtraEntity musicExtraEntity = GsonProvider.getGson().fromJson(currentEntity.getArtist(), MusicExtraEntity.class);
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                Logger.logInfo(TAG, "recordPlayBackState play");
                long seekTo = 0;
                if (musicExtraEntity.getType() == 0) {
                    seekTo = AudioPlayManager.getInstance().getProgress(currentEntity.getNewsId());
                    AudioPlayManager.getInstance().markStarted(currentEntity.getNewsId());
                } else {
                    seekTo = AudioPlayStateManager.getInstance().getProgress(musicExtraEntity.getType(), musicExtraEntity.getAudioSubjectId(), currentEntity.getNewsId());
                    AudioPlayStateManager.getInstance().markStarted(musicExtraEntity.getType(), musicExtraEntity.getAudioSubjectId(), currentEntity.getNewsId());
                }

                if (seekTo > 0) {
                    Logger.logInfo(TAG, "recordPlayBackState seekTo:" + seekTo);
                    // The saved long position is narrowed to int for seekTo.
                    seekTo((int) seekTo);
                }
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                Logger.logInfo(TAG, "recordPlayBackState pause, progress:" + currentEntity.getProgress());

                recordProgress(musicExtraEntity);

                AudioStatusEvent audioStatusEvent = new AudioStatusEvent();
                audioStatusEvent.status = 3;
                EventBus.getDefault().post(audioStatusEvent);
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                Logger.logInfo(TAG, "recordPlayBackState stop, progress:" + currentEntity.getProgress());
                recordProgress(musicExtraEntity);

                // With currentEntity cleared, later states are ignored here until new metadata
                // arrives, and updatePlaybackState falls back to reading metadata.
                currentEntity = null;

                break;
            case PlaybackStateCompat.STATE_NONE:
                Logger.logInfo(TAG, "recordPlayBackState none");
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                break;
            default:

                Logger.logVerbose(TAG, "Unhandled state " + state.getState());
        }

    }

    /**
     * Re-reads metadata 100 ms later on the main thread, after a transport command has been sent.
     */
    private void scheduleMetadataRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleMetadataChanged();
            }
        }, 100L);

    }

    /**
     * Returns early when the flag is set; otherwise createController may fail and leave the flag
     * false.
     */
    private void registerControllerCallback() {
        // The controller callback is registered at most once per browser. The flag is set only after a
        // controller was actually created, so a failed attempt is retried on the next call.
        if (callbackRegistered) {
            Logger.logInfo(TAG, "registerCallBack hasRegister");
            return;
        }
        MediaControllerCompat mediaController = createController();
        if (mediaController == null)
            return;
        mediaController.registerCallback(controllerCallback);
        callbackRegistered = true;
    }

    /**
     * Posts the exact list given to setPlaylist, before any browsing result is known.
     */
    private void postMusicListRefresh(List<MusicPlayEntity> musicPlayEntityList) {
        MusicListRefreshEvent musicListRefreshEvent = new MusicListRefreshEvent();
        musicListRefreshEvent.setPlayEntityList(musicPlayEntityList);
        EventBus.getDefault().post(musicListRefreshEvent);
    }

    /**
     * Exactly one manager holds the current item and the other is reset; e.g. type 0, status 1,
     * news id 42 sets AudioPlayManager to 42 and AudioPlayStateManager to (0, 0, 0), while any
     * status other than 1 sets both to 0.
     */
    private void updatePlayRecord(int status, MusicPlayEntity entityFromMetadata) {
        MusicExtraEntity extraEntity = GsonProvider.getGson().fromJson(entityFromMetadata.getArtist(), MusicExtraEntity.class);
        if (extraEntity.getType() == 0) {
            AudioPlayManager.getInstance().setCurrentPlaying(status == 1 ? entityFromMetadata.getNewsId() : 0);
            AudioPlayStateManager.getInstance().setCurrentPlaying(0, 0, 0);
        } else {
            AudioPlayManager.getInstance().setCurrentPlaying(0);
            if (status == 1)
                AudioPlayStateManager.getInstance().setCurrentPlaying(extraEntity.getType(), extraEntity.getAudioSubjectId(), entityFromMetadata.getNewsId());
            else
                AudioPlayStateManager.getInstance().setCurrentPlaying(0, 0, 0);
        }
    }

    /**
     * Runs on the main thread, posted there by each scheduler tick.
     */
    private final Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {

            notifyProgress();
        }
    };
    /**
     * Handle of the running ticker; null until the first start.
     */
    private ScheduledFuture<?> progressTask;

    /**
     * Stops any earlier ticker first, so only one runs; the first tick comes after 100 ms, then
     * one every 300 ms, each posting progressRunnable to the handler.
     */
    private void startProgressTimer() {
        stopProgressTimer();
        if (executor.isShutdown())
            return;
        progressTask = executor.scheduleAtFixedRate(() -> handler.post(progressRunnable),
                100L, 300L, TimeUnit.MILLISECONDS);
    }

    /**
     * Removes ticks already posted but not yet run, then cancels the ticker, interrupting it if it
     * is running.
     */
    private void stopProgressTimer() {
        handler.removeCallbacks(progressRunnable);
        if (progressTask != null)
            progressTask.cancel(true);
    }

    /**
     * MediaMetadataCompat.getLong gives 0 when the duration key is absent; the value is narrowed
     * to int for the views.
     */
    private void notifyDuration(MediaMetadataCompat metadata) {
        if (metadata == null)
            return;
        long duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        for (IAudioView audioView : audioViews) {
            if (audioView == null)
                continue;
            audioView.showDuration((int) duration);
        }
    }

    /**
     * Does nothing when no controller can be made.
     */
    private void syncStateFromController() {
        MediaControllerCompat mediaController = createController();
        if (mediaController == null) {
            return;
        }
        updatePlaybackState(mediaController.getPlaybackState());
    }

    /**
     * Stores the state, then resolves the entity: currentEntity is reused when its news id equals
     * the active queue item id; otherwise one is built from the controller's metadata. If that
     * fails or there is no metadata, views get nothing. The switch then maps each state to view
     * calls, status events and the progress timer.
     */
    private void updatePlaybackState(PlaybackStateCompat state) {
        if (state == null) {
            Logger.logInfo(TAG, "updatePlaybackState state is null");
            return;
        }

        this.playbackState = state;
        MusicPlayEntity musicPlayEntity = null;
        try {
            long activeQueueItemId = state.getActiveQueueItemId();
            if (currentEntity != null && currentEntity.getNewsId() == activeQueueItemId) {
                musicPlayEntity = currentEntity;
            }

            if (musicPlayEntity == null) {
                MediaControllerCompat mediaController = createController();
                if (mediaController == null || mediaController.getMetadata() == null)
                    return;
                musicPlayEntity = entityFromMetadata(mediaController.getMetadata());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (musicPlayEntity == null)
            return;
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                // Both flags are computed against browsedList, so they are false for an entity
                // that is not in it.
                boolean hasNext = hasNext(musicPlayEntity);
                boolean hasPrevious = hasPrevious(musicPlayEntity);
                for (IAudioView audioView : audioViews) {
                    if (audioView == null)
                        continue;
                    audioView.setButtonsEnabled(hasPrevious, hasNext);
                    audioView.onPlaybackResumed(musicPlayEntity);
                }
                // currentEntity is replaced before notifyStatus, so records use the entity now
                // playing.
                currentEntity = musicPlayEntity;

                notifyStatus(1, musicPlayEntity);
                Logger.logInfo(TAG, "mMusicView.onResume2 title:" + musicPlayEntity.getTitle());
                startProgressTimer();
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                for (IAudioView audioView : audioViews) {
                    if (audioView == null)
                        continue;
                    audioView.showBuffering(musicPlayEntity);
                }
                // Buffering also runs the ticker, so the position keeps being reported while
                // loading.
                startProgressTimer();
                break;
            // Pausing does not stop the ticker; notifyProgress then reports the stored position
            // without extrapolation.
            case PlaybackStateCompat.STATE_PAUSED:
                for (IAudioView audioView : audioViews) {
                    if (audioView == null)
                        continue;
                    audioView.onPlaybackPaused(musicPlayEntity);
                }
                Logger.logInfo(TAG, "mMusicView.onPause title:" + musicPlayEntity.getTitle());
                break;
            // NONE and STOPPED are treated alike: views are told of the stop, status 2 is reported
            // and the ticker stops.
            case PlaybackStateCompat.STATE_NONE:
            case PlaybackStateCompat.STATE_STOPPED:

                for (IAudioView audioView : audioViews) {
                    if (audioView == null)
                        continue;
                    audioView.onPlaybackStopped(musicPlayEntity);
                }
                notifyStatus(2, musicPlayEntity);
                Logger.logInfo(TAG, "mMusicView.onStop title:" + musicPlayEntity.getTitle());
                stopProgressTimer();
                break;
            default:

                Logger.logVerbose(TAG, "Unhandled state " + state.getState());
        }
    }


    /**
     * While playing, adds the time since the last position update times the speed; e.g. position
     * 30000, 2000 ms elapsed at speed 1.0 gives 32000. The result is written into currentEntity,
     * where recordProgress reads it.
     */
    private void notifyProgress() {
        if (playbackState == null)
            return;
        long position = playbackState.getPosition();
        if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // extrapolate the position from the last update while playing
            int timeDelta = (int) (SystemClock.elapsedRealtime() -
                    playbackState.getLastPositionUpdateTime());
            // The compound assignment narrows the float product back to long.
            position += timeDelta * playbackState.getPlaybackSpeed();
        }
        if (currentEntity != null)
            currentEntity.setProgress(position);
        for (IAudioView audioView : audioViews) {
            if (audioView == null)
                continue;
            audioView.onProgress((int) position);
        }
    }

    /**
     * Only empties the two lists; playback and views are left as they are.
     */
    public void clearLists() {
        browsedList.clear();
        musicList.clear();
    }

    @Override
    public void stop() {
        try {
            MediaControllerCompat mediaController = createController();
            if (mediaController == null)
                return;
            mediaController.getTransportControls().stop();
            stopProgressTimer();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void skipToNext() {
        // The ticker is stopped up front; the delayed refresh and the SwitchAudioEvent are posted
        // even when no controller could be made.
        stopProgressTimer();
        try {
            MediaControllerCompat mediaController = createController();
            if (mediaController != null) {
                // skipToNext moves to the next item. The metadata is re-read 100 ms later, and a
                // SwitchAudioEvent without a media id is posted.
                mediaController.getTransportControls().skipToNext();
            }
            scheduleMetadataRefresh();
            EventBus.getDefault().post(new SwitchAudioEvent(null));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void skipToPrevious() {
        // Same order as skipToNext: ticker stopped first, then the command, refresh and event.
        stopProgressTimer();
        try {
            MediaControllerCompat mediaController = createController();
            if (mediaController != null) {
                // skipToPrevious moves to the previous item, followed by the same delayed metadata refresh
                // and SwitchAudioEvent without a media id.
                mediaController.getTransportControls().skipToPrevious();
            }
            scheduleMetadataRefresh();
            EventBus.getDefault().post(new SwitchAudioEvent(null));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the application instance as context; the browser is built here but connects only in
     * onStart.
     */
    private AudioPlayWrapper() {

        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.context = FMApplication.getInstance();
        initBrowser();
    }

    /**
     * contains uses equals, so attaching the same view twice has no effect; the presenter is bound
     * before the view starts receiving callbacks.
     */
    @Override
    public void attachView(IAudioView audioView) {
        if (!audioViews.contains(audioView)) {
            audioView.bindPresenter(this);
            audioViews.add(audioView);
        }
    }

    /**
     * Replaces musicList and clears browsedList, posts the new list, then after 50 ms calls
     * queryMusicList, which proceeds only when connected and the list is non-empty. A null list
     * throws at the size call.
     */
    @Override
    public void setPlaylist(List<MusicPlayEntity> musicPlayEntityList) {
        Logger.logInfo(TAG, "resetMusicList musicPlayEntityList.size:" + musicPlayEntityList.size());
        clearLists();
        musicList.addAll(musicPlayEntityList);
        postMusicListRefresh(musicPlayEntityList);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryMusicList();
            }
        },50);
    }

    /**
     * Removing a view that was never attached does nothing.
     */
    @Override
    public void detachView(IAudioView audioView) {
        if (audioViews.contains(audioView)) {
            Logger.logInfo(TAG, "removeAudioView audioView:" + audioView);
            audioViews.remove(audioView);
        }
    }

    /**
     * Position is in milliseconds, the unit the playback state reports.
     */
    @Override
    public void seekTo(int position) {
        try {
            MediaControllerCompat mediaController = createController();
            if (mediaController == null)
                return;
            mediaController.getTransportControls().seekTo(position);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the entity in browsedList by news id and plays it with the browsed entity's media id,
     * which toMusicPlayEntities filled in. If no match is found nothing is played, yet the refresh
     * and a SwitchAudioEvent with the argument's media id are still posted.
     */
    @Override
    public void playEntity(MusicPlayEntity musicPlayEntity) {
        for (MusicPlayEntity musicPlayEntity1 : browsedList) {
            if (musicPlayEntity1.getNewsId() == musicPlayEntity.getNewsId()) {
                MediaControllerCompat mediaController = createController();
                if (mediaController != null) {
                    mediaController.getTransportControls().playFromMediaId(musicPlayEntity1.getMediaId(), null);
                }
                break;
            }
        }
        scheduleMetadataRefresh();
        EventBus.getDefault().post(new SwitchAudioEvent(musicPlayEntity.getMediaId()));

    }

    /**
     * True only when the browser is connected and musicList is non-empty.
     */
    @Override
    public boolean isAvailable() {
        return !isConnected() ? false : !EmptyUtils.isListEmpty(musicList);
    }

    /**
     * Lists are cleared before playback is stopped.
     */
    @Override
    public void clearAndStop() {
        try {
            clearLists();
            stop();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from reading the controller state is caught here.
     */
    @Override
    public void syncPlaybackState() {

        try {
            syncStateFromController();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is not read; the action follows the controller's current state. Buffering or
     * playing pauses, paused or stopped plays, and any other state, such as STATE_NONE, is only
     * logged.
     */
    @Override
    public void togglePlayPause(MusicPlayEntity playEntity) {
        try {
            MediaControllerCompat mediaController = createController();
            if (mediaController == null)
                return;
            PlaybackStateCompat stateObj = mediaController.getPlaybackState();
            if (stateObj == null)
                return;
            final MediaControllerCompat.TransportControls controls =
                    mediaController.getTransportControls();
            switch (stateObj.getState()) {
                case PlaybackStateCompat.STATE_BUFFERING:
                case PlaybackStateCompat.STATE_PLAYING:
                    Logger.logVerbose(TAG, "onClick with state pause music");
                    controls.pause();
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                case PlaybackStateCompat.STATE_STOPPED:

                    Logger.logVerbose(TAG, "onClick with state resume music");
                    controls.play();

                    break;
                default:
                    Logger.logVerbose(TAG, "onClick with state " + stateObj.getState());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares position by position: the news id of argument item i must equal the news id
     * extracted from browsedList item i's media id. E.g. arguments [7, 8] against browsed [7, 8]
     * give true, [8, 7] give false; two empty lists give true, one empty list gives false.
     */
    @Override
    public boolean isSamePlaylist(List<MusicPlayEntity> musicPlayEntityList) {
        if (EmptyUtils.isListEmpty(musicPlayEntityList) && EmptyUtils.isListEmpty(browsedList)) //两个都为空
            return true;

        if (EmptyUtils.isListEmpty(musicPlayEntityList) || EmptyUtils.isListEmpty(browsedList))
            return false;

        if (musicPlayEntityList.size() != browsedList.size())
            return false;
        for (int i = 0; i < musicPlayEntityList.size(); i++) {
            String newsId = String.valueOf(musicPlayEntityList.get(i).getNewsId());
            if (TextUtils.isEmpty(newsId))
                return false;
            String mediaId = browsedList.get(i).getMediaId();
            if (TextUtils.isEmpty(mediaId))
                return false;
            if (!MediaIDHelper.extractNewsId(mediaId).equals(newsId))
                return false;
        }


        return true;
    }

    /**
     * Order: subscribe for children, make sure the controller callback is registered, then push
     * current metadata and state to views and apply any saved position through recordCurrentState.
     */
    @Override
    public void queryMusicList() {
        if (!isAvailable()) {
            Logger.logInfo(TAG, "queryMusicList is not current player");
            return;
        }
        Logger.logInfo(TAG, "queryMusicList enter");
        this.currentParentId = MEDIA_ID_BY_GENRE + "/" + "cover";
        // Unsubscribing first keeps the same parent id from being subscribed twice with the
        // callback when queryMusicList runs repeatedly.
        browser.unsubscribe(currentParentId);
        browser.subscribe(currentParentId, subscriptionCallback);
        registerControllerCallback();
        handleMetadataChanged();
        syncStateFromController();
        recordCurrentState();
    }

    /**
     * False when no browser has been built or it is not connected.
     */
    @Override
    public boolean isConnected() {
        return browser != null && browser.isConnected();
    }

    /**
     * When already connected with a playlist, views are told again that the service is connected;
     * when not connected, connect starts the handshake that ends in onConnected.
     * MediaBrowserCompat.connect throws IllegalStateException if a connection is already under
     * way, which is caught here.
     */
    @Override
    public void onStart() {
        try {
            if (browser == null) {
                return;
            }
            if (browser.isConnected()) {
                if (!EmptyUtils.isListEmpty(musicList)) {
                    for (IAudioView audioView : audioViews) {
                        if (audioView == null)
                            continue;
                        audioView.onAudioServiceConnected();
                    }
                }
            } else {
                browser.connect();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
