/*
 * Wraps an ExoPlayer with small playback queries and commands. A null player is treated as
 * stopped: queries return 0 or false, and commands do nothing.
 */
package app.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

public class PlaybackController {

    protected ExoPlayer player;

    /**
     * Package-private, so only classes in app.player, such as VideoPlayer, construct it.
     */
    PlaybackController(ExoPlayer player) {
        this.player = player;
    }

    public long getPosition() {
        if (player == null) return 0;
        return player.getCurrentPosition();
    }

    public long getDuration() {
        if (player == null) return 0;
        return player.getDuration();
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * 3 is Player.STATE_READY. Playing means ready with playWhenReady set, so a ready but paused
     * player gives false, and so does a buffering one.
     */
    public boolean isPlaying() {
        return player != null
                && player.getPlaybackState() == 3
                && player.getPlayWhenReady();
    }

    /**
     * True once the player has a loaded source (buffering, ready or ended).
     */
    public boolean isPrepared() {
        return player != null && player.getPlaybackState() != Player.STATE_IDLE;
    }

    /**
     * True once playback has moved past the start.
     */
    public boolean isStarted() {
        return player != null && player.getCurrentPosition() > 0;
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Uses integer math on milliseconds: with a 200000 ms duration, percent 25 gives 200000 * 25 /
     * 100 = 50000.
     */
    public void seekToPercent(int percent) {
        seekTo(player.getDuration() * percent / 100);
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public boolean play() {
        if (player != null) {
            player.setPlayWhenReady(true);
            return true;
        }
        return false;
    }

    public void setMuted(boolean muted) {
        if (player != null) {
            player.stop(muted);
        }
    }

}
