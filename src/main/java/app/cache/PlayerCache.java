package app.cache;

import android.content.Context;

import cn.pelnevik.lib.common.utils.DatabaseHelper;
import cn.pelnevik.lib.common.utils.FileUtils2;

import com.google.android.exoplayer2.upstream.i0.s;
import com.google.android.exoplayer2.upstream.i0.t;

public class PlayerCache extends DatabaseHelper {
    private static t cache;

    /**
     * Opens the "player_cache" database at version 1. The shared cache is built only once; later
     * calls keep it until release().
     */
    public static void init(Context context) {
        init(context, "player_cache", 1);
        if (cache == null) {
            cache = new t(
                    FileUtils2.getVideoDir(context),
                    new s(),
                    new f.g.a.b.c1.c(getInstance()));
        }
    }

    public static t getCache() {
        return cache;
    }

    /**
     * After this, getCache() returns null until init() runs again.
     */
    public static void release() {
        if (cache != null) {
            cache.w();
            cache = null;
        }

    }

    protected PlayerCache() {
        super(null, null, null, 0);
    }
}
