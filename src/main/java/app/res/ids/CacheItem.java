package app.res.ids;

/**
 * The reporter module's service, looked up through PipeRegistry: the settings its screens read
 * (icons, placeholders, loading style).
 */
public interface CacheItem {
    CacheSettings getSettings();
}
