// Stand-in for the vendor object detector (com.taobao.tbarmagic.nativeWrapper.AIRObjectDetector,
// native library libAIRObjectDetection.so, not served by any registry). The camera stand-in shows
// one still image (setting ar.camera.image); this detector reports the objects that image holds
// as its data file says: setting ar.detector.data, else the image's path + ".json", a JSON object
// whose "objects" array lists {label, score, left, top, right, bottom}, the box in fractions of
// the image. A position set with nativeAIRSetDetectObjectPosition is reported until reset.
package com.taobao.tbarmagic.nativeWrapper;

import com.alibaba.ailabs.ar.result.track3d.AIRRecognizeResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AIRObjectDetector {
    public static final String IMAGE_PROPERTY = "ar.camera.image";
    public static final String DATA_PROPERTY = "ar.detector.data";

    private static boolean started = false;
    private static List<AIRRecognizeResult> objects = new ArrayList<>();
    private static DetectedObject placed;

    /**
     * Reads the data file; 0 on success, -1 when there is no image setting or the file can't be
     * read.
     */
    public static synchronized int nativeAIRStart(String configPath) {
        objects = new ArrayList<>();
        placed = null;
        String image = System.getProperty(IMAGE_PROPERTY);
        String data = System.getProperty(DATA_PROPERTY, image == null ? null : image + ".json");
        if (data == null || !new File(data).exists()) {
            started = false;
            return -1;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(data).toPath()), StandardCharsets.UTF_8));
            JSONArray array = json.optJSONArray("objects");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                AIRRecognizeResult result = new AIRRecognizeResult();
                result.label = item.optString("label");
                result.score = (float) item.optDouble("score", 1.0);
                result.left = (float) item.optDouble("left", 0);
                result.top = (float) item.optDouble("top", 0);
                result.right = (float) item.optDouble("right", 1);
                result.bottom = (float) item.optDouble("bottom", 1);
                objects.add(result);
            }
            started = true;
            return 0;
        } catch (Exception e) {
            started = false;
            return -1;
        }
    }

    public static synchronized void nativeAIRStop() {
        started = false;
        placed = null;
    }

    public static synchronized void nativeAIRReset() {
        placed = null;
    }

    public static synchronized void nativeDisableDetection() {
        placed = null;
    }

    /**
     * Adds what the image holds, scaled to the width x height region it is given.
     */
    public static synchronized int nativeAIRDetect(byte[] nv21, int width, int height, long timestamp, ArrayList<DetectedObject> out) {
        if (!started || nv21 == null || width <= 0 || height <= 0) {
            return -1;
        }
        if (placed != null) {
            out.add(placed);
        } else {
            for (AIRRecognizeResult result : objects) {
                out.add(new DetectedObject(result, width, height));
            }
        }
        return out.size();
    }

    public static synchronized int nativeAIRSetDetectObjectPosition(DetectedObject object, byte[] box, int width, int height) {
        if (!started || object == null) {
            return -1;
        }
        placed = object;
        return 0;
    }
}
