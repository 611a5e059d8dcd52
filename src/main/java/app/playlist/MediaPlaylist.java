/*
 * Holds a list of MediaItem objects and, for single-item lists, the current item, and builds
 * ExoPlayer media sources from them. The single-item helpers read currentItem and produce
 * progressive, HLS, clipped, ranged or looping sources. createConcatenatedSource covers lists of
 * several items. NORMAL and RTMP items both become progressive sources, and HLS items become HLS
 * sources. equals and getType both branch on whether the list holds exactly one item.
 */
package app.playlist;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

import java.util.List;

public class MediaPlaylist {

    private List<MediaItem> items;
    /**
     * Set only by the constructor, and only for a one-item list; for other lists it stays null, so
     * the createCurrent methods need a single-item list.
     */
    private MediaItem currentItem;

    public MediaPlaylist(List<MediaItem> list) {
        setItems(list);
        if (isSingleItem()) {
            currentItem = list.get(0);
        }
    }

    /**
     * Replaces the list without touching currentItem, which keeps pointing at the item chosen in
     * the constructor.
     */
    public void setItems(List<MediaItem> list) {
        items = list;
    }

    private MediaSource createHlsSource(Context context, DataSource.Factory dataSourceFactory, Uri uri) {
        return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    private MediaSource createProgressiveSource(Context context, DataSource.Factory dataSourceFactory, Uri uri) {
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    /**
     * Positions are in microseconds, as ClippingMediaSource expects.
     */
    public ClippingMediaSource createClippedSource(Context context, DataSource.Factory dataSourceFactory, Uri uri, long startPosition, long endPosition) {
        return new ClippingMediaSource(
                createProgressiveSource(context, dataSourceFactory, uri),
                startPosition, endPosition);
    }

    /**
     * Repeats the whole progressive source without end.
     */
    public LoopingMediaSource createLoopingSource(Context context, DataSource.Factory dataSourceFactory, Uri uri) {
        return new LoopingMediaSource(createProgressiveSource(context, dataSourceFactory, uri));
    }

    public LoopingMediaSource createCurrentLoopingSource(Context context, DataSource.Factory dataSourceFactory) {
        return createLoopingSource(context, dataSourceFactory, currentItem.getUri());
    }

    public MediaSource createCurrentProgressiveSource(Context context, DataSource.Factory dataSourceFactory) {
        return createProgressiveSource(context, dataSourceFactory, currentItem.getUri());
    }

    public MediaSource createCurrentHlsSource(Context context, DataSource.Factory dataSourceFactory) {
        return createHlsSource(context, dataSourceFactory, currentItem.getUri());
    }

    @Override
    public boolean equals(Object obj) {
        // With one item, only the current items are compared, so the other playlist needs a
        // current item too. Otherwise both lists must have the same size and equal items in the
        // same order. Anything else, including a null argument, is not equal.
        if (obj instanceof MediaPlaylist) {
            MediaPlaylist other = (MediaPlaylist) obj;
            if (this.isSingleItem()) {
                return other.currentItem != null && other.currentItem.equals(this.currentItem);
            } else {
                if (other.getItems().size() == this.items.size()) {
                    for (int i = 0; i < this.items.size(); i++) {
                        if (!this.items.get(i).equals(other.getItems().get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public ConcatenatingMediaSource createConcatenatedSource(Context context, DataSource.Factory dataSourceFactory) {
        // Lists of zero or one item give null, so callers check isMultiItem first, as VideoPlayer
        // does.
        if (isMultiItem()) {
            MediaSource[] mediaSources = new MediaSource[items.size()];
            for (int i = 0; i < items.size(); i++) {
                int type = items.get(i).getType();
                switch (type) {
                    // RTMP shares the progressive path.
                    case MediaItem.MEDIA_TYPE_NORMAL:
                    case MediaItem.MEDIA_TYPE_RTMP:
                        mediaSources[i] = createProgressiveSource(context, dataSourceFactory, items.get(i).getUri());
                        break;
                    case MediaItem.MEDIA_TYPE_HLS:
                        mediaSources[i] = createHlsSource(context, dataSourceFactory, items.get(i).getUri());
                        break;
                }
            }
            return new ConcatenatingMediaSource(mediaSources);
        }
        return null;
    }

    public ClippingMediaSource createCurrentRangeSource(Context context, DataSource.Factory dataSourceFactory, long startPosition, long endPosition) {
        return createClippedSource(context, dataSourceFactory, currentItem.getUri(), startPosition, endPosition);
    }

    public ClippingMediaSource createCurrentClippedSource(Context context, DataSource.Factory dataSourceFactory, long startPosition) {
        // Long.MIN_VALUE is ExoPlayer's end-of-source marker, so the clip runs from startPosition
        // to the end of the media.
        return createCurrentRangeSource(context, dataSourceFactory, startPosition, Long.MIN_VALUE);
    }

    public MediaSource createCurrentSource(Context context, DataSource.Factory dataSourceFactory) {
        return createProgressiveSource(context, dataSourceFactory, currentItem.getUri());
    }

    public List<MediaItem> getItems() {
        return items;
    }

    public MediaItem getCurrentItem() {
        return currentItem;
    }

    /**
     * A single-item list reports its current item's type, and a longer one its first item's type.
     * An empty list throws IndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    public int getType() {
        MediaItem item = null;
        if (isSingleItem()) {
            item = currentItem;
        } else {
            item = items.get(0);
        }
        return item.getType();
    }

    /**
     * Both checks are null-safe, and an empty or null list counts as neither single nor multi.
     */
    public boolean isMultiItem() {
        return items != null && items.size() > 1;
    }

    public boolean isSingleItem() {
        return items != null && items.size() == 1;
    }

}
