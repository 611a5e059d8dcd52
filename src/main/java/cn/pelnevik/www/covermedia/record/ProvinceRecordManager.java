/*
 * Static gate in front of the StatisticsMainInit analytics SDK: every event method first calls
 * checkInit, which throws until provinceRecordInit has run, then forwards its arguments unchanged.
 * Initialization passes the app and user credentials to the SDK and sets a process-wide flag that
 * nothing resets. The required order is therefore one provinceRecordInit call before any event
 * method.
 */
package cn.pelnevik.www.covermedia.record;

import com.example.sdk.statisticssdk.StatisticsMainInit;

public class ProvinceRecordManager {

    /**
     * Set by provinceRecordInit and read by checkInit; it is static, so one initialization covers
     * every caller in the process.
     */
    private static boolean initSuccess = false;

    public static void appLogin(String uid){
        checkInit();
        StatisticsMainInit.appLogin(uid);
    }

    public static void appStart(String sourceType,String inviteUid ){
        checkInit();
        StatisticsMainInit.appStart(sourceType,inviteUid);
    }
    public static void appStop(){
        checkInit();
        StatisticsMainInit.appStop();
    }

    /**
     * Throws a RuntimeException whose message tells the caller to run provinceRecordInit first;
     * each event method calls this before anything else, so no event reaches the SDK before
     * initialization.
     */
    private static void checkInit(){
        if(!initSuccess){
            throw new RuntimeException("请先调用 ProvinceRecordManager.provinceRecordInit方法进行初始化才能埋点");
        }
    }

    public static void commentaryLog(String nId,String cId,String oId,String type){
        checkInit();
        StatisticsMainInit.commentaryLog(nId,cId,oId,type);
    }
    public static void newsInfoCollect(String nId,String cId,String type,String placement){
        checkInit();
        StatisticsMainInit.newsInfoCollect(nId,cId,type,placement);
    }
    public static void newsInfoVisit(String nId,String cId,String  source,String type,String placement){
        checkInit();
        StatisticsMainInit.newsInfoVisit(nId,cId,source,type,placement);
    }

    public static void newsVideoPlay(String nId,String cId,String source,int time,int length){
        checkInit();
        StatisticsMainInit.newsVideoPlay(nId,cId,source,time,length);
    }

    /**
     * Sets the flag before calling SDKInit, so the event methods pass checkInit from this call on;
     * calling it again passes the new values to SDKInit again.
     */
    public static void provinceRecordInit(String appId,String appCode,String UserId,String UserToken,String Channel){
        initSuccess = true;
        StatisticsMainInit.SDKInit(appId,appCode,UserId,UserToken,Channel);
    }

    public static void reportLog(String type,String cId,String source){
        checkInit();
        StatisticsMainInit.reportLog(type,cId,source);
    }
    public static void searchLog(String keywords,String type){
        checkInit();
        StatisticsMainInit.searchLog(keywords,type);
    }

    public static void shareLog(String nId,String url,String type,int status){
        checkInit();
        StatisticsMainInit.shareLog(nId,url,type,status);
    }

    public static void tvPlay(String liveUrl,String liveId,String remark,int playTime){
        checkInit();
        StatisticsMainInit.tvPlay(liveUrl,liveId,remark,playTime);
    }
}
