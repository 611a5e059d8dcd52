/*
 * Carries one download's HTTP exchange over the platform's HttpURLConnection. openConnection must
 * come first, because every other method uses the connection it creates. Headers and the body go
 * out before connect, and read opens the response stream the first time it is called. disconnect
 * closes that stream, if one was opened, and then releases the connection.
 */
package com.taobao.downloader.impl;

import com.taobao.downloader.inner.INetConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * INetConnection over HttpURLConnection.
 */
public class DefaultHurlNetConnection implements INetConnection {
    private HttpURLConnection connection;
    private InputStream input;

    @Override
    public void openConnection(String method, String url, int connectTimeout, int readTimeout, boolean followRedirects) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setInstanceFollowRedirects(followRedirects);
        // Turns off the HTTP cache, so every download goes to the server rather than being
        // answered from a cached response.
        connection.setUseCaches(false);
    }

    @Override
    public void addRequestProperty(String key, String value) {
        connection.addRequestProperty(key, value);
    }

    @Override
    public void setBody(String contentType, byte[] body) throws IOException {
        // A null body returns before setDoOutput, because turning output on makes
        // HttpURLConnection send a GET as a POST.
        if (body == null) {
            return;
        }
        connection.setDoOutput(true);
        if (contentType != null) {
            connection.addRequestProperty("Content-Type", contentType);
        }
        OutputStream out = connection.getOutputStream();
        out.write(body);
        out.close();
    }

    @Override
    public void connect() throws IOException {
        connection.connect();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public String getHeaderField(String key) {
        return connection.getHeaderField(key);
    }

    @Override
    public int read(byte[] data) throws IOException {
        // The stream is fetched once and then reused, so each read continues from where the last
        // one stopped.
        if (input == null) {
            input = connection.getInputStream();
        }
        return input.read(data);
    }

    @Override
    public void disconnect() {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                // closing only
            }
        }
        connection.disconnect();
    }
}
