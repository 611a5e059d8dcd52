/*
 * Callbacks a host receives as the preview plays, pauses, resumes, finishes or fails.
 */
package cn.pelnevik.lib.mediapick.ui.video;

public interface PreviewCallback {
    void onProgress(int position);
    void stop();
    void pause();
    void start();
    void onResume();
    void onCompletion();
    void onError();
}
