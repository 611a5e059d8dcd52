// Stand-in for Huawei OBS's UploadFileRequest (esdk-obs-android): the settings of one upload.
// Part size, task count and checkpointing are kept but unused, as ObsClient sends one PUT.
package com.obs.services.model;

public class UploadFileRequest {
    private final String bucketName;
    private final String objectKey;
    private String uploadFile;
    private int taskNum = 1;
    private long partSize;
    private boolean enableCheckpoint;
    private long progressInterval = 100 * 1024;
    private ProgressListener progressListener;

    public UploadFileRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(String uploadFile) {
        this.uploadFile = uploadFile;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    public void setEnableCheckpoint(boolean enableCheckpoint) {
        this.enableCheckpoint = enableCheckpoint;
    }

    public long getProgressInterval() {
        return progressInterval;
    }

    public void setProgressInterval(long progressInterval) {
        this.progressInterval = progressInterval;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
