/*
 * Binds the fields shared by the news content holders: title, background, bottom info bar and an
 * effect view, plus three views that only some layouts contain. Subclass bindings call this
 * constructor first and call its unbind last, so every content holder gets these fields the same
 * way.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.NewsInfoAtBottom;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$BaseContentViewHolder_ViewBinding implements Unbinder {
    private NewsListRecyclerAdapter.BaseContentViewHolder target;

    public NewsListRecyclerAdapter$BaseContentViewHolder_ViewBinding(NewsListRecyclerAdapter.BaseContentViewHolder baseContentViewHolder, View view) {
        this.target = baseContentViewHolder;
        // The title, background, info bar and effect view are required. A content layout missing
        // any of them throws at construction.
        baseContentViewHolder.textViewTitle = Utils.findRequiredViewAsType(view, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        // The background is kept as a plain View, so its layout type can vary without a cast
        // failure.
        baseContentViewHolder.itemBg = Utils.findRequiredView(view, R.id.item_bg, "field 'itemBg'");
        baseContentViewHolder.boxInfo = Utils.findRequiredViewAsType(view, R.id.rl, "field 'boxInfo'", NewsInfoAtBottom.class);
        baseContentViewHolder.viewEffect = Utils.findRequiredView(view, R.id.view_effect, "field 'viewEffect'");
        // These three lookups are optional. Layouts without a play icon, duration text or tag
        // image leave the field null, so holder code must check for null before using them.
        baseContentViewHolder.playIv = Utils.findOptionalViewAsType(view, R.id.play_iv, "field 'playIv'", ImageView.class);
        baseContentViewHolder.timeLengthTv = Utils.findOptionalViewAsType(view, R.id.video_time_tv, "field 'timeLengthTv'", TextView.class);
        baseContentViewHolder.tagIv = Utils.findOptionalViewAsType(view, R.id.iv_tag, "field 'tagIv'", TagImageView.class);
    }

    /**
     * Clears all seven fields, including optional ones that may already be null. Subclass unbinds
     * call this after clearing their own fields.
     */
    @Override
    public void unbind() {
        NewsListRecyclerAdapter.BaseContentViewHolder baseContentViewHolder = this.target;
        if (baseContentViewHolder != null) {
            this.target = null;
            baseContentViewHolder.textViewTitle = null;
            baseContentViewHolder.itemBg = null;
            baseContentViewHolder.boxInfo = null;
            baseContentViewHolder.viewEffect = null;
            baseContentViewHolder.playIv = null;
            baseContentViewHolder.timeLengthTv = null;
            baseContentViewHolder.tagIv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
