/*
 * Owns everything one keyed playback slot needs: a SimpleExoPlayer, an HTTP data source factory, a
 * general DefaultDataSourceFactory, a volume monitor, the current playlist and a buffering flag.
 * initialize builds the player and the factories once each and starts the monitor; later calls
 * reuse what exists. release tears these pieces down and also frees the shared PlayerCache and
 * PlayerHelper. A later initialize then rebuilds the player and factories from scratch.
 */
package app.player;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import app.cache.PlayerCache;
import app.cache.VolumeMonitor;
import app.playlist.MediaPlaylist;
import app.util.PlayerHelper;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerSession {

    private SimpleExoPlayer player;
    private DataSource.Factory defaultDataSourceFactory;
    private DataSource.Factory cacheDataSourceFactory;
    private VolumeMonitor volumeMonitor;
    private MediaPlaylist playlist;
    private boolean buffering = false;

    /**
     * cacheDataSourceFactory doubles as the done flag: release nulls it, so the next call rebuilds
     * both factories. Both use the user agent built from the context and "videoapp". They share
     * one bandwidth meter, separate from the player's.
     */
    private void initDataSources(Context ctx, boolean useCache, String referer) {
        if (cacheDataSourceFactory != null) return;
        DefaultBandwidthMeter bandwidth = new DefaultBandwidthMeter.Builder(ctx).build();
        defaultDataSourceFactory = new DefaultHttpDataSourceFactory(
                Util.getUserAgent(ctx, "videoapp"),
                bandwidth
        );
        // An empty or null referer adds no header; otherwise every request from the HTTP factory
        // carries it.
        if (!TextUtils.isEmpty(referer)) {
            ((DefaultHttpDataSourceFactory) defaultDataSourceFactory).getDefaultRequestProperties().set("referer", referer);
        }
        cacheDataSourceFactory = new DefaultDataSourceFactory(
                ctx,
                Util.getUserAgent(ctx, "videoapp"),
                bandwidth
        );
    }

    /**
     * The player is built once, with an adaptive track selector and lazy preparation.
     * detectRedirect is passed on to initDataSources as the referer header value.
     */
    public void initialize(Context ctx, boolean hasInit, boolean useCache, String detectRedirect) {
        if (player == null) {
            DefaultBandwidthMeter bandwidth = new DefaultBandwidthMeter.Builder(ctx).build();
            AdaptiveTrackSelection.Factory trackSelector = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector analyse = new DefaultTrackSelector(ctx, trackSelector);
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(ctx);
            builder.setBandwidthMeter(bandwidth);
            builder.setTrackSelector(analyse);
            builder.setUseLazyPreparation(true);
            player = builder.build();
        }
        initDataSources(ctx, useCache, detectRedirect);
        startVolumeMonitor(ctx);
    }

    /**
     * true returns the HTTP factory and false the DefaultDataSourceFactory; both are null until
     * initialize runs.
     */
    public DataSource.Factory getDataSourceFactory(boolean useDefault) {
        return useDefault ? defaultDataSourceFactory : cacheDataSourceFactory;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public boolean isBuffering() {
        return buffering;
    }

    /**
     * Does nothing while a monitor exists, so repeated calls register only one receiver.
     */
    public void startVolumeMonitor(Context ctx) {
        if (volumeMonitor != null) return;
        volumeMonitor = new VolumeMonitor(ctx);
        volumeMonitor.register();
    }

    /**
     * The monitor is unregistered first. The player is then released and nulled so that initialize
     * can build a new one. The last two calls act on static state shared by all sessions.
     */
    public void release() {
        stopVolumeMonitor();
        if (cacheDataSourceFactory != null) {
            cacheDataSourceFactory = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }

        PlayerCache.release();

        PlayerHelper.getInstance().release();
    }

    /**
     * A null argument is never the same playlist; otherwise MediaPlaylist.equals decides.
     */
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

    public void stopVolumeMonitor() {
        if (volumeMonitor != null) {
            volumeMonitor.unregister();
            volumeMonitor = null;
        }
    }
}
