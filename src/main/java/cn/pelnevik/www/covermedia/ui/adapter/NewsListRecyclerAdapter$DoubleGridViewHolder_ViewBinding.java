/*
 * Binds the nine views of a two-column grid item into the holder: duration text, title, row
 * layout, tag image, bottom info bar, a thumb count, the background image, the parent frame and
 * the card. unbind clears them. The class implements Unbinder directly, so none of the base
 * content fields are bound here.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ImageFourThree;
import cn.pelnevik.www.covermedia.ui.widget.NewsInfoAtBottom;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$DoubleGridViewHolder_ViewBinding implements Unbinder {
    private NewsListRecyclerAdapter.DoubleGridViewHolder target;

    public NewsListRecyclerAdapter$DoubleGridViewHolder_ViewBinding(NewsListRecyclerAdapter.DoubleGridViewHolder doubleGridViewHolder, View view) {
        this.target = doubleGridViewHolder;
        // Every lookup is required. A grid layout lacking any of these ids fails when the holder
        // is created, not when it is bound to data.
        doubleGridViewHolder.timeLongTv = Utils.findRequiredViewAsType(view, R.id.time_long_tv, "field 'timeLongTv'", TextView.class);
        doubleGridViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        doubleGridViewHolder.itemLl = Utils.findRequiredViewAsType(view, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
        doubleGridViewHolder.labelIv = Utils.findRequiredViewAsType(view, R.id.label_iv, "field 'labelIv'", TagImageView.class);
        // Uses grid_bottom_view, not the base holder's rl id, for its NewsInfoAtBottom bar.
        doubleGridViewHolder.mInfoAtBottom = Utils.findRequiredViewAsType(view, R.id.grid_bottom_view, "field 'mInfoAtBottom'", NewsInfoAtBottom.class);
        doubleGridViewHolder.thumbTv = Utils.findRequiredViewAsType(view, R.id.thumb_tv, "field 'thumbTv'", TextView.class);
        // The background is an ImageFourThree, a custom image view type, rather than a plain
        // ImageView.
        doubleGridViewHolder.bgImage = Utils.findRequiredViewAsType(view, R.id.bg_image, "field 'bgImage'", ImageFourThree.class);
        doubleGridViewHolder.parentFl = Utils.findRequiredViewAsType(view, R.id.parent_fl, "field 'parentFl'", FrameLayout.class);
        doubleGridViewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
    }

    /**
     * Releases all nine view references. target is nulled first, so a second call throws instead
     * of clearing twice.
     */
    @Override
    public void unbind() {
        NewsListRecyclerAdapter.DoubleGridViewHolder doubleGridViewHolder = this.target;
        if (doubleGridViewHolder != null) {
            this.target = null;
            doubleGridViewHolder.timeLongTv = null;
            doubleGridViewHolder.title = null;
            doubleGridViewHolder.itemLl = null;
            doubleGridViewHolder.labelIv = null;
            doubleGridViewHolder.mInfoAtBottom = null;
            doubleGridViewHolder.thumbTv = null;
            doubleGridViewHolder.bgImage = null;
            doubleGridViewHolder.parentFl = null;
            doubleGridViewHolder.cardView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
