/*
 * Picks and hosts one child view that displays the media of a DynamicItemData: a video view chosen
 * by displayType, a single picture, several pictures, or nothing. setItem decides which case
 * applies. Each show method reuses the current child when it already has the needed class and
 * otherwise replaces it, then binds the item and passes on the shared ItemListener. displayType
 * comes from the first attribute of the DynamicExtraView styleable and can be changed with
 * setForWhat, which re-runs setItem. setListener updates the listener of whatever child is
 * present, so it may be called before or after setItem.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.common.utils.ListUtils;
import com.aheading.news.langzhong.R;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;

/**
 * @Description: 具体显示封装
 */
public class DynamicExtraView extends LinearLayout {
    // 0: list, 1: detail, other: video cover image
    private int displayType;
    private DynamicItemData item;
    private ItemListener listener;
    /**
     * One params object is shared by every child added: each child fills the width and wraps its
     * height.
     */
    private LinearLayout.LayoutParams layoutParams;

    public DynamicExtraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicExtraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DynamicExtraView);
            // Reads index 0 of the styleable array and defaults to 0, the list mode, when the
            // attribute is not set.
            displayType = ta.getInteger(0, 0);
            ta.recycle();
        } else {
            displayType = 0;
        }
    }

    private void clearViews() {
        removeAllViews();
    }

    /**
     * Returns null unless there is exactly one child, so the reuse checks in the show methods fail
     * and force a rebuild when the layout holds zero or several children.
     */
    private View getFirstChild() {
        if (getChildCount() != 1) {
            return null;
        }
        return getChildAt(0);
    }

    public void hide() {
        clearViews();
        setVisibility(GONE);
    }

    /**
     * Unlike the other show methods, this always discards the current child and builds a new
     * multi-picture view, even when one is already shown.
     */
    public void showMultiPic() {
        setVisibility(VISIBLE);
        clearViews();

        DynamicMultiPicView dynamicMultiPicView = new DynamicMultiPicView(getContext());
        addView(dynamicMultiPicView, layoutParams);

        // item must be non-null here; setItem calls this only after ruling out a null item.
        dynamicMultiPicView.setImages(item.getImageUrls(), displayType);
        dynamicMultiPicView.setListener(listener);
    }

    public void showSinglePic() {
        setVisibility(VISIBLE);

        DynamicSinglePicView view;
        // Reusing the child avoids recreating the view when setItem is called again with another
        // single-picture item.
        if (getFirstChild() instanceof DynamicSinglePicView) {
            view = (DynamicSinglePicView) this.getFirstChild();
        } else {
            clearViews();
            view = new DynamicSinglePicView(getContext());
            addView(view, layoutParams);
        }

        // The first image entry must be a TopicImage, or a ClassCastException is thrown.
        view.bindImage(item.getImageUrls().get(0), displayType);
        view.setListener(listener);
    }

    public void showVideoDetail() {
        setVisibility(VISIBLE);

        DynamicVideoDetailView view;
        if (getFirstChild() instanceof DynamicVideoDetailView) {
            view = (DynamicVideoDetailView) getFirstChild();
        } else {
            clearViews();
            view = new DynamicVideoDetailView(getContext());
            addView(view, layoutParams);
        }

        // Both playing video views receive the whole item rather than a URL, together with
        // displayType.
        view.playVideo(item, displayType);
        view.setListener(listener);
    }

    /**
     * Chosen for any displayType other than 0 or 1; this view takes only the item and not
     * displayType.
     */
    public void showVideoImage() {
        setVisibility(VISIBLE);

        DynamicVideoImageView view;
        if (getFirstChild() instanceof DynamicVideoImageView) {
            view = (DynamicVideoImageView) getFirstChild();
        } else {
            clearViews();
            view = new DynamicVideoImageView(getContext());
            addView(view, layoutParams);
        }

        view.loadCover(item);
        view.setListener(listener);
    }

    public void showVideoList() {
        setVisibility(VISIBLE);

        DynamicVideoListView view;
        if (getFirstChild() instanceof DynamicVideoListView) {
            view = (DynamicVideoListView) getFirstChild();
        } else {
            clearViews();
            view = new DynamicVideoListView(getContext());
            addView(view, layoutParams);
        }

        view.playVideo(item, displayType);
        view.setListener(listener);
    }

    public void setItem(DynamicItemData item) {
        this.item = item;

        // A null item, or an item or topic flagged disabled with the value 1, collapses this view
        // to GONE with no children.
        if (item == null || item.getIsDisable() == 1
                || item.getTopicDisable() == 1) {
            hide();
        } else if (item.getVideoDetail() != null) {
            if (displayType == 1) {
                showVideoDetail();
            } else if (displayType == 0) {
                showVideoList();
            } else {
                showVideoImage();
            }
        } else if (ListUtils.isEmpty(item.getImageUrls())) {
            hide();
        } else {
            // Exactly one image reuses or creates a single-picture view; two or more, for example
            // three, always build a new multi-picture view.
            if (item.getImageUrls().size() == 1) {
                showSinglePic();
            } else {
                showMultiPic();
            }
        }
    }

    /**
     * An unchanged value is skipped to avoid rebuilding. A change re-runs setItem with the stored
     * item: for a video item, going from 0 to 1 replaces the video list view with a video detail
     * view.
     */
    public void setForWhat(int forWhat) {
        if (displayType == forWhat) {
            return;
        }
        this.displayType = forWhat;
        this.setItem(this.item);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;

        // Only an existing single child is updated here; the show methods pass the listener to any
        // child created later.
        View child = this.getFirstChild();
        if (child instanceof DynamicSinglePicView) {
            ((DynamicSinglePicView) child).setListener(listener);
        } else if (child instanceof DynamicMultiPicView) {
            ((DynamicMultiPicView) child).setListener(listener);
        } else if (child instanceof DynamicVideoDetailView) {
            ((DynamicVideoDetailView) child).setListener(listener);
        } else if (child instanceof DynamicVideoImageView) {
            ((DynamicVideoImageView) child).setListener(listener);
        } else if (child instanceof DynamicVideoListView) {
            ((DynamicVideoListView) child).setListener(listener);
        }
    }

    /**
     * One listener type covers every child's callback interface, so the same object can be handed
     * to whichever child is shown.
     */
    public interface ItemListener extends DynamicSinglePicView.OnImageClickListener, DynamicMultiPicView.ItemClickListener,
            DynamicVideoDetailView.VideoDetailListener, DynamicVideoListView.VideoListListener, DynamicVideoImageView.VideoImageListener {
    }
}
