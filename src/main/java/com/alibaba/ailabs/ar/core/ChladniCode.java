package com.alibaba.ailabs.ar.core;

/**
 * State of Chladni (sound pattern) code reading, whose results the AR service reports.
 */
public class ChladniCode {
    private static ChladniCode instance;

    private boolean ready = false;

    public static synchronized ChladniCode getInstance() {
        if (instance == null) {
            instance = new ChladniCode();
        }
        return instance;
    }

    public void init() {
        ready = true;
    }

    public void destroy() {
        ready = false;
    }
}
