// Stand-in for the iFlytek MSC SDK (com.iflytek.cloud.InitListener), a jar no registry serves:
// told the engine's init result.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
