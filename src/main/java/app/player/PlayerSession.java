package app.player;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.m_2;
import com.google.android.exoplayer2.upstream.r;
import com.google.android.exoplayer2.upstream.t;
import com.google.android.exoplayer2.upstream.v;

import app.cache.PlayerCache;
import app.cache.VolumeMonitor;
import app.playlist.MediaPlaylist;
import app.util.PlayerHelper;

import f.g.a.b.n1.i0;
import f.g.a.b.x0;

/**
 * Holds one player, two data source factories, a playlist and a volume monitor for a single cache
 * key.
 */
public class PlayerSession {

    private x0 player;
    private m_2.a defaultDataSourceFactory;
    private m_2.a cacheDataSourceFactory;
    private VolumeMonitor volumeMonitor;
    private MediaPlaylist playlist;
    private boolean buffering = false;

    /**
     * Runs once. Because a non-null cacheDataSourceFactory skips re-creation, a referer passed in
     * a later call is ignored until release().
     */
    private void initDataSources(Context ctx, boolean useCache, String referer) {
        if (cacheDataSourceFactory != null) return;
        r bandwidth = new r.b(ctx).a();
        defaultDataSourceFactory = new v(
                i0.a0(ctx, "videoapp"),
                bandwidth
        );
        // The referer header goes only on the default factory, not on the second one.
        if (!TextUtils.isEmpty(referer)) {
            ((v) defaultDataSourceFactory).d("referer", referer);
        }
        cacheDataSourceFactory = new t(
                ctx,
                i0.a0(ctx, "videoapp"),
                bandwidth
        );
    }

    public void initialize(Context ctx, boolean hasInit, boolean useCache, String detectRedirect) {
        // The player is built only once; repeated calls keep the existing player.
        if (player == null) {
            r bandwidth = new r.b(ctx).a();
            f.g.a.b.m1.a.d_2 trackSelector = new f.g.a.b.m1.a.d_2();
            f.g.a.b.m1.c analyse = new f.g.a.b.m1.c(ctx, trackSelector);
            x0.b builder = new x0.b(ctx);
            builder.b(bandwidth);
            builder.c(analyse);
            builder.d(true);
            player = builder.a();
        }
        initDataSources(ctx, useCache, detectRedirect);
        startVolumeMonitor(ctx);
    }

    /**
     * true selects the default factory, which carries the referer header; false selects the second
     * factory.
     */
    public m_2.a getDataSourceFactory(boolean useDefault) {
        return useDefault ? defaultDataSourceFactory : cacheDataSourceFactory;
    }

    public x0 getPlayer() {
        return player;
    }

    public boolean isBuffering() {
        return buffering;
    }

    public void startVolumeMonitor(Context ctx) {
        // One monitor per session. Repeated calls do nothing until stopVolumeMonitor() clears it.
        if (volumeMonitor != null) return;
        volumeMonitor = new VolumeMonitor(ctx);
        volumeMonitor.register();
    }

    /**
     * Clearing cacheDataSourceFactory lets a later initialize rebuild both factories.
     * PlayerCache.release() clears the static cache shared by every session, and the next cached
     * source builds it again.
     */
    public void release() {
        stopVolumeMonitor();
        if (cacheDataSourceFactory != null) {
            cacheDataSourceFactory = null;
        }
        if (player != null) {
            player.a0();
            player = null;
        }

        PlayerCache.release();

        PlayerHelper.getInstance().release();
    }

    public boolean isSamePlaylist(MediaPlaylist playlist) {
        return playlist != null && playlist.equals(this.playlist);
    }

    public void setPlaylist(MediaPlaylist playlist) {
        this.playlist = playlist;
    }

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
    }

    public void setVolumeListener(VolumeMonitor.VolumeListener listener) {
        if (volumeMonitor != null) {
            volumeMonitor.setListener(listener);
        }
    }

    /**
     * Afterwards setVolumeListener does nothing until startVolumeMonitor creates a new monitor.
     */
    public void stopVolumeMonitor() {
        if (volumeMonitor != null) {
            volumeMonitor.unregister();
            volumeMonitor = null;
        }
    }
}
