// Stand-in for the provincial statistics SDK (com.example.sdk.statisticssdk.StatisticsMainInit),
// a local jar no registry serves. The real SDK uploads each event to the province's statistics
// platform; this one writes each event, with the ids given at SDKInit, to the log (tag
// "StatisticsSDK"). Events before SDKInit are dropped, as the real SDK drops them.
package com.example.sdk.statisticssdk;

import android.util.Log;

public class StatisticsMainInit {

    private static final String TAG = "StatisticsSDK";
    private static String sAppId;
    private static String sAppCode;
    private static String sUserId;
    private static String sChannel;

    public static void SDKInit(String appId, String appCode, String userId, String userToken, String channel) {
        sAppId = appId;
        sAppCode = appCode;
        sUserId = userId;
        sChannel = channel;
        log("init", "userId=" + userId);
    }

    public static void appLogin(String uid) {
        sUserId = uid;
        log("appLogin", "uid=" + uid);
    }

    public static void appStart(String sourceType, String inviteUid) {
        log("appStart", "sourceType=" + sourceType + " inviteUid=" + inviteUid);
    }

    public static void appStop() {
        log("appStop", "");
    }

    public static void commentaryLog(String nId, String cId, String oId, String type) {
        log("commentary", "nId=" + nId + " cId=" + cId + " oId=" + oId + " type=" + type);
    }

    public static void newsInfoCollect(String nId, String cId, String type, String placement) {
        log("newsCollect", "nId=" + nId + " cId=" + cId + " type=" + type + " placement=" + placement);
    }

    public static void newsInfoVisit(String nId, String cId, String source, String type, String placement) {
        log("newsVisit", "nId=" + nId + " cId=" + cId + " source=" + source + " type=" + type + " placement=" + placement);
    }

    public static void newsVideoPlay(String nId, String cId, String source, int time, int length) {
        log("videoPlay", "nId=" + nId + " cId=" + cId + " source=" + source + " time=" + time + " length=" + length);
    }

    public static void reportLog(String type, String cId, String source) {
        log("report", "type=" + type + " cId=" + cId + " source=" + source);
    }

    public static void searchLog(String keywords, String type) {
        log("search", "keywords=" + keywords + " type=" + type);
    }

    public static void shareLog(String nId, String url, String type, int status) {
        log("share", "nId=" + nId + " url=" + url + " type=" + type + " status=" + status);
    }

    public static void tvPlay(String liveUrl, String liveId, String remark, int playTime) {
        log("tvPlay", "liveUrl=" + liveUrl + " liveId=" + liveId + " remark=" + remark + " playTime=" + playTime);
    }

    private static void log(String event, String fields) {
        if (sAppId == null) {
            return;
        }
        Log.i(TAG, event + " app=" + sAppId + "/" + sAppCode + " channel=" + sChannel + " user=" + sUserId + " " + fields);
    }
}
