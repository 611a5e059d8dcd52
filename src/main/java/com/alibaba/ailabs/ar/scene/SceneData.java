/*
 * Builds a scene from JSON: reads its ID and name, then parses each non-empty entry of items into
 * a ShowObject. Only entries that parse are kept, keyed by their ID, so a later duplicate replaces
 * an earlier one.
 */
package com.alibaba.ailabs.ar.scene;

import com.alibaba.ailabs.ar.utils.ArLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneData {
    private static final String TAG = "SceneData";

    private String sceneID;
    private String sceneName;

    private Map<String, ShowObject> showObjectMap = new HashMap<>();

    public String getSceneID() {
        return sceneID;
    }

    public String getSceneName() {
        return sceneName;
    }

    /**
     * Returns the field itself, so changes made by callers show up here.
     */
    public Map<String, ShowObject> getShowObjectMap() {
        return showObjectMap;
    }

    /**
     * A missing sceneId, sceneName or items, or an entry that is not an object, throws and ends
     * parsing; items read before that stay in the map.
     */
    public void parse(JSONObject data) {
        try {
            sceneID = data.getString("sceneId");
            sceneName = data.getString("sceneName");

            JSONArray items = data.getJSONArray("items");

            int size = items.length();
            for (int i = 0; i < size; i++) {
                if (items.getJSONObject(i).length() == 0) {
                    continue;
                }
                ShowObject object = new ShowObject();
                if (object.parse(items.getJSONObject(i))) {
                    showObjectMap.put(object.getShowObjectID(), object);
                }
                // Also logs entries whose parse failed.
                ArLog.d(TAG, "parse: " + object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
