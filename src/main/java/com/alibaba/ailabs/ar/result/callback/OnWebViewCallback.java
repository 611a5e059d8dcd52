/*
 * A single hook passing a page's title and URL when a web view loads.
 */
package com.alibaba.ailabs.ar.result.callback;

public interface OnWebViewCallback {
    void onWebViewLoad(String title, String url);
}
