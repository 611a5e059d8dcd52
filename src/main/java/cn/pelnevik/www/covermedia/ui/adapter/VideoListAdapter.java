package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.event.NewVideoPlayEvent;
import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.view.VideoBtnsViews;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.PlayerUtils;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.ListVideoView;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Names the row holder of the vertical video feed (VideoPlayListActivity).
 */
public class VideoListAdapter {
    /**
     * List holder whose views are all filled in by its view binding. The no-argument constructor
     * passes null for both arguments of NewsListHolder.
     */
    public static class VideoHolder extends NewsListHolder {
        @BindView(R.id.box_bottom)
        LinearLayout boxBottom;
        @BindView(R.id.video_time_tv)
        TextView mTimeTv;
        @BindView(R.id.video_btns)
        VideoBtnsViews mBtns;
        @BindView(R.id.video_player)
        ListVideoView mVideoPlayer;
        @BindView(R.id.video_title_tv)
        TextView mTitleTv;
        @BindView(R.id.video_mask_in_list)
        View mMask;
        @BindView(R.id.confirm_container)
        ViewGroup mConfirmContainer;

        private int position;


        protected VideoHolder() {
            super(null, null);
        }

        /**
         * allowMobileNetwork is a static flag on PlayerUtils, so setting it affects every row, not just
         * this one. The share buttons are shown and the time and confirm overlay are hidden before the
         * event is posted to the default EventBus.
         */
        @OnClick(R.id.video_confirm_ok_btn)
        public void confirm() {
            PlayerUtils.allowMobileNetwork = true;
            mBtns.setShareButtonsVisible(true);
            mTimeTv.setVisibility(View.GONE);
            mConfirmContainer.setVisibility(View.GONE);
            NewVideoPlayEvent event = new NewVideoPlayEvent();
            event.pos = getAdapterPosition();
            EventBus.getDefault().post(event);
        }
    }
}
