// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.api.WebpageObject), which no registry
// serves: a link card in a Weibo message.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

    @Override
    public boolean checkArgs() {
        return actionUrl != null && actionUrl.length() > 0;
    }
}
