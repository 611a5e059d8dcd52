/*
 * Content holder that adds a plain ImageView and an ImageViewCrop to the fields inherited from
 * BaseContentViewHolder.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.widget.ImageView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;

import com.aheading.news.langzhong.R;

public class OneImageHolder extends BaseContentViewHolder {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView_crop)
    ImageViewCrop imageViewCrop;
}
