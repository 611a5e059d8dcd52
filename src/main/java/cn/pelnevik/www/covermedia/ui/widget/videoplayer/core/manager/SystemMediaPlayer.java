/*
 * Adapts android.media.MediaPlayer to ijkplayer's IMediaPlayer interface so PlayerManager can
 * drive it. Most methods pass straight through. The position, duration and playing queries turn
 * IllegalStateException into 0 or false. Each listener setter wraps the IMediaPlayer listener in a
 * MediaPlayer one that reports this wrapper as the source. MediaPlayer gives no sample aspect
 * ratio, so 1:1 is reported everywhere.
 */
package cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The player behind PlayerManager: ijkplayer's IMediaPlayer over android.media.MediaPlayer.
 */
public class SystemMediaPlayer implements IMediaPlayer {
    /**
     * One MediaPlayer serves the wrapper's whole life; after release it cannot be used again and a
     * new wrapper is needed.
     */
    private final MediaPlayer player = new MediaPlayer();

    @Override
    public long getCurrentPosition() {
        try {
            // MediaPlayer throws in states such as released or error; 0 is returned then, the same
            // as before prepare.
            return player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public int getVideoSarNum() {
        // Square pixels are assumed because MediaPlayer does not expose the ratio; the denominator
        // below matches.
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        player.setDataSource(context, uri);
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void seekTo(long msec) {
        // The long position is narrowed to the int milliseconds MediaPlayer takes.
        player.seekTo((int) msec);
    }

    @Override
    public boolean isPlaying() {
        try {
            // Queried after release or in an error state this throws, and false is given instead.
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        player.setDisplay(sh);
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        // Passing this rather than mp hands listeners the IMediaPlayer wrapper; a null listener
        // clears MediaPlayer's own.
        player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener == null ? null : (mp, percent) -> listener.onBufferingUpdate(this, percent));
    }

    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        player.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        // Width and height come from MediaPlayer, and the ratio is filled in as 1 and 1.
        player.setOnVideoSizeChangedListener(listener == null ? null
                : (mp, width, height) -> listener.onVideoSizeChanged(this, width, height, 1, 1));
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        // The listener's boolean goes back to MediaPlayer, which decides from it whether to follow
        // up with onCompletion.
        player.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        player.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
