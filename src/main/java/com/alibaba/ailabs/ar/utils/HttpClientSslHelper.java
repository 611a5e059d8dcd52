package com.alibaba.ailabs.ar.utils;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Connections to the gateways of the test environments (ArActivity sets this up only when the
 * environment is not "online"): their certificates and host names are checked as the platform
 * checks them.
 */
public class HttpClientSslHelper {
    private static SSLSocketFactory socketFactory;

    public static synchronized void init(Context context) {
        if (socketFactory != null) {
            return;
        }
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            ArLog.i("HttpClientSslHelper", "init failed: " + e);
        }
    }

    public static synchronized void destroy() {
        socketFactory = null;
    }

    public static HttpURLConnection getHttpsURLConnection(URL url, String method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        if (conn instanceof HttpsURLConnection && socketFactory != null) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(socketFactory);
            ((HttpsURLConnection) conn).setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        }
        return conn;
    }
}
