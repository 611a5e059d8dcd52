/*
 * Fills NewsDetailActivity's four view fields from a root view by id and clears them on unbind.
 * Each lookup requires the view to exist with the stated type, otherwise it fails naming the
 * field. Unlike the video binding, no click handlers are attached, so unbind only has fields to
 * null.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.CommentBottomBar;
import cn.pelnevik.www.covermedia.ui.widget.CoverViewPager;
import cn.pelnevik.www.covermedia.ui.widget.media.news.NewsAudioPlayBar;

import com.aheading.news.langzhong.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container,
                "field 'mContainer'", CoverViewPager.class);
        target.mCommentBar = Utils.findRequiredViewAsType(source, R.id.comment_bar,
                "field 'mCommentBar'", CommentBottomBar.class);
        target.mNewsAudioPlayBar = Utils.findRequiredViewAsType(source, R.id.news_audio_bar,
                "field 'mNewsAudioPlayBar'", NewsAudioPlayBar.class);
        target.mFullscreenLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout,
                "field 'mFullscreenLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // The target is nulled right after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mCommentBar = null;
        target.mNewsAudioPlayBar = null;
        target.mFullscreenLayout = null;
    }
}
