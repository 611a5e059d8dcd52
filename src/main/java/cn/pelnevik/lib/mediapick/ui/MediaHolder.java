/*
 * Grid cell holder for one media item, with duration label and its container, image, GIF marker
 * and CheckView, assigned by MediaHolder_ViewBinding.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.mediapick.CheckView;
import cn.pelnevik.lib.mediapick.R2;

import app.core.base.view.holder.BaseViewHolder;

public class MediaHolder extends BaseViewHolder {
    @BindView(R2.id.media_item_duration)TextView media_item_duration;
    @BindView(R2.id.media_item_duration_layout)FrameLayout media_item_duration_layout;
    @BindView(R2.id.media_item_img)ImageView media_item_img;
    @BindView(R2.id.media_item_gif)ImageView media_item_gif;
    @BindView(R2.id.checkView) CheckView checkView;
    /**
     * Public RxJava Disposable slot per holder, null until something assigns it; the ViewBinding
     * class does not touch it.
     */
    public io.reactivex.disposables.Disposable disposable;
    public MediaHolder(View itemView) {
        super(itemView);
    }
}
