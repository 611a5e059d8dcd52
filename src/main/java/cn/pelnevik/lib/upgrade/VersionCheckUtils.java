package cn.pelnevik.lib.upgrade;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.common.manager.PreferenceUtils;
import cn.pelnevik.lib.common.manager.TaskManager;
import cn.pelnevik.lib.common.utils.FileUtils2;
import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.handler.FileDownLoadHandler;
import cn.pelnevik.lib.views.widget.CoverProgressBar;

import app.http.client.HttpUtil;

import app.upgrade.res.DrawableRes;
import app.upgrade.res.IdRes;
import app.upgrade.res.LayoutRes;
import app.upgrade.res.MipmapRes;
import app.upgrade.res.StringRes;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * app版本更新工具类
 */
public class VersionCheckUtils   {
    /**
     * Both download routes build their target path from this fixed name inside a directory from
     * FileUtils2, so every download aims at the same file name.
     */
    private static final String DEFAULT_DOWNLOAD_APK_FILE = "com.example.app.apk";
    private static final String TAG = "VersionCheckUtils";

    /**
     * Returns true when the stored last-reported version code is at or below the installed version
     * code. Inside checkVersion this runs after the new server version has been written, so it
     * compares the server's version with the installed one. Example: stored "12" and installed 12
     * gives true; stored "13" gives false. The stored string is parsed with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException to the caller.
     */
    private static boolean checkCurrentVersionCode(Context context) {
        int installedVersionCode = FileUtils2.getVersionCode(context);
        String upgradeVersion = PreferenceUtils.getString(context, context.getString(StringRes.preference_last_upgrade_version_code), "");
        if (Integer.parseInt(upgradeVersion) <= installedVersionCode) {
            return true;
        }
        return false;
    }

    /**
     * Delegates with cancelAble set to true, so the optional upgrade dialog shows its refuse
     * button.
     */
    public static void checkVersion(Context context, boolean isAutoCheck,final VersionEntity versionEntity) {
        checkVersion(context,isAutoCheck,versionEntity,true);
    }


    /**
     * Entry point for a version check result. versionEntity.getVersion() must hold an integer
     * string, because it is parsed when a saved package exists. isAutoCheck controls whether the
     * user is told that the app is current and whether the once-a-day limit applies; cancelAble
     * controls the refuse button of the optional dialog.
     */
    public static void checkVersion(Context context, boolean isAutoCheck, final VersionEntity versionEntity,boolean cancelAble) {

        // The previous reported version is read before it is overwritten below, so it can be
        // compared with the new one. On the first run it defaults to the installed version code.
        String last_version = PreferenceUtils.getString(context, context.getString(StringRes.preference_last_upgrade_version_code ),  String.valueOf( FileUtils2.getVersionCode(context) ) );
        //是否强制更新
        PreferenceUtils.putBoolean(context, context.getString(StringRes.preference_last_version_force_upgrade ), versionEntity.getIsForce());
        // From here on, checkCurrentVersionCode sees the newly reported version rather than the
        // previous one, so this write has to come before the check further down.
        PreferenceUtils.putString(context, context.getString(StringRes.preference_last_upgrade_version_code), versionEntity.getVersion());
        PreferenceUtils.putString(context, context.getString(StringRes.preference_last_version_md5), versionEntity.getApk_md5());

        //是否最新版本
        if (versionEntity.is_latest()) {
            // Clearing the saved path and id means an old package is not offered for install once
            // the server reports that the app is current.
            reset(context);
        } else {
            //已下载新版需提示安装
            try {
                // This path is written only by downloadApkBackground after the downloaded file
                // passes ApkUtil.checkApkStatus; reset stores an empty path.
                String file = PreferenceUtils.getString(context, context.getString( StringRes.preference_download_path ), "");
                File dest = new File(file);
                if (dest.exists()) {
                    //如果版本是新版
                    if (checkCurrentVersionCode(context) || Integer.parseInt(last_version) < Integer.parseInt(versionEntity.getVersion())) {
                        // The file is deleted before reset clears its path, so no stale path is
                        // left pointing at a removed file.
                        dest.delete();
                        reset(context);
                        download(context, isAutoCheck, versionEntity,cancelAble);
                    } else {
                        //安装下载过的安装包
                        install(context, file);
                    }
                } else {
                    // No package on disk: clear the saved state, including any DownloadManager id,
                    // and start the normal download flow.
                    reset(context);
                    download(context, isAutoCheck, versionEntity,cancelAble);
                }
            } catch (Exception e) {
                // Any exception in the branch above, such as a NumberFormatException from parsing
                // a version string, falls back to clearing state and downloading again.
                reset(context);
                download(context, isAutoCheck, versionEntity,cancelAble);
            }
        }
    }

    /**
     * Does not fetch anything itself. It stores the force flag and version again, then either
     * reports that the app is current or opens the forced or the optional upgrade dialog. The
     * download starts only when the user confirms in one of those dialogs.
     */
    private static void download(final Context context, boolean isAutoCheck, final VersionEntity versionEntity,boolean cancelAble) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("version", FileUtils2.getVersionName(context));
        params.put("versionCode", FileUtils2.getVersionCode(context));

        //是否强制更新
        PreferenceUtils.putBoolean(context, context.getString(StringRes.preference_last_version_force_upgrade ), versionEntity.getIsForce());
        PreferenceUtils.putString(context, context.getString(StringRes.preference_last_upgrade_version_code), versionEntity.getVersion());

        //是否最新版本
        if (versionEntity.is_latest()) {
            reset(context);
            // Only a manual check shows the "latest version" toast; automatic checks stay silent.
            if(!isAutoCheck) {
                DialogUtils.showToastResource(context, StringRes.is_lastest_version);
            }
        } else {
            // A forced upgrade uses a dialog whose cancel button ends the process; otherwise the
            // optional dialog with refuse and remind-later buttons is shown.
            if (versionEntity.getIsForce()) {
                forceApkVersionUpgrade(context, versionEntity);
            } else {
                normalApkVersionUpgrade(context, versionEntity,isAutoCheck,cancelAble);
            }
        }
    }


    /***
     *  新版本下载后，提示安装的实现
     *  @param context   上下文
     *  @param file       下载后新版本文件的路径
     */
    private static void install(final Context context, final String file) {
        // Reads the force flag stored by checkVersion. In the optional case, cancel only closes
        // the prompt. In the forced case, both buttons end the process, so the old version cannot
        // keep running once it knows a mandatory package is present.
        if (!PreferenceUtils.getBoolean(context, context.getString(StringRes.preference_last_version_force_upgrade), false)) {
            DialogUtils.showConfirmDialog(context, null, context.getString(StringRes.text_downloaded_install_or_not),
                    context.getString(StringRes.text_install), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InstallUtils.installApk(context, file);
                        }
                    }, context.getString(StringRes.cancel), null);
        } else {
            DialogUtils.showCancelableConfirmDialog(context, null, context.getString(StringRes.text_downloaded_install_or_not),
                    context.getString(StringRes.text_install), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InstallUtils.installApk(context, file);
                            // The process is killed right after the installer is started, so in a
                            // forced upgrade the old version does not stay in the foreground.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }, context.getString(StringRes.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }, false);
        }
    }

    /***
     *  从服务器检查出有新版本，提示下载，是强制下载还是普通下载, 一般通过回调的方式通知调用者进行相关操作
     */
    private static void downloadApkBackground(final Context context, final VersionEntity versionInfo, final FileDownLoadHandler handler) {
        // Downloads the package and reports progress through a status bar notification. The
        // optional handler receives the start, progress and failure events, and the success event
        // only after the file passes ApkUtil.checkApkStatus. If the app directory cannot be
        // resolved, the method logs the error and returns without downloading or calling the
        // handler.
        File fileApk = null;
        try {
            File appDirectory = FileUtils2.getAppDirectory(context);
            fileApk = new File(appDirectory.getAbsolutePath() + File.separator + DEFAULT_DOWNLOAD_APK_FILE);
        } catch (Exception e) {
            e.printStackTrace();
            return ;
        }

        Logger.info(TAG, "downloadApkBackground fileApk:" + fileApk);
        // The anonymous handler's fields hold the notification manager and the throttling state
        // for this one download: the last percentage shown and the time of the last notify.
        HttpUtil.getInstance().downloadFile(versionInfo.getDownload_url(), fileApk, new FileDownLoadHandler(context) {
            private NotificationManager nm;
            private int mProgress = 0;
            private long mLastUpdateTime = 0;

            @Override
            public void onStart() {
                super.onStart();
                Logger.info(TAG, "downloadApkBackground start");
                // nm is assigned only here, so the later callbacks depend on onStart running
                // first; their calls to cancelAll are wrapped in try/catch because nm stays null
                // otherwise.
                nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (handler != null) {
                    handler.onStart();
                }
            }

            @Override
            public int getSuccessCode() {
                // Returns 200, the HTTP OK status, as this handler's success code.
                return 200;
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                super.onFailure(statusCode, error, content);
                Logger.info(TAG, "downloadApkBackground onFailure throwable:" + error.getMessage());
                if (handler != null) {
                    handler.onFailure(statusCode, error, content);
                }

                try {
                    // cancelAll removes every notification this app has posted, including the
                    // progress notification with id 0.
                    nm.cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ApkUtil.showToast(context, StringRes.app_upgrade_title_down_fail);
            }

            @Override
            public void onLoading(long totalSize, long currentSize) {
                super.onLoading(totalSize, currentSize);
                // The product is computed in long before the cast, so large files do not overflow.
                // Example: 500,000 of 2,000,000 bytes gives 50,000,000 / 2,000,000 = 25. An
                // unknown or zero total gives 0.
                int progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0; //计算进度
                Logger.info(TAG, "downloadApkBackground onLoading total:" + totalSize + ", downSize:" + currentSize + ", progress:" + progress);
                if (handler != null) {
                    handler.onLoading(totalSize, currentSize);
                }
                // Redraws only on steps of at least 5 points, or while nothing above 0 has been
                // shown yet. Example: after 25 is shown, 29 is skipped and 30 is drawn.
                // showNotifyProgress adds its own 500 ms throttle on top of this.
                if (progress >= mProgress + 5 || mProgress == 0) {
                    showNotifyProgress(progress);
                    mProgress = progress;
                }
                // Once the download reaches 100% the progress notification is removed, even if the
                // success callback has not run yet.
                if (progress >= 100) {
                    try {
                        nm.cancelAll();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, final File file) {
                // Order matters here: the notification is removed, the file is checked, and only a
                // file that passes is reported to the handler, saved and installed. A file that
                // fails the check returns early, so neither the forced dialog nor checkVersion on
                // a later run ever sees it.
                super.onSuccess(statusCode, file);
                Logger.info(TAG, "downloadApkBackground onSuccess file:" + file.getAbsolutePath());
                final String filePath = file.getAbsolutePath();
                try {
                    nm.cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                boolean checkStatus = ApkUtil.checkApkStatus(context, filePath);
                if (!checkStatus) {
                    return;
                }
                if (handler != null) {
                    handler.onSuccess(statusCode, file);
                }
                ApkUtil.showToast(context, StringRes.text_download_completed);
                // This saved path is what checkVersion looks for on the next check to offer
                // installation without downloading again.
                PreferenceUtils.putString(context, context.getString(StringRes.preference_download_path), filePath);
                InstallUtils.installApk(context, filePath);
            }

            /**
             * 显示通知进度
             *
             */
            private void showNotifyProgress(int progress) {
                Logger.info(TAG, "downloadApkBackground showNotifyProgress progress:" + progress);
                // A new builder is made on every call; only the notification id passed to notify
                // ties the updates together.
                final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                //设置状态栏中的小图片，尺寸一般建议在24×24， 这个图片同样也是在下拉状态栏中所显示，如果在那里需要更换更大的图片，可以使用setLargeIcon(Bitmap icon)
                mBuilder.setSmallIcon(MipmapRes.thumb_cursor);
                Bitmap largeIcon = ApkUtil.getApkIcon(context);
                mBuilder.setLargeIcon(largeIcon);
                mBuilder.setContentInfo("");
                // Max is 100 and indeterminate is false, so the bar shows the percentage computed
                // in onLoading directly.
                mBuilder.setProgress(100, progress, false);
                mBuilder.setContentTitle(context.getString(StringRes.app_name) + " 正在升级...");

                // On Android 8.0 and above a notification needs a channel. The package name is
                // used as both channel id and name, and creating a channel with an existing id
                // does not add a second one, so repeating this on each update is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0需要新建一个渠道
                    NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(), context.getPackageName(), NotificationManager.IMPORTANCE_LOW);
                    nm.createNotificationChannel(notificationChannel);
                    mBuilder.setChannelId(context.getPackageName());
                }


                // Updates that arrive within 500 ms of the last notify are dropped, so some
                // percentages never appear. Each post reuses id 0, which replaces the previous
                // progress notification.
                if((System.currentTimeMillis() - mLastUpdateTime) > 500){ //更新频率不要太快
                    Notification notification=mBuilder.build();
                    nm.notify(0, notification);
                    mLastUpdateTime = System.currentTimeMillis();
                }
            }
        });
    }

    //强制下载框
    private static void forceApkVersionUpgrade(final Context context, final VersionEntity versionEntity) {
        // Shows the mandatory upgrade prompt. showCustomDialog returns the inflated view at index
        // 0 and the Dialog at index 1; its third argument is false here and true in
        // normalApkVersionUpgrade. Cancel ends the process, and upgrade replaces this dialog with
        // the download progress dialog.
        Object[] objects = DialogUtils.showCustomDialog(context, LayoutRes.lib_dialog_app_upgrade, false);
        final View view = (View) objects[0];
        final Dialog dialog = (Dialog) objects[1];
        //显示信息
        TextView txtTitle = (TextView) view.findViewById(IdRes.lib_content_title);
        txtTitle.setText(context.getResources().getString(StringRes.app_upgrade_version_info, versionEntity.getVersionName()));
        TextView txtValue = (TextView) view.findViewById(IdRes.lib_content_value);
        txtValue.setText(versionEntity.getDesc());
        //取消
        Button btnCancel = (Button) view.findViewById(IdRes.lib_btn_cancel);
        btnCancel.setText(context.getResources().getString(StringRes.cancel));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Killing the process after dismissing means refusing a forced upgrade leaves no
                // running copy of the old version.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        //下载
        Button btnUpgrade = (Button) view.findViewById(IdRes.lib_btn_upgrade);
        btnUpgrade.setText(context.getString(StringRes.app_upgrade_now));
        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                forceApkDownloadDialog(context, versionEntity);
            }
        });
        //颜色 取消上次的定制设置
        Drawable divider = context.getResources().getDrawable(DrawableRes.lib_dialog_divider_day);
        // The root of the layout must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout dialogLayout = (LinearLayout) view;
        dialogLayout.setDividerDrawable(divider);
        dialogLayout.setBackgroundResource(DrawableRes.lib_dialog_bg_day);

        LinearLayout layout = (LinearLayout) view.findViewById(IdRes.lib_button_layout);
        layout.setDividerDrawable(divider);

        // Applies the day-theme backgrounds to the title block and both buttons, so the dialog
        // looks the same whatever styling was set on it before.
        view.findViewById(IdRes.lib_layout_with_title).setBackgroundResource(DrawableRes.lib_dialog_bg_day);
        view.findViewById(IdRes.lib_btn_cancel).setBackgroundResource(DrawableRes.lib_dialog_button_bg_day);
        view.findViewById(IdRes.lib_btn_upgrade).setBackgroundResource(DrawableRes.lib_dialog_button_bg_day);
    }

    /**
     * Shows download progress for a forced upgrade. The handler given to downloadApkBackground
     * receives the forwarded callbacks, and the close icon, which ends the process, is the only
     * way out of the dialog.
     */
    private static void forceApkDownloadDialog(final Context context, final VersionEntity versionEntity) {
        Object[] objects = DialogUtils.showCustomDialog(context, LayoutRes.lib_dialog_app_download, false);
        final View view = (View) objects[0];
        final Dialog dialog = (Dialog) objects[1];
        // progressBar is read inside the handler below, so it must be assigned once and not
        // changed after this point.
        CoverProgressBar progressBar = (CoverProgressBar) view.findViewById(IdRes.lib_down_progress_bar);
        progressBar.setMax(100);
        progressBar.setText("");
        //信息
        final TextView txtTitle = (TextView) view.findViewById(IdRes.lib_dialog_title);
        final TextView txtSpeed = (TextView) view.findViewById(IdRes.lib_txt_speed);
        final TextView txtPercent = (TextView) view.findViewById(IdRes.lib_txt_percent);
        //关闭
        final ImageView imageClose = (ImageView) view.findViewById(IdRes.lib_dialog_close_icon);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        //下载并显示进度
        downloadApkBackground(context, versionEntity, new FileDownLoadHandler(context) {
            // lastDownSize and lastDownTime hold the previous speed sample; mProgress is the last
            // percentage shown in the dialog.
            private static final int THREAD_TIME_ONE_SECOND = 1000;   //线程1s
            private int lastDownSize = 0;
            private long lastDownTime = 0;
            private int mProgress = 0;

            @Override
            public int getSuccessCode() {
                return 200;
            }

            @Override
            public void onStart() {
                // The label updates are posted to the UI thread through TaskManager. lastDownTime
                // is set here as the baseline for the first speed sample.
                TaskManager.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (txtTitle != null && txtSpeed != null && txtPercent != null) {
                            txtTitle.setText(context.getResources().getString(StringRes.app_upgrade_title_downing));
                            txtSpeed.setText(context.getResources().getString(StringRes.app_upgrade_down_speed_kb, 0));
                            txtPercent.setText(context.getResources().getString(StringRes.app_upgrade_down_percent, 0));
                        }
                    }
                });
                lastDownTime = System.currentTimeMillis();
            }

            @Override
            public void onSuccess(int statusCode, final File file) {
                // This runs only after downloadApkBackground's file check has passed, and that
                // method starts the installer itself. The dialog therefore only switches to the
                // install title and reveals the close icon.
                super.onSuccess(statusCode, file);
                TaskManager.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (txtSpeed != null && txtPercent != null && progressBar != null) {
                            txtSpeed.setVisibility(View.INVISIBLE);
                            imageClose.setVisibility(View.VISIBLE);
                            txtPercent.setText(context.getResources().getString(StringRes.app_upgrade_down_percent, 100));
                            txtTitle.setText(context.getResources().getString(StringRes.app_upgrade_title_install));
                        }
                    }
                });
            }

            /**
             * 显示速度百分比
             */
            @Override
            public void onLoading(long totalSize, long currentSize) {
                super.onLoading(totalSize, currentSize);
                // The same percentage formula as the notification handler: the long product is
                // divided by the total, and a zero total gives 0.
                int progress = totalSize > 0 ? (int) (currentSize * 100 / (totalSize)) : 0; //计算进度
                // Redraws only when progress is more than 2 points above the last shown value.
                // Example: with 10 shown, 12 is skipped and 13 is drawn. Because mProgress starts
                // at 0, the values 1 and 2 are never shown.
                if (progress <= mProgress + 2) {//更新频率不要太快
                    return;
                }
                mProgress = progress;
                if (totalSize <= 0) {
                    return;
                }
                long nowDownTime = System.currentTimeMillis();
                // Bytes since the last sample, scaled to a one-second rate. Example: 300,000 bytes
                // in 600 ms gives 300,000 × (1000 / 600) = 500,000 bytes per second.
                int actualSpeed = (int) ((currentSize - lastDownSize) * ((double) THREAD_TIME_ONE_SECOND / (nowDownTime - lastDownTime)));
                lastDownSize = (int) currentSize;
                lastDownTime = nowDownTime;

                if (txtSpeed == null || txtPercent == null || progressBar == null) {
                    return;
                }
                progressBar.setProgress(progress);
                txtPercent.setText(context.getResources().getString(StringRes.app_upgrade_down_percent, progress));
                // A speed of zero or below leaves the previous speed text in place.
                if (actualSpeed > 0) {
                    txtSpeed.setText(getDownSpeedByBytes(actualSpeed));
                }
            }

            /**
             * 按字节显示下载速度
             *
             */
            private String getDownSpeedByBytes(int bytesDiff) {
                // Picks the unit by size, with integer division in each branch. Example: 500,000
                // falls in the kb branch and gives 500,000 / 1024 = 488; 3,000,000 falls in the mb
                // branch and gives 2.
                int kbyte = 1024;
                int mbyte = kbyte * kbyte;
                if (bytesDiff < kbyte) {   //转b
                    return context.getResources().getString(StringRes.app_upgrade_down_speed_b, bytesDiff / 8);
                } else if (bytesDiff < mbyte) { //转kb
                    return context.getResources().getString(StringRes.app_upgrade_down_speed_kb, bytesDiff / kbyte);
                } else { //转mb
                    return context.getResources().getString(StringRes.app_upgrade_down_speed_mb, bytesDiff / kbyte / kbyte);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // On failure the dialog shows the failure title, hides the percentage and reveals
                // the close icon, which ends the process. downloadApkBackground also shows a
                // failure toast.
                TaskManager.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (txtSpeed != null && txtPercent != null && progressBar != null) {
                            txtSpeed.setVisibility(View.INVISIBLE);
                            imageClose.setVisibility(View.VISIBLE);
                            txtPercent.setVisibility(View.INVISIBLE);
                            txtTitle.setText(context.getResources().getString(StringRes.app_upgrade_title_down_fail));
                        }
                    }
                });
            }
        });


        //颜色 取消上次的定制设置
        Drawable divider = context.getResources().getDrawable(DrawableRes.lib_dialog_divider_day);
        // The root view is again cast to LinearLayout so the day-theme divider can be set.
        LinearLayout dialogLayout = (LinearLayout) view;
        dialogLayout.setDividerDrawable(divider);
        view.setBackgroundResource(DrawableRes.lib_dialog_bg_day);
        view.findViewById(IdRes.lib_dialog_close_icon).setBackgroundResource(DrawableRes.lib_dialog_button_bg_day);
        ImageView closeIcon = ((ImageView) view.findViewById(IdRes.lib_dialog_close_icon));
        closeIcon.setImageDrawable(context.getResources().getDrawable(MipmapRes.lib_ic_close));

        // The day-theme drawable replaces any progress drawable set earlier on the bar.
        progressBar.setProgressDrawable(context.getResources().getDrawable(DrawableRes.lib_download_apk_progress_bg_day));
    }

    /**
     * 使用系统下载器下载,只能下载，并不能根据进度刷新ui
     * @param context
     * @param versionEntity
     */
    private static long downloadApkForeground(Context context,final VersionEntity versionEntity) {
        //获取系统DownloadManager
        DownloadManager downloadManager;
        // Hands the download to the system DownloadManager, over Wi-Fi or mobile data, and returns
        // the queue id. If the APK directory lookup throws, the error is logged and the request is
        // queued without a destination.
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(versionEntity.getDownload_url());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        /*设置用于下载时的网络类型：允许使用移动网络和wifi*/
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        /*允许被Media Scanner扫描发现*/
        request.allowScanningByMediaScanner();
        /* 设置下载文件的类型*/
        request.setMimeType("application/com.example.download.file");
        /**
         * 设置文件下载的保存位置
         */
        try{
            File apkPath = FileUtils2.getApkDirectory(context);
            File fileApk = new File(apkPath.getAbsolutePath() + File.separator + DEFAULT_DOWNLOAD_APK_FILE);
            request.setDestinationUri(Uri.fromFile(fileApk));
        }catch ( Exception e ){
            e.printStackTrace();
        }
        //获取下载队列id
        long downloadIdQueued = downloadManager.enqueue(request);
        // The id is stored so DownApkTask can poll it; reset writes 0 here.
        PreferenceUtils.putLong(context, context.getString(StringRes.preference_download_id), downloadIdQueued);
        return downloadIdQueued;
    }

    /**
     * 显示进度 不能抽出，涉及到DOWNLOAD_ID不应该放在这里
     */
    private static class DownApkTask extends AsyncTask<String, Integer, String> {
        /**
         * Polls DownloadManager every THREAD_SLEEP_TIME ms for the id stored by
         * downloadApkForeground. Each poll publishes a percentage and a speed to the views, and
         * the task ends with a success or failure string that onPostExecute turns into the final
         * dialog state.
         */
        private static final int THREAD_TIME_ONE_SECOND = 1000;   //线程1s
        private static final int THREAD_SLEEP_TIME = 50;
        /**
         * doInBackground returns one of these two strings and onPostExecute compares its result
         * with DOWNLOAD_STATUS_SUCCESS.
         */
        private static final String DOWNLOAD_STATUS_SUCCESS = "true";
        private static final String DOWNLOAD_STATUS_FAIL = "false";

        private Context mContext;
        private TextView txtTitle;       //提示
        private TextView txtSpeed;       //显示下载的速度，kb/s
        private TextView txtPercent;    //显示下载进行的百分比
        private CoverProgressBar mProgressBar;   //滚动条
        private ImageView imgCloseIcon;   //关闭
        public DownApkTask(Context context,TextView txtTitle, TextView txtSpeed, TextView txtPercent, CoverProgressBar mProgressBar, ImageView imgCloseIcon) {
            // Only resources are read from the context, so the application context is kept instead
            // of the caller's context.
            this.mContext = context.getApplicationContext();
            this.txtTitle = txtTitle;
            this.txtSpeed = txtSpeed;
            this.txtPercent = txtPercent;
            this.mProgressBar = mProgressBar;
            this.imgCloseIcon = imgCloseIcon;
        }

        /**
         * 按字节显示下载速度
         */
        private String getDownSpeedByBytes(int bytesDiff) {
            // The input is divided by 8 before the unit is chosen. Example: 8,192,000 gives
            // 1,024,000, which is below the mb threshold, so the kb branch shows 1,024,000 / 1024
            // = 1000.
            int bytes = bytesDiff / 8;
            int kbyte = 1024;
            int mbyte = kbyte * kbyte;
            if (bytes < kbyte) {   //转b
                return mContext.getResources().getString(StringRes.app_upgrade_down_speed_b, bytes / 8);
            } else if (bytes < mbyte) { //转kb
                return mContext.getResources().getString(StringRes.app_upgrade_down_speed_kb, bytes / kbyte);
            } else { //转mb
                return mContext.getResources().getString(StringRes.app_upgrade_down_speed_mb, bytes / kbyte / kbyte);
            }
        }
        /**
         * 获取当前下载任务状态
         * 返回int[]下载 的size,总size, 下载状态
         *
         */
        private int[] getDownloadStatus(Context context,long downloadId) {
            // Returns {bytes downloaded, total bytes, status}. If no row matches the id, the
            // result stays {-1, -1, 0}. The cursor is closed in finally on every path.
            int[] bytesAndStatus = new int[]{-1, -1, 0};
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            //query
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(query);
                // With no row, the caller sees a non-positive total, publishes 0 and 0, and keeps
                // polling, because status 0 matches neither the success nor the failure value.
                if (cursor != null && cursor.moveToFirst()) {
                    //set downloadedSize
                    int columnBytesDLIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    bytesAndStatus[0] = cursor.getInt(columnBytesDLIndex);
                    //set totalSize
                    int columnTotalBytesIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    bytesAndStatus[1] = cursor.getInt(columnTotalBytesIndex);
                    //set status
                    int columnStatusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    bytesAndStatus[2] = cursor.getInt(columnStatusIndex);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return bytesAndStatus;
        }
        @Override
        protected void onCancelled() {

        }

        @Override
        protected String doInBackground(String... urls) {
            //init
            int lastDownloadFileSize = 0;
            int downloadFileSize = 0;
            int downloadFileSizeTotal = 0;
            int totalBytesDiff =0;
            int downloadStatus = 0;
            try {
                //循环获取当前下载大小、状态
                for (; ; ) {
                    //get download fileSize
                    long downloadId = PreferenceUtils.getLong(mContext, mContext.getString(StringRes.preference_download_id), 0);
                    int[] bytesAndStatus = getDownloadStatus(mContext, downloadId);
                    //set downloadedSize
                    downloadFileSize = bytesAndStatus[0];
                    downloadFileSizeTotal = bytesAndStatus[1];
                    //set status
                    downloadStatus = bytesAndStatus[2];

                    //set progressing
                    if (downloadFileSizeTotal > 0) {
                        // Percentage of the total. Example: 2,500,000 of 10,000,000 bytes gives
                        // 250,000,000 / 10,000,000 = 25.
                        totalBytesDiff = downloadFileSize * 100 / downloadFileSizeTotal;
                        int bytes = downloadFileSize - lastDownloadFileSize;  //每50毫秒下载的字节量
                        // The bytes from one 50 ms poll are multiplied by 20 to give a per-second
                        // figure. Example: 40,960 bytes in one poll is published as 819,200. The
                        // time spent on the query itself is not counted.
                        publishProgress(totalBytesDiff, bytes*20);      //publishProgress的参数传递给onProgressUpdate
                        lastDownloadFileSize = downloadFileSize;
                    } else {
                        publishProgress(0, 0);
                    }
                    //如果下载结束
                    if (DownloadManager.STATUS_SUCCESSFUL == downloadStatus) {
                        // Only the successful and failed statuses end the loop; pending, running
                        // and paused downloads keep being polled.
                        return DOWNLOAD_STATUS_SUCCESS;
                    }
                    //如果下载失败
                    if (DownloadManager.STATUS_FAILED == downloadStatus) {
                        return DOWNLOAD_STATUS_FAIL;
                    }
                    //暂停
                    Thread.sleep(THREAD_SLEEP_TIME);    //50ms
                }
            } catch (Exception e) {
                // An interrupted sleep or a failed query ends polling here, and the task reports
                // failure.
                e.printStackTrace();
            }
            return DOWNLOAD_STATUS_FAIL;     //异常时返回失败
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before polling starts and sets the labels to show zero speed
            // and zero percent.
            if (txtTitle != null && txtSpeed != null && txtPercent != null) {
                txtTitle.setText(mContext.getResources().getString(StringRes.app_upgrade_title_downing));
                txtSpeed.setText(mContext.getResources().getString(StringRes.app_upgrade_down_speed_kb, 0));
                txtPercent.setText(mContext.getResources().getString(StringRes.app_upgrade_down_percent, 0));
            }
        }

        /**
         * 显示下载进度
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] is the percentage and values[1] is the per-second figure computed in
            // doInBackground.
            if (txtSpeed == null || txtPercent == null || mProgressBar == null) {
                return;
            }
            mProgressBar.setProgress(values[0]);
            txtPercent.setText(mContext.getResources().getString(StringRes.app_upgrade_down_percent, values[0]));
            if (values[1] > 0) {
                txtSpeed.setText(getDownSpeedByBytes(values[1]));
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // The close icon is shown in both outcomes. Success shows 100% and the install title;
            // failure hides the percentage and shows the failure title.
            if (txtSpeed != null && txtPercent != null && mProgressBar != null) {
                txtSpeed.setVisibility(View.INVISIBLE);
                imgCloseIcon.setVisibility(View.VISIBLE);
                if (DOWNLOAD_STATUS_SUCCESS.equals(result)) {
                    txtPercent.setText(mContext.getResources().getString(StringRes.app_upgrade_down_percent, 100));
                    txtTitle.setText(mContext.getResources().getString(StringRes.app_upgrade_title_install));
                } else {
                    txtPercent.setVisibility(View.INVISIBLE);
                    txtTitle.setText(mContext.getResources().getString(StringRes.app_upgrade_title_down_fail));
                }
            }
        }
    }


    //非强制下载框
    private static void normalApkVersionUpgrade(final Context context, final VersionEntity versionEntity,boolean isAutoCheck,boolean cancelAble) {
        //是否需要更新(一天弹一次)
        long updatedTime = PreferenceUtils.getLongValue(context, context.getString(StringRes.preference_last_abort_upgrade_time));
        // Automatic checks show this dialog at most once every 86,400,000 ms (24 hours) after
        // "remind later". Manual checks always show it. Example: postponed at time T, an automatic
        // check at T + 10 h returns here, and one at T + 25 h shows the dialog.
        if (System.currentTimeMillis() - updatedTime < (long) 24 * 60 * 60 * 1000 && isAutoCheck) {
            return;
        }
        //加载自定义布局
        Object[] objects = DialogUtils.showCustomDialog(context, LayoutRes.lib_dialog_app_upgrade, true);
        final View view = (View) objects[0];
        final Dialog dialog = (Dialog) objects[1];
        //显示信息
        TextView txtTitle = (TextView) view.findViewById(IdRes.lib_content_title);
        txtTitle.setText(context.getResources().getString(StringRes.app_upgrade_version_info, versionEntity.getVersionName()));  //title显示版本号
        TextView txtValue = (TextView) view.findViewById(IdRes.lib_content_value);
        txtValue.setText(versionEntity.getDesc());

        //取消
        Button btnCancel = (Button) view.findViewById(IdRes.lib_btn_cancel);
        btnCancel.setText(context.getResources().getString(StringRes.app_upgrade_refuse));
        // When cancelAble is false, the refuse button is removed from the layout entirely rather
        // than only hidden.
        btnCancel.setVisibility( cancelAble ? View.VISIBLE : View.GONE );
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing records no timestamp, so the next automatic check shows the dialog
                // again.
                dialog.dismiss();
            }
        });
        //下载
        Button btnUpgrade = (Button) view.findViewById(IdRes.lib_btn_upgrade);
        btnUpgrade.setText(context.getString(StringRes.app_upgrade_now));
        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes no handler, so progress appears only in the notification, and the dialog
                // is closed right after the download starts.
                downloadApkBackground(context, versionEntity, null);
                dialog.dismiss();
            }
        });
        //稍后提醒
        Button btnAlertLater = (Button) view.findViewById(IdRes.lib_btn_alert_later);
        btnAlertLater.setText(context.getString(StringRes.app_upgrade_alert_later));
        btnAlertLater.setVisibility(View.VISIBLE);
        btnAlertLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This timestamp is the one read by the 24-hour check at the top of the method.
                PreferenceUtils.putLong(context, context.getString(StringRes.preference_last_abort_upgrade_time), System.currentTimeMillis());
            }
        });

        //颜色 取消上次的定制设置
        Drawable divider = context.getResources().getDrawable(DrawableRes.lib_dialog_divider_day);
        // The layout root must be a LinearLayout for the divider to be set, as in the forced
        // dialog.
        LinearLayout dialogLayout = (LinearLayout) view;
        dialogLayout.setDividerDrawable(divider);
        view.setBackgroundResource(DrawableRes.lib_dialog_bg_day);

        LinearLayout layout = (LinearLayout) view.findViewById(IdRes.lib_button_layout);
        layout.setDividerDrawable(divider);

        view.findViewById(IdRes.lib_layout_with_title).setBackgroundResource(DrawableRes.lib_dialog_bg_day);
        view.findViewById(IdRes.lib_btn_cancel).setBackgroundResource(DrawableRes.lib_dialog_button_bg_day);
        view.findViewById(IdRes.lib_btn_upgrade).setBackgroundResource(DrawableRes.lib_dialog_button_bg_day);
        view.findViewById(IdRes.lib_btn_alert_later).setBackgroundResource(DrawableRes.lib_dialog_button_bg_day);
    }

    /**
     * Clears the saved package path and the DownloadManager id. checkVersion calls it before any
     * fresh download and when the app is current, so a stale file or queue id is not reused.
     */
    private static void reset(Context context) {
        PreferenceUtils.putString(context, context.getString(StringRes.preference_download_path), "");
        PreferenceUtils.putLong(context, context.getString(StringRes.preference_download_id), 0);
    }


}
