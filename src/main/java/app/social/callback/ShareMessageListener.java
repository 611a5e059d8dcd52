package app.social.callback;

/**
 * Told how a share ended; each method gets the share way that ThirdPlatform.setShareWay chose.
 */
public interface ShareMessageListener {

    void onShareCancel(String shareWay);
    void onShareSuccess(String shareWay);
    void onShareFailed(String shareWay);
}
