package com.alibaba.ailabs.ar.activity;

import android.os.Build;

import com.alibaba.ailabs.ar.request.TopCommonHelper;

/**
 * Process-wide set-up of the AR scan, done by the app before it opens the scan: the gateway key,
 * secret and environment, read from the settings ar.top.key, ar.top.secret and ar.top.env
 * (default "online").
 */
public class ArApplication {
    public static final String KEY_PROPERTY = "ar.top.key";
    public static final String SECRET_PROPERTY = "ar.top.secret";
    public static final String ENV_PROPERTY = "ar.top.env";

    /**
     * Shows the camera, algorithm and render frame rates on the scan screen.
     */
    public static boolean fpsEnable = false;

    public static void init() {
        TopCommonHelper.getInstance().init(System.getProperty(KEY_PROPERTY), System.getProperty(SECRET_PROPERTY),
                System.getProperty(ENV_PROPERTY, "online"));
    }

    public static boolean checkOsVersionSupportKITKAT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
