/*
 * Assigns DynamicBottomActionView's seven bound view fields from a source view and clears them
 * again on unbind. No listeners are set here, because the view registers its own click handling in
 * setListener. A second unbind call throws IllegalStateException because target is already null.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

/**
 * @Description : 底部的三个按钮，点赞，评论，转发
 */
public class DynamicBottomActionView_ViewBinding implements Unbinder {
    private DynamicBottomActionView target;

    public DynamicBottomActionView_ViewBinding(DynamicBottomActionView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the named type, so the
        // inflated layout must provide all seven ids.
        target.likeImg = Utils.findRequiredViewAsType(source, R.id.iv_action_like, "field 'likeImg'", ImageView.class);
        target.likeText = Utils.findRequiredViewAsType(source, R.id.tv_action_like, "field 'likeText'", TextView.class);
        target.likeLayout = Utils.findRequiredViewAsType(source, R.id.ll_action_like_layout, "field 'likeLayout'", LinearLayout.class);
        target.commentText = Utils.findRequiredViewAsType(source, R.id.tv_action_comment, "field 'commentText'", TextView.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.ll_action_comment_layout, "field 'commentLayout'", LinearLayout.class);
        target.shareText = Utils.findRequiredViewAsType(source, R.id.tv_action_share, "field 'shareText'", TextView.class);
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.ll_action_share_layout, "field 'shareLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared first, so the null check above rejects any later call.
        DynamicBottomActionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.likeImg = null;
        target.likeText = null;
        target.likeLayout = null;
        target.commentText = null;
        target.commentLayout = null;
        target.shareText = null;
        target.shareLayout = null;
    }
}
