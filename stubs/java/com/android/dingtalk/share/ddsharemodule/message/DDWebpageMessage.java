// Stand-in for the DingTalk share SDK (DDWebpageMessage), a vendor jar no registry serves: a link
// to share.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDWebpageMessage implements DDMediaMessage.IMediaObject {

    public String mUrl;

    @Override
    public boolean checkArgs() {
        return mUrl != null && mUrl.length() > 0;
    }
}
