package com.taobao.downloader.inner;

import java.io.IOException;

/**
 * One HTTP exchange of a download: open, headers, body, connect, then read the response.
 */
public interface INetConnection {
    void openConnection(String method, String url, int connectTimeout, int readTimeout, boolean followRedirects) throws IOException;

    void addRequestProperty(String key, String value);

    void setBody(String contentType, byte[] body) throws IOException;

    void connect() throws IOException;

    int getResponseCode() throws IOException;

    String getHeaderField(String key);

    /**
     * Fills data and returns the count read, or -1 at the end.
     */
    int read(byte[] data) throws IOException;

    void disconnect();
}
