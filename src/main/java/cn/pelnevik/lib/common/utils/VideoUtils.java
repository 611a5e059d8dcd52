package cn.pelnevik.lib.common.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public final class VideoUtils {

    /**
     * The frame at timeUs microseconds into the video file, or null when it cannot be read.
     */
    public static Bitmap getVideoFrame(String path, long timeUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
