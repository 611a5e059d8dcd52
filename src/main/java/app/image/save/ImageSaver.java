/*
 * Downloads the image at a URL through the shared ImageLoader and copies the downloaded file into
 * an "examplenews" folder under the public Pictures directory. The file name comes from the URL's
 * cache key, and the extension (.gif or .jpg) depends on whether the file decodes as a Movie.
 * After a new copy it broadcasts a media-scanner request so the gallery lists the file. It then
 * shows a toast on the UI thread unless the activity is finishing. A failed download does nothing.
 */
package app.image.save;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Movie;
import android.net.Uri;
import android.os.Environment;

import app.module.ModuleManager;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.imageloader.CacheKeyGenerator;
import cn.pelnevik.lib.imageloader.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ImageSaver {

    public static void saveImage(final Activity activity,final String url){
        ImageLoader.getInstance().download(activity, url, new ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(File resource) {
                String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                File muDirectory = new File(absolutePath, "examplenews");
                if (!muDirectory.exists()) {
                    // mkdir creates only this last folder and its result is not checked; if it
                    // fails, the FileOutputStream below throws and the save is abandoned.
                    muDirectory.mkdir();
                }

                CacheKeyGenerator keyGenerator = new CacheKeyGenerator();
                String suffix = ".jpg";

                if (isGif(resource)) {
                    suffix = ".gif";
                }

                // The same URL always maps to the same file name, which is what makes the exists
                // check below detect a repeat save.
                File destFile = new File(muDirectory, keyGenerator.getCacheKey(url) + suffix);

                // An image that was already saved skips the copy and the scan, but the toast below
                // is still shown.
                if (!destFile.exists()) {
                    FileChannel inputChannel = null;
                    FileChannel outputChannel = null;
                    try {
                        inputChannel = new FileInputStream(resource).getChannel();
                        outputChannel = new FileOutputStream(destFile).getChannel();
                        // Copies inputChannel.size() bytes into the destination, starting at
                        // position 0.
                        outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
                        //扫描相册更新相册
                        ModuleManager.getInstance().getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + destFile.getAbsolutePath())));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // Removes a partly written copy and returns before the toast; the finally
                        // block still runs first and closes both channels.
                        destFile.delete();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        destFile.delete();
                        return;
                    }finally {
                        if (inputChannel !=null){
                            try {
                                inputChannel.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if(outputChannel !=null){
                            try {
                                outputChannel.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // runOnUiThread posts the toast to the main thread, or runs it at once if already
                // on it.
                if(!activity.isFinishing()){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.showSystemToastText(ModuleManager.getInstance().getApplication(), "图片已保存在 pictures/examplenews/ 下");
                        }
                    });
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Movie.decodeFile returns null when the file cannot be decoded as an animated image, so any
     * non-null result is treated as a GIF.
     */
    public static boolean isGif(File destFile){

        String filePath = destFile.getAbsolutePath();
        Movie gif = Movie.decodeFile(filePath);
        return gif != null;
    }
}
