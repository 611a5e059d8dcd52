/*
 * Both getters return the same single Gson, built with default settings when the class loads.
 */
package cn.pelnevik.lib.common.manager;

import com.google.gson.Gson;

/**
 * One shared Gson.
 */
public class GsonManager {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getInstance() {
        return GSON;
    }
}
