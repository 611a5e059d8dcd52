/*
 * Rewrites a model asset URL to a fixed replacement URL through a static lookup table and returns
 * any URL that has no entry unchanged. The table is static, but only the constructor fills it.
 * Until getInstance or the constructor has run once, findOldUrl therefore sees an empty table and
 * returns every URL as given. getInstance creates the single shared instance lazily under the
 * class lock.
 */
package com.alibaba.ailabs.ar.result.track;

import java.util.HashMap;
import java.util.Map;

public class Track3dReplace {

    // Maps asset URLs to the older model files used in their place.
    private static Map contentMap = new HashMap();

    private static Track3dReplace replace = null;

    /**
     * Each construction puts the same seven pairs again, so building another instance leaves the
     * table's contents as they were.
     */
    public Track3dReplace(){
        contentMap.put("https://arplatform.alicdn.com/assets/11/e1ada26e026df4313df95a68fab47319.bin","http://models.example/resource/model_v2/chunxiao_v2.bin");
        contentMap.put("https://arplatform.alicdn.com/assets/11/753891372221447d42e3da19b1b26307.bin","http://models.example/resource/model_v2/caishendao_v2.bin");
        contentMap.put("https://arplatform.alicdn.com/assets/11/1aabd97ab89013471aeb461ccdebe8c4.bin","http://models.example/resource/model_v2/dianqicheng_v2.bin");
        contentMap.put("https://arplatform.alicdn.com/assets/11/58e063d60fb9346b637062f85987ec12.bin","http://models.example/resource/model_v2/tianmao_v2.bin");
        contentMap.put("https://arplatform.alicdn.com/assets/11/405d54e021043da0277e47c27603a630.bin","http://models.example/resource/model_v2/taogongzai_Z_v2.bin");
        contentMap.put("https://arplatform.alicdn.com/assets/11/acce15164c8cdfa349f110d207a94e58.bin","http://models.example/resource/model_v2/hagendasi_Y_v2.bin");
        contentMap.put("https://arplatform.alicdn.com/assets/11/ccf432226121c4d764b4866d5b5f0097.bin","http://models.example/resource/model_v2/car_Z_v2.bin");
    }

    /**
     * A URL that matches a key returns its mapped value, while any other string comes back
     * unchanged; a null url also returns null.
     */
    public static String findOldUrl(String url)
    {
        if(contentMap.containsKey(url)) {
                return (String) contentMap.get(url);
        }
        return url;
    }

    public static synchronized Track3dReplace getInstance(){
        if(replace == null){
            replace = new Track3dReplace();
        }
        return replace;
    }
}
