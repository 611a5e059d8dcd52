/*
 * Channel tab that hosts a single community feed list in its own layout. The factory stores the
 * channel in the arguments and parseArguments reads it back. onViewCreated then reuses a list the
 * child fragment manager already holds, or adds a new one, and refresh calls are forwarded to that
 * list.
 */
package cn.pelnevik.www.covermedia.module.community;

import android.os.Bundle;
import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.ui.fragment.ChannelBaseFragment;

import com.aheading.news.langzhong.R;

public class CommunityChannelFragment extends ChannelBaseFragment {

    private CommunityListFragment listFragment;

    private ChannelEntity channelEntity;

    public static CommunityChannelFragment newInstance(ChannelEntity channelEntity) {
        CommunityChannelFragment instance = new CommunityChannelFragment();
        Bundle args = new Bundle();
        // This is the same key parseArguments reads, and the entity must be Serializable to travel
        // in the Bundle.
        args.putSerializable("EXTRA_CHANNEL_DATA", channelEntity);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_channel_layout;
    }

    @Override
    protected void parseArguments() {
        super.parseArguments();
        if (getArguments() != null) {
            channelEntity = (ChannelEntity) getArguments().getSerializable("EXTRA_CHANNEL_DATA");
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // After recreation the child manager restores the earlier list itself, so looking it up
        // first avoids stacking a second list on top of it.
        androidx.fragment.app.Fragment existing = getChildFragmentManager().findFragmentById(R.id.root_layout);
        if (existing instanceof CommunityListFragment) {
            listFragment = (CommunityListFragment) existing;
            return;
        }
        // Channel id 1 and column mode are fixed here, and channelEntity is still null if the
        // fragment was created without arguments.
        listFragment = CommunityListFragment.newInstance(channelEntity, 1, true);
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.root_layout, listFragment);
        transaction.commit();
    }

    @Override
    public void refresh() {
        super.refresh();
        // The null check covers refresh calls that arrive before onViewCreated has created or
        // found the list.
        if (listFragment != null) {
            listFragment.refresh();
        }
    }
}
