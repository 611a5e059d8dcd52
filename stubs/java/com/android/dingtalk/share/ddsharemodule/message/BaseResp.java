// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule.message.BaseResp),
// a vendor jar no registry serves: the DingTalk app's answer, with the SDK's error codes.
package com.android.dingtalk.share.ddsharemodule.message;

public class BaseResp {

    public int mErrCode;
    public String mErrStr;
    public String mTransaction;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }
}
