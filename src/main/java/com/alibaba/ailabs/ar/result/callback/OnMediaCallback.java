/*
 * A single hook asking the listener to refresh its media control pad.
 */
package com.alibaba.ailabs.ar.result.callback;

public interface OnMediaCallback {
    void onUpdateMediaControlPad();
}
