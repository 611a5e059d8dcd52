/*
 * Maps caller-chosen string keys to PlayerSession objects, so screens can share or keep separate
 * players through one singleton. prepare must run first for a key, because it creates and
 * initializes the session. Every other method looks the session up and does nothing, or returns
 * null or false, when the key is unknown. release and releaseAll tear sessions down and drop them
 * from both the map and the key set.
 */
package app.cache;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.player.PlayerSession;
import app.playlist.MediaPlaylist;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.WeakHashMap;

public class PlayerCacheManager {

    private static PlayerCacheManager instance = new PlayerCacheManager();
    /**
     * WeakHashMap holds its keys weakly; keys holds each one strongly, so an entry stays until
     * release removes it.
     */
    private WeakHashMap<String, PlayerSession> players = new WeakHashMap<>();
    private HashSet<String> keys = new HashSet<>();

    private PlayerCacheManager() {
    }

    /**
     * The field is filled when the class loads, so this returns that same object on every call.
     */
    public static PlayerCacheManager getInstance() {
        if (instance == null) {
            instance = new PlayerCacheManager();
        }
        return instance;
    }

    /**
     * Returns null for a key that was never prepared or has been released.
     */
    private PlayerSession findPlayer(String key) {
        if (players.containsKey(key)) {
            return players.get(key);
        }
        return null;
    }

    /**
     * A known key reuses its session and ignores useCache, volumeMonitor and referer. A new key
     * gets a freshly initialized session stored under it. The volume monitor is started in both
     * cases. startVolumeMonitor returns early when a monitor is already running, so repeated calls
     * never register twice.
     */
    public void prepare(Context ctx, boolean hasInit, boolean useCache, String key, boolean volumeMonitor, String referer) {
        PlayerSession session = null;
        if (players.containsKey(key)) {
            session = players.get(key);
        } else {
            session = new PlayerSession();
            session.initialize(ctx, useCache, volumeMonitor, referer);
            players.put(key, session);
            keys.add(key);
        }
        if (session != null) {
            session.startVolumeMonitor(ctx);
        }
    }

    /**
     * http selects the session's HTTP factory, which carries any referer header; false selects its
     * DefaultDataSourceFactory. Returns null when the key has no session.
     */
    public DataSource.Factory getDataSourceFactory(String key, boolean http) {
        DataSource.Factory factory = null;
        PlayerSession session = findPlayer(key);
        if (session != null) {
            factory = session.getDataSourceFactory(http);
        }
        return factory;
    }

    public SimpleExoPlayer getPlayer(String key) {
        PlayerSession session = findPlayer(key);
        if (session != null) {
            return session.getPlayer();
        }
        return null;
    }

    /**
     * Reports the session's buffering flag, as set through setBuffering; an unknown key gives
     * false.
     */
    public boolean isPlaying(String key) {
        PlayerSession session = findPlayer(key);
        if (session != null) {
            return session.isBuffering();
        }
        return false;
    }

    public void releaseAll() {
        // iterate over a copy, release() removes entries from the map
        for (String key : new ArrayList<>(players.keySet())) {
            release(key);
        }
    }

    /**
     * PlayerSession.release also releases the static PlayerCache and the PlayerHelper singleton,
     * so releasing one key affects state that every session shares. The entries are removed only
     * after the session has been released.
     */
    public void release(String key) {
        PlayerSession session = findPlayer(key);
        if (session != null) {
            session.release();
            players.remove(key);
            keys.remove(key);
        }
    }

    public boolean isSamePlaylist(MediaPlaylist playlist, String key) {
        PlayerSession session = findPlayer(key);
        if (session != null) {
            return session.isSamePlaylist(playlist);
        }
        return false;
    }

    public void setPlaylist(MediaPlaylist playlist, String key) {
        PlayerSession session = findPlayer(key);
        if (session != null) {
            session.setPlaylist(playlist);
        }
    }

    public void setBuffering(boolean buffering, String key) {
        PlayerSession session = findPlayer(key);
        if (session != null) {
            session.setBuffering(buffering);
        }
    }

    /**
     * The listener attaches only while the session's volume monitor exists. After
     * stopVolumeMonitor it is dropped, and a later prepare starts a new monitor with no listener.
     */
    public void setVolumeListener(VolumeMonitor.VolumeListener volumeListener, String key) {
        PlayerSession session = findPlayer(key);
        if (session != null) {
            session.setVolumeListener(volumeListener);
        }
    }

    public void stopVolumeMonitor(String key) {
        PlayerSession session = findPlayer(key);
        if (session != null) {
            session.stopVolumeMonitor();
        }
    }


}
