/*
 * Tells one listener the current music-stream volume whenever the system broadcasts a volume
 * change. register installs a receiver on the given context. The receiver filters for the music
 * stream and reads the level back through AudioManager. unregister removes the receiver and
 * forgets the listener. The registered flag keeps both calls idempotent, so setListener can come
 * before or after register.
 */
package app.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

public class VolumeMonitor {
    private Context context;
    private VolumeReceiver receiver;
    private AudioManager audioManager;
    private VolumeListener listener;
    private boolean registered = false;

    public VolumeMonitor(Context ctx) {
        this.context = ctx;
        // AudioManager comes from the application context, while receiver registration uses the
        // context passed in.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * -1 marks an unavailable audio service, as opposed to a real volume level.
     */
    public int getVolume() {
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return -1;
    }

    public VolumeListener getListener() {
        return listener;
    }

    public void register() {
        if (registered) return;
        receiver = new VolumeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }

    /**
     * If unregisterReceiver throws, the exception is printed, registered stays true and the
     * listener is kept.
     */
    public void unregister() {
        if (registered) {
            try {
                context.unregisterReceiver(receiver);
                listener = null;
                registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class VolumeReceiver extends BroadcastReceiver {
        /**
         * The weak reference lets the monitor be collected while the receiver is still registered;
         * once it is gone, broadcasts are ignored.
         */
        private WeakReference<VolumeMonitor> owner;

        public VolumeReceiver(VolumeMonitor monitor) {
            this.owner = new WeakReference<>(monitor);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                // Broadcasts for other streams, or without this extra (read as -1), are skipped.
                int stream = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                if (stream == AudioManager.STREAM_MUSIC) {
                    VolumeMonitor monitor = owner.get();
                    if (monitor != null) {
                        VolumeListener listener = monitor.getListener();
                        if (listener != null) {
                            listener.onVolumeChanged(monitor.getVolume());
                        }
                    }
                }
            }
        }
    }

    public interface VolumeListener {
        void onVolumeChanged(int volume);
    }
}
