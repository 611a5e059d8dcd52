// Stand-in for Huawei OBS's CompleteMultipartUploadResult (esdk-obs-android): the answer to an upload.
package com.obs.services.model;

/**
 * This stub keeps only the bucket, key and status, while OBS's result also carries the ETag and
 * location.
 */
public class CompleteMultipartUploadResult {
    private final String bucketName;
    private final String objectKey;
    private final int statusCode;

    public CompleteMultipartUploadResult(String bucketName, String objectKey, int statusCode) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.statusCode = statusCode;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
