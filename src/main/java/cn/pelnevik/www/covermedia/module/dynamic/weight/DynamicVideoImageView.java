/*
 * Cover area for a video feed item: inflates a layout with a BigSingleImageView and a time
 * TextView, and loadCover draws the item's video cover through ImageLoader's blurred loader.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;

import com.aheading.news.langzhong.R;

/**
 * desc 动态视频类型封面部分
 */
public class DynamicVideoImageView extends FrameLayout {

    @BindView(R.id.iv_dynamic_video_image)
    BigSingleImageView cover;
    @BindView(R.id.tv_dynamic_video_time)
    TextView time;

    public DynamicVideoImageView(Context context) {
        this(context, null);
    }

    public DynamicVideoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicVideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_dynamic_video_image, this);
        ButterKnife.bind(this);
    }

    public void loadCover(DynamicItemData item) {
        // With no item or no video detail this returns early and leaves the previous cover in
        // place.
        if (item == null || item.getVideoDetail() == null)return;
        // The 16:9 default image fills both fallback slots; the radius is
        // DisplayUtils.dpToPxByApp(4.0F) cast to int, so any fraction is dropped.
        ImageLoader.getInstance().loadBlurredWithRadius(getContext(),
                item.getVideoDetail().getImg_url(), cover, R.mipmap.default_image_16_9,
                R.mipmap.default_image_16_9, (int)DisplayUtils.dpToPxByApp(4.0F));

    }

    public void setListener(VideoImageListener listener) {

    }

    public interface VideoImageListener {

    }

}
