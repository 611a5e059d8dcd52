package cn.pelnevik.www.covermedia.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cn.pelnevik.lib.common.manager.DeviceManager;
import cn.pelnevik.lib.common.utils.PermissionUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.util.Logger;

import app.location.prefs.LocationPrefs;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;

public class UploadDeviceInfoService extends IntentService {
    public UploadDeviceInfoService() {
        super("UploadDeviceInfoService");
    }

    public static void startUpload(Context context){
        context.startService(new Intent(context, UploadDeviceInfoService.class));
    }

    private String getAndroidId(){
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception e){
            e.printStackTrace();
        }
        return androidId;
    }

    private String getImei(){
        String imei = "";
        try {
            if(PermissionUtils.hasPhoneStatePermission(this)) {
                imei = DeviceManager.getImei(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return imei;
    }

    private String getTotalMemory(){
        String ramStr = "0";
        try{
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader reader = new BufferedReader(fileReader);
            String line;
            while((line = reader.readLine()) != null){
                if(line.contains("MemTotal")){
                    ramStr = line.split(":")[1].replace("kB","").trim();
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return ramStr + "kb";
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", getAndroidId());
        params.put("imei",getImei());
        params.put("ram",getTotalMemory());
        params.put("latitude", String.valueOf(LocationPrefs.getSavedLatitude(this)));
        params.put("longitude", String.valueOf(LocationPrefs.getSavedLongitude(this)));
        Logger.logError("UploadDeviceInfoService",params.toString());
        HttpUtil.getInstance().postData("saveDeviceInfo", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onSuccess(HttpResultEntity<Object> objectHttpResultEntity) {
                super.onSuccess(objectHttpResultEntity);
            }
        });
    }
}
