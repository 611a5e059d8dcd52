/*
 * Keeps the engine objects of one AR scene in step with parsed ShowObject data and tracks which of
 * them still wait for content. updateScene clears earlier objects, creates hidden image and video
 * objects scaled by a factor, and marks each created ID as pending in dirtyMap. The update*Texture
 * methods and updateModel then supply content and mark each ID done. updateLostFocus sends a
 * requested focus lock only after sceneReady is set and no entry is pending. A MagicAR listener
 * feeds pick and init notifications back, and getTouchAction hands out the action of the last
 * picked ID once.
 */
package com.alibaba.ailabs.ar.scene;

import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.ailabs.ar.core.Session;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.aivex.MagicAR;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 每个场景中包含多个显示元素
 */
public class Scene {
    private static final String TAG = "Scene";

    /**
     * Actions keyed by object ID; its keys are also the IDs that updateTargetPose moves.
     */
    private Map<String, ShowObjectAction> actionMap = new HashMap<>();
    /**
     * Maps an ID to a pending flag: true means created but still waiting for content, false means
     * handled. An absent key reads as null, and the update methods treat null as not yet handled.
     */
    private Map<String, Boolean> dirtyMap = new HashMap<>();
    /**
     * Digits of the last picked object ID, or empty when no pick is waiting; getTouchAction clears
     * it.
     */
    private String currentTouchID = "";

    /**
     * Set by lostFocus and reset by updateLostFocus once the lock has been passed to the engine
     * with lostFocusMode.
     */
    private boolean lostFocus = false;
    private int lostFocusMode = 0;

    /**
     * Multiplies x, y, width and height before they reach the engine.
     */
    private float scale = 1;

    /**
     * Gates updateLostFocus; false while clearNodes tears down and until updateScene has created
     * every node.
     */
    private boolean sceneReady = false;

    /**
     * Holds the Scene only weakly, so the static MagicAR listener registration does not by itself
     * keep a Scene alive; after the Scene is collected, notifications are dropped.
     */
    private static class AivexListener implements MagicAR.Listener {
        private WeakReference<Scene> sceneWeakReference;

        public AivexListener(Scene scene) {
            sceneWeakReference = new WeakReference<>(scene);
        }

        @Override
        public void onNotification(String msg) {
            if (sceneWeakReference != null && sceneWeakReference.get() != null) {
                sceneWeakReference.get().handleNotify(msg);
            }
        }
    }

    public Scene() {
        initNotify();
    }

    /**
     * Creates the engine object for one item and reports whether the item should be tracked.
     * Images use engine type 2 and videos type 3, and both are created hidden until content
     * arrives. Text and buttons are tracked without an engine object. Audio, 3D and unknown types
     * return false, so 3D models enter only through updateModel. Example: x = 10 with scale 2 is
     * placed at 20.
     */
    private boolean createNode(ShowObject showObject) {
        switch (showObject.type) {
            case ShowObject.TYPE_OBJECT_3D:
                break;
            case ShowObject.TYPE_OBJECT_IMAGE:
                MagicAR.createObject(showObject.getShowObjectID(), 2,
                        showObject.getX() * scale, showObject.getY() * scale, showObject.getWidth() * scale, showObject.getHeight() * scale, "");
                MagicAR.setObjectVisible(showObject.getShowObjectID(), false);
                ArLog.d(TAG, "createNode: " + showObject);
                return true;
            case ShowObject.TYPE_OBJECT_AUDIO:
                break;
            case ShowObject.TYPE_OBJECT_VIDEO:
                MagicAR.createObject(showObject.getShowObjectID(), 3,
                        showObject.getX() * scale, showObject.getY() * scale, showObject.getWidth() * scale, showObject.getHeight() * scale, "");
                MagicAR.setObjectVisible(showObject.getShowObjectID(), false);
                ArLog.d(TAG, "createNode: " + showObject.type);
                return true;
            case ShowObject.TYPE_OBJECT_TEXT:
            case ShowObject.TYPE_OBJECT_BUTTON:
                return true;
            default:
                ArLog.d(TAG, "createNode: " + showObject.type);
        }
        return false;
    }


    private void handleNotify(String msg) {
        // Pick messages carry the object ID in their digits; init messages tell the Session that
        // the engine is up.
        if (msg.contains("MagicAR.Action.Pick")) {
            currentTouchID = getIDFromNotification(msg);
            ArLog.d(TAG, "onNotification: " + currentTouchID);
        } else if (msg.contains("MagicAR.Application.Init")) {
            Session.getInstance().setEngineReady(true);
        }
    }

    private void initNotify() {
        MagicAR.setListener(new AivexListener(this));
    }

    /**
     * 清理所有的场景元素
     */
    public void clearNodes() {
        if (dirtyMap.isEmpty()) {
            return;
        }
        sceneReady = false;
        Iterator<String> iterator = dirtyMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Skips the empty-string marker that updateScene stores for an empty scene, which has
            // no engine object.
            if (!key.equalsIgnoreCase("")) {
                MagicAR.deleteObject(key);
            }
        }
        actionMap.clear();
        dirtyMap.clear();
    }

    /**
     * Removes every non-digit and joins what is left, so "a7b3" gives "73"; empty input gives an
     * empty string.
     */
    public String getIDFromNotification(String str) {
        if (str.isEmpty()) {
            Log.e(TAG, "getIDFromNotification: error " + str);
            return "";
        }
        String pattern = "[^0-9]";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(str);
        String number = m.replaceAll("").trim();
        return number;
    }

    /**
     * Returns the action of the last picked ID and clears the pick, so each pick is handed out
     * once; returns null when nothing was picked or the ID has no stored action.
     */
    public ShowObjectAction getTouchAction() {
        if (currentTouchID.isEmpty()) {
            return null;
        }
        ShowObjectAction action = actionMap.get(currentTouchID);
        currentTouchID = "";
        return action;
    }

    public void lostFocus(int lostFocusMode) {
        lostFocus = true;
        this.lostFocusMode = lostFocusMode;
    }

    public int updateAudioNodeTexture(String nodeID) {
        // The identity check with Boolean.FALSE holds because put(id, false) autoboxes to that
        // instance; a missing ID reads as null and is marked here.
        if (dirtyMap.get(nodeID) == Boolean.FALSE) {
            return 0;
        }
        dirtyMap.put(nodeID, false);
        ArLog.d(TAG, "createNode: updateAudioNodeTexture");
        return 1;
    }

    /**
     * Uploads the bitmap at its own size, shows the object and marks it done; a null image leaves
     * the flag untouched, so a later call can still deliver it.
     */
    public boolean updateImageNodeTexture(String nodeID, Bitmap image) {
        if (dirtyMap.get(nodeID) == Boolean.FALSE || image == null) {
            return false;
        }

        ArLog.d(TAG, "createNode: updateImageNodeTexture: " + nodeID
                + ", " + image.getWidth() + ", " + image.getHeight());

        MagicAR.updateImage(nodeID, image, image.getWidth(), image.getHeight());
        MagicAR.setObjectVisible(nodeID, true);
        dirtyMap.put(nodeID, false);
        return true;
    }

    public void updateLostFocus() {
        if (lostFocus && this.sceneReady) {
            // ready ends up true if any entry is still pending.
            Boolean ready = false;
            // 当场景中所有元素更新完之后，执行
            for (Boolean isU : dirtyMap.values()) {
                ready |= isU;
            }

            // 必须在dirtyMap更新之后，锁焦
            if (!ready && !dirtyMap.isEmpty()) {
                // Clearing the flag first means each lostFocus request reaches the engine once.
                lostFocus = false;
                MagicAR.lostFocus(lostFocusMode);
            }
        }
    }

    /**
     * Return codes: 1 means already handled, 2 means no path or engine creation failed, and 0
     * means created. The ID is marked done before the path check, so a call that fails or has an
     * empty path is not repeated. Models use engine type 1 and start visible only when autoplay is
     * true.
     */
    public int updateModel(ShowObject showObject, String path, boolean autoplay) {
        if (dirtyMap.get(showObject.getShowObjectID()) == Boolean.FALSE) {
            return 1;
        }
        dirtyMap.put(showObject.getShowObjectID(), false);

        if (path == null || "".equals(path)) {
            return 2;
        }
        boolean ret = MagicAR.createObject(showObject.getShowObjectID(), 1,
                showObject.getX() * scale, showObject.getY() * scale, showObject.getWidth() * scale, showObject.getHeight() * scale, path);
        if (ret) {
            MagicAR.setObjectVisible(showObject.getShowObjectID(), autoplay);
            actionMap.put(showObject.getShowObjectID(), showObject.getAction());
            ArLog.d(TAG, "updateModel: success");
            return 0;
        }

        return 2;
    }


    /**
     * 加载场景数据
     */
    public void updateScene(Map<String, ShowObject> showObjectMap, float scale) {
        if (showObjectMap == null || showObjectMap.size() == 0) {
            // 没有数据也表示ready
            sceneReady = true;
            // The empty-key entry makes dirtyMap non-empty with nothing pending, so
            // updateLostFocus can still send the lock; earlier nodes are not cleared on this path.
            dirtyMap.put("", false);
            return;
        }
        // Set before createNode runs, because createNode multiplies by it.
        this.scale = scale;
        clearNodes();
        for (ShowObject object : showObjectMap.values()) {
            // Only items that createNode accepts get an action and a pending flag.
            if (createNode(object)) {
                actionMap.put(object.getShowObjectID(), object.getAction());
                dirtyMap.put(object.getShowObjectID(), true);
            }
        }
        sceneReady = true;
    }

    /**
     * Sends the same pose to every ID in actionMap.
     */
    public void updateTargetPose(float[] pose) {
        for (String key : actionMap.keySet()) {
            MagicAR.updateObjectTransform(key, pose);
        }
    }

    public int updateVideoNodeTexture(String nodeID, int nodeTexID, int width, int height) {
        if (dirtyMap.get(nodeID) == Boolean.FALSE) {
            return 0;
        }
        // The engine result is returned, but the ID is marked done whatever that result is.
        int ret = MagicAR.updateVideo(nodeID, nodeTexID, width, height);
        dirtyMap.put(nodeID, false);
        ArLog.d(TAG, "createNode: updateVideoNodeTexture");
        return ret;
    }

}
