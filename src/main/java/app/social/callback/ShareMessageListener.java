package app.social.callback;

/**
 * Actions on a share URL: share it, copy it or open it.
 */
public interface ShareMessageListener {

    void shareLink(String url);
    void copyLink(String url);
    void openLink(String url);
}
