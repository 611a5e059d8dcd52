/*
 * Asks the server for the latest version by posting the installed version name and code to
 * getLatestVersion, and passes the answer to VersionCheckUtils.checkVersion. An optional progress
 * dialog is shown before the request and dismissed in onFinish.
 */
package cn.pelnevik.www.covermedia.util;

import android.app.ProgressDialog;
import android.content.Context;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.common.utils.FileUtils2;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.upgrade.VersionCheckUtils;
import cn.pelnevik.lib.upgrade.VersionEntity;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class VersionUpdater {
    public static void checkVersionUpdate(final Context context, final ProgressDialog progressDialog, final boolean forceUpgrade, final boolean autoUpdate) {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("version", FileUtils2.getVersionName(context));
        parms.put("versionCode", FileUtils2.getVersionCode(context));
        // A null dialog means a check with no progress shown.
        if (progressDialog != null) {
            progressDialog.show();
        }
        HttpUtil.getInstance().postData("getLatestVersion", parms, VersionEntity.class, new HttpResultObserver<HttpResultEntity<VersionEntity>>() {

            @Override
            protected void onFinish() {
                super.onFinish();
                // Closes the dialog that was shown before the request.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<VersionEntity> result) {
                if (result == null || result.getObject() == null) {
                    return;
                }
                VersionEntity object = result.getObject();
                // The latest-version toast appears only when a dialog was passed; without one,
                // even a latest-version result goes on to checkVersion.
                if (object.is_latest() && progressDialog != null) {
                    ToastUtils.showToast(context, R.string.is_lastest_version);
                    return;
                }
                // forceUpgrade is passed through unchanged; the last argument is always false
                // here.
                VersionCheckUtils.checkVersion(context, forceUpgrade, object, false);
            }
        });
    }

}
