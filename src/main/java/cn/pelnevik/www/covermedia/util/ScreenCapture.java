/*
 * Takes one screenshot through MediaProjection. When the permission result reaches
 * onActivityResult, it creates the projection and a one-image ImageReader the size of the screen.
 * A virtual display mirrors the screen into the reader, and after 300 ms a background task turns
 * the latest frame into a Bitmap. onPostExecute then releases the display, reader and projection
 * and hands the bitmap to the callback, so each capture needs a new permission result.
 */
package cn.pelnevik.www.covermedia.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.aheading.news.langzhong.R;

import java.nio.ByteBuffer;

/**
 * 截屏类
 */

public class ScreenCapture {


    private static ScreenCapture instance;

    private Activity activity;

    //用于获取屏幕捕获权限
    private MediaProjection mediaProjection;

    //用于将屏幕数据输出到ImageReader
    private VirtualDisplay virtualDisplay;

    //用于屏幕图片数据

    private ImageReader imageReader;

    //截屏是否正在进行中
    private boolean capturing;

    //截屏成功后的回调，用接口，在外部方法中处理bitmap
    private BitmapCallback callback;


    private ScreenCapture() {
    }

    /**
     * A lazily created single instance, so every capture shares the projection, reader, display
     * and callback fields held here.
     */
    public static ScreenCapture getInstance() {
        if (instance == null) {
            instance = new ScreenCapture();
        }
        return instance;
    }


    private MediaProjectionManager getProjectionManager() {
        // Reads the activity field, so that field must be set before a capture starts.
        return (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }



    //创建虚屏
    @TargetApi(21)
    private void createVirtualDisplay() {
        virtualDisplay = mediaProjection.createVirtualDisplay(
                "screen-mirror",
                getScreenWidth(),
                getScreenHeight(),
                Resources.getSystem().getDisplayMetrics().densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                imageReader.getSurface(),
                null,
                null
        );
    }

    @TargetApi(21)
    private void acquireImageDelayed() {
        createVirtualDisplay();
        // The delay gives the virtual display time to render a frame into the reader. If no frame
        // has arrived, acquireLatestImage returns null and the task yields a null bitmap. The
        // Handler posts to the looper of the thread that runs onActivityResult.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Image image = imageReader.acquireLatestImage();
                Logger.logInfo("devlog", "image " + image);
                ImageToBitmapTask imageToBitmapTask = new ImageToBitmapTask();
                imageToBitmapTask.execute(image);
            }
        }, 300);
    }

    /**
     * 将Image转换成Bitmap
     *
     */
    private class ImageToBitmapTask extends AsyncTask<Image, Void, Bitmap> {

        @TargetApi(19)
        @Override
        protected Bitmap doInBackground(Image... images) {
            if (images == null || images.length < 1 || images[0] == null) {
                return null;
            }
            Image image = images[0];
            int width = image.getWidth();
            int height = image.getHeight();
            final Image.Plane[] planes = image.getPlanes();
            final ByteBuffer buffer = planes[0].getBuffer();
            //每个像素的间距
            int pixelStride = planes[0].getPixelStride();
            //每行的字节跨度
            int rowStride = planes[0].getRowStride();
            // Rows may be padded beyond width times pixelStride, so the bitmap is first made wide
            // enough to hold whole rows and then cropped. Example: width 1080, pixelStride 4 and
            // rowStride 4352 give rowPadding 32, a 1088-pixel-wide copy, and then a crop to 1080.
            int rowPadding = rowStride - pixelStride * width;//计算出每行补位后的宽度
            Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            //最后别忘了回收Image
            image.close();
            return bitmap;
        }

        @TargetApi(21)
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Everything is released before the callback runs. capturing is cleared and the bitmap
            // delivered only when a callback is set, and that bitmap may be null.
            if (virtualDisplay != null) {
                virtualDisplay.release();
            }
            if (imageReader != null) {
                imageReader.close();
            }
            if (mediaProjection != null) {
                mediaProjection.stop();
            }
            if (callback != null) {
                capturing = false;
                callback.onCaptured(bitmap);
            }
        }
    }

    public interface BitmapCallback {
        void onCaptured(Bitmap bitmap);
    }



    /**
     * 活动回调，需要将结果传递给ScreenCapture
     * @param requestCode 请求码
     * @param resultCode            结果码
     * @param data         返回数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored. A denied or empty result shows an error toast and
        // starts nothing, and below Lollipop an accepted result does nothing either.
        if (requestCode == 10387) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                ToastUtils.showToast(activity, R.string.screen_shot_error4);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaProjection = getProjectionManager().getMediaProjection(resultCode, data);
                //图片处理，将value转为Bitmap类
                imageReader = ImageReader.newInstance(getScreenWidth(), getScreenHeight(), PixelFormat.RGBA_8888, 1);
                acquireImageDelayed();
            }
        }
    }
}
