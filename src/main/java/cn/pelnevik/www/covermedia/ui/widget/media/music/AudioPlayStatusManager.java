package cn.pelnevik.www.covermedia.ui.widget.media.music;

/**
 * Lets one audio play request through per second: a tap within a second of the last accepted one
 * is refused, so rapid taps do not switch the player back and forth.
 */
public class AudioPlayStatusManager {

    private static final long INTERVAL = 1000;
    private static long lastPlayTime;

    public static synchronized boolean canPlay() {
        long now = System.currentTimeMillis();
        if (now - lastPlayTime < INTERVAL) {
            return false;
        }
        lastPlayTime = now;
        return true;
    }

    public static boolean isPlayAllowed() {
        return canPlay();
    }

    public static boolean isPlayable() {
        return canPlay();
    }

    public static boolean canClick() {
        return canPlay();
    }
}
