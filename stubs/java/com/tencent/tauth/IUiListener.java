// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves: the listener the
// SDK calls back with the result of a sign-in, a user-info request or a share.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
