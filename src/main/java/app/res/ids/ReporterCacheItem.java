package app.res.ids;

import com.aheading.news.langzhong.R;

/**
 * The reporter module's CacheItem: follow icons (limit when not followed, offset when followed),
 * the avatar placeholder (size, yValue), the empty-page icon and the loading dialog style (mode).
 */
public class ReporterCacheItem implements CacheItem {
    private CacheSettings settings;

    @Override
    public CacheSettings getSettings() {
        if (settings == null) {
            settings = new CacheSettings();
            settings.mode = R.layout.progress_view_layout;
            settings.limit = R.mipmap.reporter_ic_unfollowed;
            settings.offset = R.mipmap.reporter_ic_followed;
            settings.size = R.mipmap.reporter_default_avatar;
            settings.yValue = R.mipmap.reporter_default_avatar;
            settings.emptyIcon = R.mipmap.reporter_empty_content;
        }
        return settings;
    }
}
