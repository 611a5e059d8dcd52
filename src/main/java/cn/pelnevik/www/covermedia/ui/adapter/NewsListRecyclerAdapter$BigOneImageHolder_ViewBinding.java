/*
 * Extends the base content binding for the large single-image item. It adds the image, a live
 * label, a video card and an inline list video player. Construction and unbind chain to the base
 * binding, so the shared fields are set first and cleared last.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.ListVideoView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$BigOneImageHolder_ViewBinding extends NewsListRecyclerAdapter$BaseContentViewHolder_ViewBinding {
    private NewsListRecyclerAdapter.BigOneImageHolder target;

    public NewsListRecyclerAdapter$BigOneImageHolder_ViewBinding(NewsListRecyclerAdapter.BigOneImageHolder bigOneImageHolder, View view) {
        // Must come first, because the superclass sets the shared fields and its own target before
        // the subclass adds its views.
        super(bigOneImageHolder, view);
        this.target = bigOneImageHolder;
        bigOneImageHolder.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", BigSingleImageView.class);
        bigOneImageHolder.imageViewLive = Utils.findRequiredViewAsType(view, R.id.label_live, "field 'imageViewLive'", ImageView.class);
        // The video card is bound as a plain View. Only the player inside it is typed as
        // ListVideoView.
        bigOneImageHolder.videoCardView = Utils.findRequiredView(view, R.id.video_card, "field 'videoCardView'");
        // Required, so every layout for this holder must contain the player, even when the item
        // shows a still image.
        bigOneImageHolder.videoView = Utils.findRequiredViewAsType(view, R.id.list_video_player, "field 'videoView'", ListVideoView.class);
    }

    /**
     * This subclass clears its four fields and then calls the base unbind, so both targets end up
     * null. A repeat call throws from this class before reaching the base.
     */
    @Override
    public void unbind() {
        NewsListRecyclerAdapter.BigOneImageHolder bigOneImageHolder = this.target;
        if (bigOneImageHolder != null) {
            this.target = null;
            bigOneImageHolder.imageView = null;
            bigOneImageHolder.imageViewLive = null;
            bigOneImageHolder.videoCardView = null;
            bigOneImageHolder.videoView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
