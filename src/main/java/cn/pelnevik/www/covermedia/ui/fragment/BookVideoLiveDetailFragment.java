/*
 * Detail screen for a booked video live. The RtmpVideoView plays the stream and shows the watcher
 * count, next to the brief text and a subscribe bar that toggles booking or opens the share menu.
 * A NewsDetailEvent is taken in on the UI thread, starts playback and is then passed to the host
 * activity, while onReplyCountChanged syncs booking state and counters. onResume and onPause send
 * the same RecordManager records as the non-video live screen, mapping the item's flag to a
 * liveType. onDestroyView detaches the player from its event bus.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.view.LiveSubscribeView;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.RtmpVideoView;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookVideoLiveDetailFragment extends BaseNewsDetailFragment {
    @BindView(R.id.video_view)
    RtmpVideoView mVideoView;

    @BindView(R.id.live_subscribed_view)
    LiveSubscribeView mLiveSubscribeView;

    @BindView(R.id.live_brief)
    TextView mBriefTextView;

    @Override
    public void initView(View view) {
        mLiveSubscribeView.setEventListener(new LiveSubscribeView.LiveSubscribeListener() {
            @Override
            public void onSubscribeClick() {
                mLiveSubscribeView.toggleSubscribe(newsItem);
            }

            @Override
            public void share() {
                activity.openShareMenu();
            }
        });
        loadData();
    }

    @Override
    protected void onReplyCountChanged() {
        // Pushes dynamicInfo to the activity and keeps the subscribe bar and newsItem in step on
        // is_booked. The formatted review_count goes to the player through setWatcherNum rather
        // than to a text view.
        activity.setDynamicInfo(dynamicInfo);
        mLiveSubscribeView.setSubscribed(dynamicInfo.is_booked);
        newsItem.setIs_booked(dynamicInfo.is_booked);
        mVideoView.setWatcherNum(NumberFormatUtils2.formatNumber(dynamicInfo.review_count));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_live_detail;
    }

    @Override
    public void onDestroyView() {
        // Done first, before super.onDestroyView() runs, while mVideoView still refers to the
        // player.
        mVideoView.unregisterEventBus();
        super.onDestroyView();
    }

    /**
     * 直播页---页面停留时间
     */
    @Override
    public void onPause() {
        super.onPause();
        if(newsItem != null) {
            HashMap params = new HashMap<String, Object>();
            // liveType comes from flag: 6, 8 and 9 give 2; 7, 22, 23 and 24 give 3; anything else,
            // 16 and 27 included, gives 1.
            int flag = newsItem.getFlag();
            switch (flag) {
                case 6:
                case 8:
                case 9: {
                    params.put("liveType", 2);
                    break;
                }
                case 7:
                case 22:
                case 23:
                case 24: {
                    params.put("liveType", 3);
                    break;
                }
                case 16:
                case 27:
                default: {
                    params.put("liveType", 1);
                    break;
                }
            }
            // Only whole units are sent: readDuration / 1000 drops the remainder, so 1999 becomes
            // 1.
            params.put("time", readDuration/1000L);
            params.put("liveId", newsItem.getNews_id());
            params.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.LIVE_DETAIL_REMAIN_TIME , params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(newsItem != null) {
            HashMap params = new HashMap<String, Object>();
            // Resume record: same liveType mapping, no time entry, and the channel from
            // getMappedChannel(2) rather than the current channel used on pause.
            int flag = newsItem.getFlag();
            switch (flag) {
                case 6:
                case 8:
                case 9:{
                    params.put("liveType", 2);
                    break;
                }
                case 7:
                case 22:
                case 23:
                case 24: {
                    params.put("liveType", 3);
                    break;
                }
                case 16:
                case 27:
                default: {
                    params.put("liveType", 1);
                    break;
                }
            }
            params.put("liveId", newsItem.getNews_id());
            params.put("channelId", ChannelSession.getInstance().getMappedChannel(2));
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.LOAD_LIVE_DETAIL , params);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsDetailEvent event) {
        // MAIN delivery plus runOnUiThread runs the task synchronously, so playback starts and
        // takeDetail completes before the activity gets newsDetail.
        activity.runOnUiThread(new NewsDetailUpdateTask(event));
        activity.setNewsDetail(newsDetail);
    }

    class NewsDetailUpdateTask implements Runnable {

        NewsDetailEvent event;

        NewsDetailUpdateTask(NewsDetailEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            // When takeDetail rejects the event, nothing plays and the brief stays unchanged.
            if (!takeDetail(event))
                return;
            mBriefTextView.setText(newsDetail.brief);
            // Plays at once as a live (type 10002), back button shown, with title and cover.
            mVideoView.playNews(newsDetail.news_id, newsDetail.video_url, true, 10002, false,
                    newsDetail.news_title, newsDetail.img_url);
        }
    }
}
