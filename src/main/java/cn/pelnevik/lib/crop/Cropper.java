package cn.pelnevik.lib.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Square image crop through the system crop screen. The result comes back to the activity's
 * onActivityResult with REQUEST_CROP, and the cropped image is written to the destination uri.
 */
public class Cropper {
    public static final int REQUEST_CROP = 6709;

    private final Intent intent = new Intent("com.android.camera.action.CROP");

    private Cropper(Uri source, Uri destination) {
        intent.setDataAndType(source, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static Cropper of(Uri source, Uri destination) {
        return new Cropper(source, destination);
    }

    /**
     * A square crop, as for an avatar.
     */
    public void configure() {
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
