/*
 * Ties FlashActivity's view fields to the layout's views by id, with each lookup failing and
 * naming the field if the view is missing or of the wrong type. It also routes taps on the skip
 * view to skipAd. It must be built once with the root view and unbound once; unbind nulls every
 * bound field and detaches the click handler.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.GuideViewPager;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.AdVideoView;

import com.aheading.news.langzhong.R;

public class FlashActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private FlashActivity target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View skipAdView;

    public FlashActivity_ViewBinding(FlashActivity target, View source) {
        this.target = target;

        target.textViewRemainTime = Utils.findRequiredViewAsType(source, R.id.ad_remain_time, "field 'textViewRemainTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.skip_ad, "field 'viewSkipAd' and method 'skipAd'");
        target.viewSkipAd = Utils.castView(view, R.id.skip_ad, "field 'viewSkipAd'", LinearLayout.class);
        skipAdView = view;
        // The debouncing listener filters rapid repeat taps, so skipAd is not run twice for one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.skipAd();
            }
        });
        target.imageViewAd = Utils.findRequiredViewAsType(source, R.id.ad, "field 'imageViewAd'", ImageView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", ViewGroup.class);
        target.adVideo = Utils.findRequiredViewAsType(source, R.id.ad_video, "field 'adVideo'", AdVideoView.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_img, "field 'bottomBar'", ImageView.class);
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'mSplashContainer'", ViewGroup.class);
        target.mGuider = Utils.findRequiredViewAsType(source, R.id.guider, "field 'mGuider'", GuideViewPager.class);
        target.mDefaultBgImg = Utils.findRequiredViewAsType(source, R.id.default_bg_img, "field 'mDefaultBgImg'", ImageView.class);
        target.imgAdLabel = Utils.findRequiredViewAsType(source, R.id.ad_label, "field 'imgAdLabel'", ImageView.class);
    }

    @Override
    public void unbind() {
        FlashActivity target = this.target;
        // A second unbind throws instead of silently acting on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewRemainTime = null;
        target.viewSkipAd = null;
        target.imageViewAd = null;
        target.adContainer = null;
        target.adVideo = null;
        target.bottomBar = null;
        target.mSplashContainer = null;
        target.mGuider = null;
        target.mDefaultBgImg = null;
        target.imgAdLabel = null;

        // Detaching the listener stops a late tap from calling skipAd on an unbound activity.
        skipAdView.setOnClickListener(null);
        skipAdView = null;
    }
}
