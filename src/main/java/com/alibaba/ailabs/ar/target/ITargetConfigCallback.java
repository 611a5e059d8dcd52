package com.alibaba.ailabs.ar.target;

import org.json.JSONObject;

public interface ITargetConfigCallback {
    /**
     * jsonObject is the config service's whole answer, or null when the fetch failed.
     */
    void onResult(boolean isSuccess, String name, JSONObject jsonObject);
}
