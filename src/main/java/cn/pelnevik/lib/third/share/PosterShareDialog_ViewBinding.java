/*
 * Connects a PosterShareDialog's fields to views found under a source view, and routes clicks on
 * nine of them to the dialog's onClick(View). The constructor looks up each id as a required view
 * and casts it into the matching field. For clickable ids it installs a debouncing listener that
 * forwards the clicked view, and keeps that view in its own field. unbind reverses this exactly
 * once: it clears every dialog field and every installed listener, and a second call throws
 * IllegalStateException.
 */
package cn.pelnevik.lib.third.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class PosterShareDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound. Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private PosterShareDialog target;

    /**
     * Each view here received a click listener and is held so unbind can remove it; the share_*
     * containers have no dialog field, so these are the only references to them.
     */
    private View posterImageView;
    private View rootView;
    private View cancelView;
    private View wechatView;
    private View circleView;
    private View qqView;
    private View qzoneView;
    private View weiboView;
    private View dingdingView;

    public PosterShareDialog_ViewBinding(final PosterShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the description string, when the id is absent from the
        // layout, and castView throws when the view has the wrong type. So the layout must contain
        // every id bound here, with the declared types.
        view = Utils.findRequiredView(source, R.id.iv_poster_image, "field 'mPosterImageIv' and method 'onClick'");
        target.mPosterImageIv = Utils.castView(view, R.id.iv_poster_image, "field 'mPosterImageIv'", ImageView.class);
        posterImageView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap dispatches once. Passing the view lets onClick branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_root, "field 'mRootRL' and method 'onClick'");
        target.mRootRL = Utils.castView(view, R.id.rl_root, "field 'mRootRL'", RelativeLayout.class);
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are found and cast in one step and get no listener.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.wechatIv = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'wechatIv'", ImageView.class);
        target.wechatTv = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'wechatTv'", TextView.class);
        target.circleIv = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'circleIv'", ImageView.class);
        target.circleTv = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'circleTv'", TextView.class);
        target.qqIv = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'qqIv'", ImageView.class);
        target.qqTv = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'qqTv'", TextView.class);
        target.qzoneIv = Utils.findRequiredViewAsType(source, R.id.iv_qzone, "field 'qzoneIv'", ImageView.class);
        target.qzoneTv = Utils.findRequiredViewAsType(source, R.id.tv_qzone, "field 'qzoneTv'", TextView.class);
        target.weiboIv = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'weiboIv'", ImageView.class);
        target.weiboTv = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'weiboTv'", TextView.class);
        target.dingdingIv = Utils.findRequiredViewAsType(source, R.id.iv_dingding, "field 'dingdingIv'", ImageView.class);
        target.dingdingTv = Utils.findRequiredViewAsType(source, R.id.tv_dingding, "field 'dingdingTv'", TextView.class);
        target.blurIv = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'blurIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.cancel, "field 'cancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.contentRL = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'contentRL'", RelativeLayout.class);
        // The share_* ids differ from the iv_ and tv_ ids bound above; these containers, not the
        // icons or labels, carry the platform click listeners.
        view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_circle, "method 'onClick'");
        circleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qzone, "method 'onClick'");
        qzoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_weibo, "method 'onClick'");
        weiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_dingding, "method 'onClick'");
        dingdingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        final PosterShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first so the dialog stops holding the views. Removing each listener
        // then drops the view's reference to the anonymous listener, which captured the dialog.
        target.mPosterImageIv = null;
        target.mRootRL = null;
        target.mScrollView = null;
        target.wechatIv = null;
        target.wechatTv = null;
        target.circleIv = null;
        target.circleTv = null;
        target.qqIv = null;
        target.qqTv = null;
        target.qzoneIv = null;
        target.qzoneTv = null;
        target.weiboIv = null;
        target.weiboTv = null;
        target.dingdingIv = null;
        target.dingdingTv = null;
        target.blurIv = null;
        target.cancelTv = null;
        target.contentRL = null;

        posterImageView.setOnClickListener(null);
        posterImageView = null;
        rootView.setOnClickListener(null);
        rootView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        circleView.setOnClickListener(null);
        circleView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        qzoneView.setOnClickListener(null);
        qzoneView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
        dingdingView.setOnClickListener(null);
        dingdingView = null;
    }
}
