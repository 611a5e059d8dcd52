/*
 * execute takes the full URL as its first argument. doInBackground reads the whole body into
 * memory and parses it as one JSON object, with 5 s connect and read timeouts. A non-200 status,
 * an I/O error or bad JSON all yield null, which onPostExecute reports as a failure.
 */
package com.alibaba.ailabs.ar.target;

import android.os.AsyncTask;

import com.alibaba.ailabs.ar.utils.ArLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a target's config (a GET of the config URL + target name) off the main thread and hands
 * the parsed answer to the callback on the main thread.
 */
public class TargetConfigTask extends AsyncTask<String, Void, JSONObject> {
    private static final String TAG = TargetConfigTask.class.getSimpleName();

    private final ITargetConfigCallback callback;
    private final String targetName;

    public TargetConfigTask(ITargetConfigCallback callback, String targetName) {
        this.callback = callback;
        this.targetName = targetName;
    }

    @Override
    protected JSONObject doInBackground(String... urls) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Only 200 counts as success; any other code, even 204, gives null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                ArLog.i(TAG, "config " + targetName + ": HTTP " + conn.getResponseCode());
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            in.close();
            // The body is decoded as UTF-8, whatever charset the server names.
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            ArLog.i(TAG, "config " + targetName + " failed: " + e);
            return null;
        } finally {
            // Runs on every path, including errors and the early return.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        if (callback != null) {
            // targetName comes back with the result so callers running several tasks can tell the
            // answers apart.
            callback.onResult(result != null, targetName, result);
        }
    }
}
