/*
 * Lazily creates one process-wide holder on the first getInstance call and hands out the
 * ChannelEntity it stores.
 */
package cn.pelnevik.www.covermedia.util;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;

public class ChannelHolder {
    private static ChannelHolder instance;

    private ChannelEntity channel;

    public static ChannelHolder getInstance(){
        if (instance == null){
            instance = new ChannelHolder();
        }

        return instance;
    }

    public ChannelEntity getChannel(){
        return channel;
    }


}
