/*
 * Sizes a TextureView to the video and passes its SurfaceTexture lifecycle on to registered
 * callbacks. The setters store video size, sample aspect ratio, rotation and aspect mode and
 * request a layout, and onMeasure turns them into the measured size. Each surface event records
 * the current texture and size and then reaches every callback through one shared holder. A player
 * gets its output through that holder's bindToMediaPlayer, which wraps whatever texture is current
 * when it is called.
 */
package cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A TextureView render target, sized to the video by the aspect-ratio rule of MediaControllerView.
 */
public class RenderSurfaceView extends TextureView implements MediaControllerView, TextureView.SurfaceTextureListener {
    /**
     * Copy-on-write lets a callback add or remove callbacks while an event is being forwarded,
     * because each loop walks a snapshot.
     */
    private final CopyOnWriteArrayList<PlayerViewCallback> callbacks = new CopyOnWriteArrayList<>();
    private final SurfaceHolderImpl surfaceHolder = new SurfaceHolderImpl();
    /**
     * Null before the first surface event and again after destruction; addRenderCallback and
     * bindToMediaPlayer both test it.
     */
    private SurfaceTexture surfaceTexture;
    private int surfaceWidth;
    private int surfaceHeight;
    private int videoWidth;
    private int videoHeight;
    private int videoSarNum;
    private int videoSarDen;
    private int videoRotation;
    private int aspectRatio;

    public RenderSurfaceView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public SurfaceTextureHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean shouldWaitForResize() {
        return false;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A zero or negative dimension is ignored, so the previous size stays.
        if (videoWidth > 0 && videoHeight > 0) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        if (videoSarNum > 0 && videoSarDen > 0) {
            this.videoSarNum = videoSarNum;
            this.videoSarDen = videoSarDen;
            requestLayout();
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        videoRotation = degree;
        // The view itself is rotated, and onMeasure then swaps the width and height specs for 90
        // and 270 degrees.
        setRotation(degree);
        requestLayout();
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    public void addRenderCallback(PlayerViewCallback callback) {
        callbacks.add(callback);
        // A callback added after the surface exists gets an immediate available and size-changed
        // pair with format 0, so a player attached late can still bind.
        if (surfaceTexture != null) {
            callback.onSurfaceTextureAvailable(surfaceHolder, surfaceWidth, surfaceHeight);
            callback.onSurfaceTextureSizeChanged(surfaceHolder, 0, surfaceWidth, surfaceHeight);
        }
    }

    @Override
    public void removeRenderCallback(PlayerViewCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // Mode 3, or a video size not yet known, keeps what getDefaultSize gives: the spec size
        // for exact or at-most specs, and the video size when unspecified.
        if (aspectRatio == 3 || videoWidth <= 0 || videoHeight <= 0) {
            setMeasuredDimension(width, height);
            return;
        }
        int vw = videoWidth;
        int vh = videoHeight;
        if (videoRotation == 90 || videoRotation == 270) {
            width = getDefaultSize(videoWidth, heightMeasureSpec);
            height = getDefaultSize(videoHeight, widthMeasureSpec);
        }
        float displayAspect;
        if (aspectRatio == 4) {
            displayAspect = 16f / 9f;
        } else if (aspectRatio == 5) {
            displayAspect = 4f / 3f;
        } else {
            // Example: 720x576 with sample ratio 16:15 gives 1.25 * 16 / 15 = 1.33.
            displayAspect = (float) vw / vh;
            if (videoSarNum > 0 && videoSarDen > 0) {
                displayAspect = displayAspect * videoSarNum / videoSarDen;
            }
        }
        if (aspectRatio == 2) {
            // Wrap mode caps the box at the video's own size before fitting.
            width = Math.min(vw, width);
            height = Math.min(vh, height);
        }
        boolean wider = displayAspect > (float) width / height;
        // Fit keeps the whole picture inside the box, while fill covers it. Example: a 1080x1920
        // box and aspect 16:9 (1.78 > 0.56, so wider): fit gives 1080x607, fill gives 3413x1920.
        if (aspectRatio == 1 ? !wider : wider) {
            height = (int) (width / displayAspect);
        } else {
            width = (int) (height * displayAspect);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        surfaceWidth = width;
        surfaceHeight = height;
        for (PlayerViewCallback callback : callbacks) {
            callback.onSurfaceTextureAvailable(surfaceHolder, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        surfaceWidth = width;
        surfaceHeight = height;
        for (PlayerViewCallback callback : callbacks) {
            callback.onSurfaceTextureSizeChanged(surfaceHolder, 0, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Cleared before notifying, so a callback that binds a player now sets a null surface, and
        // callbacks added later get no replay.
        surfaceTexture = null;
        for (PlayerViewCallback callback : callbacks) {
            callback.onSurfaceTextureDestroyed(surfaceHolder);
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private class SurfaceHolderImpl implements SurfaceTextureHolder {
        @Override
        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (mp != null) {
                // Each call wraps the current texture in a new Surface, or hands the player null
                // when there is none.
                mp.setSurface(surfaceTexture == null ? null : new Surface(surfaceTexture));
            }
        }

        @Override
        public MediaControllerView getRenderView() {
            return RenderSurfaceView.this;
        }

        @Override
        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }
    }
}
