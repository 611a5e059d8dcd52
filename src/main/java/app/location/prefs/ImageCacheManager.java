package app.location.prefs;

import app.common.module.support.location.util.LocationClient;

/**
 * Keeps the saved location (LocationPrefs) fresh while the app runs: a fix when the home screen
 * starts (init), when the user turns location on (start) and each time the app comes back to the
 * foreground (clearCache). release ends this until the next init.
 */
public class ImageCacheManager {
    private static final ImageCacheManager INSTANCE = new ImageCacheManager();
    private boolean active;

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        active = true;
        LocationClient.getInstance().startLocation();
    }

    public void start() {
        init();
    }

    /**
     * Drops the saved fix's age by taking a new one, if the home screen has started this.
     */
    public void clearCache() {
        if (active) {
            LocationClient.getInstance().startLocation();
        }
    }

    public void release() {
        active = false;
    }
}
