/*
 * Shows a vertically paged list of videos that starts from one entry video and grows page by page
 * from a server path chosen by the source type. readArguments reads the entry video and source and
 * seeds the paging cursor lastDataId. onViewCreated builds the adapter, calls initVideoList, and
 * wires load-more, refresh and scroll listeners plus a PagerSnapHelper so one item settles at a
 * time. When scrolling goes idle, reportVideoPlay moves the shared player onto the snapped item,
 * notifies the listener, records a play and may prefetch the next page. Per-type callbacks turn
 * each response into VideoEntity items, splice in pending ads and pass them to the adapter, while
 * the loading flag keeps one list request in flight.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.AdVideoEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.GoodSelectionEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.PublishedDynamicEntity;
import cn.pelnevik.www.covermedia.data.entity.TopicChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.TopicHomePageEntity;
import cn.pelnevik.www.covermedia.data.entity.VideoDetailListEntity;
import cn.pelnevik.www.covermedia.data.entity.VideoEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.GoVideoDetailEvent;
import cn.pelnevik.www.covermedia.event.HideVideoGuideEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.VideoDetailAdapter;
import cn.pelnevik.www.covermedia.ui.view.VideoGuideView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.DetailVideoView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import app.player.view.BasePlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailListFragment extends BaseFragment {

    /**
     * Receives the entity at whatever position notifyVideoSelected picks, after range checks
     * against the adapter's data list.
     */
    public interface OnVideoSelectListener {
        void onVideoSelected(VideoEntity entity);
    }
    @BindView(R.id.video_detail_list)
    SuperRecyclerView list;

    @BindView(R.id.video_guide_view)
    VideoGuideView videoGuideView;

    /**
     * Entry video from the arguments; loadVideoDetail replaces it with the server's full record,
     * and its ids and ad flag decide whether loadDetailList may run at all.
     */
    private VideoEntity video;
    private DetailFromWhereEntity fromWhere;
    private List<AdVideoEntity> adList;
    VideoDetailAdapter adapter;
    /**
     * True only until loadDetailList posts its first request; buildRequestParams turns it into
     * req_type or review_type, so the first page is asked for differently from later ones.
     */
    boolean reviewFlag = true;
    private Handler handler = new Handler();
    OnVideoSelectListener videoSelectListener;
    DetailVideoView.VideoDetailCallback videoViewListener;
    /**
     * Paging cursor: seeded by updateLastDataId from the entry video, overwritten by each page
     * response, and also sent as relate_id by loadVideoDetail; a negative value makes hasMoreData
     * false and stops paging.
     */
    long lastDataId;
    /**
     * These are the ids of videos the player has been switched to. onDestroyView reports the set's
     * size as playNumbers.
     */
    private Set<Long> playedIds = new HashSet<>();
    /**
     * This flag and the next throttle the two "no more" toasts to one per 2000 ms; each is reset
     * by a delayed task on the main thread.
     */
    private boolean beforeToastEnabled = true;
    private boolean afterToastEnabled = true;
    /**
     * Set just before a list request is posted and cleared by every callback from createCallback,
     * on success and failure, so overlapping scroll and load-more triggers send one request.
     */
    boolean loading = false;
    /**
     * Mirrors setUserVisibleHint; resumeCurrentItem and both end-of-list toasts do nothing while
     * it is false.
     */
    boolean visibleToUser;
    /**
     * Captured by pauseCurrentItem and read by resumeCurrentItem; stateSaved below keeps the first
     * capture until a resume clears it, so repeated pauses from onPause, visibility changes or
     * back presses do not overwrite it.
     */
    boolean wasPlaying = false;

    private androidx.recyclerview.widget.PagerSnapHelper snapHelper;

    /**
     * Player view of the item the snap helper last settled on; switchPlayer hands playback from
     * this view to the new one and then replaces it.
     */
    private DetailVideoView videoView;

    boolean stateSaved = false;

    /**
     * Listener and callback live in fields rather than the bundle, so a fragment that Android
     * recreates from its arguments has them null; notifyVideoSelected returns early in that case.
     */
    public static BaseFragment newInstance(VideoEntity entity, OnVideoSelectListener listener, DetailVideoView.VideoDetailCallback callback, DetailFromWhereEntity fromWhere) {
        VideoDetailListFragment fragment = new VideoDetailListFragment();
        fragment.videoSelectListener = listener;
        fragment.videoViewListener = callback;
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_DATA", entity);
        bundle.putSerializable("EXTRA_FROM", fromWhere);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void reportVideoPlay() {
        if (isPageDestroyed()) {
            return;
        }
        // Prefers the first fully visible item; if none is fully visible, falls back to the first
        // partly visible one, and gives up at -1 when the list has no layout.
        int index = findFirstVisiblePosition();
        if (index < 0) {
            index = findLastVisiblePosition();
        }
        if (index < 0) {
            return;
        }
        notifyVideoSelected(index);
        switchPlayer();
        // This prefetches early. With adapter.getItemCount() at 10, settling on index 6 (6 + 5 = 11 > 10)
        // requests the next page.
        if (index + 5 > adapter.getItemCount()) {
            loadDetailList();
        }
        // The play record uses this.video, the entry video, not the snapped item; extraData is
        // added only when the source channel's type is 1.
        if (this.video != null && this.fromWhere != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", 1);
            if (video != null) {
                params.put("videoId", video.getVideo_id());
            }
            if (fromWhere != null && fromWhere.getChannel() != null) {
                params.put("channelId", fromWhere.getChannel().channel_id);
                if (fromWhere.getChannel().type == 1) {
                    params.put("extraData", video.getExtra_data());
                }
            }
            RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.VIDEO_PLAY_FROM, params);
        }
    }

    /**
     * Only the first call after a resume records whether the holder was active, then the holder's
     * play() is called; a missing holder, as mid-scroll when no item is fully visible, skips both.
     */
    private void pauseCurrentItem() {
        VideoDetailAdapter.VideoDetailItemHolder holder = currentItemHolder();
        if (holder != null) {
            if (!stateSaved) {
                wasPlaying = holder.isVideoActive();
                stateSaved = true;
            }
            holder.play();
        }
    }

    /**
     * Needs a live page, a player view and visibility; holder.pause() is called when the saved
     * flag or the player reports playing, and clearing stateSaved lets the next pauseCurrentItem
     * record a new state.
     */
    private void resumeCurrentItem() {
        if (isPageDestroyed()) {
            return;
        }
        VideoDetailAdapter.VideoDetailItemHolder holder = currentItemHolder();

        if (videoView == null || !visibleToUser) {
            return;
        }

        if (holder != null) {
            if (wasPlaying || videoView.isCurrentlyPlaying()) {
                holder.pause();
            }
            stateSaved = false;
        }
    }

    /**
     * Shown at most once per 2000 ms: the flag drops before the toast and a delayed main-thread
     * task raises it again.
     */
    private void showNoMoreAfterToast() {
        if (!afterToastEnabled) {
            return;
        }
        afterToastEnabled = false;
        ToastUtils.showToast(getContext(), R.string.toast_video_detail_no_more_after);
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                afterToastEnabled = true;
            }
        }, 2000);
    }

    /**
     * Same throttle as showNoMoreAfterToast, for the refresh gesture at the top of the list.
     */
    private void showNoMoreBeforeToast() {
        if (!beforeToastEnabled) {
            return;
        }
        beforeToastEnabled = false;
        ToastUtils.showToast(getContext(), R.string.toast_video_detail_no_more_before);
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                beforeToastEnabled = true;
            }
        }, 2000);
    }

    /**
     * Finds the view the PagerSnapHelper centres and moves playback into its DetailVideoView;
     * without network the new view is stopped instead of swapped, and the field still moves to it.
     */
    private void switchPlayer() {
        if (isPageDestroyed()) {
            return;
        }
        View snapView = findSnapView();
        if (snapView != null) {
            Logger.logError("jdoe", "switch player");
            // This local shadows the videoView field until the end of the if block.
            DetailVideoView videoView = snapView.findViewById(R.id.detail_video_view);
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                BasePlayerView.swapPlayerView(this.videoView, videoView);
            } else if (videoView != null) {
                videoView.stopPlayback(true);
            }
            this.videoView = videoView;
        }

        // Here videoView is the field again, so the id counted is that of the player just
        // assigned, or of the earlier one when no snap view was found.
        if (videoView != null && videoView.getVideoData() != null && !playedIds.contains(videoView.getVideoData().getVideo_id())) {
            playedIds.add(videoView.getVideoData().getVideo_id());
        }
    }

    /**
     * Used after loadVideoDetail returns a fuller record for an entry that was already shown: if
     * row 0 is fully visible its holder is updated in place and the listener told again; otherwise
     * only the adapter's list entry is swapped, with no notify call.
     */
    @SuppressWarnings("unchecked")
    private void replaceFirstVideo(VideoEntity entity) {
        if (entity == null) {
            return;
        }
        if (findFirstVisiblePosition() == 0) {
            VideoDetailAdapter.VideoDetailItemHolder holder = findItemHolder(0);
            if (holder != null) {
                holder.updateVideo(entity);
                notifyVideoSelected(0);
            }
        } else {
            adapter.getDataList().set(0, entity);
        }
    }

    /**
     * Positions past the end of the data list, an empty list or a missing adapter end the call
     * silently, so callers can pass any visible index.
     */
    private void notifyVideoSelected(int position) {
        if (videoSelectListener == null) {
            return;
        }
        if (adapter == null || EmptyUtils.isListEmpty(adapter.getDataList()) || position >= adapter.getDataList().size()) {
            return;
        }
        videoSelectListener.onVideoSelected((VideoEntity) adapter.getDataList().get(position));
    }

    /**
     * Response class for the list request; each case must match the generic type createCallback
     * uses for the same value, and unlisted values parse as VideoDetailListEntity.
     */
    private Class getEntityClass(int type) {
        switch (type) {
            case 15:
                return PublishedDynamicEntity.class;
            case 53:
                return NewsListEntity.class;
            case 11:
                return TopicChannelEntity.class;
            case 16:
            case 19:
                return GoodSelectionEntity.class;
            case 13:
            case 14:
            case 18:
                return TopicHomePageEntity.class;
            default:
                return VideoDetailListEntity.class;
        }

    }

    @SuppressWarnings("unchecked")
    private List<VideoEntity> parseDynamicItems(List<DynamicItemEntity> items) {
        // Items without a video detail are dropped, so a page of 10 dynamic items may add fewer
        // than 10 rows; a null list returns empty without touching the ads.
        List<VideoEntity> playList = new ArrayList<>();
        if (items == null) {
            return playList;
        }
        for (DynamicItemEntity entity : items) {
            if (entity.getVideo_detail() != null) {
                playList.add(entity.getVideo_detail());
            }
        }
        insertAds(playList);
        return playList;
    }

    @SuppressWarnings("unchecked")
    private List<VideoEntity> parseNewsItems(List<NewsListItemEntity> items) {
        // Same filtering as parseDynamicItems, for news-list items.
        List<VideoEntity> playList = new ArrayList<>();
        if (items == null) {
            return playList;
        }
        for (NewsListItemEntity entity : items) {
            if (entity.getVideo_detail() != null) {
                playList.add(entity.getVideo_detail());
            }
        }
        insertAds(playList);
        return playList;
    }

    /**
     * Splices each ad not yet added into a freshly loaded page. lastIndex is the current item
     * count, one less when the last data entry is null. An ad fitting within old plus new rows
     * goes to the index from adjustAdIndex; one past that is appended only when no more pages
     * exist, and while pages remain the method stops at the first such ad, so it and every ad
     * after it wait for a later page. Example: 10 rows, page of 10, ad_index 14 gives 14 <= 20,
     * inserted at 3.
     */
    @SuppressWarnings("unchecked")
    List<VideoEntity> insertAds(List<VideoEntity> videoEntities) {
        int lastIndex = adapter.getItemCount();
        if (adapter.getDataList().get(lastIndex - 1) == null) {
            lastIndex -= 1;
        }
        if (EmptyUtils.isListEmpty(adList)) {
            return videoEntities;
        }
        for (int i = 0; i < adList.size(); i++) {
            AdVideoEntity ad = adList.get(i);
            if (!ad.isAdded()) {
                // An empty page always takes the else branch, because there is no range to insert
                // into.
                if (videoEntities.size() > 0 && ad.getAd_index() <= videoEntities.size() + lastIndex) {
                    videoEntities.add(adjustAdIndex(ad.getAd_index(), lastIndex, videoEntities.size()), ad);
                } else {
                    Logger.logError("jdoe", "ad idx = " + ad.getAd_index() + "  has more  " + hasMoreData());
                    if (hasMoreData()) {
                        return videoEntities;
                    }
                    videoEntities.add(ad);
                }
                ad.setAdded(true);
            }
        }
        return videoEntities;
    }

    /**
     * One observer per source type; each stores that response's cursor in lastDataId, converts its
     * list through parseDynamicItems, parseNewsItems or insertAds, and passes the result to
     * adapter.setData. The switch must match getEntityClass for the same type.
     */
    private BaseDetailCallback createCallback(int type) {
        switch (type) {

            case 16:
            case 19:
                return new BaseDetailCallback<GoodSelectionEntity>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        loading = false;
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<GoodSelectionEntity> result) {
                        // Cleared before super.onSuccess so the load-more path can request again
                        // even if later steps return early.
                        loading = false;
                        super.onSuccess(result);
                        if (result != null && result.getObject() != null) {
                            lastDataId = result.getObject().getLast_data_id();
                            adapter.setData(parseDynamicItems(result.getObject().getDynamic()));
                        }
                    }
                };
            case 13:
            case 14:
            case 18:
                return new BaseDetailCallback<TopicHomePageEntity>() {

                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        loading = false;
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<TopicHomePageEntity> result) {
                        loading = false;
                        super.onSuccess(result);
                        if (result != null && result.getObject() != null) {
                            lastDataId = result.getObject().getLast_data_id();
                            adapter.setData(parseDynamicItems(result.getObject().getDynamic()));
                        }
                    }
                };
            case 15:
                return new BaseDetailCallback<PublishedDynamicEntity>() {

                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        loading = false;
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<PublishedDynamicEntity> result) {
                        loading = false;
                        super.onSuccess(result);
                        if (result != null && result.getObject() != null) {
                            lastDataId = result.getObject().getLast_data_id();
                            adapter.setData(parseDynamicItems(result.getObject().getList()));
                        }
                        loading = false;
                    }
                };
            case 11:
                return new BaseDetailCallback<TopicChannelEntity>() {

                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        loading = false;
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<TopicChannelEntity> result) {
                        loading = false;
                        super.onSuccess(result);
                        if (result != null && result.getObject() != null) {
                            lastDataId = result.getObject().getLast_data_id();
                            adapter.setData(parseDynamicItems(result.getObject().getDynamic()));
                        }
                    }
                };
            case 53:
                return new BaseDetailCallback<NewsListEntity>() {

                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        loading = false;
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListEntity> result) {
                        loading = false;
                        super.onSuccess(result);
                        if (result != null && result.getObject() != null) {
                            // This response carries its cursor as last_news_id, which
                            // buildRequestParams sends back as news_id.
                            lastDataId = result.getObject().getLast_news_id();
                            adapter.setData(parseNewsItems(result.getObject().getList()));
                        }
                    }
                };
            default:
                return new BaseDetailCallback<VideoDetailListEntity>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        loading = false;

                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<VideoDetailListEntity> result) {
                        loading = false;
                        super.onSuccess(result);
                        if (result != null && result.getObject() != null) {
                            lastDataId = result.getObject().getLast_data_id();
                            adapter.setData(insertAds(result.getObject().getList()));
                        }
                    }
                };
        }
    }

    /**
     * Every case sends the cursor and a page size of 10, except 53, which asks for 15 and names
     * the cursor news_id. reviewFlag flips after the first request: req_type goes 0 then 1 for
     * type 11, review_type goes 1 then 0 for 1, 54 and 55. Types without a case yield an empty
     * map. Cases reading video rely on loadDetailList having checked it is non-null.
     */
    private HashMap buildRequestParams(DetailFromWhereEntity fromWhere) {
        HashMap<String, Object> params = new HashMap<>();
        switch (fromWhere.getFrom()) {
            case 5:
            case 109:
                params.put("account_id", video.getAccount_id());
                params.put("source_type", video.getSourceType());
                params.put("source_id", video.getSource_id());
                params.put("page_size", 10);
                params.put("last_data_id", lastDataId);
                params.put("type", 2);
                break;
            case 11:
                params.put("page_size", 10);
                params.put("view_type", 2);
                params.put("last_data_id", lastDataId);
                params.put("req_type", reviewFlag ? 0 : 1);
                break;
            case 19:
                params.put("page_size", 10);
                params.put("last_data_id", lastDataId);
                break;
            case 13:
            case 18:
                params.put("topic_id", fromWhere.getId());
                params.put("last_data_id", lastDataId);
                params.put("page_size", 10);
                params.put("view_type", 0);
                params.put("operate_type", 0);
                params.put("show_type", 1);
                break;
            case 15:
                params.put("account_id", video.getAccount_id());
                params.put("page_size", 10);
                params.put("last_data_id", lastDataId);
                params.put("show_type", 1);
                break;
            case 53:
                params.put("page_size", 15);
                params.put("news_id", lastDataId);
                params.put("column_id", fromWhere.getId());
                params.put("operation_type", 1);
                params.put("show_type", 1);
                break;
            case 14:
                params.put("topic_id", fromWhere.getId());
                params.put("last_data_id", lastDataId);
                params.put("page_size", 10);
                params.put("operate_type", 0);
                params.put("view_type", 1);
                params.put("show_type", 1);
                break;
            case 1:
            case 54:
            case 55:
                params.put("page_size", 10);
                params.put("review_type", reviewFlag ? 1 : 0);
                params.put("last_data_id", lastDataId);
                params.put("type", 1);
                params.put("channel_id", fromWhere.getId());
                params.put("channel_type", fromWhere.getType());
                break;
            case 16:
                params.put("page_size", 10);
                params.put("last_data_id", lastDataId);
                break;
            case 107:
                params.put("page_size", 10);
                params.put("last_data_id", lastDataId);
                params.put("type", 3);
                params.put("channel_id", fromWhere.getId());
                // A category id of -1 means none, so sk_id is left out.
                if (fromWhere.getCategoryId() != -1) {
                    params.put("sk_id", fromWhere.getCategoryId());
                }
                params.put("channel_type", fromWhere.getType());
                break;
            default:
                break;
        }
        return params;
    }

    /**
     * Returns the first completely visible position, which is -1 mid-swipe when no row fully fits;
     * the cast requires the list's layout manager to be a LinearLayoutManager.
     */
    private int findFirstVisiblePosition() {
        if (list == null) {
            return -1;
        }
        if (list.getRecyclerView().getLayoutManager() == null) {
            return -1;
        }
        return ((LinearLayoutManager) list.getRecyclerView().getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    /**
     * Despite its name, returns the first partly visible position, used as the fallback when no
     * row is fully visible.
     */
    private int findLastVisiblePosition() {
        if (list == null) {
            return -1;
        }
        if (list.getRecyclerView().getLayoutManager() == null) {
            return -1;
        }
        return ((LinearLayoutManager) list.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
    }

    /**
     * Null while no row is fully visible, since findItemHolder gets -1 then.
     */
    private VideoDetailAdapter.VideoDetailItemHolder currentItemHolder() {
        return findItemHolder(findFirstVisiblePosition());
    }

    /**
     * Null until onViewCreated has attached the snap helper and the list has a layout manager.
     */
    private View findSnapView() {
        if (snapHelper == null || list == null || list.getRecyclerView() == null || list.getRecyclerView().getLayoutManager() == null) {
            return null;
        }
        return snapHelper.findSnapView(list.getRecyclerView().getLayoutManager());
    }

    /**
     * Guards run in order: entry video and source present, a non-empty path, a positive news or
     * dynamic id, an entry that is not an ad, a non-negative cursor, and no request in flight.
     * loading is set before posting so a second trigger during the request returns at the last
     * guard.
     */
    private void loadDetailList() {
        if (video == null || fromWhere == null) {
            return;
        }

        String path = getApiPath(fromWhere.getFrom());
        if (TextUtils.isEmpty(path) || (video.getNews_id() <= 0 && video.getDynamic_id() <= 0)) {
            return;
        }
        if (video.isAd()) {
            return;
        }
        if (!hasMoreData()) {
            return;
        }

        if(loading) {
            return;
        }
        loading = true;

        HttpUtil.getInstance().postData(path, buildRequestParams(fromWhere), getEntityClass(fromWhere.getFrom()), createCallback(fromWhere.getFrom()));
        reviewFlag = false;
    }

    private void loadVideoDetail() {
        if (video == null) {
            return;
        }
        // relate_id sends the cursor; type is 1 for a dynamic entry and 0 otherwise; channel
        // fields are added only when the source has a channel.
        HashMap params = new HashMap<String, Object>();
        if (video.getAccount_id() > 0) {
            params.put("account_id", video.getAccount_id());
        }
        if (video.getSource_id() > 0) {
            params.put("source_id", video.getSource_id());
        }
        params.put("relate_id", lastDataId);
        params.put("type", video.getDynamic_id() > 0 ? 1 : 0);
        if (fromWhere.getChannel() != null) {
            params.put("channel_id", fromWhere.getChannel().getChannel_id());
            params.put("channel_type", fromWhere.getChannel().getType());
        }
        // Progress and empty views are shown only while no video URL is known, when the page has
        // nothing else to display.
        if (!isPageDestroyed() && !hasVideoUrl()) {
            AuxViewManager.getInstance().removeVideoEmptyView(getContext());
            AuxViewManager.getInstance().showProgress(getContext());
        }
        HttpUtil.getInstance().postData("/video/getVideoDetail", params, VideoEntity.class, new HttpResultObserver<HttpResultEntity<VideoEntity>>() {
            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (!isPageDestroyed() && !hasVideoUrl()) {
                    AuxViewManager.getInstance().removeProgressView(getContext());
                    // The retry listener calls loadVideoDetail again with the same entry.
                    AuxViewManager.getInstance().showVideoEmptyView(getContext(), getContext().getString(R.string.empty_view_server_error), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadVideoDetail();
                        }
                    });
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<VideoEntity> result) {
                super.onSuccess(result);
                if (!isPageDestroyed() && !hasVideoUrl()) {
                    AuxViewManager.getInstance().removeProgressView(getContext());
                }
                if (result == null) {
                    if (!isPageDestroyed() && !hasVideoUrl()) {
                        AuxViewManager.getInstance().showVideoEmptyView(getContext(), getContext().getString(R.string.empty_view_server_error), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadVideoDetail();
                            }
                        });
                    }
                    return;
                }
                // A destroyed page also ends here, after the progress view was handled, so nothing
                // touches the list.
                if (result.getObject() == null || isPageDestroyed()) {
                    if (!isPageDestroyed() && !hasVideoUrl()) {
                        AuxViewManager.getInstance().showVideoEmptyView(getContext(), result.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadVideoDetail();
                            }
                        });
                    }
                    return;
                }

                // hasVideoUrl still reads the old entry: if it already had a URL the list exists
                // and row 0 is swapped; otherwise the new record becomes the entry and
                // initVideoList builds the list.
                if (hasVideoUrl()) {
                    replaceFirstVideo(result.getObject());
                    video = result.getObject();
                } else {
                    video = result.getObject();
                    initVideoList();
                }
                // In the initVideoList branch that method already started a request, so this call
                // returns on the loading guard while that request is in flight.
                loadDetailList();
            }
        });
    }

    /**
     * Looks up by layout position; positions not laid out, -1, or holders of another type give
     * null.
     */
    private VideoDetailAdapter.VideoDetailItemHolder findItemHolder(int position) {
        if (list == null) {
            return null;
        }
        if (list.getRecyclerView().findViewHolderForLayoutPosition(position) instanceof VideoDetailAdapter.VideoDetailItemHolder) {
            return (VideoDetailAdapter.VideoDetailItemHolder) list.getRecyclerView().findViewHolderForLayoutPosition(position);
        }
        return null;
    }

    // Maps an ad's position in the whole list to an index inside the newly loaded page.
    private int adjustAdIndex(int idx, int listSize, int count) {
        // Subtracting the current list size and one more maps an overall ad index into the new
        // page, clamped to 0..count. With listSize 10 and count 10: idx 14 gives 3, idx 5 gives -6
        // so 0, idx 30 gives 19 so 10, an append.
        int index = idx - listSize - 1;
        Logger.logError("jdoe", "idx = " + idx + "  list size = " + listSize + "  real idx = " + index);
        if (index < 0) {
            return 0;
        }
        if (index > count - 1) {
            return count;
        }
        return index;
    }

    /**
     * An empty path makes loadDetailList return without a request.
     */
    private String getApiPath(int type) {
        switch (type) {
            case 12:
            case 13:
            case 14:
            case 18:
                return "/topic/topicInfoV5";
            case 16:
            case 19:
                return "/topic/favored";
            case 5:
            case 109:
                return "/video/getDetailList";
            case 11:
                return "/topic/getpagedata";
            case 15:
                return "/topic/getDynamicList";
            case 1:
            case 54:
            case 55:
                return "/video/getDetailList";
            case 53:
                return "getColumnsNews";
            case 107:
                return "/video/getDetailList";
            default:
                return "";

        }
    }

    /**
     * A negative cursor from a response marks the end; updateLastDataId starts it at 0 or a
     * positive id, so paging is on by default.
     */
    private boolean hasMoreData() {
        return lastDataId >= 0;
    }

    /**
     * Without a playable URL this defers to loadVideoDetail, whose success path calls back here
     * with the fuller entry. With one, the list starts as that single video and the next page is
     * requested at once.
     */
    private void initVideoList() {
        if (video == null || TextUtils.isEmpty(video.getVideoUrl())) {
            loadVideoDetail();
            return;
        }
        List<VideoEntity> list = new ArrayList<>();
        list.add(video);
        adapter.setData(list);
        this.list.setAdapter(adapter);
        // switchPlayer finds the player through the snapped view, so it runs 300 ms later on the
        // main thread rather than right after setAdapter; the play record uses type 3 for source
        // 15 and 0 otherwise.
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (fromWhere != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", fromWhere.getFrom() == 15 ? 3 : 0);
                    params.put("videoId", video.getVideo_id());
                    if (fromWhere.getChannel() != null) {
                        params.put("channelId", fromWhere.getChannel().channel_id);
                        if (fromWhere.getChannel().type == 1) {
                            params.put("extraData", video.getExtra_data());
                        }
                    }
                    RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.VIDEO_PLAY_FROM, params);
                }
                switchPlayer();
                notifyVideoSelected(0);
            }
        }, 300);
        loadDetailList();
    }

    /**
     * Assumes video is set; every caller reaches it after video was checked or assigned.
     */
    private boolean hasVideoUrl() {
        return !TextUtils.isEmpty(video.getVideoUrl());
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The return value is ignored; canLoadMore is asked again below to decide both list
        // features.
        if (fromWhere != null) {
            fromWhere.canLoadMore();
        }

        // The adapter must exist before initVideoList, which hands it the first video.
        adapter = new VideoDetailAdapter(list, videoViewListener);
        initVideoList();
        list.setRefreshLayoutEnable(fromWhere != null && fromWhere.canLoadMore());
        list.setLoadMore(fromWhere != null && fromWhere.canLoadMore());
        list.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                if (loading) {
                    return;
                }
                if (!hasMoreData()) {
                    // The toast needs the last row fully visible, so a load-more fired elsewhere
                    // while no pages remain stays silent.
                    if (findFirstVisiblePosition() == adapter.getItemCount() - 1 && visibleToUser && !isPageDestroyed()) {
                        showNoMoreAfterToast();
                    }
                } else {
                    loadDetailList();
                }
            }

            @Override
            public void onRefresh() {
                // Refresh is ended at once: this list never loads earlier items, so the gesture
                // only shows the "no more before" toast.
                if (list != null) {
                    list.setRefreshing(false);
                }
                showNoMoreBeforeToast();
            }
        });
        list.getRecyclerView().setVerticalScrollBarEnabled(false);

        list.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // scrolledDown is updated only while the user drags, so fling and snap movement after
            // release do not change the direction seen at SETTLING.
            boolean scrolledDown = false;
            boolean userScrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        userScrolling = true;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // IDLE is when the snap has settled, the single point where the player
                        // switches and a play is recorded.
                        reportVideoPlay();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // On release after a downward drag, landing on the last row with no
                        // request running shows the "no more after" toast.
                        if (scrolledDown) {
                            if (!loading && findFirstVisiblePosition() == adapter.getItemCount() - 1 && visibleToUser && !isPageDestroyed()) {
                                showNoMoreAfterToast();
                            }
                        }
                        userScrolling = false;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (userScrolling) {
                    scrolledDown = dy > 0;
                }
            }
        });

        snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView(list.getRecyclerView());
        // Nested scrolling stays at its default when the entry video is an ad.
        if (video == null || !video.isAd()) {
            list.getRecyclerView().setNestedScrollingEnabled(true);
        }
    }

    /**
     * Returns true, consuming back, while the current item is playing; otherwise it unregisters
     * from EventBus, pauses, and returns false so backPressed lets the activity handle it. With no
     * fully visible row it returns false without either step.
     */
    @Override
    public boolean handleBackPressed() {
        VideoDetailAdapter.VideoDetailItemHolder holder = currentItemHolder();

        if (holder != null) {
            if (holder.isVideoPlaying()) {
                return true;
            } else {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                pauseCurrentItem();
            }
        }

        return false;
    }

    public void pauseVideo() {
        // Noted as a pause first, so the page plays it again when the user comes back.
        pauseCurrentItem();
        if (videoView != null) {
            videoView.release(true);
        }

        // The holder is muted after the player view is released, whichever item holds it.
        VideoDetailAdapter.VideoDetailItemHolder holder = currentItemHolder();
        if (holder != null) {
            holder.setMuted(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids the error EventBus raises when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick(R.id.back_view)
    public void backPressed() {
        if (!handleBackPressed()) {
            if (!isPageDestroyed()) {
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Drops the player reference and recycles only the holder of the fully visible row; other
     * bound rows are left to the adapter.
     */
    public void releasePlayer() {
        if (videoView != null) {
            videoView = null;
        }
        VideoDetailAdapter.VideoDetailItemHolder holder = currentItemHolder();
        if (holder != null) {
            holder.onRecycle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<String, Object> params = new HashMap<>();
        // Reports how many distinct videos got the player; the set is never cleared here, so a
        // recreated view keeps counting from the earlier total.
        params.put("playNumbers", playedIds.size());
        RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.VIDEO_PLAY_COUNT, params);
    }

    /**
     * Can arrive before the view exists: pauseCurrentItem then finds no holder and
     * resumeCurrentItem stops at the missing player view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            resumeCurrentItem();
        } else {
            pauseCurrentItem();
            EventBus.getDefault().post(new HideVideoGuideEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        // Updates follow_status on every loaded entity from the followed account, changing the
        // entities in place.
        if (adapter != null && !EmptyUtils.isListEmpty(adapter.getDataList())) {
            for (VideoEntity entity : (List<VideoEntity>) adapter.getDataList()) {
                if (event.fansUserId == entity.getAccount_id()) {
                    entity.setFollow_status(event.followStatus);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoVideoDetailEvent event) {
        // Another detail page opening pauses this one through the same path as pauseVideo.
        pauseVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCurrentItem();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_detail_list;
    }

    public void startPlayback() {
        // Hides the controls of the player in the fully visible row.
        if (currentItemHolder().getVideoView() != null) {
            currentItemHolder().getVideoView().hideControls();
        }
    }

    /**
     * Seeds the cursor from the entry video: its dynamic id when the flag is 104, its news id
     * otherwise, and 0 when there is no video.
     */
    protected void updateLastDataId() {
        lastDataId = 0L;
        if (video != null) {
            switch (video.getFlag()) {
                case 104:
                    lastDataId = video.getDynamic_id();
                    break;
                default:
                    lastDataId = video.getNews_id();
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The video guide is hidden both here and when the page loses visibility.
        EventBus.getDefault().post(new HideVideoGuideEvent());
    }

    @Override
    protected void readArguments() {
        super.readArguments();

        // The keys must match those written by newInstance; the cursor is set here so
        // buildRequestParams has it before the first request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            video = (VideoEntity) bundle.getSerializable("EXTRA_DATA");
            fromWhere = (DetailFromWhereEntity) bundle.getSerializable("EXTRA_FROM");
            updateLastDataId();
        }

    }

    /**
     * Shared base for the per-type observers: onFinish ends the list's load-more indicator, and
     * onFailure clears loading.
     */
    class BaseDetailCallback<T> extends HttpResultObserver<HttpResultEntity<T>> {
        @Override
        public void onFinish() {
            super.onFinish();
            if (list != null) {
                list.loadMoreComplete();
            }
        }

        @Override
        protected void onFailure(int code, String msg) {
            loading = false;
        }

        @Override
        protected void onSuccess(HttpResultEntity<T> result) {
            super.onSuccess(result);
        }
    }
}
