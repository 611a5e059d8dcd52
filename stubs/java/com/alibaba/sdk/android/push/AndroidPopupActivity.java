// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push.AndroidPopupActivity), which no
// registry serves: the activity a vendor-channel notification opens. It hands its intent to
// onMessage; the real SDK parses the intent's "body" there and calls onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }

    protected abstract void onSysNoticeOpened(String title, String content, Map<String, String> extMap);
}
