package app.res.ids;

import com.aheading.news.langzhong.R;

/**
 * The reporter module's CacheItem: follow icons (unfollowedIcon when not followed, followedIcon
 * when followed), the avatar placeholder (avatarPlaceholder, yValue), the empty-page icon and the
 * loading dialog style (loadingLayout).
 */
public class ReporterCacheItem implements CacheItem {
    private CacheSettings settings;

    @Override
    public CacheSettings getSettings() {
        if (settings == null) {
            settings = new CacheSettings();
            settings.loadingLayout = R.layout.progress_view_layout;
            settings.unfollowedIcon = R.mipmap.reporter_ic_unfollowed;
            settings.followedIcon = R.mipmap.reporter_ic_followed;
            settings.avatarPlaceholder = R.mipmap.reporter_default_avatar;
            settings.yValue = R.mipmap.reporter_default_avatar;
            settings.emptyIcon = R.mipmap.reporter_empty_content;
        }
        return settings;
    }
}
