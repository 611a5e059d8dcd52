package app.social.callback;

/**
 * Adds share dialog show, hide and dismiss to the channel operations.
 */
public interface ShareActions extends ShareChannel {

    void showShareDialog();
    void hideShareDialog();
    void dismissShareDialog();
}
