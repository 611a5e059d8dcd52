/*
 * Adds a live video player to the text broadcast screen and keeps it in step with news detail
 * loads, socket notices and review points. `initView` starts a timer that reports a 60-second view
 * every minute. A `NewsDetailEvent` or video notice loads the stream into `mVideoView`, with a
 * stream-type code taken from the URL. `LiveBackPoint` events seek the player to a point's time.
 * `onPause` stops the player, `onResume` calls `togglePlay` again, and `onDestroyView` releases
 * the player and cancels the timer.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.www.covermedia.data.entity.LiveBackPoint;
import cn.pelnevik.www.covermedia.data.entity.LiveEndedEntity;
import cn.pelnevik.www.covermedia.data.entity.OnlineCountEntity;
import cn.pelnevik.www.covermedia.data.entity.VideoNotifyEntity;
import cn.pelnevik.www.covermedia.data.entity.WebSocketEntity;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.record.ProvinceRecordManager;
import cn.pelnevik.www.covermedia.ui.widget.LiveBackPopu;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.LiveVideoView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.StreamSource;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.StreamTypes;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.RtmpVideoView;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils;
import cn.pelnevik.www.covermedia.util.StringUtils;

import com.aheading.news.langzhong.R;

import app.social.core.LoginManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextVideoBroadcastFragment extends TextBroadcastFragment {
    /**
     * Taken from `newsDetail.aspect_list` in `onEvent(NewsDetailEvent)`; it stays null until then,
     * which the video listener checks before reading it.
     */
    private List<LiveBackPoint> livePoints;
    private LiveBackPopu popup;
    private Timer refreshTimer;
    @BindView(R.id.videoView)
    LiveVideoView mVideoView;
    int pointClickCount = 0;
    /**
     * Counts seeks made through `onEvent(LiveBackPoint)`; while it is zero, the video listener is
     * still allowed to make its one automatic jump.
     */
    int pointsPlayed = 0;

    private boolean isM3u8Stream() {
        return StreamTypes.getStreamType(newsDetail.video_url) == 1;
    }

    private boolean isRtmpStream() {
        return StreamTypes.getStreamType(newsDetail.video_url) == 2;
    }

    /**
     * Turns the URL's stream type into the code passed to `loadVideo`: 1 for m3u8, 2 for rtmp and
     * 0 for anything else, including the "live_pre" placeholder unless `StreamTypes` maps it.
     */
    private int resolveVideoType() {
        if (isM3u8Stream())
            return 1;
        if (isRtmpStream())
            return 2;
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_text_live_broadcast;
    }

    @Override
    public void initView(View view) {
        // Report the viewing to the province record once a minute
        refreshTimer = new Timer();
        // A delay of 0 sends the first report at once, then one every 60000 ms on the timer's own
        // thread until `onDestroyView` cancels it.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                String userId;
                BaseLoginResultEntity entity = LoginManager.getInstance().getLoginResult();
                // Uses the mobile number first, falls back to `user_id` when that is empty, and
                // sends an empty id when there is no login result.
                userId = entity == null ? "" : entity.getMobile();
                if (TextUtils.isEmpty(userId)) {
                    userId = (entity == null ? "" : entity.getUser_id() + "");
                }
                ProvinceRecordManager.tvPlay(userId, newsItem.getNews_id() + "", newsItem.getNews_title(), 60);

            }
        }, 0, 60 * 1000);
        super.initView(view);
        popup = new LiveBackPopu(getContext());
        mBottomBar.setPointClickListener(() -> {
            popup.show(mBottomBar);
            pointClickCount++;
        });

        // Jump to the second review point the first time the listener fires
        mVideoView.setListener(() -> {
            // For example, with three points and no seek yet, the first listener call seeks to
            // `livePoints.get(1)`; that sets `pointsPlayed` to 1, so later calls do nothing.
            if (livePoints != null && livePoints.size() >= 2 && pointsPlayed == 0)
                onEvent(livePoints.get(1));
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is left to the player, and its result is returned unchanged.
        return mVideoView.onBackPressed();
    }

    @Override
    protected void onReplyCountChanged() {
        super.onReplyCountChanged();
        // A null `dynamicInfo` gives "0", and "0" is shown as blank: a review count of 0 shows "",
        // while 25 shows "25".
        String reviewCount = StringUtils.valueOrDefault(dynamicInfo == null ? null : String.valueOf(dynamicInfo.review_count), "0");
        String watchCount = "0".equals(reviewCount) ? "" : reviewCount;
        mVideoView.setWatcherNum(watchCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLiveEnded(WebSocketEntity<LiveEndedEntity> entity) {
        // Player calls are posted to the UI thread. Here the player is released with false, while
        // `onDestroyView` passes true.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoView != null)
                    mVideoView.release(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onOnlineCount(WebSocketEntity<OnlineCountEntity> entity) {
        getActivity().runOnUiThread(() -> {
            if (mVideoView != null) {
                // Counts of zero or below are ignored, so the last shown number stays.
                if (entity.data.count > 0)
                    mVideoView.setWatcherNum(NumberFormatUtils.formatCount(entity.data.count));
            }
        });
    }


    @Override
    protected void onVideoNotify(WebSocketEntity<VideoNotifyEntity> entity) {
        getActivity().runOnUiThread(() -> {
            // The subscribe view is hidden even when the notice carries no data.
            mSubscribeView.setVisibility(View.GONE);
            if (mVideoView != null && entity != null && entity.data != null) {
                // "live_pre" stands for a live stream that has not started yet
                if (TextUtils.isEmpty(newsDetail.video_url))
                    newsDetail.video_url = "live_pre";
                mVideoView.loadVideo(new StreamSource(newsDetail.getLive_id(), newsDetail.video_url, newsDetail.img_video), resolveVideoType());
                if (!"live_pre".equals(newsDetail.video_url))
                    mVideoView.togglePlay();
                // A collect score task is reported after each load made from a notice.
                ScoreTaskManager.getInstance().onCollect();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (mVideoView != null)
            mVideoView.release(true);
        // The timer is cancelled and cleared so no more view reports run once the view is gone.
        if (null != refreshTimer) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        RtmpVideoView.stopPlayback();

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveBackPoint point) {
        Logger.logVerbose("point", point.toString());
        // `aspect_time` is in seconds and the player seeks in milliseconds, so 90 becomes 90000.
        long totalMs = point.aspect_time * 1000;
        pointsPlayed++;
        // Playback is started first when the player is not playing, so the seek lands in a running
        // stream.
        if (!mVideoView.isCurrentlyPlaying())
            mVideoView.togglePlay();
        mVideoView.seekToPositionMs(totalMs);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsDetailEvent event) {
        // Returns before `super.onEvent` as well, so neither class handles the event once the
        // activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        super.onEvent(event);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When review points exist, the time-point button is shown and the popup gets the
                // list; the popup opens by itself only on Wi-Fi.
                if (newsDetail.aspect_list != null) {
                    mBottomBar.setTimePointVisible(true);
                    livePoints = newsDetail.aspect_list;
                    popup.setData(livePoints);
                    if (NetworkUtils.isWifiConnected(getContext()))
                        popup.show(mBottomBar);
                }

                // Stops here if the player view has been unbound, leaving only the review-point
                // setup done.
                if (mVideoView == null || newsDetail == null)
                    return;
                if (TextUtils.isEmpty(newsDetail.video_url))
                    newsDetail.video_url = "live_pre";
                mVideoView.setTitle(newsDetail.news_title);
                mVideoView.loadVideo(new StreamSource(newsDetail.getLive_id(), newsDetail.video_url, newsDetail.img_video), resolveVideoType());
                if (!"live_pre".equals(newsDetail.video_url))
                    mVideoView.togglePlay();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null)
            mVideoView.stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback is resumed only once news detail has loaded; `onPause` stops it with
        // `stopPlay`.
        if (mVideoView != null && newsDetail != null)
            mVideoView.togglePlay();
    }

}
