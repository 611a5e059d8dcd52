package com.alibaba.ailabs.ar.result.track;

/**
 * One tracked image target (the AR service fills these): its name, its width in the service's
 * units, its pose (a 4x4 column-major matrix) and its scale in the frame (1 at the best distance).
 */
public class TrackResult {
    public String targetName;
    public int width;
    public float[] pose;
    public float track_scale;

    public TrackResult() {
    }

    public TrackResult(String targetName, int width, float[] pose, float track_scale) {
        this.targetName = targetName;
        this.width = width;
        this.pose = pose;
        this.track_scale = track_scale;
    }
}
