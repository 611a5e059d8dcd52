package com.alibaba.ailabs.ar.target;

import com.alibaba.ailabs.ar.scene.SceneData;
import com.alibaba.ailabs.ar.scene.ShowObject;
import com.alibaba.ailabs.ar.utils.ArLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The current target's scenes, read from its config: "scenes" (each with sceneId, sceneName and
 * items), the first one shown unless "defaultSceneId" names another, and "alwaysShow" (keep the
 * content on screen when the target is lost). The scene is dirty when it changed and the renderer
 * must rebuild it.
 */
public class TargetManager {
    private static final String TAG = TargetManager.class.getSimpleName();

    private TargetObject currentTarget;
    private final Map<String, SceneData> scenes = new LinkedHashMap<>();
    private SceneData currentScene;
    private boolean alwaysShow = false;
    private boolean sceneDirty = false;

    /**
     * Does nothing for the target already set; another target replaces the scenes.
     */
    public void setTargetConfig(TargetObject target) {
        if (target == null || target.jsonObject == null || target == currentTarget) {
            return;
        }
        currentTarget = target;
        scenes.clear();
        currentScene = null;
        JSONObject config = target.jsonObject;
        alwaysShow = config.optBoolean("alwaysShow", false);
        JSONArray array = config.optJSONArray("scenes");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                SceneData scene = new SceneData();
                scene.parse(item);
                if (scene.getSceneID() != null) {
                    scenes.put(scene.getSceneID(), scene);
                    if (currentScene == null) {
                        currentScene = scene;
                    }
                }
            }
        }
        String defaultScene = config.optString("defaultSceneId", "");
        if (scenes.containsKey(defaultScene)) {
            currentScene = scenes.get(defaultScene);
        }
        ArLog.d(TAG, "setTargetConfig: " + target.name + ", scenes " + scenes.keySet());
        sceneDirty = true;
    }

    /**
     * Unknown scene ids are ignored.
     */
    public void switchScene(String sceneId) {
        SceneData scene = scenes.get(sceneId);
        if (scene != null && scene != currentScene) {
            currentScene = scene;
            sceneDirty = true;
        }
    }

    public Map<String, ShowObject> getCurrentShowObjects() {
        return currentScene == null ? null : currentScene.getShowObjectMap();
    }

    public String getCurrentSceneID() {
        return currentScene == null || currentScene.getSceneID() == null ? "" : currentScene.getSceneID();
    }

    public boolean isCurrentTargetAlwaysShow() {
        return currentTarget != null && alwaysShow;
    }

    public boolean getSceneDirty() {
        return sceneDirty;
    }

    public void setSceneDirty(boolean sceneDirty) {
        this.sceneDirty = sceneDirty;
    }

    public void clear() {
        currentTarget = null;
        scenes.clear();
        currentScene = null;
        alwaysShow = false;
        sceneDirty = false;
    }
}
