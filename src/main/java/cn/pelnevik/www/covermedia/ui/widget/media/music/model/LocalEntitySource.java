/*
 * Wraps a list of play entities. On each iteration it builds fresh metadata objects for them and
 * skips null entries. Every track gets the same fixed genre.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music.model;

import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;

/**
 * The play list the app hands to the service, as session metadata: the media id is the news id,
 * the artist field carries the entity's JSON extra, and the stream url sits under CUSTOM_METADATA_TRACK_SOURCE.
 */
public class LocalEntitySource implements Iterable<MediaMetadataCompat> {
    public static final String CUSTOM_METADATA_TRACK_SOURCE = "__SOURCE__";
    /**
     * Every track gets this genre, and it is also the only genre AudioProvider offers for
     * browsing.
     */
    public static final String GENRE = "cover";

    private final List<MusicPlayEntity> entities;

    public LocalEntitySource(List<MusicPlayEntity> entities) {
        // A null list becomes empty, so iteration yields nothing; a given list is kept rather than
        // copied, so later changes to it show up.
        this.entities = entities == null ? new ArrayList<MusicPlayEntity>() : entities;
    }

    @Override
    public Iterator<MediaMetadataCompat> iterator() {
        // All metadata is built into a list before iteration starts, so the iterator reflects the
        // entities as they were at the call.
        List<MediaMetadataCompat> list = new ArrayList<>();
        for (MusicPlayEntity entity : entities) {
            if (entity == null) {
                continue;
            }
            // The numeric news id is turned into a string to serve as the media id.
            list.add(new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(entity.getNewsId()))
                    .putString(CUSTOM_METADATA_TRACK_SOURCE, entity.getSource())
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, entity.getTitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, entity.getArtist())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, entity.getAlbum())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, entity.getImage())
                    .putString(MediaMetadataCompat.METADATA_KEY_GENRE, GENRE)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, entity.getDuration())
                    .build());
        }
        return list.iterator();
    }
}
