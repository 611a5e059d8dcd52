// Java half of the stand-in for the vendor ImageAR SDK (native library libImageArSdk1.0.so behind
// the native methods of com.alibaba.ailabs.ar.service.ARServiceControl; not served by any
// registry). The stand-in library (stubs/native/ImageArSdk1.0.c) forwards each native method here.
// It recognises image targets the way the SDK does, through the cloud: while tracking is asked for
// and no target is tracked, it hands the newest focus frame to ARServiceControl.onDetectRequest
// (the signed gateway request) at most once a second, on a worker thread, and tracks the first
// target the answer names ({"targets": [{"name", "width"}]} anywhere in the answer) for as long as
// frames keep coming (a still camera image keeps showing it). Only image targets are handled:
// 3D, object recognition and Chladni results stay empty.
package com.alibaba.imagear;

import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.result.track3d.AIRRecognizeResult;
import com.alibaba.ailabs.ar.result.track3d.Track3DResult;
import com.alibaba.ailabs.ar.service.ARServiceControl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class ImageArSdk {
    private static final long REQUEST_INTERVAL_MS = 1000;
    // the target's pose: 500 units in front of the camera, facing it
    private static final float[] POSE = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, -500, 1};

    private static boolean running = false;
    private static byte[] frame;
    private static TrackResult tracked;
    private static boolean requesting = false;
    private static long lastRequest = 0;
    private static final Set<String> knownTargets = new LinkedHashSet<>();

    public static synchronized long createARService(Object self, int resolution, float ratio, String cloudGate, String sdcardPath) {
        tracked = null;
        return 1;
    }

    public static synchronized int startARService(Object self, long service) {
        running = true;
        return 0;
    }

    public static synchronized int stopARService(Object self, long service) {
        running = false;
        tracked = null;
        return 0;
    }

    public static int pauseARService(Object self, long service) {
        return stopARService(self, service);
    }

    public static synchronized int deleteARService(Object self, long service) {
        running = false;
        tracked = null;
        frame = null;
        return 0;
    }

    public static int loadLocalTarget(Object self, long service) {
        return 0;
    }

    public static int initCameraBuffer(Object self, int width, int height) {
        return 0;
    }

    public static int setHasCameraData(Object self, boolean hasData) {
        return 0;
    }

    public static int setTrackFrameParam(Object self, long service, int frameWidth, int frameHeight, int offsetX, int offsetY) {
        return 0;
    }

    public static synchronized int addFrame(Object self, byte[] data) {
        frame = data;
        return 0;
    }

    /**
     * Not tracking drops the target; tracking with none starts a cloud request when none is running
     * and the last one is a second old.
     */
    public static int doTrackFrame(final Object self, long service, long timestamp, boolean proactive) {
        final byte[] data;
        final String cached;
        synchronized (ImageArSdk.class) {
            if (!running || !proactive) {
                tracked = null;
                return 0;
            }
            if (tracked != null || requesting || frame == null || timestamp - lastRequest < REQUEST_INTERVAL_MS) {
                return 0;
            }
            requesting = true;
            lastRequest = timestamp;
            data = frame;
            cached = String.join(",", knownTargets);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String answer = "";
                try {
                    answer = ((ARServiceControl) self).onDetectRequest(data, cached, 1);
                } finally {
                    TrackResult result = parse(answer);
                    synchronized (ImageArSdk.class) {
                        requesting = false;
                        if (result != null && running) {
                            knownTargets.add(result.targetName);
                            tracked = result;
                        }
                    }
                }
            }
        }, "ImageArSdk-detect").start();
        return 0;
    }

    static TrackResult parse(String answer) {
        if (answer == null || answer.isEmpty()) {
            return null;
        }
        try {
            JSONArray targets = findTargets(new JSONObject(answer));
            JSONObject first = targets == null ? null : targets.optJSONObject(0);
            if (first == null || first.optString("name").isEmpty()) {
                return null;
            }
            return new TrackResult(first.optString("name"), first.optInt("width", 1), POSE.clone(), 1f);
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONArray findTargets(JSONObject json) {
        JSONArray targets = json.optJSONArray("targets");
        if (targets != null) {
            return targets;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            JSONObject child = json.optJSONObject(keys.next());
            if (child != null && (targets = findTargets(child)) != null) {
                return targets;
            }
        }
        return null;
    }

    public static synchronized TrackResult[] getArTrackResult(Object self, long service) {
        return tracked == null ? null : new TrackResult[]{tracked};
    }

    public static Track3DResult[] get3DTrackResult(Object self, long service) {
        return null;
    }

    public static byte[] getAIRRecognizeFrame(Object self, long service) {
        return null;
    }

    public static AIRRecognizeResult[] getAIRRecognizeResult(Object self, long service) {
        return null;
    }

    public static int clearAIRRecognizeResults(Object self, long service) {
        return 0;
    }

    public static String getChladniResult(Object self, long service) {
        return null;
    }
}
