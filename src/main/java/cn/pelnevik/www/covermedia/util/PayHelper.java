/*
 * Runs payments requested from a web page through either the Alipay or the WeChat SDK and reports
 * outcomes as a PayResultEvent on the default EventBus. pay waits on a login check and then
 * dispatches by numeric type. Alipay runs its blocking pay call on a pool thread and posts the
 * result back on the main thread. WeChat only sends a request, carrying the hashcode and callback
 * in extData. The single instance lazily holds one Gson and one IWXAPI, which later calls reuse.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.event.PayResultEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.ui.widget.webview.JSMethod;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayHelper {
    /**
     * Holder idiom: the instance is created when getInstance first loads this nested class, and
     * the JVM's class initialization runs that creation only once.
     */
    private static class SingletonHolder {
        private static final PayHelper instance = new PayHelper();
    }

    private PayHelper() {

    }

    public static final PayHelper getInstance() {
        return SingletonHolder.instance;
    }

    private Gson gson;
    private IWXAPI wxApi;

    /**
     * Returns true when the package manager or its package list is unavailable, so payment is
     * attempted anyway. Only a readable list without the WeChat package gives false.
     */
    private boolean isWechatInstalled() {
        PackageManager manager = FMApplication.getInstance().getPackageManager();
        if (manager == null) {
            return true;
        }
        List<PackageInfo> infoList = manager.getInstalledPackages(0);
        if (EmptyUtils.isListEmpty(infoList)) {
            return true;
        }
        for (PackageInfo info : infoList) {
            if (info == null) {
                continue;
            }
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the code in a one-field JSON object, so 2 becomes {"result":2}.
     */
    public String toResultJson(int resultCode) {
        HashMap<String, Integer> resultMap = new HashMap<>();
        resultMap.put("result", resultCode);
        return getGson().toJson(resultMap);
    }

    /**
     * Created on first use and then reused by toResultJson and payWechat.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Built fresh for each non-null activity and not kept. It returns null if no activity is
     * given.
     */
    public PayTask getPayTask(BaseActivity baseActivity) {
        if (baseActivity != null) {
            return new PayTask(baseActivity);
        }
        return null;
    }

    /**
     * Created and registered only once, with the first activity passed in; later calls return it
     * whatever their argument. The app id comes from the WeChat account in AppConfigManager.
     */
    public IWXAPI getWxApi(BaseActivity baseActivity) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(baseActivity, null);
            wxApi.registerApp(AppConfigManager.getInstance().getAccounts().getWechat().getApp_id());
        }

        return wxApi;
    }

    /**
     * Nothing runs until the login check calls the task's run. The task's cancel body is empty.
     */
    public void pay(BaseActivity activity, int hashcode, JSMethod.PayParams payParams) {
        CancelableTask task = new CancelableTask() {
            @Override
            public void run() {
                // Null params, empty data or a type other than 0 or 1 return without posting any
                // PayResultEvent.
                if (payParams == null) {
                    Logger.logError("支付@alex", "参数错误");
                    return;
                }
                try {
                    int type = payParams.type;
                    String data = payParams.data;

                    if (TextUtils.isEmpty(data)) {
                        Logger.logError("支付@kim", "data为空");
                        return;
                    }
                    if (type == 0) {//支付宝
                        payAlipay(hashcode, payParams.callback, data, activity);
                    } else if (type == 1) {//微信
                        payWechat(hashcode, payParams.callback, data, activity);
                    }
                } catch (JsonSyntaxException e) {
                    Logger.logError("支付@alex", "解析params失败");
                }
            }

            @Override
            public void cancel() {
            }
        };
        LoginManager.getInstance().checkLoginWithCallback(activity,task);
    }

    private void payAlipay(int hashcode, String callback, String data, BaseActivity activity) {
        // The Alipay call blocks, so it runs on the shared thread pool instead of the caller's
        // thread.
        ThreadPoolManager.getInstance().execute(new AlipayTask(this,activity,data,hashcode,callback));
    }
    class AlipayTask implements Runnable {
        final PayHelper helper;
        final BaseActivity activity;
        final String data;
        final int hashcode;
        final String callback;
        AlipayTask(PayHelper helper, BaseActivity activity, String data,int hashcode,String callback){
            this.helper = helper;
            this.activity = activity;
            this.data = data;
            this.hashcode = hashcode;
            this.callback = callback;
        }
        @Override
        public void run() {
            // getPayTask returns null only for a null activity, so the activity must be non-null
            // here. payV2 blocks until the payment flow returns its result map.
            Map<String, String> result = helper.getPayTask(activity).payV2(data, true);
            // The result is handed to the main looper, so the event is posted from the main
            // thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new AlipayResultTask(this,result));
        }
        class AlipayResultTask implements Runnable{

            final AlipayTask task;
            final Map result;
            AlipayResultTask(AlipayTask helper ,Map result){
                task = helper;
                this.result = result;
            }
            @Override
            public void run() {
                // Starts at 1 and stays 1 for a null map or any other status. "6001" maps to 2 and
                // "9000" maps to 0.
                int resultCode = 1;
                if (result != null) {
                    String resultStatus = (String) result.get("resultStatus");
                    if ("6001".equals(resultStatus)) {//取消支付
                        resultCode = 2;
                    }
                    if ("9000".equals(resultStatus)) {
                        resultCode = 0;
                    }
                }
                // hashcode and callback pass unchanged from pay, so the event carries what the
                // caller passed in.
                PayResultEvent payResultEvent = new PayResultEvent(task.hashcode, task.callback, task.helper.toResultJson(resultCode));
                EventBus.getDefault().post(payResultEvent);
            }
        }
    }
    private void payWechat(int hashcode, String callback, String data, BaseActivity activity) {
        // Without WeChat, result -1 is posted at once and no request is built.
        if (!isWechatInstalled()) {
            String resultJson = toResultJson(-1);
            PayResultEvent payResultEvent = new PayResultEvent(hashcode, callback, resultJson);
            EventBus.getDefault().post(payResultEvent);
            return;
        }

        try {
            // data must be a JSON object with string fields partnerid, prepayid, noncestr,
            // timestamp, package and sign. A missing key throws JSONException, which is only
            // printed, so no result event is posted.
            JSONObject jsonObject = new JSONObject(data);
            PayReq request = new PayReq();
            request.appId = AppConfigManager.getInstance().getAccounts().getWechat().getApp_id();
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.packageValue = jsonObject.getString("package");
            request.sign = jsonObject.getString("sign");
            // This path posts no event itself; extData carries hashcode and callback as JSON
            // alongside the request.
            HashMap<String, Object> extDataMap = new HashMap<>();
            extDataMap.put("hashcode", hashcode);
            extDataMap.put("callback", callback);
            String extData = getGson().toJson(extDataMap);
            request.extData = extData;
            getWxApi(activity).sendReq(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
