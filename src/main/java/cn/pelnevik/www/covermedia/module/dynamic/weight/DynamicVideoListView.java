/*
 * List-row video area: inflates a layout with a ListVideoView under the same id as the detail
 * view's player, and passes it one ImageItem built from a feed item.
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
import cn.pelnevik.www.covermedia.ui.widget.media.exo.ListVideoView;

import com.aheading.news.langzhong.R;

/**
 * desc 动态视频类型列表部分
 */
public class DynamicVideoListView extends FrameLayout {

    @BindView(R.id.weight_dynamic_player)
    ListVideoView player;

    public DynamicVideoListView(Context context) {
        this(context, null);
    }

    public DynamicVideoListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicVideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_dynamic_video_list, this);
        ButterKnife.bind(this);
    }

    public void playVideo(DynamicItemData item, int currentPosition) {
        // Returns before touching the player when the item or its video detail is null.
        if (item == null || item.getVideoDetail() == null)return;
        VideoEntity entity = item.getVideoDetail();
        // The news id, video URL and cover URL come from the video entity; the position is read
        // from the item.
        player.setVideo(new ImageItem(entity.getNews_id(),
                entity.getVideoUrl(), entity.getImg_url(),item.getPosition()));
    }

    public void setListener(VideoListListener listener) {

    }

    public interface VideoListListener {

    }

}
