// Stand-in for the analytics SDK the home screen starts (stats.sdk.core.AnalyticsAgent), which no
// registry serves. It only keeps the application context it is started with.
package stats.sdk.core;

import android.content.Context;

public class AnalyticsAgent {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
