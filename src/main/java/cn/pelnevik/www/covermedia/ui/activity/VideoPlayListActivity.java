/*
 * Shows a vertical list of videos that starts with the news item passed in the intent, plays one
 * item at a time and appends related videos fetched from the server as the user nears the end.
 * currentPosition is the shared index of the chosen item: playVideoAt saves progress, starts the
 * target player, scrolls to it and calls refocusAndLoadMore, which dims the other nearby items and
 * requests more videos once the current item is among the last three. The scroll listener plays
 * the first fully visible item when a user drag settles. EventBus events from the players drive
 * auto-advance, the next-video popup, title fading and praise and comment counts. Lifecycle
 * callbacks pause and resume the current player and track whether the activity is in the
 * foreground.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.media.MediaListEntity;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.CurrentVideoEvent;
import cn.pelnevik.www.covermedia.helper.ActivityTypeTracker;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.VideoListAdapter;
import cn.pelnevik.www.covermedia.ui.view.VideoBtnsViews;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.manager.PlayerManager;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.CoverBasePlayer;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.RtmpVideoView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.LinearLayoutManagerWithSmoothScroller;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.PlayPositionCache;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initViews reads initialNews, so it depends on initParams having run before it.
 */
public class VideoPlayListActivity extends BaseActivity{

    /**
     * Filled by VideoPlayListActivity_ViewBinding from the layout id R.id.list.
     */
    @BindView(R.id.list)
    RecyclerView mListRV;
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolbar;
    /**
     * Created in initViews; every method that walks adapter.items or calls getItemCount needs it
     * to exist.
     */
    PlayListAdapter adapter;
    /**
     * Item from the intent's "data" extra. It becomes the only first entry, and its news id seeds
     * the first related-videos request, so initViews fails if the extra is missing.
     */
    NewsListItemEntity initialNews;
    /**
     * Built on the first showNextTips call and reused after that.
     */
    private PopupWindow nextTipsPopup;
    /**
     * Adapter index of the item chosen to play, or -1 before the first playVideoAt.
     * scrollToCurrent skips negative values, but the event handler and isCurrentUnrecorded index
     * adapter.items with it directly.
     */
    int currentPosition = -1;

    /**
     * 来源，取自 intent 的 "from" 参数；为 0 时销毁页面会停止播放
     */
    int fromSource = 0;


    /**
     * 是否正在播放
     */
    boolean playbackActive = true;

    /**
     * 是否需要播放选中动画
     */
    boolean animateFocus = true;

    /**
     * 用户是否正在滚动视频列表，是的话就不要干扰用户去滚动到正在播放的视频
     */
    boolean userScrolling = false;


    /**
     * Cleared in onPause and set in onResume; isAppInForeground combines it with the task check,
     * so playVideoAt does nothing while the activity is paused.
     */
    boolean inForeground = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play_list;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape turns on fullscreen; portrait clears the fullscreen bit through the window
        // attributes and also drops FLAG_LAYOUT_NO_LIMITS.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // The layout changes with orientation, so the list scrolls back to the chosen item.
        scrollToCurrent();
    }

    @Override
    protected void onDestroy() {
        // Only unregisters the EventBus subscription of attached players, before the activity is
        // torn down.
        stopAllPlayers();
        if (fromSource == 0) {
            RtmpVideoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    protected void initParams() {
        super.initParams();
        initialNews = (NewsListItemEntity) getIntent().getSerializableExtra("data");
        // Defaults to 0 when the extra is absent.
        fromSource = getIntent().getIntExtra("from", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToolbar.setNavigationIcon(R.mipmap.ic_back_night);
        adapter = new PlayListAdapter();
        // The list starts with the single initial item; related videos are appended later by
        // loadRelatedVideos.
        adapter.replaceItems(initialNews);
        mListRV.setAdapter(adapter);
        mListRV.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));
        mListRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Prefers the first fully visible item and falls back to the first partly visible
                // one when none is fully shown. Both return -1 when nothing is laid out, and the
                // listener then stops.
                int targetPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (targetPosition < 0) {
                    targetPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
                if (targetPosition < 0) {
                    return;
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // list stop scrolling
                        Logger.logError("vplist", "scrolled " + userScrolling);
                        if (userScrolling) { // triggered by user hands
                            Logger.logError("vplist", "currentPlaying " + playbackActive);
                            // With playback active, the settled item starts playing. Otherwise it
                            // is only focused, and more videos may be loaded, so scrolling does
                            // not restart a video that was stopped.
                            if (playbackActive) {
                                playVideoAt(targetPosition);
                            } else {
                                refocusAndLoadMore(targetPosition);
                            }
                            if (targetPosition == 0) {
                                ToastUtils.showToast(VideoPlayListActivity.this, R.string.text_tips_first_video_of_list);
                            }
                        }
                        // Reset on every idle, so a programmatic smoothScrollToPosition, which
                        // settles without a drag, is never taken for a user scroll.
                        userScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // SETTLING is not handled, so after a fling the flag stays set until the
                        // list goes idle.
                        userScrolling = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // During programmatic scrolls or horizontal-only moves, focus is reapplied to
                // currentPosition so newly attached items get the right dimming. While the user
                // drags, focus waits until the scroll settles.
                if (dy == 0 || !userScrolling) {
                    updateItemFocus(currentPosition);
                }
            }
        });
        loadRelatedVideos(initialNews.getNews_id());
        // The list may not be laid out yet, so no holder may be found. currentPosition still
        // becomes 0, and onBindViewHolder then binds item 0 with autoplay when the network allows
        // it.
        playVideoAt(0);
    }

    /**
     * Stops playback and leaves fullscreen on every holder that is currently attached. Positions
     * that are not laid out have no holder and are skipped.
     */
    private void pauseAllVideos(int targetPosition) {
        for (int i = 0; i < adapter.getItemCount(); ++i) {
            VideoItemHolder holder = (VideoItemHolder) mListRV.findViewHolderForLayoutPosition(i);
            if (holder != null) {
                holder.pausePlayer();
            }
        }
    }

    /**
     * Does nothing until an item has been chosen, while currentPosition is still -1.
     */
    private void scrollToCurrent() {
        Logger.logError("vplist", "scroll to " + currentPosition);
        if (currentPosition >= 0) {
            mListRV.smoothScrollToPosition(currentPosition);
        }
    }

    /**
     * Called by the code-2 event branch, where the result decides whether playback moves on to
     * currentPosition + 1; it needs currentPosition to be a valid index.
     */
    private boolean isCurrentUnrecorded() {
        // no saved play position for the current video
        NewsListItemEntity entityAfterCurrent = adapter.items.get(currentPosition);
        return PlayPositionCache.getInstance().getPosition(entityAfterCurrent.getNews_id()) < 0;
    }

    /**
     * Fades the title of the attached holder at targetPosition to 0.75 alpha; restoreItemTitle
     * undoes this.
     */
    private void dimItemTitle(int targetPosition) {
        for (int i = 0; i < adapter.getItemCount(); ++i) {
            VideoItemHolder holder = (VideoItemHolder) mListRV.findViewHolderForLayoutPosition(i);
            if (holder != null) {
                if (i == targetPosition) {
                    holder.fadeTitle();
                }
            }
        }
    }

    private void dismissNextTips() {
        // The isShowing check runs at call time, while the dismiss itself is posted through
        // ThreadPoolManager.postToMainThread.
        if (nextTipsPopup != null && nextTipsPopup.isShowing()) {
            ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    nextTipsPopup.dismiss();
                }
            });
        }
    }

    /**
     * Every position uses the same layout and VideoItemHolder. items stays null until replaceItems
     * runs, and getItemCount needs it set.
     */
    class PlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<NewsListItemEntity> items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoItemHolder(LayoutInflater.from(VideoPlayListActivity.this).inflate(R.layout.fragment_video_play, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((VideoItemHolder) holder).bind(items.get(position), position == currentPosition && NetworkUtils.isAutoPlayAllowed(holder.itemView.getContext()));
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Adds each incoming item whose video_url is non-empty and not already present, then
         * notifies the inserted tail. New items join items during the loop, so duplicates inside
         * one batch are also dropped. Example: with 3 items and 4 incoming, where one URL is empty
         * and one repeats, 2 are added and range (3, 2) is notified.
         */
        void appendItems(List<NewsListItemEntity> appending) {
            // Before replaceItems there is no list, and the call does nothing.
            if (items == null) return;
            int newInserted = 0;
            for (NewsListItemEntity newsListItemEntity : appending) {
                boolean appendIt = true;
                for (NewsListItemEntity oldListItemEntity : items) {
                    if (TextUtils.isEmpty(newsListItemEntity.getVideo_url())
                            || newsListItemEntity.getVideo_url().equals(oldListItemEntity.getVideo_url())) {
                        appendIt = false;
                        break;
                    }
                }
                if (appendIt) {
                    items.add(newsListItemEntity);
                    newInserted++;
                }
            }
            // Added items sit at the end, so the range starts at size minus the count; with
            // nothing added, the range is empty.
            notifyItemRangeInserted(items.size() - newInserted, newInserted);
        }

        /**
         * Resets the list to the one given item and redraws everything.
         */
        void replaceItems(NewsListItemEntity initialNews) {
            if (items == null) {
                items = new ArrayList<>();
            } else {
                items.clear();
            }
            items.add(initialNews);
            notifyDataSetChanged();
        }
    }

    /**
     * Inner class, so it reads and calls the activity's state directly, such as currentPosition,
     * animateFocus and playVideoAt.
     */
    class VideoItemHolder extends RecyclerView.ViewHolder {

        VideoItemHolder(View itemView) {
            super(itemView);
        }

        final VideoPlayListActivity getActivity() {
            return VideoPlayListActivity.this;
        }

        void fadeTitle() {
            ((ViewGroup) itemView.findViewById(R.id.video_list_title_container)).setAlpha(0.75f);
        }

        void restoreTitle() {
            ((ViewGroup) itemView.findViewById(R.id.video_list_title_container)).setAlpha(1f);
        }

        /**
         * Starts true and is set by setDimmed. bind reads it for share-button visibility, and
         * resetAlpha reads it for the final alpha and mask clickability.
         */
        boolean dimmed = true;

        /**
         * Stops the item's player and leaves fullscreen; does nothing if the layout has no player
         * view.
         */
        public void pausePlayer() {
            RtmpVideoView playerView = itemView.findViewById(R.id.video_player);
            if (playerView == null) return;
            playerView.stopPlayback();
            playerView.exitFullscreen();
        }

        void setCommentCount(int newCommentCount) {
            ((VideoBtnsViews) itemView.findViewById(R.id.video_btns)).setComment(newCommentCount);
        }

        /**
         * Updates the flag and share buttons at once, then animates alpha between 0.2 and 1 over
         * 500 ms unless the item is already at the target. resetAlpha applies the real end state:
         * through the animation end listener while animateFocus is true, otherwise through a
         * Handler post 500 ms later. Example: a focused item at alpha 1 being dimmed animates
         * 1→0.2, then gets setAlpha(0.2) and a clickable mask.
         */
        void setDimmed(boolean dimmed) {
            this.dimmed = dimmed;
            final VideoBtnsViews shareButtonsContainer = itemView.findViewById(R.id.video_btns);
            shareButtonsContainer.setShareButtonsVisible(!dimmed);
            float alpha = itemView.getAlpha();
            // The exact float comparison holds because this class only ever sets alpha to the
            // literals 0.2f and 1f.
            if (alpha == 0.2f && this.dimmed){
                return;
            }
            if (alpha == 1f && !this.dimmed){
                return;
            }
            Animation animation;
            if (this.dimmed) {
                animation = new AlphaAnimation(1f, 0.2f);
            } else {
                animation = new AlphaAnimation(0.2f, 1f);
            }
            long duration = 500;
            animation.setDuration(duration);
            // updateItemFocus clears animateFocus after its first pass that spans more than one
            // position, so later focus changes take the Handler path.
            if (animateFocus){
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        resetAlpha();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetAlpha();
                    }
                },duration);
            }
            // The AlphaAnimation only changes the drawn alpha, not the view's alpha property,
            // which is why resetAlpha sets the property afterwards.
            itemView.setAnimation(animation);
        }

        void updatePraise(long newsId, int newPraiseCount, boolean isNewsPraised) {
            // Pushes the new count and praised state to the buttons row.
            final VideoBtnsViews shareButtonsContainer = itemView.findViewById(R.id.video_btns);
            shareButtonsContainer.setPraise(newPraiseCount, isNewsPraised);
        }

        /**
         * reply_count must be a numeric string, because Integer.parseInt throws otherwise. The
         * player is loaded with the item's URL and cover and autoplays only when automaticPlay is
         * true.
         */
        void bind(final NewsListItemEntity item, boolean automaticPlay) {
            itemView.setAlpha(automaticPlay ? 1 : 0.2f);
            final RtmpVideoView playerView =  itemView.findViewById(R.id.video_player);
            playerView.playNews(item.getNews_id(), item.getVideo_url(), automaticPlay, 10003, Boolean.TRUE, "", item.getImg_url());
            playerView.setHasNextTips(true);
            final VideoBtnsViews shareButtonsContainer = itemView.findViewById(R.id.video_btns);
            final SocialShareEntity share = new SocialShareEntity(item.getShare_url(), item.getShare_img(), item.getShare_title(), item.getShare_brief(), item.getNews_id());
            share.mPicUrlPoster = item.getImg_url();
            share.mTitlePoster = item.getNews_title();
            shareButtonsContainer.bindData(item.getNews_id(), item.getFlag(), item.getLabel(), item.getSource(), item.is_praise(), item.getPraise_count(), Integer.parseInt(item.getReply_count()), share, 1);

            // Visibility follows the holder's dimmed flag, not automaticPlay.
            shareButtonsContainer.setShareButtonsVisible(!dimmed);
            shareButtonsContainer.setComment(Integer.parseInt(item.getReply_count()));

            itemView.findViewById(R.id.item_mask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the mask stops attached players and makes this item the current one
                    // through playVideoAt.
                    pauseAllVideos(currentPosition);
                    getActivity().playVideoAt(getAdapterPosition());
                }
            });
            // Only items that did not autoplay take mask clicks; resetAlpha later sets
            // clickability from dimmed.
            itemView.findViewById(R.id.item_mask).setClickable(!automaticPlay);

            TextView videoTitleView = itemView.findViewById(R.id.video_title_tv);
            videoTitleView.setText(item.getNews_title());
            itemView.findViewById(R.id.video_list_title_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the detail also sets pending type 2 and records a quick-mode event
                    // with type 2 and network 0 on Wi-Fi, 1 otherwise.
                    NewsActionHelper.openDetail(itemView.getContext(), item, new DetailFromWhereEntity(1));
                    ActivityTypeTracker.getInstance().setPendingType(2);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", 2);
                    params.put("network", NetworkUtils.isWifiConnected(itemView.getContext()) ? 0 : 1);
                    RecordManager.recordWithOps(null, RecordManager.Action.VIDEO_QUICK_MODE, params);
                }
            });
        }


        /**
         * Final step of setDimmed: a dimmed item gets alpha 0.2 and a clickable mask, and a
         * focused item gets alpha 1 and a mask that ignores taps.
         */
        void resetAlpha() {
            itemView.findViewById(R.id.item_mask).setClickable(dimmed);
            itemView.setAlpha(dimmed ? 0.2f : 1f);
        }
    }

    /* is near the end of the list？ */
    private boolean isNearEnd() {
        // True when the current item is among the last three; for example, with 10 items,
        // positions 7, 8 and 9 qualify (7 + 3 >= 10).
        return currentPosition + 3 >= adapter.getItemCount();
    }

    private boolean isLastVideo(){
        // With 10 items only position 9 qualifies; showNextTips uses this to skip the popup on the
        // last video.
        return currentPosition+1>=adapter.getItemCount();
    }

    private boolean isAppInForeground() {
        // we will not play next if the app had been sent to background
        try {
            // Requires that the top activity of the most recent task belongs to this package and
            // that inForeground is set. If the lookup throws, for example on an empty task list,
            // the result falls back to inForeground alone.
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfoList.get(0);
            String runningActivity = runningTaskInfo.topActivity.getPackageName();
            boolean localApp = !TextUtils.isEmpty(runningActivity) && runningActivity.equals(getPackageName());
            return localApp && inForeground;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inForeground;
    }

    private void loadRelatedVideos(final long newsId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("news_id", newsId);
        // Asks the server for videos related to newsId. Failure and finish only defer to the base
        // observer, so the list stays unchanged.
        HttpUtil.getInstance().postData("getRelateVideoList", param, MediaListEntity.class, new HttpResultObserver<HttpResultEntity<MediaListEntity>>() {
            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<MediaListEntity> result) {
                super.onSuccess(result);
                // The response can arrive after the activity is closing, and this check keeps it
                // from touching the adapter then.
                if (isFinishing()) return;
                if (result == null || result.getObject() == null) {
                    return;
                }
                adapter.appendItems(result.getObject().getList());
            }
        });
    }

    /**
     * Visits positions from 2 before to 5 after the target, clamped to the list: with 10 items and
     * target 8, that is 6 to 9. Attached holders are dimmed except the target. With target -1
     * (before anything plays), every visited item is dimmed. An empty list gives end -1, and the
     * loop is skipped.
     */
    private synchronized void updateItemFocus(int targetPosition) {

        int end;
        int start = Math.max(targetPosition - 2, 0);
        end = Math.min(targetPosition + 5, adapter.getItemCount() - 1);

        for (int i = start; i <= end; i++) {
            VideoItemHolder holder = (VideoItemHolder) mListRV.findViewHolderForLayoutPosition(i);
            if (holder != null) {
                holder.setDimmed(i != targetPosition);
            }
        }
        if (animateFocus) {
            if (end > start) {
                animateFocus = false;
            }
        }
    }

    /**
     * Focus goes to targetPosition, but isNearEnd checks currentPosition. More videos are
     * requested using the news id of the list's last item.
     */
    private void refocusAndLoadMore(int targetPosition) {
        updateItemFocus(targetPosition);
        if (isNearEnd()) {
            loadRelatedVideos(adapter.items.get(adapter.getItemCount() - 1).getNews_id());
        }
    }

    private void showNextTips() {
        // Builds the popup once, then shows it at the bottom centre, raised 49 dp, unless it is
        // already showing or the current item is the last one.
        if (isFinishing()) return;
        if (nextTipsPopup == null) {
            View contentView = LayoutInflater.from(VideoPlayListActivity.this).inflate(R.layout.popup_next_video_is_coming_tips, null);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            nextTipsPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置popupwindow的内容显示
            nextTipsPopup.setContentView(contentView);
        }
        nextTipsPopup.setOutsideTouchable(false);//使外部点击无效
        nextTipsPopup.setFocusable(false);
        if (!nextTipsPopup.isShowing() && !isLastVideo()) {
            ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // The activity may start finishing between posting and running, so the check
                    // is repeated before showing.
                    if (isFinishing()) return;
                    nextTipsPopup.showAtLocation(mListRV, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) DisplayUtils.dpToPxByContext(49, VideoPlayListActivity.this));
                }
            });
        }
    }


    private void playVideoAt(int targetPosition) {
        // Does nothing while finishing or in the background; otherwise progress of the attached
        // players is saved even when the target is already current.
        if (isFinishing() || !isAppInForeground()) return;
        savePlaybackProgress();
        // A new, in-range target marks playback active, toggles its player if its holder is
        // attached, and records a quick-mode event of type 1.
        if (targetPosition != currentPosition && targetPosition < adapter.getItemCount()) {
            playbackActive = true;
            VideoItemHolder holder = (VideoItemHolder) mListRV.findViewHolderForLayoutPosition(targetPosition);
            if (holder != null) {
                RtmpVideoView playerView = (RtmpVideoView) holder.itemView.findViewById(R.id.video_player);
                dismissNextTips();

                playerView.togglePlayPause();

                HashMap<String, Object> params = new HashMap<>();
                params.put("type", 1);
                params.put("network", NetworkUtils.isWifiConnected(this) ? 0 : 1);
                RecordManager.recordWithOps(null, RecordManager.Action.VIDEO_QUICK_MODE, params);
            }
            // currentPosition moves even without an attached holder, so a later bind of that
            // position autoplays it.
            currentPosition = targetPosition;
            // Scrolls only when the user is not dragging and at least two items follow the target:
            // with 5 items, targets 0–2 scroll, while 3 and 4 do not.
            if (!userScrolling && (currentPosition + 2) < adapter.getItemCount()) {
                scrollToCurrent();
            }
            refocusAndLoadMore(currentPosition);
        }
    }

    /**
     * For each laid-out child whose holder is a VideoListAdapter.VideoHolder, releases its player
     * and stores PlayerManager's current position and duration under that player's news id.
     * Holders of other types fail the cast and are skipped.
     */
    private void savePlaybackProgress() {
        if (mListRV == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mListRV.getLayoutManager();
        for (int i = 0;i<layoutManager.getChildCount();i++){
            View view = layoutManager.getChildAt(i);
            VideoListAdapter.VideoHolder holder;
            try {
                holder = (VideoListAdapter.VideoHolder) mListRV.getChildViewHolder(view);
            } catch (ClassCastException ex) {
                continue;
            }
            RtmpVideoView playerView = (RtmpVideoView) holder.itemView.findViewById(R.id.video_player);
            if (playerView == null) continue;
            playerView.release();
            PlayPositionCache.getInstance().updatePosition(playerView.getNewsId(), PlayerManager.getInstance().getCurrentPosition(), PlayerManager.getInstance().getDuration());
        }
    }
    /**
     * Pauses the current item's player when its holder is attached; otherwise playback is stopped
     * through RtmpVideoView's static stopPlayback.
     */
    void pauseCurrentVideo() {
        VideoItemHolder holder = (VideoItemHolder) mListRV.findViewHolderForLayoutPosition(currentPosition);
        if (holder != null) {
            RtmpVideoView playerView = holder.itemView.findViewById(R.id.video_player);
            if (playerView == null) {
                return;
            }
            playerView.pausePlayback();
        }else {
            RtmpVideoView.stopPlayback();
        }
    }

    /**
     * Does nothing when the current item has no attached holder.
     */
    void resumeCurrentVideo() {

        VideoItemHolder holder = (VideoItemHolder) mListRV.findViewHolderForLayoutPosition(currentPosition);
        if (holder != null) {
            RtmpVideoView playerView = holder.itemView.findViewById(R.id.video_player);
            if (playerView == null) {
                return;
            }
            playerView.resumeOrStart();
        }
    }

    /**
     * Only unregisters the EventBus subscription of each attached player; playback itself is not
     * stopped here.
     */
    public void stopAllPlayers() {
        for (int i = 0; i < adapter.getItemCount(); ++i) {
            VideoItemHolder holder = (VideoItemHolder) mListRV.findViewHolderForLayoutPosition(i);
            if (holder != null) {
                CoverBasePlayer playerView = (RtmpVideoView) holder.itemView.findViewById(R.id.video_player);
                if (playerView != null) {
                    playerView.unregisterEventBus();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before pausing, so an event-driven auto-advance during background is refused by
        // playVideoAt.
        inForeground = false;
        pauseCurrentVideo();
        dismissNextTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeground = true;
        scrollToCurrent();
        // A video stopped through event code 2 or 7 stays stopped on return.
        if (playbackActive) {
            resumeCurrentVideo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CurrentVideoEvent event) {
        if (event == null) {
            return;
        }
        switch (event.event_code) {
            case 6:
                playbackActive = true;
                break;
            case 2:
                if (playbackActive) {
                    pauseAllVideos(currentPosition);
                    playbackActive = false;
                    if (isCurrentUnrecorded()) {
                        // playbackActive was just cleared, but playVideoAt sets it again when the
                        // next index is in range; past the end nothing changes.
                        playVideoAt(currentPosition+1);
                    }
                }
                dismissNextTips();
                break;
            case 11:
                dismissNextTips();
                break;
            case 8:
            case 9:
                updatePraiseState(event.event_code, event.getNewsId());
                break;
            case 7:
                // Indexes adapter.items with currentPosition, so it needs a chosen item.
                if (adapter.items.get(currentPosition) != null && adapter.items.get(currentPosition).getNews_id() == event.getNewsId()) {
                    playbackActive = false;
                }
                break;
            case 5:
                scrollToCurrent();
                break;
            case 4:
                dimItemTitle(currentPosition);
                break;
            case 3:
                restoreItemTitle(currentPosition);
                break;
            case 10:
                showNextTips();
                break;

        }
    }

    /**
     * Counterpart of dimItemTitle: sets the title at targetPosition back to full alpha if
     * attached.
     */
    private void restoreItemTitle(int targetPosition) {
        for (int i = 0; i < adapter.getItemCount(); ++i) {
            VideoItemHolder holder = (VideoItemHolder) mListRV.findViewHolderForLayoutPosition(i);
            if (holder != null) {
                if (i == targetPosition) {
                    holder.restoreTitle();
                }
            }
        }
    }

    /**
     * index counts every item so that it matches the layout position of the holder to refresh. An
     * early return on an unchanged state ends the whole scan. Example: praise_count 4 and not
     * praised, with code 8, becomes 5 and praised; a second code 8 changes nothing.
     */
    private void updatePraiseState(final int eventCode, final long newsId) {
        int index = 0;
        for (NewsListItemEntity data : adapter.items) {
            if (data == null || newsId != data.getNews_id()) {
                ++index;
                continue;
            }
            // 8 adds a praise, 9 removes it
            switch (eventCode) {
                case 8:
                    if (data.is_praise()) {
                        return;
                    }
                    data.setIs_praise(true);
                    data.setPraise_count(data.getPraise_count() + 1);
                    break;
                case 9:
                    if (!data.is_praise()) {
                        return;
                    }
                    data.setIs_praise(false);
                    data.setPraise_count(data.getPraise_count() - 1);
                    break;
            }
            VideoItemHolder removedHolder = (VideoItemHolder) mListRV.findViewHolderForLayoutPosition(index);
            if (removedHolder != null) {
                removedHolder.updatePraise(data.getNews_id(), data.getPraise_count(), data.is_praise());
            }
            ++index;
        }
    }

    /**
     * Decrement stops at zero: "0" with code 2 stays "0", while "3" with code 1 becomes "4".
     * reply_count must parse as an integer.
     */
    private void updateReplyCount(int event_code) {
        int index = 0;
        for (NewsListItemEntity lData : adapter.items) {
            // Only the item whose URL is playing is changed. It is incremented for code 1 and
            // decremented for code 2.
            if (!PlayerManager.getInstance().isPlayingUrl(lData.getVideo_url())) {
                ++index;
                continue;
            }
            int count = Integer.parseInt(lData.getReply_count());
            switch (event_code) {
                case 1:
                    ++count;
                    lData.setReply_count(String.valueOf(count));
                    break;
                case 2:
                    if (count > 0) {
                        --count;
                        lData.setReply_count(String.valueOf(count));
                    }
                    break;
            }
            VideoItemHolder removedHolder = (VideoItemHolder) mListRV.findViewHolderForLayoutPosition(index);
            if (removedHolder != null) {
                removedHolder.setCommentCount(Integer.parseInt(lData.getReply_count()));
            }
            ++index;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CommentModifyEvent event) {
        // event.data must be a Comment, or a ClassCastException is thrown.
        Comment comment = event.data;
        // first_id is copied onto the comment before anything else. The loop only checks whether
        // any item's URL is playing, then calls updateReplyCount once, which walks all items
        // itself.
        comment.first_id = event.first_id;
        for (NewsListItemEntity lData : adapter.items) {
            if (!PlayerManager.getInstance().isPlayingUrl(lData.getVideo_url())) {
                continue;
            }
            updateReplyCount(event.event_code);
            break;
        }
    }


}
