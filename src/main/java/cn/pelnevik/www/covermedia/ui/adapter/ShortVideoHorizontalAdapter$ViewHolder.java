package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.ImageView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

/**
 * Holds one image view for a short-video row; the matching ViewBinding fills it from the
 * video_imageView id.
 */
class ShortVideoHorizontalAdapter$ViewHolder extends ButterKnifeHolder {
        @BindView(R.id.video_imageView)
        ImageView imageView;

        protected ShortVideoHorizontalAdapter$ViewHolder() {
            super(null);
        }
    }
