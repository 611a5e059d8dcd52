package com.alibaba.ailabs.ar.utils;

/**
 * Counts frames per second of the camera, of the camera frames that went through the algorithm,
 * and of the renderer. Each profile call counts one frame; a getter returns the last full second's
 * count.
 */
public class FPSUtil {
    private static FPSUtil instance;

    private final Counter camera = new Counter();
    private final Counter cameraWithAlgorithm = new Counter();
    private final Counter render = new Counter();

    public static synchronized FPSUtil getInstance() {
        if (instance == null) {
            instance = new FPSUtil();
        }
        return instance;
    }

    public void cameraFpsProfile() {
        camera.tick();
    }

    public void cameraWithAlgorithmFpsProfile() {
        cameraWithAlgorithm.tick();
    }

    public void renderFpsProfile() {
        render.tick();
    }

    public int getCameraFPS() {
        return camera.fps;
    }

    public int getCameraWithAlgorithmFPS() {
        return cameraWithAlgorithm.fps;
    }

    public int getRenderFPS() {
        return render.fps;
    }

    private static class Counter {
        private long start = 0;
        private int frames = 0;
        private volatile int fps = 0;

        synchronized void tick() {
            long now = System.currentTimeMillis();
            if (start == 0) {
                start = now;
            }
            frames++;
            if (now - start >= 1000) {
                fps = (int) (frames * 1000L / (now - start));
                frames = 0;
                start = now;
            }
        }
    }
}
