/*
 * RecyclerView adapter over VideoEntity items, built on BaseSuperRecyclerViewAdapter, where every
 * row is a VideoDetailItemHolder that wraps one DetailVideoView. onCreateMyViewHolder inflates
 * vw_item_video_detail, the generated ViewBinding fills videoView, and onBindMyViewHolder hands
 * the row's entity and the shared callback to that view. The holder's public methods forward to
 * the video view and skip the call when videoView is null.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.VideoEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.DetailVideoView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import java.util.List;

public class VideoDetailAdapter extends BaseSuperRecyclerViewAdapter<VideoEntity> {

    /**
     * Set at construction and handed to every bound video view, so all rows report to one
     * callback.
     */
    private DetailVideoView.VideoDetailCallback videoCallback;

    public VideoDetailAdapter(SuperRecyclerView recyclerView, DetailVideoView.VideoDetailCallback callback){
        super(recyclerView);
        this.videoCallback = callback;
    }

    public class VideoDetailItemHolder extends ButterKnifeHolder {

        @BindView(R.id.detail_video_view)
        DetailVideoView videoView;

        VideoDetailItemHolder(View itemView) {
            super(itemView);
        }

        public boolean isVideoPlaying(){
            return getVideoView() != null && getVideoView().onBackPressed();
        }

        public void onRecycle() {

        }

        public DetailVideoView getVideoView() {
            return videoView;
        }

        /**
         * position is not used; the entity and the callback are set again each time a recycled
         * holder is rebound.
         */
        void bind(int position, VideoEntity video) {
            videoView.bindEntity(video);
            videoView.setCallback(videoCallback);
        }

        /**
         * Returns false when no view is bound as well as when the view is not playing.
         */
        public boolean isVideoActive() {
            return getVideoView() != null
                    && getVideoView().isCurrentlyPlaying();
        }

        public void play() {
            if (getVideoView() != null) {
                getVideoView().stopPlay();
            }
        }
        public void pause(){
            if (getVideoView() != null){
                getVideoView().togglePlay();
            }
        }

        public void setMuted(boolean muted) {
            if (getVideoView() != null) {
                getVideoView().release(muted);
            }
        }
        /**
         * Passes the new entity to refreshEntity on the current view without going through
         * onBindMyViewHolder.
         */
        public void updateVideo(VideoEntity entity){
            if (getVideoView() != null){
                getVideoView().refreshEntity(entity);
            }
        }
    }
    @Override
    public void setData(List<VideoEntity> itemList) {
        // a trailing null item is the loading placeholder; drop it before adding more
        if (!EmptyUtils.isListEmpty(getItems())&&getItems().get(getItems().size()-1)==null){
            removeLastItem();
        }
        super.addData(itemList, true);
    }

    @Override
    public void appendData(List<VideoEntity> itemList, boolean autoLoad) {
        replaceItems(itemList);
        // finishLoading runs only when autoLoad is set; otherwise the loading state is not touched
        // here.
        if (autoLoad){
            finishLoading();
        }
    }

    /**
     * Always 0, so onCreateMyViewHolder can ignore viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * The cast holds because onCreateMyViewHolder only ever creates VideoDetailItemHolder,
     * whatever the viewType.
     */
    @Override
    public void onBindMyViewHolder(ButterKnifeHolder holder, int position) {
        ((VideoDetailItemHolder) holder).bind(position, getItems().get(position));
    }

    @Override
    public ButterKnifeHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        return new VideoDetailItemHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_item_video_detail, parent, false));
    }
}
