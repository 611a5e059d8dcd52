// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.api.TextObject), which no registry serves:
// the text of a Weibo message.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {

    public String text;

    @Override
    public boolean checkArgs() {
        return text != null && text.length() > 0;
    }
}
