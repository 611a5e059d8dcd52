/*
 * Keeps one IMediaPlayer for all views of this player package, behind a static instance. prepare
 * replaces any earlier player with a new SystemMediaPlayer, registers this manager for each of its
 * events, and forwards each event to the single PlayerListener, the view that owns the current
 * source. Besides the player it remembers the current URI, the volume, the video size and whether
 * rendering started; release clears everything except the volume and the listener. The URI checks
 * let a view tell whether the shared player is already on its source or busy with another one.
 */
package cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.ListVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The one media player the ijk-style video views share. The view that prepared the current
 * source is the listener and gets the player's callbacks.
 */
public class PlayerManager implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {

    public interface PlayerListener extends IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
            IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener,
            IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {
    }

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static final PlayerManager INSTANCE = new PlayerManager();

    private IMediaPlayer mediaPlayer;
    private PlayerListener listener;
    private Uri currentUri;
    /**
     * Kept across players: setVolume stores it even without a player, and prepare applies it to
     * each new one.
     */
    private float volume = 1;
    private boolean renderingStarted;
    private int videoWidth;
    private int videoHeight;
    private int videoSarNum;
    private int videoSarDen;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Releases any player and starts preparing uri on a new one; the listener is set by the caller.
     */
    public void prepare(Uri uri) throws IOException {
        // Frees the previous decoder and resets the URI, size and rendering flag, so nothing from
        // the old source carries over to the new one.
        release();
        Context context = FMApplication.getInstance();
        IMediaPlayer player = new SystemMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        // Stored before setDataSource, so the catch below releases this very player.
        mediaPlayer = player;
        currentUri = uri;
        try {
            player.setDataSource(context, uri);
        } catch (IOException | RuntimeException e) {
            // a source that cannot be opened leaves no half-set player behind
            release();
            // The exception reaches the caller with the manager as after release: no player and no
            // URI.
            throw e;
        }
        player.setVolume(volume, volume);
        // Returns at once; onPrepared arrives later and goes to whichever listener is set by then.
        player.prepareAsync();
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean hasPlayer() {
        return mediaPlayer != null;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public PlayerListener getListener() {
        return listener;
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void startPlayer() {
        start();
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            try {
                // stop in a state that does not allow it throws IllegalStateException; it is
                // logged and the player is left as it is.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentUri = null;
        renderingStarted = false;
        // The size values read 0 until onVideoSizeChanged reports the next video.
        videoWidth = videoHeight = videoSarNum = videoSarDen = 0;
    }

    /**
     * Releases the player and forgets its listener.
     */
    public void releasePlayer() {
        release();
        // After this, callbacks of a later player reach no view until a new listener is set.
        listener = null;
    }

    public void seekTo(long position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * The volume is kept for later players too; false when there is no player now.
     */
    public boolean setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer == null) {
            return false;
        }
        mediaPlayer.setVolume(volume, volume);
        return true;
    }

    public boolean isMuted() {
        // A volume of zero or below counts as muted, whether or not a player exists.
        return volume <= 0;
    }

    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void setDisplayView(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoSarNum() {
        return videoSarNum;
    }

    public int getVideoSarDen() {
        return videoSarDen;
    }

    public boolean isRenderingStarted() {
        return renderingStarted;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isPlaying(String url) {
        return isPlaying() && isCurrentUrl(url);
    }

    public boolean isPlayingUrl(String url) {
        return isPlaying(url);
    }

    public boolean isCurrentUrl(String url) {
        return currentUri != null && TextUtils.equals(currentUri.toString(), url);
    }

    public boolean isCurrentSource(Uri uri) {
        // Unlike isCurrentUrl, this also needs a live player.
        return hasPlayer() && currentUri != null && currentUri.equals(uri);
    }

    public boolean isSourceChanged(Uri uri) {
        // True when nothing is loaded, so a first prepare always counts as a change.
        return currentUri == null || !currentUri.equals(uri);
    }

    /**
     * True while the player holds a source other than uri for some view.
     */
    public boolean isPlayingOther(Uri uri) {
        // Needs a player, an owning view and a different source; with no listener the player
        // counts as free.
        return hasPlayer() && listener != null && isSourceChanged(uri);
    }

    /**
     * True while url plays in a list item's player.
     */
    public boolean isPlayingInList(String url) {
        // The class of the owning view decides whether playback is in a list item.
        return listener instanceof ListVideoView && isPlaying(url);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (listener != null) {
            listener.onPrepared(mp);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (listener != null) {
            listener.onCompletion(mp);
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBufferingUpdate(mp, percent);
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        if (listener != null) {
            listener.onSeekComplete(mp);
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // Cached before forwarding, so the getters give the size even when no view listens.
        videoWidth = width;
        videoHeight = height;
        videoSarNum = sarNum;
        videoSarDen = sarDen;
        if (listener != null) {
            listener.onVideoSizeChanged(mp, width, height, sarNum, sarDen);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Without a listener the error is reported as not handled; MediaPlayer then goes on to
        // call onCompletion, which also finds no listener.
        return listener != null && listener.onError(mp, what, extra);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // Set whatever the listener is, and cleared only by release.
            renderingStarted = true;
        }
        return listener != null && listener.onInfo(mp, what, extra);
    }
}
