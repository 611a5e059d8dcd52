package cn.pelnevik.www.covermedia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import cn.pelnevik.fuction.player.ctrl.ParamHolder;

/**
 * Registered by the home screen: keeps the players' shared mute state in step with the media
 * volume, muted at 0 and unmuted above it, as the players do on their own volume changes.
 */
public class VolumeReceiver extends BroadcastReceiver {
    private final AudioManager audioManager;

    public VolumeReceiver(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())
                && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC) {
            ParamHolder.getInstance().setEnabled(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);
        }
    }
}
