// Stand-in for the DingTalk share SDK (DDImageMessage), a vendor jar no registry serves: an image
// file to share.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDImageMessage implements DDMediaMessage.IMediaObject {

    public String mImagePath;
    public String mImageUrl;

    @Override
    public boolean checkArgs() {
        return (mImagePath != null && mImagePath.length() > 0) || (mImageUrl != null && mImageUrl.length() > 0);
    }
}
