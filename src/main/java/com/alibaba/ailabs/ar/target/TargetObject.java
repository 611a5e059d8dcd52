package com.alibaba.ailabs.ar.target;

import org.json.JSONObject;

/**
 * A target's content config ("result" of the config service) and the size of the target image the
 * config's positions refer to. jsonObject stays null until the config arrived.
 */
public class TargetObject {
    public String name;
    public JSONObject jsonObject;
    public int width;
    public int height;

    public TargetObject(String name) {
        this.name = name;
    }

    public void setJsonObject(JSONObject jsonObject, int width, int height) {
        this.jsonObject = jsonObject;
        this.width = width;
        this.height = height;
    }
}
