package com.alibaba.ailabs.ar.media;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

/**
 * Plays the video of a shown object into the GL texture the scene made for it (through a
 * SurfaceTexture), and tells the status handler when loading begins (4), ends (5) or fails (6).
 */
public class MediaControl extends MediaAudioControl {
    private static final int MSG_LOADING_BEGIN = 4;
    private static final int MSG_LOADING_END = 5;
    private static final int MSG_STATE_ERROR = 6;

    private Handler statusHandler;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private volatile boolean frameAvailable = false;

    public void initStatusHandler(Handler handler) {
        statusHandler = handler;
    }

    /**
     * The video goes into texture from now on.
     */
    public void setShowObjectTexture(String showObjectID, int texture) {
        releaseSurface();
        surfaceTexture = new SurfaceTexture(texture);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture st) {
                frameAvailable = true;
            }
        });
        surface = new Surface(surfaceTexture);
        getMediaPlayer().setSurface(surface);
    }

    /**
     * Starts the video at url unless it is the current one; type 1 loops it.
     */
    public void setVideo(String url, int type) {
        if (url == null || url.equals(currentUrl)) {
            return;
        }
        sendStatus(MSG_LOADING_BEGIN, null);
        play(url, type == 1, null);
        if (surface != null) {
            getMediaPlayer().setSurface(surface);
        }
    }

    /**
     * Latches the newest video frame into the texture; call on the GL thread.
     */
    public void updateTextureImage() {
        if (surfaceTexture != null && frameAvailable) {
            frameAvailable = false;
            surfaceTexture.updateTexImage();
        }
    }

    @Override
    protected void onPrepared() {
        sendStatus(MSG_LOADING_END, null);
    }

    @Override
    protected void onError(String message) {
        sendStatus(MSG_STATE_ERROR, message);
    }

    private void sendStatus(int what, Object obj) {
        if (statusHandler != null) {
            statusHandler.sendMessage(Message.obtain(statusHandler, what, obj));
        }
    }

    private void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    public void destory() {
        super.destory();
        releaseSurface();
    }
}
