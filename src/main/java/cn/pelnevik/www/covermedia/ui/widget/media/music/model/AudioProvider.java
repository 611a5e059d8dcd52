/*
 * Copies the source's metadata into an insertion-ordered map keyed by media id. It then answers id
 * lookups, genre filters and media-browser child lists from that map. Lookups find nothing until
 * retrieveMediaAsync has run. setSource only marks the provider as not initialised, and the old
 * entries stay until the next retrieve. Map access is synchronized on the provider, and the
 * volatile flag lets isInitialized be read without the lock.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music.model;

import android.content.res.Resources;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.pelnevik.www.covermedia.ui.widget.media.music.util.MediaIDHelper;

/**
 * The audio library the service browses, read from a LocalEntitySource, in the source's order.
 */
public class AudioProvider {

    public interface Callback {
        void onLoaded(boolean success);
    }

    private LocalEntitySource source;
    private final Map<String, MediaMetadataCompat> musicById = new LinkedHashMap<>();
    private volatile boolean initialized;

    public AudioProvider(LocalEntitySource source) {
        this.source = source;
    }

    public synchronized void setSource(LocalEntitySource source) {
        this.source = source;
        initialized = false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The source is a local list, so it is read at once; the callback (may be null) runs before this returns.
     */
    public void retrieveMediaAsync(Callback callback) {
        synchronized (this) {
            // Clearing first drops ids the new source lacks; a duplicate id keeps the later
            // metadata in the first one's position.
            musicById.clear();
            for (MediaMetadataCompat metadata : source) {
                musicById.put(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID), metadata);
            }
            initialized = true;
        }
        if (callback != null) {
            callback.onLoaded(true);
        }
    }

    /**
     * Returns null for an unknown id or before any retrieve.
     */
    public synchronized MediaMetadataCompat getMusic(String newsId) {
        return musicById.get(newsId);
    }

    public synchronized List<MediaMetadataCompat> getMusicsByGenre(String genre) {
        List<MediaMetadataCompat> list = new ArrayList<>();
        for (MediaMetadataCompat metadata : musicById.values()) {
            // Tracks with no genre never match.
            if (genre.equals(metadata.getString(MediaMetadataCompat.METADATA_KEY_GENRE))) {
                list.add(metadata);
            }
        }
        return list;
    }

    public List<MediaBrowserCompat.MediaItem> getChildren(String mediaId, Resources resources) {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        // When MediaIDHelper does not accept the id as browsable, an empty list is returned.
        if (!MediaIDHelper.isBrowseable(mediaId)) {
            return items;
        }
        // Three levels: the root lists the category, the category lists the one fixed genre, and a
        // genre id lists its tracks.
        if (MediaIDHelper.MEDIA_ID_ROOT.equals(mediaId)) {
            items.add(browsable(MediaIDHelper.MEDIA_ID_BY_GENRE, MediaIDHelper.MEDIA_ID_BY_GENRE));
        } else if (MediaIDHelper.MEDIA_ID_BY_GENRE.equals(mediaId)) {
            items.add(browsable(MediaIDHelper.createMediaID(null, MediaIDHelper.MEDIA_ID_BY_GENRE,
                    LocalEntitySource.GENRE), LocalEntitySource.GENRE));
        } else if (mediaId.startsWith(MediaIDHelper.MEDIA_ID_BY_GENRE)) {
            // The second element of the id's hierarchy is used as the genre to filter on.
            String genre = MediaIDHelper.getHierarchy(mediaId)[1];
            for (MediaMetadataCompat metadata : getMusicsByGenre(genre)) {
                String id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                // The child's media id is built from the track's id together with the category and
                // genre, not from the bare id.
                MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                        .setMediaId(MediaIDHelper.createMediaID(id, MediaIDHelper.MEDIA_ID_BY_GENRE, genre))
                        .setTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                        .setSubtitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                        .build();
                // Tracks are marked playable, while the root and category entries from browsable()
                // are browsable only.
                items.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            }
        }
        return items;
    }

    private MediaBrowserCompat.MediaItem browsable(String mediaId, String title) {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(mediaId).setTitle(title).build();
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }
}
