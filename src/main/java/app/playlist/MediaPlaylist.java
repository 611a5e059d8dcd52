package app.playlist;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.m_2;

import f.g.a.b.k1.b0;
import f.g.a.b.k1.f0;
import f.g.a.b.k1.k0;
import f.g.a.b.k1.r;
import f.g.a.b.k1.v;

import java.util.List;

/**
 * Ordered list of items. currentItem is set only when the list holds exactly one item, so every
 * createCurrent* builder needs a single-item playlist.
 */
public class MediaPlaylist {

    private List<MediaItem> items;
    private MediaItem currentItem;

    /**
     * The list is stored as given, not copied, so later changes by the caller show up here.
     */
    public MediaPlaylist(List<MediaItem> list) {
        setItems(list);
        if (isSingleItem()) {
            currentItem = list.get(0);
        }
    }

    public void setItems(List<MediaItem> list) {
        items = list;
    }

    private f0 createHlsSource(Context context, m_2.a dataSourceFactory, Uri uri) {
        f0 source = new HlsMediaSource.Factory(dataSourceFactory).a(uri);
        return source;
    }

    private f0 createProgressiveSource(Context context, m_2.a dataSourceFactory, Uri uri) {
        f0 source = new k0.a(dataSourceFactory).a(uri);
        return source;
    }

    public r createClippedSource(Context context, m_2.a dataSourceFactory, Uri uri, long startPosition, long endPosition) {
        r source = new r(
                createProgressiveSource(context, dataSourceFactory, uri),
                startPosition, endPosition);
        return source;
    }

    public b0 createLoopingSource(Context context, m_2.a dataSourceFactory, Uri uri) {
        b0 source = new b0(createProgressiveSource(context, dataSourceFactory, uri));
        return source;
    }

    public b0 createCurrentLoopingSource(Context context, m_2.a dataSourceFactory) {
        b0 source = createLoopingSource(context, dataSourceFactory, currentItem.getUri());
        return source;
    }

    public f0 createCurrentProgressiveSource(Context context, m_2.a dataSourceFactory) {
        f0 source = createProgressiveSource(context, dataSourceFactory, currentItem.getUri());
        return source;
    }

    public f0 createCurrentHlsSource(Context context, m_2.a dataSourceFactory) {
        f0 source = createHlsSource(context, dataSourceFactory, currentItem.getUri());
        return source;
    }

    /**
     * A single-item playlist compares only its current item. Otherwise items are compared pairwise
     * in order, so the same items in a different order are not equal, and neither are lists of
     * different sizes.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MediaPlaylist) {
            MediaPlaylist other = (MediaPlaylist) obj;
            if (this.isSingleItem()) {
                return other.currentItem.equals(this.currentItem);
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

    /**
     * Returns null for a playlist with zero or one item. Each item gets its own builder by type,
     * and RTMP items go through the same builder as normal files.
     */
    public v createConcatenatedSource(Context context, m_2.a dataSourceFactory) {
        if (isMultiItem()) {
            f0[] mediaSources = new f0[items.size()];
            for (int i = 0; i < items.size(); i++) {
                int type = items.get(i).getType();
                switch (type) {
                    case MediaItem.MEDIA_TYPE_NORMAL:
                    case MediaItem.MEDIA_TYPE_RTMP:
                        mediaSources[i] = createProgressiveSource(context, dataSourceFactory, items.get(i).getUri());
                        break;
                    case MediaItem.MEDIA_TYPE_HLS:
                        mediaSources[i] = createHlsSource(context, dataSourceFactory, items.get(i).getUri());
                        break;
                }
            }
            v source = new v(mediaSources);
            return source;
        }
        return null;
    }

    public r createCurrentRangeSource(Context context, m_2.a dataSourceFactory, long startPosition, long endPosition) {
        // Needs a non-null currentItem, that is, a single-item playlist.
        return createClippedSource(context, dataSourceFactory, currentItem.getUri(), startPosition, endPosition);
    }

    public r createCurrentClippedSource(Context context, m_2.a dataSourceFactory, long startPosition) {
        return createCurrentRangeSource(context, dataSourceFactory, startPosition, Long.MIN_VALUE);
    }

    public f0 createCurrentSource(Context context, m_2.a dataSourceFactory) {
        return createProgressiveSource(context, dataSourceFactory, currentItem.getUri());
    }

    public List<MediaItem> getItems() {
        return items;
    }

    public MediaItem getCurrentItem() {
        return currentItem;
    }

    /**
     * A single-item playlist reports its current item's type. Any other playlist reports only the
     * first item's type, even when later items differ.
     */
    public int getType2() {
        MediaItem item = null;
        if (isSingleItem()) {
            item = currentItem;
        } else {
            item = items.get(0);
        }
        return item.getType();
    }

    /**
     * A null list counts as neither multi-item nor single-item.
     */
    public boolean isMultiItem() {
        return items != null && items.size() > 1;
    }

    public boolean isSingleItem() {
        return items != null && items.size() == 1;
    }

}
