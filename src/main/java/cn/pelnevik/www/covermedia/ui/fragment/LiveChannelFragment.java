/*
 * Adds to ChannelBaseFragment a single SuperRecyclerView field bound from srv_live_list. All other
 * behaviour comes from the superclass.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

/**
 * 直播-频道列表
 */
public class LiveChannelFragment extends ChannelBaseFragment {
    @BindView(R.id.srv_live_list)
    SuperRecyclerView superRecyclerView;



}
