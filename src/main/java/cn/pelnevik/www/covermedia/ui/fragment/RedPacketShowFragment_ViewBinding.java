/*
 * Binds RedPacketShowFragment's packet image and sends its clicks through ButterKnife's debouncing
 * listener to onRedPacketClick. unbind undoes both and can run only once.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class RedPacketShowFragment_ViewBinding implements Unbinder {
    private RedPacketShowFragment target;

    /**
     * Kept so that unbind can detach the click listener after the target's field has been nulled.
     */
    private View viewShowPacket;

    public RedPacketShowFragment_ViewBinding(final RedPacketShowFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the description string is
        // quoted in that error.
        view = Utils.findRequiredView(source, R.id.imageView_showPacket, "field 'mImageRedPacket' and method 'onRedPacketClick'");
        target.mImageRedPacket = Utils.castView(view, R.id.imageView_showPacket, "field 'mImageRedPacket'", ImageView.class);
        viewShowPacket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRedPacketClick();
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketShowFragment target = this.target;
        // A second unbind throws IllegalStateException instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageRedPacket = null;

        viewShowPacket.setOnClickListener(null);
        viewShowPacket = null;
    }
}
