package lib.exo.player.config;

/**
 * Player-wide switch read by the list controllers: while it is on, list playback on a mobile
 * network goes through the delayed start as on Wi-Fi. Off unless a screen turns it on.
 */
public class PlayerConfig {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        PlayerConfig.enabled = enabled;
    }
}
