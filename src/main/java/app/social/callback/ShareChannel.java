package app.social.callback;

/**
 * One method per share target; the supports flags describe accepted content kinds.
 */
public interface ShareChannel {

    boolean supportsText();
    boolean supportsLink();
    boolean supportsImage();

    boolean shareToWeChat();
    boolean shareToWeChatMoments();
    boolean shareToQq(boolean inQzone);
    void shareToDingTalk();
    boolean shareToWeibo();
    void cancelShare();
    void releaseShare();
}
