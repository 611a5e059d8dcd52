// Stand-in for MD360Player4Android (com.asha.vrlib, not served by a registry). It keeps the display and interactive
// modes the app switches between, and shows the picture flat: for video it hands a Surface of the texture view to the
// player, for a bitmap it draws the bitmap the provider delivers into the texture view. No spherical projection.
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.texture.MD360BitmapTexture;
import com.google.android.apps.muzei.render.GLTextureView;

public class MDVRLibrary {
    public static final int DISPLAY_MODE_NORMAL = 101;
    public static final int DISPLAY_MODE_GLASS = 102;
    public static final int INTERACTIVE_MODE_MOTION = 1;
    public static final int INTERACTIVE_MODE_TOUCH = 2;
    public static final int INTERACTIVE_MODE_MOTION_WITH_TOUCH = 3;

    public interface IOnSurfaceReadyCallback {
        void onSurfaceReady(Surface surface);
    }

    public interface INotSupportCallback {
        void onNotSupport(int mode);
    }

    public interface IBitmapProvider {
        void onProvideBitmap(MD360BitmapTexture.Callback callback);
    }

    private final Builder builder;
    private final GLTextureView view;
    private int displayMode;
    private int interactiveMode;
    private boolean antiDistortionEnabled;
    private Surface surface;
    private Bitmap bitmap;

    private MDVRLibrary(Builder builder, GLTextureView view) {
        this.builder = builder;
        this.view = view;
        this.displayMode = builder.displayMode;
        this.interactiveMode = builder.interactiveMode;
        this.antiDistortionEnabled = builder.barrelDistortionConfig != null && builder.barrelDistortionConfig.isDefaultEnabled();
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                onTextureReady(texture);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                drawBitmap();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                releaseSurface();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        if (view.isAvailable()) onTextureReady(view.getSurfaceTexture());
        checkSupport(builder.activity, interactiveMode);
    }

    private void onTextureReady(SurfaceTexture texture) {
        if (builder.surfaceReadyCallback != null) {
            releaseSurface();
            surface = new Surface(texture);
            builder.surfaceReadyCallback.onSurfaceReady(surface);
        } else if (builder.bitmapProvider != null) {
            builder.bitmapProvider.onProvideBitmap(new MD360BitmapTexture.Callback() {
                @Override
                public void texture(Bitmap b) {
                    bitmap = b;
                    drawBitmap();
                }
            });
        }
    }

    private void drawBitmap() {
        if (bitmap == null || !view.isAvailable() || builder.bitmapProvider == null) return;
        Canvas canvas = view.lockCanvas();
        if (canvas == null) return;
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        view.unlockCanvasAndPost(canvas);
    }

    private void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public int getInteractiveMode() {
        return interactiveMode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void switchInteractiveMode(Activity activity, int mode) {
        interactiveMode = mode;
        checkSupport(activity, mode);
    }

    private void checkSupport(Context context, int mode) {
        if (mode == INTERACTIVE_MODE_TOUCH || builder.notSupportCallback == null) return;
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensors == null || sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ROTATION_VECTOR) == null) {
            builder.notSupportCallback.onNotSupport(mode);
        }
    }

    /**
     * This only stores the mode, and the activity argument is ignored, so glasses mode still draws
     * one flat picture; the library instead splits the view into one image per eye.
     */
    public void switchDisplayMode(Activity activity, int mode) {
        displayMode = mode;
    }

    /**
     * This only records the flag, and nothing here applies barrel distortion, unlike the library
     * in glasses mode.
     */
    public void setAntiDistortionEnabled(boolean enabled) {
        antiDistortionEnabled = enabled;
    }

    public boolean isAntiDistortionEnabled() {
        return antiDistortionEnabled;
    }

    public void onTextureResize(float width, float height) {
        drawBitmap();
    }

    /**
     * This is empty in the stub; the library pauses its rendering and its motion sensors here.
     */
    public void onPause(Context context) {
    }

    public void onResume(Context context) {
        drawBitmap();
    }

    public void onOrientationChanged(Activity activity) {
        drawBitmap();
    }

    public void onDestroy() {
        releaseSurface();
        bitmap = null;
    }

    public static class Builder {
        private final Activity activity;
        private int displayMode = DISPLAY_MODE_NORMAL;
        private int interactiveMode = INTERACTIVE_MODE_MOTION;
        private IOnSurfaceReadyCallback surfaceReadyCallback;
        private IBitmapProvider bitmapProvider;
        private INotSupportCallback notSupportCallback;
        /**
         * The pinch settings, the pinch flag and the director factory are kept but never read, so
         * pinch zoom and per-eye camera pitch have no effect here, unlike the library.
         */
        private MDPinchConfig pinchConfig;
        private boolean pinchEnabled;
        private MD360DirectorFactory directorFactory;
        private BarrelDistortionConfig barrelDistortionConfig;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder interactiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder asVideo(IOnSurfaceReadyCallback callback) {
            this.surfaceReadyCallback = callback;
            return this;
        }

        public Builder asBitmap(IBitmapProvider provider) {
            this.bitmapProvider = provider;
            return this;
        }

        public Builder ifNotSupport(INotSupportCallback callback) {
            this.notSupportCallback = callback;
            return this;
        }

        public Builder pinchConfig(MDPinchConfig config) {
            this.pinchConfig = config;
            return this;
        }

        public Builder pinchEnabled(boolean enabled) {
            this.pinchEnabled = enabled;
            return this;
        }

        public Builder directorFactory(MD360DirectorFactory factory) {
            this.directorFactory = factory;
            return this;
        }

        public Builder barrelDistortionConfig(BarrelDistortionConfig config) {
            this.barrelDistortionConfig = config;
            return this;
        }

        public MDVRLibrary build(GLTextureView view) {
            return new MDVRLibrary(this, view);
        }
    }
}
