// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent). The served jar
// (com.umeng.umsdk:common) is built for Android's runtime only and fails the JVM's bytecode check,
// so it can't run here. The real SDK times each screen between onResume and onPause and uploads the
// sessions; this one keeps the time spent per screen in memory.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Long> resumedAt = new HashMap<>();
    private static final Map<String, Long> timeSpent = new HashMap<>();

    public static synchronized void onResume(Context context) {
        resumedAt.put(context.getClass().getName(), SystemClock.elapsedRealtime());
    }

    public static synchronized void onPause(Context context) {
        String page = context.getClass().getName();
        Long start = resumedAt.remove(page);
        if (start != null) {
            Long spent = timeSpent.get(page);
            timeSpent.put(page, (spent == null ? 0 : spent) + SystemClock.elapsedRealtime() - start);
        }
    }
}
