package cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.render;

import android.graphics.SurfaceTexture;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A view the shared player draws video into, and the callbacks about its surface.
 * Aspect ratios: 0 fit parent, 1 fill parent, 2 wrap content, 3 match parent, 4 16:9 fit, 5 4:3 fit.
 */
public interface MediaControllerView {
    View getView();

    boolean shouldWaitForResize();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoRotation(int degree);

    void setAspectRatio(int aspectRatio);

    void addRenderCallback(PlayerViewCallback callback);

    void removeRenderCallback(PlayerViewCallback callback);

    interface SurfaceTextureHolder {
        void bindToMediaPlayer(IMediaPlayer mp);

        MediaControllerView getRenderView();

        SurfaceTexture getSurfaceTexture();
    }

    interface PlayerViewCallback {
        void onSurfaceTextureAvailable(SurfaceTextureHolder holder, int width, int height);

        void onSurfaceTextureSizeChanged(SurfaceTextureHolder holder, int format, int width, int height);

        void onSurfaceTextureDestroyed(SurfaceTextureHolder holder);
    }
}
