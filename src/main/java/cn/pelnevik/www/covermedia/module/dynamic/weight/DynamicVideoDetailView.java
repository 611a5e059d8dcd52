/*
 * Detail-page video area: inflates a layout holding a DynamicVideoView and hands it one video
 * built from a feed item's video details.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.fuction.player.ctrl.model.ImageItem;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.VideoEntity;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.DynamicVideoView;

import com.aheading.news.langzhong.R;

/**
 * desc 动态视频类型详情部分
 */
public class DynamicVideoDetailView extends FrameLayout {

    @BindView(R.id.weight_dynamic_player)
    DynamicVideoView player;

    public DynamicVideoDetailView(Context context) {
        this(context, null);
    }

    public DynamicVideoDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicVideoDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_dynamic_video_detail, this);
        ButterKnife.bind(this);
    }

    public void playVideo(DynamicItemData item, int currentPosition) {
        // Without an item or its video detail nothing happens, and the player keeps whatever it
        // already had.
        if (item == null || item.getVideoDetail() == null)return;
        VideoEntity entity = item.getVideoDetail();
        // The ImageItem takes the news id, video URL and cover URL from the video entity, and the
        // position from the item itself.
        player.setVideo(new ImageItem(entity.getNews_id(),
                        entity.getVideoUrl(), entity.getImg_url(),item.getPosition()));
    }

    public void setListener(VideoDetailListener listener) {

    }

    public interface VideoDetailListener {

    }

}
