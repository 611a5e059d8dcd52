package cn.pelnevik.www.covermedia.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.ScoreTaskEntity;
import cn.pelnevik.www.covermedia.event.ScoreTaskEvent;
import cn.pelnevik.www.covermedia.util.ToastUtils;

/**
 * Reports the user's point tasks to the server. Actions done once (sign-in, comment, collect,
 * follow, publish, phone binding) are reported at once; reading, watching, listening and live
 * pages count once the user has stayed READ_DELAY ms, and release() drops a pending one.
 * Each answer is posted as a ScoreTaskEvent so the point totals on screen follow.
 */
public class ScoreTaskManager {
    public static final int ACTION_CHECK_IN = 1;
    public static final int ACTION_BIND_PHONE = 3;
    public static final int ACTION_COMMENT = 5;
    public static final int ACTION_NEWS_DETAIL = 7;
    public static final int ACTION_COLLECT = 10;
    public static final int ACTION_FOLLOW = 11;
    public static final int ACTION_ADD_TOPIC = 12;
    public static final int ACTION_VIDEO_DETAIL = 13;
    public static final int ACTION_LIVE_DETAIL = 14;
    public static final int ACTION_AUDIO_PLAY = 15;
    /** The server endpoint that records one task action. */
    public static final String URL_ADD_OPERATION = "addOperation";
    private static final long READ_DELAY = 10000;

    private static final ScoreTaskManager INSTANCE = new ScoreTaskManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public static ScoreTaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sends one action for the signed-in user; the observer gets the new point totals.
     */
    public void postAction(int action, HttpResultObserver<HttpResultEntity<ScoreTaskEntity>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        HttpUtil.getInstance().postData(URL_ADD_OPERATION, map, ScoreTaskEntity.class, observer);
    }

    private void report(final int action, final boolean showMessage) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        postAction(action, new HttpResultObserver<HttpResultEntity<ScoreTaskEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<ScoreTaskEntity> result) {
                EventBus.getDefault().post(new ScoreTaskEvent(result.getData(), action));
                if (showMessage && !TextUtils.isEmpty(result.getMessage())) {
                    ToastUtils.showToast(FMApplication.getInstance(), result.getMessage());
                }
            }
        });
    }

    private void reportAfterStay(final int action) {
        release();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                report(action, true);
            }
        };
        handler.postDelayed(pending, READ_DELAY);
    }

    /**
     * Drops a stay-based action that has not been reported yet.
     */
    public void release() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onCheckIn() {
        report(ACTION_CHECK_IN, true);
    }

    public void onBindPhone(boolean showMessage) {
        report(ACTION_BIND_PHONE, showMessage);
    }

    public void onComment() {
        report(ACTION_COMMENT, true);
    }

    public void onCollect() {
        report(ACTION_COLLECT, true);
    }

    public void onFollow() {
        report(ACTION_FOLLOW, true);
    }

    public void onAddTopic() {
        report(ACTION_ADD_TOPIC, true);
    }

    public void onNewsDetail() {
        reportAfterStay(ACTION_NEWS_DETAIL);
    }

    public void onVideoDetail() {
        reportAfterStay(ACTION_VIDEO_DETAIL);
    }

    public void onLiveDetail() {
        reportAfterStay(ACTION_LIVE_DETAIL);
    }

    public void onAudioPlay() {
        reportAfterStay(ACTION_AUDIO_PLAY);
    }
}
