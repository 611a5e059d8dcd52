/*
 * Backs a two-page pager using the given fragment's child fragment manager. Page 0 is a chat
 * fragment that holds a reference to that fragment, and the other page is a broadcast fragment.
 * Both fragments are created once, along with the adapter.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import androidx.fragment.app.FragmentPagerAdapter;

import cn.pelnevik.www.covermedia.ui.fragment.BroadcastFragment;
import cn.pelnevik.www.covermedia.ui.fragment.ChatFragment;
import cn.pelnevik.www.covermedia.ui.fragment.WebSocketDetailFragment;
import cn.pelnevik.www.covermedia.ui.fragment.WebSocketDetailHostFragment;

public class ChatPagerAdapter extends FragmentPagerAdapter {
    private ChatFragment chatFragment = new ChatFragment();
    private BroadcastFragment broadcastFragment = new BroadcastFragment();
    public ChatPagerAdapter(WebSocketDetailFragment fragment) {
        super(fragment.getChildFragmentManager());
        chatFragment.webSocketDetail = fragment;
    }

    @Override
    public WebSocketDetailHostFragment getItem(int position) {
        // Any position but 0 returns the broadcast fragment; getCount limits positions to 0 and 1.
        return position == 0 ? chatFragment : broadcastFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "聊天室" : "主播厅";
    }
}
