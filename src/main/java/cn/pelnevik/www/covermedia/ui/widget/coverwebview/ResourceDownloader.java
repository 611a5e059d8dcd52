/*
 * Downloads a batch of image URLs into the cover image directory and reports each ready file to
 * one listener. downloadAll names every target after its URL and its position in the array. Files
 * already on disk are reported at once, and downloads are started for the rest. Their handler
 * reports success the same way and retries on failure. The listener gets the absolute path and the
 * position, read back out of the file name.
 */
package cn.pelnevik.www.covermedia.ui.widget.coverwebview;

import cn.pelnevik.lib.http.data.handler.FileDownLoadHandler;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.util.FileNameUtil;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.Logger;

import app.http.client.HttpUtil;

import java.io.File;

public class ResourceDownloader {

    /**
     * Shared by all downloads of this instance and only ever increased, so the retry budget covers
     * the whole batch rather than each file.
     */
    int retryCount = 0;
    /**
     * With 2 URLs, downloadAll sets this to 6, and retries run while retryCount is at most 6.
     */
    int maxRetries=0;

    private void downloadFile(final String subImgUrl, final File target){
        HttpUtil.getInstance().downloadFile(subImgUrl,target,new FileDownLoadHandler(FMApplication.getInstance()){

            @Override
            public int getSuccessCode() {
                return 0;
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long bytesWritten, long totalSize) {
                super.onLoading(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int code, File file) {
                super.onSuccess(code, file);
                Logger.log("BasemediaHolder",file.getAbsolutePath());
                if(listener!=null){
                    // Splitting the name&i& path on '&' leaves the position at index 1, provided
                    // the directory and converted name hold no '&'.
                    String[] path=target.getAbsolutePath().split("&");
                    listener.onFileReady(file.getAbsolutePath(),path[1]);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Logger.logError("BasemediaHolder", "file download failure:"+content, error);
                Logger.logError("BasemediaHolder", "file download failure:"+content, error);
                // The partial file is removed so a later downloadAll does not report it as ready.
                if(target.exists()){
                    target.delete();
                }
                if(retryCount<=maxRetries){
                    downloadFile(subImgUrl,target);
                    retryCount++;
                }
            }
        });
    }

    public void prefetch(String[] urls) {
    }

    public void downloadAll(String[] urls) {
        maxRetries = urls.length*3;
        for (int i=0;i<urls.length;i++) {
            String subImgUrl = urls[i];
            // Null entries are skipped but keep their position number, so the reported positions
            // still match the input array.
            if (subImgUrl != null) {
                File target = null;
                try {
                    File imgDir = FileUtils2.getCoverImageDir(FMApplication.getInstance());
                    // The image index is stored in the file name between '&' separators
                    target = new File(imgDir, FileNameUtil.toFileName(subImgUrl)+"&"+i+"&");
                    if(target.exists()){
                        if(listener != null){
                            String[] path=target.getAbsolutePath().split("&");
                            listener.onFileReady(target.getAbsolutePath(),path[1]);
                        }
                    }else{
                        downloadFile(subImgUrl,target);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    public static interface DownloadListener2 {
        void onFileReady(String... files);
    }

    private DownloadListener2 listener;
}
