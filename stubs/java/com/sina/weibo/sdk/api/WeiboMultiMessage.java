// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.api.WeiboMultiMessage), which no registry
// serves: a Weibo message of text and one media object.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public BaseMediaObject mediaObject;

    /** A message needs at least one part, and every part it has must be complete. */
    public boolean checkArgs() {
        if (textObject == null && mediaObject == null) {
            return false;
        }
        return (textObject == null || textObject.checkArgs()) && (mediaObject == null || mediaObject.checkArgs());
    }
}
