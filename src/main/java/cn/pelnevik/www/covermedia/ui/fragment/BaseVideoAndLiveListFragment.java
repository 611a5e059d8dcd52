/*
 * Channel fragment base that adds one SuperRecyclerView, bound from the live_list layout id, for
 * subclasses.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public abstract class BaseVideoAndLiveListFragment extends ChannelBaseFragment {

    @BindView(R.id.live_list)
    SuperRecyclerView mLiveList;
}
