package cn.pelnevik.www.covermedia.helper;

import android.content.Context;

import cn.pelnevik.www.covermedia.ui.adapter.ChannelListCallback;
import cn.pelnevik.www.covermedia.util.ChannelUtils;

/**
 * Reloads the user's home channels from the server.
 */
public class HomeChannelRefresher {

    /**
     * With notify, the home screen is told of the new list (or of the failure) through a
     * ChannelModifyEvent; without, the list is only stored.
     */
    public static void refreshHomeChannels(Context context, boolean notify) {
        ChannelUtils.requestMyChannelsWithCallback(context, new ChannelListCallback(context, !notify));
    }
}
