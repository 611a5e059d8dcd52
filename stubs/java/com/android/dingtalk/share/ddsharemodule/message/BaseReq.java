// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule.message.BaseReq),
// a vendor jar no registry serves: a request to the DingTalk app.
package com.android.dingtalk.share.ddsharemodule.message;

public abstract class BaseReq {

    public String mTransaction;

    public abstract boolean checkArgs();
}
