package com.taobao.downloader.impl;

import android.content.Context;

/**
 * The application context the first RequestQueue was given.
 */
public class GlobalLoader {
    public static Context context;
}
