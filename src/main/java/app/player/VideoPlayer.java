/*
 * Drives one ExoPlayer for a single media item: it wraps the item in a playlist, turns it into a
 * MediaSource and prepares the player with it. The upstream factory comes from the
 * PlayerCacheManager session under the caller's key. It can optionally be wrapped in a disk cache
 * backed by PlayerCache. Volume, speed and size are kept here alongside the inherited controls,
 * and setVolume also updates the session's buffering flag.
 */
package app.player;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import app.cache.PlayerCache;
import app.cache.PlayerCacheManager;
import app.playlist.MediaItem;
import app.playlist.MediaPlaylist;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayer extends PlaybackController {

    private MediaPlaylist playlist;

    /**
     * Starts at 0 when constructed muted and at 1 otherwise; setVolume updates it even when the
     * player cannot take it.
     */
    private float volume;

    private int width;
    private int height;

    /**
     * player may be null; load and speed calls then do nothing.
     */
    public VideoPlayer(MediaItem item, ExoPlayer player, boolean muted) {
        super(player);
        List<MediaItem> items = new ArrayList<>();
        items.add(item);
        this.playlist = new MediaPlaylist(items);
        this.volume = muted ? 0.0f : 1.0f;
    }

    /**
     * PlayerCache.init runs first so that getCache returns a live cache. Reads are served from the
     * cache through FileDataSource. Misses go to the upstream factory and are written back through
     * a sink. The sink's Long.MAX_VALUE fragment size keeps each cached resource in one file.
     */
    private CacheDataSourceFactory createCacheDataSourceFactory(Context context, DataSource.Factory dataSourceFactory) {
        PlayerCache.init(context);
        return new CacheDataSourceFactory(
                PlayerCache.getCache(),
                dataSourceFactory,
                new FileDataSource.Factory(),
                new CacheDataSinkFactory(
                        PlayerCache.getCache(),
                        Long.MAX_VALUE),
                3,
                null
        );
    }

    /**
     * The upstream factory is the session's HTTP one for http or https items and its
     * DefaultDataSourceFactory otherwise; it is null when the key was never prepared. With
     * useCache it is wrapped in the disk cache, but HLS and RTMP items always read upstream
     * directly.
     */
    private MediaSource buildMediaSource(Context ctx, int type, boolean looping, long begin, String key, boolean useCache) {
        DataSource.Factory fac = PlayerCacheManager.getInstance().getDataSourceFactory(
                key,
                playlist.getCurrentItem().isHttp());
        DataSource.Factory ds = null;
        if (useCache) {
            ds = createCacheDataSourceFactory(ctx, fac);
        }

        MediaSource mediaSource = null;
        // With several items, type, looping and begin are ignored and the items play back to back.
        if (playlist.isMultiItem()) {
            mediaSource = playlist.createConcatenatedSource(
                    ctx,
                    ds != null ? ds : fac);
        } else {
            switch (type) {
                case MediaItem.MEDIA_TYPE_HLS:
                    mediaSource = playlist.createCurrentHlsSource(ctx, fac);
                    break;
                case MediaItem.MEDIA_TYPE_RTMP:
                    mediaSource = playlist.createCurrentProgressiveSource(ctx, fac);
                    break;
                default:
                    // begin is in milliseconds, while ClippingMediaSource takes microseconds. For
                    // example, begin 1500 becomes a clip that starts at 1500000 us and runs to the
                    // end.
                    if (begin > 0) {
                        ClippingMediaSource clipped = playlist.createCurrentClippedSource(
                                ctx,
                                ds != null ? ds : fac,
                                begin * 1000);
                        // Looping with an offset plays the clipped part once, then loops the whole
                        // item from its start.
                        if (looping) {
                            mediaSource = new ConcatenatingMediaSource(clipped, playlist.createCurrentLoopingSource(
                                    ctx,
                                    ds != null ? ds : fac
                            ));
                        } else {
                            mediaSource = clipped;
                        }
                    } else {
                        mediaSource = looping ? playlist.createCurrentLoopingSource(
                                ctx,
                                ds != null ? ds : fac
                        ) : playlist.createCurrentSource(
                                ctx,
                                ds != null ? ds : fac
                        );
                    }
                    break;
            }
        }
        return mediaSource;
    }

    public int getHeight() {
        return height;
    }

    public MediaPlaylist getPlaylist() {
        return playlist;
    }

    public float getVolume() {
        return volume;
    }

    public int getWidth() {
        return width;
    }

    public boolean isSingleItem() {
        return playlist.isSingleItem();
    }

    public void load(Context ctx, String key, boolean play, boolean looping, long begin) {
        loadMedia(ctx, key, play, looping, begin, true);
    }

    /**
     * Does nothing when no player was supplied. The source type comes from getType(), which uses
     * the current or first item.
     */
    public void loadMedia(Context ctx, String key, boolean play, boolean looping, long begin, boolean useCache) {
        if (player != null) {
            MediaSource mediaSource = buildMediaSource(ctx, playlist.getType(), looping, begin, key, useCache);
            // prepare replaces any source the player held. The play flag then sets playWhenReady,
            // so false leaves the player prepared but paused.
            player.prepare(mediaSource);
            player.setPlayWhenReady(play);
        }

    }

    public void setSpeed(float speed) {
        if (player == null) return;
        // Pitch stays at 1, so only the speed changes.
        PlaybackParameters params = new PlaybackParameters(speed, 1);
        player.setPlaybackParameters(params);
    }

    /**
     * Returns false without touching the player when it is not a SimpleExoPlayer, though the
     * stored volume is already updated. The buffering flag is set only when caching and muted:
     * volume 0 with useCache gives true, while volume 0.5 gives false.
     */
    public boolean setVolume(float volume, boolean useCache, String key) {
        this.volume = volume;
        if (!(player instanceof SimpleExoPlayer)) return false;
        ((SimpleExoPlayer) player).setVolume(volume);
        PlayerCacheManager.getInstance().setBuffering(
                useCache && volume <= 0,
                key);
        return true;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
