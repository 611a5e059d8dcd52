/*
 * Caches per-target AR content by downloading the images and 3D models listed in a target's show
 * objects and keeping the decoded bitmaps and model file paths keyed by source URL. It also
 * fetches each target's JSON configuration asynchronously and keeps it between runs in a
 * serialized map under the given path. For configuration, asyncConfigTask stores an empty
 * TargetObject placeholder and starts a TargetConfigTask. The callback then reaches
 * completeTargetConfigDownload, which fills in or removes that placeholder. Only one configuration
 * request is in flight at a time, and getTargetConfig returns null while it is pending. The
 * listeners hold the manager weakly, so results that arrive after it has been collected are only
 * logged.
 */
package com.alibaba.ailabs.ar.result.track;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.ailabs.ar.core.ArStateMachine;
import com.alibaba.ailabs.ar.download.DownloaderManager;
import com.alibaba.ailabs.ar.request.TopCommonHelper;
import com.alibaba.ailabs.ar.scene.ShowObject;
import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.alibaba.ailabs.ar.target.ITargetConfigCallback;
import com.alibaba.ailabs.ar.target.TargetConfigTask;
import com.alibaba.ailabs.ar.target.TargetObject;
import com.alibaba.ailabs.ar.utils.ArLog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackContentManager {
    private static final String TAG = TrackContentManager.class.getSimpleName();
    /**
     * Maps a model's source URL to its downloaded file path; completeModelDownloadListener adds
     * entries, and every reload in updateShowObjects empties the map.
     */
    private Map<String, String> modelContent = new HashMap();
    /**
     * Maps an image source URL to its decoded bitmap. The value may be null when decoding failed.
     */
    private Map<String, Bitmap> bitmapContent = new HashMap();
    /**
     * Compared in updateShowObjects to decide whether content must be reloaded; handleRescan and
     * clear reset it to empty.
     */
    private String currentTargetName = "";
    /**
     * Maps a target name to its configuration, starting from what was loaded from disk. The map
     * also serves as the lock for every configuration read and write.
     */
    private Map<String, TargetObject> targetObjects = new HashMap();
    private String serializePath = null;
    private ModelDownloadListener modelDownloadListener = null;
    private ImageDownloadListener imageDownloadListener = null;
    private ARTargetConfigCallback targetConfigCallback = null;
    /**
     * Set once a request has been started and cleared when its result arrives; while it is set,
     * new requests are ignored.
     */
    private boolean isProcessingAsynConfigTask = false;

    /**
     * The file is always "<path>/config", for example "/data/ar/config" for "/data/ar". It is
     * loaded before the listeners exist, because loading uses none of them.
     */
    public TrackContentManager(String path) {
        this.serializePath = path + "/config";
        diserializeHashConfigFromDisk();
        this.modelDownloadListener = new ModelDownloadListener(this);
        this.imageDownloadListener = new ImageDownloadListener(this);
        this.targetConfigCallback = new ARTargetConfigCallback(this);
    }

    /**
     * Returns null while a request is pending or when the name is unknown. An entry that is
     * present may still be a placeholder whose jsonObject is null.
     */
    public TargetObject getTargetConfig(String name) {
        TargetObject targetObject = null;
        if (this.isProcessingAsynConfigTask) {
            return null;
        }
        synchronized (this.targetObjects) {
            if (this.targetObjects.containsKey(name)) {
                targetObject = this.targetObjects.get(name);
            }
        }
        return targetObject;
    }

    /**
     * Reloads only when the target differs from currentTargetName or the name is at most one
     * character long, so a name such as "a" reloads every time. With null shows it returns before
     * clearing anything. Otherwise both caches are emptied first, so results from the old target
     * are dropped before the new downloads begin. Types 0, 3 and 4 are fetched as images, type 5
     * as a model, and every other type is skipped.
     */
    public void updateShowObjects(String targetName, Map<String, ShowObject> shows) {
        if (!targetName.equals(this.currentTargetName) || targetName.length() <= 1) {
            if (shows == null) {
                return;
            }
            this.bitmapContent.clear();
            this.modelContent.clear();
            for (ShowObject show : shows.values()) {
                if (show.type == 0 || show.type == 3 || show.type == 4) {
                    ArLog.d(TAG, "updateShowObjects: " + show);
                    DownloaderManager.getInstance().startDownload(show.getShowObjectID(), show.sourceUrl, this.imageDownloadListener);
                }
                if (show.type == 5) {
                    // getInstance must come first because it fills the static replacement table.
                    // Overwriting sourceUrl means later getModelPath lookups for this show must
                    // use the replaced URL.
                    Track3dReplace track3dReplace = Track3dReplace.getInstance();
                    String oldurl = track3dReplace.findOldUrl(show.sourceUrl);
                    ArLog.d(TAG, "updateShowObjects: " + show);
                    show.sourceUrl = oldurl;
                    DownloaderManager.getInstance().startDownload(show.getShowObjectID(), show.sourceUrl, this.modelDownloadListener);
                }
            }
        }
    }

    /**
     * Returns null both before the download finishes and when the file could not be decoded.
     */
    public Bitmap getBitmap(String url) {
        if (this.bitmapContent.containsKey(url)) {
            return this.bitmapContent.get(url);
        }
        return null;
    }

    public String getModelPath(String url) {
        if (this.modelContent.containsKey(url)) {
            return this.modelContent.get(url);
        }
        return null;
    }

    public String getCurrentTargetName() {
        return this.currentTargetName;
    }

    /**
     * An empty current name makes the next updateShowObjects call reload, even for the same
     * target.
     */
    public void handleRescan() {
        this.currentTargetName = "";
    }

    /**
     * The work runs on a new thread, so the method returns before anything is saved or cleared.
     * Inside the lock, the configuration is written to disk before targetObjects is emptied, so
     * saved entries outlive the clear.
     */
    public void clear() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (TrackContentManager.this.targetObjects) {
                    TrackContentManager.this.serializeHashConfigToDisk();
                    TrackContentManager.this.modelContent.clear();
                    TrackContentManager.this.bitmapContent.clear();
                    TrackContentManager.this.currentTargetName = "";
                    TrackContentManager.this.targetObjects.clear();
                }
            }
        }).start();
    }

    /**
     * Reads a serialized map of target name to JSON text and builds one TargetObject per entry. A
     * missing file, as on a first run, raises IOException, which is only printed and leaves
     * targetObjects empty. A malformed JSON entry ends the loop but keeps the entries added before
     * it.
     */
    private void diserializeHashConfigFromDisk() {
        ObjectInputStream oi = null;
        try {
            oi = new ObjectInputStream(new FileInputStream(this.serializePath));
            Map<String, String> map = (Map<String, String>) oi.readObject();
            for (Map.Entry<String, String> item : map.entrySet()) {
                TargetObject object = new TargetObject(item.getKey());
                object.jsonObject = new JSONObject(item.getValue());
                this.targetObjects.put(item.getKey(), object);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (oi != null) {
                try {
                    oi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Forwards only while the service allows detect requests; otherwise the call does nothing.
     */
    public void updateConfigTask(String targetName, int type) {
        if (ARServiceControl.getInstance().isEnableDetectRequest()) {
            asyncConfigTask(targetName, type);
        }
    }

    /**
     * The placeholder lets completeTargetConfigDownload find the entry when the result comes back.
     * Type 1 appends the name to the AR configuration URL, and type 2 appends it to the 3D
     * configuration URL.
     */
    public void asyncConfigTask(String targetName, int type) {
        if (!this.isProcessingAsynConfigTask) {
            ArLog.d(TAG, "asyncConfigTask: doing the update task");
            synchronized (this.targetObjects) {
                if (!this.targetObjects.containsKey(targetName)) {
                    this.targetObjects.put(targetName, new TargetObject(targetName));
                }
            }
            switch (type) {
                case 1:
                    new TargetConfigTask(this.targetConfigCallback, targetName).execute(TopCommonHelper.getInstance().TARGET_AR_CONFIG_URL + targetName);
                    break;
                case 2:
                    new TargetConfigTask(this.targetConfigCallback, targetName).execute(TopCommonHelper.getInstance().TARGET_3D_CONFIG_URL + targetName);
                    break;
            }
            this.isProcessingAsynConfigTask = true;
        }
    }

    /**
     * Saves only entries that have a non-null jsonObject, so placeholders are never written. When
     * targetObjects is empty, nothing is written and any earlier file stays as it was. The method
     * takes no lock itself; clear calls it while holding the targetObjects lock.
     */
    public void serializeHashConfigToDisk() {
        if (this.targetObjects.size() > 0) {
            Map<String, String> jsonConfig = new HashMap<>();
            for (Map.Entry<String, TargetObject> item : this.targetObjects.entrySet()) {
                JSONObject obj = item.getValue().jsonObject;
                if (obj != null) {
                    jsonConfig.put(item.getKey(), obj.toString());
                }
            }
            try {
                ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(this.serializePath));
                os.writeObject(jsonConfig);
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends only completion events to the manager and ignores all other download events. The weak
     * reference keeps pending downloads from holding the manager in memory.
     */
    private static class ModelDownloadListener implements DownloaderManager.DownloadListener {
        private WeakReference<TrackContentManager> trackContentManagerWeakReference;

        public ModelDownloadListener(TrackContentManager trackContentManager) {
            this.trackContentManagerWeakReference = new WeakReference<>(trackContentManager);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onPaused(boolean isPause) {
        }

        @Override
        public void onCompleted(boolean isExist, long fileSize, String url, String targetPath) {
            WeakReference<TrackContentManager> weakReference = this.trackContentManagerWeakReference;
            // The condition is true only while the manager is still reachable.
            if ((weakReference == null || weakReference.get() == null) ? false : true) {
                this.trackContentManagerWeakReference.get().completeModelDownloadListener(url, targetPath);
            } else {
                ArLog.i(TrackContentManager.TAG, "onCompleted: ModelDownloadListener error");
            }
        }

        @Override
        public void onProgress(long file, long progress) {
        }

        @Override
        public void onError(int errCode, String error) {
        }

        @Override
        public void onCanceled() {
        }
    }

    /**
     * The key is the URL that the downloader reports back, and getModelPath must be queried with
     * that same URL.
     */
    public void completeModelDownloadListener(String url, String targetPath) {
        this.modelContent.put(url, targetPath);
    }

    /**
     * Works like ModelDownloadListener, but completions go to the bitmap cache.
     */
    private static class ImageDownloadListener implements DownloaderManager.DownloadListener {
        private WeakReference<TrackContentManager> trackContentManagerWeakReference;

        public ImageDownloadListener(TrackContentManager trackContentManager) {
            this.trackContentManagerWeakReference = new WeakReference<>(trackContentManager);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onPaused(boolean isPause) {
        }

        @Override
        public void onCompleted(boolean isExist, long fileSize, String url, String targetPath) {
            WeakReference<TrackContentManager> weakReference = this.trackContentManagerWeakReference;
            if ((weakReference == null || weakReference.get() == null) ? false : true) {
                this.trackContentManagerWeakReference.get().completeImageDownloadListener(url, targetPath);
            } else {
                ArLog.i(TrackContentManager.TAG, "onCompleted: ImageDownloadListener error");
            }
        }

        @Override
        public void onProgress(long file, long progress) {
        }

        @Override
        public void onError(int errCode, String error) {
        }

        @Override
        public void onCanceled() {
        }
    }

    /**
     * Decodes the file on the callback's own thread. A file that cannot be decoded is still
     * stored, as a null bitmap.
     */
    public void completeImageDownloadListener(String url, String targetPath) {
        this.bitmapContent.put(url, BitmapFactory.decodeFile(targetPath));
    }

    /**
     * The isSuccess argument is not passed on; completeTargetConfigDownload reads success from the
     * JSON itself.
     */
    private static class ARTargetConfigCallback implements ITargetConfigCallback {
        private WeakReference<TrackContentManager> trackContentManagerWeakReference;

        public ARTargetConfigCallback(TrackContentManager trackContentManager) {
            this.trackContentManagerWeakReference = new WeakReference<>(trackContentManager);
        }

        @Override
        public void onResult(boolean isSuccess, String name, JSONObject jsonObject) {
            WeakReference<TrackContentManager> weakReference = this.trackContentManagerWeakReference;
            if ((weakReference == null || weakReference.get() == null) ? false : true) {
                this.trackContentManagerWeakReference.get().completeTargetConfigDownload(name, jsonObject);
            } else {
                ArLog.i(TrackContentManager.TAG, "onResult: ARTargetConfigCallback error");
            }
        }
    }

    /**
     * The busy flag is cleared first, so any outcome allows a new request. A null result removes
     * the placeholder only when it has no configuration yet, which keeps an earlier loaded one,
     * and it dispatches no event. The expected shape is {"success":...,
     * "result":{"width":...,"height":...}}; a missing width or height becomes 0. A missing
     * "success" or "result" throws an exception, and the catch does the same cleanup. For example,
     * {"success":false,"result":{}} removes an unfilled placeholder. Every non-null result
     * dispatches "download_finish".
     */
    public void completeTargetConfigDownload(String name, JSONObject jsonObject) {
        boolean isSuccess;
        this.isProcessingAsynConfigTask = false;
        if (jsonObject == null) {
            synchronized (this.targetObjects) {
                if (this.targetObjects.get(name) != null && this.targetObjects.get(name).jsonObject == null) {
                    this.targetObjects.remove(name);
                }
            }
            return;
        }
        try {
            isSuccess = jsonObject.getBoolean("success");
            jsonObject = jsonObject.getJSONObject("result");
            int width = jsonObject.optInt("width");
            int height = jsonObject.optInt("height");
            synchronized (this.targetObjects) {
                if (isSuccess && this.targetObjects.containsKey(name) && jsonObject != null) {
                    this.targetObjects.get(name).setJsonObject(jsonObject, width, height);
                } else if (this.targetObjects.get(name) != null && this.targetObjects.get(name).jsonObject == null) {
                    this.targetObjects.remove(name);
                }
                ArStateMachine.getInstance().dispatch("download_finish");
            }
        } catch (Exception e) {
            ArLog.i(TAG, "completeTargetConfigDownload: " + e);
            synchronized (this.targetObjects) {
                if (this.targetObjects.get(name) != null && this.targetObjects.get(name).jsonObject == null) {
                    this.targetObjects.remove(name);
                }
                ArStateMachine.getInstance().dispatch("download_finish");
            }
        }
    }
}
