/*
 * Holds one scene item read from JSON: its ID, type code, geometry, source URL and an optional
 * click action. Scene turns the type code and the scaled geometry into engine objects, and
 * SceneData keys items by their ID.
 */
package com.alibaba.ailabs.ar.scene;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowObject {
    private static final String TAG = "ShowObject";

    /**
     * Type codes as read from the item's "type" field; Scene maps image, video and 3D to separate
     * engine object kinds.
     */
    public static final int TYPE_OBJECT_IMAGE = 0;
    public static final int TYPE_OBJECT_VIDEO = 1;
    public static final int TYPE_OBJECT_AUDIO = 2;
    public static final int TYPE_OBJECT_TEXT = 3;
    public static final int TYPE_OBJECT_BUTTON = 4;
    public static final int TYPE_OBJECT_3D = 5;

    public String imgUrl;
    public int index;
    public String name;
    public String sourceUrl;
    public int type;
    public int playAudio;
    public int zIndex;

    private String showObjectID;
    private float x;
    private float y;
    private float z;
    private float width;
    private float height;

    /**
     * Starts as a fresh action and is never reassigned, so getAction returns an object even when
     * the JSON has no action.
     */
    private ShowObjectAction action = new ShowObjectAction();

    public ShowObjectAction getAction() {
        return action;
    }

    public float getHeight() {
        return height;
    }

    public String getShowObjectID() {
        return showObjectID;
    }

    public float getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    /**
     * Required keys are read with get* methods, which throw if a key is missing or of the wrong
     * type. parse then returns false, and fields read so far keep their values. imgUrl and action
     * are optional, and numbers are narrowed to float.
     */
    public boolean parse(JSONObject data) {
        try {
            showObjectID = data.getString("id");
            name = data.getString("name");
            x = (float) data.getDouble("x");
            y = (float) data.getDouble("y");
            z = (float) data.getDouble("z");
            width = (float) data.getDouble("width");
            height = (float) data.getDouble("height");
            index = data.getInt("index");
            zIndex = data.getInt("zIndex");
            type = data.getInt("type");
            sourceUrl = data.getString("sourceUrl");

            // optString gives an empty string when the key is absent.
            imgUrl = data.optString("imgUrl");

            parseObjectAction(data.optJSONObject("action"));
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * "openUrl" sets type 12 and "goScene" sets type 11, while any other type keeps the previous
     * value. The target in "to" is stored in every case and is empty when absent.
     */
    public void parseObjectAction(JSONObject action) {
        if (action == null) {
            return;
        }
        switch (action.optString("type")) {
            case "openUrl":
                this.action.type = 12;
                break;
            case "goScene":
                this.action.type = 11;
                break;
        }
        this.action.to = action.optString("to");
    }

    @Override
    public String toString() {
        return "ID = " + showObjectID +
                ", type = " + type +
                ", url = " + sourceUrl +
                ", x = " + x +
                ", y = " + y +
                ", width = " + width +
                ", height = " + height +
                ", index = " + index +
                ", name = " + name;
    }
}
