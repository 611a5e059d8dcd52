/*
 * A news list fragment that replaces the adapter with NewsQMAdapter. The adapter is configured
 * with the channel, the CHANNEL_QM detail route, the source type and URL loading. newInstance
 * packs the channel and its origin into the arguments.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;

import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.NewsQMAdapter;

public class NewsQmFragment extends NewsListFragment {
    @Override
    protected void initAdapter() {

        NewsListRecyclerAdapter adapter;
        // The host activity is cast to ShareCallback, so it must implement it.
        adapter = new NewsQMAdapter(superRecyclerView, (ShareCallback) getActivity());
        adapter.bindChannel(getChannel());
        adapter.setRoute(RecordManager.NewsDetailRoute.CHANNEL_QM);
        adapter.setDetailFromType(getFromSource());
        adapter.setUseLoadUrl(true);
        // Assigned to the adapter field that the list fragment uses.
        this.adapter = adapter;
    }

    public static NewsQmFragment newInstance(ChannelEntity channelEntity, int from){
        NewsQmFragment newsQMFragment = new NewsQmFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CHANNEL_DATA", channelEntity);
        args.putInt("EXTRA_FROM", from);
        newsQMFragment.setArguments(args);
        return newsQMFragment;
    }
}
