/*
 * Wires an audio-subject list item. Six views become holder fields, and two views, the image and
 * the content area, route taps to the holder's onImageClick. The constructor keeps the two
 * clickable views in its own fields because unbind must detach their listeners. Any missing
 * required view makes construction throw IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$AudioSubjectHolder_ViewBinding implements Unbinder {
    private NewsListRecyclerAdapter.AudioSubjectHolder target;
    /**
     * Same object as the holder's imageView. It is kept here so unbind can still reach it after
     * the holder field is nulled.
     */
    private View viewImageView;
    /**
     * The content area has no holder field, so this reference is the only way to remove its click
     * listener later.
     */
    private View viewLayoutContent;

    public NewsListRecyclerAdapter$AudioSubjectHolder_ViewBinding(final NewsListRecyclerAdapter.AudioSubjectHolder audioSubjectHolder, View view) {
        this.target = audioSubjectHolder;
        // One lookup serves both the field and the click handler. The description string names
        // both so a missing-view error points at each use.
        View findRequiredView = Utils.findRequiredView(view, R.id.imageView, "field 'imageView' and method 'onImageClick'");
        audioSubjectHolder.imageView = Utils.castView(findRequiredView, R.id.imageView, "field 'imageView'", ImageView.class);
        this.viewImageView = findRequiredView;
        // Butter Knife's debouncing listener drops repeated taps that arrive too close together,
        // so rapid taps call onImageClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                audioSubjectHolder.onImageClick();
            }
        });
        audioSubjectHolder.imageViewCrop = Utils.findRequiredViewAsType(view, R.id.imageView_crop, "field 'imageViewCrop'", ImageViewCrop.class);
        audioSubjectHolder.mAudioPlayCount = Utils.findRequiredViewAsType(view, R.id.audio_play_count, "field 'mAudioPlayCount'", TextView.class);
        audioSubjectHolder.mLastAudio = Utils.findRequiredViewAsType(view, R.id.textView_last_audio, "field 'mLastAudio'", TextView.class);
        audioSubjectHolder.textViewTitle = Utils.findRequiredViewAsType(view, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        audioSubjectHolder.itemBg = Utils.findRequiredViewAsType(view, R.id.item_bg, "field 'itemBg'", RelativeLayout.class);
        // Bound as a plain View with no cast, so any view type under R.id.view_effect is accepted.
        audioSubjectHolder.viewEffect = Utils.findRequiredView(view, R.id.view_effect, "field 'viewEffect'");
        // Bound only for its click. A tap anywhere in the content area does the same as tapping
        // the image.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.layout_content, "method 'onImageClick'");
        this.viewLayoutContent = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                audioSubjectHolder.onImageClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewsListRecyclerAdapter.AudioSubjectHolder audioSubjectHolder = this.target;
        if (audioSubjectHolder != null) {
            this.target = null;
            audioSubjectHolder.imageView = null;
            audioSubjectHolder.imageViewCrop = null;
            audioSubjectHolder.mAudioPlayCount = null;
            audioSubjectHolder.mLastAudio = null;
            audioSubjectHolder.textViewTitle = null;
            audioSubjectHolder.itemBg = null;
            audioSubjectHolder.viewEffect = null;
            this.viewImageView.setOnClickListener(null);
            this.viewImageView = null;
            this.viewLayoutContent.setOnClickListener(null);
            this.viewLayoutContent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
