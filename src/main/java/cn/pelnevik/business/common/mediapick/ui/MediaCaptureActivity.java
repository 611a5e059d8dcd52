/*
 * Base activity that launches the system camera to record a video or take a photo into a new,
 * timestamped file in the public DCIM folder, and handles the camera and storage permission flow
 * around it. Both capture methods first check storage permission, pre-create the output file in
 * the shared outputFile field, then start the camera with request code 1001. onActivityResult then
 * either asks the media scanner to index that file or deletes it. Subclasses plug in through the
 * empty onCameraPermitted and onStoragePermitted hooks and may override the duration limit.
 */
package cn.pelnevik.business.common.mediapick.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.FileProvider;

import cn.pelnevik.lib.common.utils.FileUtils2;
import cn.pelnevik.lib.common.utils.PermissionUtils;

import app.common.base.BaseActivity;
import app.module.ModuleManager;

import cn.pelnevik.lib.common.dialog.CustomDialog;
import cn.pelnevik.lib.common.dialog.DialogUtils;

import app.res2.StringResources;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * description: capture media
 */

public class MediaCaptureActivity extends BaseActivity {
    /**
     * File the camera writes into; set by captureVideo or captureImage and read in
     * onActivityResult, so only the latest capture is tracked.
     */
    protected File outputFile;
    /**
     * Hook for subclasses, run by checkStoragePermission when storage access is already granted;
     * empty here.
     */
    protected void onStoragePermitted() {

    }

    /**
     * Hook for subclasses, run once camera permission is confirmed, whether already held, just
     * granted, or granted in the settings screen.
     */
    protected void onCameraPermitted() {

    }

    /**
     * sizeLimit is in bytes and is widened to long because EXTRA_SIZE_LIMIT is read as a long.
     * Without storage permission it only requests the permission and returns, so the caller must
     * start the capture again after it is granted.
     */
    protected void captureVideo(int sizeLimit) {
        if (!PermissionUtils.hasStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this);
            return;
        }

        try {
            // The empty file is created up front so that the camera app writes into a known
            // location that onActivityResult can later scan or delete.
            outputFile = new File(FileUtils2.getPublicDcimDir(this),
                    "VIDEO_" + this.getTimeStamp() + ".mp4");
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
        } catch (Exception e) {
            // If the file cannot be created, no camera intent is sent.
            e.printStackTrace();
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Under the MediaStore convention, a quality value of 1 asks the camera for high quality
        // and 0 for low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) sizeLimit);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, this.getVideoDurationLimit());

        // resolveActivity is null when no installed app handles the capture action, and then a
        // toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                photoUri = FileProvider.getUriForFile(this, ModuleManager.getInstance().getAppInfo().getApplicationId() + ".fileProvider", outputFile);
            } else {
                photoUri = Uri.fromFile(outputFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // 1001 is shared by video and image capture; onActivityResult tells them apart only
            // through outputFile.
            startActivityForResult(intent, 1001);
        } else {
            DialogUtils.showToastText(this, this.getString(StringResources.com_toast_no_camera));
        }
    }

    /**
     * Runs the hook at once if camera permission is held; otherwise the outcome arrives in
     * onRequestPermissionsResult.
     */
    protected void checkCameraPermission() {
        if (PermissionUtils.hasCameraPermission(this)) {
            this.onCameraPermitted();
        } else {
            PermissionUtils.requestCameraPermission(this);
        }
    }

    protected void checkStoragePermission() {
        if (PermissionUtils.hasStoragePermission(this)) {
            this.onStoragePermitted();
        } else {
            PermissionUtils.requestStoragePermission(this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the app settings screen, which onRequestPermissionsResult opens
        // with the camera request code, by checking the permission again.
        if (requestCode == PermissionUtils.REQUEST_CAMERA && PermissionUtils.hasCameraPermission(this)) {
            this.onCameraPermitted();
        }

        try {
            if (requestCode == 1001 && outputFile != null) {
                // On cancel or failure the empty file created before capture is deleted so that no
                // zero-byte media stays in DCIM.
                if (resultCode == RESULT_OK) {
                    // let the media scanner pick up the captured file
                    String realPath =outputFile.getAbsolutePath();
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(realPath));
                    intent.setData(uri);
                    sendBroadcast(intent);
                } else {
                    outputFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the first entry of permissions is read for the camera request.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PermissionUtils.REQUEST_CAMERA) {
            if (PermissionUtils.hasCameraPermission(this)) {
                this.onCameraPermitted();
            } else {
                String permission = permissions[0];
                boolean isRationale = PermissionUtils.shouldShowRationale(this, permission);
                // When denied and no rationale should be shown, the denial is treated as
                // permanent, so the dialog sends the user to this app's details page in system
                // settings.
                if (!isRationale) {
                    // permission permanently denied: offer to open the app settings
                    final CustomDialog dialog = new CustomDialog(this, false);
                    dialog.setMessageRes(StringResources.com_nvs_permission_never_tips);
                    dialog.setCancelable(false);
                    dialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            // The same requestCode is reused so that onActivityResult can re-check
                            // the camera permission when the user comes back.
                            startActivityForResult(intent, requestCode);
                        }
                    });
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        } else if (requestCode == PermissionUtils.REQUEST_STORAGE){
            PermissionUtils.hasStoragePermission(this);
        }
    }

    /**
     * Maximum recording length in seconds for EXTRA_DURATION_LIMIT; subclasses override it to cap
     * recordings.
     */
    protected int getVideoDurationLimit() {
        return Integer.MAX_VALUE;
    }

    /**
     * The pattern gives year, month and day, then hour, minute and second, then milliseconds, so
     * two captures within the same second still get different file names.
     */
    protected String getTimeStamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
        return dateFormat.format(new Date());
    }

    /**
     * Same flow as captureVideo but with ACTION_IMAGE_CAPTURE, a .jpg name and no size or duration
     * extras.
     */
    protected void captureImage() {
        if (!PermissionUtils.hasStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this);
            return;
        }

        try {
            outputFile = new File(FileUtils2.getPublicDcimDir(this),
                    "IMG_" + this.getTimeStamp() + ".jpg");
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                photoUri = FileProvider.getUriForFile(this, ModuleManager.getInstance().getAppInfo().getApplicationId() + ".fileProvider", outputFile);
            } else {
                photoUri = Uri.fromFile(outputFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1001);
        } else {
            DialogUtils.showToastText(this, this.getString(StringResources.com_toast_no_camera));
        }
    }

}
