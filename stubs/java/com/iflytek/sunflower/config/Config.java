// Stand-in for the iFlytek "sunflower" analytics SDK (com.iflytek.sunflower.config.Config), a jar
// no registry serves: whether crash reports are kept, and the id of this run.
package com.iflytek.sunflower.config;

import java.util.UUID;

public class Config {

    public static boolean crashReportEnabled = true;
    public static String sessionId = UUID.randomUUID().toString();
}
