package com.taobao.downloader.util;

/**
 * A failed download step with the downloader's error code (negative) or the HTTP status.
 */
public class LoaderException extends Exception {
    private final int errorCode;

    public LoaderException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public LoaderException(int errorCode, Throwable cause) {
        super(cause == null ? null : cause.toString(), cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
