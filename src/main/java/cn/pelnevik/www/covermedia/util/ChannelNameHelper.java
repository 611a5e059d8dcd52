package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.text.TextUtils;

import lib.channel.reader.util.ChannelReader;

public class ChannelNameHelper {
    private static String TAG = "CLManager";
    /**
     * Falls back to "test" when the channel is empty or the literal "null". The result appends
     * "_1", for example "test_1".
     */
    public static String getChannelFromAssets(Context context) {
        String str = ChannelReader.getChannel(context.getApplicationContext());
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            str = "test";
        }

        int appId = 1;
        String timestamp = str+"_"+appId;

        Logger.logInfo(TAG, "getCLFromAssets channel:" +timestamp);
        return timestamp;
    }


}
