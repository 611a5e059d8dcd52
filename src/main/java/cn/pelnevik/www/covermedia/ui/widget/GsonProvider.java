/*
 * Shares one Gson instance, created when the class loads, with every caller.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import com.google.gson.Gson;

public class GsonProvider {

    private final static Gson gson = new Gson();

    public final static Gson getGson() {
        return gson;
    }
}
