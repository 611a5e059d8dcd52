/*
 * Detail screen for a booked live news item without a player. It shows the title, brief, banner
 * image and watcher count, and a subscribe bar that toggles the booking or opens the host
 * activity's share menu. News detail arrives as a NewsDetailEvent, is taken in on the UI thread
 * and then handed to the activity. Counters and booking state arrive through onReplyCountChanged.
 * onResume and onPause each send a RecordManager record of this live, with the item's flag mapped
 * to a liveType; the pause record also carries the time spent on the page.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.view.LiveSubscribeView;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookLiveDetailFragment extends BaseNewsDetailFragment {

    /**
     * These three are looked up by hand in initView rather than bound, so they stay null until
     * initView runs.
     */
    TextView titleView;
    TextView watcherNumView;
    ImageView bannerImage;

    @BindView(R.id.live_subscribed_view)
    LiveSubscribeView mLiveSubscribeView;

    @BindView(R.id.live_brief)
    TextView mBriefTextView;

    @Override
    public void initView(View view) {
        titleView = (TextView) view.findViewById(R.id.title);
        watcherNumView = (TextView) view.findViewById(R.id.watcher_num);
        bannerImage = (ImageView) view.findViewById(R.id.banner);
        // The back button is optional in the layout; when it is absent, no handler is set.
        View backView = view.findViewById(R.id.back);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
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
        // Keeps the activity, the subscribe bar and newsItem agreeing on is_booked, then shows the
        // formatted review_count as the watcher number.
        activity.setDynamicInfo(dynamicInfo);
        mLiveSubscribeView.setSubscribed(dynamicInfo.is_booked);
        newsItem.setIs_booked(dynamicInfo.is_booked);
        watcherNumView.setText(NumberFormatUtils2.formatNumber(dynamicInfo.review_count));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_normal_live_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsDetailEvent event) {
        // The task runs at once: MAIN thread mode already delivers on the UI thread, and
        // runOnUiThread then calls run() directly. So takeDetail finishes before setNewsDetail
        // passes newsDetail on.
        activity.runOnUiThread(new NewsDetailUpdateTask(event));
        activity.setNewsDetail(newsDetail);
    }

    /**
     * 直播页---页面停留时间
     */
    @Override
    public void onPause() {
        super.onPause();
        if(newsItem != null) {
            HashMap params = new HashMap<String, Object>();
            // Maps flag to liveType: 6, 8 and 9 give 2; 7, 22, 23 and 24 give 3; any other value,
            // 16 and 27 included, gives 1. For example, flag 22 records liveType 3.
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
            // Integer division truncates: a readDuration of 2500 is sent as 2.
            params.put("time", readDuration/1000L);
            params.put("liveId", newsItem.getNews_id());
            // The pause record takes the current channel, while the resume record below takes
            // getMappedChannel(2).
            params.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.LIVE_DETAIL_REMAIN_TIME , params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(newsItem != null) {
            HashMap params = new HashMap<String, Object>();
            int flag = newsItem.getFlag();
            // Uses the same flag-to-liveType mapping as onPause. This record has no time entry and
            // logs LOAD_LIVE_DETAIL instead.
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

    /**
     * Fills the header views from the event's detail; run() stops without touching any view when
     * takeDetail(event) returns false.
     */
    class NewsDetailUpdateTask implements Runnable {

        NewsDetailEvent event;

        NewsDetailUpdateTask(NewsDetailEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            if (!takeDetail(event))
                return;
            titleView.setText(newsDetail.news_title);
            mBriefTextView.setText(newsDetail.brief);
            ImageLoader.getInstance().load16x9(getContext(), newsDetail.img_url, bannerImage);
        }
    }


}
