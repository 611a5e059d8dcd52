/*
 * Keeps one process-wide ExoPlayer SimpleCache in a static field. The first init creates it over
 * the video directory, backed by this database helper's instance. release frees it and clears the
 * field, so a later init builds a new one.
 */
package app.cache;

import android.content.Context;

import cn.pelnevik.lib.common.utils.DatabaseHelper;
import cn.pelnevik.lib.common.utils.FileUtils2;

import com.google.android.exoplayer2.database.DefaultDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public class PlayerCache extends DatabaseHelper {
    private static SimpleCache cache;

    public static void init(Context context) {
        init(context, "player_cache", 1);
        // The guard stops a second init from opening another SimpleCache over the same directory.
        // The no-op evictor never removes entries, so the cache only grows.
        if (cache == null) {
            cache = new SimpleCache(
                    FileUtils2.getVideoDir(context),
                    new NoOpCacheEvictor(),
                    new DefaultDatabaseProvider(getInstance()));
        }
    }

    public static SimpleCache getCache() {
        return cache;
    }

    public static void release() {
        if (cache != null) {
            cache.release();
            cache = null;
        }

    }

    protected PlayerCache() {
        super(null, null, null, 0);
    }
}
