package cn.pelnevik.www.covermedia.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;

import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import cn.pelnevik.www.covermedia.event.CountDownEvent;
import cn.pelnevik.www.covermedia.event.SwitchAudioEvent;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioWrapperFactory;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioPresenter;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioView;
import cn.pelnevik.www.covermedia.util.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Content 计时停止的服务
 */
public class CountDownService extends Service implements IAudioView {

    private IAudioPresenter presenter;
    private int type = -1;//0 秒数停止 1播放完StopId音频停止
    private long remainingTime = 0;
    private int position = -1;
    private String stopId;
    private boolean audioSwitched = false;

    public static void startCountDown(Context context, int type, long time, String stopId, int position) {
        Intent intent = new Intent(context, CountDownService.class);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        intent.putExtra("need_stop_id", stopId);
        intent.putExtra("position", position);
        context.startService(intent);
    }

    public static void bindForState(final Context context, final CountDownStateCallback callback) {
        context.bindService(new Intent(context, CountDownService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Logger.logInfo("CountDownService", "onServiceConnected");
                CountDownService countDownService = ((LocalBinder) service).getService();
                if (null != callback) {
                    callback.onState(countDownService.getPosition(), countDownService.getRemainingTime(), countDownService.getStopId(), countDownService.getType());
                }
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Logger.logInfo("CountDownService", "onServiceDisconnected");
            }
        }, Context.BIND_AUTO_CREATE);
    }

    private void postCountDownEvent(boolean status) {
        EventBus.getDefault().post(new CountDownEvent(status));
    }

    public interface CountDownStateCallback {
        void onState(int position, long time, String audioId, int type);
    }

    private CountDownTimer countDownTimer;

    public static void stopCountDown(Context context) {
        context.stopService(new Intent(context, CountDownService.class));
    }

    @Override
    public void setButtonsEnabled(boolean prev, boolean next) {

    }

    @Override
    public void setPlayMode(int playMode) {

    }

    @Override
    public void onAudioServiceConnected() {

    }

    @Override
    public void bindPresenter(IAudioPresenter presenter) {

    }

    @Override
    public void updatePlaylist(List<MusicPlayEntity> data) {

    }

    @Override
    public void showNowPlaying(MusicPlayEntity entity) {

    }

    @Override
    public void onPlaybackResumed(MusicPlayEntity entity) {

    }

    @Override
    public void onPlaybackStopped(MusicPlayEntity entity) {
        if(type == 1){
            if(!audioSwitched) {
                presenter.stop();
            }
            finish();
        }
        audioSwitched = false;
    }

    @Override
    public void onPlaybackPaused(MusicPlayEntity entity) {

    }

    @Override
    public void playMusic(int index) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void highlightEntity(MusicPlayEntity entity) {

    }

    @Override
    public void showPlaylist(List<MusicPlayEntity> list) {

    }

    public void finish() {
        stopSelf();
    }

    public class LocalBinder extends Binder {
        public CountDownService getService() {
            return CountDownService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (presenter == null) {
            presenter = AudioWrapperFactory.getInstance();
            presenter.attachView(this);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        Logger.logInfo("CountDownService", "onDestroy");
        super.onDestroy();
        presenter.detachView(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        postCountDownEvent(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        position = bundle.getInt("position");
        int type = bundle.getInt("type");
        long time = bundle.getLong("time");
        stopId = bundle.getString("need_stop_id");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (type == 0) {
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    remainingTime = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    presenter.stop();
                    countDownTimer.cancel();
                    countDownTimer = null;
                    finish();
                }
            };
            countDownTimer.start();
        }
        this.type = type;
        return super.onStartCommand(intent, flags, startId);
    }

    public String getStopId() {
        return stopId;
    }

    public int getPosition() {
        return position;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public int getType() {
        return type;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SwitchAudioEvent event) {
        String medeaId = event.medeaId;
        if (medeaId == null || !medeaId.equals(stopId)) {
            audioSwitched = true;
        }
    }
}
