/*
 * Reports cache version 2, an expiry of 60 seconds and the cache name "reporter" to AppModule, and
 * creates each item as a new ReporterCacheItem.
 */
package app.res.ids;

import app.module.AppModule;

public class ReporterCacheConfig extends AppModule<CacheItem> {
    @Override
    public int getCacheVersion() {
        return 2;
    }

    @Override
    public int getExpireSeconds() {
        return 60;
    }

    @Override
    public String getCacheName() {
        return "reporter";
    }

    @Override
    protected CacheItem createItem() {
        return new ReporterCacheItem();
    }
}
