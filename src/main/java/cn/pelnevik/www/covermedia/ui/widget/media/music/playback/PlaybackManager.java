/*
 * Takes media session commands through its inner MediaSessionCallback, moves the QueueManager's
 * position and tells the Playback what to play, pause, seek or stop. It registers itself as the
 * Playback's callback in the constructor. Status changes and errors from the player therefore come
 * back into updatePlaybackState, which builds a PlaybackStateCompat with the state, position,
 * allowed actions and active queue id and hands it to the service. The end of a track goes through
 * onCompletion, which advances the queue or stops. The service hears of starts, pauses and stops
 * before the playback state is published.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music.playback;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import cn.pelnevik.www.covermedia.ui.widget.media.music.model.AudioProvider;

/**
 * Joins the media session's commands, the queue and the playback, and reports the state back to the service.
 */
public class PlaybackManager implements Playback.Callback {

    public interface PlaybackServiceCallback {
        void onPlaybackStart();

        void onPlaybackStop();

        void onPlaybackPause();

        void onPlaybackStateUpdated(PlaybackStateCompat newState);
    }

    private final PlaybackServiceCallback serviceCallback;
    private final AudioProvider audioProvider;
    private final QueueManager queueManager;
    private final Playback playback;
    private final MediaSessionCallback mediaSessionCallback = new MediaSessionCallback();

    public PlaybackManager(PlaybackServiceCallback serviceCallback, Resources resources,
                           AudioProvider audioProvider, QueueManager queueManager, Playback playback) {
        this.serviceCallback = serviceCallback;
        this.audioProvider = audioProvider;
        this.queueManager = queueManager;
        this.playback = playback;
        // Must run before any command, or the playback's status changes, completions and errors
        // would reach no one.
        playback.setCallback(this);
    }

    public Playback getPlayback() {
        return playback;
    }

    public QueueManager getQueueManager() {
        return queueManager;
    }

    public MediaSessionCompat.Callback getMediaSessionCallback() {
        return mediaSessionCallback;
    }

    public void handlePlayRequest() {
        MediaSessionCompat.QueueItem current = queueManager.getCurrentMusic();
        if (current != null) {
            // The service is told first, then playback starts; an empty queue or an index past the
            // end does nothing at all.
            serviceCallback.onPlaybackStart();
            playback.play(current);
        }
    }

    public void handlePauseRequest() {
        // A pause while not playing is ignored and the service is not told.
        if (playback.isPlaying()) {
            playback.pause();
            serviceCallback.onPlaybackPause();
        }
    }

    public void handleStopRequest(String withError) {
        // stop(true) already publishes a state through onPlaybackStatusChanged; the call below
        // publishes again, so an error text given here ends up as the last state.
        playback.stop(true);
        serviceCallback.onPlaybackStop();
        updatePlaybackState(withError);
    }

    /**
     * Publishes the playback's state; with an error text the state is STATE_ERROR.
     */
    public void updatePlaybackState(String error) {
        // The position is read from the playback each time, and SystemClock.elapsedRealtime()
        // stamps it so session clients can extrapolate progress at speed 1.0.
        long position = playback.getCurrentStreamPosition();
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder().setActions(getAvailableActions());
        int state = playback.getState();
        if (error != null) {
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error);
            state = PlaybackStateCompat.STATE_ERROR;
        }
        builder.setState(state, position, 1.0f, SystemClock.elapsedRealtime());
        MediaSessionCompat.QueueItem current = queueManager.getCurrentMusic();
        if (current != null) {
            builder.setActiveQueueItemId(current.getQueueId());
        }
        serviceCallback.onPlaybackStateUpdated(builder.build());
    }

    private long getAvailableActions() {
        long actions = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_STOP;
        // Exactly one of PAUSE and PLAY is added: PAUSE while playing, PLAY otherwise.
        return actions | (playback.isPlaying() ? PlaybackStateCompat.ACTION_PAUSE : PlaybackStateCompat.ACTION_PLAY);
    }

    @Override
    public void onCompletion() {
        // At the end of the queue playback stops; otherwise the next item plays.
        MediaSessionCompat.QueueItem before = queueManager.getCurrentMusic();
        // skipQueuePosition clamps at the last item, so there the same QueueItem object stays
        // current and the identity check leads to stop; with 3 items at index 2, 2 + 1 is clamped
        // back to 2.
        if (queueManager.skipQueuePosition(1) && queueManager.getCurrentMusic() != before) {
            queueManager.updateMetadata();
            handlePlayRequest();
        } else {
            handleStopRequest(null);
        }
    }

    @Override
    public void onPlaybackStatusChanged(int state) {
        updatePlaybackState(null);
    }

    @Override
    public void onError(String error) {
        updatePlaybackState(error);
    }

    private class MediaSessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            if (queueManager.getCurrentMusic() == null) {
                return;
            }
            handlePlayRequest();
        }

        @Override
        public void onSkipToQueueItem(long queueId) {
            // Only the position and metadata change; nothing starts playing here, and an unknown
            // id leaves the position as it was.
            queueManager.setCurrentQueueItem(queueId);
            queueManager.updateMetadata();
        }

        @Override
        public void onSeekTo(long position) {
            playback.seekTo(position);
            // seekTo reports nothing back, so the new position is published here.
            updatePlaybackState(null);
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // setQueueFromMusic rebuilds the queue and already sends the metadata before playback
            // is asked to start.
            queueManager.setQueueFromMusic(mediaId);
            handlePlayRequest();
        }

        @Override
        public void onPause() {
            handlePauseRequest();
        }

        @Override
        public void onStop() {
            handleStopRequest(null);
        }

        @Override
        public void onSkipToNext() {
            // skipQueuePosition returns false only for an empty queue; at the last item it stays
            // put and the same item is asked to play again.
            if (queueManager.skipQueuePosition(1)) {
                handlePlayRequest();
            } else {
                handleStopRequest("Cannot skip");
            }
            // Runs in both branches; after a stop on an empty queue it reports
            // onMetadataRetrieveError.
            queueManager.updateMetadata();
        }

        @Override
        public void onSkipToPrevious() {
            if (queueManager.skipQueuePosition(-1)) {
                handlePlayRequest();
            } else {
                handleStopRequest("Cannot skip");
            }
            queueManager.updateMetadata();
        }
    }
}
