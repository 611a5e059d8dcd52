/*
 * A mutable record of one request's result, filled in as the download and its checks go on; reset
 * puts every field back to its starting value.
 */
package com.taobao.downloader.impl;

/**
 * What one request's download produced so far: lengths, the file's MD5, and an error.
 */
public class DownloadResponse {
    /**
     * -1 means the length is not known yet; reset puts it back to -1 rather than 0, so an empty
     * file, whose length is 0, stays distinguishable.
     */
    public long contentLength = -1;
    public long downloadedLength;
    public long totalLength;
    public String md5;
    public boolean fromCache;
    public int errorCode;
    public String errorMsg;

    public void reset() {
        contentLength = -1;
        downloadedLength = 0;
        totalLength = 0;
        md5 = null;
        fromCache = false;
        errorCode = 0;
        errorMsg = null;
    }

    @Override
    public String toString() {
        return "DownloadResponse{contentLength=" + contentLength + ", downloadedLength=" + downloadedLength
                + ", totalLength=" + totalLength + ", md5='" + md5 + "', fromCache=" + fromCache
                + ", errorCode=" + errorCode + ", errorMsg='" + errorMsg + "'}";
    }
}
