/*
 * Binds a SingleAudioHolder, setting six view fields and attaching two click listeners that
 * forward taps to onImageClick and onGoDetailClick. The imageView id serves both as a field and as
 * a click source, so one lookup feeds both. Both clicked views are kept in fields because unbind
 * must detach their listeners.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;

import com.aheading.news.langzhong.R;

/**
 * 单个音频
 *
 */
public class SingleAudioHolder_ViewBinding implements Unbinder {
    private SingleAudioHolder target;

    public SingleAudioHolder_ViewBinding(SingleAudioHolder target, View source) {
        this.target = target;

        // A single lookup is reused: castView checks that the found view is an ImageView before it
        // is stored in the holder.
        View imageClickView = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onImageClick'");
        target.imageView = Utils.castView(imageClickView, R.id.imageView, "field 'imageView'", ImageView.class);
        this.imageClickView = imageClickView;
        imageClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onImageClick();
            }
        });

        target.imageViewCrop = Utils.findRequiredViewAsType(source, R.id.imageView_crop, "field 'imageViewCrop'", ImageViewCrop.class);
        target.mAudioDuration = Utils.findRequiredViewAsType(source, R.id.audio_duration, "field 'mAudioDuration'", TextView.class);
        target.mAudioTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mAudioTitle'", TextView.class);
        target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", RelativeLayout.class);
        target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");

        // layout_content has no holder field, so its view is fetched only to attach the listener.
        View contentClickView = Utils.findRequiredView(source, R.id.layout_content, "method 'onGoDetailClick'");
        this.contentClickView = contentClickView;
        contentClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoDetailClick();
            }
        });
    }

    @Override
    public void unbind() {
        SingleAudioHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.imageViewCrop = null;
        target.mAudioDuration = null;
        target.mAudioTitle = null;
        target.itemBg = null;
        target.viewEffect = null;
        // Removing both listeners keeps later taps from reaching the holder's abstract handlers
        // after unbind.
        imageClickView.setOnClickListener(null);
        imageClickView = null;
        contentClickView.setOnClickListener(null);
        contentClickView = null;
    }

    /**
     * Both hold the views that carry listeners; they are null after unbind.
     */
    private View imageClickView;
    private View contentClickView;
}
