/*
 * Requests the user's channel list and shapes channel entities for display. The request posts
 * "getMyChannels" with the saved city and district, and a ChannelListCallback handles the reply.
 * prepareChannelList marks channels as item type 0 and sets their swipe state.
 * buildUnsubscribedChannelList lays out suggested groups behind a label item. A boolean preference
 * records the new-channel flag.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;

import app.http.client.HttpUtil;
import app.location.prefs.LocationPrefs;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewSuggestChannelEntity;
import cn.pelnevik.www.covermedia.ui.adapter.ChannelListCallback;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelUtils {
    public static void requestMyChannels(Context context) {
        // Uses a fresh ChannelListCallback bound to the same context as the response handler.
        requestMyChannelsWithCallback(context, new ChannelListCallback(context));
    }

    public static void requestMyChannelsWithCallback(Context context,ChannelListCallback callback){
        // With a null callback, no request is sent at all.
        if (callback != null) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("position", LocationPrefs.getSavedCity(context));
            param.put("county", LocationPrefs.getSavedDistrict(context));
            HttpUtil.getInstance().postData("getMyChannels", param, ChannelListEntity.class, callback);
        }
    }

    public static boolean hasNewChannelFlag(Context context) {
        // Reads the flag stored under the preference_new_channel string resource, giving false
        // when it was never written; setNewChannelFlag writes the same key.
        return PreferenceUtils.getBooleanPrefWithDefault(context, context.getString(R.string.preference_new_channel), false);
    }

    public static void setNewChannelFlag(Context context, boolean flag) {
        PreferenceUtils.putBooleanPref(context, context.getString(R.string.preference_new_channel), flag);
    }

    public static List<ChannelEntity> prepareChannelList(List<ChannelEntity> cel) {
        List<ChannelEntity> channels = new ArrayList<>();
        if (!EmptyUtils.isListEmpty(cel)) {
            // The list is copied, but the entities are shared, so the item type and swipe changes
            // below also show through the caller's list.
            List<ChannelEntity> channelsCopy = new ArrayList<>(cel);
            for (ChannelEntity channel : channelsCopy) {
                channel.setItemType(0);
                // Attribute 1 leaves swipe at whatever the entity already holds; any other value
                // turns swipe on.
                if (channel.getAttribute() == 1) {
                    //默认订阅频道，不可选
                } else {
                    //非默认订阅频道，可选
                    channel.setSwipeEnabled(true);
                }
                channels.add(channel);
            }
        }

        return channels;
    }

    /**
     * Output starts with one label item, followed by each group's label (type 6) and its non-null
     * second-level channels as type 2, tagged with its group name. Null or empty input gives an empty list with no label.
     */
    public static List<ChannelEntity> buildUnsubscribedChannelList(List<NewSuggestChannelEntity> newSuggest) {
        List<ChannelEntity> channels = new ArrayList<>();
        if (!EmptyUtils.isListEmpty(newSuggest)) {
            // Groups are scanned in input order. A group whose second_channels is null adds
            // neither its label nor any channel, while an empty list still adds the label.
            List<NewSuggestChannelEntity> channelsCopy = new ArrayList<>(newSuggest);
            //构建未订阅频道标签栏
            channels.add(ChannelEntity.instanceOfUnSubscribedChannelLabelItem());
            //向列表添加频道
            for (NewSuggestChannelEntity item : channelsCopy) {
                List<ChannelEntity> secondChannels = item.getSecond_channels();
                if (secondChannels != null) {
                    // the group's label goes first: subscribing its last channel removes it
                    channels.add(ChannelEntity.instanceOfGroupChannelItem(item.getChannel()));
                    for (ChannelEntity channel : secondChannels) {
                        if (channel != null) {
                            //组织数据
                            channel.setItemType(2);
                            channel.setGroupChannelName(item.getChannel());
                            //加入未订阅频道
                            channels.add(channel);
                        }
                    }
                }
            }
        }
        return channels;
    }
}
