// Stand-in for the Taobao "Ma" code reader (com.taobao.ma, vendor SDK with a native decoder, not
// served by any registry): it only keeps the configuration it is started with.
package com.taobao.ma.core;

import com.taobao.ma.common.config.MaConfig;

public class Ma {
    private static MaConfig config;

    public static void init(MaConfig maConfig) {
        config = maConfig;
    }
}
