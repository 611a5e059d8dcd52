// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push.MessageReceiver), which no
// registry serves. The real receiver gets the push channel's broadcasts. This one takes a
// broadcast with action com.alibaba.sdk.android.push.RECEIVE: extras "title" and "content" make a
// message (onMessage); extras "title", "summary" and "ext" (a JSON object of strings) make a
// notification (onNotification).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.common.util.JSONUtils;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE.equals(intent.getAction())) {
            return;
        }
        String title = intent.getStringExtra("title");
        if (intent.hasExtra("content")) {
            CPushMessage message = new CPushMessage();
            message.setMessageId(intent.getStringExtra("messageId"));
            message.setTitle(title);
            message.setContent(intent.getStringExtra("content"));
            onMessage(context, message);
        } else if (intent.hasExtra("summary")) {
            Map<String, String> extra = new HashMap<>();
            String ext = intent.getStringExtra("ext");
            if (ext != null) {
                try {
                    extra = JSONUtils.toMap(new JSONObject(ext));
                } catch (Exception ignored) {
                }
            }
            onNotification(context, title, intent.getStringExtra("summary"), extra);
        }
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }
}
