// Stand-in for the Taobao "Ma" code reader's configuration (com.taobao.ma, vendor SDK, not served
// by any registry): only the fields the AR scan sets.
package com.taobao.ma.common.config;

public class MaConfig {
    public String appkey;
    public String utdid;
    public boolean isDebug;
}
