package com.taobao.downloader.request;

/**
 * The request parameters handed to DownloadListener.onNetworkLimit (none are set by this copy).
 */
public class Param {
}
