/*
 * Plays a short tab sound through a shared SoundPool and reads media durations. getInstance
 * returns one lazily built instance held by a nested holder class. loadSound must run before
 * playSound, which plays only after the load-complete callback has set the loaded flag and while
 * the audio preference, true by default, is on.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.net.Uri;

import vendor.common.lang.text.util.StringUtil;

import com.aheading.news.langzhong.R;

/**
 * MainTabAudio 音频播放
 */

public class SoundPlayer {


    private SoundPool soundPool;

    public static SoundPlayer getInstance() {
        return SoundPlayerHolder.INSTANCE;
    }

    public int getDurationSeconds(Context context,String path) {

        // Rounds down to whole seconds but reports at least 1; e.g. 2500 ms gives 2, and 800 ms or
        // a failed read (0) both give 1.
        int seconds = getDurationMillis(context,path)/1000;
        return seconds == 0 ? 1:seconds;
    }

    public int getDurationMillis(Context context,String path){
        if(StringUtil.isEmpty(path)){
            return 0;
        }
        try {
            Uri uri = Uri.parse(path);
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            // A missing duration gives parseInt(null), whose NumberFormatException is a
            // RuntimeException, so it is caught along with data-source failures and yields 0.
            mmr.setDataSource(context, uri);
            return Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        }catch (RuntimeException exception){
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Set by the load callback whatever its status value; nothing resets it.
     */
    private boolean loaded = false;

    public void loadSound(Context context) {

        // Each call replaces the pool with a new one allowing up to 3 simultaneous streams on the
        // system stream.
        soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 5);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {    // 声音加载完后执行
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded = true;
            }
        });
        soundPool.load(context, R.raw.tab_audio, 1);   // 第二个参数为音频资源，第三个为优先级，默认设为1

    }

    /**
     * 语音播放是否打开
     * @param context
     * @return
     */
    public boolean isAudioAllowed(Context context) {
        return PreferenceUtils.getBooleanPrefWithDefault(context,context.getString(R.string.preference_audio_allowed), true);
    }

    public void playSound(Context context) {
        try {
            if(!isAudioAllowed(context)){
                return;
            }
            if (soundPool != null && loaded) {
                // Sound id 1 is hard-coded because the id returned by load is not stored, so this
                // relies on tab_audio being the pool's first loaded sample.
                soundPool.play(
                        1,      // loadId: 声音资源的标识
                        1,  // leftVolume: 左声道音量 取值范围0 - 1
                        1,  // rightVolume: 右声道音量 取值范围0 - 1
                        0,      // priority: 优先级，数值越高音乐优先
                        0,      // loop: 重复次数，0为播放1次，-1为一直循环播放直到调用pause或stop方法
                        1.0f      // rate: 播放的速度，取值范围0.5 - 2.0（0.5为半速，1.0为正常速度，2.0为2倍速）
                );
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setAudioAllowed(Context context, boolean allowed) {
        PreferenceUtils.putBooleanPref(context,context.getString(R.string.preference_audio_allowed),allowed);
    }

    private static class SoundPlayerHolder {
        private final static SoundPlayer INSTANCE = new SoundPlayer();
    }
}
