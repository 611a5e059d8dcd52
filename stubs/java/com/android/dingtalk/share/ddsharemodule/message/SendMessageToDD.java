// Stand-in for the DingTalk share SDK (SendMessageToDD), a vendor jar no registry serves: the
// share request and its answer.
package com.android.dingtalk.share.ddsharemodule.message;

public class SendMessageToDD {

    public static class Req extends BaseReq {

        public DDMediaMessage mMediaMessage;

        @Override
        public boolean checkArgs() {
            return mMediaMessage != null && mMediaMessage.mMediaObject != null && mMediaMessage.mMediaObject.checkArgs();
        }
    }

    public static class Resp extends BaseResp {
    }
}
