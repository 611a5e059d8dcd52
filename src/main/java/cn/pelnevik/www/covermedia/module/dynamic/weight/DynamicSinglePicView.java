/*
 * Shows one feed image with a GIF badge, inflating its own layout and binding both child views
 * through ButterKnife. bindImage sets size limits based on how many images the item has and then
 * loads the image with a placeholder. setListener makes the image clickable, and every tap reports
 * position 0.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.ui.view.LongImageView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;

import com.aheading.news.langzhong.R;

public class DynamicSinglePicView extends FrameLayout {

    @BindView(R.id.iv_dynamic_single_pic)
    LongImageView image;
    @BindView(R.id.iv_dynamic_single_tag)
    ImageView tag;
    private OnImageClickListener listener;

    public DynamicSinglePicView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicSinglePicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicSinglePicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_dynamic_single_pic, this);
        ButterKnife.bind(this);
    }

    /**
     * Always reports position 0 because only one image is shown.
     */
    public void onImageClick(View view) {
        if (listener != null) listener.onItemClick(0);
    }

    public void bindImage(TopicImage image, int imageCount) {
        // With one image, setImageFitWidth gets 28dp; otherwise the width and height are each
        // limited to 143dp.
        if (imageCount == 1) {
            int maxSize = (int) DisplayUtils.dpToPxByApp(28f);
            this.image.setImageFitWidth(maxSize);
        } else {
            int maxSize = (int) DisplayUtils.dpToPxByApp(143f);
            this.image.setMaxWidth(maxSize);
            this.image.setMaxHeight(maxSize);
        }
        this.image.setWidthAndHeight(image);
        ImageLoader.getInstance().loadBitmapPlaceholder(getContext(), image.getPic_url(), this.image);
        // The badge is visible only when getIs_gif() returns 1.
        tag.setVisibility(image.getIs_gif() == 1 ? View.VISIBLE : View.GONE);
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
        // Making the image non-clickable as well means it no longer consumes taps.
        if (listener == null) {
            this.image.setOnClickListener(null);
            this.image.setClickable(false);
        } else {
            this.image.setOnClickListener(this::onImageClick);
        }
    }

    public interface OnImageClickListener {
        void onItemClick(int position);
    }

}
