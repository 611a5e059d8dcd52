// Stand-in for Huawei OBS's ProgressStatus (esdk-obs-android): the members the app reads.
package com.obs.services.model;

public interface ProgressStatus {
    int getTransferPercentage();

    long getTotalBytes();
}
