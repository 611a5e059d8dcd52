/*
 * Abstract grid holder for an audio item showing an image, an ImageViewCrop, a duration text and a
 * title. Subclasses implement two click handlers: one for taps on the image and one for taps on
 * the layout_content view.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;

import com.aheading.news.langzhong.R;

public abstract class SingleAudioHolder extends GridViewHolder {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView_crop)
    ImageViewCrop imageViewCrop;
    @BindView(R.id.audio_duration)
    TextView mAudioDuration;
    @BindView(R.id.textView_title)
    TextView mAudioTitle;
    @BindView(R.id.item_bg)
    RelativeLayout itemBg;
    @BindView(R.id.view_effect)
    View viewEffect;

    @OnClick(R.id.imageView)
    public abstract void onImageClick();

    @OnClick(R.id.layout_content)
    public abstract void onGoDetailClick();
}
