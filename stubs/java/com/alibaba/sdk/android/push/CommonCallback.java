// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push.CommonCallback), which no
// registry serves: the result of init, register and the other push calls.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
