// Stand-in for the DingTalk share SDK (IDDAPIEventHandler), a vendor jar no registry serves: what
// the app's <package>.ddshare.DDShareActivity implements to receive the DingTalk app's answer.
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;

public interface IDDAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
