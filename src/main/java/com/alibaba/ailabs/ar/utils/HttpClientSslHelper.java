package com.alibaba.ailabs.ar.utils;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Connections to the gateways of the test environments (ArActivity sets this up only when the
 * environment is not "online"): their certificates and host names are checked as the platform
 * checks them, so there is nothing to set up or let go.
 */
public class HttpClientSslHelper {

    public static synchronized void init(Context context) {
    }

    public static synchronized void destroy() {
    }

    public static HttpURLConnection getHttpsURLConnection(URL url, String method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        return conn;
    }
}
