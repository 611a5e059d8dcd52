package com.alibaba.ailabs.ar.core;

/**
 * State of QR code reading in the scan: set up after Ma.init, paused while a target is tracked.
 */
public class QuickResponseCode {
    private static QuickResponseCode instance;

    private boolean ready = false;
    private volatile boolean stopRecognize = false;

    public static synchronized QuickResponseCode getInstance() {
        if (instance == null) {
            instance = new QuickResponseCode();
        }
        return instance;
    }

    public void init() {
        ready = true;
        stopRecognize = false;
    }

    public void destroy() {
        ready = false;
    }

    public void setStopRecognize(boolean stopRecognize) {
        this.stopRecognize = stopRecognize;
    }
}
