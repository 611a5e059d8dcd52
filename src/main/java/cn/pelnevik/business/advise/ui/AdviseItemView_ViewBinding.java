/*
 * Connects the annotated view fields of `AdviseItemView` to views found in a source view, and
 * later releases them. The constructor looks up each id in `source` and assigns the result to the
 * matching field. `findRequiredViewAsType` checks both that the view exists and that it has the
 * declared type, and the field description in each call names the field in the error it raises.
 * `unbind` clears the fields and the stored target so the row's views can be released.
 */
package cn.pelnevik.business.advise.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ImageGridView;

import app.resources.drawable.ViewIds;

public class AdviseItemView_ViewBinding implements Unbinder {

    private AdviseItemView target;

    /**
     * `source` must be the inflated row layout, not the outer `AdviseItemView`, because every id
     * is resolved inside it. The field assignments run in declaration order, and a missing or
     * wrongly typed view stops binding at that field.
     */
    public AdviseItemView_ViewBinding(AdviseItemView target, View source) {
        this.target = target;

        target.clueItemLayout = Utils.findRequiredViewAsType(source, ViewIds.clue_item_layout, "field 'clueItemLayout'", LinearLayout.class);
        target.clueTopLayout = Utils.findRequiredViewAsType(source, ViewIds.rl_clue_top_layout, "field 'clueTopLayout'", RelativeLayout.class);
        target.ivHeadView = Utils.findRequiredViewAsType(source, ViewIds.iv_clue_head, "field 'ivHeadView'", ImageView.class);
        target.tvNameView = Utils.findRequiredViewAsType(source, ViewIds.tv_clue_name, "field 'tvNameView'", TextView.class);
        target.tvLocationVisibleView = Utils.findRequiredViewAsType(source, ViewIds.tv_clue_location_visible, "field 'tvLocationVisibleView'", TextView.class);
        target.tvNameVisibleView = Utils.findRequiredViewAsType(source, ViewIds.tv_clue_name_visible, "field 'tvNameVisibleView'", TextView.class);
        target.clueDateView = Utils.findRequiredViewAsType(source, ViewIds.tv_clue_date, "field 'clueDateView'", TextView.class);
        target.clueActionView = Utils.findRequiredViewAsType(source, ViewIds.iv_clue_action, "field 'clueActionView'", ImageView.class);
        target.clueContentView = Utils.findRequiredViewAsType(source, ViewIds.tv_clue_content, "field 'clueContentView'", TextView.class);
        target.clueMediaGridView = Utils.findRequiredViewAsType(source, ViewIds.grid_clue_media, "field 'clueMediaGridView'", ImageGridView.class);
        target.ivLocationIconView = Utils.findRequiredViewAsType(source, ViewIds.iv_location_icon, "field 'ivLocationIconView'", ImageView.class);
        target.tvClueLocationView = Utils.findRequiredViewAsType(source, ViewIds.tv_clue_location, "field 'tvClueLocationView'", TextView.class);
        target.tvProcessingView = Utils.findRequiredViewAsType(source, ViewIds.tv_clue_processing, "field 'tvProcessingView'", TextView.class);
        // The divider field is a plain `View`, so the lookup needs no type cast.
        target.clueDividerView = Utils.findRequiredView(source, ViewIds.v_clue_divider, "field 'clueDividerView'");
        target.clueArticleView = Utils.findRequiredViewAsType(source, ViewIds.tv_clue_associated_article, "field 'clueArticleView'", TextView.class);
        target.replyLayout = Utils.findRequiredViewAsType(source, ViewIds.ll_clue_reply_layout, "field 'replyLayout'", LinearLayout.class);
        target.replyDateView = Utils.findRequiredViewAsType(source, ViewIds.tv_clue_reply_date, "field 'replyDateView'", TextView.class);
        target.replyContent = Utils.findRequiredViewAsType(source, ViewIds.tv_clue_reply_content, "field 'replyContent'", TextView.class);
        target.replyNameView = Utils.findRequiredViewAsType(source, ViewIds.tv_reply_name, "field 'replyNameView'", TextView.class);
        target.replyTitleView = Utils.findRequiredViewAsType(source, ViewIds.tv_reply_title, "field 'replyTitleView'", TextView.class);
        target.replyRedPoint = Utils.findRequiredViewAsType(source, ViewIds.iv_clue_new_reply, "field 'replyRedPoint'", ImageView.class);
    }

    /**
     * Nulls every view field of the target. The target reference is cleared first, so a second
     * call finds it null and throws instead of silently running again. The target object itself is
     * left in place.
     */
    @Override
    public void unbind() {
        AdviseItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clueItemLayout = null;
        target.clueTopLayout = null;
        target.ivHeadView = null;
        target.tvNameView = null;
        target.tvLocationVisibleView = null;
        target.tvNameVisibleView = null;
        target.clueDateView = null;
        target.clueActionView = null;
        target.clueContentView = null;
        target.clueMediaGridView = null;
        target.ivLocationIconView = null;
        target.tvClueLocationView = null;
        target.tvProcessingView = null;
        target.clueDividerView = null;
        target.clueArticleView = null;
        target.replyLayout = null;
        target.replyDateView = null;
        target.replyContent = null;
        target.replyNameView = null;
        target.replyTitleView = null;
        target.replyRedPoint = null;
    }
}
