/*
 * Runs the audio library as a media browser service. onCreate feeds an AudioProvider built on a
 * LocalEntitySource into a QueueManager and a PlaybackManager, then publishes a MediaSessionCompat
 * whose callback belongs to the PlaybackManager. Queue and metadata changes flow from the
 * QueueManager listener into the session. Playback start, stop and state changes come back through
 * the PlaybackServiceCallback methods here. Browsing clients get the full root or an empty root
 * depending on PackageValidator. A DelayedStopHandler message, re-armed on each start command and
 * playback stop, ends the service once nothing is playing, and a MusicListRefreshEvent swaps in a
 * new track list.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import cn.pelnevik.www.covermedia.event.MusicListRefreshEvent;
import cn.pelnevik.www.covermedia.ui.widget.media.music.model.AudioProvider;
import cn.pelnevik.www.covermedia.ui.widget.media.music.model.LocalEntitySource;
import cn.pelnevik.www.covermedia.ui.widget.media.music.playback.LocalPlayback;
import cn.pelnevik.www.covermedia.ui.widget.media.music.playback.PlaybackManager;
import cn.pelnevik.www.covermedia.ui.widget.media.music.playback.QueueManager;
import cn.pelnevik.www.covermedia.util.Logger;

import com.google.android.gms.cast.framework.CastContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Media browser service that exposes the audio library to browsing clients and owns the
 * {@link MediaSessionCompat} used for playback control.
 */
public class AudioService extends MediaBrowserServiceCompat implements PlaybackManager.PlaybackServiceCallback {
    private static final String TAG = "AudioService";

    /**
     * Root id for callers that pass PackageValidator; onLoadChildren hands any parent id other
     * than the empty root to AudioProvider.getChildren.
     */
    private static final String MEDIA_ID_ROOT = "__ROOT__";
    /**
     * Root id for rejected callers; onLoadChildren answers it with an empty list, so such clients
     * can still control the session but see no library.
     */
    private static final String MEDIA_ID_EMPTY_ROOT = "__EMPTY_ROOT__";

    /**
     * Intent action for custom commands in onStartCommand; the command itself is read from the
     * CMD_NAME string extra.
     */
    private static final String ACTION_CMD = "com.pelnevik.cn.uamp.ACTION_CMD";
    private static final String CMD_NAME = "CMD_NAME";
    private static final String CMD_PAUSE = "CMD_PAUSE";
    private static final String CMD_STOP_CASTING = "CMD_STOP_CASTING";

    /**
     * Milliseconds (30 s) to wait after a start command or a playback stop before
     * DelayedStopHandler checks whether the service can stop itself.
     */
    private static final long STOP_DELAY = 30000L;

    /**
     * Created in onCreate and released in onDestroy; the queue listener, the playback callbacks
     * and the event handler all write into it.
     */
    private MediaSessionCompat mediaSession;
    private PlaybackManager playbackManager;

    private PackageValidator packageValidator;
    private AudioProvider audioProvider;
    private Bundle extras;

    // Delay stopSelf by using a handler.
    private final DelayedStopHandler delayedStopHandler = new DelayedStopHandler(this);



    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logVerbose(TAG, "onCreate");
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // MusicListRefreshEvent only while the service lives.
        EventBus.getDefault().register(this);
        // Starts from an empty local source; the real track list arrives later through
        // MusicListRefreshEvent.
        audioProvider = new AudioProvider(new LocalEntitySource(new ArrayList<>()));
        // The null callback means this load's outcome is not observed; onLoadChildren checks
        // isInitialized and loads again itself if needed.
        audioProvider.retrieveMediaAsync(null);
        packageValidator = new PackageValidator(this);
        QueueManager queueManager = new QueueManager(audioProvider, getResources(),
                new QueueManager.MetadataUpdateListener() {
                    @Override
                    public void onMetadataChanged(MediaMetadataCompat metadata) {
                        // mediaSession and playbackManager are assigned further down in onCreate,
                        // so these callbacks depend on being invoked only after onCreate has
                        // finished.
                        mediaSession.setMetadata(metadata);
                    }

                    @Override
                    public void onQueueUpdated(String queueTitle, List<MediaSessionCompat.QueueItem> newQueue) {
                        mediaSession.setQueue(newQueue);
                        mediaSession.setQueueTitle(queueTitle);
                    }

                    @Override
                    public void onMetadataRetrieveError() {
                        // Passes the "no_metadata" string to updatePlaybackState, the same method
                        // onCreate calls with null for the initial state.
                        playbackManager.updatePlaybackState("no_metadata");
                    }

                    @Override
                    public void onCurrentQueueIndexUpdated(int currentIndex) {
                        // A change of the current index immediately starts playing the item at
                        // that index.
                        playbackManager.handlePlayRequest();
                    }

                });

        LocalPlayback localPlayback = new LocalPlayback(this, audioProvider);
        playbackManager = new PlaybackManager(this, getResources(), audioProvider, queueManager,
                localPlayback);

        mediaSession = new MediaSessionCompat(this, "AudioService");
        // Publishing the token lets MediaBrowser clients build controllers for this session.
        setSessionToken(mediaSession.getSessionToken());
        // Transport controls and media buttons reaching the session are all routed to the
        // PlaybackManager's callback.
        mediaSession.setCallback(playbackManager.getMediaSessionCallback());
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        extras = new Bundle();
        mediaSession.setExtras(extras);

        // Publishes an initial state with no error text before any client connects.
        playbackManager.updatePlaybackState(null);
        // Obtains the MediaRouter singleton for the application context; the returned instance is
        // not kept.
        androidx.mediarouter.media.MediaRouter.getInstance(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        Logger.logVerbose(TAG, "onDestroy");
        // Playback is stopped while the session still exists, before the pending delayed stop is
        // cancelled and the session released.
        playbackManager.handleStopRequest(null);
        // Always release the MediaSession to clean up resources
        // and notify associated MediaController(s).
        delayedStopHandler.removeCallbacksAndMessages(null);
        mediaSession.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the empty root for callers rejected by PackageValidator and MEDIA_ID_ROOT otherwise;
     * rootHints are only logged.
     */
    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid,
            Bundle rootHints) {
        Logger.logVerbose(TAG, "OnGetRoot: clientPackageName=" + clientPackageName + "; " +
                "clientUid=" + clientUid + " ; rootHints=" + rootHints);
        // To ensure you are not allowing any arbitrary app to browse your app's contents, you
        // need to check the origin:
        if (!packageValidator.isCallerAllowed(this, clientPackageName, clientUid)) {
            // If the request comes from an untrusted package, return an empty browser root.
            Logger.logInfo(TAG, "OnGetRoot: Browsing NOT ALLOWED for unknown caller. "
                            + "Returning empty browser root so all apps can use MediaController."
                            + clientPackageName);
            return new BrowserRoot(MEDIA_ID_EMPTY_ROOT, null);
        }
        return new BrowserRoot(MEDIA_ID_ROOT, null);
    }

    /**
     * Three cases: the empty root gets an empty list, and an initialized provider answers at once.
     * Otherwise the result is detached and sent later from the load callback, because an
     * asynchronous answer needs detach before sendResult.
     */
    @Override
    public void onLoadChildren(final String parentMediaId,
            final Result<List<MediaBrowserCompat.MediaItem>> result) {
        Logger.logVerbose(TAG, "OnLoadChildren: parentMediaId=" + parentMediaId);

        if (MEDIA_ID_EMPTY_ROOT.equals(parentMediaId)) {
            result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
        } else if (audioProvider.isInitialized()) {
            result.sendResult(audioProvider.getChildren(parentMediaId, getResources()));
        } else {
            result.detach();
            audioProvider.retrieveMediaAsync(new AudioProvider.Callback() {
                @Override
                public void onLoaded(boolean success) {
                    // Sent whether or not the load succeeded, so a failed load still answers the
                    // client with whatever getChildren returns.
                    result.sendResult(audioProvider.getChildren(parentMediaId, getResources()));
                }
            });
        }
    }

    /*
     * Handle custom commands and media button intents
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, skips command handling but still re-arms the
        // delayed stop below.
        if (intent != null) {
            String action = intent.getAction();
            String command = intent.getStringExtra(CMD_NAME);
            if (ACTION_CMD.equals(action)) {
                if (CMD_PAUSE.equals(command)) {
                    playbackManager.handlePauseRequest();
                } else if (CMD_STOP_CASTING.equals(command)) {
                    // Ends the current Cast session; passing true also stops the receiver
                    // application.
                    CastContext.getSharedInstance(this).getSessionManager().endCurrentSession(true);
                }
            } else {
                // Try to handle the intent as a media button event wrapped by MediaButtonReceiver
                MediaButtonReceiver.handleIntent(mediaSession, intent);
            }
        }
        // Reset the delay handler to enqueue a message to stop the service if
        // nothing is playing.
        delayedStopHandler.removeCallbacksAndMessages(null);
        // Example: a command at time T schedules a check at T+30 s; another command at T+10 s
        // cancels it and schedules T+40 s instead.
        delayedStopHandler.sendEmptyMessageDelayed(0, STOP_DELAY);
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onPlaybackStop() {
        // Deactivating the session and leaving the foreground lets the re-armed delayed stop end
        // the service 30 s later unless playback restarts.
        mediaSession.setActive(false);
        Logger.logInfo(TAG, "onPlaybackStop enter");
        // Reset the delayed stop handler, so after STOP_DELAY it will be executed again,
        // potentially stopping the service.
        delayedStopHandler.removeCallbacksAndMessages(null);
        delayedStopHandler.sendEmptyMessageDelayed(0, STOP_DELAY);
        stopForeground(true);
    }


    @Override
    public void onPlaybackStateUpdated(PlaybackStateCompat newState) {
        Logger.logInfo(TAG, "onPlaybackStateUpdated enter");
        // An IllegalStateException from the session is printed rather than propagated, so a state
        // update cannot crash the service.
        try {
            mediaSession.setPlaybackState(newState);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackStart() {
        Logger.logInfo(TAG, "onPlaybackStart enter");
        // Cancelling any pending stop keeps the service alive while audio plays; nothing re-arms
        // it until a start command or playback stop.
        mediaSession.setActive(true);

        delayedStopHandler.removeCallbacksAndMessages(null);

        // The service needs to continue running even after the bound client (usually a
        // MediaController) disconnects, otherwise the music playback will stop.
        // Calling startService(Intent) will keep the service running until it is explicitly killed.
        startService(new Intent(getApplicationContext(), AudioService.class));
    }

    /**
     * Pausing leaves the session active and schedules no stop.
     */
    @Override
    public void onPlaybackPause() {
    }

    /**
     * A simple handler that stops the service if playback is not active (playing)
     */
    private static class DelayedStopHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep a destroyed service reachable.
         */
        private final WeakReference<AudioService> service;

        private DelayedStopHandler(AudioService service) {
            this.service = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            // The service stops only if it still exists, PlaybackManager has a playback and that
            // playback is not playing; with no playback the service keeps running.
            AudioService audioService = service.get();
            if (audioService != null && audioService.playbackManager.getPlayback() != null) {
                if (audioService.playbackManager.getPlayback().isPlaying()) {
                    Logger.logVerbose(TAG, "Ignoring delayed stop since the media player is in use.");
                    return;
                }
                Logger.logVerbose(TAG, "Stopping service with delay handler.");
                audioService.stopSelf();
            }
        }
    }

    /**
     * Runs on the main thread. It clears the session metadata, replaces the provider's source with
     * the event's entities, reloads asynchronously and rebuilds the queue without waiting for that
     * load to finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicListRefreshEvent event) {
        mediaSession.setMetadata(null);
        audioProvider.setSource(new LocalEntitySource(event.getPlayEntityList()));
        audioProvider.retrieveMediaAsync(null);
        playbackManager.getQueueManager().refreshQueue();
    }


    private class CastSessionManagerListener {
    }

}
