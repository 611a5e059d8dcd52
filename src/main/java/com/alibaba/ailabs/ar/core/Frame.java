package com.alibaba.ailabs.ar.core;

import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

/**
 * One camera frame (NV21) with what tracking and detection found in it.
 */
public class Frame {
    public byte[] cameraData;
    public int width;
    public int height;
    public TrackResult[] trackResults;
    public DetectedObject detectedObject;

    public void setFrameData(Frame frame) {
        cameraData = frame.cameraData;
        width = frame.width;
        height = frame.height;
        trackResults = frame.trackResults;
        detectedObject = frame.detectedObject;
    }
}
