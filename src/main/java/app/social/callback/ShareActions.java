package app.social.callback;

/**
 * Adds the "more" sheet's disclose (show), text size (hide) and report (dismiss, for the story
 * newsId) entries to the channel operations.
 */
public interface ShareActions extends ShareChannel {

    void showShareDialog();
    void hideShareDialog();
    void dismissShareDialog(long newsId);
}
