/*
 * Shows a like, comment and share row for one DynamicItemData and forwards taps on each section to
 * an OnActionListener. bind fills the icon and counts from the item, or shows default labels at
 * reduced alpha when the item is null. setListener then decides whether the three sections are
 * clickable, based on the item bound at that moment. So bind must come before setListener: with no
 * item bound yet, setListener leaves the sections unclickable. onClick rechecks both item and
 * listener before dispatching by the tapped section's id.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;

import com.aheading.news.langzhong.R;

public class DynamicBottomActionView extends ConstraintLayout implements View.OnClickListener {

    @BindView(R.id.iv_action_like)
    ImageView likeImg;
    @BindView(R.id.tv_action_like)
    TextView likeText;
    @BindView(R.id.ll_action_like_layout)
    LinearLayout likeLayout;
    @BindView(R.id.tv_action_comment)
    TextView commentText;
    @BindView(R.id.ll_action_comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.tv_action_share)
    TextView shareText;
    @BindView(R.id.ll_action_share_layout)
    LinearLayout shareLayout;

    /**
     * Set by setListener; onClick does nothing while it is null.
     */
    private OnActionListener listener;
    private DynamicItemData item;

    @Override
    public void onClick(View v) {
        // Covers a tap that arrives after bind(null) or setListener(null), while a section still
        // has this view as its listener.
        if (item == null || listener == null) {
            return;
        }
        // Only the three section layouts ever register this view as their listener, so any other
        // id falls to the default branch and is ignored.
        switch (v.getId()) {
            case R.id.ll_action_comment_layout:
                listener.onCommentClick(item);
                break;
            case R.id.ll_action_like_layout:
                listener.onLikeClick(item);
                break;
            case R.id.ll_action_share_layout:
                listener.onShareClick(item);
                break;
            default:
                break;
        }
    }

    public DynamicBottomActionView(Context context, AttributeSet attrs) {
        // Passing 0 as defStyleAttr applies no default style attribute.
        this(context, attrs, 0);
    }

    public DynamicBottomActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view before binding, so the @BindView ids must be
        // present in view_dynamic_bottom_action.
        ViewGroup.inflate(context, R.layout.view_dynamic_bottom_action, this);
        ButterKnife.bind(this);
    }

    public void bind(DynamicItemData item) {
        this.item = item;
        // A null item shows plain labels without counts, using the same dimmed alpha as disabled
        // operations.
        if (item == null) {
            likeImg.setImageResource(R.mipmap.ic_dynamic_bottom_like);
            likeText.setText(R.string.dynamic_action_like);
            commentText.setText(R.string.dynamic_action_comment);
            shareText.setText(R.string.dynamic_action_share);
            setAlpha(0.7f);
        } else {
            likeImg.setImageResource(item.isHasLike() ? R.mipmap.ic_dynamic_bottom_liked : R.mipmap.ic_dynamic_bottom_like);
            // Like and comment counts are formatted together with their label text; share always
            // shows only its label.
            likeText.setText(NumberFormatUtils2.formatCount(item.getLikeCount(), getContext().getString(R.string.dynamic_action_like)));
            commentText.setText(NumberFormatUtils2.formatCount(item.getCommentCount(), getContext().getString(R.string.dynamic_action_comment)));
            shareText.setText(R.string.dynamic_action_share);
            // Full opacity only when bottom operations are enabled; 0.7 marks them as disabled.
            setAlpha(item.isEnableBottomOperate() ? 1.0f : 0.7f);
        }
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;

        // Any one of three conditions disables all three sections: no item, no listener, or
        // operations disabled on the item.
        if (this.item == null || this.listener == null || !this.item.isEnableBottomOperate()) {
            likeLayout.setOnClickListener(null);
            likeLayout.setClickable(false);
            commentLayout.setOnClickListener(null);
            commentLayout.setClickable(false);
            shareLayout.setOnClickListener(null);
            shareLayout.setClickable(false);
            // swallow clicks so they do not reach the parent when operations are disabled
            if (this.item != null && !this.item.isEnableBottomOperate()) {
                // Setting any listener marks this view clickable, which is what makes it consume
                // the touch.
                setOnClickListener(view -> {
                });
            }
        } else {
            // setOnClickListener also makes each section clickable again, undoing
            // setClickable(false) from an earlier disabled call.
            likeLayout.setOnClickListener(this);
            commentLayout.setOnClickListener(this);
            shareLayout.setOnClickListener(this);
        }
    }

    /**
     * Each callback receives the item that was bound when the tap happened.
     */
    public interface OnActionListener {
        void onLikeClick(DynamicItemData item);
        void onCommentClick(DynamicItemData item);
        void onShareClick(DynamicItemData item);
    }
}
