/*
 * One MediaPlayer is made lazily and reused. play resets it, sets the source and prepares it
 * asynchronously, and the prepared listener starts it only when neither the pause flag nor the
 * background flag is set. The prepared flag gates pause, resume, duration and position. currentUrl
 * makes a repeated setAudio with the same path do nothing until stop or destory clears it, and
 * subclasses hear about progress through onPrepared and onError.
 */
package com.alibaba.ailabs.ar.media;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.alibaba.ailabs.ar.utils.ArLog;

import java.io.IOException;

/**
 * Plays the sound of a shown object with a MediaPlayer. A source prepared while the app is in the
 * background waits for resume().
 */
public class MediaAudioControl {
    private static final String TAG = MediaAudioControl.class.getSimpleName();

    protected MediaPlayer mediaPlayer;
    /**
     * Because this starts empty, setAudio also ignores an empty path.
     */
    protected String currentUrl = "";
    protected boolean isPause = false;
    protected boolean enterBackground = false;
    /**
     * True from the prepared callback until the next reset or release.
     */
    protected boolean prepared = false;

    /**
     * destory nulls the player, so the next call here makes a fresh one.
     */
    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        return mediaPlayer;
    }

    /**
     * Starts playing path (a file or URL) unless it is already the current source.
     */
    public void setAudio(String path, boolean looping, MediaPlayer.OnCompletionListener listener) {
        if (path == null || path.equals(currentUrl)) {
            return;
        }
        play(path, looping, listener);
    }

    protected void play(String path, boolean looping, MediaPlayer.OnCompletionListener listener) {
        MediaPlayer player = getMediaPlayer();
        // reset lets a new source be set even while the player is playing, and prepared stays
        // false until that source is ready.
        player.reset();
        prepared = false;
        // This is set before setDataSource, so a path that fails to load stays current, and
        // setAudio ignores it until stop.
        currentUrl = path;
        try {
            player.setDataSource(path);
        } catch (IOException | RuntimeException e) {
            ArLog.i(TAG, "setDataSource " + path + " failed: " + e);
            onError("媒体加载失败");
            return;
        }
        player.setLooping(looping);
        player.setOnCompletionListener(listener);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                MediaAudioControl.this.onPrepared();
                // When paused or backgrounded, the player stays prepared but idle until resume
                // starts it.
                if (!enterBackground && !isPause) {
                    mp.start();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                MediaAudioControl.this.onError("媒体播放错误 " + what);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        player.prepareAsync();
    }

    protected void onPrepared() {
    }

    protected void onError(String message) {
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPause = true;
        }
    }

    public void resume() {
        // Cleared even before preparation, so a source that is still preparing starts once ready.
        isPause = false;
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public boolean isPause() {
        return isPause;
    }

    public void setEnterBackground(boolean enterBackground) {
        this.enterBackground = enterBackground;
    }

    /**
     * Stops and forgets the source, so the next setAudio starts again.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        prepared = false;
        isPause = false;
        currentUrl = "";
    }

    /**
     * Unlike stop, this leaves isPause as it is.
     */
    public void destory() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        currentUrl = "";
    }

    public int getDuration() {
        // Returns 0 until prepared, so an unprepared player is never queried.
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }
}
