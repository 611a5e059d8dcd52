package cn.pelnevik.www.covermedia.util;

import app.social.core.LoginManager;

/**
 * Whether a user session is active (signed in), for the web pages that ask.
 */
public class StatusManager {
    private static final StatusManager INSTANCE = new StatusManager();

    public static StatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return LoginManager.getInstance().isLoggedIn();
    }
}
