package app.social.callback;

/**
 * One method per share target, plus copying the link, the poster and the screenshot share.
 */
public interface ShareChannel {

    boolean copyLink();
    boolean sharePoster();
    boolean shareScreenShot();

    boolean shareToWeChat();
    boolean shareToWeChatMoments();
    boolean shareToQq(boolean inQzone);
    void shareToDingTalk();
    boolean shareToWeibo();
    void cancelShare();
    void releaseShare();
}
