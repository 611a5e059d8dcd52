// Stand-in for Huawei OBS's ProgressListener (esdk-obs-android).
package com.obs.services.model;

public interface ProgressListener {
    void progressChanged(ProgressStatus status);
}
