/*
 * Reports frames per second for camera, camera plus algorithm, and rendering.
 */
package com.alibaba.ailabs.ar.result.callback;

public interface OnFpsCallback {
    void onCameraFPS(int fps);

    void onCameraWithAlgorithmFPS(int fps);

    void onRenderFPS(int fps);
}
