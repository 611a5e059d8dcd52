/*
 * Turns a tapped push notification into navigation. onMessage parses the JSON body extra into
 * title, content and an ext map and passes them to onSysNoticeOpened. That method takes the
 * article id, flag and url_to from the map, or, when the map is empty, from content parsed as a
 * MessageEntity. It then records the open and routes to the article. When the body can't be read,
 * onMessage records a failure cause before the fallback route.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.util.Log;

import cn.pelnevik.www.covermedia.data.entity.MessageEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.util.DeepLinkRouter;
import cn.pelnevik.www.covermedia.util.Logger;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.alibaba.sdk.android.push.common.util.JSONUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened by the push SDK when a notification is tapped. Both entry points hand the result to
 * DeepLinkRouter and then finish.
 */
public class PushActivity extends AndroidPopupActivity {
    private String tag;

    public PushActivity() {
        this.tag = PushActivity.class.getName();
    }

    @Override
    protected void onSysNoticeOpened(String title, String content, Map<String, String> extMap) {
        long id;
        int flag;
        int type;

        Logger.logVerbose("OnMiPushSysNoticeOpened, title: " + title + ", content: " + content + ", extMap: " + extMap);

        // In case not any ext data parsed.
        if (extMap.isEmpty()) {
            MessageEntity msg = new Gson().fromJson(content, MessageEntity.class);
            id = msg.getDetail_id();
            flag = msg.getFlag();
            type = msg.getUrl_to();
        } else {
            // Each of detail_id, flag and url_to must be present as a decimal string. For
            // {detail_id=42, flag=1, url_to=2} the router gets id 42 and, because url_to is 2,
            // 20000 in place of flag 1.
            id = Long.parseLong(extMap.get("detail_id"));
            flag = Integer.parseInt(extMap.get("flag"));
            type = Integer.parseInt(extMap.get("url_to"));
        }

        RecordManager.record(RecordManager.Where.APP, RecordManager.Action.OPEN_ASSIST_PUSH_SUCCESS);
        // url_to 2 opens the news set, as CoverMessageReceiver does for the same message.
        DeepLinkRouter.openNewsById(this, id, type == 2 ? 20000 : flag, true);
        this.finish();
    }

    @Override
    public void onMessage(Intent intent) {
        int failCause = 0;

        Log.i(this.tag, "enter onMessage");
        if (intent == null) {
            Logger.logError("intent null, return");
            // failCause 0 covers a null intent or a missing body. 1 marks a JSON parse error.
            failCause = 0;
        } else {
            String bodyString = intent.getStringExtra("body");
            Logger.logInfoToFile("Receive body : " + bodyString);
            if (bodyString != null) {
                Log.i(this.tag, "[AMS]Receive notification, body: " + bodyString);

                String title = "", content = "";
                int type;
                Map<String, String> extMap;
                Map<String, String> bodyMap;

                try {
                    JSONObject bodyObject = new JSONObject(bodyString);
                    bodyMap = JSONUtils.toMap(bodyObject);
                    title = bodyMap.get("title");
                    content = bodyMap.get("content");
                    // Type 2 leaves an empty map, which sends onSysNoticeOpened down its
                    // content-parsing branch. Any value other than 1 or 2 returns below with
                    // nothing recorded and without finishing.
                    type = Integer.valueOf(bodyMap.get("type"));
                    if (1 == type) // Has ext map data
                    {
                        String extString = bodyMap.get("ext");
                        JSONObject extJson = new JSONObject(extString);
                        extMap = JSONUtils.toMap(extJson);
                    } else if (2 == type) // no ext map
                    {
                        extMap = new HashMap<>();
                    } else {
                        return;
                    }

                    onSysNoticeOpened(title, content, extMap);
                    return;
                } catch (JSONException e) {
                    Log.e(this.tag, "Parse json error, " + e);
                    // Setting failCause and falling out of the try leads to the failure record
                    // below.
                    failCause = 1;
                }
            }
        }

        // The record's ops map carries type 1 and the failCause set above.
        HashMap logInfo = new HashMap();
        logInfo.put("type", 1);
        logInfo.put("failCause", failCause);
        RecordManager.recordWithOps(RecordManager.Where.APP, RecordManager.Action.OPEN_PUSH_EXCEPTION, logInfo);

        // No notice data was read: only the home screen opens.
        DeepLinkRouter.openNewsOrUrl(this, null, null, true);
        this.finish();
    }
}
