/*
 * Declares the one view of a "more" row, a TextView tied by @BindView to more_live, with a
 * constructor that hands null to ButterKnifeHolder.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

class VideoAndLiveAdapter$MoreHolder extends ButterKnifeHolder {
    @BindView(R.id.more_live)
    TextView mMoreLiveBtn;

    protected VideoAndLiveAdapter$MoreHolder() {
        super(null);
    }
}
