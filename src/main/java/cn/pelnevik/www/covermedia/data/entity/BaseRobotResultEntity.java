/*
 * Robot result that stores its content as a parsed Map but exposes it as JSON text. Each get and
 * set converts between the two with the shared Gson from GsonProvider.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 功能：机器人请求结果基类
 * <p>
 * Robot result base class
 */


public class BaseRobotResultEntity {
    private List<PathEntity> paths;
    private Map content;

    /**
     * Any exception during serialization gives an empty string; a null map gives Gson's text
     * "null".
     */
    public String getContent() {
        try {
            Gson gson = GsonProvider.getGson();
            Type type = new TypeToken<Map>() {
            }.getType();
            return gson.toJson(content, type);
        } catch (Exception e) {
            return "";
        }
    }

    public List<PathEntity> getPaths() {
        return paths;
    }

    /**
     * Bad JSON is only logged, and the previous map is kept.
     */
    public void setContent(String content) {
        try {
            Gson gson = GsonProvider.getGson();
            Type type = new TypeToken<Map>() {
            }.getType();
            this.content = gson.fromJson(content, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPaths(List<PathEntity> paths) {
        this.paths = paths;
    }
}
