/*
 * Reacts to download-manager broadcasts by finding the finished file, checking that it is an APK
 * of this app at the expected version, and then starting the install. onReceive passes the intent
 * to handleDownloadComplete, which runs the cursor query, the preference reads and the archive
 * checks on a ThreadPoolManager worker. Toasts are sent back to the main thread through showToast.
 * The download id and the last upgrade version code must already be stored in preferences. On a
 * mismatch, clearDownloadState deletes the file and resets the stored values; on success, the
 * local path is saved before installing.
 */
package cn.pelnevik.www.covermedia.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.PackageInfoUtil;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;
import cn.pelnevik.lib.upgrade.InstallUtils;

import com.aheading.news.langzhong.R;

import java.io.File;

public class CompleteReceiver extends BroadcastReceiver {

    /**
     * Reassigned from the system service on every handled broadcast, and written from the worker
     * thread.
     */
    private DownloadManager downloadManager;

    private void handleDownloadComplete(final Context context, final Intent intent) {

        // The query and the file checks run off the broadcast's thread, so onReceive returns at
        // once.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String action = intent.getAction();
                if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    // If the extra is missing, the id falls back to 0, which will not match a real
                    // stored download id.
                    long downloadId = intent.getLongExtra( DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query checkStatusQuery = new DownloadManager.Query();
                    checkStatusQuery.setFilterById(downloadId);
                    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    Cursor c = null;
                    String path = null;
                    try {
                        c = downloadManager.query(checkStatusQuery);
                        int columnCount = c.getColumnCount();
                        // Every row and column is scanned for the local URI column. If several
                        // rows come back, the last row's value wins; with no rows, path stays
                        // null.
                        while (c.moveToNext()) {
                            for (int i = 0; i < columnCount; ++i) {
                                String columnName = c.getColumnName(i);
                                if (columnName.equals(DownloadManager.COLUMN_LOCAL_URI)) {
                                    path = c.getString(i);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failed query leaves path null, so the error toast below is shown.
                        e.printStackTrace();
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }

                    if (TextUtils.isEmpty(path)) {
                        showToast(context, R.string.text_download_error);
                        return;
                    }

                    // This is the id saved when the app's own download was enqueued. It defaults
                    // to 0 when nothing is stored.
                    long id = PreferenceUtils.getLongPrefWithDefault(context, context.getString(R.string.preference_download_id), 0);

                    // Only the download this app is tracking gets installed. For example, if 42 is
                    // stored and a broadcast arrives for 57, nothing happens and no toast is
                    // shown.
                    if(downloadId == id) {

                        // The cursor holds a URI string, while the archive checks and the
                        // installer need a filesystem path.
                        String localPath = FileUtils2.getPathFromUri(context, Uri.parse(path));

                        // On failure, checkApkValid has already cleared the state and shown the
                        // error toast.
                        if (!checkApkValid(context, localPath)) {
                            return;
                        }

                        showToast(context, R.string.rmt_text_download_completed);

                        // The file path (not the cursor's URI string) is saved and installed.
                        PreferenceUtils.putStringPref(context,context.getString(R.string.preference_download_path), localPath);

                        InstallUtils.installApk(context, localPath);
                    }

                } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {

                }
            }
        });
    }

    /**
     * Both the package name and the version code must match. For example, an archive with version
     * code 120 passes only if the stored string is exactly "120"; after a reset the stored value
     * is "0", so the check fails.
     */
    private boolean checkApkValid(Context ctx, String path) {
        String packageName = PackageInfoUtil.getArchivePackageName(ctx, path);

        if(!packageName.equals(ctx.getPackageName())) {
            clearDownloadState(ctx, path);
            showToast(ctx, R.string.text_download_error);
            return false;
        }

        int versionCode = PackageInfoUtil.getArchiveVersionCode(ctx, path);

        String savedVersionCode = PreferenceUtils.getStringPref(ctx, ctx.getString(R.string.preference_last_upgrade_version_code));

        if (!String.valueOf(versionCode).equals(savedVersionCode)) {
            clearDownloadState(ctx, path);
            showToast(ctx, R.string.text_download_error);
            return false;
        }

        return true;
    }

    /**
     * Deletes the file, empties the saved path and MD5, and sets the expected version code back to
     * "0".
     */
    private static void clearDownloadState(Context ctx, String path) {
        FileUtils2.deleteRecursively(ctx, new File(path));
        PreferenceUtils.putStringPref(ctx, ctx.getString(R.string.preference_download_path), "");
        PreferenceUtils.putStringPref(ctx, ctx.getString(R.string.preference_last_version_md5), "");
        PreferenceUtils.putStringPref(ctx, ctx.getString(R.string.preference_last_upgrade_version_code), "0");
    }

    /**
     * Callers run on the pool thread, so the toast is posted to the main thread.
     */
    private static void showToast(final Context context, final int resId) {
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(context, resId);
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleDownloadComplete(context, intent);
    }
}
