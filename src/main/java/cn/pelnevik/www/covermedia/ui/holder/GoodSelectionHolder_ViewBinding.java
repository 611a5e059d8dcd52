/*
 * Connects a GoodSelectionHolder to its layout. The constructor looks up each annotated view by
 * id, stores it in the holder's field, and attaches click listeners that forward to onClickVideo
 * and onClickBottom. The two clickable views are also kept here so that unbind can detach their
 * listeners. unbind then clears every holder field, and it can run only once.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class GoodSelectionHolder_ViewBinding implements Unbinder {
    private GoodSelectionHolder target;

    private View videoView;
    private View bottomView;

    public GoodSelectionHolder_ViewBinding(final GoodSelectionHolder target, View view) {
        this.target = target;

        // Throws if the layout lacks this id; the text names the field and method in the error
        // message.
        View videoIvView = Utils.findRequiredView(view, R.id.iv_video, "field 'videoIv' and method 'onClickVideo'");
        target.videoIv = Utils.castView(videoIvView, R.id.iv_video, "field 'videoIv'", ImageView.class);
        videoView = videoIvView;
        // A debouncing listener drops clicks that arrive before the current one has been handled,
        // so a fast double tap opens one page.
        videoIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVideo();
            }
        });

        target.headIv = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.playIv = Utils.findRequiredViewAsType(view, R.id.iv_play, "field 'playIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.tagTv = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tagTv'", TextView.class);

        View bottomLayout = Utils.findRequiredView(view, R.id.ll_bottom, "method 'onClickBottom'");
        bottomView = bottomLayout;
        bottomLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBottom();
            }
        });
    }

    @Override
    public void unbind() {
        GoodSelectionHolder target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoIv = null;
        target.headIv = null;
        target.nameTv = null;
        target.playIv = null;
        target.titleTv = null;
        target.tagTv = null;

        videoView.setOnClickListener(null);
        videoView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
