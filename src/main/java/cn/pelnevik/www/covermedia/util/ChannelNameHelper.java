/*
 * Builds the channel name from ChannelReader's value, using "test" when that value is empty or the
 * text "null", then appends "_1"; for example "abc" becomes "abc_1".
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.text.TextUtils;

import lib.channel.reader.util.ChannelReader;

public class ChannelNameHelper {
    private static String TAG = "CLManager";
    public static String getChannelFromAssets(Context context) {
        String channel = ChannelReader.getChannel(context.getApplicationContext());
        if (TextUtils.isEmpty(channel) || channel.equals("null")) {
            channel = "test";
        }

        int appId = 1;
        String channelName = channel+"_"+appId;

        Logger.logInfo(TAG, "getCLFromAssets channel:" +channelName);
        return channelName;
    }


}
