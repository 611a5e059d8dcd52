/*
 * Plays queue items through one ExoPlayer that is built lazily on the first play and thrown away
 * on stop. play looks up the item's source URI in the AudioProvider by its queue id, loads it only
 * when the item changed or no player exists, and then sets play-when-ready. ExoPlayer's listener
 * turns its events into Callback calls. The end of a track becomes onCompletion, every other state
 * change and play/pause flip becomes onPlaybackStatusChanged with the mapped state, and player
 * errors become onError.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music.playback;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;

import cn.pelnevik.www.covermedia.ui.widget.media.music.model.AudioProvider;
import cn.pelnevik.www.covermedia.ui.widget.media.music.model.LocalEntitySource;

/**
 * Plays the queue's items on this device with ExoPlayer, which also takes the audio focus.
 */
public class LocalPlayback implements Playback {
    private final Context context;
    private final AudioProvider audioProvider;
    private SimpleExoPlayer player;
    private Callback callback;
    private String currentMediaId;
    /**
     * Tells a stopped playback from one that never got a player: it starts true, play clears it
     * and stop sets it again.
     */
    private boolean stopped = true;

    public LocalPlayback(Context context, AudioProvider audioProvider) {
        this.context = context.getApplicationContext();
        this.audioProvider = audioProvider;
    }

    @Override
    public void stop(boolean notifyListeners) {
        stopped = true;
        if (player != null) {
            // Releasing frees the decoder and the audio focus; nulling the field makes the next
            // play build a new player and reload the item even when its id is unchanged.
            player.release();
            player = null;
        }
        if (notifyListeners && callback != null) {
            callback.onPlaybackStatusChanged(getState());
        }
    }

    @Override
    public int getState() {
        if (player == null) {
            // With no player, the state is STATE_STOPPED before the first play and after stop, and
            // STATE_NONE when play cleared stopped but returned early because the item had no
            // source.
            return stopped ? PlaybackStateCompat.STATE_STOPPED : PlaybackStateCompat.STATE_NONE;
        }
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                return PlaybackStateCompat.STATE_BUFFERING;
            case Player.STATE_READY:
                return player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                // The end of a track reads as paused; the move to the next item is driven by
                // onCompletion, not by this state.
                return PlaybackStateCompat.STATE_PAUSED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady();
    }

    @Override
    public long getCurrentStreamPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public void play(MediaSessionCompat.QueueItem item) {
        stopped = false;
        // The queue id doubles as the media id in the AudioProvider, so queue id 42 is looked up
        // as "42".
        String mediaId = String.valueOf(item.getQueueId());
        boolean changed = !mediaId.equals(currentMediaId);
        if (changed) {
            currentMediaId = mediaId;
        }
        // The same item with a live player skips reloading, so play after pause resumes from the
        // current position.
        if (changed || player == null) {
            MediaMetadataCompat track = audioProvider.getMusic(mediaId);
            String source = track == null ? null : track.getString(LocalEntitySource.CUSTOM_METADATA_TRACK_SOURCE);
            // Covers both a missing track and a track without a source entry; nothing is loaded
            // and the player, if any, keeps its old item.
            if (source == null) {
                if (callback != null) {
                    callback.onError("no source for " + mediaId);
                }
                return;
            }
            if (player == null) {
                player = new SimpleExoPlayer.Builder(context).build();
                // Passing true lets ExoPlayer request and give up audio focus itself for media
                // usage.
                player.setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(C.CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build(), true);
                player.addListener(new Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(int state) {
                        // The end of a track is reported only as onCompletion, not as a status
                        // change, so the manager can move the queue on.
                        if (state == Player.STATE_ENDED) {
                            if (callback != null) {
                                callback.onCompletion();
                            }
                        } else if (callback != null) {
                            callback.onPlaybackStatusChanged(getState());
                        }
                    }

                    @Override
                    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                        if (callback != null) {
                            callback.onPlaybackStatusChanged(getState());
                        }
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        if (callback != null) {
                            callback.onError("ExoPlayer error " + error.getMessage());
                        }
                    }
                });
            }
            player.setMediaItem(MediaItem.fromUri(source));
            player.prepare();
        }
        // Runs on every call, so playback starts once prepare has finished, or resumes at once for
        // an item already loaded.
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        // Reported even with no player, and then as STATE_STOPPED or STATE_NONE.
        if (callback != null) {
            callback.onPlaybackStatusChanged(getState());
        }
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
