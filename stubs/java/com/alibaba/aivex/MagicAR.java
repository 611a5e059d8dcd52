// Stand-in for the vendor AR render engine's scene interface (com.alibaba.aivex.MagicAR, native,
// not served by any registry). It draws nothing: it keeps the scene it is given (objects with
// their kind, box, source, visibility and transform, the camera and view parameters, the bubble
// and the water mark) so the code around it runs, and sends the engine's notifications
// ("MagicAR.Application.Init" when the game starts, "MagicAR.Action.Pick <id>" when a visible
// object is tapped).
package com.alibaba.aivex;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public class MagicAR {

    public interface Listener {
        void onNotification(String msg);
    }

    /**
     * One object of the scene. type: 1 model, 2 image, 3 video.
     */
    public static class SceneObject {
        public final String id;
        public final int type;
        public final float x, y, width, height;
        public final String path;
        public boolean visible;
        public float[] transform;
        public Bitmap image;
        public int texture;

        SceneObject(String id, int type, float x, float y, float width, float height, String path) {
            this.id = id;
            this.type = type;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.path = path;
        }
    }

    private static final Map<String, SceneObject> objects = new LinkedHashMap<>();
    private static Listener listener;
    private static int nextTexture = 1;
    private static boolean bubble = false;
    private static int bubbleX, bubbleY;
    private static boolean waterMask = true;
    private static int lostFocusMode = -1;
    private static int cameraWidth, cameraHeight;
    private static long cameraFrames = 0;

    public static synchronized void setListener(Listener l) {
        listener = l;
    }

    static void notifyListener(String msg) {
        Listener l;
        synchronized (MagicAR.class) {
            l = listener;
        }
        if (l != null) {
            l.onNotification(msg);
        }
    }

    /**
     * A model (type 1) needs its file to exist.
     */
    public static synchronized boolean createObject(String id, int type, float x, float y, float width, float height, String path) {
        if (type == 1 && (path == null || !new java.io.File(path).exists())) {
            return false;
        }
        objects.put(id, new SceneObject(id, type, x, y, width, height, path));
        return true;
    }

    public static synchronized void deleteObject(String id) {
        objects.remove(id);
    }

    public static synchronized void setObjectVisible(String id, boolean visible) {
        SceneObject object = objects.get(id);
        if (object != null) {
            object.visible = visible;
        }
    }

    public static synchronized void updateObjectTransform(String id, float[] pose) {
        SceneObject object = objects.get(id);
        if (object != null && pose != null) {
            object.transform = pose.clone();
        }
    }

    public static synchronized void updateImage(String id, Bitmap image, int width, int height) {
        SceneObject object = objects.get(id);
        if (object != null) {
            object.image = image;
        }
    }

    /**
     * Returns the texture the video of the object is drawn from (0 for an unknown object).
     */
    public static synchronized int updateVideo(String id, int textureType, int width, int height) {
        SceneObject object = objects.get(id);
        if (object == null) {
            return 0;
        }
        if (object.texture == 0) {
            object.texture = nextTexture++;
        }
        return object.texture;
    }

    public static synchronized void resetScene() {
        objects.clear();
        lostFocusMode = -1;
    }

    public static synchronized void lostFocus(int mode) {
        lostFocusMode = mode;
    }

    public static synchronized void showWaterMask(boolean show) {
        waterMask = show;
    }

    public static synchronized void cameraParams(int orientation, int width, int height, boolean mirror) {
        cameraWidth = width;
        cameraHeight = height;
    }

    public static synchronized void cameraData(byte[] data, int width, int height) {
        if (data != null && width == cameraWidth && height == cameraHeight) {
            cameraFrames++;
        }
    }

    public static synchronized void setProjection(float fov, float near, float far) {
    }

    public static synchronized void viewParams(float[] eye, float[] center, float[] up) {
    }

    public static synchronized void createBubble() {
        bubble = true;
    }

    public static synchronized void destroyBubble() {
        bubble = false;
    }

    public static int getBubbleCount() {
        return 1;
    }

    public static synchronized void setBubbleAnchorPos(int x, int y) {
        bubbleX = x;
        bubbleY = y;
    }

    public static synchronized void updateBubbleText(byte[] pixels, int width, int height) {
    }

    /**
     * The scene as it is now, for whoever looks at the stand-in (tests, the start command).
     */
    public static synchronized Map<String, SceneObject> getObjects() {
        return new LinkedHashMap<>(objects);
    }

    public static synchronized long getCameraFrameCount() {
        return cameraFrames;
    }

    /**
     * The last visible object, which a tap picks.
     */
    static synchronized SceneObject topVisibleObject() {
        SceneObject top = null;
        for (SceneObject object : objects.values()) {
            if (object.visible) {
                top = object;
            }
        }
        return top;
    }
}
