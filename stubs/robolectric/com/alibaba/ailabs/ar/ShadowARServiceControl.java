// Stand-in for the ImageAR SDK's native library that ARServiceControl loads (not served by any registry,
// and no native code loads under Robolectric): a Robolectric shadow that does the work of stubs/native.
package com.alibaba.ailabs.ar;

import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.result.track3d.AIRRecognizeResult;
import com.alibaba.ailabs.ar.result.track3d.Track3DResult;
import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.alibaba.imagear.ImageArSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The ImageAR SDK's native library under Robolectric: what stubs/native/ImageArSdk1.0.c does on a
 * device, each native method of ARServiceControl calls the same-named method of the stand-in
 * com.alibaba.imagear.ImageArSdk (stubs/java). Robolectric also skips the class's
 * System.loadLibrary, so the libraries count as loaded. Use with @Config(shadows = ...).
 */
@Implements(ARServiceControl.class)
public class ShadowARServiceControl {
    @RealObject
    private ARServiceControl real;

    @Implementation
    protected int initCameraBuffer(int width, int height) {
        return ImageArSdk.initCameraBuffer(real, width, height);
    }

    @Implementation
    protected int setHasCameraData(boolean hasData) {
        return ImageArSdk.setHasCameraData(real, hasData);
    }

    @Implementation
    protected long createARService(int resolution, float ratio, String cloudGate, String sdcardPath) {
        return ImageArSdk.createARService(real, resolution, ratio, cloudGate, sdcardPath);
    }

    @Implementation
    protected int deleteARService(long service) {
        return ImageArSdk.deleteARService(real, service);
    }

    @Implementation
    protected int startARService(long service) {
        return ImageArSdk.startARService(real, service);
    }

    @Implementation
    protected int stopARService(long service) {
        return ImageArSdk.stopARService(real, service);
    }

    @Implementation
    protected int pauseARService(long service) {
        return ImageArSdk.pauseARService(real, service);
    }

    @Implementation
    protected int addFrame(byte[] frame) {
        return ImageArSdk.addFrame(real, frame);
    }

    @Implementation
    protected int doTrackFrame(long service, long timestamp, boolean proactive) {
        return ImageArSdk.doTrackFrame(real, service, timestamp, proactive);
    }

    @Implementation
    protected int setTrackFrameParam(long service, int frameWidth, int frameHeight, int offsetX, int offsetY) {
        return ImageArSdk.setTrackFrameParam(real, service, frameWidth, frameHeight, offsetX, offsetY);
    }

    @Implementation
    protected int loadLocalTarget(long service) {
        return ImageArSdk.loadLocalTarget(real, service);
    }

    @Implementation
    protected TrackResult[] getArTrackResult(long service) {
        return ImageArSdk.getArTrackResult(real, service);
    }

    @Implementation
    protected Track3DResult[] get3DTrackResult(long service) {
        return ImageArSdk.get3DTrackResult(real, service);
    }

    @Implementation
    protected byte[] getAIRRecognizeFrame(long service) {
        return ImageArSdk.getAIRRecognizeFrame(real, service);
    }

    @Implementation
    protected AIRRecognizeResult[] getAIRRecognizeResult(long service) {
        return ImageArSdk.getAIRRecognizeResult(real, service);
    }

    @Implementation
    protected int clearAIRRecognizeResults(long service) {
        return ImageArSdk.clearAIRRecognizeResults(real, service);
    }

    @Implementation
    protected String getChladniResult(long service) {
        return ImageArSdk.getChladniResult(real, service);
    }
}
