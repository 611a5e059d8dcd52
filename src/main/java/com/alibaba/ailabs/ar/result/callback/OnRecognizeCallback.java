package com.alibaba.ailabs.ar.result.callback;

import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

/**
 * Recognition events, called from the render thread.
 */
public interface OnRecognizeCallback {
    void onFirstTrackNFT(TrackResult trackResult);

    void onDisappearNFT();

    void onFirstTrackAIR(DetectedObject object);

    void onTrackingAIR(DetectedObject object);

    void onDisappearAIR();

    /**
     * 0 when the distance is fine, else the near/far mode ArRenderer picks from the tracked scale.
     */
    void onRecognizeNearFarTips(int tips);

    /**
     * 1 when nothing was recognised for a while, else 0.
     */
    void onRecognizeNoResult(int tips);
}
